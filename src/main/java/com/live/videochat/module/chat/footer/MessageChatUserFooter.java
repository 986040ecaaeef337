/*
 * Drives the footer of a one-to-one chat screen. It inflates the footer layout, switches between a
 * text-input mode and a hold-to-talk voice mode, and turns button clicks into video-call, text,
 * gift, sticker, translate and quick-reply actions. Most actions go to an InputStateListener from
 * the host fragment, whose panelOpen and keyboardShown flags this view reads and changes. Quick
 * replies come from ReplyRepository, and their list and the translate icon refresh through
 * AppConfig listener callbacks. The host must call bindUserUi before the unguarded view methods,
 * and setAnchorInfo before any text or voice send, since unitPrice is read without a null check.
 */
package com.live.videochat.module.chat.footer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.content.MessageInputCallback;
import com.live.videochat.module.dialog.BlockChecker;
import com.live.videochat.module.mine.evtaren.CloudPickActivity;
import com.live.videochat.ui.widgets.DividerItemDecoration2;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.PermissionUtils;
import com.live.videochat.utility.SwitchButton;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Map;

import app.account.AccountHelper;
import app.account.AccountListener;
import app.account.SessionManager;
import adapter.ItemAdapter;
import app.analytics3.EventTracker;
import app.audio.VoiceRecorder;
import app.audio.AudioRecorder;
import app.chat.message.ChatSessionManager;
import app.config.AppConfig;
import app.databinding.ChatPanelBinding;
import app.peldario.AddReplyDialog;
import app.peldario.EditReplyDialog;
import app.peldario.QuickReply;
import app.peldario.QuickReplyData;
import app.peldario.ReplyItemAdapter;
import app.peldario.ReplyRepository;
import app.chat.message2.ChatComponents;
import app.chat.ui.handlers.MessageChatFragment;
import app.gift.model.AudioItem;
import app.gift.model.TextItem;
import com.live.videochat.module.home.ProfileEditCallbacks;
import app.image2.VipGate;

public class MessageChatUserFooter extends FrameLayout implements View.OnClickListener, TextWatcher, SwitchButton.OnCheckedChangeListener, AccountListener, MessageInputCallback, listeners.ReplyListener, AppConfig.ConfigChangeCallback {
    /**
     * Null until bindUserUi inflates the layout, which is why most public methods check it first.
     */
    private ChatPanelBinding mChatFooterBinding;
    /**
     * Supplied by the host fragment through setInputStateController; every use is null-checked, so
     * without it the footer only updates its own views.
     */
    private MessageChatFragment.InputStateListener mInputStateController;
    /**
     * Passed to the block check in onClick and to every VipGate gate, so it should be set before
     * the user can tap anything.
     */
    private String mTargetJid;
    private ImageButton mSend;
    private TalkTouchListener mTalkTouchListener;
    /**
     * Recomputed on each ACTION_DOWN from the paid-feature check; while false, MOVE and UP events
     * of that press are ignored.
     */
    private boolean isThrowTouchEvent;
    private EditText mEditText;
    /**
     * Set by setAnchorInfo; its msgChatPrice is copied into each outgoing text and voice item.
     */
    private VCProto.UnitPrice unitPrice;
    /**
     * Loaded in initReplyText and replaced when the "user_quick_reply" config changes; the adapter
     * holds a copy of its replyList, not the list itself.
     */
    private QuickReplyData replyConfig;
    private ItemAdapter adapter;
    /**
     * Toggled by onReplyListClick and forced to false by closeReplyList; updateReplyListStatus
     * turns it into panel visibility.
     */
    private boolean replyListOpen = false;

    /**
     * Inflation is deferred to bindUserUi, so the binding stays null after construction.
     */
    public MessageChatUserFooter(Context context) {
        super(context);
    }

    /**
     * The layout switches first, then the controller closes any open panel and keyboard.
     */
    private void changeToVoice() {
        changeToVoiceMode();
        notifyChangeToVoice();
    }

    /**
     * The message-quota gate runs before the permission check, so a user without quota sees the
     * blocked toast and no permission prompt.
     */
    private void checkRecordAudioPermission() {
        if (!VipGate.hasMessageQuota()) {
            VipGate.showSendBlockedToast(getContext(), "no_paid_user_click_voice_message", mTargetJid);
            return;
        }
        // All three permissions must already be granted to switch straight to voice mode; if any
        // one is missing, all three are requested.
        if (PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.RECORD_AUDIO)
                && PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            changeToVoice();
        } else {
            // Request code 386 is the one onRequestPermissionsResult accepts; the cast requires
            // the view's context to be an Activity.
            PermissionUtils.requestPermissionsSafely((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 386);
        }
    }

    /**
     * Rows of type QuickReply are bound by ReplyItemAdapter, which gets this footer as its
     * listener. replyConfig must already be loaded, which initReplyText ensures.
     */
    private void initReplyList() {
        final ArrayList<Object> list = new ArrayList<>();
        adapter = new ItemAdapter(list);
        adapter.registerType(QuickReply.class, new ReplyItemAdapter(this));

        mChatFooterBinding.recyclerView.setAdapter(adapter);
        mChatFooterBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        final Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_reply_divider);
        final DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(drawable, true, false);
        itemDecoration.offset = 0;
        mChatFooterBinding.recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets its own copy of the replies; updateReplyList replaces it with a fresh
        // copy each time.
        adapter.items = new ArrayList<>(replyConfig.replyList);

        // Sizes the left panel and picks between the list and the empty-state container.
        updateReplyList();
    }

    /**
     * Order matters: initReplyList reads replyConfig.replyList, so loading comes first. The config
     * listener is removed again in destroy.
     */
    private void initReplyText() {
        replyConfig = ReplyRepository.loadQuickReplies();
        initReplyList();
        AppConfig.getInstance().addConfigListener(this);
    }

    private void launchVideoCall() {
        EventTracker.trackEvent("event_chatroom_video_chat_click");
        notifyVideoRequest();
    }

    /**
     * Forwards to the controller's onPressStart; without a controller the click does nothing.
     */
    private void notifyChangeGift() {
        if (mInputStateController != null) {
            mInputStateController.onPressStart();
        }
    }

    /**
     * Clears the controller's voice-input state and moves focus to the fragment's input.
     */
    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.resetVoiceInput();
            mInputStateController.fragment.focusInput();
        }
    }

    /**
     * If the panel is already open, only the keyboard is hidden. Otherwise a voice-mode footer is
     * switched back to input mode and panelOpen is set. Either way, padding is zeroed, gifts are
     * hidden, the frame layout is resized to the panel height and the sticker view is shown.
     */
    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            if (mInputStateController.panelOpen) {
                if (mInputStateController.keyboardShown) {
                    mInputStateController.fragment.hideKeyboard();
                }
            } else {
                if (mInputStateController.fragment.binding.userFooter.isVisibleVoice()) {
                    mInputStateController.fragment.binding.userFooter.changeToInputMode();
                }
                mInputStateController.panelOpen = true;
            }
            mInputStateController.fragment.adjustContentPadding(0);
            mInputStateController.hideGiftsView();
            final MessageChatFragment fragment = mInputStateController.fragment;
            // The container width wraps its content and its height comes from the fragment's panel
            // height, so the sticker view fills the space the keyboard or panel used.
            ViewGroup.LayoutParams layoutParams = fragment.binding.frameLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = fragment.getPanelHeight();
            fragment.binding.frameLayout.setLayoutParams(layoutParams);
            mInputStateController.fragment.binding.stickerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Acts only when a panel is open: it hides the keyboard if shown, schedules a scroll of the
     * message list and marks the panel closed.
     */
    private void notifyChangeToVoice() {
        if (mInputStateController != null && mInputStateController.panelOpen) {
            mInputStateController.resetVoiceInput();
            if (mInputStateController.keyboardShown) {
                mInputStateController.fragment.hideKeyboard();
            }
            MessageChatFragment.postDelayedScroll(mInputStateController.fragment);
            mInputStateController.panelOpen = false;
        }
    }

    /**
     * Flips the stored flag and shows the icon for the new value: a stored false shows
     * icon_translate_on and saves true, matching updateTranslateStatus.
     */
    private void notifyChangeTranslate() {
        boolean isOpenTranslate = AppConfig.getInstance().getBooleanOrDefault("is_open_translate");
        if (isOpenTranslate) {
            mChatFooterBinding.closeButton.setImageResource(R.drawable.icon_translate_off);
        } else {
            mChatFooterBinding.closeButton.setImageResource(R.drawable.icon_translate_on);
        }
        AppConfig.getInstance().saveBoolean("is_open_translate", !isOpenTranslate);
    }

    private void notifyPictureMessage() {
        int finalPrice = unitPrice.msgChatPrice;
        Context context = getContext();
        String jid = mTargetJid;

        if (!AccountHelper.getInstance().isVip()) {
            if (!VipGate.hasMessageQuota()) {
                VipGate.showSendBlockedToast(context, "no_paid_user_click_image_message", jid);
                return;
            }

            if (VipGate.showFreeMessageDialog(context, jid)) return;

            if (AccountHelper.getInstance().getFreeMsgsBalance() <= 0) {
                if (!VipGate.showVipDialogIfNeeded(finalPrice, context, jid)) {
                    return;
                }
            }
        }

        if (mInputStateController == null) {
            return;
        }

        final Fragment fragment = mInputStateController.fragment;
        CloudPickActivity.start(fragment.getActivity(), 4470, fragment.getString(R.string.send));
    }

    /**
     * The price goes into the item's position field, and VipGate.checkVideoCall decides whether
     * sending may go on.
     */
    private void notifyTextMessage() {
        TextItem event = new TextItem();
        event.position = unitPrice.msgChatPrice;
        event.text = mEditText.getText().toString();
        if (VipGate.checkVideoCall(event, getContext(), mTargetJid)) {
            // Whitespace-only text is dropped and the input is kept. For real text the field is
            // cleared before sending, which is harmless because event.text was captured already.
            if (!TextUtils.isEmpty(event.text.trim()) && mInputStateController != null) {
                resetEditText();
                mInputStateController.fragment.sendTextMessage(event);
            }
        }
    }

    /**
     * Starts the call with the fragment's own sourceType; without a controller nothing happens.
     */
    private void notifyVideoRequest() {
        if (mInputStateController != null) {
            AbsMessageFragment fragment = mInputStateController.fragment;
            fragment.startVideoCall(fragment.sourceType);
        }
    }

    /**
     * Checks run in a fixed order: config present, count under the server limit, repository
     * permission, then the dialog.
     */
    private void onAddReplyClick() {
        if (replyConfig == null || replyConfig.replyList == null) {//config异常, 此时无法增加
            return;
        }

        // If mainInfo or its peldaRioConfig is absent, the limit stays 0 and every add attempt
        // shows the max-limit toast.
        int maxAddReply = 0;
        final VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        if (mainInfo != null && mainInfo.peldaRioConfig != null) {
            maxAddReply = mainInfo.peldaRioConfig.messageLimit;
        }
        // For example, with messageLimit 5 and five saved replies, 5 >= 5 shows the max-limit
        // toast and no dialog opens.
        if (replyConfig.replyList.size() >= maxAddReply) {
            Toast.makeText(App.instance, getResources().getText(R.string.add_reply_max_limit), Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked after the count limit, so when both fail the user sees only the max-limit toast.
        if (!ReplyRepository.canAddPeldaRio()) {
            Toast.makeText(App.instance, getResources().getText(R.string.can_not_add_reply), Toast.LENGTH_SHORT).show();
            return;
        }
        showAddReplyDialog();
    }

    private void onEditReplyClick() {
        if (replyConfig == null || replyConfig.replyList == null) {//config异常,此时无法编辑
            return;
        }
        showEditReplyDialog();
    }

    /**
     * The input gets the reply text with the cursor at its end, then switches to input mode and
     * asks the controller to focus it; item.text must be non-null.
     */
    private void onReplyTextClick(QuickReply item) {
        if (mChatFooterBinding == null || mEditText == null || replyConfig == null) {
            return;
        }
        mEditText.setText(item.text);
        mEditText.setSelection(item.text.length());
        changeToInputMode();
        notifyChangeInput();
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    /**
     * Skips when the context is no longer a valid activity; the context is cast to
     * VideoChatActivity to reach its fragment manager.
     */
    private void showAddReplyDialog() {
        if (!UIHelper.isValidActivity(getContext())) {
            return;
        }

        AddReplyDialog dialog = new AddReplyDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        // Any exception from show is swallowed, so a failed show leaves no dialog and raises no
        // error.
        try {
            dialog.show(((VideoChatActivity) getContext()).getSupportFragmentManager(), AddReplyDialog.class.getName());
        } catch (Exception e) {
        }
        // The click event is tracked even if the dialog failed to show.
        Map<String, String> map = EventTracker.newEventParams();
        map.put("user_jid", SessionManager.getCurrentJid());
        EventTracker.sendEvent("event_add_to_click", map);
    }

    /**
     * Same flow as showAddReplyDialog with the edit dialog and no tracking event.
     */
    private void showEditReplyDialog() {
        if (!UIHelper.isValidActivity(getContext())) {
            return;
        }
        EditReplyDialog dialog = new EditReplyDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        try {
            dialog.show(((VideoChatActivity) getContext()).getSupportFragmentManager(), EditReplyDialog.class.getName());
        } catch (Exception e) {
        }
    }

    /**
     * Maps paid state to image alpha: paid gives 255, unpaid gives (int)(255 * 0.4) = 102, dimming
     * the button.
     */
    private void updatePaidInfo(ChatPanelBinding binding, boolean isPaid) {
        float alpha = isPaid ? 1F : 0.4F;
        binding.scrollButton.setImageAlpha((int) (255 * alpha));
    }

    /**
     * Refreshes the adapter, then sizes the left panel to one 44dp row more than the reply count,
     * clamped between 96dp and 200dp.
     */
    private void updateReplyList() {
        if (adapter != null) {
            adapter.items = new ArrayList<>(replyConfig.replyList);
            adapter.notifyDataSetChanged();
        }
        final int height = DeviceUtils.dpToPxApp(200);
        final int emptyHeight = DeviceUtils.dpToPxApp(96);
        final int itemHeight = DeviceUtils.dpToPxApp(44);
        // For example, 3 replies give 44 * 4 = 176dp, used as is; 0 replies give 44dp, raised to
        // 96dp; 5 replies give 264dp, capped at 200dp.
        final int contentHeight = itemHeight * (replyConfig.replyList.size() + 1);
        int newHeight = Math.max(contentHeight, emptyHeight);
        newHeight = Math.min(newHeight, height);
        android.view.ViewGroup.LayoutParams layoutParams = mChatFooterBinding.leftPanel.getLayoutParams();
        layoutParams.height = newHeight;
        mChatFooterBinding.leftPanel.setLayoutParams(layoutParams);

        // With no replies, the list and right panel are hidden and containerLayout is shown; its
        // clicks reach onClick.
        if (replyConfig == null || replyConfig.replyList == null || replyConfig.replyList.isEmpty()) {
            mChatFooterBinding.rightPanel.setVisibility(GONE);
            mChatFooterBinding.recyclerView.setVisibility(GONE);
            mChatFooterBinding.containerLayout.setVisibility(VISIBLE);
        } else {
            mChatFooterBinding.rightPanel.setVisibility(VISIBLE);
            mChatFooterBinding.recyclerView.setVisibility(VISIBLE);
            mChatFooterBinding.containerLayout.setVisibility(GONE);
        }
    }

    /**
     * Panel visibility and the float layout come first, then the controller state. While the list
     * is open, the float layout stays hidden; while closed, it shows only when the input field
     * lacks focus.
     */
    private void updateReplyListStatus() {
        if (mChatFooterBinding == null) {
            return;
        }

        if (replyListOpen) {
            mChatFooterBinding.leftPanel.setVisibility(VISIBLE);
            Map<String, String> map = EventTracker.newEventParams();
            map.put("user_jid", SessionManager.getCurrentJid());
            EventTracker.sendEvent("event_peldario_page_show", map);
            mChatFooterBinding.floatLayout.setVisibility(GONE);
        } else {
            mChatFooterBinding.leftPanel.setVisibility(GONE);
            if (mEditText != null && mEditText.hasFocus()) {
                mChatFooterBinding.floatLayout.setVisibility(GONE);
            } else {
                mChatFooterBinding.floatLayout.setVisibility(VISIBLE);
            }
        }
        if (mInputStateController != null) {
            if (replyListOpen) {
                // Opening the list closes any open input panel the same way notifyChangeToVoice
                // does, with the keyboard hidden only if shown.
                if (mInputStateController.panelOpen) {
                    if (mInputStateController.keyboardShown) {
                        mInputStateController.resetVoiceInput();
                        mInputStateController.fragment.hideKeyboard();
                    }
                    MessageChatFragment.postDelayedScroll(mInputStateController.fragment);
                    mInputStateController.panelOpen = false;
                }
                Drawable drawable = App.instance.getResources().getDrawable(R.drawable.ic_icebreaking_arrow_up);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set to the intrinsic size or the arrow would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mInputStateController.fragment.binding.backText.setCompoundDrawables(null, null, drawable, null);
                // Opening the list also turns off the message recycler view's dispatcher setting.
                mInputStateController.fragment.binding.recycleView.setAllowDispatcher(false);
            } else {
                Drawable drawable = App.instance.getResources().getDrawable(R.drawable.ic_icebreaking_arrow_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mInputStateController.fragment.binding.backText.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * Shows icon_translate_on when the stored flag is true and icon_translate_off otherwise; it is
     * called on bind and on each translate config change.
     */
    private void updateTranslateStatus() {
        boolean isOpenTranslate = AppConfig.getInstance().getBooleanOrDefault("is_open_translate");
        if (isOpenTranslate) {
            mChatFooterBinding.closeButton.setImageResource(R.drawable.icon_translate_on);
        } else {
            mChatFooterBinding.closeButton.setImageResource(R.drawable.icon_translate_off);
        }
    }

    /*--------------------------------------------- public  ----------------------------------------------------------*/

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this view, wires the click, text and touch listeners, applies the
     * translate icon and paid alpha, loads quick replies and starts the float animation.
     * getTalkTouchListener returns null before this runs.
     */
    public void bindUserUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_footer, this, true);
        mSend = mChatFooterBinding.addButton;
        mEditText = mChatFooterBinding.inputField;
        mSend.setOnClickListener(this);
        mChatFooterBinding.moreButton.setOnClickListener(this);
        mChatFooterBinding.scrollButton.setOnClickListener(this);
        mChatFooterBinding.backButton.setOnClickListener(this);
        mChatFooterBinding.removeButton.setOnClickListener(this);
        mChatFooterBinding.inputField.addTextChangedListener(this);
        mChatFooterBinding.emptyTextView.setOnTouchListener(mTalkTouchListener = new TalkTouchListener());
        mChatFooterBinding.closeButton.setOnClickListener(this);
        updateTranslateStatus();
        mChatFooterBinding.titleView.setOnClickListener(this);
        mChatFooterBinding.subtitleView.setOnClickListener(this);
        mChatFooterBinding.containerLayout.setOnClickListener(this);

        // The same quota check that later gates voice sends decides whether the button starts
        // dimmed.
        boolean isPaid = VipGate.hasMessageQuota();
        updatePaidInfo(mChatFooterBinding, isPaid);
        initReplyText();
        mChatFooterBinding.floatLayout.startFloat();
    }

    /**
     * Exact mirror of changeToVoiceMode; isVisibleVoice reads the scrollButton visibility these
     * two methods set.
     */
    public void changeToInputMode() {
        mChatFooterBinding.emptyTextView.setVisibility(GONE);
        mChatFooterBinding.moreButton.setVisibility(GONE);
        mChatFooterBinding.addButton.setVisibility(VISIBLE);
        mChatFooterBinding.scrollButton.setVisibility(VISIBLE);
        mChatFooterBinding.inputField.setVisibility(VISIBLE);
    }

    public void changeToVoiceMode() {
        mChatFooterBinding.addButton.setVisibility(GONE);
        mChatFooterBinding.scrollButton.setVisibility(GONE);
        mChatFooterBinding.inputField.setVisibility(GONE);
        mChatFooterBinding.emptyTextView.setVisibility(VISIBLE);
        mChatFooterBinding.moreButton.setVisibility(VISIBLE);
    }

    public void closeReplyList() {
        if (mChatFooterBinding == null) {
            return;
        }
        replyListOpen = false;
        updateReplyListStatus();
    }

    /**
     * Also called from onDetachedFromWindow; without a binding it only removes the config
     * listener.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.emptyTextView.setOnTouchListener(null);
            mChatFooterBinding.inputField.removeTextChangedListener(this);
            mChatFooterBinding.floatLayout.stopFloat();
        }
        AppConfig.getInstance().removeConfigListener(this);
    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    public void hideFloatAnim() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.floatLayout.setVisibility(GONE);
        }
    }

    /**
     * False before binding; otherwise true whenever scrollButton is not VISIBLE, which
     * changeToVoiceMode causes.
     */
    public boolean isVisibleVoice() {
        return mChatFooterBinding != null && mChatFooterBinding.scrollButton.getVisibility() != VISIBLE;
    }

    /*--------------------------------------------- System Calls ----------------------------------------------------------*/

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so account changes reach onChange only
        // while attached.
        SessionManager.getInstance().addAccountListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Re-attaching re-registers only the account listener; the text watcher, touch listener
        // and config listener come back only through another bindUserUi call.
        super.onDetachedFromWindow();
        SessionManager.getInstance().removeAccountListener(this);
        destroy();
    }

    /**
     * Re-applies the paid alpha whenever account info changes, once the view is bound.
     */
    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (mChatFooterBinding != null) {
            boolean isPaid = VipGate.hasMessageQuota();
            updatePaidInfo(mChatFooterBinding, isPaid);
        }
    }

    /**
     * Saves the switch state as the translate flag and records that the user changed it.
     */
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        AppConfig.getInstance().saveBoolean("is_open_translate", isChecked);
        AppConfig.getInstance().saveBoolean("has_changed_translation", true);
    }

    @Override
    public void onClick(View view) {
        // Every click is dropped when the target is blocked, before dispatching by view id; ids
        // not listed do nothing.
        if (BlockChecker.checkBlocked(mTargetJid)) return;
        switch (view.getId()) {
            case R.id.video:
                launchVideoCall();
                break;
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.voice:
                checkRecordAudioPermission();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.translate:
                notifyChangeTranslate();
                break;
            case R.id.keyboard:
                changeToInputMode();
                notifyChangeInput();
                break;
            // Both the list's add button and the empty-state view lead to the same add flow.
            case R.id.btn_add_reply:
            case R.id.empty_add_reply:
                onAddReplyClick();
                break;
            case R.id.btn_edit_reply:
                onEditReplyClick();
                break;
            case R.id.btn_reply_list:
                onReplyListClick();
                break;
        }
    }

    /**
     * A null key is ignored. For the quick-reply key, the first call with no config only loads it
     * and skips the list refresh.
     */
    @Override
    public void onConfigurationChange(AppConfig.ConfigKey<?> key) {
        if (key == null) {
            return;
        }
        if (TextUtils.equals(key.key, "user_quick_reply")) {
            if (replyConfig == null) {
                replyConfig = ReplyRepository.loadQuickReplies();
                return;
            }
            // Reloads and redraws only when the current config, serialized with Gson, differs from
            // the stored string; an equal string leaves the list untouched.
            if (!TextUtils.equals(replyConfig == null ? null : new Gson().toJson(replyConfig),
                    AppConfig.getInstance().getStringOrDefault("user_quick_reply"))) {
                replyConfig = ReplyRepository.loadQuickReplies();
                updateReplyList();
            }
        } else if (key.matches("is_open_translate")) {
            updateTranslateStatus();
        }
    }

    /**
     * Only QuickReply items are handled, and only once the binding and config exist; status picks
     * the action.
     */
    @Override
    public void onItemClick(Object o) {
        if (o instanceof QuickReply) {
            if (mChatFooterBinding == null) {
                return;
            }
            if (replyConfig == null) {
                return;
            }
            QuickReply item = (QuickReply) o;

            switch (item.status) {
                // Status -1 and 1 only show a toast; status 2 fills the input; any other status
                // does nothing.
                case -1 -> {
                    Toast.makeText(App.instance, getResources().getText(R.string.reply_review_rejected), Toast.LENGTH_SHORT).show();
                }
                case 1 -> {
                    Toast.makeText(App.instance, getResources().getText(R.string.can_not_use_reply), Toast.LENGTH_SHORT).show();
                }
                case 2 -> {
                    onReplyTextClick(item);
                }
            }
        }
    }

    /**
     * Toggles the list, re-applies its visibility and keeps input mode. Only when the list closes
     * does the controller refocus the input, so the keyboard does not fight the open list.
     */
    public void onReplyListClick() {
        if (mChatFooterBinding == null) {
            return;
        }
        replyListOpen = !replyListOpen;
        updateReplyListStatus();
        changeToInputMode();
        if (!replyListOpen)
            notifyChangeInput();
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false tells the caller this result belongs to another request.
        if (requestCode != 386) {
            return false;
        }
        // The result must list the three permissions in the same order as the request in
        // checkRecordAudioPermission; any other shape is not handled here.
        if (permissions.length < 3 || grantResults.length < 3
                || !Manifest.permission.RECORD_AUDIO.equals(permissions[0])
                || !Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[1])
                || !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[2])) {
            return false;
        }
        if (grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED
                && grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED
                && grantResults[2] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            changeToVoice();
        } else {
            // On a partial denial, the filtered permission list is requested again through the
            // hosting AppCompatActivity with no callback.
            Activity activity = UIHelper.getActivityFromView(this);
            if (activity != null) {
                String[] deniedPermissions = PermissionUtils.filterGrantedPermissions(permissions, grantResults);
                PermissionUtils.requestPermissions((AppCompatActivity) activity, deniedPermissions, null);
            }
        }
        // True marks the result as handled, whether or not voice mode was entered.
        return true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Whitespace-only text counts as empty: "  " keeps bg_send, while "hi" switches to
        // bg_send_enable.
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.bg_send);
        } else {
            mSend.setBackgroundResource(R.drawable.bg_send_enable);
        }
    }

    /**
     * Requires bindUserUi first, since mEditText is assigned there.
     */
    public void requestViewFocus() {
        mEditText.requestFocus();
    }

    public View getFocusView() {
        return mEditText;
    }

    /**
     * Must be set before a text send or a voice press, both of which read msgChatPrice without a
     * null check.
     */
    public void setAnchorInfo(VCProto.UnitPrice unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setInputStateController(MessageChatFragment.InputStateListener inputStateController) {
        mInputStateController = inputStateController;
    }

    /**
     * Writes the formatted price into the live_cost view inside the divider; does nothing if the
     * binding, divider or that child is missing.
     */
    public void setLiveCost(int liveCost) {
        if (mChatFooterBinding != null) {
            View divider = mChatFooterBinding.divider;
            if (divider != null) {
                TextView livecost = divider.findViewById(R.id.live_cost);
                if (livecost == null) {
                    return;
                }
                livecost.setText(getContext().getString(R.string.video_chat_price, liveCost));
            }
        }
    }

    public void setLiveingClickLisener(View.OnClickListener listener) {
        if (mChatFooterBinding != null) {
            View divider = mChatFooterBinding.divider;
            if (divider != null) {
                divider.setOnClickListener(listener);
            }
        }
    }

    public void setLiveingVisible(boolean visible) {
        if (mChatFooterBinding != null) {
            View divider = mChatFooterBinding.divider;
            if (divider != null) {
                divider.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    public void showFloatAnim() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.floatLayout.setVisibility(VISIBLE);
        }
    }

    /*--------------------------------------------- Listeners ----------------------------------------------------------*/

    public final class TalkTouchListener implements OnTouchListener {
        /**
         * Created fresh on each press, priced from unitPrice, and later turned into the voice item
         * that is sent.
         */
        public AudioItem recordParams;
        /**
         * 1 means releasing sends the recording; 0 means releasing cancels it. MOVE switches
         * between them as the finger crosses the threshold.
         */
        public int swipeState;
        /**
         * Reset to false on every accepted press; release sends or cancels only while it is false.
         */
        public boolean isCancelled;
        /**
         * Raw screen Y of the press; the upward distance is downY minus the current raw Y.
         */
        public float downY;

        /**
         * Upward swipe distance (35% of the screen width) that cancels the recording.
         */
        public int swipeThreshold = (int) (UIHelper.getScreenWidth(App.instance) * 0.35);

        /**
         * Always returns false, so the view's own touch handling still runs after this listener.
         */
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Acts only if this press passed the paid check. State 0 hides the recording
                    // UI, deletes the file and releases the recorder; state 1 sends the voice item
                    // built from recordParams.
                    if (isThrowTouchEvent && !isCancelled) {
                        if (swipeState == 0) {
                            if (mInputStateController != null) {
                                mInputStateController.hideRecording();
                                AudioRecorder recorder = ChatSessionManager.getInstance().getRecorder();
                                recorder.deleteRecording();
                                recorder.releaseRecorder();
                            }
                        } else if (swipeState == 1) {
                            if (mInputStateController != null) {
                                mInputStateController.sendRecording(mInputStateController.toVoiceItem(recordParams));
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isThrowTouchEvent) {
                        float moveY = motionEvent.getRawY();
                        // For example, on a 1080px-wide screen the threshold is 378px: moving
                        // 400px up enters cancel state, and dropping back below 378px returns to
                        // send state.
                        if ((downY - moveY) >= swipeThreshold) {
                            if (swipeState == 1 && mInputStateController != null) {
                                // The state checks make each crossing change the UI once, not on
                                // every move event.
                                swipeState = 0;

                                MessageChatFragment.InputStateListener controller = mInputStateController;
                                controller.fragment.binding.recordingImage
                                        .setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
                                MessageChatFragment fragment = controller.fragment;
                                fragment.binding.titleText.setText(fragment.getContext().getString(R.string.cancel_tip));
                                controller.recordingDrawable.stop();
                            }
                        } else {
                            if (swipeState == 0 && mInputStateController != null) {
                                swipeState = 1;

                                mInputStateController.showRecording();
                            }
                        }
                    }
                    break;

                // Each press is priced and checked again with VipGate, so a press without quota
                // never starts recording.
                case MotionEvent.ACTION_DOWN:
                    recordParams = new AudioItem();
                    recordParams.position = unitPrice.msgChatPrice;
                    isThrowTouchEvent = VipGate.checkPaidFeature(recordParams, getContext(), mTargetJid);
                    if (isThrowTouchEvent) {
                        isCancelled = false;
                        downY = motionEvent.getRawY();
                        if (mInputStateController != null) {
                            // Send state is set before recording starts, so an immediate release
                            // sends.
                            swipeState = 1;

                            MessageChatFragment.InputStateListener controller = mInputStateController;
                            AudioItem item = recordParams;
                            controller.fragment.binding.recordingLayout.setVisibility(VISIBLE);
                            controller.fragment.binding.bottomLayout.setVisibility(GONE);
                            controller.showRecording();
                            // The controller keeps its own voice item built from this press's
                            // parameters.
                            controller.voiceItem = controller.toVoiceItem(item);
                            // stop any playback before a new recording starts
                            ChatSessionManager.getInstance().getMediaPlayer().release();
                            String path = ChatSessionManager.getInstance().getCacheHelper().sendVoiceDir;
                            AudioRecorder recorder = ChatSessionManager.getInstance().getRecorder();
                            // Listeners go to the controller before startRecording so that its
                            // first callbacks already reach it.
                            recorder.listener = controller;
                            recorder.countdownListener = controller;
                            recorder.startRecording(path);
                        }
                    }
                    break;
            }
            return false;
        }
    }
}

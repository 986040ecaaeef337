/*
 * A chat footer view that inflates either an anchor or an office input bar and turns its clicks,
 * typing and touches into chat actions. Clicks pass a block check on the target jid and then, by
 * view id, send text, open the sticker or gift panel, pick a picture, or switch between keyboard
 * and voice modes. Press-to-talk recording runs through TalkTouchListener, which drives the
 * recorder and the controller's recording UI. Most actions reach the hosting fragment through the
 * controller, so one of the bind methods must run and setInputStateController must be called
 * before they take effect.
 */
package com.live.videochat.module.chat.footer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.content.MessageInputCallback;
import com.live.videochat.module.dialog.BlockChecker;
import com.live.videochat.module.mine.evtaren.CloudPickActivity;
import com.live.videochat.ui.widgets.SMSCountDownView;
import com.live.videochat.utility.SwitchButton;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.PermissionUtils;

import app.config.AppConfig;

import app.databinding.InputBarBinding;
import app.databinding.SmsLoginBinding;

import app.chat.anchor.AnchorMessageFragment;

import app.chat.message2.ChatComponents;

import app.translate.TranslateManager;

import app.audio.VoiceRecorder;

import app.analytics3.Analytics;

public class MessageChatAnchorFooter extends FrameLayout implements View.OnClickListener, TextWatcher,
        SwitchButton.OnCheckedChangeListener, MessageInputCallback {

    /**
     * Values accepted by getGuideView; any other value makes it return null.
     */
    public static final int GUIDE_TYPE_TRANSLATE = 1;
    public static final int GUIDE_TYPE_PICTURE   = 2;
    /**
     * Each binding stays null until its bind method runs, and the null checks below use this to
     * tell which layout is present.
     */
    private InputBarBinding mChatOfficeBinding;
    private SmsLoginBinding mChatFooterBinding;
    private TalkTouchListener mTalkTouchListener;
    /**
     * Checked by BlockChecker before every click is handled; it is null until setTargetJid is
     * called.
     */
    private String mTargetJid;
    private AnchorMessageFragment.VoiceInputController mInputStateController;
    /**
     * Both point into whichever layout was bound last, so send, text and focus handling work the
     * same for either layout.
     */
    private ImageButton mSend;
    private EditText    mEditText;

    public MessageChatAnchorFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatAnchorFooter(Context context) {
        super(context);
    }

    public void setInputStateController(AnchorMessageFragment.VoiceInputController controller) {
        mInputStateController = controller;
    }

    /**
     * Inflates the anchor layout into this view and wires every button, the translate switch, the
     * text watcher and the press-to-talk touch listener to this footer.
     */
    public void bindAnchorUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_anchor_footer, this, true);
        mSend = mChatFooterBinding.deleteButton;
        mEditText = mChatFooterBinding.phoneInput;

        mSend.setOnClickListener(this);
        mChatFooterBinding.closeButton.setOnClickListener(this);
        mChatFooterBinding.eyeButton.setOnClickListener(this);
        mChatFooterBinding.backButton.setOnClickListener(this);
        mChatFooterBinding.clearButton.setOnClickListener(this);
        mChatFooterBinding.submitButton.setOnClickListener(this);
        mChatFooterBinding.agreeSwitch.setOnCheckedChangeListener(this);
        mChatFooterBinding.phoneInput.addTextChangedListener(this);
        mChatFooterBinding.agreeSwitch.setChecked(TranslateManager.getInstance().translateEnabled);

        // The listener is kept in a field so getTalkTouchListener can hand the same instance to
        // callers.
        mChatFooterBinding.hintText.setOnTouchListener(mTalkTouchListener = new TalkTouchListener());
        showSendMediaBtn();
    }

    public void bindOfficeUi() {
        mChatOfficeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_office_footer, this, true);
        mSend = mChatOfficeBinding.secondButton;
        mEditText = mChatOfficeBinding.inputText;
        mSend.setOnClickListener(this);
        mChatOfficeBinding.firstButton.setOnClickListener(this);
        mChatOfficeBinding.inputText.addTextChangedListener(this);
        showSendMediaBtn();
    }

    /**
     * Shows the media button in the anchor layout and hides the office layout's first button,
     * depending on which bindings exist.
     */
    private void showSendMediaBtn() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.closeButton.setVisibility(VISIBLE);
        }
        if (mChatOfficeBinding != null) {
            mChatOfficeBinding.firstButton.setVisibility(GONE);
        }
    }

    /**
     * Uses the anchor binding only, so bindAnchorUi must have run; it is the reverse of
     * changeToVoiceMode.
     */
    public void changeToInputMode() {
        mChatFooterBinding.hintText.setVisibility(GONE);
        mChatFooterBinding.eyeButton.setVisibility(GONE);
        mChatFooterBinding.deleteButton.setVisibility(VISIBLE);
        mChatFooterBinding.backButton.setVisibility(VISIBLE);
        mChatFooterBinding.agreeSwitch.setVisibility(VISIBLE);
        mChatFooterBinding.phoneInput.setVisibility(VISIBLE);
    }

    public void changeToVoiceMode() {
        mChatFooterBinding.deleteButton.setVisibility(GONE);
        mChatFooterBinding.backButton.setVisibility(GONE);
        mChatFooterBinding.agreeSwitch.setVisibility(GONE);
        mChatFooterBinding.phoneInput.setVisibility(GONE);
        mChatFooterBinding.hintText.setVisibility(VISIBLE);
        mChatFooterBinding.eyeButton.setVisibility(VISIBLE);
    }

    /**
     * Voice mode is detected from the back button, which changeToVoiceMode hides and
     * changeToInputMode shows; it returns false before the anchor layout is bound.
     */
    public boolean isVisibleVoice() {
        return mChatFooterBinding != null && mChatFooterBinding.backButton.getVisibility() != VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // A blocked target swallows every click, including mode switches.
        if (BlockChecker.checkBlocked(mTargetJid)) return;

        // Views are matched by id, so a click on a view whose id is not listed does nothing.
        switch (v.getId()) {
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            case R.id.picture:
                notifyPictureMessage();
                break;
            case R.id.voice:
                checkRecordAudioPermission();
                break;
            case R.id.keyboard:
                changeToInputMode();
                notifyChangeInput();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * Detaches the touch, switch and text listeners set by the bind methods; it also runs from
     * onDetachedFromWindow.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.hintText.setOnTouchListener(null);
            mChatFooterBinding.agreeSwitch.setOnCheckedChangeListener(null);
            mChatFooterBinding.phoneInput.removeTextChangedListener(this);
        }
        if (mChatOfficeBinding != null) {
            mChatOfficeBinding.inputText.removeTextChangedListener(this);
        }
    }

    private void checkRecordAudioPermission() {
        // Voice mode starts only when all three permissions are already held; otherwise they are
        // requested together and the switch waits for onRequestPermissionsResult.
        if (!PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.RECORD_AUDIO)
                || !PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                || !PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The getContext() cast assumes this view was inflated with an Activity context; 386
            // is the request code matched in onRequestPermissionsResult.
            PermissionUtils.requestPermissionsSafely((Activity) getContext(),
                    new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 386);
        } else {
            changeToVoice();
        }
    }

    private void changeToVoice() {
        changeToVoiceMode();
        notifyChangeToVoice();
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 386) {
            // The permission order checked here must match the array requested in
            // checkRecordAudioPermission, or the result is not handled.
            if (permissions.length >= 3 && grantResults.length >= 3
                    && Manifest.permission.RECORD_AUDIO.equals(permissions[0])
                    && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[1])
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[2])) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    changeToVoice();
                } else {
                    // With any denial, the permission list returned by filterGrantedPermissions
                    // for these results is requested again through the host activity, which must
                    // be an AppCompatActivity.
                    final Activity activity = UIHelper.getActivityFromView(this);
                    if (activity != null) {
                        PermissionUtils.requestPermissions((AppCompatActivity) activity,
                                PermissionUtils.filterGrantedPermissions(permissions, grantResults), null);
                    }
                }
                // True tells the caller this footer handled the result, whether or not access was
                // granted.
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty, so "  " keeps the inactive send background.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.bg_send);
        } else {
            mSend.setBackgroundResource(R.drawable.bg_send_enable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final class TalkTouchListener implements View.OnTouchListener {

        private final static int TOUCH_CANCEL_TALK  = 0;
        private final static int TOUCH_TALKING      = 1;
        public        float      downRawY;
        /**
         * Starts at TOUCH_CANCEL_TALK (0) and becomes TOUCH_TALKING on a down event only when a
         * controller is set.
         */
        public        int        touchState;
        /**
         * Reset on every down event; while true, up and cancel events neither send nor discard the
         * recording.
         */
        public        boolean    consumed;
        /**
         * The slide-up distance needed to cancel, as 35% of the screen width, so a 720-pixel-wide
         * screen gives 252 pixels.
         */
        public        int        cancelDistance     = (int) (UIHelper.getScreenWidth(App.instance) * 0.35);

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On press, the controller's recording UI is shown, the gift and sticker area
                    // is hidden, and recording starts in the room manager's audio directory.
                    consumed = false;
                    float rawY = event.getRawY();
                    downRawY = rawY;
                    if (mInputStateController != null) {
                        touchState = TOUCH_TALKING;
                        AnchorMessageFragment.VoiceInputController controller = mInputStateController;
                        controller.fragment.binding.recordingStateLayout.setVisibility(VISIBLE);
                        controller.fragment.binding.giftStickerLayout.setVisibility(GONE);
                        controller.showRecordingUi();
                        // A voice message still playing is stopped before recording starts.
                        ChatComponents.getInstance().getMessageManager().release();
                        String audioDir = ChatComponents.getInstance().getRoomManager().audioDir;
                        VoiceRecorder recorder = ChatComponents.getInstance().getMediaManager();
                        // The controller is attached as both listeners before start, so
                        // callbacks raised while starting reach it.
                        recorder.errorCallback = controller;
                        recorder.tickListener = controller;
                        recorder.start(audioDir);
                    }
                    // Every branch returns false, so the event is not consumed here.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    rawY = event.getRawY();
                    // Sliding up past the threshold switches to the cancel state
                    if (downRawY - rawY >= cancelDistance) {
                        if (touchState == TOUCH_TALKING && mInputStateController != null) {
                            touchState = TOUCH_CANCEL_TALK;
                            AnchorMessageFragment.VoiceInputController controller = mInputStateController;
                            controller.fragment.binding.recordIcon.setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
                            controller.fragment.binding.recordPromptText.setText(controller.fragment.getContext().getString(R.string.cancel_tip));
                            controller.recordTimer.stop();
                        }
                    } else if (touchState == TOUCH_CANCEL_TALK && mInputStateController != null) {
                        touchState = TOUCH_TALKING;
                        mInputStateController.showRecordingUi();
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing in the cancel state stops and deletes the recording, and releasing
                    // while talking sends it through the controller.
                    if (!consumed) {
                        if (touchState == TOUCH_CANCEL_TALK) {
                            if (mInputStateController != null) {
                                mInputStateController.hideRecordingUi();
                                VoiceRecorder recorder = ChatComponents.getInstance().getMediaManager();
                                // The recording is stopped first and then its file deleted, so
                                // nothing is sent from the cancel state.
                                recorder.stop();
                                recorder.deleteFile();
                            }
                        } else if (touchState == TOUCH_TALKING) {
                            if (mInputStateController != null) {
                                mInputStateController.sendVoiceMessage();
                            }
                        }
                    }
                    return false;
            }
            return false;
        }
    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    public void requestViewFocus() {
        if (mEditText != null) {
            mEditText.requestFocus();
        }
    }

    /**
     * The status goes to the countdown view with a listener that adds no behaviour of its own.
     */
    public void setSmsCountDown(VCProto.RewardSMSStatus data) {
        if (mChatFooterBinding != null && mChatFooterBinding.countDownView != null) {
            mChatFooterBinding.countDownView.setRewardSmsStatus(data, new SMSCountDownView.CountDownListener() {
            });
        }
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
        // The jid reaches the countdown view only if the anchor layout is already bound, so
        // calling this before bindAnchorUi stores it here only.
        if (mChatFooterBinding != null && mChatFooterBinding.countDownView != null) {
            mChatFooterBinding.countDownView.setTargetJid(mTargetJid);
        }
    }

    /**
     * The avatar view gets the opposite state, so showing the countdown makes the avatar
     * invisible.
     */
    public void setSmsVisible(boolean visibility) {
        if (mChatFooterBinding != null && mChatFooterBinding.countDownView != null) {
            mChatFooterBinding.countDownView.setVisibility(visibility ? VISIBLE : GONE);
        }
        setInputDivideVisable(visibility);
    }

    public void setInputDivideVisable(boolean visibility) {
        if (mChatFooterBinding != null && mChatFooterBinding.avatarView != null) {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout when it is hidden.
            mChatFooterBinding.avatarView.setVisibility(visibility ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Reads the anchor binding directly, so bindAnchorUi must have run for either known type.
     */
    public View getGuideView(int type) {
        switch (type) {
            case GUIDE_TYPE_TRANSLATE:
                return mChatFooterBinding.agreeSwitch;
            case GUIDE_TYPE_PICTURE:
                return mChatFooterBinding.closeButton;
        }
        return null;
    }

    private void notifyTextMessage() {
        String text = mEditText.getText().toString();
        // The check uses the trimmed text, but the text is sent as typed, with its surrounding
        // spaces.
        if (!TextUtils.isEmpty(text.trim()) && mInputStateController != null) {
            // The text was read before the field is cleared; clearing it also calls onTextChanged,
            // which resets the send background.
            resetEditText();
            AbsMessageFragment fragment = mInputStateController.fragment;
            // The thread is looked up or created and the text sent on the io scheduler, and the
            // fragment's SendObserver receives the result on the main thread.
            ChatComponents.getInstance().getContactHelper().getOrCreateThread(fragment.contactJid)
                    .flatMapObservable(thread -> ChatComponents.getInstance().getContactHelper().sendTextById(thread, text, 0))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(fragment.new SendObserver());
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        // Each switch change is saved under "is_open_translate" in AppConfig.
        AppConfig.getInstance().saveBoolean("is_open_translate", checked);
    }

    public View getFocusView() {
        return mEditText;
    }

    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.hideVoiceLayer();
            mInputStateController.fragment.showKeyboard();
        }
    }

    private void notifyChangeToVoice() {
        // Does nothing unless the fragment records the keyboard as shown; it scrolls to the bottom
        // only when the controller also reports it visible.
        if (mInputStateController != null && mInputStateController.fragment.keyboardShown) {
            mInputStateController.hideVoiceLayer();
            if (mInputStateController.keyboardVisible) {
                mInputStateController.fragment.scrollToBottom();
            }
            AnchorMessageFragment.scheduleRefresh(mInputStateController.fragment);
        }
    }

    private void notifyPictureMessage() {
        if (mInputStateController != null) {
            Fragment fragment = mInputStateController.fragment;
            // 4470 is the request code passed to CloudPickActivity, with the send string as its
            // label.
            CloudPickActivity.start(fragment.getActivity(), 4470, fragment.getString(R.string.send));
        }
    }

    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            // With the keyboard already shown, the list is scrolled; otherwise the footer leaves
            // voice mode first and the fragment enters input mode before the sticker view appears.
            if (mInputStateController.fragment.keyboardShown) {
                if (mInputStateController.keyboardVisible) {
                    mInputStateController.fragment.scrollToBottom();
                }
            } else {
                if (mInputStateController.fragment.binding.chatFooter.isVisibleVoice()) {
                    mInputStateController.fragment.binding.chatFooter.changeToInputMode();
                }
                AnchorMessageFragment.enterInputMode(mInputStateController.fragment, 0);
            }
            mInputStateController.fragment.binding.stickerView.setVisibility(VISIBLE);
        }
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            AnchorMessageFragment fragment = mInputStateController.fragment;
            boolean wasKeyboardShown = fragment.keyboardShown;
            if (wasKeyboardShown) {
                if (mInputStateController.keyboardVisible) {
                    fragment.scrollToBottom();
                }
            } else {
                if (fragment.binding.chatFooter.isVisibleVoice()) {
                    mInputStateController.fragment.binding.chatFooter.changeToInputMode();
                }
                AnchorMessageFragment anchorFragment = mInputStateController.fragment;
                // The flag is set before enterInputMode, unlike the sticker path, which leaves it
                // unchanged.
                anchorFragment.keyboardShown = true;
                AnchorMessageFragment.enterInputMode(anchorFragment, 0);
            }
            mInputStateController.hideVoiceSmallLayer();

            // The show event is reported when the gift view was not yet visible or the keyboard
            // was not shown at the start, so clicking again while the gifts are already visible
            // with the keyboard shown reports nothing.
            if (mInputStateController.fragment.binding.giftsView.getVisibility() != VISIBLE || !wasKeyboardShown) {
                Analytics.reportGiftFooterShow(false);
            }
            mInputStateController.fragment.binding.giftsView.setVisibility(VISIBLE);
        }
    }
}

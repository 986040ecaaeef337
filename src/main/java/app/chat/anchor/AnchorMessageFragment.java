package app.chat.anchor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.header.MessageChatHeader;

import app.databinding2.ChatContentBaseBinding;

/**
 * The anchor side of the chat screen (layout fragment_message_anchor): header with the coin
 * balance, the gift and sticker panels, the anchor footer and the hollow gift guide.
 * ManagerHeaderView is the variant for the "my manager" chat.
 */
public class AnchorMessageFragment extends AbsMessageFragment<ChatContentBaseBinding> {

    public static final int DEFAULT_INDEX = 0;

    /** Gift request id sent with "ask for gift" props. */
    public String userGiftId;
    /** The keyboard or one of the input panels (gifts, stickers) is up. */
    public boolean keyboardShown;
    public boolean inputPanelShown;
    /** The footer's SMS count-down was visible before an input panel hid it. */
    public boolean smsVisible;
    public boolean smsShowing;
    public int topPadding;
    /** Filled from the gift-dependency answer before the gift panel opens. */
    public final GiftConfig giftConfig = new GiftConfig();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class GiftConfig {
        public String deviceCountry;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_anchor;
    }

    public static String getTargetJidForGifts(AnchorMessageFragment fragment) {
        return fragment.contactJid;
    }

    @Override
    public void loadChatInfo() {
        topPadding = statusBarHeight;
        initChatUi();
    }

    /** Sets up header, panels and footer; subclasses change the result after calling super. */
    public void initChatUi() {
        if (binding == null) {
            return;
        }
        binding.rootRelativeLayout.setPadding(0, topPadding, 0, 0);
        bindHeader(binding.chatHeader);
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setTargetJid(contactJid);
        binding.giftsView.setUserGiftId(userGiftId);
        binding.stickerView.setTargetJid(contactJid);
        binding.chatFooter.setTargetJid(contactJid);
        binding.chatFooter.setInputStateController(new VoiceInputController(this));
        showGiftGuide();
    }

    public void bindHeader(MessageChatHeader header) {
        header.setTargetJid(contactJid);
    }

    /** Shows the hollow guide pointing at the gift button. */
    public void showGiftGuide() {
        binding.hollowLayout.setVisibility(View.VISIBLE);
    }

    /** Lays the list and panels out again for the input state (after the guide is closed). */
    public void applyInputLayout() {
        if (keyboardShown) {
            enterInputMode(this, getKeyboardHeight());
        } else {
            handler.post(new PaddingUpdater(this));
        }
    }

    public void showGiftPanel() {
        keyboardShown = true;
        enterInputMode(this, 0);
        binding.stickerView.setVisibility(View.GONE);
        binding.giftsView.setVisibility(View.VISIBLE);
    }

    /** The gift data request failed: the picker opens with what is cached. */
    public void onGiftDataFailed() {
        showGiftPanel();
    }

    public void showChatGiftPicker() {
        showGiftPanel();
    }

    public void showKeyboard() {
        View focus = binding.chatFooter.getFocusView();
        focus.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focus, 0);
        }
        keyboardShown = true;
    }

    /** Closes the input panels after the current frame, restoring the paddings. */
    public static void scheduleRefresh(AnchorMessageFragment fragment) {
        fragment.handler.post(new PaddingUpdater(fragment));
    }

    /**
     * Lifts the content above an input panel of the keyboard's height; the SMS count-down is hidden
     * while the panel is up.
     */
    public static void enterInputMode(AnchorMessageFragment fragment, int extraPadding) {
        fragment.inputPanelShown = true;
        int height = fragment.getKeyboardHeight();
        fragment.binding.rootRelativeLayout.setPadding(0, fragment.topPadding - height + extraPadding, 0, 0);
        fragment.binding.recordingStateLayout.setPadding(0, height, 0, 0);
        fragment.smsVisible = fragment.binding.chatFooter.getVisibility() == View.VISIBLE && fragment.smsShowing;
        fragment.binding.chatFooter.setSmsVisible(false);
    }

    /** The footer's link to this screen while recording voice and switching input panels. */
    public static class VoiceInputController implements app.audio.FailureListener, app.audio.TickListener {
        public final AnchorMessageFragment fragment;
        public boolean keyboardVisible;
        public final RecordTimer recordTimer = new RecordTimer();

        public VoiceInputController(AnchorMessageFragment fragment) {
            this.fragment = fragment;
        }

        public void showRecordingUi() {
            fragment.binding.recordingStateLayout.setVisibility(View.VISIBLE);
            fragment.binding.recordIcon.setImageResource(R.drawable.message_chat_anim_record_frame1);
            fragment.binding.recordPromptText.setText(fragment.getString(R.string.cancel_recording));
            recordTimer.start();
        }

        public void hideRecordingUi() {
            recordTimer.stop();
            fragment.binding.recordingStateLayout.setVisibility(View.GONE);
        }

        /** Ends the recording and sends it when it is long enough (over one second). */
        public void sendVoiceMessage() {
            hideRecordingUi();
            app.audio.VoiceRecorder.RecordResult result = app.chat.message2.ChatComponents.getInstance().getMediaManager().stop();
            if (result.valid) {
                app.chat.message2.ChatComponents.getInstance().getContactHelper()
                        .sendRecordFile(fragment.chatData, result.path, result.duration)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(fragment.new SendObserver());
            }
        }

        /** The recorder failed: the record layer closes. */
        @Override
        public void onFailed() {
            hideRecordingUi();
        }

        @Override
        public void onTick(long seconds) {
        }

        /** The recorder reached its longest clip: what was recorded is sent. */
        @Override
        public void onFinish() {
            sendVoiceMessage();
        }

        public void hideVoiceLayer() {
            fragment.binding.recordingStateLayout.setVisibility(View.GONE);
        }

        public void hideVoiceSmallLayer() {
            fragment.binding.stickerView.setVisibility(View.GONE);
        }
    }

    /** Counts the recording's seconds while the record layer is up. */
    public static final class RecordTimer {
        public long startTime = -1L;

        public void start() {
            startTime = System.currentTimeMillis();
        }

        public void stop() {
            startTime = -1L;
        }
    }
}

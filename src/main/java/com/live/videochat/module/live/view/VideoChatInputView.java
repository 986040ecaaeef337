/*
 * A message input bar for the video chat screen, with a translation toggle and a send button,
 * shown and hidden together with the soft keyboard. showView lazily installs a
 * KeyboardHeightWatcher, whose keyboardListener then drives showView and hideView as the keyboard
 * opens and closes. Visibility changes go through updateInputVision, which tells the inherited
 * visibilityListener. Sending picks one of two chat APIs depending on which presenter was set as
 * textRequestSendListener, then clears the field. destroy detaches the watcher from the view tree.
 */
package com.live.videochat.module.live.view;

import app.chat.message.ChatSessionManager;
import app.chat.message2.ChatComponents;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import app.config.AppConfig;
import app.databinding2.InputBinding;
import app.live.videochat.chat.presenter.VideoChatPresenter;
import app.util.KeyboardHeightWatcher;
import app.util.ValueCallback2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.utility.SwitchButton;
import com.live.videochat.utility.UIHelper;

public class VideoChatInputView extends AbsWidgetView<String, InputBinding>
        implements View.OnClickListener, SwitchButton.OnCheckedChangeListener{

    /**
     * Created on the first showView; destroy detaches it from its view.
     */
    public KeyboardHeightWatcher keyboardChangeListener;

    /**
     * Stays 0 until the keyboard first reports open. It is never reset here, so later open reports
     * no longer call showView.
     */
    public int keyboardHeight;
    public TextSendListener textRequestSendListener;

    public VideoChatInputView(Context context) {
        super(context);
    }

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_message_input;
    }

    @Override
    public void initView() {
        // The toggle is restored before its listener is attached, so restoring it does not write
        // the preferences back.
        boolean isOpenTranslate = AppConfig.getInstance().getBooleanPref("is_open_translate");
        binding.toggle.setChecked(isOpenTranslate);
        binding.toggle.setOnCheckedChangeListener(this);

        binding.divider.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Picks the enabled send background whenever this change inserted one or more
                // characters.
                binding.sendButton.setBackground(getResources().getDrawable(count > 0 ? R.drawable.bg_send_enable : R.drawable.bg_send));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Also records that the user has touched this setting at least once.
        AppConfig.getInstance().putBoolean2("is_open_translate", isChecked);
        AppConfig.getInstance().putBoolean2("has_changed_translation", true);
    }

    public void initKeyboardChangeListener() {
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new KeyboardHeightWatcher(this);
            keyboardChangeListener.heightListener = keyboardListener;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_send:
                // Both branches require trimmed text to be non-empty, so input such as "  " only
                // shows the empty-message toast. Both pass 101 as the message type.
                if (textRequestSendListener instanceof LiveVideoPresenter) {
                    // The module.live call screens send through their own presenter's thread.
                    String text = binding.input.getText().toString();
                    LiveVideoPresenter livePresenter = (LiveVideoPresenter) textRequestSendListener;
                    if (text != null && !TextUtils.isEmpty(text.trim())) {
                        ChatComponents.getInstance().getContactHelper()
                                .sendTextById(livePresenter.chatContext.getThread(), text, 101)
                                .subscribe(livePresenter.new ChatMessageObserver());
                    } else {
                        Toast.makeText(livePresenter.context, R.string.message_null, Toast.LENGTH_SHORT).show();
                    }
                } else if (textRequestSendListener != null) {
                    String text = binding.input.getText().toString();
                    // the send listener is the video chat presenter
                    VideoChatPresenter presenter = (VideoChatPresenter) textRequestSendListener;
                    if (text != null && !TextUtils.isEmpty(text.trim())) {
                        ChatSessionManager.getInstance().getResourceFactory()
                                .sendTextWithType(presenter.chatContext.getThread(), text, 101)
                                .subscribe(presenter.new SendObserver());
                    } else {
                        Toast.makeText(presenter.context, R.string.message_null, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after either branch, and also when no listener is set, so the field is
                // cleared even when nothing was sent.
                binding.input.setText("");
                binding.input.setHint("");
                break;
            case R.id.v_touch:
                hideKeyBoard();
                break;
        }
    }

    /**
     * This listener for keyboard opened or closed
     */
    public KeyboardHeightWatcher.KeyboardHeightListener keyboardListener =
            new KeyboardHeightWatcher.KeyboardHeightListener() {
        @Override
        public void onKeyboardHeightChanged(boolean opened, int height) {
            // The height is stored only on open reports. Any close report hides the bar.
            if (opened) UIHelper.saveKeyboardHeight(height);
            if (opened) {
                if (keyboardHeight == 0) {
                    keyboardHeight = height;
                    showView();
                }
            } else {
                hideView();
            }
        }
    };

    public void setInputTextEventsListener(TextSendListener textRequestSendListener) {
        this.textRequestSendListener = textRequestSendListener;
    }

    @Override
    public boolean hideView(ValueCallback2<Boolean> callback) {
        boolean success = hideView();
        if(success){
            if(callback!=null) callback.onValue(true);
            return true;
        }
        if(callback!=null) callback.onValue(false);
        return false;
    }

    @Override
    public boolean hideView(ValueCallback2<Boolean> callback, boolean immediately) {
        // The immediately flag has no effect here.
        return hideView(callback);
    }

    @Override
    public boolean hideView() {
        // The keyboard is dismissed only when the bar's state actually changed.
        if (updateInputVision(false)) {
            hideKeyBoard();
            return true;
        }
        return false;
    }

    @Override
    public boolean showView(ValueCallback2<Boolean> callback) {
        boolean success = showView();
        if(success){
            if(callback!=null) callback.onValue(true);
            return true;
        }
        if(callback!=null) callback.onValue(false);
        return false;
    }

    @Override
    public boolean showView() {
        // Ensures keyboard open and close reports start arriving after the first show.
        initKeyboardChangeListener();
        if (updateInputVision(true)) {
            showKeyBoard();
            return true;
        }
        return false;
    }

    public int getKeyboardHeight() {
        return ensureKeyboardHeight();
    }

    private int ensureKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("video_input");
    }

    private boolean updateInputVision(boolean visible) {
        // Uses the stored "video_input" keyboard height, negated when showing. A height of 800
        // gives -800 when visible and 800 when hidden.
        int translationY = ensureKeyboardHeight();
        if (visible) {
            translationY *= -1;
        }
        int newState = visible ? VISIBLE : GONE;
        // Returns false with no side effects when translationY and visibility already match the
        // target.
        if (getTranslationY() == translationY
                && getVisibility() == newState) {
            return false;
        }
        if (visible) {
            setAlpha(1.0f);
            setVisibility(View.VISIBLE);
            // Defers focus and the keyboard request to a later turn of the message loop, after the
            // visibility change.
            post(this::showKeyBoard);
        } else {
            setAlpha(0f);
            setVisibility(View.GONE);
        }
        // The second argument is always false here, and the computed offset is passed along as the
        // third.
        if (visibilityListener != null) visibilityListener.onChanged(visible, false, translationY);
        return true;
    }

    public void destroy() {
        if (keyboardChangeListener != null) {
            // Removes the global layout listener from the watcher's view; nulling the view makes a
            // repeated destroy do nothing.
            View view = keyboardChangeListener.view;
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardChangeListener);
                keyboardChangeListener.view = null;
            }
        }
    }

    public void resetListener() {
        // Points the divider's taps back to onClick after setOutSideListener replaced the handler.
        if (binding != null && binding.divider != null)
            binding.divider.setOnClickListener(this);
    }

    public void setOutSideListener(OnClickListener listener){
        if (binding != null && binding.divider != null)
            binding.divider.setOnClickListener(listener);
    }

    private boolean hideKeyBoard() {
        UIHelper.hideSystemKeyBoard(getContext(), binding.input);
        return true;
    }


    private void showKeyBoard() {
        binding.input.requestFocus();
        UIHelper.showSystemKeyBoard(getContext(), binding.input);
    }



    /**
     * Declares no methods; onClick casts it to a concrete presenter type to send.
     */
    public interface TextSendListener {
    }

}

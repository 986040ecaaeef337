/*
 * An input dialog for a text group greeting. At creation it reads the remaining text greeting
 * count from the session and shows it on the send button. The trimmed input is capped at 30
 * characters with a live counter, and sending is enabled only while the trimmed text is non-empty.
 * Each send tap logs a page-send event. With zero greetings left it only shows a toast. Otherwise
 * it disables the button, calls notifyActivityShown and requests the multi-greet with a
 * TextGreetCallback.
 */
package app.greet.dialog;

import androidx.databinding.DataBindingUtil;

import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.databinding2.InputBaseBinding;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Map;

public class TextGreetDialog extends SafeDialogFragment {
    public InputBaseBinding binding;
    /**
     * This is read once in onCreateView and falls back to 0 when the session has no multi-greet
     * info, which makes every send tap show the run-out toast.
     */
    public int remainingTimes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        binding = (InputBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_text_greet, null, false);
        // 根布局
        binding.rootLayout.setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });
        // 内容区域，拦截点击以免关闭弹窗
        binding.leftLayout.setOnClickListener((v) -> {
        });
        // 关闭按钮
        binding.iconView.setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });
        // 输入内容
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths are measured after trimming, so surrounding spaces neither count nor
                // enable sending. For example, 35 trimmed characters are cut to the first 30, the
                // cursor moves to 30 and the counter shows 30/30. The setText call runs this
                // watcher again, which then sees 30 and changes nothing.
                int length = s.toString().trim().length();
                if (length > 30) {
                    binding.inputField.setText(s.toString().trim().substring(0, 30));
                    binding.inputField.setSelection(30);
                    length = 30;
                }
                binding.rightLayout.setEnabled(length > 0);
                binding.textFirst.setText(length + "/30");
            }
        });
        // 确认发送
        binding.rightLayout.setOnClickListener((v) -> {
            String input = binding.inputField.getText().toString().trim();
            Map<String, String> map = EventTracker.createEventParams();
            map.put("type", "text");
            EventTracker.sendEvent("event_groupmsg_item_page_send", map);
            if (remainingTimes == 0) {
                // 埋点 次数已用完
                EventTracker.logGroupMsgSendResult(false, "text", "", "", input);
                Toast.makeText(App.instance, App.instance.getString(R.string.greet_times_run_out), Toast.LENGTH_LONG).show();
            } else {
                // The button is disabled before the request so repeated taps cannot send duplicate
                // greetings; the callback enables it again.
                binding.rightLayout.setEnabled(false);
                notifyActivityShown();
                ApiProvider.requestMultiGreet(input, new TextGreetCallback(this, input));
            }
        });
        // The button starts disabled because the field starts empty and the watcher runs only on
        // edits.
        binding.rightLayout.setEnabled(false);
        VCProto.MultiGreetInfo multiGreetInfo = SessionManager.getMultiGreetInfo();
        remainingTimes = multiGreetInfo != null ? multiGreetInfo.textGreetTimes : 0;
        binding.textSecond.setText(App.instance.getString(R.string.send) + "(" + remainingTimes + ")");
        return binding.getRoot();
    }

    /**
     * TextGreetSuccessRunnable uses this to call notifyActivityHidden on a given dialog.
     */
    public static void refresh(TextGreetDialog dialog) {
        dialog.notifyActivityHidden();
    }
}

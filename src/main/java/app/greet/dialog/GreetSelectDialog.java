/*
 * A dialog that lets the user choose a text or an image group greeting. Tapping the root layout or
 * the close button dismisses it, while taps on the bottom content are swallowed. Tapping either
 * entry logs an event_groupmsg_item_click event with its type. It then opens the matching greeting
 * dialog on the host activity's fragment manager and dismisses itself.
 */
package app.greet.dialog;

import androidx.databinding.DataBindingUtil;

import app.analytics3.EventTracker;
import app.databinding2.VipDialogBindingBase2;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;

import java.util.Map;

public class GreetSelectDialog extends SafeDialogFragment {
    public VipDialogBindingBase2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        // The layout is inflated without attaching it to a parent; the returned root becomes the
        // dialog's view.
        binding = (VipDialogBindingBase2) DataBindingUtil.inflate(inflater, R.layout.dialog_greet_select, null, false);
        // dialog根布局
        binding.frameLayout.setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });
        // 将layout父类范围变成一个无效点击区域
        binding.bottomLayout.setOnClickListener((v) -> {
        });
        // 关闭按钮
        binding.closeButton.setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });
        // 文字问候入口
        binding.contentView.setOnClickListener((v) -> {
            // If the fragment has no activity, no event is logged and no dialog opens, but this
            // dialog is still dismissed below.
            if (getActivity() != null) {
                Map<String, String> map = EventTracker.createEventParams();
                map.put("type", "text");
                EventTracker.sendEvent("event_groupmsg_item_click", map);
                new TextGreetDialog().show(getActivity().getSupportFragmentManager(), "TextGreetDialog");
            }
            dismissAllowingStateLoss();
        });
        // 图片问候入口
        binding.titleView.setOnClickListener((v) -> {
            if (getActivity() != null) {
                Map<String, String> map = EventTracker.createEventParams();
                map.put("type", "image");
                EventTracker.sendEvent("event_groupmsg_item_click", map);
                new PhotoGreetDialog().show(getActivity().getSupportFragmentManager(), "PhotoGreetDialog");
            }
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}

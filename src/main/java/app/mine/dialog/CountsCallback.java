package app.mine.dialog;

import chat.model.Size;

import com.live.videochat.module.api.ApiCallback;

public class CountsCallback implements ApiCallback {

    public final MineFragment fragment;

    public CountsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The follow-count request answers a Size: width carries the following count and height
        // the follower count. Both are stored as strings on the fragment before being shown.
        Size data = (Size) result;
        fragment.followingUid = String.valueOf(data.width);
        fragment.followerUid = String.valueOf(data.height);
        fragment.binding.layoutUser.followingText.setText(fragment.followingUid);
        fragment.binding.layoutUser.followerText.setText(fragment.followerUid);
        String following = fragment.followingUid;
    }

    @Override
    public void onFail(String errorMessage) {
    }

}

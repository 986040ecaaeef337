package app.mine.dialog;

import app.chat.model.IntRange;

import com.live.videochat.module.api.ApiCallback;

public class CountsCallback implements ApiCallback {

    public final MineFragment fragment;

    public CountsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // startIndex carries the following count and endIndex the follower count. Both are stored
        // as strings on the fragment before being shown.
        IntRange data = (IntRange) result;
        fragment.followingUid = String.valueOf(data.startIndex);
        fragment.followerUid = String.valueOf(data.endIndex);
        fragment.binding.layoutUser.followingText.setText(fragment.followingUid);
        fragment.binding.layoutUser.followerText.setText(fragment.followerUid);
        String following = fragment.followingUid;
    }

    @Override
    public void onFail(String errorMessage) {
    }

}

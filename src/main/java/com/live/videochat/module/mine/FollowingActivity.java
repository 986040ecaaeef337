/*
 * Following list screen. start passes the count for the page-show event, and isFollowingList
 * returning true makes the shared request fetch followed users. "followed" is both the holder list
 * type and the root name.
 */
package com.live.videochat.module.mine;

import android.content.Context;
import android.content.Intent;

import com.live.videochat.india.R;

public class FollowingActivity extends BaseFollowActivity {


    public static void start(Context context, String count) {
        Intent i = new Intent(context, FollowingActivity.class);
        i.putExtra("count", count);
        context.startActivity(i);
    }

    @Override
    public boolean isFollowingList() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.followed;
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.following_empty_tips;
    }

    @Override
    public String getListType() {
        return "followed";
    }

    @Override
    public String getRootName() {
        return "followed";
    }
}

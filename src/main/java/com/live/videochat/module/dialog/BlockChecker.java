/*
 * Tells callers whether a user is already blocked and, if so, shows a short toast saying so.
 */
package com.live.videochat.module.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;

public final class BlockChecker {
    public static boolean checkBlocked(String userId) {
        // A null or empty id counts as not blocked, with no lookup and no toast.
        if (TextUtils.isEmpty(userId) || !ApiHelper.isBlocked(userId)) {
            return false;
        }
        Toast.makeText(App.instance, R.string.already_blocked, Toast.LENGTH_SHORT).show();
        return true;
    }
}

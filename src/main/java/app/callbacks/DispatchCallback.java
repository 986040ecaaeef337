/*
 * Merges many unrelated callbacks into one class. The target in first is cast to whatever type the
 * invoked method needs, and classId, fixed at construction, picks the branch in accept, onChanged
 * and the ObservableEmitter form of subscribe. The other methods ignore classId and treat first as
 * one fixed type, such as a Map of event metadata for apply, a Message for the Completable
 * subscribe or a CrashReporter for then. Branches react to a server response, LiveData value or
 * task result by updating a fragment or activity, showing a dialog or toast, deleting files or
 * sending an analytics event.
 */
package app.callbacks;

import params.EventParams;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.BuyCoinActivity;
import com.live.videochat.module.billing.vip.BillingActivity;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import storage.EventMetadata;
import com.live.videochat.module.discovery.ReceiveCoinDialog;
import com.live.videochat.module.live.fragment.ConnectingFragment;
import com.live.videochat.module.live.fragment.VideoChatCallFragment;
import com.live.videochat.module.live.fragment.WaitingFragment;
import com.live.videochat.module.live.view.GiftsView;
import com.live.videochat.module.paymenthistory.PaymentHistoryActivity;
import com.live.videochat.module.paymenthistory.TouchDispatchScrollView;
import com.live.videochat.utility.ViewAnimUtils;
import com.live.videochat.utility.AlphaUpdater;
import com.live.videochat.utility.FrameImageCycler;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import tracks.TrackInfo;
import tracks.TrackData;
import tracks.TrackHolder;

import dialogs.BaseDialogFragment;


import crash.CrashReporter;
import crash.SessionReport;

import reports.CrashReportFiles;
import reports.SessionKey;

import app.ui.web.BaseFragment;

import app.config.AppConfig;

import app.databinding.BaseLotteryBinding;
import app.databinding.BaseShowSupportBinding;
import app.databinding.VideoProfileBinding2;
import app.databinding.UserCardBinding7;

import app.peldario.AddReplyDialog;
import app.peldario.QuickReplyData;
import app.peldario.PeldaRioRecord;
import app.peldario.QuickReply;
import app.peldario.ReplyRepository;


import functions.ResultConsumer;
import app.file.FileUtils;

import app.analytics3.EventTracker;

import app.account.SessionManager;

import app.chat.message4.ChatManager;

import chat.event.ChatEvent;

import app.format.VideoCallManager;

import app.profile.edit.UserEditFragment;

import config.callback.ResultCallback;

import web.fragment.WebPageFragment;

import app.match.MatchFragment;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

public final class DispatchCallback implements io.reactivex.functions.Function, io.reactivex.CompletableOnSubscribe, io.reactivex.ObservableOnSubscribe, Continuation, Observer, com.live.videochat.module.dialog.ReportDialogFragment.ReportCallback, ResultConsumer, OnCanceledListener, SwipeRefreshLayout.OnRefreshListener, TouchDispatchScrollView.TouchCallback {
    // Selects which of the merged callbacks this instance runs.
    public final int classId;
    /**
     * Target object for whichever callback runs; its type is checked only by the cast inside that
     * callback.
     */
    public final Object first;

    @Override
    public final void accept(Object result) {
        // Case 7 handles an add-reply response, 12 a gift dependency response, 13 a connecting
        // error and 14 a frame list. Any other id treats first as a PaymentHistoryActivity and result
        // as an error.
        switch (classId) {
            case 7:
                AddReplyDialog addReplyDialog = (AddReplyDialog) this.first;
                VCProto.AddPeldaRioInfoResponse addPeldaRioInfoResponse = (VCProto.AddPeldaRioInfoResponse) result;
                int defaultValue = AddReplyDialog.DEFAULT_VALUE;
                Objects.requireNonNull(addReplyDialog);
                // A null response, and any status other than 1 or -2, counts as a failed add.
                if (addPeldaRioInfoResponse == null) {
                    addReplyDialog.showAddFailure();
                    return;
                }
                int status = addPeldaRioInfoResponse.status;
                // Status -2 shows a toast about the reply limit and skips the failure path, with
                // only loading dismissed.
                if (status == -2) {
                    addReplyDialog.dismissLoading();
                    Toast.makeText(App.instance, addReplyDialog.getResources().getText(R.string.add_reply_max_limit), Toast.LENGTH_SHORT).show();
                    return;
                } else if (status != 1) {
                    addReplyDialog.showAddFailure();
                    return;
                } else {
                    // The proto's text, id and status are copied into a new QuickReply.
                    VCProto.PeldaRioInfo peldaRioInfo = addPeldaRioInfoResponse.peldaRioInfo;
                    QuickReply quickReply = null;
                    if (peldaRioInfo != null) {
                        quickReply = new QuickReply();
                        quickReply.text = peldaRioInfo.text;
                        quickReply.id = peldaRioInfo.id;
                        quickReply.status = peldaRioInfo.status;
                    }
                    // A success status without peldaRioInfo is still treated as a failure.
                    if (quickReply == null) {
                        addReplyDialog.showAddFailure();
                        return;
                    }
                    addReplyDialog.dismissLoading();
                    QuickReplyData quickReplies = ReplyRepository.loadQuickReplies();
                    // The stored reply list is loaded, the new reply goes in at index 0 so it
                    // heads the list, and the list is saved back.
                    quickReplies.replyList.add(0, quickReply);
                    ReplyRepository.saveQuickReplies(quickReplies);
                    PeldaRioRecord peldaRioRecord = ReplyRepository.loadPeldaRioRecord();
                    // Reset the daily counter when the last request was on another day.
                    if (Math.abs(TimeUnit.MILLISECONDS.toDays(peldaRioRecord.latestAddRequestTime) - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())) > 0) {
                        // toDays counts whole days since the epoch in UTC. A previous request on
                        // day 100 and now on day 101 gives a difference of 1, so the count
                        // restarts at 1; two requests on day 100 raise it by one instead.
                        peldaRioRecord.requestCount = 1;
                    } else {
                        peldaRioRecord.requestCount++;
                    }
                    // The timestamp is written after the comparison, so the next add is measured
                    // against this one.
                    peldaRioRecord.latestAddRequestTime = System.currentTimeMillis();
                    // The updated record is stored as JSON under "query_ice_break_info".
                    AppConfig.getInstance().saveString("query_ice_break_info", new Gson().toJson(peldaRioRecord));
                    Toast.makeText(App.instance, addReplyDialog.getResources().getText(R.string.add_reply_success), Toast.LENGTH_SHORT).show();
                    String replyText = quickReply.text;
                    Map<String, String> newEventParams = EventTracker.newEventParams();
                    String currentJid = SessionManager.getCurrentJid();
                    EventParams eventParams = (EventParams) newEventParams;
                    eventParams.put("user_jid", currentJid);
                    eventParams.put("text", replyText);
                    // The analytics event records the current user's jid and the added text.
                    EventTracker.sendEvent("event_added_success", newEventParams);
                    // Only this success path calls dismiss(); the other outcomes leave the dialog
                    // showing.
                    addReplyDialog.dismiss();
                    return;
                }
            case 12:
                VideoChatCallFragment videoChatCallFragment = (VideoChatCallFragment) this.first;
                VCProto.UserGiftDependencyResponse userGiftDependencyResponse = (VCProto.UserGiftDependencyResponse) result;
                int defaultIndex = VideoChatCallFragment.DEFAULT_INDEX;
                Objects.requireNonNull(videoChatCallFragment);
                Objects.toString(userGiftDependencyResponse);
                // The device country is taken only from a status 1 response. startConnect runs in
                // either case, so the call proceeds even without it.
                if (userGiftDependencyResponse.status == 1) {
                    videoChatCallFragment.deviceCountryHolder.value = userGiftDependencyResponse.deviceCountry;
                }
                videoChatCallFragment.startConnect();
                return;
            case 13:
                BaseFragment connectingFragment = (ConnectingFragment) this.first;
                // The error itself is not read; any error only hides the left text view.
                Throwable connectError = (Throwable) result;
                int starLevel = ConnectingFragment.DEFAULT_STAR_LEVEL;
                ((UserCardBinding7) connectingFragment.binding).leftAppCompatTextView.setVisibility(View.GONE);
                return;
            case 14:
                WaitingFragment waitingFragment = (WaitingFragment) this.first;
                List frames = (List) result;
                int initial = WaitingFragment.INITIAL;
                // Nothing is animated unless the activity is alive and at least one frame arrived.
                if (UIHelper.isActivityAlive(waitingFragment.getActivity()) && frames != null && !frames.isEmpty()) {
                    ArrayList animators = waitingFragment.animators;
                    VideoProfileBinding2 profileBinding = waitingFragment.binding;
                    ArgbEvaluator argbEvaluator = ViewAnimUtils.argbEvaluator;
                    // The frame index lives in a one-element array, so FrameImageCycler can share
                    // one mutable counter across repeats.
                    final int[] frameIndex = {0};
                    // Nine alpha values are spaced equally along the animation fraction. Alpha
                    // rises from 0.3 to 1.0 over the first eighth, holds at 1.0 for six eighths,
                    // and falls back to 0.3 in the last eighth of each 2500 ms cycle.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.3f);
                    animator.addUpdateListener(new AlphaUpdater(profileBinding));
                    animator.addListener(new FrameImageCycler(profileBinding, frames, frameIndex));
                    // INFINITE runs until cancelled. Keeping it in animators is what leaves it
                    // reachable for that.
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setDuration(2500L);
                    animator.start();
                    animators.add(animator);
                    return;
                }
                return;
            default:
                // The load error is not read; if the binding still exists, loading is dismissed
                // and the target URL is loaded.
                PaymentHistoryActivity paymentHistoryActivity = (PaymentHistoryActivity) this.first;
                Throwable loadError = (Throwable) result;
                int noFlags = PaymentHistoryActivity.NO_FLAGS;
                if (paymentHistoryActivity.binding != null) {
                    paymentHistoryActivity.dismissLoading();
                    paymentHistoryActivity.loadTargetUrl();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        // Groups metadata rows into the caller's map by event id: column 0 is the id, and columns
        // 1 and 2 form one EventMetadata. Rows (5,a,x), (5,b,y) and (6,c,z) leave two entries
        // under 5 and one under 6.
        Map map = (Map) this.first;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id is boxed to a Long for get and put, so the map's keys are Long values.
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        // A null message skips the update and refresh, but the emitter completes in both cases.
        Message message = (Message) this.first;
        if (message != null) {
            DaoCore.daoSession.getMessageDao().update(message);
            // The ChatManager refresh runs only after the DAO update has run.
            ChatManager.getInstance().refresh();
        }
        emitter.onComplete();
    }

    @Override
    public final Object then(Task task) {
        CrashReporter crashReporter = (CrashReporter) this.first;
        Objects.requireNonNull(crashReporter);
        // On success, each file found for the reported session is deleted and the task yields
        // TRUE. On failure, a warning is logged with the task's exception and it yields FALSE.
        if (task.isSuccessful()) {
            SessionReport report = (SessionReport) task.getResult();
            report.getSessionId();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            CrashReportFiles crashReportFiles = crashReporter.reportFiles;
            String sessionId = report.getSessionId();
            Objects.requireNonNull(crashReportFiles);
            SessionKey sessionKey = new SessionKey(sessionId);
            // Files matching the session key are gathered from the report, session and finalized
            // directories and walked as one sequence.
            Iterator it = CrashReportFiles.flatten(new List[]{CrashReportFiles.listFiles(crashReportFiles.reportDir, sessionKey), CrashReportFiles.listFiles(crashReportFiles.sessionDir, sessionKey), CrashReportFiles.listFiles(crashReportFiles.finalizedDir, sessionKey)}).iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }

    @Override
    public final void onReportDone() {
        // When the report flow finishes, the fragment finishes its activity.
        AbsMessageFragment baseFragment = (AbsMessageFragment) this.first;
        int defaultFlag = AbsMessageFragment.DEFAULT_FLAG;
        baseFragment.finishActivity();
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.classId) {
            case 4:
                VideoChatActivity buyCoinActivity = (BuyCoinActivity) this.first;
                Integer lotteryTimes = (Integer) value;
                Objects.requireNonNull(buyCoinActivity);
                // Null or zero hides the lottery entry; any other value, negative ones included,
                // shows it with that count.
                if (lotteryTimes == null || lotteryTimes.intValue() == 0) {
                    ((BaseShowSupportBinding) buyCoinActivity.binding).entryView.setVisibility(View.GONE);
                    return;
                } else {
                    ((BaseShowSupportBinding) buyCoinActivity.binding).entryView.setVisibility(View.VISIBLE);
                    ((BaseShowSupportBinding) buyCoinActivity.binding).entryView.setLotteryTimes(lotteryTimes);
                    return;
                }
            case 5:
                VideoChatActivity billingActivity = (BillingActivity) this.first;
                Integer billingLotteryTimes = (Integer) value;
                Objects.requireNonNull(billingActivity);
                // Same rule as case 4, applied to the billing screen's binding type.
                if (billingLotteryTimes == null || billingLotteryTimes.intValue() == 0) {
                    ((BaseLotteryBinding) billingActivity.binding).entryView.setVisibility(View.GONE);
                    return;
                } else {
                    ((BaseLotteryBinding) billingActivity.binding).entryView.setVisibility(View.VISIBLE);
                    ((BaseLotteryBinding) billingActivity.binding).entryView.setLotteryTimes(billingLotteryTimes);
                    return;
                }
            case 15:
                // Case 15 passes the count straight to GiftsView.updateCount.
                GiftsView.updateCount((GiftsView) this.first, (Integer) value);
                return;
            default:
                Fragment matchFragment = (MatchFragment) this.first;
                Integer coinCount = (Integer) value;
                Objects.requireNonNull(matchFragment);
                // Only a positive count opens ReceiveCoinDialog, with the value under "count";
                // null, zero or a negative count does nothing.
                if (coinCount != null && coinCount.intValue() > 0) {
                    int intValue = coinCount.intValue();
                    ReceiveCoinDialog receiveCoinDialog = new ReceiveCoinDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("count", intValue);
                    receiveCoinDialog.setArguments(bundle);
                    receiveCoinDialog.show(matchFragment.getChildFragmentManager(), "MatchGiveDialog");
                    return;
                }
                return;
        }
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        switch (this.classId) {
            case 10:
                // Case 10 emits the message sender's entity id once and then completes.
                String entityID = ((ChatEvent) this.first).message.getSender().getEntityID();
                emitter.onNext(entityID);
                emitter.onComplete();
                return;
            case 11:
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.first;
                CameraVideoCapturer cameraVideoCapturer = VideoCallManager.capturer;
                // Case 11 only releases a non-null renderer and sends no signal on the emitter.
                if (surfaceViewRenderer != null) {
                    surfaceViewRenderer.release();
                    return;
                }
                return;
            default:
                UserEditFragment userEditFragment = (UserEditFragment) this.first;
                // The default branch hands rotateImageFile the photo path with photoDegree. It
                // then passes cropPhoto the same file's Uri as both source and output.
                UIHelper.rotateImageFile(userEditFragment.photoFile.getAbsolutePath(), userEditFragment.photoDegree);
                UIHelper.cropPhoto(Uri.fromFile(userEditFragment.photoFile), Uri.fromFile(userEditFragment.photoFile), 3, 3, userEditFragment.getActivity());
                return;
        }
    }

    /**
     * classId must match the type of target for the methods that switch on it.
     */
    public DispatchCallback(Object target, int id) {
        this.classId = id;
        this.first = target;
    }

    /**
     * A cancelled task is reported to the ResultCallback as a failure carrying an
     * IllegalStateException.
     */
    @Override
    public final void onCanceled() {
        ((ResultCallback) this.first).onFailure(new IllegalStateException("task onCanceled"));
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh reloads the page through loadWebUrl.
        WebPageFragment webPageFragment = (WebPageFragment) this.first;
        int i = WebPageFragment.DEFAULT_FLAGS;
        webPageFragment.loadWebUrl();
    }

    public final void notifyTracksChanged(TrackInfo.TracksListener tracksListener) {
        // The listener receives the group and the track list from the holder's current data.
        TrackData trackData = ((TrackHolder.Holder) this.first).data;
        tracksListener.onTracksChanged(trackData.group, trackData.info.tracks);
    }

    /**
     * Saving state is delegated to the dialog's stateHolder.
     */
    public final void saveState(Bundle bundle) {
        ((BaseDialogFragment) this.first).stateHolder.saveState(bundle);
    }
}

/*
 * Lays out seven inflated anchor tiles at screen-relative positions and cycles batches of matched
 * anchors through them. A valid MatchResponse passed to apply refills a BucketPool, and
 * startMatchingAnimation takes up to seven anchors from it. It then either hides every tile and
 * fills shuffled slots after a delay, or swaps only the tiles whose anchor left the batch. Each
 * shown batch arms an Rx timer that, on the main thread, clears isRunning and pulls the next
 * batch, so the cycle repeats until the pool yields nothing or the view is detached. currentMap
 * (tile id to jid) is the state shared between the fill paths and shuffleAll, and MatchCallback
 * receives failure, click and pool-empty events.
 */
package com.live.videochat.module.quickmatch.widgets;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.core.base.module.quickmatch.anim.RequestHolder;
import app.quickmatch.pool.BucketPool;
import app.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.constraintlayout.widget.ConstraintSet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.api.protocol.nano.VCProto.AnchorInfo;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the pool's listener (see the buffer field) so that pool-empty events reach
 * the callback.
 */
public class QuickMatchLayout extends ConstraintLayout implements BucketPool.PoolListener {
    /**
     * Equals the number of tiles inflated in initViews, so a full reshuffle never has more anchors
     * than shuffled slots.
     */
    public static final int BUFFER_LOAD_SIZE = 7;
    /**
     * Per-tile stagger for fade-outs: the tile at position i waits 100 * (i + 1) ms before fading.
     */
    public static final int SHOW_IN_SEQUENCE_DELAY = 100;
    public static final int ALPHA_DURATION = 500;
    /**
     * The placeholder drawable stays visible until the avatar loads.
     */
    public RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.quick_match_icon_default);
    public MatchCallback callBack;
    public BucketPool<AnchorInfo> buffer = new BucketPool<>(this);
    /**
     * Keyed by child id; applyConstraintSet uses first as the percent width and second as the
     * vertical bias.
     */
    public SparseArray<RequestHolder> configSparseArray = new SparseArray<>();
    /**
     * Maps a tile id to the jid of the anchor currently assigned to it; shuffleAll reads it to
     * keep tiles whose anchor is still in the batch.
     */
    public ArrayMap<Integer, String> currentMap = new ArrayMap<>();
    public Disposable disposable;
    /**
     * Keeps one batch cycle at a time: set when a batch starts, cleared by stopMatchingAnimation
     * before the next one is taken.
     */
    public volatile boolean isRunning = false;
    /**
     * False until the first batch is shown, which makes apply take the full-reshuffle path the
     * first time.
     */
    public boolean hasDataOnShow = false;

    public QuickMatchLayout(Context context) {
        super(context);
        init();
    }

    public QuickMatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickMatchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: applyConstraintSet looks up a holder for every child id, so the children
     * and their ids must exist first.
     */
    private void init() {
        initViews();
        initConstraintConfig();
        applyConstraintSet();
    }

    private void initViews() {
        // the seven child ids, in the order the constraint config keys them (R does not number them in a row)
        int[] ids = {R.id.root, R.id.root_content, R.id.root_layout, R.id.root_view, R.id.rounded, R.id.row, R.id.row_reverse};
        for (int i = 0; i <= 6; i++) {
            // Inflated without attaching so the id can be set before addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_quick_match, this, false);
            view.setId(ids[i]);
            addView(view);
        }
    }

    private void initConstraintConfig() {
        // Usable height is the screen minus the status bar, 48dp and 100dp, and minus the
        // navigation bar when present; e.g. 2000 - 60 - 144 - 300 = 1496 px at 3x density.
        int height = UIHelper.getScreenHeight() - UIHelper.getStatusBarHeight(getContext()) - DeviceUtils.dp2px(48) - DeviceUtils.dp2px(100);
        if (UIHelper.hasNavBar(getContext())) {
            height -= UIHelper.getNavigationBarHeight(getContext());
        }
        float h1 = height;

        // Taking h2 = h1 - width/4 gives v > 1 while h2 is positive; e.g. h1 = 1496 and width 1080
        // give h2 = 1226 and v ≈ 1.22, so root's width becomes 0.319 * 1.22 ≈ 39% of the parent.
        float h2 = h1 - UIHelper.getScreenWidth(getContext()) * 0.25f;
        float v = h1 / h2;
        RequestHolder rootHolder = new RequestHolder();
        rootHolder.first = 0.319f * v;
        rootHolder.second = 0.52801f;
        configSparseArray.put(R.id.root, rootHolder);
        RequestHolder rootContentHolder = new RequestHolder();
        rootContentHolder.first = 0.452f * v;
        rootContentHolder.second = 0.92302006f;
        configSparseArray.put(R.id.root_content, rootContentHolder);
        // With a navigation bar, root_layout and root_view get smaller width factors (0.706 and
        // 0.727 instead of 0.776 and 0.797); their biases are the same in both branches.
        if (UIHelper.hasNavBar(getContext())) {
            RequestHolder rootLayoutHolder = new RequestHolder();
            rootLayoutHolder.first = 0.706f * v;
            rootLayoutHolder.second = 0.25137f;
            configSparseArray.put(R.id.root_layout, rootLayoutHolder);
            RequestHolder rootViewHolder = new RequestHolder();
            rootViewHolder.first = 0.727f * v;
            rootViewHolder.second = 0.87248003f;
            configSparseArray.put(R.id.root_view, rootViewHolder);
        } else {
            RequestHolder rootLayoutHolder = new RequestHolder();
            rootLayoutHolder.first = 0.776f * v;
            rootLayoutHolder.second = 0.25137f;
            configSparseArray.put(R.id.root_layout, rootLayoutHolder);
            RequestHolder rootViewHolder = new RequestHolder();
            rootViewHolder.first = 0.797f * v;
            rootViewHolder.second = 0.87248003f;
            configSparseArray.put(R.id.root_view, rootViewHolder);
        }
        RequestHolder roundedHolder = new RequestHolder();
        roundedHolder.first = 0.418f * v;
        roundedHolder.second = 0.074480005f;
        configSparseArray.put(R.id.rounded, roundedHolder);
        RequestHolder rowHolder = new RequestHolder();
        rowHolder.first = 0.042f * v;
        rowHolder.second = 0.21413f;
        configSparseArray.put(R.id.row, rowHolder);
        RequestHolder rowReverseHolder = new RequestHolder();
        rowReverseHolder.first = 0.06f * v;
        rowReverseHolder.second = 0.89376f;
        configSparseArray.put(R.id.row_reverse, rowReverseHolder);
    }

    private void applyConstraintSet() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            RequestHolder holder = configSparseArray.get(view.getId());
            // A child whose id has no holder throws, so the ids in initViews and the keys here
            // have to stay in step.
            if (holder == null) {
                throw new NullPointerException();
            }
            // anchor each side of the child to the same side of the parent (id 0)
            constraintSet.connect(view.getId(), 6, 0, 6, 0);
            constraintSet.connect(view.getId(), 7, 0, 7, 0);
            constraintSet.connect(view.getId(), 3, 0, 3, 0);
            constraintSet.connect(view.getId(), 4, 0, 4, 0);
            // The bias places each tile vertically between the parent's top and bottom; only the
            // width is scaled by v.
            constraintSet.setVerticalBias(view.getId(), holder.second);
            constraintSet.constrainPercentWidth(view.getId(), holder.first);
        }
        constraintSet.applyTo(this);
        setConstraintSet(null);
    }

    public void reset() {

    }

    /**
     * Acts only on AnchorMatchLayout tiles. Clearing the Glide target keeps a pending load from
     * drawing an old avatar on a recycled tile, and any exception from that call is ignored.
     */
    private void resetItem(View view) {
        if (view instanceof AnchorMatchLayout) {
            ImageView imageView = view.findViewById(R.id.iv);
            if (imageView != null) {
                try {
                    Glide.with(imageView).clear(imageView);
                } catch (Exception ignore) {
                }
            }
            AnchorMatchLayout vp = (AnchorMatchLayout) view;
            vp.stopAutoScaleAnim();
            vp.reset();
        }
    }

    public boolean hasDataOnShow() {
        return hasDataOnShow;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback and the timer stops further batches and events after the view
        // leaves the window; the running flag the timer would clear is cleared here, so a later
        // response starts a new batch.
        callBack = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        stopMatchingAnimation();
    }

    private void buffer(VCProto.MatchResponse response) {
        AnchorInfo[] anchorInfo = response.anchorInfo;
        // The anchors are wrapped in a new ArrayList rather than passing the array's fixed-size
        // list view.
        buffer.refill(new ArrayList<>(Arrays.asList(anchorInfo)));
    }

    /**
     * Stores the callback and always asks for the full-reshuffle path.
     */
    public void apply(VCProto.MatchResponse response, MatchCallback callback) {
        this.callBack = callback;
        apply(response, true);
    }

    /**
     * Keeps any earlier callback and prefers the in-place swap once tiles already show data.
     */
    public void apply(VCProto.MatchResponse response) {
        apply(response, false);
    }

    public void apply(VCProto.MatchResponse response, boolean useRow) {
        // A status other than 1 counts as a failure, the same as a missing or empty anchor list;
        // the callback is told and nothing is buffered.
        if (response == null || response.anchorInfo == null || response.anchorInfo.length == 0 || response.status != 1) {
            if (callBack != null) {
                callBack.onMatchFailed();
            }
            reset();
            return;
        }
        // On the first batch no tile has an assignment to keep, so the full path is forced.
        if (!hasDataOnShow) {
            useRow = true;
        }
        buffer(response);
        startMatchingAnimation(useRow);
    }

    private void startMatchingAnimation(boolean useRow) {
        // While a cycle runs, a new response only refills the pool; the pending timer tick picks
        // it up.
        if (isRunning) {
            return;
        }
        List<AnchorInfo> buffers = buffer.take(BUFFER_LOAD_SIZE);
        // With nothing to take, the flag is cleared and no timer is armed, so cycling stops until
        // the next apply.
        if (buffers.isEmpty()) {
            stopMatchingAnimation();
            return;
        }
        isRunning = true;
        if (useRow) {
            List<Integer> integers = hideAndShuffleAll();
            // The delay outlasts the last fade-out; with 7 children it is 7 * 100 + 500 = 1200 ms,
            // matching the last tile's 700 ms start delay plus its 500 ms fade.
            postDelayed(() -> show(integers, buffers), getChildCount() * SHOW_IN_SEQUENCE_DELAY + ALPHA_DURATION);
        } else {
            // The size is read before shuffleAll removes anchors that stay on their tiles, so
            // showInSequence times the next page on the full batch size.
            int size = buffers.size();
            List<Integer> integers = shuffleAll(buffers);
            showInSequence(integers, buffers, size);
        }
    }

    private void bindItem(View target, AnchorInfo anchorInfo) {
        ImageView imageView = target.findViewById(R.id.iv);
        // Reads vcard without a null check; both fill paths skip anchors whose vcard is null. A
        // load that Glide rejects with IllegalArgumentException is skipped, and the nickname is
        // still set.
        if (imageView != null && !TextUtils.isEmpty(anchorInfo.vcard.avatarUrl)) {
            try {
                Glide.with(imageView).load(anchorInfo.vcard.avatarUrl).apply(requestOptions).into(imageView);
            } catch (IllegalArgumentException ignore) {
            }

        }
        TextView textView = target.findViewById(R.id.tv);
        if (textView != null) {
            textView.setText(anchorInfo.vcard.nickName);
        }
    }

    private void show(List<Integer> indexList, List<AnchorInfo> buffers) {
        hasDataOnShow = true;
        // Total fade-in span of the batch; e.g. 7 anchors give 300 * 7 + 500 = 2600, so the next
        // page is due 5600 ms later.
        int d = 300 * buffers.size() + 500;
        for (AnchorInfo anchorInfo : buffers) {
            if (anchorInfo.vcard == null) {
                continue;
            }
            // indexOf returns the first equal element; that position chooses both the shuffled
            // slot and the fade-in stagger.
            int indexInBufferList = buffers.indexOf(anchorInfo);
            if (indexInBufferList < 0 || indexInBufferList >= buffers.size()) {
                continue;
            }
            // indexList holds shuffled child positions, so the nth anchor of the batch lands on
            // the nth shuffled tile.
            int index = indexList.get(indexInBufferList);
            if (index < 0 || index >= getChildCount()) {
                continue;
            }
            View target = getChildAt(index);
            currentMap.put(target.getId(), anchorInfo.jid);
            show(target, indexInBufferList, anchorInfo);
            bindItem(target, anchorInfo);
        }
        showNextPage(d + 3000);
    }

    /**
     * Fades a tile in after 300 * position ms and starts its scale animation once the fade ends.
     * The click listener reads callBack when clicked, so it stays quiet after detach has nulled
     * it.
     */
    private void show(View target, int position, AnchorInfo anchorInfo) {
        target.animate()
                .alpha(1f)
                .setStartDelay(300 * position)
                .setDuration(ALPHA_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        // Removing the listeners from this animator keeps these callbacks from
                        // running again for a later animation of the same tile.
                        animation.removeAllListeners();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animation.removeAllListeners();
                        if (target instanceof AnchorMatchLayout) {
                            AnchorMatchLayout vp = (AnchorMatchLayout) target;
                            vp.startAutoScaleAnim();
                        }
                    }
                }).start();
        target.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onAnchorClick(anchorInfo);
            }
        });
    }

    private void showNextPage(long delay) {
        // Only one next-page timer is pending at a time; an earlier one is cancelled here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // load the next batch once the current one has been on screen for the given delay
        disposable = Observable.just(0)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    // Clearing the flag first keeps startMatchingAnimation from returning early at
                    // its isRunning check.
                    stopMatchingAnimation();
                    startMatchingAnimation(false);
                }, error -> {
                });
    }

    private void showInSequence(List<Integer> indexList, List<AnchorInfo> buffers, int size) {
        hasDataOnShow = true;
        // Covers the stagger, fade-out, fixed fade-in delay and margins; e.g. size 7 gives 700 +
        // 500 + 2100 + 500 = 3800, so the next page is due 6800 ms later.
        int d = 100 * size + 500 + 300 * size + 500;
        iterator:
        for (AnchorInfo anchorInfo : buffers) {
            if (anchorInfo == null || anchorInfo.vcard == null) {
                continue iterator;
            }
            int indexInBufferList = buffers.indexOf(anchorInfo);
            if (indexInBufferList < 0 || indexInBufferList >= buffers.size()) {
                continue iterator;
            }
            int index = indexList.get(indexInBufferList);
            if (index < 0 || index >= getChildCount()) {
                continue iterator;
            }
            View target = getChildAt(index);
            currentMap.put(target.getId(), anchorInfo.jid);
            // Each swapped tile fades out with a stagger of 100 * (batch position + 1) ms; only
            // when that ends is it reset, faded back in and bound.
            target.animate()
                    .alpha(0f)
                    .setStartDelay(SHOW_IN_SEQUENCE_DELAY * (indexInBufferList + 1))
                    .setDuration(ALPHA_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            animation.removeAllListeners();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animation.removeAllListeners();
                            resetItem(target);
                            // Position 1 gives every swapped tile a fixed 300 ms pause after its
                            // fade-out, whatever its batch position.
                            show(target, 1, anchorInfo);
                            bindItem(target, anchorInfo);
                        }
                    }).start();
        }
        showNextPage(d + 3000);
    }

    private List<Integer> hideAndShuffleAll() {
        // Every child is hidden, so none keeps showing its anchor.
        currentMap.clear();
        List<Integer> indexList = new ArrayList<>();
        // Collects every child position 0..n-1 as a slot and fades each tile out with its own
        // stagger.
        for (int i = 0; i < getChildCount(); i++) {
            indexList.add(i);
            View target = getChildAt(i);
            target.animate()
                    .alpha(0f)
                    .setStartDelay(SHOW_IN_SEQUENCE_DELAY * (i + 1))
                    .setDuration(ALPHA_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            animation.removeAllListeners();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animation.removeAllListeners();
                            // The tile is reset only after it is invisible, so its old content
                            // never flashes away while still shown.
                            resetItem(target);
                        }
                    }).start();
        }
        // Shuffling maps the batch order onto random tiles.
        Collections.shuffle(indexList);
        return indexList;
    }

    /**
     * Free slots are children showing no anchor or one absent from the new batch; a child
     * already showing one of the batch keeps it, and that anchor is removed from the caller's
     * list. With at most 7 anchors per batch and 7 children, the anchors left never outnumber the
     * free slots.
     */
    private List<Integer> shuffleAll(List<AnchorInfo> anchorInfoList) {
        List<Integer> indexList = new ArrayList<>();
        List<String> jidList = new ArrayList<>();
        List<String> removeJid = new ArrayList<>();
        for (AnchorInfo anchorInfo : anchorInfoList) {
            jidList.add(anchorInfo.jid);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View target = getChildAt(i);
            int id = target.getId();
            // A tile with no entry in currentMap counts as free. E.g. tiles showing A and B with
            // batch A, C, D: A's tile is kept and A is dropped from the batch, while B's tile and
            // the five empty ones become the six slots for C and D.
            if (currentMap.containsKey(id)) {
                String jid = currentMap.get(id);
                if (!jidList.contains(jid)) {
                    indexList.add(i);
                } else {
                    removeJid.add(jid);
                }
            } else {
                indexList.add(i);
            }
        }
        Iterator<AnchorInfo> iterator = anchorInfoList.iterator();
        while (iterator.hasNext()) {
            AnchorInfo anchorInfo = iterator.next();
            if (removeJid.contains(anchorInfo.jid)) {
                iterator.remove();
            }
        }
        Collections.shuffle(indexList);
        return indexList;
    }

    private void stopMatchingAnimation() {
        // Only clears the flag; running fades and a pending timer are left alone.
        isRunning = false;
    }

    @Override
    public void onPoolEmpty() {
        if (callBack != null) {
            callBack.onPoolEmpty2();
        }
    }

    /**
     * Static entry points to the deferred steps above (the delayed show, the next-page tick and
     * its ignored error) for the app's shared dispatchers.
     */
    public static void updateLists(QuickMatchLayout layout, List<Integer> indexList, List<AnchorInfo> buffers) {
        // Runs the same step as the delayed show posted in startMatchingAnimation.
        layout.show(indexList, buffers);
    }

    /**
     * The tick value is ignored; the body matches the next-page timer's success handler.
     */
    public static void update(QuickMatchLayout layout, Integer tick) {
        layout.stopMatchingAnimation();
        layout.startMatchingAnimation(false);
    }

    public static void handleError(Throwable error) {
    }

    /**
     * Receives a failed or empty match, a tap on a shown anchor's tile, and the pool running
     * empty.
     */
    public interface MatchCallback {
        void onMatchFailed();

        void onAnchorClick(AnchorInfo anchorInfo);

        void onPoolEmpty2();
    }

}

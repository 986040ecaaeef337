/*
 * Shows an auto-advancing, endlessly scrolling banner of three fixed VIP feature pages with a row
 * of dot indicators. init sizes the pager from the screen width and installs the adapter. It also
 * adds a page listener that moves the selected dot and pauses the timer while the user drags.
 * bindData then jumps the pager near the middle of its range, rebuilds the dots and starts a
 * Handler timer. That timer advances one page every DELAY_TIME ms and reposts itself until it is
 * stopped on detach.
 */
package com.live.videochat.module.billing.vip.item;

import app.adapter.BasePagerAdapter;

import app.databinding2.NotVipBinding;
import app.chat.message.model.BaseMessage;
import app.util.DeviceUtils;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.vip.BaseView;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;

public class NotVipView extends BaseView<NotVipBinding, BaseMessage> {


    /**
     * Height-to-width factor applied to the available pager width in init.
     */
    public static final float pic_ratio = 0.693f;
    public BannerPagerAdapter mPagerAdapter;

    /**
     * Number of banner pages; page layouts, the dot row and the selected-dot maths all work modulo
     * this value.
     */
    public static final int COUNT = 3;
    /**
     * Dot views in page order; created in init, so createRadioGroup needs init to have run first.
     */
    public ArrayList<TextView> radioList;


    /**
     * Milliseconds between automatic page advances.
     */
    public long DELAY_TIME = 5000;

    public NotVipView(Context context) {
        super(context);
    }

    /**
     * Rebuilds the dot row from scratch, clearing old dots first so repeated bindData calls don't
     * add duplicates; the first dot starts selected to match the start page.
     */
    private void createRadioGroup() {
        radioList.clear();
        mDataBinding.indicatorContainer.removeAllViews();
        for (int i = 0; i < COUNT; i++) {
            TextView view = new TextView(getContext());
            // Each dot is a 6dp square with 3dp margins on its left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(getContext(), 6), DeviceUtils.dpToPx(getContext(), 6));
            view.setBackgroundResource(R.drawable.vip_indicator_unselected);
            if(i == 0){
                view.setBackgroundResource(R.drawable.vip_indicator_selected);
            }
            params.setMargins(DeviceUtils.dpToPx(getContext(), 3), 0 , DeviceUtils.dpToPx(getContext(), 3), 0);
            view.setLayoutParams(params);
            mDataBinding.indicatorContainer.addView(view);
            radioList.add(view);
        }
    }




    private void setCurrentItem() {
        try{
            // Starts near the middle of the huge page range so the user can swipe either way;
            // Integer.MAX_VALUE / 2 - 3 is 1073741820, which divides by 3, so the first page shown
            // is layout 0 and dot 0.
            mDataBinding.viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - 3);
            mPagerAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Created on the thread that builds the view, so runnable runs on that thread's looper.
     */
    public Handler mHandler = new Handler();
    /**
     * Advances one page and schedules itself again, giving a repeating tick until stopTimer
     * removes it.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.viewPager != null) {
                int item = mDataBinding.viewPager.getCurrentItem() + 1;
                // 跳转到下一个图片
                if(item % COUNT <= COUNT) {
                    mDataBinding.viewPager.setCurrentItem(item);
                    startTimer();
                }
            }
        }
    };

    @Override
    public int getBindLayout() {
        return R.layout.view_not_vip;
    }

    @Override
    public void init() {
        ViewGroup.LayoutParams layoutParams = mDataBinding.viewPager.getLayoutParams();
        // E.g. a 1080px wide screen where 20dp is 60px: (1080 - 120) * 0.693 gives 665 after
        // truncation, and 4dp above and below (12px each) makes the height 689.
        int ratioHeight = (int)((getResources().getDisplayMetrics().widthPixels - DeviceUtils.dpToPx(getContext(), 20) * 2) * pic_ratio);
        layoutParams.height = DeviceUtils.dpToPx(getContext(), 4) * 2 + ratioHeight;
        mDataBinding.viewPager.setLayoutParams(layoutParams);
        radioList = new ArrayList<>();
        UIHelper.setViewPagerScrollSmooth(mDataBinding.viewPager, 600);
        mPagerAdapter = new BannerPagerAdapter();
        mDataBinding.viewPager.setAdapter(mPagerAdapter);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (radioList != null ) {
                    for (int i = 0; i < radioList.size(); i++) {
                        // Maps the virtual position back to a dot, e.g. position 1073741821
                        // selects dot 1.
                        if (position % radioList.size() == i) {
                            radioList.get(i).setBackgroundResource(R.drawable.vip_indicator_selected);
                        } else {
                            radioList.get(i).setBackgroundResource(R.drawable.vip_indicator_unselected);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mHandler == null) {
                    return;
                }
                // A drag cancels the pending advance; once the pager settles the countdown
                // restarts from a full DELAY_TIME.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                   //滑动中停止播放
                    stopTimer();
                }else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    startTimer();
                }
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable so it no longer fires after the view leaves the window.
        stopTimer();
    }

    public void startTimer() {
        if (mHandler != null) {
            // Removing first keeps at most one pending advance however often this is called.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, DELAY_TIME);
        }
    }

    public void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void bindData(BaseMessage data) {
        // mPagerAdapter is set in init, so nothing happens if bindData runs before init.
        if(mPagerAdapter != null){

            setCurrentItem();
            createRadioGroup();
            startTimer();
        }
    }

    public class BannerPagerAdapter extends BasePagerAdapter {

        @Override
        public int getCount() {
            // A huge count makes the pager behave as endless; the real content repeats every COUNT
            // positions.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int layout = 0;
            // Position modulo COUNT picks one of three layouts, e.g. 1073741822 gives 2, the
            // message page.
            int finalPosition = position % COUNT;
            switch (finalPosition){
                case 0:
                    layout = R.layout.view_vip_identificatio;
                    break;
                case 1:
                   layout = R.layout.view_vip_video;
                    break;
                case 2:
                    layout = R.layout.view_vip_message;
                    break;
                default:
                    break;

            }
            // Inflated without a parent and added to the container here; the view itself is
            // returned as the page key, matching isViewFromObject and destroyItem.
            View view = LayoutInflater.from(getContext()).inflate(layout, null, false);
            container.addView(view);
            return view;
        }
    }
}

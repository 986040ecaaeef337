/*
 * Shows work reports as a gallery of index items above a pager of DailyReportFragment pages. init
 * shows loading and requests the reports through ApiHelper; WorkReportCallback then fills
 * workReports, the index adapter, the layout manager and the pager adapter. The two views stay in
 * step: tapping an index item moves the pager and scrolls the gallery, and WorkReportPageListener
 * moves the index selection when the page changes.
 */
package com.live.videochat.module.mine;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.types.WorkReport;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.support.mvvm.utility.TextHelper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.EmptyRecyclerPagerBinding;
import app.databinding.ReportBinding2;

import app.ui.dialog2.adapter.binding.BindingItemBinder;
import adapter.ItemViewHolder;
import app.analytics3.EventTracker;
import com.trello.rxlifecycle2.LifecycleTransformer;
import app.chat.message.MenuClickListener;

public class WorkReportActivity extends VideoChatActivity<EmptyRecyclerPagerBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WorkReportActivity.class));
    }

    // 报表索引
    public WorkReportIndexAdapter indexAdapter;

    // 报表
    public WorkReportPagerAdapter pagerAdapter;

    // 管理器
    public SmoothGalleryLayoutManager layoutManager;

    // 所有报表
    public List<WorkReport> workReports;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_report;
    }

    @Override
    public final void init() {
        EventTracker.trackEvent("event_me_income_show");
        binding.emptyView.setEmptyText(getString(R.string.work_report_empty_tips));
        // Retry is hidden, so after an empty or failed load the screen stays on the empty message.
        binding.emptyView.hideRetry();
        binding.messageText.setOnClickListener(MenuClickListener.FRAGMENT_REPORT);
        getIntent().getStringExtra("jid");
        // Loading stays visible until WorkReportCallback dismisses it on success or failure;
        // bindUntilDestroy scopes the request to this activity's lifetime.
        showLoading();
        LifecycleTransformer scope = bindUntilDestroy();
        WorkReportCallback callback = new WorkReportCallback(this);
        trackCallback(callback);
        ApiHelper.requestWorkReport(scope, callback);
    }

    /**
     * 报表
     */
    public final class WorkReportPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Holds a raw copy of the constructor's list; WorkReportCallback clears and refills it on
         * reloads before calling notifyDataSetChanged.
         */
        public ArrayList reports;

        @Override
        public final CharSequence getPageTitle(int position) {
            WorkReport report = (WorkReport) reports.get(position);
            return TextHelper.formatWorkReportTitleTime(report);
        }

        /**
         * Each page is a new DailyReportFragment that takes its position and WorkReport as
         * arguments. FragmentPagerAdapter calls getItem only when it has no fragment for that
         * position yet.
         */
        @Override
        public final Fragment getItem(int position) {
            WorkReport report = (WorkReport) reports.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putParcelable("workReport", report);
            Fragment fragment = new DailyReportFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final int getCount() {
            return reports.size();
        }

        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            DailyReportFragment report = (DailyReportFragment) object;
        }

        /**
         * Callers pass a List<Object>, and the page methods cast each item back to WorkReport.
         */
        public WorkReportPagerAdapter(FragmentManager fm, List<Object> list) {
            super(fm);
            reports = new ArrayList();
            reports.addAll(list);
        }
    }

    /**
     * index recycler view
     */
    public final class WorkReportIndexItemAdapter extends BindingItemBinder<WorkReport, ReportBinding2> {
        @Override
        public final int getItemLayoutId() {
            return R.layout.work_report_index_item;
        }

        /**
         * Highlights the item whose position the index adapter's selector holds; with defIndex 4
         * selected, only item 4 is set online. The click listener captures the position at bind
         * time.
         */
        @Override
        public final void convert(ItemViewHolder<ReportBinding2> holder, WorkReport workReport) {
            final int position = holder.getAdapterPosition();
            boolean isCheck = indexAdapter.selector.selectedPositions.contains(position);
            holder.binding.setOnline(isCheck);
            super.convert(holder, workReport);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap moves both views: the pager animates to the page, which fires
                    // WorkReportPageListener when the page changes, and the gallery scrolls slowly
                    // to center the item.
                    binding.viewPager.setCurrentItem(position, true);
                    binding.recyclerView.smoothScrollToPosition(position);
                }
            });
        }
    }
}

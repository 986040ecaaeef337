/*
 * Shows the list of users returned by requestPaidUsers, and only for anchor accounts. A refresh
 * cancels pending work and requests the whole list through FirstListConsumer. loadNextPage then
 * cuts that list into pages of at most 20 placeholder rows, and load-more repeats this until the
 * list runs out. For each page a fetch reports items to ResultConsumer, which finds the matching
 * row by jid and replaces it. FirstListConsumer writes users and offset directly, and updateStatus
 * drives the empty view for no network, an empty list and failure.
 */
package app.activeuser;

import app.base.ui.BaseFragment;
import app.databinding2.ListContentBinding;
import app.greet.dialog.GreetSelectDialog;
import app.util.DeviceUtils;
import app.util.TimeFormatter;
import app.chat.model.Statistic;
import app.account.SessionManager;
import app.analytics3.EventTracker;

import io.reactivex.disposables.CompositeDisposable;

import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.User;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.jaltevia.adapter.JalteViaUserItemView;
import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActiveUserFragment extends BaseFragment<ListContentBinding> {

    /**
     * Holds the page item fetches; a refresh clears it so results for an old list stop arriving,
     * and onDestroyView disposes it.
     */
    public CompositeDisposable disposables;

    /**
     * Full list from the last successful list request; pages are cut from it, and
     * FirstListConsumer replaces it on each refresh.
     */
    public List<Statistic> users;

    /**
     * Index of the first user not yet added to the list; 0 makes the next loadNextPage replace the
     * adapter data instead of appending to it.
     */
    public int offset;

    // no status animation on the first call to updateStatus()
    public boolean firstLoad = true;

    // Bumped on refresh and onDestroyView so delayed page appends from an older list are skipped.
    private int pageGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_list2;
    }

    @Override
    public void onDestroyView() {
        // Bumping the generation first makes any page append still waiting in postDelayed return
        // without touching the list.
        pageGeneration++;
        if (this.disposables != null) {
            this.disposables.clear();
        }
        super.onDestroyView();

        if (this.disposables != null) {
            this.disposables.clear();
            this.disposables.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on each visibility change once the binding exists; the greet button shows only
        // while multi-greet info is present and enabled, and a click logs event_groupmsg_click
        // with source active_user before opening the dialog.
        super.setUserVisibleHint(isVisibleToUser);
        if (binding != null && binding.imageView != null) {
            VCProto.MultiGreetInfo gi = SessionManager.getMultiGreetInfo();
            binding.imageView.setVisibility(gi != null && gi.enable ? View.VISIBLE : View.GONE);
            binding.imageView.setOnClickListener(v -> {
                Map<String, String> map = EventTracker.createEventParams();
                map.put("source", "active_user");
                EventTracker.sendEvent("event_groupmsg_click", map);
                new GreetSelectDialog().show(getChildFragmentManager(), "GreetSelectDialog");
            });
        }
    }

    @Override
    public void lazyInit() {
        UIHelper.fixStatusBar(binding.hintText);

        // Non-anchor users get only the status bar adjustment; the tip, list state, disposables
        // and super.lazyInit are all skipped.
        if (!SessionManager.isCurrentUserAnchor()) {
            return;
        }

        binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.active_user_tip_bg_color));
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintText.setText(R.string.online_paid_user);
        binding.layout.setVisibility(View.VISIBLE);
        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText(R.string.online_user_hint);

        // Starts with an empty list at offset 0, so the first loadNextPage call is treated as a
        // first page.
        users = new ArrayList<>();
        offset = 0;

        disposables = new CompositeDisposable();

        super.lazyInit();

        binding.list.setEmptyImage(0);
        // Tapping the empty view retries by asking the list to refresh.
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActiveUserFragment.this.binding != null) {
                    if (binding.list != null) {
                        binding.list.onRefresh();
                    }
                }
            }
        });
        if (SessionManager.isWorkInfoEditable()) {
            UIHelper.addPaddingBottom4List(binding.list.getRecyclerView());
        }
    }

    @Override
    public void onLazyInit() {
        OneLoadingLayout.OnLoadMoreListener loadMoreListener = new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, load more is turned off and the no-network status is shown instead
                // of cutting another page.
                if (!DeviceUtils.isNetworkConnected(App.instance)) {
                    binding.list.setLoadMoreEnabled(false);
                    updateStatus(0);
                    return;
                }
                loadNextPage();
            }
        };
        SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the disposables and bumping the generation drop the fetches and delayed
                // appends for the previous list before a new one is requested.
                disposables.clear();
                pageGeneration++;
                if (!DeviceUtils.isNetworkConnected(App.instance)) {
                    updateStatus(0);
                } else {
                    // The consumer is added to callbacks only when that collection exists; the
                    // request is sent either way.
                    FirstListConsumer consumer = new FirstListConsumer(ActiveUserFragment.this);
                    if (callbacks != null) {
                        callbacks.add(consumer);
                    }
                    ApiHelper.requestPaidUsers(lifecycleBinder(), consumer);
                }
            }
        };
        ViewTypeFactory factory = new ViewTypeFactory() {
            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new BaseViewHolder(new JalteViaUserItemView(getContext(), "active_user")) {
                    @Override
                    public void bind(int i, Object o) {
                        // Every row is an ActiveUserItem; a row still holding a placeholder has no
                        // User, so its card gets only the jid and statistic fields.
                        ActiveUserItem statistic = (ActiveUserItem) o;
                        ((JalteViaUserItemView) itemView).bindData(toUserVCard(ActiveUserFragment.this, statistic));

                        String timeStr = TimeFormatter.formatTimeAgo(statistic.info.timestamp);
                        ((JalteViaUserItemView) itemView).setTimeString(timeStr);
                    }
                };
            }

            @Override
            public boolean matches(int i, Object data) {
                // Accepts any item, so this one holder type serves every row.
                return true;
            }
        };
        binding.list.init(refreshListener, loadMoreListener, null, factory);
    }

    /**
     * Copies the profile fields only when a User is attached; the jid and the statistic's enabled,
     * timestamp and count become jid, isVip, recharge time and recharged gems.
     */
    public static VCProto.UserVCard toUserVCard(ActiveUserFragment f, ActiveUserItem i) {
        VCProto.UserVCard uc = new VCProto.UserVCard();
        User user = i.user;
        if (user != null) {
            uc.avatarUrl = user.getAvatarURL();
            uc.nickName = user.getName();
            uc.countryCode = user.getCountryCode();
        }
        uc.jid = i.jid;
        uc.isVip = i.info.enabled;
        uc.latelyRechargeTime = i.info.timestamp;
        uc.latelyRechargedGems = i.info.count;
        return uc;
    }

    /**
     * These static accessors let the consumer classes reach the binding and the adapter's item
     * list.
     */
    public static ViewDataBinding getBinding(ActiveUserFragment f) {
        return f.binding;
    }

    /**
     * @param status 0 when there is no network, 1 when the list is empty, 2 when loading failed
     */
    public final void updateStatus(int status) {
        // Both indicators stop whatever the status is, so neither the refresh nor the load-more
        // spinner stays on.
        binding.list.stopRefreshing();
        binding.list.stopLoadingMore();

        boolean listNotEmpty = false;
        // For status 1 the list counts as empty without checking the adapter; for 0 or 2, whether
        // the adapter already has rows is passed to showStatus.
        if (status != 1) {
            List items = binding.list.getAdapter().items;
            listNotEmpty = items != null && !items.isEmpty();
        }
        // There is no animation on the first call or while the fragment is not resumed.
        boolean animateIn = (firstLoad || !isResumed()) ? false : true;
        binding.emptyView.showStatus(status, listNotEmpty, animateIn, false);

        firstLoad = false;
    }

    /**
     * Cuts up to 20 users from offset into placeholder items keyed by the statistic's name, with
     * no User attached. For example, with 45 users the calls take 20, 20, then 5, leaving offset
     * at 20, 40 and 45; load more stays on after the first two and turns off after the third, once
     * total minus offset is 0.
     */
    public final void loadNextPage() {
        final int total = users.size();
        final boolean firstPage = offset == 0;
        final int size = Math.min(total - offset, 20);
        final List<Statistic> pageUsers = users.subList(offset, offset + size);
        final List<ActiveUserItem> pageItems = new ArrayList<>();
        for (int p = 0; p < pageUsers.size(); p++) {
            pageItems.add(new ActiveUserItem(pageUsers.get(p).name, pageUsers.get(p), null));
        }
        offset += size;
        binding.list.setLoadMoreEnabled((total - offset) > 0);

        // The first page replaces the adapter data at once and then starts its item fetch.
        if (firstPage) {
            binding.list.setData(pageItems);

            {
                ResultConsumer consumer = new ResultConsumer(this);
                if (callbacks != null) {
                    callbacks.add(consumer);
                }
                this.disposables.add(ApiHelper.fetchActiveUserOneByOne(pageUsers, consumer));
            }
        } else {
            // Later pages are appended after 500 ms; the captured generation lets the task skip
            // itself if a refresh or onDestroyView happened in the meantime.
            final int generation = pageGeneration;
            binding.list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (generation != pageGeneration) {
                        return;
                    }
                    binding.list.addData(pageItems);

                    {
                        // The fetch starts only after the rows exist, so the jid lookup behind
                        // ResultConsumer can find them.
                        ResultConsumer consumer = new ResultConsumer(ActiveUserFragment.this);
                        if (callbacks != null) {
                            callbacks.add(consumer);
                        }
                        disposables.add(ApiHelper.fetchActiveUserOneByOne(pageUsers, consumer));
                    }
                }
            }, 500L);
        }
    }

    public static List getAdapterItems(ActiveUserFragment f) {
        return f.binding.list.getAdapter().items;
    }
}

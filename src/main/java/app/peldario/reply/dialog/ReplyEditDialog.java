/*
 * Presents the stored reply list in a dialog where tapping a row asks the server to delete it. The
 * list comes from AppContext.loadReplyListInfo when the dialog object is created. It is copied
 * into a MultiTypeAdapter whose ReplyEditAdapter rows call back into onItemClick, and it is
 * written back with AppContext.saveReplyListInfo after each confirmed delete. Delete requests run
 * on the io scheduler and report on the main thread, and their subscriptions share one
 * CompositeDisposable. dismiss swallows IllegalStateException, and show falls back to a state-loss
 * commit, so the dialog can open or close after state is saved.
 */
package app.peldario.reply.dialog;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.DialogFragment;
import app.common.chat.util.AppContext;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.ui.dialog2.DividerDecoration;
import com.live.videochat.ui.widgets.ProgressDialog;
import app.util.DeviceUtils;

import app.databinding2.ReplyBinding;
import app.discovery.callback.ItemClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved peldario replies. Tapping an item deletes it on the server; only on success is
 * it removed from the list and from the saved copy.
 */
public class ReplyEditDialog extends DialogFragment implements View.OnClickListener, ItemClickListener {
    public ReplyBinding binding;
    public ProgressDialog loadingDialog;
    /**
     * Loaded once per dialog instance. The adapter and this saved copy are brought back in step
     * only on the success path of onItemClick.
     */
    public ReplyListInfo replyData = AppContext.loadReplyListInfo();
    public MultiTypeAdapter replyAdapter = new MultiTypeAdapter(new ArrayList<>());

    /**
     * Delete requests are added here, cleared when the view is destroyed and disposed in dismiss().
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // clear cancels requests still in flight when the view goes away, so no callback touches a
        // destroyed binding. It leaves the container usable if the view is recreated.
        if (disposables != null) disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {

        }
        // After dispose, any later add to the container is disposed immediately, so no delete can
        // start once the dialog is dismissed.
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive after the view is gone are ignored. Only the complete button is
        // handled, and it closes the dialog.
        if (binding == null) return;
        switch (v.getId()) {
        case R.id.btn_complete:
            dismiss();
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ReplyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_reply_dialog, container, false);
        binding.setClickListener(this);

        replyAdapter.register(ReplyItem.class, new ReplyEditAdapter(this));
        binding.recyclerView.setAdapter(replyAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Drawable divider = getContext().getResources().getDrawable(R.drawable.bg_reply_divider);
        DividerDecoration dividerDecoration = new DividerDecoration(divider, true, false);
        dividerDecoration.inset = DeviceUtils.getDimenPixelSize(38);
        binding.recyclerView.addItemDecoration(dividerDecoration);

        // objects is kept only for the height calculation below. The adapter's items are replaced
        // by a second copy a few lines down, so later removals do not change objects.
        List<Object> objects = new ArrayList<>(replyData.replyList);
        replyAdapter.items = objects;
        new ItemTouchHelper(new ReplyDialogListener(this));
        MultiTypeAdapter adapter = replyAdapter;
        if (adapter != null) {
            adapter.items = new ArrayList<>(replyData.replyList);
            replyAdapter.notifyDataSetChanged();
        }
        // Runs once, after the root is attached, using the count at creation, so the height does
        // not shrink as replies are deleted. The height allows one slot more than the number of
        // replies at 44 each, capped at 374, then converted by DeviceUtils.getDimenPixelSize. For
        // example, 3 replies give 4 × 44 = 176, and 10 replies give 484, which is capped at 374.
        binding.getRoot().post(() -> {
            int itemHeight = 44;
            int maxHeight = 374;
            int count = objects.size() + 1;
            int dimenPixelSize = DeviceUtils.getDimenPixelSize(Math.min(maxHeight, itemHeight * count));
            ViewGroup.LayoutParams layoutParams = binding.linearLayout.getLayoutParams();
            layoutParams.height = dimenPixelSize;
            binding.linearLayout.setLayoutParams(layoutParams);
        });
        return binding.getRoot();
    }

    @Override
    public void onItemClick(Object dataBean) {
        if (dataBean instanceof ReplyItem) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(getActivity());
            }
            loadingDialog.show(false);
            io.reactivex.Observable observable = ApiProvider.requestDeletePeldaRio(((ReplyItem) dataBean).replyId);
            if (observable == null) {
                throw null;
            }
            // Callbacks run on the main thread, so the adapter and binding changes below happen on
            // the UI thread. The subscription is kept so that clear or dispose can cancel it.
            disposables.add(observable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<VCProto.NormalResponse>() {
                        @Override
                        public void accept(VCProto.NormalResponse response) throws Exception {
                            if (loadingDialog != null) {
                                loadingDialog.dismissLoading();
                            }
                            // Only status 1 counts as success. Any other status, or a null
                            // response, leaves the list unchanged and shows the failure toast.
                            if (response != null && response.status == 1) {
                                ReplyItem dialogData = (ReplyItem) dataBean;
                                // If the view was destroyed, binding is null and the delete is
                                // neither shown nor saved locally.
                                if (binding != null && replyAdapter != null && replyAdapter.items != null) {
                                    List<Object> dialogDatas = replyAdapter.items;
                                    // indexOf uses equals, which ReplyItem does not override, so
                                    // it finds the exact object that was tapped. A result of -1
                                    // means the item is no longer listed and leads to the failure
                                    // toast.
                                    int index = dialogDatas.indexOf(dialogData);
                                    if (index >= 0 && index < replyAdapter.items.size()) {
                                        replyAdapter.items.remove(index);
                                        replyAdapter.notifyItemRemoved(index);
                                        if (replyAdapter != null) {
                                            // The saved list is rebuilt from the adapter rather
                                            // than edited in place, keeping only ReplyItem
                                            // entries. It is then persisted so the next dialog
                                            // loads without the deleted reply.
                                            replyData.replyList.clear();
                                            for (Object d : replyAdapter.items) {
                                                if (d instanceof ReplyItem) {
                                                    replyData.replyList.add((ReplyItem) d);
                                                }
                                            }
                                            AppContext.saveReplyListInfo(replyData);
                                        }
                                        Toast.makeText(App.instance, getResources().getText(R.string.delete_reply_success), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(App.instance, getResources().getText(R.string.delete_reply_failed), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(App.instance, getResources().getText(R.string.delete_reply_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error from the request ends like a rejected delete: the loader
                            // is hidden, the failure toast shows and the list is untouched.
                            if (loadingDialog != null) {
                                loadingDialog.dismissLoading();
                            }
                            Toast.makeText(App.instance, getResources().getText(R.string.delete_reply_failed), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // When the normal show fails with IllegalStateException and the fragment is not yet
            // added, it is added with commitAllowingStateLoss instead. A null manager raises
            // NullPointerException.
            if (!isAdded()) {
                if (manager == null) {
                    throw null;
                }
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}

/*
 * A bottom sheet listing the saved quick replies for editing. The list is read once from
 * ReplyRepository when the dialog object is built. An ItemAdapter shows it, rendering QuickReply
 * rows with EditReplyAdapter, which gets this dialog as its ReplyListener. onItemClick sends a
 * delete request for a reply, routing success to DeleteConsumer and errors to CallbackDispatcher
 * on the main thread. The complete button closes the sheet; subscriptions are cleared when the
 * view is destroyed and disposed on dismiss.
 */
package app.peldario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.ui.widgets.DividerItemDecoration2;
import com.live.videochat.ui.widgets.ProgressDialog;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.databinding.ListClickBinding;

import listeners.ReplyListener;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;


import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import actions.DeleteConsumer;

import actions.ItemsRunnable;

import adapter.ItemAdapter;

public class EditReplyDialog extends BottomSheetDialogFragment implements View.OnClickListener, ReplyListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Loaded at construction, so replies saved after this dialog is created do not appear until a
     * new instance is made.
     */
    public QuickReplyData quickReplyData = ReplyRepository.loadQuickReplies();
    public ItemAdapter adapter = new ItemAdapter(new ArrayList());
    public ListClickBinding binding;
    public ProgressDialog progressDialog;
    /**
     * onDestroyView only clears it, so it can still take requests if the view is created again;
     * dismiss disposes it for good.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public EditReplyDialog() {
    }

    @Override
    public final void onDestroyView() {
        if (this.disposables != null) {
            this.disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public final void dismiss() {
        // IllegalStateException from dismissing after state is saved is ignored, and disposal
        // still runs afterwards.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            ;
        }

        if (this.disposables != null) {
            this.disposables.dispose();
        }

    }

    @Override
    public void onClick(View view) {
        if (this.binding != null) {
            if (view.getId() == R.id.btn_complete) {
                this.dismiss();
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        this.binding = (ListClickBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_reply_dialog, parent, false);
        this.binding.setClickListener(this);
        // Registering by class lets the adapter choose EditReplyAdapter for each QuickReply
        // element.
        this.adapter.register(QuickReply.class, new EditReplyAdapter(this));
        this.binding.list.setAdapter(this.adapter);
        RecyclerView recyclerView = this.binding.list;
        this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        Drawable divider = this.getContext().getResources().getDrawable(R.drawable.bg_reply_divider);
        DividerItemDecoration2 decoration = new DividerItemDecoration2(divider, true, false);
        // offset is set in pixels, converted from 38dp.
        decoration.offset = DeviceUtils.dpToPxApp(38);
        this.binding.list.addItemDecoration(decoration);
        // Each assignment of items copies replyList, so changes to the adapter's list leave
        // quickReplyData unchanged.
        ArrayList replies = new ArrayList(this.quickReplyData.replyList);
        this.adapter.items = replies;
        new ItemTouchHelper(new ReplyTouchCallback(this));
        if (this.adapter != null) {
            this.adapter.items = new ArrayList(this.quickReplyData.replyList);
            this.adapter.notifyDataSetChanged();
        }

        // ItemsRunnable gets the first copy, replies, and runs later on the main thread rather
        // than during onCreateView.
        this.binding.getRoot().post(new ItemsRunnable(this, replies, 5));
        return this.binding.getRoot();
    }

    @Override
    public final void onItemClick(Object item) {
        // Items that are not QuickReply are ignored.
        if (item instanceof QuickReply) {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this.getActivity());
            }

            // The progress dialog is created once and shown for each delete.
            this.progressDialog.show(false);
            Observable request = ApiProvider.requestDeletePeldaRio(((QuickReply) item).id);
            Objects.requireNonNull(request);
            // The delete runs on an IO thread; DeleteConsumer gets the success along with the
            // item, and CallbackDispatcher gets the error, both on the main thread.
            this.disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteConsumer(this, item, 5),
                    new CallbackDispatcher(this, 12), Functions.EMPTY_ACTION));
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // If show fails with IllegalStateException and the fragment is not yet added, it is
            // added through a transaction committed with commitAllowingStateLoss.
            if (!this.isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }

        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
}

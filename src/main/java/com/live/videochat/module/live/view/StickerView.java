/*
 * Shows a horizontal list of sticker materials next to a graduated beauty selector, and redraws
 * single rows as their downloads move on. The first reload builds the adapter, adds spacing, and
 * registers downloadListenerAdapter with PropLoader. Each bound row reports its url and position
 * into urlPositions. Download callbacks for urls in that map become messages on uiHandler, which
 * turns the url back into a position and refreshes that row. Errors also show a toast. uiHandler
 * is created in initView, and the download callbacks post to it. destroy clears the map and
 * unregisters the listener.
 */
package com.live.videochat.module.live.view;

import app.config.AppConfig;
import app.databinding2.BeautyStickerBaseBinding;
import app.material.download.MaterialTask;
import app.material.download.PropKeyedEvent;
import app.material.download.PropListener;
import app.material.download.PropLoader;
import app.ui.binder.StickerItemBinder;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.BindViewChangeListener;
import app.util.DeviceUtils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto.Material;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.BeautyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerView
        extends AbsWidgetView<Material, BeautyStickerBaseBinding>
        implements View.OnClickListener, BeautyView.GraduatedChangedListener, Handler.Callback, BindViewChangeListener
{
    /**
     * Stays null until the first reload; its null state is the signal for the one-time setup
     * there.
     */
    public MultiTypeAdapter adapter;
    public Handler uiHandler;
    public BeautyView.GraduatedChangedListener graduatedChangedListener;
    /**
     * Download url to adapter position, written each time a row binds, so the latest binding of a
     * url wins. Only urls in this map produce UI messages.
     */
    public Map<String, Integer> urlPositions = new HashMap<>();

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_stickers;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // hide controller
        binding.touchView.setOnClickListener(this);
        binding.stickerView.setGraduatedChangedListener(this);
        // Restores the persisted selector index from the "selected_beauty_index" preference.
        int cameraIndex = AppConfig.getInstance().getIntPref("selected_beauty_index");
        binding.stickerView.setSelectedGraduatedIndex(cameraIndex);
        // Bound to the main looper with this view as callback, so handleMessage runs on the UI
        // thread whichever thread sends the message.
        uiHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void onClick(View v) {
        switch ((v.getId())) {
            // A tap on the touch overlay closes the panel.
            case R.id.v_touch:
                hideView();
                break;

        }
    }

    /**
     * Receives the index changes forwarded by graduatedIndexChanged; when it is null they are
     * dropped.
     */
    public void setGraduatedChangedListener(BeautyView.GraduatedChangedListener graduatedChangedListener) {
        this.graduatedChangedListener = graduatedChangedListener;
    }

    public void reload(List<Material> materials) {
        // This runs only while the adapter is null. Registration and item decoration therefore
        // happen once, and later reloads do not stack spacing or duplicate callbacks.
        if (adapter == null) {
            PropLoader.getInstance().register(downloadListenerAdapter);

            adapter = new MultiTypeAdapter();
            adapter.register(Material.class, new StickerItemBinder(defaultClickListener, this));
            // add decoration
            final int spacing = DeviceUtils.dpToPx(App.instance, 10);
            final int topBottomSpacing = DeviceUtils.dpToPx(App.instance, 16);
            binding.recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, topBottomSpacing));
            binding.recyclerView.setAdapter(adapter);
        }
        // the adapter gets its own copy of the list
        adapter.setItems(new ArrayList<>(materials));
    }

    public void destroy() {
        urlPositions.clear();
        PropLoader.getInstance().unregister(downloadListenerAdapter);
    }

    @Override
    public void graduatedIndexChanged(int index) {
        if (graduatedChangedListener != null) {
            graduatedChangedListener.graduatedIndexChanged(index);
        }
    }

    /**
     * Forwards the tapped material to the inherited clickListener if one is set, then redraws
     * every row in either case.
     */
    public OnItemClickListener<Material> defaultClickListener = new OnItemClickListener<Material>() {
        @Override
        public void onItemClick(Material material) {
            if (clickListener != null) {
                clickListener.onItemClick(material);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            // 1049 is posted on progress and 1050 on completion; both only refresh the row. Any
            // other what value is reported as not handled.
            case 1049:
            case 1050:
                notifyItemChanged(msg);
                result = true;
                break;
            case 1051:
                notifyItemChanged(msg);
                ImageBindingAdapter.makeCenterToast(App.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                result = true;
                break;
        }
        return result;
    }

    private void notifyItemChanged(Message msg) {
        // msg.obj is the url that downloadListenerAdapter attached to the message.
        Integer position = urlPositions.get(msg.obj);
        // the positions may have been cleared by destroy() while messages were pending
        if (position == null) {
            return;
        }
        // Skips positions outside the current list, such as position 7 after a reload down to 5
        // items.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }

    // Posts download events of displayed items to the UI thread
    public PropListener downloadListenerAdapter = new PropListener() {
        @Override
        public void onComplete(MaterialTask task) {
            // The task's url is read through a PropKeyedEvent cast. Events for urls never bound in
            // this list are dropped here, before any message is sent.
            if (StickerView.this.urlPositions.containsKey(((PropKeyedEvent)task).url)) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1050, ((PropKeyedEvent)task).url));
            }
        }

        @Override
        public void onProgress(MaterialTask task, int read, int count) {
            if (StickerView.this.urlPositions.containsKey(((PropKeyedEvent)task).url)) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1049, ((PropKeyedEvent)task).url));
            }
        }

        @Override
        public void onError(MaterialTask task, Throwable throwable) {
            if (StickerView.this.urlPositions.containsKey(((PropKeyedEvent)task).url)) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1051, ((PropKeyedEvent)task).url));
            }
        }
    };

    @Override
    public void onBindViewChangeListener(String url, int position) {
        // Reached through the BindViewChangeListener given to StickerItemBinder, which records
        // where each url is shown.
        urlPositions.put(url, position);
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int horizontalSpacing;
        public int verticalSpacing;

        public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            // The position-based overload is called first, then all four sides are overwritten.
            // With 10dp spacing, two neighbouring items end up 20dp apart, because each adds 10dp
            // on its own side.
            getItemOffsets(outRect, position, parent);
            outRect.left = outRect.right = horizontalSpacing;
            outRect.top = outRect.bottom = verticalSpacing;
        }
    }
}

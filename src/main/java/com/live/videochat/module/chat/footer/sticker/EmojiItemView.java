/*
 * Shows one page of stickers as a four-column grid inside a FrameLayout. Construction builds the
 * grid, gives it a spacing decoration and attaches a StickerAdapter. After that, bindData passes a
 * list of MaterialItem to the adapter. Each bound cell takes its height from the RecyclerView's
 * current height so that two rows fill it, then loads its thumbnail. A tap on a cell takes the
 * item at the holder's layout position in the adapter's list and passes it to the listener given
 * to the constructor.
 */
package com.live.videochat.module.chat.footer.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.GridSpacingDecoration;
import app.ui.dialog2.OnItemClickListener;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.List;

import app.databinding.IconBinding;
import app.databinding.RecyclerBinding;
import app.material.model.MaterialItem;
import app.ui.base.BaseListAdapter;
import app.ui.base.ViewHolder;

public class EmojiItemView extends FrameLayout {

  public final class StickerImageHolder extends ViewHolder {

    public IconBinding itemBinding;

    public StickerImageHolder(IconBinding iconBinding) {
      super(iconBinding.itemRoot);
      itemBinding = iconBinding;
      iconBinding.itemRoot.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onStickerClickListener != null) {
            // The position is read when the tap happens, so the item it reports matches what is on
            // screen now. A null listener turns taps into no-ops.
            onStickerClickListener.onItemClick((MaterialItem) mItemAdapter.items
                .get(getLayoutPosition()));
          }
        }
      });
    }
  }

  public final class StickerAdapter extends BaseListAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      StickerImageHolder holder = (StickerImageHolder) viewHolder;
      MaterialItem item = (MaterialItem) items.get(i);
      View view = holder.itemBinding.itemRoot;

      //Calculate View Height
      int height = binding.recyclerView.getHeight();
      // Before the RecyclerView has been laid out its height is 0, so the cell keeps the height
      // from its own layout.
      if (height > 0) {
        //Row height: two rows sharing three spacings
        height = (height - (DeviceUtils.dpToPx(App.instance, 8) * 3)) / 2;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
      }
      UIHelper.loadUrlOrPathImage(holder.itemBinding.iconView,
          item.material.thumbUrl,item.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The parent is passed only for layout parameters; the RecyclerView attaches the view
      // itself.
      return new StickerImageHolder(DataBindingUtil.inflate(mLayoutInflate,R.layout.item_sticker_image, parent, false));
    }
  }


  private StickerAdapter mItemAdapter;
  private OnItemClickListener<MaterialItem> onStickerClickListener;
  private LayoutInflater mLayoutInflate;
  private RecyclerBinding  binding;

  public EmojiItemView(Context context, OnItemClickListener<MaterialItem> itemClickListener2) {
    super(context);
    init(itemClickListener2);
  }

  private void init(OnItemClickListener<MaterialItem> itemClickListener2) {
    this.onStickerClickListener = itemClickListener2;
    mLayoutInflate = LayoutInflater.from(getContext());
    // The binding is inflated with no parent. Only its recyclerView is then added to this view,
    // filling it.
    binding = DataBindingUtil.inflate(mLayoutInflate, R.layout.item_gift, null,false);
    addView(binding.recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // With four columns, the spans here must match the 4 passed to GridSpacingDecoration.
    binding.recyclerView.setLayoutManager(
        new GridLayoutManager(getContext(), 4));
    binding.recyclerView
        .addItemDecoration(
            new GridSpacingDecoration(4, DeviceUtils.dpToPx(
                App.instance, 10), DeviceUtils.dpToPx(
                App.instance, 8),
            true));
    mItemAdapter = new StickerAdapter();
    binding.recyclerView.setAdapter(mItemAdapter);
  }

  /**
   * The list goes straight to the adapter, which the click handler also reads by position.
   */
  public void bindData(List<MaterialItem> data) {
    mItemAdapter.setItems(data);
  }
}

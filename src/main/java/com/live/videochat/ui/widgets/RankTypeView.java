/*
 * Wraps an inflated TabLayout whose tabs carry a custom label view. setTabCustomView() gives a tab
 * the item_rank_type layout and a name, and a listener installed at construction restyles that
 * label between selected and unselected text appearances whenever the selection changes. The
 * listener leaves tabs without a custom view untouched.
 */
package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;

import app.databinding2.TabBaseBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class RankTypeView extends FrameLayout {
    public TabBaseBinding mBinding;
    /**
     * addTab() only appends to this list and does not add the tab to mBinding.tabLayout.
     */
    public List<TabLayout.Tab> mTabs = new ArrayList<>();

    public RankTypeView(@NonNull Context context) {
        super(context);
        init();
    }

    public RankTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mBinding = (TabBaseBinding) BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.layout_rank_type, this, true);
        setTabChangedListener();
    }

    public void addTab(TabLayout.Tab tab){
        mTabs.add(tab);
    }

    public TabLayout getTabLayout(){
        return mBinding.tabLayout;
    }

    private void setTabChangedListener(){
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvType = view.findViewById(R.id.tv_type);
                    tvType.setTextAppearance(getContext(), R.style.TextAppearance_12sp_TabSelect_white_medium);
                    // On every change the label is rewritten from tab.getText(), not from the name
                    // given to setTabCustomView(), so the tab's own text needs to hold the same
                    // name.
                    tvType.setText(tab.getText());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvType = view.findViewById(R.id.tv_type);
                    tvType.setTextAppearance(getContext(), R.style.TextAppearance_12sp_white60);
                    tvType.setText(tab.getText());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void selectTab(TabLayout.Tab tab){
        // Requires a custom view set by setTabCustomView(), because getCustomView() is null
        // otherwise. It only marks the label as selected and does not select the tab in the
        // TabLayout.
        tab.getCustomView().findViewById(R.id.tv_type).setSelected(true);
    }

    public void setTabCustomView(TabLayout.Tab tab,String name){
        tab.setCustomView(R.layout.item_rank_type);
        TextView tvType = tab.getCustomView().findViewById(R.id.tv_type);
        tvType.setText(name);
    }
}

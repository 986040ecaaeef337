/*
 * Shows up to three chosen city names in three fixed text slots, and a tap on a slot removes that
 * city. addCity appends a name to the backing list, and refresh redraws the slots from that list,
 * so slot i shows list entry i. A tap removes the entry at its slot's index and redraws, which
 * moves each later name one slot left.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ViewCityGroupBinding;

public class CityGroupView extends FrameLayout {
    private List<String> mCities;
    private TextView[] mTvList;


    public CityGroupView(@NonNull Context context) {
        this(context,null);
    }

    public CityGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewCityGroupBinding binding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_city_group,this,true);
        // Slot order here fixes which list index each slot's click removes, and the limit of three
        // in addCity matches these three slots.
        mTvList=new TextView[]{binding.tvCity1,binding.tvCity2,binding.tvCity3};
        mCities=new ArrayList<>();
        for (int i=0;i<mTvList.length;i++){
            // The index is copied into a final local so each listener keeps its own. Because the
            // argument is an int, remove drops the entry by position, not by value.
            final int position=i;
            mTvList[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCities.remove(position);
                    refresh();
                }
            });
        }
    }

    private void refresh(){
        for(TextView tv:mTvList){
            // All slots are hidden first so that a slot freed by a removal does not go on showing
            // its old name.
            tv.setVisibility(View.INVISIBLE);
        }
        for (int i=0;i<mCities.size();i++){
            String s=mCities.get(i);
            mTvList[i].setText(s);
            mTvList[i].setVisibility(View.VISIBLE);
        }
    }

    private void setCities(List<String> cities) {
        mCities = cities;
        refresh();
    }




    public void addCity(String cityName) {
        if (TextUtils.isEmpty(cityName) || mCities.contains(cityName))
            return;
        // At three the list is full, matching the slot count, so the name is refused with a toast
        // instead of being added.
        if (mCities.size()==3){
            Toast.makeText(getContext(), R.string.reach_city_limit, Toast.LENGTH_SHORT).show();
            return;
        }

        mCities.add(cityName);
        refresh();
    }

    public List<String> getCities() {
        return mCities;
    }
}

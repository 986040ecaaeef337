/*
 * Presents three tappable rows as a single-choice group, keeps their radio buttons in step through
 * check(), and reports taps to the listener given to init(). Choosing index 1 also reveals a city
 * editor, whose clicks go to init()'s city listener, and setCities() decides whether it shows the
 * joined names or an add-city prompt. The constructor selects index 0 without notifying any
 * listener.
 */
package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;

import app.databinding2.ProfileRadioGroupBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileRadioGroup extends FrameLayout {

    /**
     * Parallel arrays: rbs[i] is the button inside row items[i], and that shared index is what
     * check() takes and the listener receives.
     */
    public RadioButton[] rbs;
    public LinearLayout[] items;

    public RadioGroup.OnCheckedChangeListener mCheckedChangeListener;

    public ProfileRadioGroupBinding mBinding;

    public List<String> cities;

    public ProfileRadioGroup(Context context) {
        this(context, null);
    }

    public ProfileRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = (ProfileRadioGroupBinding) BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.radio_group_profile, this, true);

        rbs = new RadioButton[] {(RadioButton) mBinding.radioButton1, (RadioButton) mBinding.radioButton2, (RadioButton) mBinding.radioButton3};
        items = new LinearLayout[] {(LinearLayout) mBinding.item1, (LinearLayout) mBinding.item2, (LinearLayout) mBinding.item3};

        cities = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            final int finalIndex = i;
            items[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    check(finalIndex);
                    if (mCheckedChangeListener != null) {
                        // The group argument is always null here and the row index is passed as
                        // the checked id, so a listener must rely on the second argument only.
                        mCheckedChangeListener.onCheckedChanged(null, finalIndex);
                    }
                }
            });
        }

        check(0);
    }

    public void check(int index) {
        // Set before the range check, so an out-of-range index such as -1 still hides the city
        // editor while leaving the buttons unchanged.
        mBinding.editCityView.setVisibility(index == 1 ? VISIBLE : GONE);

        if (index < 0 || index >= rbs.length) {
            return;
        }

        for (RadioButton rb : rbs) {
            rb.setChecked(false);
        }

        rbs[index].setChecked(true);
    }

    public int getCheckIndex() {
        for (int i = 0; i < rbs.length; i++) {
            if (rbs[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public List<String> getCities() {
        return cities;
    }

    public void init(OnClickListener cityListener, RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        mCheckedChangeListener = checkedChangeListener;
        mBinding.editCityView.setOnClickListener(cityListener);
    }

    public void setCities(List<String> cities) {
        // A null list is treated as empty, so getCities() does not return null after this call.
        if (cities == null) {
            cities = new ArrayList<>();
        }
        this.cities = cities;
        if (cities.isEmpty()) {
            mBinding.cityText.setText(R.string.add_city);
            mBinding.cityText.setVisibility(GONE);
            mBinding.addCityView.setVisibility(VISIBLE);
        } else {
            mBinding.cityText.setVisibility(VISIBLE);
            mBinding.addCityView.setVisibility(GONE);
            String mergeCity = "";
            for (String city : cities) {
                mergeCity = mergeCity + city + ",";
            }
            // Drops the trailing comma left by the loop; the list is non-empty here, so the string
            // has at least one character. For ["A", "B"] the loop builds "A,B," and this yields
            // "A,B", which is then followed by the click_edit_city text.
            mergeCity = mergeCity.substring(0, mergeCity.length() - 1);
            String text = mergeCity + getContext().getString(R.string.click_edit_city);
            mBinding.cityText.setText(text);
        }
    }
}

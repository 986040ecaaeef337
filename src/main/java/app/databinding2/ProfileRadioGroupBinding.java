package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.TextView;

/**
 * Binding of layout radio_group_profile: the views its users reach by id and the variables they set
 * (written by views from its callers: ProfileRadioGroup).
 * It extends RadioGroupProfileBinding, which the mapper builds for this layout, so both casts hold.
 */
public class ProfileRadioGroupBinding extends RadioGroupProfileBinding {
    public final View radioButton1;
    public final View radioButton2;
    public final View radioButton3;
    public final View item1;
    public final View item2;
    public final View item3;
    public final View editCityView;
    public final TextView cityText;
    public final View addCityView;

    public ProfileRadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.radioButton1 = root.findViewById(R.id.radio_button1);
        this.radioButton2 = root.findViewById(R.id.radio_button2);
        this.radioButton3 = root.findViewById(R.id.radio_button3);
        this.item1 = root.findViewById(R.id.item1);
        this.item2 = root.findViewById(R.id.item2);
        this.item3 = root.findViewById(R.id.item3);
        this.editCityView = root.findViewById(R.id.edit_city_view);
        this.cityText = (TextView) root.findViewById(R.id.city_text);
        this.addCityView = root.findViewById(R.id.add_city_view);
    }

    public static ProfileRadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_group_profile, parent, attachToParent);
    }

    public static ProfileRadioGroupBinding bind(View view) {
        return new ProfileRadioGroupBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}

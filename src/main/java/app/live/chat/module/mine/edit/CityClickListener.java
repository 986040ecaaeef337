package app.live.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.live.videochat.module.mine.edit.SelectCityActivity;

/**
 * Returns the tapped city to SelectCitiesActivity under the "city" extra and closes the picker.
 */
public final class CityClickListener implements View.OnClickListener {

    public final SelectCityActivity.CityViewHolder holder;
    public final String city;

    public CityClickListener(SelectCityActivity.CityViewHolder holder, String city) {
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        holder.activity.setResult(Activity.RESULT_OK, intent);
        holder.activity.finish();
    }
}

/*
 * Returns the tapped city to whichever screen launched the city picker, as a RESULT_OK intent.
 */
package app.profile.edit;

import android.content.Intent;
import android.app.Activity;
import android.view.View;

import com.live.videochat.module.mine.edit.SelectCityActivity;

public class CityPickClickListener implements View.OnClickListener {
    public final SelectCityActivity.CityViewHolder holder;
    public final String city;

    public CityPickClickListener(SelectCityActivity.CityViewHolder cityViewHolder, String city) {
        this.holder = cityViewHolder;
        this.city = city;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("city", this.city);
        // The city is under the "city" extra.
        this.holder.activity.setResult(Activity.RESULT_OK, intent);
        // Closing right after setting the result is what delivers the intent to the caller, so the
        // result has to be set first.
        this.holder.activity.finish();
    }
}

/*
 * Returns the tapped country entry to the launching screen and closes the picker, except when the
 * entry is the country already chosen.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.mine.edit.SelectCountryActivity;

public class CountryClickListener implements View.OnClickListener {
    public final SelectCountryActivity.CountryViewHolder holder;
    public final String country;

    public CountryClickListener(SelectCountryActivity.CountryViewHolder holder, String country) {
        this.holder = holder;
        this.country = country;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The entry is "CODE|Name"; only the entry whose name equals the current country text is
        // ignored.
        if (TextUtils.isEmpty(this.holder.activity.country) || !this.country.endsWith("|" + this.holder.activity.country)) {
            Intent intent = new Intent();
            intent.putExtra("country", this.country);
            this.holder.activity.setResult(Activity.RESULT_OK, intent);
            this.holder.activity.finish();
        }
    }
}

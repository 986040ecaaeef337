/*
 * Binds one country row. setCountry and setHandler store their value, set a dirty bit, announce
 * the property and request a rebind; executeBindings then turns the country code into a flag
 * drawable and a display name. Clicks on the root layout go through an IndexClickListener into
 * onClick, which reads the country and handler only at click time and passes the country to the
 * handler's item listener. Setting the handler alone therefore changes no views.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FTCountryActivity;

import app.live.call.callback.AppUtils;
import app.ui.click.IndexClickListener;
import app.ui.dialog2.OnItemClickListener;

import country.CountryCodes;
import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

import java.util.Locale;

public class CountryItemBinding extends AbstractCountryItemBinding implements IndexClickListener.ItemClickCallback {

    // bit 0: country changed, bit 1: handler changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final LinearLayout llRoot;
    /**
     * Built once in the constructor with this binding as callback and the value 1, and attached to
     * llRoot only under the full-rebind bit.
     */
    public final View.OnClickListener rootClickListener;

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (ImageView) views[1]
                , (TextView) views[2]
        );
        this.ivFlag.setTag(null);
        this.llRoot = (LinearLayout) views[0];
        this.llRoot.setTag(null);
        this.tvName.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        rootClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 sets the country and id 22 the handler; other ids return false. A value of the
        // wrong type throws ClassCastException, while null is accepted.
        if (18 == variableId) {
            setCountry((VCProto.FTCountry) variable);
        } else {
            if (22 != variableId) {
                return false;
            }
            setHandler((FTCountryActivity.CountryItemBinder) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any pending 1 or 2, yet 5 & 4 still refreshes the country views, so
            // nothing is lost.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VCProto.FTCountry country = this.country;
        int flagResource = 0;
        String countryName = null;
        // Mask 5 covers country-changed (1) and full rebind (4). After setCountry alone, flags are
        // 1 and 5 & 1 = 1, so the flag and name refresh. After setHandler alone, flags are 2 and 5
        // & 2 = 0, so this block is skipped.
        long countryDirty = 5L & dirtyFlags;
        if (countryDirty != 0L) {
            String countryCode;
            if (country != null) {
                countryCode = country.countryCode;
            } else {
                countryCode = null;
            }
            if (countryCode != null) {
                // Uses the root locale, so "us" becomes "US"; the row shows the name it stands
                // for, as the other country lists do.
                countryName = CountryCodes.getCountryName(countryCode.toUpperCase(Locale.ROOT));
            }
            // Gets the code as received, not upper-cased, and gets null when the country or its
            // code is null.
            flagResource = AppUtils.getFlagResId(countryCode);
        }
        if (countryDirty != 0L) {
            this.ivFlag.setImageResource(flagResource);
            TextBindingAdapter.setText(this.tvName, countryName);
        }
        // setCountry and setHandler never set bit 4, so the listener is attached on invalidateAll
        // rebinds only.
        if ((dirtyFlags & 4L) != 0L) {
            this.llRoot.setOnClickListener(rootClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The field is written before the bit is ORed, so the next executeBindings reads the new
     * country and any pending handler or full-rebind bit survives.
     */
    public void setCountry(VCProto.FTCountry country) {
        this.country = country;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setHandler(FTCountryActivity.CountryItemBinder handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        onClick(index, view);
    }

    @Override
    public final void onClick(int index, View view) {
        // A null country is still forwarded to the listener; a missing handler or listener makes
        // the click do nothing.
        VCProto.FTCountry localCountry = country;
        FTCountryActivity.CountryItemBinder localHandler = handler;
        if (localHandler != null) {
            OnItemClickListener<VCProto.FTCountry> handlerItemClickListener = localHandler.itemClickListener;
            if (handlerItemClickListener != null) {
                handlerItemClickListener.onItemClick(localCountry);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

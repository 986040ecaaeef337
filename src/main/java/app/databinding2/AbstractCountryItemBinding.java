/*
 * Abstract data-binding base for a country row showing a flag image and a name. It holds the
 * country proto and the click handler for subclasses, which must supply the handler setter and the
 * indexed click entry point.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FTCountryActivity;

public abstract class AbstractCountryItemBinding extends ViewDataBinding {
    public VCProto.FTCountry country;
    public FTCountryActivity.CountryItemBinder handler;
    public final ImageView ivFlag;
    public final TextView tvName;

    public AbstractCountryItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivFlag
            , TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivFlag = ivFlag;
        this.tvName = tvName;
    }

    public abstract void setHandler(FTCountryActivity.CountryItemBinder handler);

    /**
     * CountryItemBinding's implementation ignores the index and acts on the stored country.
     */
    public abstract void onClick(int index, View view);
}

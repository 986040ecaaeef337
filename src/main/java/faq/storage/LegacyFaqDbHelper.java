package faq.storage;

import android.content.Context;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/** The database of the help chat's main FAQ (same tables as {@link FaqDbHelper}). */
public class LegacyFaqDbHelper extends FaqDbHelper {
    public static final String DB_NAME = "__elva__db_faqmodule";

    public LegacyFaqDbHelper(Context context) {
        super(context, DB_NAME);
    }

    public static LegacyFaqDbHelper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static final LegacyFaqDbHelper instance = new LegacyFaqDbHelper(ImageBindingAdapter.appContext);
    }
}

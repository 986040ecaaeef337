package faq.storage;

import android.content.Context;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/** The database of the help chat's form FAQ (same tables as {@link FaqDbHelper}). */
public class ReplicaFaqDbHelper extends FaqDbHelper {
    public static final String DB_NAME = "__elva__db_faqformmodule";

    public ReplicaFaqDbHelper(Context context) {
        super(context, DB_NAME);
    }

    public static ReplicaFaqDbHelper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static final ReplicaFaqDbHelper instance = new ReplicaFaqDbHelper(ImageBindingAdapter.appContext);
    }
}

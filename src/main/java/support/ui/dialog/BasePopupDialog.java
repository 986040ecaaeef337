package support.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A plain popup dialog without a title that shows one content view; built with DialogBuilder.
 */
public class BasePopupDialog extends Dialog {

    public BasePopupDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class DialogBuilder {
        public final Context context;
        public View view;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /** A new dialog showing the view given to setView (nothing when none was given). */
        public BasePopupDialog create() {
            BasePopupDialog dialog = new BasePopupDialog(context);
            if (view != null) {
                dialog.setContentView(view);
            }
            return dialog;
        }
    }
}

package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;

/**
 * Binding of layout dialog_greet_language_chose_list: the views its users reach by id and the variables they set
 * (written by views from its callers: AppConfig).
 */
public class DialogGreetLanguageChoseListBinding extends ListDialogBindingBase {
    public long mDirtyFlags = -1L;

    public DialogGreetLanguageChoseListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.iv_close),
                (ListView) root.findViewById(R.id.ll_language_list));
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    public static DialogGreetLanguageChoseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_greet_language_chose_list, parent, attachToParent);
    }

    public static DialogGreetLanguageChoseListBinding bind(View view) {
        return new DialogGreetLanguageChoseListBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

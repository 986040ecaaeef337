/*
 * Base binding for a text editing screen, with an edit field, a toolbar and a limit label as final
 * fields, plus a mutable viewModel that a subclass fills from setVariable. It registers one
 * observable local field, numbered 0.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;

import presenter.ContentPresenter;

public abstract class TextEditBaseBinding extends ViewDataBinding {

	public ContentPresenter viewModel;
	public final EditText editText;
	public final Toolbar toolbar;
	public final TextView limitText;

    public TextEditBaseBinding(Object bindingComponent, View root, EditText editText, Toolbar toolbar,
            TextView limitText) {
        super(bindingComponent, root, 1);
        this.editText = editText;
        this.toolbar = toolbar;
        this.limitText = limitText;
    }
}

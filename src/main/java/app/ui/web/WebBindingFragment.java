/*
 * Declares nothing; it only passes the binding type into BaseFragment for subclasses.
 */
package app.ui.web;

import androidx.databinding.ViewDataBinding;

public abstract class WebBindingFragment<T extends ViewDataBinding> extends BaseFragment<T> {

}

/*
 * Stand-in for androidx.databinding.DataBindingComponent (AndroidX data-binding runtime), which no
 * registry serves. The app's binding adapters are static, so the component carries no getters: it
 * is only passed from DataBindingUtil through the mappers into the binding classes.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

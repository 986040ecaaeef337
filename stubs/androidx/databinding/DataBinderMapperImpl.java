/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding
 * compiler generates into every app and that DataBindingUtil uses; no registry serves it. It
 * merges the app's own mapper (named by class, loaded on first use).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("app.ui.databinding.AppConfig");
    }
}

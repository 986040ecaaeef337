/*
 * Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (the mapper of the
 * data-binding adapters library), which no registry serves. That library has no layouts of its
 * own, so this mapper knows none: it answers null / 0 and the app's mapper does the work.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }
}

package app.databinding;

import android.util.SparseIntArray;
import OooO0Oo.OooOO0o.OooO0Oo_2;

public class DataBinderMapperImpl extends OooO0Oo_2 {
  /**
   * 372 only presizes the array; it still grows past that.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);
}

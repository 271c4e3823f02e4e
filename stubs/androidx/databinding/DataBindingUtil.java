// Stand-in for androidx.databinding:databinding-runtime (not served here): bind gives back the
// binding already made for a root view (BaseRecyclerViewAdapterHelper's BaseDataBindingHolder
// calls it).
package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/** Finds the binding of a root view. */
public final class DataBindingUtil {
  private DataBindingUtil() {}

  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root) {
    return (T) ViewDataBinding.BOUND.get(root);
  }
}

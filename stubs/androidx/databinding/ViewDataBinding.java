// Stand-in for androidx.databinding:databinding-runtime (not served here): the base of a data-bound
// layout's binding. It records itself against its root, where DataBindingUtil.bind finds it.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/** Base of a binding made for a data-binding layout. */
public abstract class ViewDataBinding implements ViewBinding {
  static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

  private final View root;

  protected ViewDataBinding(@NonNull View root) {
    this.root = root;
    BOUND.put(root, this);
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}

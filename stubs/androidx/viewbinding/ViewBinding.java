// Stand-in for androidx.viewbinding:viewbinding (not served here): the binding interface.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that binds a layout's views; getRoot is the layout's root. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}

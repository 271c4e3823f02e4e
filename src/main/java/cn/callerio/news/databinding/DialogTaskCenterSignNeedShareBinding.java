/*
 * Binds the dialog_task_center_sign_need_share layout: a FrameLayout root and eight required
 * children, each stored in the field named after its id. bind only calls the private constructor,
 * which resolves the fields through find in declaration order. The first absent id throws
 * NullPointerException naming it. The inflate overloads inflate, optionally attach, then call
 * bind.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for layout/dialog_task_center_sign_need_share.xml, with only the views that the code uses.
 */
public final class DialogTaskCenterSignNeedShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView a;
  @NonNull
  public final ImageView b;
  @NonNull
  public final TextView c;
  @NonNull
  public final ImageView e;
  @NonNull
  public final TextView f;
  @NonNull
  public final TextView i;
  @NonNull
  public final TextView j;
  @NonNull
  public final TextView k;

  /**
   * Each final field is assigned from find, which throws rather than returning null, so a
   * constructed binding has all eight fields set.
   */
  private DialogTaskCenterSignNeedShareBinding(@NonNull View root) {
    // Casting first means a non-FrameLayout root fails with ClassCastException before any lookup.
    rootView = (FrameLayout) root;
    // Lookups run from a through k as listed; with several ids missing, the earliest in this order
    // is reported.
    a = find(root, R.id.a);
    b = find(root, R.id.b);
    c = find(root, R.id.c);
    e = find(root, R.id.e);
    f = find(root, R.id.f);
    i = find(root, R.id.i);
    j = find(root, R.id.j);
    k = find(root, R.id.k);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCenterSignNeedShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes go unapplied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCenterSignNeedShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the root; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_center_sign_need_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCenterSignNeedShareBinding bind(@NonNull View rootView) {
    // All lookups and error reporting happen in the constructor.
    return new DialogTaskCenterSignNeedShareBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // The view's class is not checked here; the cast to the field's type at the assignment throws
    // ClassCastException on a mismatch.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Reports the id's full package:type/entry name, for example one ending in id/k.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

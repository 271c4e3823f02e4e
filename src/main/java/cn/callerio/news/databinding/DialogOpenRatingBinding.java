/*
 * Binds the dialog_open_rating layout: a FrameLayout root and six required children. bind
 * delegates to the private constructor, which fills each field through find in field order. A
 * missing id throws NullPointerException with that id's resource name before construction
 * completes. The inflate overloads inflate, optionally attach, then call bind.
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
 * View binding for layout/dialog_open_rating.xml, with only the views that the code uses.
 */
public final class DialogOpenRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView content;
  @NonNull
  public final TextView copy;
  @NonNull
  public final TextView rate;
  @NonNull
  public final TextView reward;
  @NonNull
  public final TextView vent;

  /**
   * A successfully constructed instance has all six fields non-null, since find throws rather than
   * return null.
   */
  private DialogOpenRatingBinding(@NonNull View root) {
    // Casting first means a non-FrameLayout root fails with ClassCastException before any lookup.
    rootView = (FrameLayout) root;
    // If several ids are missing, the first in this order (close, then content, copy, rate,
    // reward, vent) is the one reported.
    close = find(root, R.id.close);
    content = find(root, R.id.content);
    copy = find(root, R.id.copy);
    rate = find(root, R.id.rate);
    reward = find(root, R.id.reward);
    vent = find(root, R.id.vent);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenRatingBinding bind(@NonNull View rootView) {
    // All lookups and error reporting happen in the constructor.
    return new DialogOpenRatingBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // The found view is not type-checked here; a view of the wrong class fails with
    // ClassCastException at the assigning field.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message ends with the id's package:type/entry name, for example one ending in id/rate.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

/*
 * Exposes four required children of an inflated layout whose root is a LinearLayout. The lookups
 * live in the private constructor: bind only constructs, and find fills each field and throws a
 * NullPointerException on the first absent id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for layout/dialog_material_trial.xml, with only the views that the code uses.
 */
public final class DialogMaterialTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView action;
  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView desc;
  @NonNull
  public final TextView title;

  private DialogMaterialTrialBinding(@NonNull View root) {
    // The cast comes first, so a root that is not a LinearLayout throws ClassCastException before
    // any lookup.
    rootView = (LinearLayout) root;
    // Lookups run in the order action, close, desc, title. If close and title are both absent,
    // only close is named, since find throws at the first one missing.
    action = find(root, R.id.action);
    close = find(root, R.id.close);
    desc = find(root, R.id.desc);
    title = find(root, R.id.title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_material_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialTrialBinding bind(@NonNull View rootView) {
    return new DialogMaterialTrialBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is inferred from the field being assigned, so a view of another type fails with
    // ClassCastException at that assignment rather than here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

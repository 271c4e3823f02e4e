/*
 * Binds the dialog_task_center_sign_progress layout: a ConstraintLayout root and seven required
 * children, among them a ConstraintLayout Group and a RollingAmountTextView. bind calls the
 * private constructor, which fills each field through find in field order. The first missing id
 * throws NullPointerException naming it. The inflate overloads inflate, optionally attach, then
 * call bind.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.ui.taskcenter.view.RollingAmountTextView;

/**
 * View binding for layout/dialog_task_center_sign_progress.xml, with only the views that the code uses.
 */
public final class DialogTaskCenterSignProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, which is why it can be found by id
   * like the other children.
   */
  @NonNull
  public final Group contentGroup;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgHeader;
  /**
   * The id must resolve to a RollingAmountTextView; any other class fails with ClassCastException
   * when this field is assigned.
   */
  @NonNull
  public final RollingAmountTextView tvAmount;
  @NonNull
  public final TextView tvAmountUnit;
  @NonNull
  public final TextView tvOpen;
  @NonNull
  public final TextView tvSubDesc;

  /**
   * Every field is final and set through find, so a constructed binding has all seven non-null.
   */
  private DialogTaskCenterSignProgressBinding(@NonNull View root) {
    // The root must be a ConstraintLayout; the cast runs before the lookups, so a wrong type fails
    // first with ClassCastException.
    rootView = (ConstraintLayout) root;
    // Lookup order decides which id is reported when several are absent: content_group is checked
    // first, tv_sub_desc last.
    contentGroup = find(root, R.id.content_group);
    imgClose = find(root, R.id.img_close);
    imgHeader = find(root, R.id.img_header);
    tvAmount = find(root, R.id.tv_amount);
    tvAmountUnit = find(root, R.id.tv_amount_unit);
    tvOpen = find(root, R.id.tv_open);
    tvSubDesc = find(root, R.id.tv_sub_desc);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCenterSignProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCenterSignProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_center_sign_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCenterSignProgressBinding bind(@NonNull View rootView) {
    // All lookups and error reporting happen in the constructor.
    return new DialogTaskCenterSignProgressBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // findChildViewById searches only beneath root, never matching root itself.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message carries the id's package:type/entry name, for example one ending in
      // id/tv_open.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

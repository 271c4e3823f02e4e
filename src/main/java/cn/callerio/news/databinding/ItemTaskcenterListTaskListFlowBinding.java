/*
 * Binds item_taskcenter_list_task_list_flow, a task row whose root is a ConstraintLayout holding
 * an icon, a content view and three text views. inflate creates the view tree and hands it to
 * bind. bind looks up five children in order, stops at the first that is absent and throws with
 * its id name, and otherwise builds the binding. The root is exposed twice, as getRoot() and as
 * layoutTaskItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/** View binding for the item_taskcenter_list_task_list_flow layout: bind() fills every field or throws. */
public final class ItemTaskcenterListTaskListFlowBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivTaskIcon;
  @NonNull public final View layoutTaskContent;
  /**
   * Same object as rootView: bind does not look this up but passes the root for both constructor
   * arguments.
   */
  @NonNull public final ConstraintLayout layoutTaskItem;
  @NonNull public final TextView tvTaskDesc;
  @NonNull public final TextView tvTaskState;
  @NonNull public final TextView tvTaskTitle;

  private ItemTaskcenterListTaskListFlowBinding(@NonNull ConstraintLayout rootView, @NonNull
      ImageView ivTaskIcon, @NonNull View layoutTaskContent, @NonNull ConstraintLayout
      layoutTaskItem, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskState, @NonNull TextView
      tvTaskTitle) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.layoutTaskContent = layoutTaskContent;
    this.layoutTaskItem = layoutTaskItem;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskState = tvTaskState;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskcenterListTaskListFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskcenterListTaskListFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true the view
    // is added explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_taskcenter_list_task_list_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskcenterListTaskListFlowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first child that was missing; a
    // layout lacking both tvTaskDesc and tvTaskTitle reports tvTaskDesc.
    int id;
    missingId: {
      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }
      id = R.id.layoutTaskContent;
      View layoutTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskContent == null) {
        break missingId;
      }
      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }
      id = R.id.tvTaskState;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }
      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }
      // Both casts need a ConstraintLayout root, and another root type throws ClassCastException
      // here, after all the lookups have succeeded.
      return new ItemTaskcenterListTaskListFlowBinding((ConstraintLayout) rootView, ivTaskIcon,
          layoutTaskContent, (ConstraintLayout) rootView, tvTaskDesc, tvTaskState, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

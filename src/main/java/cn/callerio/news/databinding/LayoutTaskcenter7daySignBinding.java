/*
 * Binds layout_taskcenter_7day_sign, a FrameLayout root with eleven children, including two
 * RecyclerViews and a task center progress bar. The private constructor assigns each field through
 * find, which throws with the id's name at the first missing child. bind only calls that
 * constructor, and both inflate overloads end in bind.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.ui.taskcenter.view.TaskCenterProgressBar;

/**
 * View binding for layout/layout_taskcenter_7day_sign.xml, with only the views that the code uses.
 */
public final class LayoutTaskcenter7daySignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView btnTaskExpand;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final LinearLayout layoutSignContainer;
  @NonNull
  public final LinearLayout llTaskContainer;
  @NonNull
  public final LinearLayout llayoutBtn;
  @NonNull
  public final FrameLayout rewardContainerTipsArea;
  @NonNull
  public final RecyclerView rvSign;
  @NonNull
  public final RecyclerView rvTask;
  @NonNull
  public final TextView tvSignTitle;
  @NonNull
  public final ConstraintLayout videoWithdrawConstraint;
  @NonNull
  public final TaskCenterProgressBar videoWithdrawProgress;

  private LayoutTaskcenter7daySignBinding(@NonNull View root) {
    // The cast runs first, so a root that is not a FrameLayout throws ClassCastException before
    // any child is checked.
    rootView = (FrameLayout) root;
    btnTaskExpand = find(root, R.id.btn_task_expand);
    ivHead = find(root, R.id.iv_head);
    layoutSignContainer = find(root, R.id.layout_sign_container);
    llTaskContainer = find(root, R.id.ll_task_container);
    llayoutBtn = find(root, R.id.llayout_btn);
    rewardContainerTipsArea = find(root, R.id.reward_container_tips_area);
    // rv_sign and rv_task are both required; a layout with only one of them fails at the missing
    // one, and rv_sign is checked first.
    rvSign = find(root, R.id.rv_sign);
    rvTask = find(root, R.id.rv_task);
    tvSignTitle = find(root, R.id.tv_sign_title);
    videoWithdrawConstraint = find(root, R.id.video_withdraw_constraint);
    videoWithdrawProgress = find(root, R.id.video_withdraw_progress);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskcenter7daySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout params are not fitted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskcenter7daySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens only through this explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_taskcenter_7day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskcenter7daySignBinding bind(@NonNull View rootView) {
    return new LayoutTaskcenter7daySignBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T comes from the assigned field's type; a wrong view class under the id surfaces as
    // ClassCastException at that assignment, not here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

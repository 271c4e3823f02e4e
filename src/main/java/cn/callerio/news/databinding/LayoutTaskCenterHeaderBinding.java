/*
 * Binds layout_task_center_header, a LinearLayout root, to twelve child views. Instead of a
 * labeled block, the private constructor calls find once per field. find throws as soon as a child
 * is absent, so a constructed binding has all twelve fields set, and bind is a plain constructor
 * call. Both inflate overloads end in bind.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for layout/layout_task_center_header.xml, with only the views that the code uses.
 */
public final class LayoutTaskCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView ruleButton;
  @NonNull
  public final FrameLayout signContainer;
  @NonNull
  public final View taskCenterHeaderLoginBg;
  @NonNull
  public final LottieAnimationView taskCenterHeaderLoginButton;
  @NonNull
  public final ConstraintLayout taskCenterHeaderLoginLay;
  @NonNull
  public final LinearLayout taskCenterHeaderLoginRemindLay;
  @NonNull
  public final TextView tvCoinScore;
  @NonNull
  public final TextView tvCoinScoreUnit;
  @NonNull
  public final TextView tvExtract;
  @NonNull
  public final TextView tvRedpackScore;
  @NonNull
  public final TextView tvRedpackUnit;
  @NonNull
  public final TextView withdrawPrompt;

  private LayoutTaskCenterHeaderBinding(@NonNull View root) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child could be reported.
    rootView = (LinearLayout) root;
    // Lookups run in field order and the first absent id ends construction; a layout lacking both
    // sign_container and tv_extract reports sign_container.
    ruleButton = find(root, R.id.rule_button);
    signContainer = find(root, R.id.sign_container);
    taskCenterHeaderLoginBg = find(root, R.id.task_center_header_login_bg);
    taskCenterHeaderLoginButton = find(root, R.id.task_center_header_login_button);
    taskCenterHeaderLoginLay = find(root, R.id.task_center_header_login_lay);
    taskCenterHeaderLoginRemindLay = find(root, R.id.task_center_header_login_remind_lay);
    tvCoinScore = find(root, R.id.tv_coin_score);
    tvCoinScoreUnit = find(root, R.id.tv_coin_score_unit);
    tvExtract = find(root, R.id.tv_extract);
    tvRedpackScore = find(root, R.id.tv_redpack_score);
    tvRedpackUnit = find(root, R.id.tv_redpack_unit);
    withdrawPrompt = find(root, R.id.withdraw_prompt);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; addView is called by hand when attachToParent is
    // true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_task_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterHeaderBinding bind(@NonNull View rootView) {
    return new LayoutTaskCenterHeaderBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is inferred from each field's type; a view of the wrong class under the id passes this
    // null check and fails with ClassCastException at the constructor's assignment instead.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

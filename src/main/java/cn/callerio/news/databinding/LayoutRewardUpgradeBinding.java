/*
 * Binds layout_reward_upgrade, a FrameLayout root with a Lottie animation view and a close view.
 * inflate builds the tree and defers to bind. bind looks up animation_view and then close_view and
 * throws naming the first missing one, so callers get either a full binding or an exception.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the layout_reward_upgrade layout. The reward upgrade tip: its animation and its close button.
 */
public final class LayoutRewardUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Exposed only as View, so callers must cast to reach widget-specific methods.
   */
  @NonNull
  public final View closeView;

  private LayoutRewardUpgradeBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView, @NonNull View closeView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reward_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and runs only once both children have been found.
      return new LayoutRewardUpgradeBinding((FrameLayout) rootView, animationView, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

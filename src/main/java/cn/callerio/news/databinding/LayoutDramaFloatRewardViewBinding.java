/*
 * Binds layout_drama_float_reward_view, a FrameLayout root with a click area, a reward progress
 * bar, a bottom row and two text views. Both inflate overloads go through bind. bind resolves the
 * five children in the order click_area, progress_reward, withdraw_text, reward_bottom_layout,
 * next_score_text and throws at the first gap, so code holding a binding can use every field
 * without null checks.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the layout_drama_float_reward_view layout. The drama reward float: the timer's progress, the next step's progress and coins.
 */
public final class LayoutDramaFloatRewardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a layout missing it reports click_area whatever else is absent.
   */
  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final ProgressBar progressReward;

  @NonNull
  public final TextView withdrawText;

  @NonNull
  public final LinearLayout rewardBottomLayout;

  @NonNull
  public final TextView nextScoreText;

  private LayoutDramaFloatRewardViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickArea, @NonNull ProgressBar progressReward, @NonNull TextView withdrawText, @NonNull LinearLayout rewardBottomLayout, @NonNull TextView nextScoreText) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.progressReward = progressReward;
    this.withdrawText = withdrawText;
    this.rewardBottomLayout = rewardBottomLayout;
    this.nextScoreText = nextScoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDramaFloatRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDramaFloatRewardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the attach is done below only on request,
    // and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_drama_float_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDramaFloatRewardViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.click_area;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.progress_reward;
      ProgressBar progressReward = ViewBindings.findChildViewById(rootView, id);
      if (progressReward == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      id = R.id.reward_bottom_layout;
      LinearLayout rewardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardBottomLayout == null) {
        break missingId;
      }

      id = R.id.next_score_text;
      TextView nextScoreText = ViewBindings.findChildViewById(rootView, id);
      if (nextScoreText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast then needs the layout's root
      // to be a FrameLayout.
      return new LayoutDramaFloatRewardViewBinding((FrameLayout) rootView, clickArea, progressReward, withdrawText, rewardBottomLayout, nextScoreText);
    }
    // Example: if reward_bottom_layout is absent, id was last set to R.id.reward_bottom_layout, so
    // the exception names that id and next_score_text is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

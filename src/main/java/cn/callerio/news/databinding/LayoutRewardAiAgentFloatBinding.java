/*
 * Binds layout_reward_ai_agent_float, a ConstraintLayout root holding a background view, a content
 * row, a progress bar and four text views. Callers inflate through either overload or pass an
 * inflated root to bind. bind fetches seven children in declaration order and throws on the first
 * absent one, so a binding exists only when the layout has all of them. The progress_reward id is
 * also bound by the drama reward float binding, but each binding searches only below its own root.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the layout_reward_ai_agent_float layout. The float over the ad page: browse countdown and the extra click reward.
 */
public final class LayoutRewardAiAgentFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressReward;

  @NonNull
  public final TextView rewardScore;

  @NonNull
  public final TextView getRewardText;

  @NonNull
  public final TextView clickAdHint;

  @NonNull
  public final TextView prompt;

  private LayoutRewardAiAgentFloatBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressReward, @NonNull TextView rewardScore, @NonNull TextView getRewardText, @NonNull TextView clickAdHint, @NonNull TextView prompt) {
    this.rootView = rootView;
    this.background = background;
    this.contentLayout = contentLayout;
    this.progressReward = progressReward;
    this.rewardScore = rewardScore;
    this.getRewardText = getRewardText;
    this.clickAdHint = clickAdHint;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardAiAgentFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not fitted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardAiAgentFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_reward_ai_agent_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardAiAgentFloatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_reward;
      ProgressBar progressReward = ViewBindings.findChildViewById(rootView, id);
      if (progressReward == null) {
        break missingId;
      }

      id = R.id.reward_score;
      TextView rewardScore = ViewBindings.findChildViewById(rootView, id);
      if (rewardScore == null) {
        break missingId;
      }

      id = R.id.get_reward_text;
      TextView getRewardText = ViewBindings.findChildViewById(rootView, id);
      if (getRewardText == null) {
        break missingId;
      }

      id = R.id.click_ad_hint;
      TextView clickAdHint = ViewBindings.findChildViewById(rootView, id);
      if (clickAdHint == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast then requires the layout's root to be
      // a ConstraintLayout.
      return new LayoutRewardAiAgentFloatBinding((ConstraintLayout) rootView, background, contentLayout, progressReward, rewardScore, getRewardText, clickAdHint, prompt);
    }
    // If the layout had get_reward_text but no click_ad_hint, the break leaves id at
    // click_ad_hint, so the message names it and prompt is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

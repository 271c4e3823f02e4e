/*
 * Inflates or wraps the view_float_task_time_window tree and resolves seven child views into final
 * fields, among them a ProgressBar and a LottieAnimationView from the Lottie library. bind checks
 * them in constructor order inside a labelled block and throws with the name of the first absent
 * id, so every field of a returned binding is non-null. The binding does not start, stop or update
 * any view; it only hands out references.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the view_float_task_time_window layout. The reading-time task float: its backdrop, the timing progress, the animation, the hint, the coins claimed, its button and close.
 */
public final class ViewFloatTaskTimeWindowBinding implements ViewBinding {
  /**
   * Private; exposed only by getRoot and set to the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backdrop;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Typed as the Lottie view, so callers can drive the animation through it without a cast.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView rewardTicker;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View close;

  /**
   * Private; only bind calls it, with all seven views already checked.
   */
  private ViewFloatTaskTimeWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View backdrop, @NonNull ProgressBar progressView, @NonNull LottieAnimationView animationView, @NonNull TextView hintText, @NonNull TextView rewardTicker, @NonNull TextView actionButton, @NonNull View close) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.progressView = progressView;
    this.animationView = animationView;
    this.hintText = hintText;
    this.rewardTicker = rewardTicker;
    this.actionButton = actionButton;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatTaskTimeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent-derived layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatTaskTimeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_float_task_time_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatTaskTimeWindowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.backdrop;
      View backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The assignment casts the found view, so a progress_view that is not a ProgressBar throws
      // ClassCastException rather than breaking out.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.reward_ticker;
      TextView rewardTicker = ViewBindings.findChildViewById(rootView, id);
      if (rewardTicker == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups have passed, so a missing child is
      // reported before a wrong root type.
      return new ViewFloatTaskTimeWindowBinding((ConstraintLayout) rootView, backdrop, progressView, animationView, hintText, rewardTicker, actionButton, close);
    }
    // Only reached through a break; id still holds the absent view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

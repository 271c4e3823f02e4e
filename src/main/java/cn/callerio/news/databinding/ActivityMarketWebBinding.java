/*
 * Binds the activity_market_web layout's LinearLayout root and its seven required children to
 * typed fields. inflate builds the layout from R.layout.activity_market_web and hands the root to
 * bind. bind looks each child up by id in declaration order and returns a binding only when none
 * is missing; otherwise it throws, naming the first absent id.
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
import cn.callerio.news.view.MultipleStatusView;

import cn.callerio.news.R;

/**
 * View binding for the activity_market_web layout.
 */
public final class ActivityMarketWebBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is never looked up by id, only cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like taskStatusView, so callers get only View methods without a cast.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView taskTipText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View taskStatusView;

  @NonNull
  public final MultipleStatusView rewardTaskWebLoading;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityMarketWebBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull TextView titleText, @NonNull TextView taskTipText, @NonNull ProgressBar progressBar, @NonNull View taskStatusView, @NonNull MultipleStatusView rewardTaskWebLoading, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.taskTipText = taskTipText;
    this.progressBar = progressBar;
    this.taskStatusView = taskStatusView;
    this.rewardTaskWebLoading = rewardTaskWebLoading;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_market_web, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketWebBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the view being sought. For instance, if
    // titleText is absent, the message names titleText even though backButton was found.
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.taskTipText;
      TextView taskTipText = ViewBindings.findChildViewById(rootView, id);
      if (taskTipText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.taskStatusView;
      View taskStatusView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusView == null) {
        break missingId;
      }

      id = R.id.rewardTaskWebLoading;
      MultipleStatusView rewardTaskWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (rewardTaskWebLoading == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different view type fails this cast with
      // ClassCastException.
      return new ActivityMarketWebBinding((LinearLayout) rootView, backButton, titleText, taskTipText, progressBar, taskStatusView, rewardTaskWebLoading, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

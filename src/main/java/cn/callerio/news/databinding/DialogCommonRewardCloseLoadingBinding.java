/*
 * Binds four required children of an inflated layout whose root is a LinearLayout: an ImageView,
 * two TextViews and a LottieAnimationView. inflate builds the tree and hands it to bind, which
 * looks each child up by id in field order and stops at the first that is absent. Only a complete
 * set reaches the private constructor.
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
import com.airbnb.lottie.LottieAnimationView;

import cn.callerio.news.R;

/**
 * View binding for the dialog_common_reward_close_loading layout.
 */
public final class DialogCommonRewardCloseLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView lottie1HintView;

  /**
   * The parameter order matches the call in bind. titleView and lottie1HintView share the TextView
   * type, so swapping them would still compile.
   */
  private DialogCommonRewardCloseLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView titleView, @NonNull LottieAnimationView lottieView, @NonNull TextView lottie1HintView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.lottieView = lottieView;
    this.lottie1HintView = lottie1HintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRewardCloseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRewardCloseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_reward_close_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRewardCloseLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child. For
    // example, with avatarView and titleView present but lottieView absent, the message ends in
    // id/lottieView.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottie1HintView;
      TextView lottie1HintView = ViewBindings.findChildViewById(rootView, id);
      if (lottie1HintView == null) {
        break missingId;
      }

      return new DialogCommonRewardCloseLoadingBinding((LinearLayout) rootView, avatarView, titleView, lottieView, lottie1HintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

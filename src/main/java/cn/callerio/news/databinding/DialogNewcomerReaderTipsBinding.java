/*
 * Binds the dialog_newcomer_reader_tips layout to an object holding its FrameLayout root and three
 * required children: a RelativeLayout, a TextView and a Lottie LottieAnimationView. The inflate
 * overloads inflate, optionally attach, then call bind. bind looks up rl_content, tv_content and
 * lv_withdraw in that order. It builds the binding only when all are found, else it throws
 * NullPointerException naming the first missing id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the dialog_newcomer_reader_tips layout. The reader timer tip bubble.
 */
public final class DialogNewcomerReaderTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LottieAnimationView lvWithdraw;

  /**
   * Private; reached only from bind after all three lookups are non-null.
   */
  private DialogNewcomerReaderTipsBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlContent, @NonNull TextView tvContent, @NonNull LottieAnimationView lvWithdraw) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.lvWithdraw = lvWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewcomerReaderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewcomerReaderTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root to bind; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_newcomer_reader_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewcomerReaderTipsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.rl_content;
      // Only the root's descendants are searched; the root itself is never matched.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.lv_withdraw;
      // The id must resolve to a LottieAnimationView; another view class with this id fails with
      // ClassCastException.
      LottieAnimationView lvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (lvWithdraw == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws ClassCastException.
      return new DialogNewcomerReaderTipsBinding((FrameLayout) rootView, rlContent, tvContent, lvWithdraw);
    }
    // id still holds the failed lookup's id, so a missing lv_withdraw gives a message ending in
    // id/lv_withdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

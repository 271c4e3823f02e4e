/*
 * Binds the dialog_newcomer_guide_reader layout to an object holding its LinearLayout root and
 * three required children. The inflate overloads inflate, optionally attach, then call bind. bind
 * checks image_view, tv_read_article and btn_positive in that order. It constructs the binding
 * only when all three exist, otherwise it throws NullPointerException naming the first absent id.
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
import cn.callerio.news.R;

/**
 * View binding for the dialog_newcomer_guide_reader layout. The newcomer reading guide popup.
 */
public final class DialogNewcomerGuideReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvReadArticle;

  @NonNull
  public final TextView btnPositive;

  /**
   * Private, so bind is the only caller, and it passes non-null views only.
   */
  private DialogNewcomerGuideReaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView tvReadArticle, @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvReadArticle = tvReadArticle;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewcomerGuideReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewcomerGuideReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root to bind; addView below attaches it
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_newcomer_guide_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewcomerGuideReaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      // findChildViewById returns null both when the id is absent and when it would match only the
      // root itself, since only children are searched.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_read_article;
      TextView tvReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadArticle == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails this cast with ClassCastException.
      return new DialogNewcomerGuideReaderBinding((LinearLayout) rootView, imageView, tvReadArticle, btnPositive);
    }
    // The break leaves id on the failing lookup, so a missing btn_positive yields a message ending
    // in id/btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

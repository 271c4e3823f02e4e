/*
 * Binds the dialog_newcomer_extract layout: a FrameLayout root plus three required children,
 * looked up by id. The inflate overloads inflate the layout, optionally attach it, then pass the
 * root to bind. bind either returns a fully populated binding or throws NullPointerException with
 * the name of the first id it could not find.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the dialog_newcomer_extract layout. The withdraw intercept popup.
 */
public final class DialogNewcomerExtractBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, after each of the three lookups has returned a view.
   */
  private DialogNewcomerExtractBinding(@NonNull FrameLayout rootView, @NonNull TextView ivClose, @NonNull ImageView imgHeader, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.imgHeader = imgHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewcomerExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewcomerExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the root view itself; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_newcomer_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewcomerExtractBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: iv_close is checked
      // before img_header and tv_name.
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogNewcomerExtractBinding((FrameLayout) rootView, ivClose, imgHeader, tvName);
    }
    // Reached only by a break; for a layout without tv_name the message ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

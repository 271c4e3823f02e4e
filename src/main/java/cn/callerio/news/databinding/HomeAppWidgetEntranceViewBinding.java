/*
 * Binds the home app-widget entrance layout, a FrameLayout root around one ImageView found by id.
 * inflate builds the tree unattached, adds it to parent when asked, and calls bind. bind either
 * wraps both views or throws a NullPointerException naming entranceView.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.callerio.news.R;

/**
 * View binding for the home_app_widget_entrance_view layout.
 */
public final class HomeAppWidgetEntranceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView entranceView;

  /**
   * Only bind calls this, after the ImageView lookup succeeded.
   */
  private HomeAppWidgetEntranceViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView entranceView) {
    this.rootView = rootView;
    this.entranceView = entranceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppWidgetEntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppWidgetEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this layout's root, which bind needs. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.home_app_widget_entrance_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppWidgetEntranceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. A layout without entranceView fails here with the named exception, and
      // one where entranceView is not an ImageView fails at this assignment's cast.
      id = R.id.entranceView;
      ImageView entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after entranceView was found, so a missing child is
      // reported ahead of a wrong root class.
      return new HomeAppWidgetEntranceViewBinding((FrameLayout) rootView, entranceView);
    }
    // The only id that can reach here is entranceView, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

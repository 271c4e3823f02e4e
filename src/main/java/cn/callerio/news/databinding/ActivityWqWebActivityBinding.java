/*
 * Gives typed access to the children of an inflated layout whose root is a FrameLayout. Both
 * inflate overloads end in bind, which can also be called on a tree inflated elsewhere. bind looks
 * up each required child by id and builds the binding through the private constructor.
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
 * View binding for the activity_wq_web_activity layout.
 */
public final class ActivityWqWebActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flWebContainer;

  private ActivityWqWebActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.flWebContainer = flWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWqWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWqWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here. Adding the root is done next
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wq_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWqWebActivityBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, leaving this block on a null keeps the first missing
    // id. For example, if ivBack is found but flWebContainer is absent, the exception reports
    // flWebContainer.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.flWebContainer;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      return new ActivityWqWebActivityBinding((FrameLayout) rootView, ivBack, flWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the loading_progress_view tree and resolves its one required child, prompt,
 * into a final field; bind throws when that id is absent, so a built binding never holds null.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.callerio.news.R;

/**
 * View binding for the loading_progress_view layout: the spinner and its prompt.
 */
public final class LoadingProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prompt;

  private LoadingProgressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView prompt) {
    this.rootView = rootView;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it; the inflater
    // still gets the parent to build the root's layout parameters.
    View root = inflater.inflate(R.layout.loading_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressViewBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block: a miss throws at once with the id's resource
    // name, and a root that is not a LinearLayout fails the cast below.
    int id = R.id.prompt;
    TextView prompt = ViewBindings.findChildViewById(rootView, id);
    if (prompt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LoadingProgressViewBinding((LinearLayout) rootView, prompt);
  }
}

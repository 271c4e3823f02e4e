/*
 * Binds the dialog_with_draw_new_task layout, whose ConstraintLayout root holds six required
 * views, including the app's TaskProgressView. inflate builds the tree and delegates to bind. bind
 * looks the views up in declaration order and throws on the first absent one, so a returned
 * binding has every field set.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.ui.newtask.widget.TaskProgressView;

/** View binding for the dialog_with_draw_new_task layout: bind() fills every field or throws. */
public final class DialogWithDrawNewTaskBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView bottomTitle;
  @NonNull public final View close;
  @NonNull public final TextView money;
  @NonNull public final TaskProgressView progress;
  @NonNull public final TextView receive;
  @NonNull public final TextView topTitle;

  private DialogWithDrawNewTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      bottomTitle, @NonNull View close, @NonNull TextView money, @NonNull TaskProgressView progress,
      @NonNull TextView receive, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.close = close;
    this.money = money;
    this.progress = progress;
    this.receive = receive;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithDrawNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithDrawNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching takes the parent's layout params. The view
    // is attached by hand below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_draw_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithDrawNewTaskBinding bind(@NonNull View rootView) {
    int id;
    // As an example, if topTitle is the only view missing, the first five lookups succeed and the
    // break leaves id at R.id.topTitle for the message.
    missingId: {
      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }
      id = R.id.progress;
      // The generic lookup casts to TaskProgressView at this assignment. The element with id
      // progress must be that class or a subclass, or bind throws ClassCastException here.
      TaskProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }
      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Runs only after all six lookups succeed. The ConstraintLayout cast fails for any other
      // root type.
      return new DialogWithDrawNewTaskBinding((ConstraintLayout) rootView, bottomTitle, close,
          money, progress, receive, topTitle);
    }
    // Reached only through a break. A normal pass returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

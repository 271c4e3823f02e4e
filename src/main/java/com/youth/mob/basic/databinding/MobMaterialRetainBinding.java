/*
 * Holds typed references to the views of the mob_material_retain layout, whose root is a
 * ConstraintLayout. The inflate methods create the tree and pass its root to bind, which resolves
 * each required child and only then builds the instance. MobActivityListFlowRewardBinding calls
 * the same bind for its retain subtree.
 */
package com.youth.mob.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mob.basic.R;

public final class MobMaterialRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView close;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final AppCompatTextView retainAction;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reachable only through bind, after every view has passed its null check.
   */
  private MobMaterialRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView close, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView header,
      @NonNull AppCompatTextView retainAction, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.content = content;
    this.header = header;
    this.retainAction = retainAction;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobMaterialRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent with a null parent fails at addView. The root is inflated unattached
   * and added afterwards, so the inflater returns the layout root itself.
   */
  @NonNull
  public static MobMaterialRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mob_material_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves close, content, header, retainAction, tips and title in that order, and the first one
   * not found decides the id in the exception message. A root that is not a ConstraintLayout
   * raises ClassCastException at the container cast.
   */
  @NonNull
  public static MobMaterialRetainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast runs after close is found, so a missing close is reported before a wrong root
      // type is detected.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.retainAction;
      AppCompatTextView retainAction = ViewBindings.findChildViewById(rootView, id);
      if (retainAction == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MobMaterialRetainBinding((ConstraintLayout) rootView, close, container, content,
          header, retainAction, tips, title);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

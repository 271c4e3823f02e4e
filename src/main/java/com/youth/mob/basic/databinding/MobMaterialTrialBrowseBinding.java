/*
 * Binds the views of the mob_material_trial_browse layout, rooted at a ConstraintLayout, into
 * final public fields. inflate builds the tree and passes it to bind, which takes the root itself
 * as container and then checks twelve named children. MobActivityListFlowRewardBinding reuses this
 * bind for its trialBrowse subtree, so a layout change here also affects binding of that layout.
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

public final class MobMaterialTrialBrowseBinding implements ViewBinding {
  /**
   * Root of the bound tree; container below refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView guide;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout information;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView proceed;

  @NonNull
  public final AppCompatTextView prompt;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView trialAction;

  /**
   * Private; bind is the only caller, so every argument has already been null-checked.
   */
  private MobMaterialTrialBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView guide,
      @NonNull AppCompatImageView header, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout information, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView proceed, @NonNull AppCompatTextView prompt,
      @NonNull AppCompatTextView tips, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView trialAction) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.description = description;
    this.guide = guide;
    this.header = header;
    this.icon = icon;
    this.information = information;
    this.message = message;
    this.proceed = proceed;
    this.prompt = prompt;
    this.tips = tips;
    this.title = title;
    this.trialAction = trialAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no parent to apply to and nothing is
   * attached.
   */
  @NonNull
  public static MobMaterialTrialBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static MobMaterialTrialBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.mob_material_trial_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing child in the listed order: with guide and tips both absent,
   * the message names guide. Other errors, such as a root that is not a ConstraintLayout, surface
   * as the exception of the failing call.
   */
  @NonNull
  public static MobMaterialTrialBrowseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first here, so a wrong root type throws ClassCastException before any
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      // Each lookup searches below rootView and yields null when the id is not found, which ends
      // the labeled block with id still set to that id.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guide;
      AppCompatTextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.information;
      ConstraintLayout information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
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

      id = R.id.trialAction;
      AppCompatTextView trialAction = ViewBindings.findChildViewById(rootView, id);
      if (trialAction == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields.
      return new MobMaterialTrialBrowseBinding((ConstraintLayout) rootView, container, content,
          description, guide, header, icon, information, message, proceed, prompt, tips, title,
          trialAction);
    }
    // Converts the numeric id to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

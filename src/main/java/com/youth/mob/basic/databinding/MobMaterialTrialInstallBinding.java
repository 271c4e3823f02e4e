/*
 * Gives typed access to the views of the mob_material_trial_install layout, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind. bind takes the root as container,
 * then checks eighteen named children before calling the private constructor.
 * MobActivityListFlowRewardBinding calls the same bind for its trialInstall subtree.
 */
package com.youth.mob.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mob.basic.R;

public final class MobMaterialTrialInstallBinding implements ViewBinding {
  /**
   * Root returned by getRoot; container holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView description;

  /**
   * A LinearLayoutCompat here, while the details view in MobActivityListFlowRewardBinding is a
   * ConstraintLayout; each binding uses its own layout's type.
   */
  @NonNull
  public final LinearLayoutCompat details;

  @NonNull
  public final AppCompatTextView developer;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final AppCompatTextView guide;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView installAction;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Typed as ConstraintLayout in this layout, whereas others in MobActivityListFlowRewardBinding
   * is a LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout others;

  @NonNull
  public final AppCompatTextView permission;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView proceed;

  @NonNull
  public final AppCompatTextView prompt;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Called only from bind, once all nineteen views are known to be present.
   */
  private MobMaterialTrialInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView description, @NonNull LinearLayoutCompat details,
      @NonNull AppCompatTextView developer, @NonNull AppCompatTextView function,
      @NonNull AppCompatTextView guide, @NonNull AppCompatImageView header,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView installAction,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView message,
      @NonNull ConstraintLayout others, @NonNull AppCompatTextView permission,
      @NonNull AppCompatTextView privacy, @NonNull AppCompatTextView proceed,
      @NonNull AppCompatTextView prompt, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.description = description;
    this.details = details;
    this.developer = developer;
    this.function = function;
    this.guide = guide;
    this.header = header;
    this.icon = icon;
    this.installAction = installAction;
    this.label = label;
    this.message = message;
    this.others = others;
    this.permission = permission;
    this.privacy = privacy;
    this.proceed = proceed;
    this.prompt = prompt;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static MobMaterialTrialInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static MobMaterialTrialInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root instead of parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.mob_material_trial_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in declaration order and stops at the first one that is absent, reporting
   * its resource name. If version is the only one missing, every other lookup succeeds and the
   * message names version. A root that is not a ConstraintLayout fails with ClassCastException
   * before any lookup.
   */
  @NonNull
  public static MobMaterialTrialInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On break, id still holds the lookup that returned null.
    missingId: {
      // The root itself serves as container, so it needs no lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      // The generic lookup takes its LinearLayoutCompat type from the local, so a view of another
      // type under this id would throw ClassCastException here.
      LinearLayoutCompat details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.developer;
      AppCompatTextView developer = ViewBindings.findChildViewById(rootView, id);
      if (developer == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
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

      id = R.id.installAction;
      AppCompatTextView installAction = ViewBindings.findChildViewById(rootView, id);
      if (installAction == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.others;
      ConstraintLayout others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.permission;
      AppCompatTextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed.
      return new MobMaterialTrialInstallBinding((ConstraintLayout) rootView, container, content,
          description, details, developer, function, guide, header, icon, installAction, label,
          message, others, permission, privacy, proceed, prompt, title, version);
    }
    // getResourceName yields the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance escapes; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

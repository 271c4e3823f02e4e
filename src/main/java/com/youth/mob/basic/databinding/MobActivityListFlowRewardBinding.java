/*
 * Wraps the views of the mob_activity_list_flow_reward layout in typed final fields, so callers
 * reach each child without calling findViewById themselves. Every path ends in bind. The inflate
 * methods build the view tree and hand its root to bind. Bind looks up each required child, hands
 * the retain, trialBrowse and trialInstall subtrees to their own binding classes, and only then
 * calls the private constructor. No field is reassigned, so an instance stays tied to the one tree
 * it was bound to.
 */
package com.youth.mob.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mob.basic.R;
import com.youth.mob.basic.widget.MobMediaActionView;

public final class MobActivityListFlowRewardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView behavior;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final AppCompatTextView developer;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout material;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final MobMediaActionView mobMediaActionView;

  @NonNull
  public final LinearLayoutCompat others;

  @NonNull
  public final AppCompatTextView permission;

  @NonNull
  public final AppCompatImageView platform;

  @NonNull
  public final AppCompatTextView privacy;

  /**
   * Child binding for the subtree under the retain id, built by MobMaterialRetainBinding.bind, so
   * its own views are checked when this binding is made.
   */
  @NonNull
  public final MobMaterialRetainBinding retain;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tooltip;

  @NonNull
  public final MobMaterialTrialBrowseBinding trialBrowse;

  @NonNull
  public final MobMaterialTrialInstallBinding trialInstall;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final FrameLayout video;

  /**
   * Private so that an instance only comes from bind, which has already checked every argument
   * against null.
   */
  private MobActivityListFlowRewardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView behavior, @NonNull FrameLayout container,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView description, @NonNull ConstraintLayout details,
      @NonNull AppCompatTextView developer, @NonNull AppCompatTextView function,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout material,
      @NonNull ConstraintLayout message, @NonNull MobMediaActionView mobMediaActionView,
      @NonNull LinearLayoutCompat others, @NonNull AppCompatTextView permission,
      @NonNull AppCompatImageView platform, @NonNull AppCompatTextView privacy,
      @NonNull MobMaterialRetainBinding retain, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tooltip, @NonNull MobMaterialTrialBrowseBinding trialBrowse,
      @NonNull MobMaterialTrialInstallBinding trialInstall, @NonNull AppCompatTextView version,
      @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.behavior = behavior;
    this.container = container;
    this.content = content;
    this.cover = cover;
    this.description = description;
    this.details = details;
    this.developer = developer;
    this.function = function;
    this.icon = icon;
    this.material = material;
    this.message = message;
    this.mobMediaActionView = mobMediaActionView;
    this.others = others;
    this.permission = permission;
    this.platform = platform;
    this.privacy = privacy;
    this.retain = retain;
    this.title = title;
    this.tooltip = tooltip;
    this.trialBrowse = trialBrowse;
    this.trialInstall = trialInstall;
    this.version = version;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to resolve against and nothing is
   * attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MobActivityListFlowRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static MobActivityListFlowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params for parent, yet still return the layout root itself rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.mob_activity_list_flow_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and fails fast: the first id not
   * found ends the labeled block and is reported by name, so with both cover and title absent the
   * message names cover. A root that is not a FrameLayout raises ClassCastException, and
   * exceptions from the nested bind calls pass through unchanged.
   */
  @NonNull
  public static MobActivityListFlowRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the lookup in progress, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.behavior;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches.
      AppCompatTextView behavior = ViewBindings.findChildViewById(rootView, id);
      if (behavior == null) {
        break missingId;
      }

      // The root doubles as the container view, so no lookup or null check is made for it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.material;
      FrameLayout material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mobMediaActionView;
      MobMediaActionView mobMediaActionView = ViewBindings.findChildViewById(rootView, id);
      if (mobMediaActionView == null) {
        break missingId;
      }

      id = R.id.others;
      LinearLayoutCompat others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.permission;
      AppCompatTextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.platform;
      AppCompatImageView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.retain;
      // Found as a plain View; MobMaterialRetainBinding.bind below does the typed lookups inside
      // it and casts it to ConstraintLayout.
      View retain = ViewBindings.findChildViewById(rootView, id);
      if (retain == null) {
        break missingId;
      }
      // Throws if the retain subtree lacks one of its own views, so the reported id then comes
      // from MobMaterialRetainBinding, not from this block.
      MobMaterialRetainBinding binding_retain = MobMaterialRetainBinding.bind(retain);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip;
      AppCompatTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.trialBrowse;
      View trialBrowse = ViewBindings.findChildViewById(rootView, id);
      if (trialBrowse == null) {
        break missingId;
      }
      // Same pattern as retain: a missing view inside trialBrowse surfaces from
      // MobMaterialTrialBrowseBinding.bind.
      MobMaterialTrialBrowseBinding binding_trialBrowse = MobMaterialTrialBrowseBinding.bind(trialBrowse);

      id = R.id.trialInstall;
      View trialInstall = ViewBindings.findChildViewById(rootView, id);
      if (trialInstall == null) {
        break missingId;
      }
      // As with trialBrowse, the checks for this subtree run inside
      // MobMaterialTrialInstallBinding.bind.
      MobMaterialTrialInstallBinding binding_trialInstall = MobMaterialTrialInstallBinding.bind(trialInstall);

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView repeats the one used
      // for container.
      return new MobActivityListFlowRewardBinding((FrameLayout) rootView, behavior, container,
          content, cover, description, details, developer, function, icon, material, message,
          mobMediaActionView, others, permission, platform, privacy, binding_retain, title, tooltip,
          binding_trialBrowse, binding_trialInstall, version, video);
    }
    // getResourceName turns the numeric id into a name of the form package:id/cover for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view absent from the layout ends here, so callers never get a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

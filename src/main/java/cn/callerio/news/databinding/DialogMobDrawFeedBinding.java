/*
 * Wraps the inflated dialog_mob_draw_feed view tree in an object whose final fields point at the
 * root and at four child views. Both inflate overloads end in bind, and callers that already hold
 * the inflated root can call bind directly. bind looks the children up in a fixed order and either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the dialog_mob_draw_feed layout. The full-screen draw ad: its container, and the
 * locked and unlocked hints over it with their text.
 */
public final class DialogMobDrawFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawFeedContainer;

  @NonNull
  public final View lockedView;

  @NonNull
  public final View unlockedView;

  @NonNull
  public final TextView tipText;

  private DialogMobDrawFeedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout drawFeedContainer,
      @NonNull View lockedView, @NonNull View unlockedView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.drawFeedContainer = drawFeedContainer;
    this.lockedView = lockedView;
    this.unlockedView = unlockedView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobDrawFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has nothing to build layout params from and ignores
    // the root's own layout_ attributes; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobDrawFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself comes back instead of the
    // parent; addView below does any attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_mob_draw_feed, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing the exception is thrown with
      // the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobDrawFeedBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a lookup that returns null breaks to the lines after the block, with id
    // still holding the id that failed, so all four lookups share one error path.
    missingId: {
      id = R.id.drawFeedContainer;
      // findChildViewById searches the root's children and does not match the root view itself.
      FrameLayout drawFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawFeedContainer == null) {
        break missingId;
      }
      id = R.id.lockedView;
      View lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }
      id = R.id.unlockedView;
      View unlockedView = ViewBindings.findChildViewById(rootView, id);
      if (unlockedView == null) {
        break missingId;
      }
      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }
      return new DialogMobDrawFeedBinding((FrameLayout) rootView, drawFeedContainer, lockedView, unlockedView, tipText);
    }
    // getResourceName turns the int id into its package:type/entry name; with tipText absent, the
    // message would end in id/tipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

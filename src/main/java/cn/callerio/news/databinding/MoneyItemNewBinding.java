/*
 * Inflates or wraps the money_item_new tree and resolves seven child views, plus the root, into
 * final fields. bind checks the children in declaration order and throws with the name of the
 * first absent id, so a returned binding has no null fields. The root is stored twice, as rootView
 * and as itemContainer; itemContainer is filled with the root itself and is not found by id.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;

/** View binding for the money_item_new layout: bind() fills every field or throws. */
public final class MoneyItemNewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it holds the same object as itemContainer.
   */
  @NonNull private final RoundLinearLayout rootView;
  /**
   * Same reference as rootView, since bind passes the cast root for both; there is no child lookup
   * for it, so it can never be the missing view.
   */
  @NonNull public final RoundLinearLayout itemContainer;
  @NonNull public final ImageView leftTopIcon;
  @NonNull public final TextView tvLabel;
  @NonNull public final TextView tvLeftTopLabel;
  @NonNull public final TextView tvMoney;
  @NonNull public final TextView tvMsg;
  @NonNull public final View tvScoreImgTag;
  @NonNull public final TextView tvScoreUnit;

  /**
   * Private, so bind is the only way in, after every child has been checked.
   */
  private MoneyItemNewBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundLinearLayout
      itemContainer, @NonNull ImageView leftTopIcon, @NonNull TextView tvLabel, @NonNull TextView
      tvLeftTopLabel, @NonNull TextView tvMoney, @NonNull TextView tvMsg, @NonNull View
      tvScoreImgTag, @NonNull TextView tvScoreUnit) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.leftTopIcon = leftTopIcon;
    this.tvLabel = tvLabel;
    this.tvLeftTopLabel = tvLeftTopLabel;
    this.tvMoney = tvMoney;
    this.tvMsg = tvMsg;
    this.tvScoreImgTag = tvScoreImgTag;
    this.tvScoreUnit = tvScoreUnit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so layout parameters come from the parent;
    // the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.money_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // absent; the throw after the block reads it.
    missingId: {
      id = R.id.leftTopIcon;
      ImageView leftTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftTopIcon == null) {
        break missingId;
      }
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      id = R.id.tvLeftTopLabel;
      TextView tvLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTopLabel == null) {
        break missingId;
      }
      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }
      id = R.id.tvScoreImgTag;
      View tvScoreImgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreImgTag == null) {
        break missingId;
      }
      id = R.id.tvScoreUnit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }
      // The cast root fills both the rootView and itemContainer parameters; a root that is not a
      // RoundLinearLayout throws ClassCastException here, after all lookups have passed.
      return new MoneyItemNewBinding((RoundLinearLayout) rootView, (RoundLinearLayout) rootView,
          leftTopIcon, tvLabel, tvLeftTopLabel, tvMoney, tvMsg, tvScoreImgTag, tvScoreUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

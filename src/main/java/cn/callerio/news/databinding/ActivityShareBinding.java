/*
 * Binds the activity_share layout's ConstraintLayout root and its fifteen required children to
 * typed fields. These cover a backdrop view, a RoundLinearLayout panel with title, close and
 * cancel texts, an article header, a GridView, and a guide made of a Group, a text and an image.
 * inflate builds the tree from R.layout.activity_share and passes the root to bind. bind looks the
 * children up in declaration order and constructs the binding only when all fifteen are present;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;

/**
 * View binding for the activity_share layout. The share panel with its grid, the hot-article and description headers and the first-time guide.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Root view kept for getRoot; bind obtains it by casting the view it was given, not by an id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so just View methods such as click listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View shareBackground;

  @NonNull
  public final RoundLinearLayout sharePanel;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareClose;

  @NonNull
  public final LinearLayout cstShareDescContainer;

  @NonNull
  public final LinearLayout hotShareArticleInfoLayout;

  @NonNull
  public final ImageView articlePicture;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleShareStats;

  @NonNull
  public final TextView shareRewardInfo;

  @NonNull
  public final GridView shareGrid;

  @NonNull
  public final TextView shareCancel;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageView guideHand;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull View shareBackground, @NonNull RoundLinearLayout sharePanel, @NonNull TextView shareTitle, @NonNull TextView shareClose, @NonNull LinearLayout cstShareDescContainer, @NonNull LinearLayout hotShareArticleInfoLayout, @NonNull ImageView articlePicture, @NonNull TextView articleTitle, @NonNull TextView articleShareStats, @NonNull TextView shareRewardInfo, @NonNull GridView shareGrid, @NonNull TextView shareCancel, @NonNull Group guideGroup, @NonNull TextView guideText, @NonNull ImageView guideHand) {
    this.rootView = rootView;
    this.shareBackground = shareBackground;
    this.sharePanel = sharePanel;
    this.shareTitle = shareTitle;
    this.shareClose = shareClose;
    this.cstShareDescContainer = cstShareDescContainer;
    this.hotShareArticleInfoLayout = hotShareArticleInfoLayout;
    this.articlePicture = articlePicture;
    this.articleTitle = articleTitle;
    this.articleShareStats = articleShareStats;
    this.shareRewardInfo = shareRewardInfo;
    this.shareGrid = shareGrid;
    this.shareCancel = shareCancel;
    this.guideGroup = guideGroup;
    this.guideText = guideText;
    this.guideHand = guideHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout's own root rather than the
    // parent, which is the view bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    // The guide views come last, so a layout missing both share_grid and guide_hand reports only
    // share_grid; no lookup runs after the first break.
    missingId: {
      id = R.id.share_background;
      View shareBackground = ViewBindings.findChildViewById(rootView, id);
      if (shareBackground == null) {
        break missingId;
      }

      id = R.id.share_panel;
      RoundLinearLayout sharePanel = ViewBindings.findChildViewById(rootView, id);
      if (sharePanel == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_close;
      TextView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.cst_share_desc_container;
      LinearLayout cstShareDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (cstShareDescContainer == null) {
        break missingId;
      }

      id = R.id.hot_share_article_info_layout;
      LinearLayout hotShareArticleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotShareArticleInfoLayout == null) {
        break missingId;
      }

      id = R.id.article_picture;
      ImageView articlePicture = ViewBindings.findChildViewById(rootView, id);
      if (articlePicture == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_share_stats;
      TextView articleShareStats = ViewBindings.findChildViewById(rootView, id);
      if (articleShareStats == null) {
        break missingId;
      }

      id = R.id.share_reward_info;
      TextView shareRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareRewardInfo == null) {
        break missingId;
      }

      id = R.id.share_grid;
      GridView shareGrid = ViewBindings.findChildViewById(rootView, id);
      if (shareGrid == null) {
        break missingId;
      }

      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.guide_group;
      // The Group is looked up like any other child; finding it proves nothing about the views it
      // references, and guide_text and guide_hand are checked by their own lookups below.
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.guide_hand;
      ImageView guideHand = ViewBindings.findChildViewById(rootView, id);
      if (guideHand == null) {
        break missingId;
      }

      // All fifteen views are non-null at this point. The cast requires the root to be a
      // ConstraintLayout, and any other type fails with ClassCastException.
      return new ActivityShareBinding((ConstraintLayout) rootView, shareBackground, sharePanel, shareTitle, shareClose, cstShareDescContainer, hotShareArticleInfoLayout, articlePicture, articleTitle, articleShareStats, shareRewardInfo, shareGrid, shareCancel, guideGroup, guideText, guideHand);
    }
    // Runs only after a break, when id holds the failing lookup's id; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

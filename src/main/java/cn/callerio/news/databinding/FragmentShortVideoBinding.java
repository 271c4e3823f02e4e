/*
 * Binds the short-video layout, wrapping its FrameLayout root and eleven children found by id. The
 * children are layout containers, text labels, a MultipleStatusView and three views kept as plain
 * View. The three-argument inflate inflates without attaching, attaches on request, then calls
 * bind. bind checks each child in declaration order and stops at the first absent one with a
 * NullPointerException naming its id. Only when all eleven are present does it cast the root and
 * build the binding.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.view.MultipleStatusView;

/**
 * View binding for the fragment_short_video layout. The short-video tab: the feed inside the status view (with the
 * loading ring progress_bar), the balance title, the back button and the login banner.
 */
public final class FragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final TextView littleVideoBack;

  /**
   * Like imgShortVideoRed and titleDividerLine, this is typed as plain View, so its lookup accepts
   * any widget class. Code needing a subtype must cast it.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final LinearLayout llayoutLoginHint;

  @NonNull
  public final View imgShortVideoRed;

  @NonNull
  public final View titleDividerLine;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView redPackNum;

  @NonNull
  public final TextView scoreNum;

  @NonNull
  public final TextView loginHintText;

  /**
   * Parameters follow the order of the lookups in bind. The only caller is bind, after every check
   * has passed.
   */
  private FragmentShortVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout titleGroup, @NonNull TextView littleVideoBack, @NonNull View animView, @NonNull LinearLayout llayoutLoginHint, @NonNull View imgShortVideoRed, @NonNull View titleDividerLine, @NonNull FrameLayout feedContainer, @NonNull MultipleStatusView statusView, @NonNull TextView redPackNum, @NonNull TextView scoreNum, @NonNull TextView loginHintText) {
    this.rootView = rootView;
    this.titleGroup = titleGroup;
    this.littleVideoBack = littleVideoBack;
    this.animView = animView;
    this.llayoutLoginHint = llayoutLoginHint;
    this.imgShortVideoRed = imgShortVideoRed;
    this.titleDividerLine = titleDividerLine;
    this.feedContainer = feedContainer;
    this.statusView = statusView;
    this.redPackNum = redPackNum;
    this.scoreNum = scoreNum;
    this.loginHintText = loginHintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, read after the labelled block to name the first missing
    // view.
    int id;
    missingId: {
      // Each typed assignment casts the found view implicitly. A child with the right id but
      // another class throws ClassCastException here rather than the NullPointerException below.
      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.little_video_back;
      TextView littleVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (littleVideoBack == null) {
        break missingId;
      }

      id = R.id.anim_view;
      // With a View target there is no narrowing, so this step fails only when anim_view is
      // absent.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.llayout_login_hint;
      LinearLayout llayoutLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (llayoutLoginHint == null) {
        break missingId;
      }

      id = R.id.img_short_video_red;
      View imgShortVideoRed = ViewBindings.findChildViewById(rootView, id);
      if (imgShortVideoRed == null) {
        break missingId;
      }

      id = R.id.title_divider_line;
      View titleDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerLine == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      // status_view is the eighth lookup, so its absence is reported only if the seven before it
      // were found.
      id = R.id.status_view;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.red_pack_num;
      TextView redPackNum = ViewBindings.findChildViewById(rootView, id);
      if (redPackNum == null) {
        break missingId;
      }

      id = R.id.score_num;
      TextView scoreNum = ViewBindings.findChildViewById(rootView, id);
      if (scoreNum == null) {
        break missingId;
      }

      id = R.id.login_hint_text;
      TextView loginHintText = ViewBindings.findChildViewById(rootView, id);
      if (loginHintText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven lookups succeed, so a missing child
      // is reported ahead of a root of the wrong class.
      return new FragmentShortVideoBinding((FrameLayout) rootView, titleGroup, littleVideoBack, animView, llayoutLoginHint, imgShortVideoRed, titleDividerLine, feedContainer, statusView, redPackNum, scoreNum, loginHintText);
    }
    // Reached only by a break. id then holds the failed lookup's id, whose resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

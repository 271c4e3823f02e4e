/*
 * Binds the drama_activity_detail layout: a FrameLayout root, a content LinearLayout, three
 * TextViews and a plain view, all required. inflate builds the tree and calls bind. bind resolves
 * the five children in a fixed order, throws naming the first one missing, and then casts the root
 * to FrameLayout.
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

/**
 * View binding for the drama_activity_detail layout. The drama player: the SDK's player in fl_container, a bar with back,
 * title and episodes, and the overlay over a locked episode.
 */
public final class DramaActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as TextView, as is ivMore, so the element with id iv_back must be a TextView or
   * subclass. Otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as plain View, so any element type under block_view is accepted.
   */
  @NonNull
  public final View blockView;

  @NonNull
  public final TextView ivMore;

  private DramaActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView ivBack, @NonNull TextView tvTitle, @NonNull View blockView, @NonNull TextView ivMore) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.blockView = blockView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens on the next lines, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drama_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order here fixes which missing view is named. If tv_title and iv_more are both absent,
    // the lookup of tv_title breaks first and iv_more is never searched.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Runs after all five lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DramaActivityDetailBinding((FrameLayout) rootView, contentLayout, ivBack, tvTitle, blockView, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

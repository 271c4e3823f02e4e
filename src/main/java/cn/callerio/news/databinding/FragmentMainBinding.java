/*
 * Binds the fragment_main layout: a LinearLayout root with twenty-two required children, the
 * image, text and container views of a bottom tab bar plus two plain views. Unlike the sibling
 * bindings, bind collects the lookups into a View array driven by a parallel id array. The private
 * constructor unpacks that array by index, so the two orders are coupled.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.callerio.news.R;

/**
 * View binding for the fragment_main layout: HomeActivity's tab container and bottom tab bar.
 * bind() either fills every field or throws.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View hideBillingView;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabShortVideo;

  @NonNull
  public final TextView tvTabDrama;

  @NonNull
  public final TextView welfareTabText;

  @NonNull
  public final TextView mineTabText;

  @NonNull
  public final ImageView lavShortVideo;

  @NonNull
  public final ImageView lavShortVideoSelected;

  @NonNull
  public final ImageView lavDrama;

  @NonNull
  public final ImageView lavDramaSelected;

  @NonNull
  public final ImageView lavWelfare;

  @NonNull
  public final ImageView lavWelfareBlack;

  @NonNull
  public final ImageView lavMine;

  @NonNull
  public final ImageView lavMineBlack;

  @NonNull
  public final LinearLayout llTabHome;

  @NonNull
  public final LinearLayout rlTabWelfare;

  @NonNull
  public final LinearLayout rlTabDramaVideo;

  @NonNull
  public final LinearLayout rlTabShortVideo;

  @NonNull
  public final LinearLayout rlTabMine;

  @NonNull
  public final View bottomTabLine;

  @NonNull
  public final LinearLayout bottomTabGroup;

  /**
   * views must hold at least 22 entries in the same order as bind's ids array. Index k here
   * matches ids[k], and each element is cast to its field's type, so a mismatch throws
   * ClassCastException in this constructor.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.hideBillingView = (View) views[0];
    this.ivTabHome = (ImageView) views[1];
    this.tvTabHome = (TextView) views[2];
    this.tvTabShortVideo = (TextView) views[3];
    this.tvTabDrama = (TextView) views[4];
    this.welfareTabText = (TextView) views[5];
    this.mineTabText = (TextView) views[6];
    this.lavShortVideo = (ImageView) views[7];
    this.lavShortVideoSelected = (ImageView) views[8];
    this.lavDrama = (ImageView) views[9];
    this.lavDramaSelected = (ImageView) views[10];
    this.lavWelfare = (ImageView) views[11];
    this.lavWelfareBlack = (ImageView) views[12];
    this.lavMine = (ImageView) views[13];
    this.lavMineBlack = (ImageView) views[14];
    this.llTabHome = (LinearLayout) views[15];
    this.rlTabWelfare = (LinearLayout) views[16];
    this.rlTabDramaVideo = (LinearLayout) views[17];
    this.rlTabShortVideo = (LinearLayout) views[18];
    this.rlTabMine = (LinearLayout) views[19];
    this.bottomTabLine = (View) views[20];
    this.bottomTabGroup = (LinearLayout) views[21];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each id's position is its index in the constructor's unpacking: hide_billing_view is 0,
    // lav_drama is 9 and bottom_tab_group is 21. Inserting an id at position 3 would shift
    // tv_tab_short_video and every later entry by one. Each field would then get its neighbour's
    // view, throwing ClassCastException wherever the shifted type does not fit.
    int[] ids = {
        R.id.hide_billing_view, R.id.iv_tab_home, R.id.tv_tab_home, R.id.tv_tab_short_video, R.id.tv_tab_drama, R.id.welfareTabText, R.id.mineTabText, R.id.lav_short_video, R.id.lav_short_video_selected, R.id.lav_drama, R.id.lav_drama_selected, R.id.lav_welfare, R.id.lav_welfare_black, R.id.lav_mine, R.id.lav_mine_black, R.id.ll_tab_home, R.id.rl_tab_welfare, R.id.rl_tab_drama_video, R.id.rl_tab_short_video, R.id.rl_tab_mine, R.id.bottom_tab_line, R.id.bottom_tab_group};
    // Sized from ids, so the array grows with the id list. The constructor still reads only
    // indices 0 to 21.
    View[] views = new View[ids.length];
    // Stops at the first null. If lav_drama were missing, the loop would throw at k = 9, and
    // indices 10 to 21 would never be searched.
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        // Names the failing id with ids[k] rather than the view, which is null at this point.
        String missingId = rootView.getResources().getResourceName(ids[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast comes only after all 22 lookups pass. A root that is not a LinearLayout throws
    // ClassCastException here.
    return new FragmentMainBinding((LinearLayout) rootView, views);
  }
}

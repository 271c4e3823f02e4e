/*
 * Binds the activity_market layout's ConstraintLayout root and its twelve required children to
 * typed fields, so callers reach each child without repeated lookups. inflate builds the tree from
 * R.layout.activity_market and hands the root to bind; bind can also be called on an already built
 * root. bind looks the children up by id in a fixed order, stops at the first absent one and
 * throws with that id's resource name; only when all twelve are found does it call the private
 * constructor.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.databinding.ViewStubProxy;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.view.MultipleStatusView;

import cn.callerio.news.R;

/**
 * View binding for the activity_market layout.
 */
public final class ActivityMarketBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; marketContainer refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout marketContainer;

  @NonNull
  public final View marketHeard;

  @NonNull
  public final View marketHeardBack;

  @NonNull
  public final ViewPager2 marketViewPager;

  @NonNull
  public final View marketPreviousTask;

  @NonNull
  public final View marketNextTask;

  @NonNull
  public final MultipleStatusView marketLoading;

  @NonNull
  public final TextView marketUserScore;

  @NonNull
  public final View marketUserScoreLayout;

  @NonNull
  public final View marketRewardAmount;

  @NonNull
  public final View marketReward;

  @NonNull
  public final View marketCoinAnchor;

  /**
   * Holds the marketGuide ViewStub inside a ViewStubProxy, so the guide's content is not part of
   * the hierarchy until the stub is inflated through the proxy.
   */
  @NonNull
  public final ViewStubProxy marketGuide;

  private ActivityMarketBinding(@NonNull ConstraintLayout rootView, @NonNull View marketHeard, @NonNull View marketHeardBack, @NonNull ViewPager2 marketViewPager, @NonNull View marketPreviousTask, @NonNull View marketNextTask, @NonNull MultipleStatusView marketLoading, @NonNull TextView marketUserScore, @NonNull View marketUserScoreLayout, @NonNull View marketRewardAmount, @NonNull View marketReward, @NonNull View marketCoinAnchor, @NonNull ViewStub marketGuide) {
    this.rootView = rootView;
    // marketContainer is never looked up in bind; it is set to the root, so both fields refer to
    // the same ConstraintLayout instance.
    this.marketContainer = rootView;
    this.marketHeard = marketHeard;
    this.marketHeardBack = marketHeardBack;
    this.marketViewPager = marketViewPager;
    this.marketPreviousTask = marketPreviousTask;
    this.marketNextTask = marketNextTask;
    this.marketLoading = marketLoading;
    this.marketUserScore = marketUserScore;
    this.marketUserScoreLayout = marketUserScoreLayout;
    this.marketRewardAmount = marketRewardAmount;
    this.marketReward = marketReward;
    this.marketCoinAnchor = marketCoinAnchor;
    this.marketGuide = new ViewStubProxy(marketGuide);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted: the parent only supplies layout
    // params here, and the add happens below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labelled block to the throw below; the only other exit
    // is the return, reached with all twelve views found.
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed. For
      // example, if marketHeard and marketHeardBack are found but marketViewPager is not, the
      // exception names marketViewPager's resource.
      id = R.id.marketHeard;
      View marketHeard = ViewBindings.findChildViewById(rootView, id);
      if (marketHeard == null) {
        break missingId;
      }

      id = R.id.marketHeardBack;
      View marketHeardBack = ViewBindings.findChildViewById(rootView, id);
      if (marketHeardBack == null) {
        break missingId;
      }

      id = R.id.marketViewPager;
      ViewPager2 marketViewPager = ViewBindings.findChildViewById(rootView, id);
      if (marketViewPager == null) {
        break missingId;
      }

      id = R.id.marketPreviousTask;
      View marketPreviousTask = ViewBindings.findChildViewById(rootView, id);
      if (marketPreviousTask == null) {
        break missingId;
      }

      id = R.id.marketNextTask;
      View marketNextTask = ViewBindings.findChildViewById(rootView, id);
      if (marketNextTask == null) {
        break missingId;
      }

      id = R.id.marketLoading;
      MultipleStatusView marketLoading = ViewBindings.findChildViewById(rootView, id);
      if (marketLoading == null) {
        break missingId;
      }

      id = R.id.marketUserScore;
      TextView marketUserScore = ViewBindings.findChildViewById(rootView, id);
      if (marketUserScore == null) {
        break missingId;
      }

      id = R.id.marketUserScoreLayout;
      View marketUserScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketUserScoreLayout == null) {
        break missingId;
      }

      id = R.id.marketRewardAmount;
      View marketRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (marketRewardAmount == null) {
        break missingId;
      }

      id = R.id.marketReward;
      View marketReward = ViewBindings.findChildViewById(rootView, id);
      if (marketReward == null) {
        break missingId;
      }

      id = R.id.marketCoinAnchor;
      View marketCoinAnchor = ViewBindings.findChildViewById(rootView, id);
      if (marketCoinAnchor == null) {
        break missingId;
      }

      id = R.id.marketGuide;
      ViewStub marketGuide = ViewBindings.findChildViewById(rootView, id);
      if (marketGuide == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a root of any other type fails with
      // ClassCastException.
      return new ActivityMarketBinding((ConstraintLayout) rootView, marketHeard, marketHeardBack, marketViewPager, marketPreviousTask, marketNextTask, marketLoading, marketUserScore, marketUserScoreLayout, marketRewardAmount, marketReward, marketCoinAnchor, marketGuide);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

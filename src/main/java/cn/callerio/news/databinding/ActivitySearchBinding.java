/*
 * Binds the activity_search layout's LinearLayout root and its thirteen required children to typed
 * fields, among them a SearchView, two RecyclerViews, a ViewPager2 and a plain tab view. inflate
 * builds the view tree from R.layout.activity_search and delegates to bind. bind checks the
 * children in declaration order and returns a binding only when all thirteen exist; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final, so a binding
 * keeps the views it was built with.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.callerio.news.R;
import cn.callerio.news.view.SearchView;

/**
 * View binding for the activity_search layout. The search page: search box, hot words and search history.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root returned by getRoot: the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, like ivHotMore and ivDeleteHistory, so text calls work on it directly.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final SearchView svSearchView;

  @NonNull
  public final TextView tvHotRank;

  @NonNull
  public final LinearLayout clHotsearch;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView ivHotMore;

  @NonNull
  public final RecyclerView recyclerHotsearch;

  /**
   * tabLayout is typed only as View, so any tab-specific call needs a cast by the caller.
   */
  @NonNull
  public final View tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout clSearchHository;

  @NonNull
  public final TextView ivDeleteHistory;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView tvExpandHistory;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull SearchView svSearchView, @NonNull TextView tvHotRank, @NonNull LinearLayout clHotsearch, @NonNull TextView tvHotSearch, @NonNull TextView ivHotMore, @NonNull RecyclerView recyclerHotsearch, @NonNull View tabLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout clSearchHository, @NonNull TextView ivDeleteHistory, @NonNull RecyclerView recyclerHistory, @NonNull TextView tvExpandHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.svSearchView = svSearchView;
    this.tvHotRank = tvHotRank;
    this.clHotsearch = clHotsearch;
    this.tvHotSearch = tvHotSearch;
    this.ivHotMore = ivHotMore;
    this.recyclerHotsearch = recyclerHotsearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.clSearchHository = clSearchHository;
    this.ivDeleteHistory = ivDeleteHistory;
    this.recyclerHistory = recyclerHistory;
    this.tvExpandHistory = tvExpandHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent-derived layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The parent only shapes the layout
    // params, and the add is done separately below, so inflate returns the layout's own root and
    // bind sees that view either way.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    // Lookups after the first miss are skipped. If iv_back is missing, sv_search_view and the rest
    // are never searched, so the message reports iv_back alone even when several views are absent.
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sv_search_view;
      SearchView svSearchView = ViewBindings.findChildViewById(rootView, id);
      if (svSearchView == null) {
        break missingId;
      }

      id = R.id.tv_hot_rank;
      TextView tvHotRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRank == null) {
        break missingId;
      }

      id = R.id.cl_hotsearch;
      LinearLayout clHotsearch = ViewBindings.findChildViewById(rootView, id);
      if (clHotsearch == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.iv_hot_more;
      TextView ivHotMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHotMore == null) {
        break missingId;
      }

      id = R.id.recycler_hotsearch;
      RecyclerView recyclerHotsearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHotsearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.cl_search_hository;
      LinearLayout clSearchHository = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHository == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      TextView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.tv_expand_history;
      TextView tvExpandHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandHistory == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a view of another type fails with
      // ClassCastException before any field is set.
      return new ActivitySearchBinding((LinearLayout) rootView, ivBack, svSearchView, tvHotRank, clHotsearch, tvHotSearch, ivHotMore, recyclerHotsearch, tabLayout, viewPager, clSearchHository, ivDeleteHistory, recyclerHistory, tvExpandHistory);
    }
    // Converts the failing numeric id to its resource name, for example the entry for
    // tv_expand_history when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

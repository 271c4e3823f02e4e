/*
 * Binds the search-article layout. inflate builds the view tree and passes its root to bind, which
 * looks up the status view and the recycler view by id and wraps them, with the root, in one
 * object whose fields are final. The constructor is private, so every binding comes through bind,
 * and bind builds one only after both lookups return a view. Any returned binding therefore has no
 * null fields.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.view.MultipleStatusView;

/**
 * View binding for the fragment_search_article layout. The article results of a search.
 */
public final class FragmentSearchArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after each argument has passed its null check.
   */
  private FragmentSearchArticleBinding(@NonNull FrameLayout rootView, @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The inflated root gets no layout params from a
    // parent, and the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_article, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate passes false, so
    // parent may be null on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchArticleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.multiple_status_view;
      MultipleStatusView multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong class would raise ClassCastException.
      return new FragmentSearchArticleBinding((FrameLayout) rootView, multipleStatusView, recyclerView);
    }
    // Reached only through a break, with id holding the id of the failed lookup. For example, if
    // the status view is found but the list is not, id is recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

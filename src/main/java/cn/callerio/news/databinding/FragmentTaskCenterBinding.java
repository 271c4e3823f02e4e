/*
 * Binds the task-center layout. The private constructor casts the root to FrameLayout and fills
 * each final field through find, which throws as soon as a child is absent. inflate builds the
 * tree without attaching, adds it to parent on request and hands it to bind, which just runs the
 * constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/fragment_task_center.xml, with only the views that the code uses.
 */
public final class FragmentTaskCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout boxContainer;
  @NonNull
  public final FrameLayout headerContainer;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView taskcenterRecyclerView;

  private FragmentTaskCenterBinding(@NonNull View root) {
    // The cast runs before any lookup, so a root of the wrong class fails with ClassCastException
    // even when children are also missing.
    rootView = (FrameLayout) root;
    // Lookups run in field order. The first absent id among box_container, header_container,
    // refresh_layout and taskcenter_recycler_view is the one named in the exception.
    boxContainer = find(root, R.id.box_container);
    headerContainer = find(root, R.id.header_container);
    refreshLayout = find(root, R.id.refresh_layout);
    taskcenterRecyclerView = find(root, R.id.taskcenter_recycler_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterBinding bind(@NonNull View rootView) {
    // No checks of its own. A missing child or a wrong root class surfaces as an exception from
    // the constructor.
    return new FragmentTaskCenterBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is inferred from the field being assigned. The implicit cast at that assignment throws
    // ClassCastException when the view's class differs.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The resource name of the id is put in the message, so the failure names the absent view
      // rather than an integer.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

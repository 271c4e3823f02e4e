/*
 * Binds the newer task-center layout, whose ConstraintLayout root holds a coin guide prompt, a
 * Guideline, a hand image, a GuideLayout mask, a back view, a RecyclerView and a
 * SmartRefreshLayout. inflate turns the layout into a tree without attaching it, optionally adds
 * it to parent, and passes the root to bind. bind resolves the seven ids in a fixed order, and
 * only a full set reaches the private constructor. The first unresolved id ends binding with a
 * NullPointerException naming it, so a caller holding a binding can use every field without null
 * checks.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.view.GuideLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding for the fragment_task_center_new layout: bind() fills every field or throws. */
public final class FragmentTaskCenterNewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView coinGuidePrompt;
  /**
   * A Guideline is a ConstraintLayout helper with no visible content. It is still a required
   * child, so a layout without it fails binding.
   */
  @NonNull public final Guideline coinGuideline;
  @NonNull public final ImageView guideHand;
  @NonNull public final GuideLayout guideMaskView;
  /**
   * Kept as plain View, so any widget class under newTaskBack passes the lookup.
   */
  @NonNull public final View newTaskBack;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, passing the seven views in lookup order after each was found.
   */
  private FragmentTaskCenterNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      coinGuidePrompt, @NonNull Guideline coinGuideline, @NonNull ImageView guideHand, @NonNull
      GuideLayout guideMaskView, @NonNull View newTaskBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.coinGuidePrompt = coinGuidePrompt;
    this.coinGuideline = coinGuideline;
    this.guideHand = guideHand;
    this.guideMaskView = guideMaskView;
    this.newTaskBack = newTaskBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_task_center_new, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterNewBinding bind(@NonNull View rootView) {
    // The id being looked up, kept outside the labelled block so the code after it can name the
    // one that failed.
    int id;
    missingId: {
      // These ids are camelCase resource names. Renaming an id in the layout must be mirrored in
      // the lookups here.
      id = R.id.coinGuidePrompt;
      TextView coinGuidePrompt = ViewBindings.findChildViewById(rootView, id);
      if (coinGuidePrompt == null) {
        break missingId;
      }
      id = R.id.coinGuideline;
      Guideline coinGuideline = ViewBindings.findChildViewById(rootView, id);
      if (coinGuideline == null) {
        break missingId;
      }
      id = R.id.guideHand;
      ImageView guideHand = ViewBindings.findChildViewById(rootView, id);
      if (guideHand == null) {
        break missingId;
      }
      id = R.id.guideMaskView;
      GuideLayout guideMaskView = ViewBindings.findChildViewById(rootView, id);
      if (guideMaskView == null) {
        break missingId;
      }
      // A View target means no narrowing cast, so this step fails only when the id is absent.
      id = R.id.newTaskBack;
      View newTaskBack = ViewBindings.findChildViewById(rootView, id);
      if (newTaskBack == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a missing
      // child is reported before a wrong root class.
      return new FragmentTaskCenterNewBinding((ConstraintLayout) rootView, coinGuidePrompt,
          coinGuideline, guideHand, guideMaskView, newTaskBack, recyclerView, refreshLayout);
    }
    // If guideHand were absent, id would hold R.id.guideHand here, coinGuidePrompt and
    // coinGuideline having been found already, and the message would end with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

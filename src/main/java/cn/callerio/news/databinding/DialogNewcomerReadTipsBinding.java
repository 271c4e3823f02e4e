/*
 * Binds the dialog_newcomer_read_tips layout: a FrameLayout root and ten required child views.
 * Here bind simply calls the private constructor, and the constructor resolves each field through
 * the find helper in field order. The first id that find cannot locate throws NullPointerException
 * from inside the constructor, so no partly filled binding is ever returned. The inflate overloads
 * inflate, optionally attach, and then call bind.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for layout/dialog_newcomer_read_tips.xml, with only the views that the code uses.
 */
public final class DialogNewcomerReadTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final TextView button;
  @NonNull
  public final LottieAnimationView lottieView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvDiff;
  @NonNull
  public final TextView tvReward;
  @NonNull
  public final TextView tvTag;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final TextView tvTitle;

  /**
   * Each final field is assigned by find, which either returns a view or throws, so a constructed
   * instance has all ten fields non-null.
   */
  private DialogNewcomerReadTipsBinding(@NonNull View root) {
    // The cast runs first, so a root of the wrong type fails with ClassCastException before any
    // child is looked up.
    rootView = (FrameLayout) root;
    // Lookups run in this order; if several ids are missing, btn_close is reported before, say,
    // tv_title.
    btnClose = find(root, R.id.btn_close);
    button = find(root, R.id.button);
    lottieView = find(root, R.id.lottie_view);
    progressBar = find(root, R.id.progress_bar);
    tvAmount = find(root, R.id.tv_amount);
    tvDiff = find(root, R.id.tv_diff);
    tvReward = find(root, R.id.tv_reward);
    tvTag = find(root, R.id.tv_tag);
    tvTip = find(root, R.id.tv_tip);
    tvTitle = find(root, R.id.tv_title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewcomerReadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes go unused and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewcomerReadTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root itself reaches bind; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_newcomer_read_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewcomerReadTipsBinding bind(@NonNull View rootView) {
    // All lookups and error reporting happen in the constructor.
    return new DialogNewcomerReadTipsBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is inferred from the field being assigned; the found view is not type-checked here, so a
    // view of another class fails with ClassCastException at that field's assignment.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message uses the id's full package:type/entry name, for example ending in
      // id/tv_amount.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

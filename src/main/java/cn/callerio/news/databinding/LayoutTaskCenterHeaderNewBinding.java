/*
 * Binds layout_task_center_header_new, a ConstraintLayout root holding fourteen children: two
 * bubble views, a Lottie view, three user images, two number text views, four text views and two
 * plain views. inflate creates the tree and defers to bind. bind resolves the children one after
 * another inside a labeled block, and the first absent one breaks out to an exception naming its
 * id. The binding is built only when all fourteen are found, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.ui.newtask.TaskCenterBubbleView;
import cn.callerio.news.ui.newtask.widget.NumberTextView;
import com.airbnb.lottie.LottieAnimationView;

/** View binding for the layout_task_center_header_new layout: bind() fills every field or throws. */
public final class LayoutTaskCenterHeaderNewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TaskCenterBubbleView bubbleView1;
  @NonNull public final TaskCenterBubbleView bubbleView2;
  /**
   * Exposed as plain View, so callers get only View methods without a cast.
   */
  @NonNull public final View coinAccountLayout;
  @NonNull public final LottieAnimationView lottie;
  @NonNull public final ImageView newTaskCenterHeadUser1;
  @NonNull public final ImageView newTaskCenterHeadUser2;
  @NonNull public final ImageView newTaskCenterHeadUser3;
  /**
   * tvCashBalance and tvScoreBalance are typed NumberTextView; if the layout put another view
   * class under either id, bind would fail with ClassCastException at the lookup rather than with
   * the missing-id exception.
   */
  @NonNull public final NumberTextView tvCashBalance;
  @NonNull public final TextView tvChangeMoney;
  @NonNull public final TextView tvExtract;
  @NonNull public final NumberTextView tvScoreBalance;
  @NonNull public final TextView tvWithdrawDesc;
  @NonNull public final TextView tvWithdrawTitle;
  @NonNull public final View withdrawDetailLayout;

  /**
   * Private: instances come only from bind, so the non-null contract rests on bind's checks.
   */
  private LayoutTaskCenterHeaderNewBinding(@NonNull ConstraintLayout rootView, @NonNull
      TaskCenterBubbleView bubbleView1, @NonNull TaskCenterBubbleView bubbleView2, @NonNull View
      coinAccountLayout, @NonNull LottieAnimationView lottie, @NonNull ImageView
      newTaskCenterHeadUser1, @NonNull ImageView newTaskCenterHeadUser2, @NonNull ImageView
      newTaskCenterHeadUser3, @NonNull NumberTextView tvCashBalance, @NonNull TextView
      tvChangeMoney, @NonNull TextView tvExtract, @NonNull NumberTextView tvScoreBalance, @NonNull
      TextView tvWithdrawDesc, @NonNull TextView tvWithdrawTitle, @NonNull View
      withdrawDetailLayout) {
    this.rootView = rootView;
    this.bubbleView1 = bubbleView1;
    this.bubbleView2 = bubbleView2;
    this.coinAccountLayout = coinAccountLayout;
    this.lottie = lottie;
    this.newTaskCenterHeadUser1 = newTaskCenterHeadUser1;
    this.newTaskCenterHeadUser2 = newTaskCenterHeadUser2;
    this.newTaskCenterHeadUser3 = newTaskCenterHeadUser3;
    this.tvCashBalance = tvCashBalance;
    this.tvChangeMoney = tvChangeMoney;
    this.tvExtract = tvExtract;
    this.tvScoreBalance = tvScoreBalance;
    this.tvWithdrawDesc = tvWithdrawDesc;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.withdrawDetailLayout = withdrawDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not fitted to any container and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so it never attaches; the explicit addView below does it on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_center_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterHeaderNewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the first absent child; with
    // thirteen views found and only withdrawDetailLayout absent, the message names
    // withdrawDetailLayout.
    int id;
    missingId: {
      id = R.id.bubbleView1;
      TaskCenterBubbleView bubbleView1 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView1 == null) {
        break missingId;
      }
      id = R.id.bubbleView2;
      TaskCenterBubbleView bubbleView2 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView2 == null) {
        break missingId;
      }
      id = R.id.coinAccountLayout;
      View coinAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinAccountLayout == null) {
        break missingId;
      }
      // Lookup order matches the constructor's parameter order; reordering these blocks changes
      // only which missing id is reported first.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }
      // The three user images are checked in numeric order; a layout lacking User2 fails there
      // without looking at User3.
      id = R.id.newTaskCenterHeadUser1;
      ImageView newTaskCenterHeadUser1 = ViewBindings.findChildViewById(rootView, id);
      if (newTaskCenterHeadUser1 == null) {
        break missingId;
      }
      id = R.id.newTaskCenterHeadUser2;
      ImageView newTaskCenterHeadUser2 = ViewBindings.findChildViewById(rootView, id);
      if (newTaskCenterHeadUser2 == null) {
        break missingId;
      }
      id = R.id.newTaskCenterHeadUser3;
      ImageView newTaskCenterHeadUser3 = ViewBindings.findChildViewById(rootView, id);
      if (newTaskCenterHeadUser3 == null) {
        break missingId;
      }
      id = R.id.tvCashBalance;
      NumberTextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }
      id = R.id.tvChangeMoney;
      TextView tvChangeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMoney == null) {
        break missingId;
      }
      // The tvExtract id name also occurs in the task center header binding; each binding resolves
      // it only below its own root, so the two never mix.
      id = R.id.tvExtract;
      TextView tvExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvExtract == null) {
        break missingId;
      }
      id = R.id.tvScoreBalance;
      NumberTextView tvScoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBalance == null) {
        break missingId;
      }
      id = R.id.tvWithdrawDesc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }
      id = R.id.tvWithdrawTitle;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }
      id = R.id.withdrawDetailLayout;
      View withdrawDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDetailLayout == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root and runs only after all fourteen lookups
      // succeed.
      return new LayoutTaskCenterHeaderNewBinding((ConstraintLayout) rootView, bubbleView1,
          bubbleView2, coinAccountLayout, lottie, newTaskCenterHeadUser1, newTaskCenterHeadUser2,
          newTaskCenterHeadUser3, tvCashBalance, tvChangeMoney, tvExtract, tvScoreBalance,
          tvWithdrawDesc, tvWithdrawTitle, withdrawDetailLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

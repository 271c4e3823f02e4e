/*
 * Binds the withdraw-record history layout, wrapping its LinearLayout root with ten children. The
 * children are a back view, seven TextViews (balance, unit, amounts and the rule button), a
 * RecyclerView and a StateLayout. inflate creates the tree unattached, attaches on request and
 * calls bind. bind resolves the ids in alphabetical declaration order and throws a
 * NullPointerException naming the first one it cannot find. The root cast and the constructor run
 * only after all ten lookups succeed, so a returned binding has every field set.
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
import cn.callerio.news.R;
import cn.callerio.news.ui.newtask.widget.StateLayout;

/** View binding for the fragment_withdraw_record_history layout: bind() fills every field or throws. */
public final class FragmentWithdrawRecordHistoryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Plain View, so any widget class under the back id passes the lookup.
   */
  @NonNull public final View back;
  @NonNull public final TextView balance;
  @NonNull public final TextView balanceUnit;
  @NonNull public final TextView increase;
  @NonNull public final TextView money;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView ruleButton;
  /**
   * The StateLayout type from the newtask widget package, not a platform class.
   */
  @NonNull public final StateLayout stateLayout;
  @NonNull public final TextView totalMoney;
  @NonNull public final TextView totalWithdraw;

  /**
   * Parameters follow bind's lookup order. Only bind calls this, once all ten views are non-null.
   */
  private FragmentWithdrawRecordHistoryBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull TextView balance, @NonNull TextView balanceUnit, @NonNull TextView increase, @NonNull
      TextView money, @NonNull RecyclerView recyclerView, @NonNull TextView ruleButton, @NonNull
      StateLayout stateLayout, @NonNull TextView totalMoney, @NonNull TextView totalWithdraw) {
    this.rootView = rootView;
    this.back = back;
    this.balance = balance;
    this.balanceUnit = balanceUnit;
    this.increase = increase;
    this.money = money;
    this.recyclerView = recyclerView;
    this.ruleButton = ruleButton;
    this.stateLayout = stateLayout;
    this.totalMoney = totalMoney;
    this.totalWithdraw = totalWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRecordHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_withdraw_record_history, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRecordHistoryBinding bind(@NonNull View rootView) {
    // The id under lookup, kept outside the labelled block so the failure message can name it.
    int id;
    missingId: {
      // If both balance and totalWithdraw are absent, only balance is reported, since the first
      // null breaks out before later ids are tried.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      // The implicit cast at this assignment throws ClassCastException if balance names a view
      // that is not a TextView.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      id = R.id.balanceUnit;
      TextView balanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnit == null) {
        break missingId;
      }
      id = R.id.increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }
      // money is the fifth lookup, so its absence is reported only when the four ids before it
      // resolved.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.ruleButton;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }
      // A view with this id whose class is not this StateLayout fails with ClassCastException at
      // the assignment rather than with the null check.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.totalMoney;
      TextView totalMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }
      id = R.id.totalWithdraw;
      TextView totalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdraw == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after all ten lookups succeed, so a missing child is
      // reported before a root of the wrong class.
      return new FragmentWithdrawRecordHistoryBinding((LinearLayout) rootView, back, balance,
          balanceUnit, increase, money, recyclerView, ruleButton, stateLayout, totalMoney,
          totalWithdraw);
    }
    // Reached only by a break, with id holding the failed lookup's id, whose resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

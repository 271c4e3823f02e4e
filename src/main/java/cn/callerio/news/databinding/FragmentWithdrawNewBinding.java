/*
 * Binds the withdraw layout: a LinearLayout root, a money TextView, a RecyclerView and three
 * children kept as plain View (back, records and withdraw). inflate creates the tree unattached,
 * adds it to parent when asked, and calls bind. bind finds the five children in declaration order
 * and throws, naming the first missing id. Only a complete set of views is cast and wrapped, so
 * every public field of a returned binding is non-null.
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

/** View binding for the fragment_withdraw_new layout: bind() fills every field or throws. */
public final class FragmentWithdrawNewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * back, records and withdraw are typed as plain View, so their lookups accept any widget class,
   * and callers needing a subtype must cast.
   */
  @NonNull public final View back;
  @NonNull public final TextView money;
  @NonNull public final View records;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View withdraw;

  /**
   * Parameters follow bind's lookup order. bind is the only caller.
   */
  private FragmentWithdrawNewBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull TextView money, @NonNull View records, @NonNull RecyclerView recyclerView,
      @NonNull View withdraw) {
    this.rootView = rootView;
    this.back = back;
    this.money = money;
    this.records = records;
    this.recyclerView = recyclerView;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the inflater return the layout root. parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_withdraw_new, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go back, money, records, recyclerView, withdraw. The first null breaks out, so
      // later ids are not tried.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }
      id = R.id.records;
      View records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }
      // The lookup is scoped to rootView's subtree, so a view with the same id in another inflated
      // layout is not picked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.withdraw;
      View withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }
      // Runs only when all five lookups succeeded. The cast to LinearLayout comes after them, so a
      // missing child is reported first.
      return new FragmentWithdrawNewBinding((LinearLayout) rootView, back, money, records,
          recyclerView, withdraw);
    }
    // Reached only by a break. id still holds the failed lookup's id, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

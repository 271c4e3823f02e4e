/*
 * Binds the dialog_red_packet_sign_tomorrow layout: a FrameLayout root and seven required
 * children. bind simply calls the private constructor, which fills each field through find in
 * field order. The first id that cannot be located throws NullPointerException naming that id, so
 * no partial binding escapes. The inflate overloads inflate, optionally attach, then call bind.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for layout/dialog_red_packet_sign_tomorrow.xml, with only the views that the code uses.
 */
public final class DialogRedPacketSignTomorrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView btnOpen;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgMax;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvDay;
  @NonNull
  public final TextView tvMultiplier;
  @NonNull
  public final TextView tvTitle;

  /**
   * Every field is final and assigned via find, so an instance that exists has all seven non-null.
   */
  private DialogRedPacketSignTomorrowBinding(@NonNull View root) {
    // The cast runs before the lookups, so a wrong root type fails with ClassCastException first.
    rootView = (FrameLayout) root;
    // Lookup order sets which id is reported when several are missing: btn_open first, tv_title
    // last.
    btnOpen = find(root, R.id.btn_open);
    imgClose = find(root, R.id.img_close);
    imgMax = find(root, R.id.img_max);
    tvAmount = find(root, R.id.tv_amount);
    tvDay = find(root, R.id.tv_day);
    tvMultiplier = find(root, R.id.tv_multiplier);
    tvTitle = find(root, R.id.tv_title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketSignTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketSignTomorrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_packet_sign_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketSignTomorrowBinding bind(@NonNull View rootView) {
    // All lookups and error reporting happen in the constructor.
    return new DialogRedPacketSignTomorrowBinding(rootView);
  }

  /** Finds a required child view, throwing with the id's name when the layout lacks it. */
  private static <T extends View> T find(View root, int id) {
    // T is taken from the assigned field; the view's class is checked only at that assignment,
    // where a mismatch throws ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message uses the id's package:type/entry name, for example ending in id/tv_day.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}

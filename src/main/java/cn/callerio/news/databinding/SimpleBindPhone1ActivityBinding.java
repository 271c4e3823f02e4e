/*
 * Inflates or wraps the simple_bind_phone1_activity tree and resolves six child views into final
 * fields: one EditText, one TextView and four plain Views. The root is kept as a plain View with
 * no cast, so any root view type is accepted. bind stops at the first absent id and throws with
 * its resource name; otherwise all six fields are set.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the simple_bind_phone1_activity layout. Bind phone, step one: the phone field with its clear button, the tips text, the get-code button, close and contact service.
 */
public final class SimpleBindPhone1ActivityBinding implements ViewBinding {
  /**
   * Typed as View and assigned without a cast, so getRoot returns exactly the object passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View ivClear;

  @NonNull
  public final View tvGetCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View tvContactService;

  /**
   * Private; reached only from bind, after each lookup has returned non-null.
   */
  private SimpleBindPhone1ActivityBinding(@NonNull View rootView, @NonNull EditText etPhone, @NonNull View ivClose, @NonNull View ivClear, @NonNull View tvGetCode, @NonNull TextView tvTips, @NonNull View tvContactService) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivClear = ivClear;
    this.tvGetCode = tvGetCode;
    this.tvTips = tvTips;
    this.tvContactService = tvContactService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBindPhone1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBindPhone1ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout parameters but not attached; addView runs only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.simple_bind_phone1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBindPhone1ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id holds the view that was absent, for
    // the throw after the block.
    missingId: {
      id = R.id.et_phone;
      // The assignment casts the found view to EditText, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_clear;
      View ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }
      id = R.id.tv_get_code;
      View tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = R.id.tv_contact_service;
      View tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }
      // rootView is not cast, so the only failures left are those of the lookups above.
      return new SimpleBindPhone1ActivityBinding(rootView, etPhone, ivClose, ivClear, tvGetCode, tvTips, tvContactService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the simple_bind_phone2_activity tree and resolves thirteen child views into
 * final fields: four EditTexts, four RoundLinearLayouts, three TextViews and two plain Views. bind
 * looks them up in constructor order inside a labelled block and throws with the name of the first
 * absent id, so a returned binding has no null field. The root stays a plain View with no cast.
 * Both inflate overloads end in bind, and the object holds only the found views.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.callerio.news.basic.widget.roundview.RoundLinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the simple_bind_phone2_activity layout. Bind phone, step two: four code boxes in their round frames, the sent-to text, resend, can't-get-code, close and service.
 */
public final class SimpleBindPhone2ActivityBinding implements ViewBinding {
  /**
   * Typed View and stored uncast; getRoot returns the object bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final RoundLinearLayout codeLayout1;

  @NonNull
  public final RoundLinearLayout codeLayout2;

  @NonNull
  public final RoundLinearLayout codeLayout3;

  @NonNull
  public final RoundLinearLayout codeLayout4;

  @NonNull
  public final View ivClose;

  @NonNull
  public final View tvService;

  @NonNull
  public final TextView tvSentTo;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvNoCode;

  /**
   * Private; only bind calls it, passing the thirteen views in this parameter order, which matches
   * the lookup order.
   */
  private SimpleBindPhone2ActivityBinding(@NonNull View rootView, @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4, @NonNull RoundLinearLayout codeLayout1, @NonNull RoundLinearLayout codeLayout2, @NonNull RoundLinearLayout codeLayout3, @NonNull RoundLinearLayout codeLayout4, @NonNull View ivClose, @NonNull View tvService, @NonNull TextView tvSentTo, @NonNull TextView tvResend, @NonNull TextView tvNoCode) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.codeLayout1 = codeLayout1;
    this.codeLayout2 = codeLayout2;
    this.codeLayout3 = codeLayout3;
    this.codeLayout4 = codeLayout4;
    this.ivClose = ivClose;
    this.tvService = tvService;
    this.tvSentTo = tvSentTo;
    this.tvResend = tvResend;
    this.tvNoCode = tvNoCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the conditional addView does the attaching, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.simple_bind_phone2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup; a break leaves id at the absent view for the throw
    // below, so with et_code3 missing the message names et_code3 even though et_code1 and et_code2
    // were found.
    missingId: {
      id = R.id.et_code1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }
      id = R.id.et_code2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }
      id = R.id.et_code3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }
      id = R.id.et_code4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }
      id = R.id.code_layout1;
      // The assignment casts to RoundLinearLayout, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      RoundLinearLayout codeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout1 == null) {
        break missingId;
      }
      id = R.id.code_layout2;
      RoundLinearLayout codeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout2 == null) {
        break missingId;
      }
      id = R.id.code_layout3;
      RoundLinearLayout codeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout3 == null) {
        break missingId;
      }
      id = R.id.code_layout4;
      RoundLinearLayout codeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout4 == null) {
        break missingId;
      }
      // iv_close is also looked up by the step-one binding; each binding searches only below its
      // own root, so the two never mix.
      id = R.id.iv_close;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_service;
      View tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }
      id = R.id.tv_sent_to;
      TextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTo == null) {
        break missingId;
      }
      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }
      id = R.id.tv_no_code;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameters; the compiler catches a swap
      // between an EditText and a RoundLinearLayout but not between two EditTexts, so etCode1 to
      // etCode4 stay in order only through this call.
      return new SimpleBindPhone2ActivityBinding(rootView, etCode1, etCode2, etCode3, etCode4, codeLayout1, codeLayout2, codeLayout3, codeLayout4, ivClose, tvService, tvSentTo, tvResend, tvNoCode);
    }
    // Reached only by a break; the id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

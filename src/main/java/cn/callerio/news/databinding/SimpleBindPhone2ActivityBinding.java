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
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final EditText d;

  @NonNull
  public final RoundLinearLayout e;

  @NonNull
  public final RoundLinearLayout f;

  @NonNull
  public final RoundLinearLayout g;

  @NonNull
  public final RoundLinearLayout h;

  @NonNull
  public final View i;

  @NonNull
  public final View m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  private SimpleBindPhone2ActivityBinding(@NonNull View rootView, @NonNull EditText a, @NonNull EditText b, @NonNull EditText c, @NonNull EditText d, @NonNull RoundLinearLayout e, @NonNull RoundLinearLayout f, @NonNull RoundLinearLayout g, @NonNull RoundLinearLayout h, @NonNull View i, @NonNull View m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_bind_phone2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBindPhone2ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_code1;
      EditText a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }
      id = R.id.et_code2;
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      id = R.id.et_code3;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.et_code4;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.code_layout1;
      RoundLinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.code_layout2;
      RoundLinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.code_layout3;
      RoundLinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = R.id.code_layout4;
      RoundLinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = R.id.iv_close;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      id = R.id.tv_service;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }
      id = R.id.tv_sent_to;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }
      id = R.id.tv_resend;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }
      id = R.id.tv_no_code;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }
      return new SimpleBindPhone2ActivityBinding(rootView, a, b, c, d, e, f, g, h, i, m, n, o, p);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

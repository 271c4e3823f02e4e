/*
 * Binds the settings layout to twelve child views: two TextViews and ten SettingItemView rows.
 * inflate builds the tree from the fragment_setting layout, optionally adds it to a parent, then
 * passes it to bind. bind looks each child up by id in a fixed order and either builds the binding
 * or throws for the first one that is absent. The root is kept as a plain View with no cast, so
 * bind accepts a root of any class as long as all twelve ids resolve beneath it. The fields are
 * final and set once by the private constructor, so a binding refers to the same view instances
 * for its whole life.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.callerio.news.view.SettingItemView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the fragment_setting layout. The settings page: its rows, the login button and the version label.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so getRoot needs no cast and bind cannot fail on the
   * root's class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final SettingItemView stvAboutUs;

  @NonNull
  public final SettingItemView stvCheckUpdate;

  @NonNull
  public final SettingItemView stvAccountManage;

  @NonNull
  public final SettingItemView stvPrivacySetting;

  @NonNull
  public final SettingItemView stvClearCache;

  @NonNull
  public final SettingItemView stvUserAgreement;

  @NonNull
  public final SettingItemView stvPrivacyPolicy;

  @NonNull
  public final SettingItemView stvInfoGather;

  @NonNull
  public final SettingItemView stvShareList;

  @NonNull
  public final SettingItemView stvTeenMode;

  /**
   * Takes the views in the order bind finds them. Only bind calls it, once all twelve are
   * non-null.
   */
  private FragmentSettingBinding(@NonNull View rootView, @NonNull TextView tvVersion, @NonNull TextView tvLogin, @NonNull SettingItemView stvAboutUs, @NonNull SettingItemView stvCheckUpdate, @NonNull SettingItemView stvAccountManage, @NonNull SettingItemView stvPrivacySetting, @NonNull SettingItemView stvClearCache, @NonNull SettingItemView stvUserAgreement, @NonNull SettingItemView stvPrivacyPolicy, @NonNull SettingItemView stvInfoGather, @NonNull SettingItemView stvShareList, @NonNull SettingItemView stvTeenMode) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvLogin = tvLogin;
    this.stvAboutUs = stvAboutUs;
    this.stvCheckUpdate = stvCheckUpdate;
    this.stvAccountManage = stvAccountManage;
    this.stvPrivacySetting = stvPrivacySetting;
    this.stvClearCache = stvClearCache;
    this.stvUserAgreement = stvUserAgreement;
    this.stvPrivacyPolicy = stvPrivacyPolicy;
    this.stvInfoGather = stvInfoGather;
    this.stvShareList = stvShareList;
    this.stvTeenMode = stvTeenMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than parent.
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is the only value carried out of the labelled
    // block, since the looked-up views go out of scope at a break.
    int id;
    missingId: {
      // Lookups run in this order. If both tv_version and stv_teen_mode are absent, the message
      // names tv_version, because the first null breaks out before later ids are tried.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }
      id = R.id.stv_about_us;
      SettingItemView stvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stvAboutUs == null) {
        break missingId;
      }
      id = R.id.stv_check_update;
      SettingItemView stvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (stvCheckUpdate == null) {
        break missingId;
      }
      id = R.id.stv_account_manage;
      SettingItemView stvAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (stvAccountManage == null) {
        break missingId;
      }
      id = R.id.stv_privacy_setting;
      SettingItemView stvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (stvPrivacySetting == null) {
        break missingId;
      }
      id = R.id.stv_clear_cache;
      SettingItemView stvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (stvClearCache == null) {
        break missingId;
      }
      id = R.id.stv_user_agreement;
      SettingItemView stvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stvUserAgreement == null) {
        break missingId;
      }
      id = R.id.stv_privacy_policy;
      SettingItemView stvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (stvPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.stv_info_gather;
      SettingItemView stvInfoGather = ViewBindings.findChildViewById(rootView, id);
      if (stvInfoGather == null) {
        break missingId;
      }
      id = R.id.stv_share_list;
      SettingItemView stvShareList = ViewBindings.findChildViewById(rootView, id);
      if (stvShareList == null) {
        break missingId;
      }
      // The last of the twelve lookups. Reaching it means the eleven earlier ids all resolved.
      id = R.id.stv_teen_mode;
      SettingItemView stvTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (stvTeenMode == null) {
        break missingId;
      }
      // Reached only when all twelve lookups returned non-null views.
      return new FragmentSettingBinding(rootView, tvVersion, tvLogin, stvAboutUs, stvCheckUpdate, stvAccountManage, stvPrivacySetting, stvClearCache, stvUserAgreement, stvPrivacyPolicy, stvInfoGather, stvShareList, stvTeenMode);
    }
    // getResourceName gives the package-qualified name of the id, so the message names the missing
    // id by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the favorite_activity layout to two required children: the app's MagicIndicator and an
 * androidx ViewPager. inflate produces the view tree and bind looks up both. bind throws with the
 * resource name of the first one missing. The root is kept as a plain View.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import cn.callerio.news.basic.widget.magicindicator.MagicIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;

/**
 * View binding for the favorite_activity layout. My favorites: the tab bar and the pager of its pages.
 */
public final class FavoriteActivityBinding implements ViewBinding {
  /**
   * No cast is applied to it in bind, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FavoriteActivityBinding(@NonNull View rootView, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added by hand after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.favorite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteActivityBinding bind(@NonNull View rootView) {
    int id;
    // magic_indicator is searched first, so if both views are missing the message names it and
    // view_pager is not searched.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // The generic lookup casts at this assignment. The element under view_pager must be an
      // androidx ViewPager, or bind throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Passes rootView uncast, so this line cannot fail once both lookups have succeeded.
      return new FavoriteActivityBinding(rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the 33 required children of an inflated layout whose root is a FrameLayout. They are a
 * plain View bound from closeBtn, seven day groups of four views each, one extra text for day
 * seven, a dialog title and two sign texts. inflate hands the built tree to bind, which checks the
 * ids one by one in a fixed order and stops at the first that is absent, naming it in a
 * NullPointerException. Only when all 33 are found does bind call the private constructor, which
 * stores each view in a public final field.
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

/** View binding for the dialog_check_in layout: bind() fills every field or throws. */
public final class DialogCheckInBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the view passed to bind, cast to
   * FrameLayout.
   */
  @NonNull private final FrameLayout rootView;
  /**
   * Typed only as View, so callers get no widget-specific methods without their own cast. The same
   * holds for the seven dayNLayout fields.
   */
  @NonNull public final View closeBtn;
  /**
   * Fields from here repeat one pattern for each day from 1 to 7. Coin and Title are TextViews,
   * Icon is an ImageView and Layout is a plain View.
   */
  @NonNull public final TextView day1Coin;
  @NonNull public final ImageView day1Icon;
  @NonNull public final View day1Layout;
  @NonNull public final TextView day1Title;
  @NonNull public final TextView day2Coin;
  @NonNull public final ImageView day2Icon;
  @NonNull public final View day2Layout;
  @NonNull public final TextView day2Title;
  @NonNull public final TextView day3Coin;
  @NonNull public final ImageView day3Icon;
  @NonNull public final View day3Layout;
  @NonNull public final TextView day3Title;
  @NonNull public final TextView day4Coin;
  @NonNull public final ImageView day4Icon;
  @NonNull public final View day4Layout;
  @NonNull public final TextView day4Title;
  @NonNull public final TextView day5Coin;
  @NonNull public final ImageView day5Icon;
  @NonNull public final View day5Layout;
  @NonNull public final TextView day5Title;
  @NonNull public final TextView day6Coin;
  @NonNull public final ImageView day6Icon;
  @NonNull public final View day6Layout;
  @NonNull public final TextView day6Title;
  @NonNull public final TextView day7Coin;
  @NonNull public final ImageView day7Icon;
  @NonNull public final View day7Layout;
  @NonNull public final TextView day7Title;
  /**
   * Has no counterpart for days 1 to 6, and it is the only day-specific field outside the
   * four-per-day pattern.
   */
  @NonNull public final TextView day7TopTips;
  @NonNull public final TextView dialogTitle;
  /**
   * sign1Btn and sign2Btn are typed as TextView, not Button, as bound from their ids.
   */
  @NonNull public final TextView sign1Btn;
  @NonNull public final TextView sign2Btn;

  /**
   * The parameter order must match the argument order in bind exactly. Since most parameters share
   * types, swapping two TextViews or two Views would still compile but store the wrong view in a
   * field.
   */
  private DialogCheckInBinding(@NonNull FrameLayout rootView, @NonNull View closeBtn, @NonNull
      TextView day1Coin, @NonNull ImageView day1Icon, @NonNull View day1Layout, @NonNull TextView
      day1Title, @NonNull TextView day2Coin, @NonNull ImageView day2Icon, @NonNull View day2Layout,
      @NonNull TextView day2Title, @NonNull TextView day3Coin, @NonNull ImageView day3Icon, @NonNull
      View day3Layout, @NonNull TextView day3Title, @NonNull TextView day4Coin, @NonNull ImageView
      day4Icon, @NonNull View day4Layout, @NonNull TextView day4Title, @NonNull TextView day5Coin,
      @NonNull ImageView day5Icon, @NonNull View day5Layout, @NonNull TextView day5Title, @NonNull
      TextView day6Coin, @NonNull ImageView day6Icon, @NonNull View day6Layout, @NonNull TextView
      day6Title, @NonNull TextView day7Coin, @NonNull ImageView day7Icon, @NonNull View day7Layout,
      @NonNull TextView day7Title, @NonNull TextView day7TopTips, @NonNull TextView dialogTitle,
      @NonNull TextView sign1Btn, @NonNull TextView sign2Btn) {
    // Each argument is stored unchanged. No lookup or check happens here, because bind has already
    // ensured that none is null.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.day1Coin = day1Coin;
    this.day1Icon = day1Icon;
    this.day1Layout = day1Layout;
    this.day1Title = day1Title;
    this.day2Coin = day2Coin;
    this.day2Icon = day2Icon;
    this.day2Layout = day2Layout;
    this.day2Title = day2Title;
    this.day3Coin = day3Coin;
    this.day3Icon = day3Icon;
    this.day3Layout = day3Layout;
    this.day3Title = day3Title;
    this.day4Coin = day4Coin;
    this.day4Icon = day4Icon;
    this.day4Layout = day4Layout;
    this.day4Title = day4Title;
    this.day5Coin = day5Coin;
    this.day5Icon = day5Icon;
    this.day5Layout = day5Layout;
    this.day5Title = day5Title;
    this.day6Coin = day6Coin;
    this.day6Icon = day6Icon;
    this.day6Layout = day6Layout;
    this.day6Title = day6Title;
    this.day7Coin = day7Coin;
    this.day7Icon = day7Icon;
    this.day7Layout = day7Layout;
    this.day7Title = day7Title;
    this.day7TopTips = day7TopTips;
    this.dialogTitle = dialogTitle;
    this.sign1Btn = sign1Btn;
    this.sign2Btn = sign2Btn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from one and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent passed here only shapes the root's layout parameters, and attaching is left to
    // the next step. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent by the time bind runs, so a
    // missing view throws with the root still attached.
    return bind(root);
  }

  @NonNull
  public static DialogCheckInBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when a break leaves the labeled block it holds
    // the first missing view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order: closeBtn, then the day groups 1 to 7 in Coin, Icon, Layout,
      // Title order, then day7TopTips, dialogTitle, sign1Btn and sign2Btn. Only the first absent
      // id is reported, so if both day3Icon and sign2Btn are missing, the message names day3Icon.
      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.day1Coin;
      TextView day1Coin = ViewBindings.findChildViewById(rootView, id);
      if (day1Coin == null) {
        break missingId;
      }
      id = R.id.day1Icon;
      ImageView day1Icon = ViewBindings.findChildViewById(rootView, id);
      if (day1Icon == null) {
        break missingId;
      }
      id = R.id.day1Layout;
      View day1Layout = ViewBindings.findChildViewById(rootView, id);
      if (day1Layout == null) {
        break missingId;
      }
      id = R.id.day1Title;
      TextView day1Title = ViewBindings.findChildViewById(rootView, id);
      if (day1Title == null) {
        break missingId;
      }
      id = R.id.day2Coin;
      TextView day2Coin = ViewBindings.findChildViewById(rootView, id);
      if (day2Coin == null) {
        break missingId;
      }
      id = R.id.day2Icon;
      ImageView day2Icon = ViewBindings.findChildViewById(rootView, id);
      if (day2Icon == null) {
        break missingId;
      }
      id = R.id.day2Layout;
      View day2Layout = ViewBindings.findChildViewById(rootView, id);
      if (day2Layout == null) {
        break missingId;
      }
      id = R.id.day2Title;
      TextView day2Title = ViewBindings.findChildViewById(rootView, id);
      if (day2Title == null) {
        break missingId;
      }
      id = R.id.day3Coin;
      TextView day3Coin = ViewBindings.findChildViewById(rootView, id);
      if (day3Coin == null) {
        break missingId;
      }
      id = R.id.day3Icon;
      ImageView day3Icon = ViewBindings.findChildViewById(rootView, id);
      if (day3Icon == null) {
        break missingId;
      }
      id = R.id.day3Layout;
      View day3Layout = ViewBindings.findChildViewById(rootView, id);
      if (day3Layout == null) {
        break missingId;
      }
      id = R.id.day3Title;
      TextView day3Title = ViewBindings.findChildViewById(rootView, id);
      if (day3Title == null) {
        break missingId;
      }
      id = R.id.day4Coin;
      TextView day4Coin = ViewBindings.findChildViewById(rootView, id);
      if (day4Coin == null) {
        break missingId;
      }
      id = R.id.day4Icon;
      ImageView day4Icon = ViewBindings.findChildViewById(rootView, id);
      if (day4Icon == null) {
        break missingId;
      }
      id = R.id.day4Layout;
      View day4Layout = ViewBindings.findChildViewById(rootView, id);
      if (day4Layout == null) {
        break missingId;
      }
      id = R.id.day4Title;
      TextView day4Title = ViewBindings.findChildViewById(rootView, id);
      if (day4Title == null) {
        break missingId;
      }
      id = R.id.day5Coin;
      TextView day5Coin = ViewBindings.findChildViewById(rootView, id);
      if (day5Coin == null) {
        break missingId;
      }
      id = R.id.day5Icon;
      ImageView day5Icon = ViewBindings.findChildViewById(rootView, id);
      if (day5Icon == null) {
        break missingId;
      }
      id = R.id.day5Layout;
      View day5Layout = ViewBindings.findChildViewById(rootView, id);
      if (day5Layout == null) {
        break missingId;
      }
      id = R.id.day5Title;
      TextView day5Title = ViewBindings.findChildViewById(rootView, id);
      if (day5Title == null) {
        break missingId;
      }
      id = R.id.day6Coin;
      TextView day6Coin = ViewBindings.findChildViewById(rootView, id);
      if (day6Coin == null) {
        break missingId;
      }
      id = R.id.day6Icon;
      ImageView day6Icon = ViewBindings.findChildViewById(rootView, id);
      if (day6Icon == null) {
        break missingId;
      }
      id = R.id.day6Layout;
      View day6Layout = ViewBindings.findChildViewById(rootView, id);
      if (day6Layout == null) {
        break missingId;
      }
      id = R.id.day6Title;
      TextView day6Title = ViewBindings.findChildViewById(rootView, id);
      if (day6Title == null) {
        break missingId;
      }
      id = R.id.day7Coin;
      TextView day7Coin = ViewBindings.findChildViewById(rootView, id);
      if (day7Coin == null) {
        break missingId;
      }
      id = R.id.day7Icon;
      ImageView day7Icon = ViewBindings.findChildViewById(rootView, id);
      if (day7Icon == null) {
        break missingId;
      }
      id = R.id.day7Layout;
      View day7Layout = ViewBindings.findChildViewById(rootView, id);
      if (day7Layout == null) {
        break missingId;
      }
      id = R.id.day7Title;
      TextView day7Title = ViewBindings.findChildViewById(rootView, id);
      if (day7Title == null) {
        break missingId;
      }
      // After the seven day groups, the four remaining lookups cover the views outside the per-day
      // pattern.
      id = R.id.day7TopTips;
      TextView day7TopTips = ViewBindings.findChildViewById(rootView, id);
      if (day7TopTips == null) {
        break missingId;
      }
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }
      id = R.id.sign1Btn;
      TextView sign1Btn = ViewBindings.findChildViewById(rootView, id);
      if (sign1Btn == null) {
        break missingId;
      }
      id = R.id.sign2Btn;
      TextView sign2Btn = ViewBindings.findChildViewById(rootView, id);
      if (sign2Btn == null) {
        break missingId;
      }
      // Reached only when all 33 lookups succeed. The cast makes a root that is not a FrameLayout
      // fail with ClassCastException here, after every lookup has run.
      return new DialogCheckInBinding((FrameLayout) rootView, closeBtn, day1Coin, day1Icon,
          day1Layout, day1Title, day2Coin, day2Icon, day2Layout, day2Title, day3Coin, day3Icon,
          day3Layout, day3Title, day4Coin, day4Icon, day4Layout, day4Title, day5Coin, day5Icon,
          day5Layout, day5Title, day6Coin, day6Icon, day6Layout, day6Title, day7Coin, day7Icon,
          day7Layout, day7Title, day7TopTips, dialogTitle, sign1Btn, sign2Btn);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // shows id/day3Icon, for example, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a missing layout view, not a null argument. bind never
    // returns null, so a caller testing for a view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

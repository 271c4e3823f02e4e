/*
 * Inflates or wraps the sentence_head_view tree and resolves seven child views into final fields:
 * one ImageView, five TextViews and one plain View. bind runs the lookups in the constructor's
 * parameter order inside a labelled block; success builds the binding, and any absent id leaves
 * the block for a throw that names that id. Both inflate overloads end in bind, and the object
 * holds nothing but the found views.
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

/**
 * View binding for the sentence_head_view layout. The daily sentence header: the image and the lunar and Gregorian dates.
 */
public final class SentenceHeadViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView lunarDateText;

  @NonNull
  public final TextView gregorianDate;

  @NonNull
  public final TextView gregorianDay;

  @NonNull
  public final View dateTextAuxiliaryPoint;

  /**
   * Private; every argument arrives non-null from bind.
   */
  private SentenceHeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView yearText, @NonNull TextView monthText, @NonNull TextView lunarDateText, @NonNull TextView gregorianDate, @NonNull TextView gregorianDay, @NonNull View dateTextAuxiliaryPoint) {
    this.rootView = rootView;
    this.image = image;
    this.yearText = yearText;
    this.monthText = monthText;
    this.lunarDateText = lunarDateText;
    this.gregorianDate = gregorianDate;
    this.gregorianDay = gregorianDay;
    this.dateTextAuxiliaryPoint = dateTextAuxiliaryPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentenceHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent-derived layout parameters are applied, and the root is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sentence_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // The assignment casts the found view, so a view with this id that is not an ImageView
      // throws ClassCastException rather than breaking out.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.lunar_date_text;
      TextView lunarDateText = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateText == null) {
        break missingId;
      }

      id = R.id.gregorian_date;
      TextView gregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (gregorianDate == null) {
        break missingId;
      }

      id = R.id.gregorian_day;
      TextView gregorianDay = ViewBindings.findChildViewById(rootView, id);
      if (gregorianDay == null) {
        break missingId;
      }

      id = R.id.date_text_auxiliary_point;
      View dateTextAuxiliaryPoint = ViewBindings.findChildViewById(rootView, id);
      if (dateTextAuxiliaryPoint == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed, so an absent child is
      // reported before a wrong root type.
      return new SentenceHeadViewBinding((ConstraintLayout) rootView, image, yearText, monthText, lunarDateText, gregorianDate, gregorianDay, dateTextAuxiliaryPoint);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_comment_detail layout: a LinearLayout root holding eleven required views.
 * They are a row of text, image and app-specific views, a MultipleStatusView, a RecyclerView and a
 * reply TextView. inflate builds the tree and passes it to bind. bind resolves the views in
 * declaration order and returns only when all are found. A missing view ends bind with an
 * exception naming it, and a root that is not a LinearLayout ends it with ClassCastException.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.callerio.news.R;
import cn.callerio.news.view.MultipleStatusView;
import cn.callerio.news.view.PraiseView;

/**
 * View binding for the fragment_comment_detail layout. A comment with its replies.
 */
public final class FragmentCommentDetailBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned by getRoot. The layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, like moreImage, so the elements under back_image and more_image must be
   * text views. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView backImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  /**
   * Uses the app's PraiseView type, as statusView uses MultipleStatusView. The elements with
   * praise_view and status_view must be those classes or subclasses for bind to succeed.
   */
  @NonNull
  public final PraiseView praiseView;

  @NonNull
  public final TextView moreImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyButton;

  private FragmentCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backImage, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull PraiseView praiseView, @NonNull TextView moreImage, @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView replyCountText, @NonNull MultipleStatusView statusView, @NonNull RecyclerView recyclerView, @NonNull TextView replyButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.praiseView = praiseView;
    this.moreImage = moreImage;
    this.contentText = contentText;
    this.timeText = timeText;
    this.replyCountText = replyCountText;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.replyButton = replyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params. The view is added
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    // Lookups run in constructor-parameter order and stop at the first null. If recycler_view is
    // the first missing id, nine lookups succeed, the tenth breaks, and the message names
    // recycler_view while reply_button is never searched.
    missingId: {
      id = R.id.back_image;
      TextView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.praise_view;
      // The lookup's generic result is cast to PraiseView at this assignment, so a wrong element
      // type fails here rather than at the constructor call.
      PraiseView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.more_image;
      TextView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.reply_count_text;
      TextView replyCountText = ViewBindings.findChildViewById(rootView, id);
      if (replyCountText == null) {
        break missingId;
      }

      id = R.id.status_view;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A RecyclerView under recycler_view is required. The cast at this assignment rejects any
      // other view type.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_button;
      TextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      // Eight of the arguments are TextViews, so the compiler cannot catch two of them being
      // swapped. The argument order must follow the constructor's parameter list exactly. The
      // LinearLayout cast is the last check.
      return new FragmentCommentDetailBinding((LinearLayout) rootView, backImage, avatarImage, nicknameText, praiseView, moreImage, contentText, timeText, replyCountText, statusView, recyclerView, replyButton);
    }
    // Only a break from the block above reaches this point. id then holds the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

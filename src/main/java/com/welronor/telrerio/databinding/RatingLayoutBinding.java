/*
 * Gives typed access to the feedback views of the rating_layout layout: a check box, a Material
 * text input, a semibold text view and a rating bar under a LinearLayout root. inflate creates the
 * tree and passes it to bind. bind confirms each view is present. It returns a binding holding
 * them, or throws, naming the first view it could not find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anonymously;

  @NonNull
  public final TextInputEditText feedbackComment;

  @NonNull
  public final TextViewSemibold questionString;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so every instance comes from bind after all four lookups have returned non-null
   * views.
   */
  private RatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox anonymously,
      @NonNull TextInputEditText feedbackComment, @NonNull TextViewSemibold questionString,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.anonymously = anonymously;
    this.feedbackComment = feedbackComment;
    this.questionString = questionString;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView on the next line attaches only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Any lookup that returns null breaks out of this block, and id tells the throw below which
    // view was absent.
    missingId: {
      id = R.id.anonymously;
      CheckBox anonymously = rootView.findViewById(R.id.anonymously);
      if (anonymously == null) {
        break missingId;
      }

      id = R.id.feedback_comment;
      // The field is declared as TextInputEditText, so the view with this id must be of that class
      // for the assignment to succeed.
      TextInputEditText feedbackComment = rootView.findViewById(R.id.feedback_comment);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.question_string;
      TextViewSemibold questionString = rootView.findViewById(R.id.question_string);
      if (questionString == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException even
      // when all four children exist.
      return new RatingLayoutBinding((LinearLayout) rootView, anonymously, feedbackComment,
          questionString, ratingBar);
    }
    // Names the missing view by its resource name, for example
    // com.welronor.telrerio:id/rating_bar, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

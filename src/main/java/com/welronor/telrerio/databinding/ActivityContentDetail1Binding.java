/*
 * Inflates or wraps the activity_content_detail1 layout and exposes its ScrollView root with six
 * typed children: two images, a progress bar and three text views. inflate hands the new root to
 * bind, which finds each child by id. bind stops at the first missing child and throws with that
 * id's resource name; on success the private constructor stores the views in final fields.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

/**
 * ViewBinding for R.layout.activity_content_detail1
 */
public final class ActivityContentDetail1Binding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewRegular tvArticleContent;

  @NonNull
  public final TextViewSemibold tvArticleTitle;

  @NonNull
  public final TextViewRegular tvDate;

  /**
   * Only bind calls this, after each child lookup has succeeded.
   */
  private ActivityContentDetail1Binding(@NonNull ScrollView rootView,
      @NonNull ImageView imgArticle, @NonNull ImageView imgBack, @NonNull ProgressBar progressBar,
      @NonNull TextViewRegular tvArticleContent, @NonNull TextViewSemibold tvArticleTitle,
      @NonNull TextViewRegular tvDate) {
    this.rootView = rootView;
    this.imgArticle = imgArticle;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_content_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentDetail1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The six lookups run in field order. So if both img_back and tv_date are absent, the
    // exception names img_back.
    missingId: {
      id = R.id.img_article;
      ImageView imgArticle = rootView.findViewById(id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      TextViewRegular tvArticleContent = rootView.findViewById(id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextViewSemibold tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ScrollView, since the root is cast
      // rather than checked.
      return new ActivityContentDetail1Binding((ScrollView) rootView, imgArticle, imgBack,
          progressBar, tvArticleContent, tvArticleTitle, tvDate);
    }
    // Runs only after a break; the normal path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

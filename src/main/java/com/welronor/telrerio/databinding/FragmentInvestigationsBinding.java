/*
 * Holds references to the views of the investigations layout, including a nested binding for an
 * included no-internet layout. inflate builds the tree from R.layout.fragment_investigations and
 * passes it to bind. bind finds seven required views by id in order and throws naming the first
 * absent one. Otherwise it wraps them with the FrameLayout root.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

/**
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
public final class FragmentInvestigationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bigNoMessage;

  @NonNull
  public final FrameLayout fabcareBackground;

  @NonNull
  public final ImageView imageReportMessage;

  @NonNull
  public final RecyclerView listViewInvestig1;

  /**
   * This field is a binding object rather than a view. It wraps the included layout's root so that
   * layout's own child views can be reached through it.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentInvestigationsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bigNoMessage, @NonNull FrameLayout fabcareBackground,
      @NonNull ImageView imageReportMessage, @NonNull RecyclerView listViewInvestig1,
      @NonNull NoInternetLayoutBinding noInternetLayout, @NonNull FrameLayout placeholder,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bigNoMessage = bigNoMessage;
    this.fabcareBackground = fabcareBackground;
    this.imageReportMessage = imageReportMessage;
    this.listViewInvestig1 = listViewInvestig1;
    this.noInternetLayout = noInternetLayout;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestigationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestigationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, happens on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_investigations, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestigationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.big_no_message;
      TextView bigNoMessage = rootView.findViewById(id);
      if (bigNoMessage == null) {
        break missingId;
      }

      id = R.id.fabcare_background;
      FrameLayout fabcareBackground = rootView.findViewById(id);
      if (fabcareBackground == null) {
        break missingId;
      }

      id = R.id.image_report_message;
      ImageView imageReportMessage = rootView.findViewById(id);
      if (imageReportMessage == null) {
        break missingId;
      }

      id = R.id.listView_investig1;
      RecyclerView listViewInvestig1 = rootView.findViewById(id);
      if (listViewInvestig1 == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // Looked up as a plain View, since only its id matters here. The included layout's own views
      // are resolved by NoInternetLayoutBinding.bind.
      View noInternetLayout = rootView.findViewById(id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // This call can throw its own missing-view error for views inside the included layout. That
      // happens before the placeholder and progressBar checks run.
      NoInternetLayoutBinding binding_noInternetLayout = NoInternetLayoutBinding.bind(noInternetLayout);

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The id here is progressBar in camelCase, unlike progress_bar in the hospital code layout.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new FragmentInvestigationsBinding((FrameLayout) rootView, bigNoMessage,
          fabcareBackground, imageReportMessage, listViewInvestig1, binding_noInternetLayout,
          placeholder, progressBar);
    }
    // Converts the int id to its full resource name, so the message names the first view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

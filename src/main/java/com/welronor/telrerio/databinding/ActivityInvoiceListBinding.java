/*
 * Keeps typed references to the activity_invoice_list layout: an included app bar, an empty-list
 * text, the invoice list and a progress bar under a RelativeLayout root. inflate builds the tree,
 * adds it to a parent if asked, and calls bind. bind checks four IDs in order and returns an
 * instance only when all are found, otherwise throwing with the first missing ID's name.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ActivityInvoiceListBinding implements ViewBinding {
  /**
   * Root is a RelativeLayout here, so the cast in bind fails for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included app bar layout; its children are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextViewSemibold emptyInvoiceView;

  @NonNull
  public final RecyclerView invoiceList;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityInvoiceListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextViewSemibold emptyInvoiceView, @NonNull RecyclerView invoiceList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyInvoiceView = emptyInvoiceView;
    this.invoiceList = invoiceList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attaching was requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding before the remaining lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_invoice_view;
      TextViewSemibold emptyInvoiceView = rootView.findViewById(id);
      if (emptyInvoiceView == null) {
        break missingId;
      }

      id = R.id.invoice_list;
      RecyclerView invoiceList = rootView.findViewById(id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast fails with ClassCastException
      // for a non-RelativeLayout root.
      return new ActivityInvoiceListBinding((RelativeLayout) rootView, binding_appBar,
          emptyInvoiceView, invoiceList, progressBar);
    }
    // Converts the missing numeric ID to its resource name for the exception message, so bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

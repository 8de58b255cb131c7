/*
 * Gives typed access to the four child views of the layout_invoice_item layout, whose root is a
 * CardView: a TextViewSemibold, a TextViewLight, an ImageView and a plain TextView. Callers
 * inflate, which builds a detached tree and hands it to bind. Bind finds each child by id in
 * declaration order and either constructs the binding or throws with the name of the first absent
 * id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class LayoutInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewSemibold docName;

  @NonNull
  public final TextViewLight invoiceCreationDate;

  @NonNull
  public final ImageView invoiceIcon;

  @NonNull
  public final TextView invoiceTag;

  private LayoutInvoiceItemBinding(@NonNull CardView rootView, @NonNull TextViewSemibold docName,
      @NonNull TextViewLight invoiceCreationDate, @NonNull ImageView invoiceIcon,
      @NonNull TextView invoiceTag) {
    this.rootView = rootView;
    this.docName = docName;
    this.invoiceCreationDate = invoiceCreationDate;
    this.invoiceIcon = invoiceIcon;
    this.invoiceTag = invoiceTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Returns a root with no parent, so no layout params from a container are applied until the
   * caller attaches it.
   */
  @NonNull
  public static LayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; addView attaches the root afterwards
    // and requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.doc_name;
      // The declared type is applied as a cast at this assignment, so a view of another class
      // under doc_name throws ClassCastException instead of the missing-view error.
      TextViewSemibold docName = rootView.findViewById(id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.invoice_creation_date;
      TextViewLight invoiceCreationDate = rootView.findViewById(id);
      if (invoiceCreationDate == null) {
        break missingId;
      }

      id = R.id.invoice_icon;
      ImageView invoiceIcon = rootView.findViewById(id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.invoice_tag;
      TextView invoiceTag = rootView.findViewById(id);
      if (invoiceTag == null) {
        break missingId;
      }

      return new LayoutInvoiceItemBinding((CardView) rootView, docName, invoiceCreationDate,
          invoiceIcon, invoiceTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

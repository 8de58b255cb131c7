/*
 * Gives typed access to the views of the other_dosing_layout layout, with the same four ids and
 * field types that OtherDosingLayout1Binding expects from its own layout. inflate creates the tree
 * from this layout and hands it to bind. bind looks up each required child and either builds an
 * instance or throws, naming the first child that is absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class OtherDosingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDsingLayout;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView doneDialog;

  @NonNull
  public final ListView otherList;

  /**
   * Private and reached only from bind, so the constructor never sees a null view.
   */
  private OtherDosingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDsingLayout, @NonNull TextView cancelDialog,
      @NonNull TextView doneDialog, @NonNull ListView otherList) {
    this.rootView = rootView;
    this.addDsingLayout = addDsingLayout;
    this.cancelDialog = cancelDialog;
    this.doneDialog = doneDialog;
    this.otherList = otherList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static OtherDosingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDosingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens on the next line,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.other_dosing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDosingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup jumps out of this labeled block to the throw after it, skipping the
    // constructor call.
    missingId: {
      id = R.id.add_dsing_layout;
      // Lookups run in declared order, so if both done_dialog and other_list are absent, only
      // done_dialog is reported.
      TextView addDsingLayout = rootView.findViewById(R.id.add_dsing_layout);
      if (addDsingLayout == null) {
        break missingId;
      }

      id = R.id.cancel_dialog;
      TextView cancelDialog = rootView.findViewById(R.id.cancel_dialog);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.done_dialog;
      TextView doneDialog = rootView.findViewById(R.id.done_dialog);
      if (doneDialog == null) {
        break missingId;
      }

      id = R.id.other_list;
      ListView otherList = rootView.findViewById(R.id.other_list);
      if (otherList == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view error.
      return new OtherDosingLayoutBinding((RelativeLayout) rootView, addDsingLayout, cancelDialog,
          doneDialog, otherList);
    }
    // Converts the last id that was tried into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

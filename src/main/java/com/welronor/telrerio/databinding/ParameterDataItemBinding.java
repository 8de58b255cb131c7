/*
 * Gives typed access to the two text views of the parameter_data_item layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind confirms that
 * item_parameter_name and item_paramter_date both exist. It then returns a binding holding them,
 * or throws, naming the first id it could not find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ParameterDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemParameterName;

  @NonNull
  public final TextView itemParamterDate;

  private ParameterDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemParameterName, @NonNull TextView itemParamterDate) {
    this.rootView = rootView;
    this.itemParameterName = itemParameterName;
    this.itemParamterDate = itemParamterDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParameterDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParameterDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the tree exists before any addView; the parent is still passed
    // so the root's layout params match that container.
    View root = inflater.inflate(R.layout.parameter_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterDataItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block reports
    // exactly that view.
    missingId: {
      id = R.id.item_parameter_name;
      TextView itemParameterName = rootView.findViewById(R.id.item_parameter_name);
      if (itemParameterName == null) {
        break missingId;
      }

      // The id and field use the spelling item_paramter_date as they stand in the layout resource,
      // so renaming one side alone breaks this lookup.
      id = R.id.item_paramter_date;
      TextView itemParamterDate = rootView.findViewById(R.id.item_paramter_date);
      if (itemParamterDate == null) {
        break missingId;
      }

      // Runs only after both lookups return non-null; the root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ParameterDataItemBinding((RelativeLayout) rootView, itemParameterName,
          itemParamterDate);
    }
    // Resolves the failed id to a resource name such as
    // com.welronor.telrerio:id/item_parameter_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the toolbar, list and placeholder frame of the
 * activity_measurement_parameters layout. Both inflate overloads end in bind. Bind finds the three
 * children by id in the order app_bar, parameters_list, placeholder. It stops at the first absent
 * one with a NullPointerException naming that id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityMeasurementParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike app_bar in the upload layout, this id is bound directly as a Toolbar, not as a nested
   * binding.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final ListView parametersList;

  @NonNull
  public final FrameLayout placeholder;

  private ActivityMeasurementParametersBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar appBar, @NonNull ListView parametersList,
      @NonNull FrameLayout placeholder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.parametersList = parametersList;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasurementParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurementParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view
    // the layout root, which bind requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_measurement_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasurementParametersBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.parameters_list;
      ListView parametersList = rootView.findViewById(id);
      if (parametersList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityMeasurementParametersBinding((LinearLayout) rootView, appBar, parametersList,
          placeholder);
    }
    // id holds whichever lookup failed, so if only the placeholder is missing, the message carries
    // the placeholder's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

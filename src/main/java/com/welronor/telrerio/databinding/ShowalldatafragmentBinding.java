/*
 * Wraps the showalldatafragment layout, a RelativeLayout holding a RecyclerView, an ImageView and
 * five TextViews, in typed fields. inflate creates the view tree unattached, attaches it only on
 * request and delegates to bind. bind resolves the ids one by one and stops at the first missing
 * one with a NullPointerException naming it. Only a fully resolved tree produces a binding.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

/**
 * View binding for the showalldatafragment layout.
 * <pre>
 * Contains:
 * Views:
 *     - 'img_no_msg' ({@link android.widget.ImageView})
 *     - 'list_parameter_data' ({@link androidx.recyclerview.widget.RecyclerView})
 *     - 'no_msg' ({@link android.widget.TextView})
 *     - 'parameter_name' ({@link android.widget.TextView})
 *     - 'textView10' ({@link android.widget.TextView})
 *     - 'tv_back' ({@link android.widget.TextView})
 *     - 'tv_log_parameter' ({@link android.widget.TextView})
 *
 * </pre>
 */
public final class ShowalldatafragmentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoMsg;

  @NonNull
  public final RecyclerView listParameterData;

  @NonNull
  public final TextView noMsg;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLogParameter;

  /**
   * Private; bind is the sole caller and invokes it only after every view was found.
   */
  private ShowalldatafragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoMsg, @NonNull RecyclerView listParameterData,
      @NonNull TextView noMsg, @NonNull TextView parameterName, @NonNull TextView textView10,
      @NonNull TextView tvBack, @NonNull TextView tvLogParameter) {
    this.rootView = rootView;
    this.imgNoMsg = imgNoMsg;
    this.listParameterData = listParameterData;
    this.noMsg = noMsg;
    this.parameterName = parameterName;
    this.textView10 = textView10;
    this.tvBack = tvBack;
    this.tvLogParameter = tvLogParameter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowalldatafragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowalldatafragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked; attaching is handled on the next line.
    View root = inflater.inflate(R.layout.showalldatafragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowalldatafragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error code below, with id set to that
    // lookup's id.
    missingId: {
      // findViewById searches the root and its descendants; a match of another class throws
      // ClassCastException at the assignment.
      id = R.id.img_no_msg;
      ImageView imgNoMsg = rootView.findViewById(id);
      if (imgNoMsg == null) {
        break missingId;
      }

      id = R.id.list_parameter_data;
      RecyclerView listParameterData = rootView.findViewById(id);
      if (listParameterData == null) {
        break missingId;
      }

      id = R.id.no_msg;
      TextView noMsg = rootView.findViewById(id);
      if (noMsg == null) {
        break missingId;
      }

      id = R.id.parameter_name;
      TextView parameterName = rootView.findViewById(id);
      if (parameterName == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_log_parameter;
      TextView tvLogParameter = rootView.findViewById(id);
      if (tvLogParameter == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the RelativeLayout cast throws ClassCastException for any
      // other root.
      return new ShowalldatafragmentBinding((RelativeLayout) rootView, imgNoMsg, listParameterData,
          noMsg, parameterName, textView10, tvBack, tvLogParameter);
    }
    // Example: a tree lacking tv_back passes the first five lookups and breaks at the sixth, so
    // the message ends with the resource name of R.id.tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_medican_name_view layout, whose root is itself the single TextView text1, so bind
 * needs no lookup and only checks for null and casts the root.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

/**
 * View binding for the row_medican_name_view layout.
 * <pre>
 * Contains:
 * Views:
 *     - 'text1' ({@link android.widget.TextView})
 *
 * </pre>
 */
public final class RowMedicanNameViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * rootView and text1 hold the same TextView object.
   */
  private RowMedicanNameViewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMedicanNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMedicanNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; attachToParent true adds it to parent afterwards,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.row_medican_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMedicanNameViewBinding bind(@NonNull View rootView) {
    // The explicit check fails with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new RowMedicanNameViewBinding((TextView) rootView, text1);
  }
}

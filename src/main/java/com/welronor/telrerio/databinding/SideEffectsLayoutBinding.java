/*
 * Gives typed access to a layout whose root is a ScrollView holding four TextViews. Both inflate
 * overloads end in bind, which looks up each child once by id so that callers read fields instead
 * of searching the view tree again. bind builds an instance only after every lookup succeeds, so
 * all public fields are non-null.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class SideEffectsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvContraIndication;

  @NonNull
  public final TextView tvIndication;

  @NonNull
  public final TextView tvPrecaution;

  @NonNull
  public final TextView tvSideEffects;

  /**
   * Private so that instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private SideEffectsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvContraIndication, @NonNull TextView tvIndication,
      @NonNull TextView tvPrecaution, @NonNull TextView tvSideEffects) {
    this.rootView = rootView;
    this.tvContraIndication = tvContraIndication;
    this.tvIndication = tvIndication;
    this.tvPrecaution = tvPrecaution;
    this.tvSideEffects = tvSideEffects;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SideEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the inflated view itself and not the
    // parent; the parent only supplies layout params, and the view is added by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.side_effects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideEffectsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, so the first
    // absent view in this order is the one reported; for example, if tv_indication is absent, id
    // holds R.id.tv_indication when the throw below runs.
    missingId: {
      id = R.id.tv_contra_indication;
      TextView tvContraIndication = (TextView) rootView.findViewById(id);
      if (tvContraIndication == null) {
        break missingId;
      }

      id = R.id.tv_indication;
      TextView tvIndication = (TextView) rootView.findViewById(id);
      if (tvIndication == null) {
        break missingId;
      }

      id = R.id.tv_precaution;
      TextView tvPrecaution = (TextView) rootView.findViewById(id);
      if (tvPrecaution == null) {
        break missingId;
      }

      id = R.id.tv_side_effects;
      TextView tvSideEffects = (TextView) rootView.findViewById(id);
      if (tvSideEffects == null) {
        break missingId;
      }

      return new SideEffectsLayoutBinding((ScrollView) rootView, tvContraIndication, tvIndication,
          tvPrecaution, tvSideEffects);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

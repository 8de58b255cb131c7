/*
 * Binds a layout whose root is the only bound view, a TextViewSemibold, so bind needs no child
 * lookup and cannot report a missing id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class TimeSlotBinding implements ViewBinding {
  @NonNull
  private final TextViewSemibold rootView;

  @NonNull
  public final TextViewSemibold tvTimeSlot;

  /**
   * Both fields receive the same object, because the root view is the time slot view.
   */
  private TimeSlotBinding(@NonNull TextViewSemibold rootView, @NonNull TextViewSemibold tvTimeSlot) {
    this.rootView = rootView;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public TextViewSemibold getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so the returned root is the inflated view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a root of any other type fails here with
    // ClassCastException.
    TextViewSemibold tvTimeSlot = (TextViewSemibold) rootView;

    return new TimeSlotBinding((TextViewSemibold) rootView, tvTimeSlot);
  }
}

package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

/**
 * Abstract data-binding base for item_new_treatment. The concrete subclass is created by the
 * data-binding library from the layout id. Each view field is set once in the constructor.
 */
public abstract class ItemNewTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextViewMedium textView3;

  @NonNull
  public final TextViewMedium textView5;

  @NonNull
  public final TextViewMedium textViewDoctorName;

  @NonNull
  public final TextViewMedium tvStartDate;

  @NonNull
  public final TextViewBold tvTreatName;

  @NonNull
  public final TextViewSemibold tvViewAdherence;

  @NonNull
  public final TextViewSemibold tvViewSummary;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The concrete subclass
   * passes 0.
   */
  protected ItemNewTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, TextViewMedium textView3, TextViewMedium textView5,
      TextViewMedium textViewDoctorName, TextViewMedium tvStartDate, TextViewBold tvTreatName,
      TextViewSemibold tvViewAdherence, TextViewSemibold tvViewSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewDoctorName = textViewDoctorName;
    this.tvStartDate = tvStartDate;
    this.tvTreatName = tvTreatName;
    this.tvViewAdherence = tvViewAdherence;
    this.tvViewSummary = tvViewSummary;
  }

  /**
   * When attachToRoot is true, root must be non-null. If attachToRoot is false, root only supplies
   * LayoutParams.
   */
  @NonNull
  public static ItemNewTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit binding component.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root Optional view to be the parent of the generated hierarchy (if attachToRoot is
   * true), or else simply an object that provides a set of LayoutParams values for
   * the root of the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * If false, root is only used to create the correct subclass of LayoutParams for
   * the root view in the XML.
   * @param component The {@link androidx.databinding.DataBindingComponent} to use
   * @return The binding for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static ItemNewTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_new_treatment and returns the binding that the library creates
    // for that layout id. The generic argument only fixes the return type.
    return ViewDataBinding.<ItemNewTreatmentBinding>inflateInternal(inflater, R.layout.item_new_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with an explicit binding component.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The {@link androidx.databinding.DataBindingComponent} to use
   * @return The binding for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static ItemNewTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewTreatmentBinding>inflateInternal(inflater, R.layout.item_new_treatment, null, false, component);
  }

  /**
   * The view must have been inflated from item_new_treatment, because the result is cast to this
   * type.
   */
  public static ItemNewTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view previously inflated from this layout.
   * @param view View previously inflated using {@link com.welronor.telrerio.databinding.ItemNewTreatmentBinding#inflate(LayoutInflater, ViewGroup, boolean)
   * view} object.
   * @param component The bindingComponent to use.
   * @return A binding object for the provided View.
   */
  @Deprecated
  public static ItemNewTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's layout. The cast to ItemNewTreatmentBinding
    // relies on that match.
    return (ItemNewTreatmentBinding)bind(component, view, R.layout.item_new_treatment);
  }
}

/*
 * Holds typed references to the views of the fragment_home_home1 layout and a bindable
 * HomeFragment.HomeFragmentClickListener. It also offers static factories that either inflate that
 * layout or bind a view that was already inflated. The inflate overloads without a component
 * argument fetch DataBindingUtil's default component and pass it to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal. bind follows the same pattern through the base bind
 * call. A subclass supplies setClickListener and decides how the listener reaches the views, while
 * this class only stores the views and the listener.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.ui.homefragment.HomeFragment;

/**
 * This class cannot be instantiated directly; callers get instances from inflate or bind.
 */
public abstract class FragmentHomeHome1Binding extends ViewDataBinding {
  /**
   * Every view field is final and declared non-null, and each is assigned once in the constructor
   * for the whole life of the binding.
   */
  @NonNull
  public final CardView activeAppointmentCard;

  @NonNull
  public final RecyclerView activeAppts;

  @NonNull
  public final ImageView activeOpdIcon;

  @NonNull
  public final CardView chatCard;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextViewLight chatSubtitle;

  @NonNull
  public final TextViewBold chatTitle;

  @NonNull
  public final CardView helpCard;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextViewLight helpSubtitle;

  @NonNull
  public final TextViewBold helpTitle;

  @NonNull
  public final RelativeLayout linearLayoutMedicine;

  @NonNull
  public final RelativeLayout linearLayoutTest;

  @NonNull
  public final CardView medicineCard;

  @NonNull
  public final ImageView medicineIcon;

  @NonNull
  public final RelativeLayout medicineLayout;

  @NonNull
  public final TextViewBold medicineTitle;

  @NonNull
  public final CardView opdCard;

  @NonNull
  public final ImageView opdIcon;

  @NonNull
  public final TextViewLight opdSubtitle;

  @NonNull
  public final TextViewBold opdTitle;

  @NonNull
  public final CardView reportCard;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextViewLight reportSubtitle;

  @NonNull
  public final TextViewBold reportTitle;

  @NonNull
  public final ImageView symptomsArrow;

  @NonNull
  public final CardView symptomsCard;

  @NonNull
  public final ImageView symptomsIcon;

  @NonNull
  public final TextViewLight symptomsSubtitle;

  @NonNull
  public final TextViewBold symptomsTitle;

  @NonNull
  public final ImageView testsIcon;

  @NonNull
  public final TextViewBold testsTitle;

  @NonNull
  public final TextViewMedium textViewMedium;

  @NonNull
  public final TextViewRegular textViewNWaitingNote;

  @NonNull
  public final CardView treatmentsCard;

  @NonNull
  public final ImageView treatmentsIcon;

  @NonNull
  public final TextViewLight treatmentsSubtitle;

  @NonNull
  public final TextViewBold treatmentsTitle;

  @NonNull
  public final TextView version;

  @NonNull
  public final CardView videoConsultationCard;

  @NonNull
  public final CardView videoConsultationCardCont;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextViewLight videoSubtitle;

  @NonNull
  public final TextViewBold videoTitle;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View's methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout waitingAppt;

  @Bindable
  protected HomeFragment.HomeFragmentClickListener mClickListener;

  /**
   * Receives views the subclass has already located. _localFieldCount goes to the base class,
   * which sizes its tracking of observed fields with it.
   */
  protected FragmentHomeHome1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView activeAppointmentCard, RecyclerView activeAppts, ImageView activeOpdIcon,
      CardView chatCard, ImageView chatIcon, TextViewLight chatSubtitle, TextViewBold chatTitle,
      CardView helpCard, ImageView helpIcon, TextViewLight helpSubtitle, TextViewBold helpTitle,
      RelativeLayout linearLayoutMedicine, RelativeLayout linearLayoutTest, CardView medicineCard,
      ImageView medicineIcon, RelativeLayout medicineLayout, TextViewBold medicineTitle,
      CardView opdCard, ImageView opdIcon, TextViewLight opdSubtitle, TextViewBold opdTitle,
      CardView reportCard, ImageView reportIcon, TextViewLight reportSubtitle, TextViewBold reportTitle,
      ImageView symptomsArrow, CardView symptomsCard, ImageView symptomsIcon,
      TextViewLight symptomsSubtitle, TextViewBold symptomsTitle, ImageView testsIcon,
      TextViewBold testsTitle, TextViewMedium textViewMedium, TextViewRegular textViewNWaitingNote,
      CardView treatmentsCard, ImageView treatmentsIcon, TextViewLight treatmentsSubtitle,
      TextViewBold treatmentsTitle, TextView version, CardView videoConsultationCard,
      CardView videoConsultationCardCont, ImageView videoIcon, TextViewLight videoSubtitle,
      TextViewBold videoTitle, View view, ConstraintLayout waitingAppt) {
    super(_bindingComponent, _root, _localFieldCount);
    // The caller's argument order must match these parameters exactly. Many of them share a type,
    // such as CardView, ImageView or TextViewBold, so a swap would still compile but would store
    // the wrong view in a field.
    this.activeAppointmentCard = activeAppointmentCard;
    this.activeAppts = activeAppts;
    this.activeOpdIcon = activeOpdIcon;
    this.chatCard = chatCard;
    this.chatIcon = chatIcon;
    this.chatSubtitle = chatSubtitle;
    this.chatTitle = chatTitle;
    this.helpCard = helpCard;
    this.helpIcon = helpIcon;
    this.helpSubtitle = helpSubtitle;
    this.helpTitle = helpTitle;
    this.linearLayoutMedicine = linearLayoutMedicine;
    this.linearLayoutTest = linearLayoutTest;
    this.medicineCard = medicineCard;
    this.medicineIcon = medicineIcon;
    this.medicineLayout = medicineLayout;
    this.medicineTitle = medicineTitle;
    this.opdCard = opdCard;
    this.opdIcon = opdIcon;
    this.opdSubtitle = opdSubtitle;
    this.opdTitle = opdTitle;
    this.reportCard = reportCard;
    this.reportIcon = reportIcon;
    this.reportSubtitle = reportSubtitle;
    this.reportTitle = reportTitle;
    this.symptomsArrow = symptomsArrow;
    this.symptomsCard = symptomsCard;
    this.symptomsIcon = symptomsIcon;
    this.symptomsSubtitle = symptomsSubtitle;
    this.symptomsTitle = symptomsTitle;
    this.testsIcon = testsIcon;
    this.testsTitle = testsTitle;
    this.textViewMedium = textViewMedium;
    this.textViewNWaitingNote = textViewNWaitingNote;
    this.treatmentsCard = treatmentsCard;
    this.treatmentsIcon = treatmentsIcon;
    this.treatmentsSubtitle = treatmentsSubtitle;
    this.treatmentsTitle = treatmentsTitle;
    this.version = version;
    this.videoConsultationCard = videoConsultationCard;
    this.videoConsultationCardCont = videoConsultationCardCont;
    this.videoIcon = videoIcon;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.view = view;
    this.waitingAppt = waitingAppt;
  }

  /**
   * Left abstract so the subclass decides how a new listener is stored and reaches the views.
   */
  public abstract void setClickListener(@Nullable HomeFragment.HomeFragmentClickListener clickListener);

  @Nullable
  public HomeFragment.HomeFragmentClickListener getClickListener() {
    // Returns null until a listener has been set.
    return mClickListener;
  }

  @NonNull
  public static FragmentHomeHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root, when present,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_home1 under the given parent and returns the binding
    // created for that layout, typed as this class.
    return ViewDataBinding.<FragmentHomeHome1Binding>inflateInternal(inflater, R.layout.fragment_home_home1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, so this overload and the two-argument deprecated one produce
    // the same result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<FragmentHomeHome1Binding>inflateInternal(inflater, R.layout.fragment_home_home1, null, false, component);
  }

  public static FragmentHomeHome1Binding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHome1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home_home1 layout, because the result is cast
    // to this type.
    return (FragmentHomeHome1Binding)bind(component, view, R.layout.fragment_home_home1);
  }
}

/*
 * Inflates or wraps the activity_doctor_list layout and exposes its RelativeLayout root together
 * with eleven typed references, one of them an AppBarBinding over an included layout. Both inflate
 * overloads pass the inflated root to bind, which looks up the children by id in field order. bind
 * builds the instance only when all of them exist; otherwise it throws with the resource name of
 * the first id not found. Every field is final and set once by the private constructor.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welronor.telrerio.R;

/**
 * ViewBinding for R.layout.activity_doctor_list
 */
public final class ActivityDoctorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Found with findViewById, which also checks the root itself. So whether this is the same object
   * as rootView depends on the layout's ids.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton filterBtn;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ExtendedFloatingActionButton tvAddNewDoctor;

  @NonNull
  public final TextView tvEmptyMsg;

  /**
   * Private: instances come only from bind, once every lookup has succeeded.
   */
  private ActivityDoctorListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull ImageButton filterBtn,
      @NonNull FrameLayout placeholder, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText searchView,
      @NonNull SwipeRefreshLayout swipe, @NonNull ExtendedFloatingActionButton tvAddNewDoctor,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.divider = divider;
    this.filterBtn = filterBtn;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.swipe = swipe;
    this.tvAddNewDoctor = tvAddNewDoctor;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must place getRoot
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching. The addView below then attaches only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break reports that id. The eleven lookups run in a
    // fixed order: if searchView and swipe are both absent, only searchView is reported, since it
    // comes first.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageButton filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_add_new_doctor;
      ExtendedFloatingActionButton tvAddNewDoctor = rootView.findViewById(id);
      if (tvAddNewDoctor == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDoctorListBinding((RelativeLayout) rootView, binding_appBar, container,
          divider, filterBtn, placeholder, recyclerView, searchLayout, searchView, swipe,
          tvAddNewDoctor, tvEmptyMsg);
    }
    // Converts the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

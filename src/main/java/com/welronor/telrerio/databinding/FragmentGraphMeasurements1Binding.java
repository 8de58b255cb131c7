/*
 * Gives typed, non-null access to the twelve child views of the fragment_graph_measurements1
 * layout. These are an included app bar wrapped in AppBarBinding, a CardView, an MPAndroidChart
 * LineChart, a FloatingActionButton, a FrameLayout, a NestedScrollView, a RecyclerView, a
 * RelativeLayout, a SwitchCompat and three custom-font text views. The inflate overloads create
 * the layout detached, optionally add it to a parent, and then call bind. bind throws a
 * NullPointerException naming the first id that returns null, so a successful instance holds only
 * views that are present.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class FragmentGraphMeasurements1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar; its inner views are accessed through it rather than
   * through fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView chartCard;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextViewRegular tvEmptyVital;

  @NonNull
  public final TextViewSemibold tvSwitch;

  @NonNull
  public final TextViewSemibold tvSwitchOff;

  /**
   * Private so instances come only from bind, after all twelve lookups and the nested app bar bind
   * have succeeded.
   */
  private FragmentGraphMeasurements1Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CardView chartCard,
      @NonNull FloatingActionButton fabAdd, @NonNull FrameLayout frameProgress,
      @NonNull LineChart linechart, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout2,
      @NonNull SwitchCompat switch1, @NonNull TextViewRegular tvEmptyVital,
      @NonNull TextViewSemibold tvSwitch, @NonNull TextViewSemibold tvSwitchOff) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chartCard = chartCard;
    this.fabAdd = fabAdd;
    this.frameProgress = frameProgress;
    this.linechart = linechart;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.relativeLayout2 = relativeLayout2;
    this.switch1 = switch1;
    this.tvEmptyVital = tvEmptyVital;
    this.tvSwitch = tvSwitch;
    this.tvSwitchOff = tvSwitchOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphMeasurements1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphMeasurements1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root. With true it would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_graph_measurements1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphMeasurements1Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, so a failure inside AppBarBinding.bind
      // stops the method before chart_card and later ids are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.chart_card;
      CardView chartCard = rootView.findViewById(id);
      if (chartCard == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.frame_progress;
      FrameLayout frameProgress = rootView.findViewById(id);
      if (frameProgress == null) {
        break missingId;
      }

      id = R.id.linechart;
      // findViewById matches the id anywhere under the root, not only among direct children, so
      // these views may sit at any depth.
      LineChart linechart = rootView.findViewById(id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tv_empty_vital;
      TextViewRegular tvEmptyVital = rootView.findViewById(id);
      if (tvEmptyVital == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextViewSemibold tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_off;
      TextViewSemibold tvSwitchOff = rootView.findViewById(id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      // Reached only when every check above passed; the root cast assumes the layout's top element
      // is a LinearLayout.
      return new FragmentGraphMeasurements1Binding((LinearLayout) rootView, binding_appBar,
          chartCard, fabAdd, frameProgress, linechart, nestedScrollView, recyclerView,
          relativeLayout2, switch1, tvEmptyVital, tvSwitch, tvSwitchOff);
    }
    // getResourceName yields package:type/entry, so a missing switch1 gives a message ending in
    // id/switch1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

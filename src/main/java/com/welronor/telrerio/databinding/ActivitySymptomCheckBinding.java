/*
 * Binds the symptom check layout, whose root is a LinearLayout, to twelve typed fields: a toolbar,
 * buttons, a chip group, a search field inside its layout, a progress bar, a list, a scroll
 * container and placeholders. inflate creates the tree from R.layout.activity_symptom_check and
 * passes its root to bind. bind looks up each child in a fixed order and builds the object only
 * when all twelve are present. Callers then read the public fields directly and attach getRoot()
 * to the screen. The fields are final, so the binding stays tied to the one tree it was built
 * from.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.symptomchecker.helper.MaxHeightScrollView;

public final class ActivitySymptomCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final FloatingActionButton btnCheck;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView5;

  /**
   * Private constructor; bind is its only caller and passes views that have each been
   * null-checked.
   */
  private ActivitySymptomCheckBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
                                      @NonNull FloatingActionButton btnCheck, @NonNull Button btnChoose,
                                      @NonNull ChipGroup chipGroup, @NonNull ImageView imageView18,
                                      @NonNull FrameLayout placeholder, @NonNull ProgressBar progressBar,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull MaxHeightScrollView scrollView,
                                      @NonNull RelativeLayout searchLayout, @NonNull EditText searchView,
                                      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCheck = btnCheck;
    this.btnChoose = btnChoose;
    this.chipGroup = chipGroup;
    this.imageView18 = imageView18;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for a root that is later set as the whole
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that it can create matching layout params. The
    // tree is added by hand afterwards, and only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_symptom_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomCheckBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a break out of the labelled block leaves the
    // failing id behind. If app_bar and textView5 are both missing, only app_bar is reported,
    // because the lookups run top to bottom and stop at the first null.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findViewById infers its type from the variable. A view that carries this id but has
      // another class throws ClassCastException instead of counting as missing.
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_check;
      FloatingActionButton btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      Button btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup expects the app's own MaxHeightScrollView class, so a plain ScrollView with
      // this id in the layout would fail the cast.
      MaxHeightScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root must be a LinearLayout for
      // this cast to succeed.
      return new ActivitySymptomCheckBinding((LinearLayout) rootView, appBar, btnCheck, btnChoose,
          chipGroup, imageView18, placeholder, progressBar, recyclerView, scrollView, searchLayout,
          searchView, textView5);
    }
    // The int id is turned into its resource name, so the message names the view that is missing
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

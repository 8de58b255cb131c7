/*
 * Binds the catrgory_main_symptom layout, a LinearLayout root holding a name text and a nested
 * RecyclerView. inflate creates the views and delegates to bind, which finds both children by id
 * and throws a NullPointerException naming the first one absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class CatrgoryMainSymptomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mName;

  @NonNull
  public final RecyclerView mSubRecyclerView;

  /**
   * Refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout mainlayout;

  private CatrgoryMainSymptomBinding(@NonNull LinearLayout rootView, @NonNull TextView mName,
      @NonNull RecyclerView mSubRecyclerView, @NonNull LinearLayout mainlayout) {
    this.rootView = rootView;
    this.mName = mName;
    this.mSubRecyclerView = mSubRecyclerView;
    this.mainlayout = mainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatrgoryMainSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatrgoryMainSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.catrgory_main_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatrgoryMainSymptomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mName;
      TextView mName = rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      // mName is checked first, so if both views are absent the message names mName.
      id = R.id.mSubRecyclerView;
      RecyclerView mSubRecyclerView = rootView.findViewById(id);
      if (mSubRecyclerView == null) {
        break missingId;
      }

      // Because mainlayout is the root, getRoot() and mainlayout return the same object and no id
      // check is needed for it.
      LinearLayout mainlayout = (LinearLayout) rootView;

      // Both casts require the root to be a LinearLayout, or they throw ClassCastException.
      return new CatrgoryMainSymptomBinding((LinearLayout) rootView, mName, mSubRecyclerView,
          mainlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

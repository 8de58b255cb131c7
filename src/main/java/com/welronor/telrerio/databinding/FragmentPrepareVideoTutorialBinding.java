/*
 * Holds typed references to the views of the fragment_prepare_video_tutorial layout. Callers get
 * an instance from inflate, which builds the layout and hands its root to bind, or from bind on a
 * view tree that already exists. bind resolves five child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so every field of a returned instance
 * is non-null. The root must be a RelativeLayout, because bind casts it.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentPrepareVideoTutorialBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardHome;

  @NonNull
  public final TextView howTo;

  @NonNull
  public final TextView howTo2;

  @NonNull
  public final RecyclerView noteValue;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this.
   */
  private FragmentPrepareVideoTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardHome, @NonNull TextView howTo, @NonNull TextView howTo2,
      @NonNull RecyclerView noteValue, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.cardHome = cardHome;
    this.howTo = howTo;
    this.howTo2 = howTo2;
    this.noteValue = noteValue;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepareVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is left to the next step, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_prepare_video_tutorial, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareVideoTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.card_home;
      CardView cardHome = rootView.findViewById(id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.how_to;
      TextView howTo = rootView.findViewById(id);
      if (howTo == null) {
        break missingId;
      }

      id = R.id.how_to_2;
      TextView howTo2 = rootView.findViewById(id);
      if (howTo2 == null) {
        break missingId;
      }

      id = R.id.note_value;
      RecyclerView noteValue = rootView.findViewById(id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPrepareVideoTutorialBinding((RelativeLayout) rootView, cardHome, howTo,
          howTo2, noteValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.welronor.telrerio:id/how_to".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

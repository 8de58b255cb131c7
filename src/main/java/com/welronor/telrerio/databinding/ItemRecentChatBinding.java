/*
 * Gives typed access to the six id'd views of the item_recent_chat row: an image, four text views
 * and a plain View under a LinearLayout root. inflate builds the layout detached, optionally
 * attaches it to the parent, and then delegates to bind. bind resolves each id in order and builds
 * the binding only when all six are found; otherwise it throws an exception naming the first
 * missing id. After construction the fields are fixed references to views inside getRoot's tree.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemRecentChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout only once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance has passed bind's checks and holds no null views.
   */
  private ItemRecentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView48,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageCount,
      @NonNull TextView tvPatientName, @NonNull TextView tvTime, @NonNull View view2) {
    this.rootView = rootView;
    this.imageView48 = imageView48;
    this.tvMessage = tvMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvPatientName = tvPatientName;
    this.tvTime = tvTime;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the row root, which bind needs; the parent, if
    // present, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_recent_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw. For example, with tv_time absent, the four
    // lookups before it succeed, id holds R.id.tv_time, and that name appears in the error.
    missingId: {
      id = R.id.imageView48;
      ImageView imageView48 = rootView.findViewById(id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view2;
      // Typed as View, so any view class under this id satisfies the lookup.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemRecentChatBinding((LinearLayout) rootView, imageView48, tvMessage,
          tvMessageCount, tvPatientName, tvTime, view2);
    }
    // The resource name, of the form package:id/entry, identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

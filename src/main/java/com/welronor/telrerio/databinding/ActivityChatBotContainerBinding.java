/*
 * Binds the activity_chat_bot_container layout. Its LinearLayout root doubles as the
 * chatBotContainer field, and it has a single looked-up child, progress_bar. bind throws a
 * NullPointerException naming progress_bar when that view is absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityChatBotContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so getRoot() and chatBotContainer are interchangeable.
   */
  @NonNull
  public final LinearLayout chatBotContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityChatBotContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBotContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chatBotContainer = chatBotContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBotContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBotContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached so bind gets the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_bot_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBotContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root needs no lookup, so id is first assigned just below. Java's
      // definite-assignment rule holds because the only break follows that assignment.
      LinearLayout chatBotContainer = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityChatBotContainerBinding((LinearLayout) rootView, chatBotContainer,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

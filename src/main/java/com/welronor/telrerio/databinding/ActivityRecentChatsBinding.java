/*
 * Binds the recent-chats layout, whose root is a `DrawerLayout`, to typed fields for the toolbar,
 * new-chat button, progress bar, list and empty text. `inflate` builds
 * `R.layout.activity_recent_chats` and passes its root to `bind`. `bind` looks each child up by id
 * and throws naming the first one missing. The `drawer` field is the root itself, so `drawer` and
 * `getRoot` return the same object.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;

public final class ActivityRecentChatsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Toolbar appBar;

  /**
   * The same instance as `rootView`; `bind` assigns it by cast, not by id lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FloatingActionButton fabNewChat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private ActivityRecentChatsBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar appBar,
      @NonNull DrawerLayout drawer, @NonNull FloatingActionButton fabNewChat,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawer = drawer;
    this.fabNewChat = fabNewChat;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; `parent` must be non-null when
    // `attachToParent` is true, since it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_recent_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentChatsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and each sets `id` before searching, so a break reports the
    // first missing view. For example, with `app_bar` present and `fab_new_chat` absent, the
    // message names `fab_new_chat`.
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // There is no lookup here, so `id` still holds `app_bar`. If the root is not a
      // `DrawerLayout`, this cast throws `ClassCastException` rather than the missing-view
      // message.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.fab_new_chat;
      FloatingActionButton fabNewChat = rootView.findViewById(id);
      if (fabNewChat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityRecentChatsBinding((DrawerLayout) rootView, appBar, drawer, fabNewChat,
          progressBar, recyclerView, tvEmpty);
    }
    // Turns the last assigned id into its `package:id/name` string.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

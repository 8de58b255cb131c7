/*
 * Binds the module_activity_family_switch layout: a RelativeLayout root with an included app bar,
 * an add-member button, a card of primary_* views, a progress bar, a RecyclerView and two
 * TextViewSemibold labels. inflate delegates to bind, which resolves twelve ids in declaration
 * order. The app_bar view is not stored directly; it is wrapped by AppBarBinding.bind, and that
 * nested binding becomes the appBar field. Any absent id ends the lookup with a
 * NullPointerException naming it.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ModuleActivityFamilySwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the app_bar view, not the view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FloatingActionButton btnAddMember;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final ImageView primaryFamilyMember;

  @NonNull
  public final TextView primaryGender;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final TextView primarySwitchToAccount;

  @NonNull
  public final TextView primaryUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewSemibold tvEmpty;

  @NonNull
  public final TextViewSemibold tvLabelFamilyMember;

  private ModuleActivityFamilySwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull FloatingActionButton btnAddMember,
      @NonNull CardView primaryCard, @NonNull ImageView primaryFamilyMember,
      @NonNull TextView primaryGender, @NonNull TextView primaryName,
      @NonNull TextView primarySwitchToAccount, @NonNull TextView primaryUser,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextViewSemibold tvEmpty, @NonNull TextViewSemibold tvLabelFamilyMember) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddMember = btnAddMember;
    this.primaryCard = primaryCard;
    this.primaryFamilyMember = primaryFamilyMember;
    this.primaryGender = primaryGender;
    this.primaryName = primaryName;
    this.primarySwitchToAccount = primarySwitchToAccount;
    this.primaryUser = primaryUser;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvLabelFamilyMember = tvLabelFamilyMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityFamilySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityFamilySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root; with true it would return parent, and bind
    // would look up ids under the wrong view.
    View root = inflater.inflate(R.layout.module_activity_family_switch, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityFamilySwitchBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // If app_bar is found but btn_add_member is not, AppBarBinding.bind has already run on app_bar
    // when the break leaves id at R.id.btn_add_member.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found and before the remaining checks.
      // Only the app_bar view itself is null-checked here; what AppBarBinding.bind needs inside it
      // is left to that method.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btn_add_member;
      FloatingActionButton btnAddMember = rootView.findViewById(id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.primary_card;
      CardView primaryCard = rootView.findViewById(id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.primary_family_member;
      ImageView primaryFamilyMember = rootView.findViewById(id);
      if (primaryFamilyMember == null) {
        break missingId;
      }

      id = R.id.primary_gender;
      TextView primaryGender = rootView.findViewById(id);
      if (primaryGender == null) {
        break missingId;
      }

      id = R.id.primary_name;
      TextView primaryName = rootView.findViewById(id);
      if (primaryName == null) {
        break missingId;
      }

      id = R.id.primary_switch_to_account;
      TextView primarySwitchToAccount = rootView.findViewById(id);
      if (primarySwitchToAccount == null) {
        break missingId;
      }

      id = R.id.primary_user;
      TextView primaryUser = rootView.findViewById(id);
      if (primaryUser == null) {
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
      TextViewSemibold tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_label_family_member;
      TextViewSemibold tvLabelFamilyMember = rootView.findViewById(id);
      if (tvLabelFamilyMember == null) {
        break missingId;
      }

      // Passes binding_appBar, not the raw app_bar view, to fill appBar; the RelativeLayout cast
      // fails if the root is another type.
      return new ModuleActivityFamilySwitchBinding((RelativeLayout) rootView, binding_appBar,
          btnAddMember, primaryCard, primaryFamilyMember, primaryGender, primaryName,
          primarySwitchToAccount, primaryUser, progressBar, recyclerView, tvEmpty,
          tvLabelFamilyMember);
    }
    // Only a break reaches here; id then holds the first of the twelve ids found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_doctor_info_module layout, whose root must be a LinearLayout, to six typed child
 * references. These are an ImageView, three views of the TextViewBold, TextViewSemibold and
 * TextViewRegular classes, a plain TextView and a separator View. Creation always flows through
 * bind, either directly on an existing root or after inflate builds the tree. bind resolves the
 * children in declaration order and stops at the first one it cannot find, so one call reports at
 * most one missing id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemDoctorInfoModuleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView20;

  public final TextViewSemibold textView7;

  public final TextViewBold tvDepartmentName;

  public final TextViewRegular tvDoctorsList;

  public final TextView tvFindDoctors;

  /**
   * Typed as plain View, so a view of any class under view_separator satisfies the lookup.
   */
  public final View viewSeparator;

  private ItemDoctorInfoModuleBinding(LinearLayout rootView, ImageView imageView20,
      TextViewSemibold textView7, TextViewBold tvDepartmentName, TextViewRegular tvDoctorsList,
      TextView tvFindDoctors, View viewSeparator) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.textView7 = textView7;
    this.tvDepartmentName = tvDepartmentName;
    this.tvDoctorsList = tvDoctorsList;
    this.tvFindDoctors = tvFindDoctors;
    this.viewSeparator = viewSeparator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDoctorInfoModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDoctorInfoModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_info_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDoctorInfoModuleBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.textView7;
      // The result is cast to the declared type on assignment; a view with this id of an unrelated
      // class would fail with ClassCastException rather than take the missing-id path.
      TextViewSemibold textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextViewBold tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_doctors_list;
      TextViewRegular tvDoctorsList = rootView.findViewById(id);
      if (tvDoctorsList == null) {
        break missingId;
      }

      id = R.id.tv_find_doctors;
      TextView tvFindDoctors = rootView.findViewById(id);
      if (tvFindDoctors == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout, which is what lets getRoot return that narrower type.
      return new ItemDoctorInfoModuleBinding((LinearLayout) rootView, imageView20, textView7,
          tvDepartmentName, tvDoctorsList, tvFindDoctors, viewSeparator);
    }
    // getResourceName turns the integer id back into a name of the form package:id/entry, for
    // example one ending in id/tv_doctors_list when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

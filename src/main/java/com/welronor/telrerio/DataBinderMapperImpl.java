/*
 * Turns inflated layout views into their typed binding objects and answers the reverse lookups
 * that the data-binding runtime asks for. A layout resource id is first mapped to a small local
 * number through a sparse table. That number selects a switch branch, and the root view's tag must
 * then match the expected "layout/<name>_0" string before the matching binding class is built. The
 * nested lookup classes hold the tag-to-layout map and the binding-variable id-to-name map, and
 * the dependency list supplies two further mappers. All tables are filled once in static
 * initializers and only read afterwards.
 */
package com.welronor.telrerio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.databinding.ActivityAllActiveAppointmentBindingImpl;
import com.welronor.telrerio.databinding.ActivityChatMainBindingImpl;
import com.welronor.telrerio.databinding.ActivityHomeBindingImpl;
import com.welronor.telrerio.databinding.AddUserFragmentBindingImpl;
import com.welronor.telrerio.databinding.AddUserListItemBindingImpl;
import com.welronor.telrerio.databinding.FragmentChatBindingImpl;
import com.welronor.telrerio.databinding.FragmentConsentBindingImpl;
import com.welronor.telrerio.databinding.FragmentContentHomeBindingImpl;
import com.welronor.telrerio.databinding.FragmentHomeBindingImpl;
import com.welronor.telrerio.databinding.FragmentHomeHome1BindingImpl;
import com.welronor.telrerio.databinding.FragmentNavigationDrawerBindingImpl;
import com.welronor.telrerio.databinding.FragmentUserListBindingImpl;
import com.welronor.telrerio.databinding.ItemAllAppointmentBindingImpl;
import com.welronor.telrerio.databinding.ItemBodyVitalBindingImpl;
import com.welronor.telrerio.databinding.ItemNewTreatmentBindingImpl;
import com.welronor.telrerio.databinding.ItemRecentLoggedVitalBindingImpl;
import com.welronor.telrerio.databinding.ReceiveMessageLayoutBindingImpl;
import com.welronor.telrerio.databinding.SendMessageLayoutBindingImpl;
import com.welronor.telrerio.databinding.UserListItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers nineteen layouts, and each has exactly one tag variant ending in _0, so every switch
 * branch checks a single string.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 19 with no gaps. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which is how the binder methods tell an
   * unknown layout apart.
   */
  private static final int LAYOUT_ACTIVITYALLACTIVEAPPOINTMENT = 1;

  private static final int LAYOUT_ACTIVITYCHATMAIN = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ADDUSERFRAGMENT = 4;

  private static final int LAYOUT_ADDUSERLISTITEM = 5;

  private static final int LAYOUT_FRAGMENTCHAT = 6;

  private static final int LAYOUT_FRAGMENTCONSENT = 7;

  private static final int LAYOUT_FRAGMENTCONTENTHOME = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTHOMEHOME1 = 10;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 11;

  private static final int LAYOUT_FRAGMENTUSERLIST = 12;

  private static final int LAYOUT_ITEMALLAPPOINTMENT = 13;

  private static final int LAYOUT_ITEMBODYVITAL = 14;

  private static final int LAYOUT_ITEMNEWTREATMENT = 15;

  private static final int LAYOUT_ITEMRECENTLOGGEDVITAL = 16;

  private static final int LAYOUT_RECEIVEMESSAGELAYOUT = 17;

  private static final int LAYOUT_SENDMESSAGELAYOUT = 18;

  private static final int LAYOUT_USERLISTITEMLAYOUT = 19;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 19 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each resource id must appear only once, because a second put with the same key would
    // overwrite the first and hide one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.activity_all_active_appointment, LAYOUT_ACTIVITYALLACTIVEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.activity_chat_main, LAYOUT_ACTIVITYCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.add_user_fragment, LAYOUT_ADDUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.add_user_list_item, LAYOUT_ADDUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_content_home, LAYOUT_FRAGMENTCONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_home_home1, LAYOUT_FRAGMENTHOMEHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.item_all_appointment, LAYOUT_ITEMALLAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.item_body_vital, LAYOUT_ITEMBODYVITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.item_new_treatment, LAYOUT_ITEMNEWTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.item_recent_logged_vital, LAYOUT_ITEMRECENTLOGGEDVITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.receive_message_layout, LAYOUT_RECEIVEMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.send_message_layout, LAYOUT_SENDMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welronor.telrerio.R.layout.user_list_item_layout, LAYOUT_USERLISTITEMLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not in the
   * lookup table, and it throws when the layout is known but the view's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.fragment_chat yields 6, while any id not put in the static block
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number means the layout is listed here; 0 falls straight through to
    // the null return.
    if(localizedLayoutId > 0) {
      // The tag is compared with String equals, so a tag of any other type fails the match instead
      // of causing a cast error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be checked, so this is treated as an error rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every branch either returns a new binding or throws, so no known layout reaches the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLACTIVEAPPOINTMENT: {
          if ("layout/activity_all_active_appointment_0".equals(tag)) {
            return new ActivityAllActiveAppointmentBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the view and the
          // requested layout shows up in the exception.
          throw new IllegalArgumentException("The tag for activity_all_active_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMAIN: {
          if ("layout/activity_chat_main_0".equals(tag)) {
            return new ActivityChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDUSERFRAGMENT: {
          if ("layout/add_user_fragment_0".equals(tag)) {
            return new AddUserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDUSERLISTITEM: {
          if ("layout/add_user_list_item_0".equals(tag)) {
            return new AddUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENT: {
          if ("layout/fragment_consent_0".equals(tag)) {
            return new FragmentConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTHOME: {
          if ("layout/fragment_content_home_0".equals(tag)) {
            return new FragmentContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Example: for LAYOUT_FRAGMENTHOME (9) the tag must be exactly "layout/fragment_home_0".
          // A tag of "layout/fragment_home_home1_0" fails here even though it starts the same way,
          // because equals compares the whole string.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOME1: {
          if ("layout/fragment_home_home1_0".equals(tag)) {
            return new FragmentHomeHome1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_home1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            return new FragmentNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLIST: {
          if ("layout/fragment_user_list_0".equals(tag)) {
            return new FragmentUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLAPPOINTMENT: {
          if ("layout/item_all_appointment_0".equals(tag)) {
            return new ItemAllAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBODYVITAL: {
          if ("layout/item_body_vital_0".equals(tag)) {
            return new ItemBodyVitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_body_vital is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWTREATMENT: {
          if ("layout/item_new_treatment_0".equals(tag)) {
            return new ItemNewTreatmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLOGGEDVITAL: {
          if ("layout/item_recent_logged_vital_0".equals(tag)) {
            return new ItemRecentLoggedVitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_logged_vital is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIVEMESSAGELAYOUT: {
          if ("layout/receive_message_layout_0".equals(tag)) {
            return new ReceiveMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDMESSAGELAYOUT: {
          if ("layout/send_message_layout_0".equals(tag)) {
            return new SendMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTITEMLAYOUT: {
          if ("layout/user_list_item_layout_0".equals(tag)) {
            return new UserListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_list_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are missing from the lookup table.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and checks only the first view's
   * tag for known layouts. In every case that does not throw, it returns null, because no case
   * here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, which would otherwise throw on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check passes.
    return null;
  }

  /**
   * Reverse of the tag check: converts a tag string to its R.layout id, or returns 0 when the tag
   * is null or is not one of the nineteen tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is touched only here, so its nested class and static block are initialized on the
    // first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning 0 instead of unboxing null avoids a NullPointerException. For example,
    // "layout/fragment_chat_0" gives R.layout.fragment_chat and "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id, or null for ids outside 0 to 7, since
   * SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with fresh mapper instances on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries use full package names because they share this class's simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telrerio.chime.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables. Its keys and strings must stay equal to the constants
   * in BR, for example 5 to sendMessage, or convertBrIdToString reports a wrong name.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 8 covers ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "loading");
      sKeys.put(3, "mainViewModel");
      sKeys.put(4, "message");
      sKeys.put(5, "sendMessage");
      sKeys.put(6, "user");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is the exact tag string that getDataBinder
   * compares for the same layout, so adding a layout means updating both tables, the switch and
   * the local numbers together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // A duplicate tag here would silently keep only the last layout id put for it.
      sKeys.put("layout/activity_all_active_appointment_0", com.welronor.telrerio.R.layout.activity_all_active_appointment);
      sKeys.put("layout/activity_chat_main_0", com.welronor.telrerio.R.layout.activity_chat_main);
      sKeys.put("layout/activity_home_0", com.welronor.telrerio.R.layout.activity_home);
      sKeys.put("layout/add_user_fragment_0", com.welronor.telrerio.R.layout.add_user_fragment);
      sKeys.put("layout/add_user_list_item_0", com.welronor.telrerio.R.layout.add_user_list_item);
      sKeys.put("layout/fragment_chat_0", com.welronor.telrerio.R.layout.fragment_chat);
      sKeys.put("layout/fragment_consent_0", com.welronor.telrerio.R.layout.fragment_consent);
      sKeys.put("layout/fragment_content_home_0", com.welronor.telrerio.R.layout.fragment_content_home);
      sKeys.put("layout/fragment_home_0", com.welronor.telrerio.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_home1_0", com.welronor.telrerio.R.layout.fragment_home_home1);
      sKeys.put("layout/fragment_navigation_drawer_0", com.welronor.telrerio.R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_user_list_0", com.welronor.telrerio.R.layout.fragment_user_list);
      sKeys.put("layout/item_all_appointment_0", com.welronor.telrerio.R.layout.item_all_appointment);
      sKeys.put("layout/item_body_vital_0", com.welronor.telrerio.R.layout.item_body_vital);
      sKeys.put("layout/item_new_treatment_0", com.welronor.telrerio.R.layout.item_new_treatment);
      sKeys.put("layout/item_recent_logged_vital_0", com.welronor.telrerio.R.layout.item_recent_logged_vital);
      sKeys.put("layout/receive_message_layout_0", com.welronor.telrerio.R.layout.receive_message_layout);
      sKeys.put("layout/send_message_layout_0", com.welronor.telrerio.R.layout.send_message_layout);
      sKeys.put("layout/user_list_item_layout_0", com.welronor.telrerio.R.layout.user_list_item_layout);
    }
  }
}

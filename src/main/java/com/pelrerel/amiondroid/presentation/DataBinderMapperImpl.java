/*
 * Links this module's layouts to their binding classes, and answers the lookups the data-binding
 * runtime makes through a DataBinderMapper. A binding request passes a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 22. A switch on that constant then
 * checks the root view's tag string, and only an exact tag match creates a binding instance.
 * getLayoutId goes the other way, from tag string to layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup.
 * collectDependencies names the mappers of three other modules, which the data-binding library can
 * consult alongside this one.
 */
package com.pelrerel.amiondroid.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.databinding.AllShiftsFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.AmionCalendarViewBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.AppRatingDialogBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.BottomNavTabViewBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsHeaderShimmerBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsItemBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.FeatureLockFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.LoginActivityBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.NavigationActivityBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.OtherIssueFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.PageFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.PraActivityBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.ShiftCalendarDayViewBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.ShiftCalendarMonthHeaderViewBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.WhoIsOnFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.WhoIsOnShiftHeaderBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.WhoIsOnShiftItemBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.YourScheduleFragmentBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.YourScheduleShiftHeaderBindingImpl;
import com.pelrerel.amiondroid.presentation.databinding.YourScheduleShiftItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to the local LAYOUT_ constants below. SparseIntArray.get returns 0 for a
   * missing key, so 0 means "not a layout of this mapper". That is why both getDataBinder
   * overloads test for a value greater than 0. The initial capacity of 22 equals the number of
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  /**
   * The local constants run from 1 to 22 and must stay distinct and positive, because 0 is the
   * "unknown layout" result of the lookup table. Each constant is used once in the static block
   * and once as a case label in getDataBinder.
   */
  private static final int LAYOUT_ALLSHIFTSFRAGMENT = 1;

  private static final int LAYOUT_AMIONCALENDARVIEW = 2;

  private static final int LAYOUT_APPRATINGDIALOG = 3;

  private static final int LAYOUT_BOTTOMNAVTABVIEW = 4;

  private static final int LAYOUT_BOTTOMNAVVIEW = 5;

  private static final int LAYOUT_ENVIRONMENTSSETTINGSFRAGMENT = 6;

  private static final int LAYOUT_ENVIRONMENTSSETTINGSHEADERSHIMMER = 7;

  private static final int LAYOUT_ENVIRONMENTSSETTINGSITEM = 8;

  private static final int LAYOUT_FEATURELOCKFRAGMENT = 9;

  private static final int LAYOUT_LOGINACTIVITY = 10;

  private static final int LAYOUT_NAVIGATIONACTIVITY = 11;

  private static final int LAYOUT_OTHERISSUEFRAGMENT = 12;

  private static final int LAYOUT_PAGEFRAGMENT = 13;

  private static final int LAYOUT_PRAACTIVITY = 14;

  private static final int LAYOUT_SHIFTCALENDARDAYVIEW = 15;

  private static final int LAYOUT_SHIFTCALENDARMONTHHEADERVIEW = 16;

  private static final int LAYOUT_WHOISONFRAGMENT = 17;

  private static final int LAYOUT_WHOISONSHIFTHEADER = 18;

  private static final int LAYOUT_WHOISONSHIFTITEM = 19;

  private static final int LAYOUT_YOURSCHEDULEFRAGMENT = 20;

  private static final int LAYOUT_YOURSCHEDULESHIFTHEADER = 21;

  private static final int LAYOUT_YOURSCHEDULESHIFTITEM = 22;

  static {
    // Fills the table once when the class loads, with one entry per layout. Adding a layout takes
    // four matching edits: a constant, an entry here, a case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. Leaving out the entry here makes getDataBinder return null for that
    // layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_shifts_fragment, LAYOUT_ALLSHIFTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amion_calendar_view, LAYOUT_AMIONCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_rating_dialog, LAYOUT_APPRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nav_tab_view, LAYOUT_BOTTOMNAVTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nav_view, LAYOUT_BOTTOMNAVVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environments_settings_fragment, LAYOUT_ENVIRONMENTSSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environments_settings_header_shimmer, LAYOUT_ENVIRONMENTSSETTINGSHEADERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.environments_settings_item, LAYOUT_ENVIRONMENTSSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_lock_fragment, LAYOUT_FEATURELOCKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_activity, LAYOUT_NAVIGATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_issue_fragment, LAYOUT_OTHERISSUEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_fragment, LAYOUT_PAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pra_activity, LAYOUT_PRAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_calendar_day_view, LAYOUT_SHIFTCALENDARDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_calendar_month_header_view, LAYOUT_SHIFTCALENDARMONTHHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.who_is_on_fragment, LAYOUT_WHOISONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.who_is_on_shift_header, LAYOUT_WHOISONSHIFTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.who_is_on_shift_item, LAYOUT_WHOISONSHIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_schedule_fragment, LAYOUT_YOURSCHEDULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_schedule_shift_header, LAYOUT_YOURSCHEDULESHIFTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_schedule_shift_item, LAYOUT_YOURSCHEDULESHIFTITEM);
  }

  /**
   * Builds a new list on every call, sized for exactly the three mappers it adds: the library's
   * base adapters, then the domain module, then the tracker module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelrerel.amiondroid.domain.DataBinderMapperImpl());
    result.add(new com.pelrerel.amiondroid.tracker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view to its binding in three steps: layout id to local constant, tag null
   * check, then tag comparison. For example, R.layout.page_fragment maps to 13, and a view tagged
   * "layout/page_fragment_0" yields a PageFragmentBindingImpl. A layout id missing from the table
   * gets 0 and falls through to null. A known layout whose view has a null tag throws a
   * RuntimeException, and a wrong tag throws an IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked only after the layout is known to belong to this mapper,
      // so views from other modules' layouts never reach this check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local constant from 1 to 22 has a case, and each case either returns or throws. Once
      // the lookup succeeds, this switch never falls through to the null at the end of the method.
      switch(localizedLayoutId) {
        case  LAYOUT_ALLSHIFTSFRAGMENT: {
          // equals is called on the string literal, so a tag that is not a String simply fails to
          // match and leads to the exception below rather than a ClassCastException.
          if ("layout/all_shifts_fragment_0".equals(tag)) {
            return new AllShiftsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_shifts_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AMIONCALENDARVIEW: {
          if ("layout/amion_calendar_view_0".equals(tag)) {
            return new AmionCalendarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amion_calendar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPRATINGDIALOG: {
          if ("layout/app_rating_dialog_0".equals(tag)) {
            return new AppRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVTABVIEW: {
          if ("layout/bottom_nav_tab_view_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // one-element array. It is the same constructor the View[] overload of getDataBinder
            // uses.
            return new BottomNavTabViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for bottom_nav_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVVIEW: {
          if ("layout/bottom_nav_view_0".equals(tag)) {
            return new BottomNavViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_nav_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ENVIRONMENTSSETTINGSFRAGMENT: {
          if ("layout/environments_settings_fragment_0".equals(tag)) {
            return new EnvironmentsSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for environments_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENVIRONMENTSSETTINGSHEADERSHIMMER: {
          if ("layout/environments_settings_header_shimmer_0".equals(tag)) {
            return new EnvironmentsSettingsHeaderShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for environments_settings_header_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ENVIRONMENTSSETTINGSITEM: {
          if ("layout/environments_settings_item_0".equals(tag)) {
            return new EnvironmentsSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for environments_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELOCKFRAGMENT: {
          if ("layout/feature_lock_fragment_0".equals(tag)) {
            return new FeatureLockFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_lock_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONACTIVITY: {
          if ("layout/navigation_activity_0".equals(tag)) {
            return new NavigationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERISSUEFRAGMENT: {
          if ("layout/other_issue_fragment_0".equals(tag)) {
            return new OtherIssueFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_issue_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEFRAGMENT: {
          if ("layout/page_fragment_0".equals(tag)) {
            return new PageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAACTIVITY: {
          if ("layout/pra_activity_0".equals(tag)) {
            return new PraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pra_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIFTCALENDARDAYVIEW: {
          if ("layout/shift_calendar_day_view_0".equals(tag)) {
            return new ShiftCalendarDayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shift_calendar_day_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIFTCALENDARMONTHHEADERVIEW: {
          if ("layout/shift_calendar_month_header_view_0".equals(tag)) {
            return new ShiftCalendarMonthHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shift_calendar_month_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WHOISONFRAGMENT: {
          if ("layout/who_is_on_fragment_0".equals(tag)) {
            return new WhoIsOnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for who_is_on_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WHOISONSHIFTHEADER: {
          if ("layout/who_is_on_shift_header_0".equals(tag)) {
            return new WhoIsOnShiftHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for who_is_on_shift_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WHOISONSHIFTITEM: {
          if ("layout/who_is_on_shift_item_0".equals(tag)) {
            return new WhoIsOnShiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for who_is_on_shift_item is invalid. Received: " + tag);
        }
        case  LAYOUT_YOURSCHEDULEFRAGMENT: {
          if ("layout/your_schedule_fragment_0".equals(tag)) {
            return new YourScheduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_schedule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YOURSCHEDULESHIFTHEADER: {
          if ("layout/your_schedule_shift_header_0".equals(tag)) {
            return new YourScheduleShiftHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_schedule_shift_header is invalid. Received: " + tag);
        }
        case  LAYOUT_YOURSCHEDULESHIFTITEM: {
          if ("layout/your_schedule_shift_item_0".equals(tag)) {
            return new YourScheduleShiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for your_schedule_shift_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which signals that this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id, using 0 for "none". A null tag and an
   * unknown tag both give 0. For example, "layout/who_is_on_fragment_0" gives
   * R.layout.who_is_on_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so the lookup result is checked for null before unboxing.
    // Unboxing a missing entry directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name through InnerBrLookup. SparseArray.get returns
   * null for a missing key: for example, 2 gives "uiModel", while 4 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a binding whose content spans several root views. A null or empty array returns
   * null before any lookup. Only the tag of views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout table as the single-view overload, so an unknown layout id again gives
    // 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match. The remaining views are passed to the binding
      // constructor as they are.
      final Object tag = views[0].getTag();
      // This null check comes before the switch, so any known layout, even one with no case below,
      // throws here when its first view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only bottom_nav_tab_view has a case here. Any other known layout with a non-null tag
      // leaves the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMNAVTABVIEW: {
          if ("layout/bottom_nav_tab_view_0".equals(tag)) {
            return new BottomNavTabViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bottom_nav_tab_view is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layout, or for a known layout that this overload does not build from
    // multiple views.
    return null;
  }

  /**
   * Holds binding variable names indexed by their numeric ids, which convertBrIdToString reads. Id
   * 0 is "_all", and ids 1 to 3 name the uiAction, uiModel and uiState variables used by the
   * bindings.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 4 equals the four ids put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "uiAction");
      sKeys.put(2, "uiModel");
      sKeys.put(3, "uiState");
    }

    /**
     * The private constructor keeps this a static-only holder, so its table is reached only
     * through the class.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Each key must match,
   * character for character, the literal that getDataBinder compares against for the same layout.
   * If they differed, a tag could resolve to a layout id whose binding request then fails with an
   * invalid-tag exception.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 22 tags put below, one per entry in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every tag has the form "layout/<layout name>_0", the same string the matching case in
      // getDataBinder expects.
      sKeys.put("layout/all_shifts_fragment_0", R.layout.all_shifts_fragment);
      sKeys.put("layout/amion_calendar_view_0", R.layout.amion_calendar_view);
      sKeys.put("layout/app_rating_dialog_0", R.layout.app_rating_dialog);
      sKeys.put("layout/bottom_nav_tab_view_0", R.layout.bottom_nav_tab_view);
      sKeys.put("layout/bottom_nav_view_0", R.layout.bottom_nav_view);
      sKeys.put("layout/environments_settings_fragment_0", R.layout.environments_settings_fragment);
      sKeys.put("layout/environments_settings_header_shimmer_0", R.layout.environments_settings_header_shimmer);
      sKeys.put("layout/environments_settings_item_0", R.layout.environments_settings_item);
      sKeys.put("layout/feature_lock_fragment_0", R.layout.feature_lock_fragment);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/navigation_activity_0", R.layout.navigation_activity);
      sKeys.put("layout/other_issue_fragment_0", R.layout.other_issue_fragment);
      sKeys.put("layout/page_fragment_0", R.layout.page_fragment);
      sKeys.put("layout/pra_activity_0", R.layout.pra_activity);
      sKeys.put("layout/shift_calendar_day_view_0", R.layout.shift_calendar_day_view);
      sKeys.put("layout/shift_calendar_month_header_view_0", R.layout.shift_calendar_month_header_view);
      sKeys.put("layout/who_is_on_fragment_0", R.layout.who_is_on_fragment);
      sKeys.put("layout/who_is_on_shift_header_0", R.layout.who_is_on_shift_header);
      sKeys.put("layout/who_is_on_shift_item_0", R.layout.who_is_on_shift_item);
      sKeys.put("layout/your_schedule_fragment_0", R.layout.your_schedule_fragment);
      sKeys.put("layout/your_schedule_shift_header_0", R.layout.your_schedule_shift_header);
      sKeys.put("layout/your_schedule_shift_item_0", R.layout.your_schedule_shift_item);
    }

    /**
     * Like InnerBrLookup, this class is never instantiated. Its map is filled once when the class
     * first loads.
     */
    private InnerLayoutIdLookup() {}
  }
}

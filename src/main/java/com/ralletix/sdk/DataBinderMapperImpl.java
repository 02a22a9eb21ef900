/*
 * Maps layout resource ids and root-view tags to binding classes for the SDK's ten layouts.
 * getDataBinder turns a resource id into a local code from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then compares the root view's tag with fixed strings to choose the
 * portrait or landscape binding class. getLayoutId works the other way, from a tag back to the
 * resource id, through InnerLayoutIdLookup. convertBrIdToString turns a numeric bindable property
 * id into its name through InnerBrLookup. collectDependencies returns the base-adapters mapper as
 * the single dependency of this mapper.
 */
package com.ralletix.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralletix.sdk.databinding.ComVgpCustomCheckBokBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBindingLandImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBindingLandImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBindingLandImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBindingLandImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBindingLandImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentTitleBindingImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentWebviewBindingImpl;
import com.ralletix.sdk.databinding.ComVgpSdkActivityBindingImpl;
import com.ralletix.sdk.databinding.ComVgpSdkActivityBindingLandImpl;
import com.ralletix.sdk.databinding.ComVgpUiTouchBlockerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of these ten, and the check in getDataBinder relies on that.
   */
  private static final int LAYOUT_COMVGPCUSTOMCHECKBOK = 1;

  private static final int LAYOUT_COMVGPFRAGMENTACCOUNTINFO = 2;

  private static final int LAYOUT_COMVGPFRAGMENTACCOUNTLINK = 3;

  private static final int LAYOUT_COMVGPFRAGMENTDIALOGIDENTIFYINFOCONFIRM = 4;

  private static final int LAYOUT_COMVGPFRAGMENTLOGIN = 5;

  private static final int LAYOUT_COMVGPFRAGMENTREGISTER = 6;

  private static final int LAYOUT_COMVGPFRAGMENTTITLE = 7;

  private static final int LAYOUT_COMVGPFRAGMENTWEBVIEW = 8;

  private static final int LAYOUT_COMVGPSDKACTIVITY = 9;

  private static final int LAYOUT_COMVGPUITOUCHBLOCKER = 10;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The capacity of 10
   * matches the ten entries, which are put once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each layout is entered once even when it has a landscape copy, because both copies share one
    // resource id and the orientation is only told apart later by the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_custom_check_bok, LAYOUT_COMVGPCUSTOMCHECKBOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_account_info, LAYOUT_COMVGPFRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_account_link, LAYOUT_COMVGPFRAGMENTACCOUNTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_dialog_identify_info_confirm, LAYOUT_COMVGPFRAGMENTDIALOGIDENTIFYINFOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_login, LAYOUT_COMVGPFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_register, LAYOUT_COMVGPFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_title, LAYOUT_COMVGPFRAGMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_fragment_webview, LAYOUT_COMVGPFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_sdk_activity, LAYOUT_COMVGPSDKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker, LAYOUT_COMVGPUITOUCHBLOCKER);
  }

  /**
   * Returns null when layoutId is not in the table. Otherwise the view must carry a tag that names
   * the resource folder and layout, for example code 5 with tag
   * "layout-land/com_ralletix_fragment_login_0" gives ComVgpFragmentLoginBindingLandImpl, and the
   * same code with the "layout/" tag gives ComVgpFragmentLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0 here and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is treated as an error instead of producing a null binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMVGPCUSTOMCHECKBOK: {
          if ("layout/com_ralletix_custom_check_bok_0".equals(tag)) {
            return new ComVgpCustomCheckBokBindingImpl(component, view);
          }
          // A tag that matches none of this layout's strings, such as one belonging to a different
          // layout, ends in an exception that reports the received tag.
          throw new IllegalArgumentException("The tag for com_ralletix_custom_check_bok is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTACCOUNTINFO: {
          // The order of the two checks does not matter, because a tag can equal at most one of
          // the strings.
          if ("layout-land/com_ralletix_fragment_account_info_0".equals(tag)) {
            return new ComVgpFragmentAccountInfoBindingLandImpl(component, view);
          }
          if ("layout/com_ralletix_fragment_account_info_0".equals(tag)) {
            return new ComVgpFragmentAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTACCOUNTLINK: {
          if ("layout/com_ralletix_fragment_account_link_0".equals(tag)) {
            return new ComVgpFragmentAccountLinkBindingImpl(component, view);
          }
          if ("layout-land/com_ralletix_fragment_account_link_0".equals(tag)) {
            return new ComVgpFragmentAccountLinkBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_account_link is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTDIALOGIDENTIFYINFOCONFIRM: {
          if ("layout-land/com_ralletix_fragment_dialog_identify_info_confirm_0".equals(tag)) {
            return new ComVgpFragmentDialogIdentifyInfoConfirmBindingLandImpl(component, view);
          }
          if ("layout/com_ralletix_fragment_dialog_identify_info_confirm_0".equals(tag)) {
            return new ComVgpFragmentDialogIdentifyInfoConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_dialog_identify_info_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTLOGIN: {
          if ("layout/com_ralletix_fragment_login_0".equals(tag)) {
            return new ComVgpFragmentLoginBindingImpl(component, view);
          }
          if ("layout-land/com_ralletix_fragment_login_0".equals(tag)) {
            return new ComVgpFragmentLoginBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTREGISTER: {
          if ("layout-land/com_ralletix_fragment_register_0".equals(tag)) {
            return new ComVgpFragmentRegisterBindingLandImpl(component, view);
          }
          if ("layout/com_ralletix_fragment_register_0".equals(tag)) {
            return new ComVgpFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTTITLE: {
          // Layouts without a landscape copy accept only their single "layout/" tag.
          if ("layout/com_ralletix_fragment_title_0".equals(tag)) {
            return new ComVgpFragmentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPFRAGMENTWEBVIEW: {
          if ("layout/com_ralletix_fragment_webview_0".equals(tag)) {
            return new ComVgpFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPSDKACTIVITY: {
          if ("layout-land/com_ralletix_sdk_activity_0".equals(tag)) {
            return new ComVgpSdkActivityBindingLandImpl(component, view);
          }
          if ("layout/com_ralletix_sdk_activity_0".equals(tag)) {
            return new ComVgpSdkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_sdk_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMVGPUITOUCHBLOCKER: {
          if ("layout/com_ralletix_ui_touch_blocker_0".equals(tag)) {
            return new ComVgpUiTouchBlockerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_ralletix_ui_touch_blocker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since every case for a known code either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array, and because the switch has no cases, it also returns null after the tag check for any
   * of the ten layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and an untagged first view still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null or unknown tag, and otherwise the layout resource id. Both orientation
   * tags of one layout give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the unboxing of a missing entry from throwing and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for any id outside 0 to 4, so callers get null for ids this
   * mapper does not know.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property ids 0 to 4 mapped to their names, where 0 stands for "_all". The capacity of 5
   * matches the entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isVisible");
      sKeys.put(2, "titleText");
      sKeys.put(3, "url");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Sixteen tags map to ten layouts. Each layout with a landscape copy has two tags pointing at
   * the same resource id, for example both com_ralletix_fragment_account_info tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are layout
     * resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/com_ralletix_custom_check_bok_0", com.ralletix.sdk.R.layout.com_ralletix_custom_check_bok);
      sKeys.put("layout-land/com_ralletix_fragment_account_info_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_account_info);
      sKeys.put("layout/com_ralletix_fragment_account_info_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_account_info);
      sKeys.put("layout/com_ralletix_fragment_account_link_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_account_link);
      sKeys.put("layout-land/com_ralletix_fragment_account_link_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_account_link);
      sKeys.put("layout-land/com_ralletix_fragment_dialog_identify_info_confirm_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_dialog_identify_info_confirm);
      sKeys.put("layout/com_ralletix_fragment_dialog_identify_info_confirm_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_dialog_identify_info_confirm);
      sKeys.put("layout/com_ralletix_fragment_login_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_login);
      sKeys.put("layout-land/com_ralletix_fragment_login_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_login);
      sKeys.put("layout-land/com_ralletix_fragment_register_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_register);
      sKeys.put("layout/com_ralletix_fragment_register_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_register);
      sKeys.put("layout/com_ralletix_fragment_title_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_title);
      sKeys.put("layout/com_ralletix_fragment_webview_0", com.ralletix.sdk.R.layout.com_ralletix_fragment_webview);
      sKeys.put("layout-land/com_ralletix_sdk_activity_0", com.ralletix.sdk.R.layout.com_ralletix_sdk_activity);
      sKeys.put("layout/com_ralletix_sdk_activity_0", com.ralletix.sdk.R.layout.com_ralletix_sdk_activity);
      sKeys.put("layout/com_ralletix_ui_touch_blocker_0", com.ralletix.sdk.R.layout.com_ralletix_ui_touch_blocker);
    }
  }
}

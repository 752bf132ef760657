/*
 * Abstract binding for custom_fragment_setting. It holds one final reference to each named view,
 * and each is set once through the protected constructor. DataBinderMapperImpl makes
 * CustomFragmentSettingBindingImpl for this layout. inflate builds the layout through the
 * data-binding machinery with the default component, while bind attaches to a view that is already
 * inflated. The LinearLayout fields group the SettingItem rows, and naviBar is a binding for an
 * included layout rather than a view.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import com.zaldanor.android.picturexx.settings.databinding.LayoutSettingToolbarBinding;
import com.zaldanor.base.widget.SettingItem;
import com.zaldanor.android.picturexx.business.R;

/**
 * Binding for the custom_fragment_setting layout: the settings rows, their groups and the included toolbar.
 */
public abstract class CustomFragmentSettingBinding extends ViewDataBinding {
  /**
   * The fields and the constructor parameters both run in alphabetical order of the field names.
   */
  @NonNull
  public final SettingItem aboutItem;

  @NonNull
  public final LinearLayout aboutLl;

  @NonNull
  public final SettingItem accountItem;

  @NonNull
  public final LinearLayout accountLl;

  /**
   * This is the only SwitchCompat field; every other row is a SettingItem or a LinearLayout.
   */
  @NonNull
  public final SwitchCompat enableDebugTool;

  @NonNull
  public final LinearLayout memberLl;

  @NonNull
  public final SettingItem membershipManageItem;

  /**
   * A LayoutSettingToolbarBinding, not a view. The toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutSettingToolbarBinding naviBar;

  @NonNull
  public final SettingItem newTermsOfUseItem;

  @NonNull
  public final SettingItem privacyItem;

  @NonNull
  public final SettingItem rateItem;

  @NonNull
  public final SettingItem restoreItem;

  @NonNull
  public final SettingItem setLanguageItem;

  @NonNull
  public final SettingItem settingOpenConversionPage;

  @NonNull
  public final SettingItem settingOpenManageMembership;

  @NonNull
  public final SettingItem settingOpenPremiumCenter;

  @NonNull
  public final SettingItem settingOpenPremiumWelcome;

  @NonNull
  public final SettingItem settingShare;

  @NonNull
  public final SettingItem suggestionItem;

  @NonNull
  public final LinearLayout supportLl;

  @NonNull
  public final SettingItem termItem;

  /**
   * A LinearLayout, like the fields ending in Ll, although its name lacks the suffix.
   */
  @NonNull
  public final LinearLayout testingOptions;

  @NonNull
  public final SettingItem vipSupportItem;

  /**
   * The parameters are positional, and most share the type SettingItem. Swapping two of them still
   * compiles but attaches the wrong views. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected CustomFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItem aboutItem,
      LinearLayout aboutLl,
      SettingItem accountItem,
      LinearLayout accountLl,
      SwitchCompat enableDebugTool,
      LinearLayout memberLl,
      SettingItem membershipManageItem,
      LayoutSettingToolbarBinding naviBar,
      SettingItem newTermsOfUseItem,
      SettingItem privacyItem,
      SettingItem rateItem,
      SettingItem restoreItem,
      SettingItem setLanguageItem,
      SettingItem settingOpenConversionPage,
      SettingItem settingOpenManageMembership,
      SettingItem settingOpenPremiumCenter,
      SettingItem settingOpenPremiumWelcome,
      SettingItem settingShare,
      SettingItem suggestionItem,
      LinearLayout supportLl,
      SettingItem termItem,
      LinearLayout testingOptions,
      SettingItem vipSupportItem) {
    // The superclass runs first, then each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutItem = aboutItem;
    this.aboutLl = aboutLl;
    this.accountItem = accountItem;
    this.accountLl = accountLl;
    this.enableDebugTool = enableDebugTool;
    this.memberLl = memberLl;
    this.membershipManageItem = membershipManageItem;
    this.naviBar = naviBar;
    this.newTermsOfUseItem = newTermsOfUseItem;
    this.privacyItem = privacyItem;
    this.rateItem = rateItem;
    this.restoreItem = restoreItem;
    this.setLanguageItem = setLanguageItem;
    this.settingOpenConversionPage = settingOpenConversionPage;
    this.settingOpenManageMembership = settingOpenManageMembership;
    this.settingOpenPremiumCenter = settingOpenPremiumCenter;
    this.settingOpenPremiumWelcome = settingOpenPremiumWelcome;
    this.settingShare = settingShare;
    this.suggestionItem = suggestionItem;
    this.supportLl = supportLl;
    this.termItem = termItem;
    this.testingOptions = testingOptions;
    this.vipSupportItem = vipSupportItem;
  }

  @NonNull
  public static CustomFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root, as in LayoutInflater. The
    // unchecked cast holds because the mapper builds CustomFragmentSettingBindingImpl for this
    // layout id.
    return ViewDataBinding.<CustomFragmentSettingBinding>inflateInternal(inflater, R.layout.custom_fragment_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFragmentSettingBinding bind(@NonNull View view) {
    // view must be the root of a custom_fragment_setting layout, since the layout id passed here
    // picks the binding class.
    return (CustomFragmentSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_fragment_setting);
  }
}

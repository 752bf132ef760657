/*
 * Lets the settings toolbar layout be inflated or wrapped as a binding even though it exposes no
 * view fields. Both entry points pass the default binding component and the toolbar's layout id to
 * ViewDataBinding.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.settings.R;

/**
 * Binding for the settings toolbar; it binds no views of its own.
 */
public abstract class LayoutSettingToolbarBinding extends ViewDataBinding {
  /**
   * Only passes its arguments up; with no fields, there is nothing else to store.
   */
  protected LayoutSettingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSettingToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutSettingToolbarBinding>inflateInternal(inflater, R.layout.layout_setting_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSettingToolbarBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated toolbar view, cast to this type.
    return (LayoutSettingToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_setting_toolbar);
  }
}

/*
 * Declares the portrait's background view and avatar image as fields, which the subclass
 * constructor sets once. inflate creates the layout and the binding in one step with the default
 * component. bind attaches a binding to a portrait view that is already inflated.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.zaldanor.android.picturexx.settings.R;

/**
 * Binding for the account portrait: the avatar over its VIP background.
 */
public abstract class LayoutAccountPortraitBinding extends ViewDataBinding {
  @NonNull
  public final View vBackground;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The local field count passes to ViewDataBinding, which sizes its table of watched observables
   * from it; the subclass gives 0.
   */
  protected LayoutAccountPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBackground,
      ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBackground = vBackground;
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static LayoutAccountPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutAccountPortraitBinding>inflateInternal(inflater, R.layout.layout_account_portrait, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAccountPortraitBinding bind(@NonNull View view) {
    return (LayoutAccountPortraitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_account_portrait);
  }
}

/*
 * Declares the account page's view fields and the two ways to obtain them. inflate builds the
 * layout and its binding together, while bind wraps a view already inflated from fragment_account.
 * Both go through the default binding component, and the subclass supplies each field through the
 * protected constructor.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.zaldanor.android.picturexx.settings.R;

/**
 * Binding for the account page: back, the user's names, log out and the included portrait.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNick;

  /**
   * This field is a nested binding, not a view, so the portrait's own fields are reached through
   * it.
   */
  @NonNull
  public final LayoutAccountPortraitBinding userPortrait;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBack,
      TextView tvAccountName,
      TextView tvLogout,
      TextView tvNick,
      LayoutAccountPortraitBinding userPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvAccountName = tvAccountName;
    this.tvLogout = tvLogout;
    this.tvNick = tvNick;
    this.userPortrait = userPortrait;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // The result is cast to this type; the layout id tells the binding lookup which class to build
    // for the view.
    return (FragmentAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account);
  }
}

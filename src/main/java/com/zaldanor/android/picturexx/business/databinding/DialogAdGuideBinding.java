/*
 * Gives typed access to four views of the ad-guide dialog layout: a CardView, a back image, a
 * continue row and the text that reads unlock or retry. It is obtained through inflate or bind.
 * Each route passes R.layout.dialog_ad_guide to ViewDataBinding, and the overloads without a
 * component fill in DataBindingUtil's default component. A subclass supplies the views through the
 * protected constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class DialogAdGuideBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final TextView tvUnlockOrRetry;

  /**
   * Views must be passed in the order cv, ivBack, llContinue, tvUnlockOrRetry. Each field is
   * assigned once and never changes afterwards.
   */
  protected DialogAdGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, ImageView ivBack, LinearLayout llContinue, TextView tvUnlockOrRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.ivBack = ivBack;
    this.llContinue = llContinue;
    this.tvUnlockOrRetry = tvUnlockOrRetry;
  }

  @NonNull
  public static DialogAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers only choose the parent and the
    // attach mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated tree stays
    // detached.
    return ViewDataBinding.<DialogAdGuideBinding>inflateInternal(inflater, R.layout.dialog_ad_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be placed by the caller, for
    // example as a dialog's content view.
    return ViewDataBinding.<DialogAdGuideBinding>inflateInternal(inflater, R.layout.dialog_ad_guide, null, false, component);
  }

  public static DialogAdGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_ad_guide; the general ViewDataBinding result is
    // cast to this type.
    return (DialogAdGuideBinding)bind(component, view, R.layout.dialog_ad_guide);
  }
}

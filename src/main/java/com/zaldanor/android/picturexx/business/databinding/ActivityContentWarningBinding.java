/*
 * Gives typed access to the two buttons of the content-warning layout and creates that binding,
 * either by inflating the layout or by binding a view that is already inflated. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass R.layout.activity_content_warning to ViewDataBinding,
 * which builds the binding object for that layout.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityContentWarningBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btOver18;

  @NonNull
  public final MaterialButton btUner18;

  /**
   * Each view reference is fixed once here and never reassigned, so callers can keep these fields
   * for as long as the binding lives.
   */
  protected ActivityContentWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btOver18, MaterialButton btUner18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOver18 = btOver18;
    this.btUner18 = btUner18;
  }

  @NonNull
  public static ActivityContentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers only choose the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used for layout parameters, but the inflated view
    // is not added to it.
    return ViewDataBinding.<ActivityContentWarningBinding>inflateInternal(inflater, R.layout.activity_content_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree, so the caller must add the root
    // view somewhere itself.
    return ViewDataBinding.<ActivityContentWarningBinding>inflateInternal(inflater, R.layout.activity_content_warning, null, false, component);
  }

  public static ActivityContentWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // back to this type.
    return (ActivityContentWarningBinding)bind(component, view, R.layout.activity_content_warning);
  }
}

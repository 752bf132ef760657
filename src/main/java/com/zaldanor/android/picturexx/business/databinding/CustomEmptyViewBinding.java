/*
 * Gives typed access to the empty-state layout: its root ConstraintLayout, an image, a text and a
 * text used as a button. Callers obtain it through inflate or bind. Every route passes
 * R.layout.custom_empty_view to ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class CustomEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView iv;

  /**
   * This field named root is a view of the layout. The inflate parameters named root are the
   * parent ViewGroup and are unrelated to it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tv;

  /**
   * Views must arrive in the order btn, iv, root, tv. btn and tv are both TextViews, so swapping
   * them compiles but binds each to the other's view.
   */
  protected CustomEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView iv, ConstraintLayout root, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.iv = iv;
    this.root = root;
    this.tv = tv;
  }

  @NonNull
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the parent only lends layout parameters or also receives the
    // inflated tree.
    return ViewDataBinding.<CustomEmptyViewBinding>inflateInternal(inflater, R.layout.custom_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree that the caller must place itself.
    return ViewDataBinding.<CustomEmptyViewBinding>inflateInternal(inflater, R.layout.custom_empty_view, null, false, component);
  }

  public static CustomEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from custom_empty_view; the general result is cast to this
    // type.
    return (CustomEmptyViewBinding)bind(component, view, R.layout.custom_empty_view);
  }
}

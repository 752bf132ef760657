/*
 * Gives typed access to two GlTextView children of the dialog_pick_image layout through the data
 * binding library rather than plain view binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_pick_image. The overloads with no component
 * argument fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so the object
 * returned is whichever binding the library creates for that layout.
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
import com.zaldanor.widget.GlTextView;

public abstract class DialogPickImageBinding extends ViewDataBinding {
  @NonNull
  public final GlTextView cameraV;

  @NonNull
  public final GlTextView photoTv;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected DialogPickImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlTextView cameraV, GlTextView photoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraV = cameraV;
    this.photoTv = photoTv;
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes in this package, attachToRoot is handed to the library,
    // which does the attaching itself.
    return ViewDataBinding.<DialogPickImageBinding>inflateInternal(inflater, R.layout.dialog_pick_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, under the given component.
    return ViewDataBinding.<DialogPickImageBinding>inflateInternal(inflater, R.layout.dialog_pick_image, null, false, component);
  }

  public static DialogPickImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // view.
    return (DialogPickImageBinding)bind(component, view, R.layout.dialog_pick_image);
  }
}

/*
 * Declares a data-binding holder for the reference image layout, exposing the deleteIv image view,
 * the imageRelevanceLl container, a ShapeableImageView and a Material Slider. Instances come only
 * from the static inflate and bind overloads. These hand R.layout.layout_reference_image to
 * ViewDataBinding and cast the result. Because this class is abstract, the object returned is a
 * subclass.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

public abstract class LayoutReferenceImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout imageRelevanceLl;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final Slider slider;

  protected LayoutReferenceImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIv, LinearLayout imageRelevanceLl, ShapeableImageView iv, Slider slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIv = deleteIv;
    this.imageRelevanceLl = imageRelevanceLl;
    this.iv = iv;
    this.slider = slider;
  }

  @NonNull
  public static LayoutReferenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the entry point when inflating into a parent; it fills in the
    // default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReferenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReferenceImageBinding>inflateInternal(inflater, R.layout.layout_reference_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReferenceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReferenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the view is inflated standalone, so the caller must add
    // the binding's root to a parent itself.
    return ViewDataBinding.<LayoutReferenceImageBinding>inflateInternal(inflater, R.layout.layout_reference_image, null, false, component);
  }

  @NonNull
  public static LayoutReferenceImageBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do, so views bound here and views
    // inflated above share the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReferenceImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReferenceImageBinding)bind(component, view, R.layout.layout_reference_image);
  }
}

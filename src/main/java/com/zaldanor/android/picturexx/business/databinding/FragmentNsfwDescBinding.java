/*
 * Exposes the two text views of the fragment_nsfw_desc layout, infoTv and okTv, as fields through
 * the data binding library. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and that counterpart does
 * the work through ViewDataBinding.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;

public abstract class FragmentNsfwDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView okTv;

  protected FragmentNsfwDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoTv, TextView okTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTv = infoTv;
    this.okTv = okTv;
  }

  @NonNull
  public static FragmentNsfwDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNsfwDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, a non-null root still
    // supplies layout parameters for the layout's top view.
    return ViewDataBinding.<FragmentNsfwDescBinding>inflateInternal(inflater, R.layout.fragment_nsfw_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNsfwDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNsfwDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's top view are not turned into
    // layout parameters.
    return ViewDataBinding.<FragmentNsfwDescBinding>inflateInternal(inflater, R.layout.fragment_nsfw_desc, null, false, component);
  }

  public static FragmentNsfwDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNsfwDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a tree inflated from fragment_nsfw_desc, because the lookup is
    // keyed on that layout id before the result is cast.
    return (FragmentNsfwDescBinding)bind(component, view, R.layout.fragment_nsfw_desc);
  }
}

/*
 * Exposes the ImageView, TextView and GlTextView of the item_ai_photo_detail layout as fields
 * through the data binding library. The static inflate overloads build a fresh view tree, while
 * the bind overloads attach to an existing one. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which call ViewDataBinding.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;

public abstract class ItemAiPhotoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final GlTextView styleTv;

  protected ItemAiPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, TextView descTv, GlTextView styleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.descTv = descTv;
    this.styleTv = styleTv;
  }

  @NonNull
  public static ItemAiPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree joins root only when attachToRoot is true. A non-null root also supplies layout
    // parameters for the layout's top view.
    return ViewDataBinding.<ItemAiPhotoDetailBinding>inflateInternal(inflater, R.layout.item_ai_photo_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the caller to add the returned root to a container.
    return ViewDataBinding.<ItemAiPhotoDetailBinding>inflateInternal(inflater, R.layout.item_ai_photo_detail, null, false, component);
  }

  public static ItemAiPhotoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiPhotoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the top of an item_ai_photo_detail tree, because the binding is looked up
    // by that layout id.
    return (ItemAiPhotoDetailBinding)bind(component, view, R.layout.item_ai_photo_detail);
  }
}

/*
 * Exposes six views of the fragment_nsfw_generate_preview layout as fields through the data
 * binding library: an ImageView, a TextView, a ShapeableImageView, a LinearLayout, a
 * ConstraintLayout and a CardView. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads. Those
 * deprecated overloads inflate or bind through ViewDataBinding and return the binding for this
 * layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class is abstract, so callers obtain instances through the static inflate and bind methods
 * rather than the protected constructor.
 */
public abstract class FragmentNsfwGeneratePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView beMemberTv;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final LinearLayout nsfwLl;

  @NonNull
  public final ConstraintLayout previewCl;

  @NonNull
  public final CardView shareCv;

  protected FragmentNsfwGeneratePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, TextView beMemberTv, ShapeableImageView iv1,
      LinearLayout nsfwLl, ConstraintLayout previewCl, CardView shareCv) {
    // The view references are set once after the base constructor and never change, so a holder
    // can keep this binding and read its fields later.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.beMemberTv = beMemberTv;
    this.iv1 = iv1;
    this.nsfwLl = nsfwLl;
    this.previewCl = previewCl;
    this.shareCv = shareCv;
  }

  @NonNull
  public static FragmentNsfwGeneratePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNsfwGeneratePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true. Either way, a non-null
    // root supplies the layout parameters for the layout's top view.
    return ViewDataBinding.<FragmentNsfwGeneratePreviewBinding>inflateInternal(inflater, R.layout.fragment_nsfw_generate_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNsfwGeneratePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNsfwGeneratePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNsfwGeneratePreviewBinding>inflateInternal(inflater, R.layout.fragment_nsfw_generate_preview, null, false, component);
  }

  public static FragmentNsfwGeneratePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNsfwGeneratePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds to a view already inflated from fragment_nsfw_generate_preview; the layout id
    // tells the library which binding to create for it.
    return (FragmentNsfwGeneratePreviewBinding)bind(component, view, R.layout.fragment_nsfw_generate_preview);
  }
}

/*
 * Holds typed references to thirteen views of the purchase layout, among them a scroll view, two
 * plan containers with their GlTextView labels, a Lottie continue animation and the close, policy
 * and restore controls. The binding is obtained through inflate or bind. Both routes pass
 * R.layout.activity_purchase100001 to ViewDataBinding, and the overloads without a component first
 * fill in DataBindingUtil's default component. The concrete subclass supplies every view through
 * the protected constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityPurchase100001Binding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout flContinue;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final LottieAnimationView ivContinue;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final FrameLayout weekLl;

  @NonNull
  public final GlTextView weekTv;

  @NonNull
  public final FrameLayout yearLl;

  @NonNull
  public final GlTextView yearTv;

  /**
   * The parameters come in the same order as the fields, and a subclass must pass views in exactly
   * this order. Several slots share a type, such as three FrameLayouts and two GlTextViews, so
   * passing weekLl and yearLl the wrong way round would still compile but would bind each plan to
   * the other's view.
   */
  protected ActivityPurchase100001Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, FrameLayout flContinue, FrameLayout flVideoContainer,
      LottieAnimationView ivContinue, TextView policyTv, TextView restoreTv, TextView saveTv,
      ScrollView sv, MaterialTextView tv1, FrameLayout weekLl, GlTextView weekTv,
      FrameLayout yearLl, GlTextView yearTv) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is passed up
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.flContinue = flContinue;
    this.flVideoContainer = flVideoContainer;
    this.ivContinue = ivContinue;
    this.policyTv = policyTv;
    this.restoreTv = restoreTv;
    this.saveTv = saveTv;
    this.sv = sv;
    this.tv1 = tv1;
    this.weekLl = weekLl;
    this.weekTv = weekTv;
    this.yearLl = yearLl;
    this.yearTv = yearTv;
  }

  @NonNull
  public static ActivityPurchase100001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchase100001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; it also receives the inflated tree only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityPurchase100001Binding>inflateInternal(inflater, R.layout.activity_purchase100001, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchase100001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchase100001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityPurchase100001Binding>inflateInternal(inflater, R.layout.activity_purchase100001, null, false, component);
  }

  public static ActivityPurchase100001Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchase100001Binding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout; the cast narrows the general
    // ViewDataBinding result.
    return (ActivityPurchase100001Binding)bind(component, view, R.layout.activity_purchase100001);
  }
}

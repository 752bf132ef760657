/*
 * Binds fragment_ai_photo_template, whose root is a GlammeGenerateLoadingView around nine
 * looked-up children: an ImageView, a FrameLayout, two LinearLayouts, a plain View, three
 * TextViews and a ViewPager2. Both inflate overloads create the tree and delegate to bind. bind
 * runs the nine lookups in a fixed order, setting id before each so a failure can name the absent
 * view, and calls the private constructor only after all nine succeed. The loadingView field is
 * taken from the root rather than found by id, so it is the same object getRoot() returns.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView;

public final class FragmentAiPhotoTemplateBinding implements ViewBinding {
  @NonNull
  private final GlammeGenerateLoadingView rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout generateBt;

  /**
   * Typed as plain View, so any view class under generate_icon is accepted, and callers need a
   * cast to use subclass methods.
   */
  @NonNull
  public final View generateIcon;

  @NonNull
  public final TextView generateTv;

  @NonNull
  public final LinearLayout llEditPrompt;

  /**
   * The same instance as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final GlammeGenerateLoadingView loadingView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final TextView watchAdTv;

  private FragmentAiPhotoTemplateBinding(@NonNull GlammeGenerateLoadingView rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout flBack, @NonNull LinearLayout generateBt,
      @NonNull View generateIcon, @NonNull TextView generateTv, @NonNull LinearLayout llEditPrompt,
      @NonNull GlammeGenerateLoadingView loadingView, @NonNull TextView tvPrompt,
      @NonNull ViewPager2 vp2, @NonNull TextView watchAdTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.flBack = flBack;
    this.generateBt = generateBt;
    this.generateIcon = generateIcon;
    this.generateTv = generateTv;
    this.llEditPrompt = llEditPrompt;
    this.loadingView = loadingView;
    this.tvPrompt = tvPrompt;
    this.vp2 = vp2;
    this.watchAdTv = watchAdTv;
  }

  @Override
  @NonNull
  public GlammeGenerateLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding to the parent happens by hand only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ai_photo_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if only watch_ad_tv is missing, the first eight lookups succeed, id ends at
    // R.id.watch_ad_tv, the break skips construction and the message names watch_ad_tv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.generate_bt;
      LinearLayout generateBt = ViewBindings.findChildViewById(rootView, id);
      if (generateBt == null) {
        break missingId;
      }

      id = R.id.generate_icon;
      View generateIcon = ViewBindings.findChildViewById(rootView, id);
      if (generateIcon == null) {
        break missingId;
      }

      id = R.id.generate_tv;
      TextView generateTv = ViewBindings.findChildViewById(rootView, id);
      if (generateTv == null) {
        break missingId;
      }

      id = R.id.ll_edit_prompt;
      LinearLayout llEditPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llEditPrompt == null) {
        break missingId;
      }

      // Sits between the lookups but needs no id, so it can never break out of the block; a root
      // of another type throws ClassCastException here.
      GlammeGenerateLoadingView loadingView = (GlammeGenerateLoadingView) rootView;

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loadingView, which is why the two fields hold
      // the same view.
      return new FragmentAiPhotoTemplateBinding((GlammeGenerateLoadingView) rootView, backIv, flBack,
          generateBt, generateIcon, generateTv, llEditPrompt, loadingView, tvPrompt, vp2,
          watchAdTv);
    }
    // Turns the last id tried into its package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

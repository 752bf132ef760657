/*
 * Wraps the home category banner layout in a typed holder whose public fields point at its image,
 * three linear containers, a GlTextView and a TypewriterView. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind. Both routes end in
 * bind, which looks up each child by id and builds the holder only when all six are found. The
 * fields are final and set once in the private constructor, so a holder keeps pointing at the view
 * tree it was bound to.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.TypewriterView;
import com.zaldanor.widget.GlTextView;

public final class LayoutHomeCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llGenerate;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final GlTextView tvEdit;

  @NonNull
  public final TypewriterView tvPrompt;

  private LayoutHomeCategoryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llGenerate, @NonNull LinearLayout llPrompt,
      @NonNull GlTextView tvEdit, @NonNull TypewriterView tvPrompt) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llActions = llActions;
    this.llGenerate = llGenerate;
    this.llPrompt = llPrompt;
    this.tvEdit = tvEdit;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategoryBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id on the view that failed. For
      // example, if iv_banner is present and ll_actions is absent, the exception names the
      // ll_actions resource.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llGenerate == null) {
        break missingId;
      }

      id = R.id.ll_prompt;
      LinearLayout llPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llPrompt == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      GlTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TypewriterView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutHomeCategoryBannerBinding((ConstraintLayout) rootView, ivBanner, llActions,
          llGenerate, llPrompt, tvEdit, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

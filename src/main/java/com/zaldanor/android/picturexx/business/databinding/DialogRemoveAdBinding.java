/*
 * Binds the dialog_remove_ad layout: a FrameLayout root with eight children, namely two images, a
 * back frame, a ConstraintLayout container and four text views. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every child by id in a fixed order, stops at
 * the first one not found and throws, and otherwise hands all eight to the private constructor.
 * The fields are final and set only there, so a binding keeps the same view objects for its whole
 * life.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class DialogRemoveAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as ConstraintLayout, so a view of another class under ll_content_container makes bind
   * throw ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAd;

  private DialogRemoveAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout flBack, @NonNull ImageView iv,
      @NonNull ConstraintLayout llContentContainer, @NonNull TextView tvContent,
      @NonNull TextView tvRemoveAds, @NonNull TextView tvTitle, @NonNull TextView tvWatchAd) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.flBack = flBack;
    this.iv = iv;
    this.llContentContainer = llContentContainer;
    this.tvContent = tvContent;
    this.tvRemoveAds = tvRemoveAds;
    this.tvTitle = tvTitle;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps control here: the view takes layout params from the
    // parent and is added by hand only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block can name the missing view;
    // with back_iv and fl_back present but iv absent, id is R.id.iv at the break and no binding is
    // made.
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogRemoveAdBinding((FrameLayout) rootView, backIv, flBack, iv,
          llContentContainer, tvContent, tvRemoveAds, tvTitle, tvWatchAd);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

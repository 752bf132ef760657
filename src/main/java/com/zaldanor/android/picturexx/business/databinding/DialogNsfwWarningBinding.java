/*
 * Wraps the views of the dialog_nsfw_warning layout so callers reach its card, confirm frame,
 * content container and two text views through typed final fields instead of repeated id lookups.
 * Callers either inflate the layout with an inflate method or pass an already-inflated view to
 * bind. Both paths end in bind, which resolves every required child by id and only then builds the
 * instance through the private constructor. A missing child stops it with an exception naming the
 * first absent id, so a binding that gets built holds no null view.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class DialogNsfwWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContentContainer;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  private DialogNsfwWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContentContainer, @NonNull FrameLayout flConfirm,
      @NonNull LinearLayout llContentContainer, @NonNull TextView tvContent,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cvContentContainer = cvContentContainer;
    this.flConfirm = flConfirm;
    this.llContentContainer = llContentContainer;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogNsfwWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNsfwWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root receives matching layout params; attaching
    // is done by hand below, and a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_nsfw_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNsfwWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id holds the first missing view;
    // if fl_confirm is absent, the message ends with that id's resource name, in the form
    // package:id/fl_confirm.
    missingId: {
      id = R.id.cv_content_container;
      CardView cvContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogNsfwWarningBinding((ConstraintLayout) rootView, cvContentContainer,
          flConfirm, llContentContainer, tvContent, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

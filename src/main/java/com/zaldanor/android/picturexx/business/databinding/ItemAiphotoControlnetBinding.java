/*
 * Binds the item_aiphoto_controlnet layout without data binding. inflate creates the tree and
 * hands it to bind, which looks up five child views by id; the private constructor then stores
 * them with the ConstraintLayout root that getRoot returns. Views are searched in a fixed order,
 * and the first one not found ends binding with an exception, so no instance is built with a
 * missing view.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAiphotoControlnetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgFl;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final GlTextView titleTv;

  @NonNull
  public final ImageView vipRightIv;

  private ItemAiphotoControlnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgFl, @NonNull ShapeableImageView iv, @NonNull ImageView selectedIv,
      @NonNull GlTextView titleTv, @NonNull ImageView vipRightIv) {
    this.rootView = rootView;
    this.bgFl = bgFl;
    this.iv = iv;
    this.selectedIv = selectedIv;
    this.titleTv = titleTv;
    this.vipRightIv = vipRightIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiphotoControlnetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's top view are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiphotoControlnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root rather than
    // parent, which is what bind needs. The parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_aiphoto_controlnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiphotoControlnetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.bg_fl;
      FrameLayout bgFl = ViewBindings.findChildViewById(rootView, id);
      if (bgFl == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      GlTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip_right_iv;
      ImageView vipRightIv = ViewBindings.findChildViewById(rootView, id);
      if (vipRightIv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemAiphotoControlnetBinding((ConstraintLayout) rootView, bgFl, iv, selectedIv,
          titleTv, vipRightIv);
    }
    // For example, if bg_fl and iv are found but selected_iv is not, id still holds
    // R.id.selected_iv, and the message ends with that id's full resource name in
    // package:id/selected_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

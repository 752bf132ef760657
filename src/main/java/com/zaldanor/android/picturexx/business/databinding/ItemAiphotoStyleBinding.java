/*
 * Binds the item_aiphoto_style layout, whose LinearLayout root holds a FrameLayout, a
 * ShapeableImageView, a TextView and an ImageView, all of them required. inflate builds the tree
 * and passes it to bind. bind looks each view up by id in a fixed order, then either calls the
 * private constructor with all four or throws for the first one it cannot find.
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

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAiphotoStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgFl;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView vipRightIv;

  private ItemAiphotoStyleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgFl,
      @NonNull ShapeableImageView iv, @NonNull TextView titleTv, @NonNull ImageView vipRightIv) {
    this.rootView = rootView;
    this.bgFl = bgFl;
    this.iv = iv;
    this.titleTv = titleTv;
    this.vipRightIv = vipRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiphotoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's top view are not turned into layout
    // parameters; the three-argument form avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiphotoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that root is always the inflated layout. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aiphoto_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiphotoStyleBinding bind(@NonNull View rootView) {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip_right_iv;
      ImageView vipRightIv = ViewBindings.findChildViewById(rootView, id);
      if (vipRightIv == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the view is not a LinearLayout.
      return new ItemAiphotoStyleBinding((LinearLayout) rootView, bgFl, iv, titleTv, vipRightIv);
    }
    // For example, with bg_fl, iv and title_tv present but vip_right_iv absent, the message ends
    // with the resource name of R.id.vip_right_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

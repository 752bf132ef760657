/*
 * Holds typed references to a banner page's ConstraintLayout root and its four children: two
 * images (bannerIv, nextIv) and two text views (descTv, titleTv). Callers either inflate
 * item_home_banner_item or wrap a view they already have with bind. bind looks each child up by id
 * in a fixed order and throws with the resource name of the first one missing, so a binding it
 * returns never has a null field.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView titleTv;

  private ItemHomeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerIv, @NonNull TextView descTv, @NonNull ImageView nextIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.descTv = descTv;
    this.nextIv = nextIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_width and layout_height attributes are not applied until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_home_banner_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id of the view
    // that was not found, for the message below.
    missingId: {
      id = R.id.banner_iv;
      ShapeableImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeBannerItemBinding((ConstraintLayout) rootView, bannerIv, descTv, nextIv,
          titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

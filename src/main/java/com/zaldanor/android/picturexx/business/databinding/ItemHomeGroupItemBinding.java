/*
 * Wraps item_home_group_item, whose root view is the ShapeableImageView itself, so binding needs
 * no child lookup. inflate loads the layout detached, optionally adds it to the parent and passes
 * it to bind, which null-checks and casts the root. The iv field and getRoot return the same
 * object.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeGroupItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView iv;

  private ItemHomeGroupItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the image view itself is returned and can be cast; attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.item_home_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupItemBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check bind could build a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is also the only content view, so iv and rootView refer to the same instance.
    ShapeableImageView iv = (ShapeableImageView) rootView;

    return new ItemHomeGroupItemBinding((ShapeableImageView) rootView, iv);
  }
}

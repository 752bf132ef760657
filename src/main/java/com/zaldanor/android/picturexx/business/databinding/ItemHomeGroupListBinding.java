/*
 * Wraps item_home_group_list, a ConstraintLayout root with one ShapeableImageView child. inflate
 * loads the layout detached, adds it to the parent only when asked and then calls bind. bind finds
 * the iv child by id and throws, naming the resource, if it is absent, so a returned binding
 * always has a non-null image.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  private ItemHomeGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root instead of the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.item_home_group_list, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, but the labeled block keeps the same path: a miss breaks out
    // with id still set to R.id.iv.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new ItemHomeGroupListBinding((ConstraintLayout) rootView, iv);
    }
    // Turns R.id.iv into its full resource name, so the exception identifies the missing image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

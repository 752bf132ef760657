/*
 * Wraps item_reference_image and exposes only its FrameLayout root, with no child views looked up.
 * inflate loads the layout detached, attaches it when asked and passes it to bind. bind
 * null-checks the view and casts it to FrameLayout.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.picturexx.business.R;

public final class ItemReferenceImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemReferenceImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reference_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceImageBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so this is the check that keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view other than a FrameLayout throws ClassCastException here.
    return new ItemReferenceImageBinding((FrameLayout) rootView);
  }
}

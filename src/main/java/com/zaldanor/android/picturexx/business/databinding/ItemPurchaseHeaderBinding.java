/*
 * Wraps item_purchase_header and exposes only its FrameLayout root. No child views are resolved.
 * inflate loads the layout detached, optionally adds it to the parent and calls bind, which
 * rejects a null view and casts the root.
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

public final class ItemPurchaseHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPurchaseHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the header's own root; attaching by hand below requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchase_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseHeaderBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a FrameLayout; any other root type fails at this cast.
    return new ItemPurchaseHeaderBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps item_purchase_bg and exposes only its FrameLayout root. No child views are looked up.
 * inflate loads the layout detached, attaches it when asked and passes it to bind, which
 * null-checks and casts the root.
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

public final class ItemPurchaseBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPurchaseBgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned rather than the parent;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_purchase_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBgBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what rejects a null root before a binding is
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other root view throws ClassCastException.
    return new ItemPurchaseBgBinding((FrameLayout) rootView);
  }
}

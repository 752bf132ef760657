/*
 * Binds the item_aiphoto_recommend layout, whose FrameLayout root contains one required ImageView.
 * inflate creates the tree and passes it to bind, which finds that view by id. It then either
 * builds the binding or throws when the view is absent.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class ItemAiphotoRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemAiphotoRecommendBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiphotoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiphotoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that root is the layout's own FrameLayout, not parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_aiphoto_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiphotoRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if rootView is not a FrameLayout.
      return new ItemAiphotoRecommendBinding((FrameLayout) rootView, iv);
    }
    // When iv is missing, the message names R.id.iv by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

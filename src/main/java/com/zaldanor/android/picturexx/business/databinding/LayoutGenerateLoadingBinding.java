/*
 * Wraps layout_generate_loading and exposes only its LinearLayout root. No child views are looked
 * up. inflate loads the layout detached, attaches it when asked and passes it to bind, which
 * rejects a null view and casts it.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.picturexx.business.R;

public final class LayoutGenerateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGenerateLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenerateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenerateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; attaching by hand below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_generate_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenerateLoadingBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so without this check bind could build a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; any other root view throws ClassCastException.
    return new LayoutGenerateLoadingBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the home tab item layout, whose root is itself a single GlTextView, so the private root
 * and the text1 field are the same object.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;

public final class LayoutHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final GlTextView rootView;

  @NonNull
  public final GlTextView text1;

  private LayoutHomeTabItemBinding(@NonNull GlTextView rootView, @NonNull GlTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public GlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the GlTextView itself; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabItemBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only checks are this null test and the cast below,
    // which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GlTextView text1 = (GlTextView) rootView;

    return new LayoutHomeTabItemBinding((GlTextView) rootView, text1);
  }
}

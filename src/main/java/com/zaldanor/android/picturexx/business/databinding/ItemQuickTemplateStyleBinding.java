/*
 * Gives typed access to a quick-template style cell: a FrameLayout root holding one ImageView.
 * inflate loads item_quick_template_style detached, attaches it when asked and passes it to bind.
 * bind finds the iv child by id and throws, naming the resource, if it is absent. R.id.iv is also
 * used by the group list layout, but the lookup is scoped to this root.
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

public final class ItemQuickTemplateStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemQuickTemplateStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickTemplateStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickTemplateStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns the FrameLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.item_quick_template_style, parent, false);
    // attachToParent true with a null parent fails at addView; callers that attach must pass the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickTemplateStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so if the image is missing the exception below names R.id.iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a ConstraintLayout root, as in the group list layout,
      // would throw here.
      return new ItemQuickTemplateStyleBinding((FrameLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the common_menu layout, whose root LinearLayout holds two LinearLayout menu
 * rows. Both inflate overloads end in bind. bind looks up each row by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class CommonMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  private CommonMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenu1,
      @NonNull LinearLayout llMenu2) {
    this.rootView = rootView;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent still supplies layout parameters; attaching
    // is then done by addView. If attachToParent is true and parent is null, the addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // The labelled block runs the lookups in order, so the error reports ll_menu1 before ll_menu2
    // when both are missing.
    missingId: {
      id = R.id.ll_menu1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      LinearLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu2 == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CommonMenuBinding((LinearLayout) rootView, llMenu1, llMenu2);
    }
    // Turns the numeric id into its full resource name, in the form package:id/ll_menu2, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the load-more footer: a FrameLayout root with doneV, an errorTv text view
 * and a pb progress bar. inflate loads item_home_load_more detached, optionally attaches it and
 * calls bind. bind looks the three children up in the order doneV, errorTv, pb and throws on the
 * first one missing. That makes any state handling built on these fields free of null checks.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class ItemHomeLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View doneV;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ProgressBar pb;

  private ItemHomeLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull View doneV,
      @NonNull TextView errorTv, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.doneV = doneV;
    this.errorTv = errorTv;
    this.pb = pb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout itself; passing parent still lets its layout
    // params be applied.
    View root = inflater.inflate(R.layout.item_home_load_more, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the view that was not
    // found.
    missingId: {
      id = R.id.done_v;
      // doneV is looked up as a plain View, so whatever widget type carries done_v in the layout
      // will bind.
      View doneV = ViewBindings.findChildViewById(rootView, id);
      if (doneV == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.pb;
      // The ProgressBar is looked up last, so a layout missing both error_tv and pb reports only
      // error_tv.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; a different root type throws at this cast.
      return new ItemHomeLoadMoreBinding((FrameLayout) rootView, doneV, errorTv, pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

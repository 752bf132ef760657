/*
 * Gives typed access to the loading view and list of the fragment_home_category layout under its
 * FrameLayout root. inflate creates the tree and delegates to bind. bind looks up both children by
 * id and only then calls the private constructor, so a returned binding has both views set. A
 * missing child stops bind with an exception naming the first id not found.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.HomepageLoadingView;

public final class FragmentHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root found by id, unlike a layout whose root is the loading view itself.
   */
  @NonNull
  public final HomepageLoadingView loadingView;

  @NonNull
  public final RecyclerView rv;

  private FragmentHomeCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull HomepageLoadingView loadingView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When attachToParent is
    // true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // loading_view is checked first. If it is missing, rv is never looked up and the error names
    // loading_view.
    missingId: {
      id = R.id.loading_view;
      HomepageLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded. A layout root other than FrameLayout fails this
      // cast with ClassCastException.
      return new FragmentHomeCategoryBinding((FrameLayout) rootView, loadingView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

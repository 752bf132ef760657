/*
 * Wraps the home category page skeleton layout in a holder that exposes a banner view, two group
 * name views and a linear style container. Both inflate overloads end in bind. Bind finds each
 * child by id in a fixed order and either returns the holder or throws, naming the first child it
 * could not find. References are final and set only in the private constructor.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class LayoutHomeCategorypageSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View skeletonBanner;

  @NonNull
  public final View skeletonGroupName;

  @NonNull
  public final View skeletonGroupName2;

  @NonNull
  public final LinearLayout skeletonStyleContainer;

  private LayoutHomeCategorypageSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonBanner, @NonNull View skeletonGroupName,
      @NonNull View skeletonGroupName2, @NonNull LinearLayout skeletonStyleContainer) {
    this.rootView = rootView;
    this.skeletonBanner = skeletonBanner;
    this.skeletonGroupName = skeletonGroupName;
    this.skeletonGroupName2 = skeletonGroupName2;
    this.skeletonStyleContainer = skeletonStyleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategorypageSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategorypageSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false, so the inflater returns
    // the layout root. The root is added to parent afterwards if asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_categorypage_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategorypageSkeletonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.skeleton_banner;
      View skeletonBanner = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBanner == null) {
        break missingId;
      }

      // As in each step, id is set before the lookup. If skeleton_banner was found but
      // skeleton_group_name is absent, the break leaves id at skeleton_group_name, and that name
      // goes into the message.
      id = R.id.skeleton_group_name;
      View skeletonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (skeletonGroupName == null) {
        break missingId;
      }

      id = R.id.skeleton_group_name2;
      View skeletonGroupName2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonGroupName2 == null) {
        break missingId;
      }

      id = R.id.skeleton_style_container;
      LinearLayout skeletonStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonStyleContainer == null) {
        break missingId;
      }

      return new LayoutHomeCategorypageSkeletonBinding((ConstraintLayout) rootView, skeletonBanner,
          skeletonGroupName, skeletonGroupName2, skeletonStyleContainer);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_main layout under its LinearLayout root. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up seven views by id in
 * a fixed order and constructs the binding only when every one was found. Fields are final and set
 * once in the private constructor, so the references stay fixed for the life of the binding. The
 * first missing view makes bind throw an exception carrying that view's resource name.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.CommonMenuBar;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ImageView discordIv;

  @NonNull
  public final FrameLayout flPro;

  /**
   * Typed as LottieAnimationView, so the view with id iv_pro must be that class; bind fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final LottieAnimationView ivPro;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final CommonMenuBar menuBar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The inflated root, reachable only through getRoot; bind casts to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind after all its null checks; the
   * arguments are stored as given.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView discordIv,
      @NonNull FrameLayout flPro, @NonNull LottieAnimationView ivPro, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llToolBar, @NonNull CommonMenuBar menuBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.discordIv = discordIv;
    this.flPro = flPro;
    this.ivPro = ivPro;
    this.ivSettings = ivSettings;
    this.llToolBar = llToolBar;
    this.menuBar = menuBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it returns the root itself; the parent only lends
    // layout params here. A true attachToParent adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, and the search stops at the first null. For example, if
    // iv_settings and vp are both absent, the error names only iv_settings.
    missingId: {
      id = R.id.discord_iv;
      ImageView discordIv = ViewBindings.findChildViewById(rootView, id);
      if (discordIv == null) {
        break missingId;
      }

      id = R.id.fl_pro;
      FrameLayout flPro = ViewBindings.findChildViewById(rootView, id);
      if (flPro == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      // findChildViewById searches the descendants of rootView, and the assignment casts the match
      // to the declared type.
      LottieAnimationView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      CommonMenuBar menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, discordIv, flPro, ivPro, ivSettings,
          llToolBar, menuBar, vp);
    }
    // Worked case: with menu_bar missing, id holds R.id.menu_bar, and getResourceName yields a
    // name of the form package:id/menu_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

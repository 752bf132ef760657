/*
 * Binds layout_banner_pager, which is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. The parent must contain an
 * ll_indicator LinearLayoutCompat and a vp_banner ViewPager2 once the layout is added. bind
 * resolves both by id and throws, naming the resource, on the first one missing.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.business.R;

public final class LayoutBannerPagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llIndicator;

  @NonNull
  public final ViewPager2 vpBanner;

  private LayoutBannerPagerBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llIndicator, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists: the layout needs a parent to inflate into, so there is no
   * detached inflate.
   */
  @NonNull
  public static LayoutBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because both the inflation and the later lookups depend on the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent directly, since a non-null parent
    // means attach.
    inflater.inflate(R.layout.layout_banner_pager, parent);
    // Binds the parent, whose subtree now holds the inflated children, so getRoot returns the
    // caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_indicator;
      LinearLayoutCompat llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // No cast is applied, so any View whose subtree contains both ids can be bound.
      return new LayoutBannerPagerBinding(rootView, llIndicator, vpBanner);
    }
    // The message names the first missing id, ll_indicator before vp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

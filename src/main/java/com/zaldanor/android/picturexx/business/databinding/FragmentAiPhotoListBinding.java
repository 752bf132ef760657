/*
 * Binds the fragment_ai_photo_list layout, whose root is a GlammeGenerateLoadingView holding a
 * back image, a RecyclerView and a title text. bind looks up the three children by id and stops at
 * the first missing one. The loading view field is not looked up but taken from the root itself,
 * so loadingView and getRoot() refer to the same object and callers may use either.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView;

public final class FragmentAiPhotoListBinding implements ViewBinding {
  @NonNull
  private final GlammeGenerateLoadingView rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Same object as rootView; filled from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final GlammeGenerateLoadingView loadingView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private FragmentAiPhotoListBinding(@NonNull GlammeGenerateLoadingView rootView,
      @NonNull ImageView backIv, @NonNull GlammeGenerateLoadingView loadingView,
      @NonNull RecyclerView rv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.loadingView = loadingView;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public GlammeGenerateLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params, and attaching by hand below
    // needs it non-null.
    View root = inflater.inflate(R.layout.fragment_ai_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // No lookup and no null check: the root serves as the loading view, and the cast throws
      // ClassCastException if the layout root is of another type.
      GlammeGenerateLoadingView loadingView = (GlammeGenerateLoadingView) rootView;

      // id is set again before this lookup, so a missing RecyclerView is the one reported.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAiPhotoListBinding((GlammeGenerateLoadingView) rootView, backIv,
          loadingView, rv, titleTv);
    }
    // id still holds the lookup that failed, for example R.id.title_tv when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

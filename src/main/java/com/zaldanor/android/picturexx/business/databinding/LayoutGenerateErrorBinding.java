/*
 * Gives typed access to the generate-error panel: a LinearLayout root with an icon ImageView and
 * two GlTextViews, infoTv and okTv. inflate loads layout_generate_error detached, adds it to the
 * parent only when asked and then calls bind. bind looks up icon, info_tv and ok_tv in that order
 * and throws, naming the resource, on the first one missing. A returned binding therefore has all
 * three children non-null.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;

public final class LayoutGenerateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GlTextView infoTv;

  @NonNull
  public final GlTextView okTv;

  private LayoutGenerateErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull GlTextView infoTv, @NonNull GlTextView okTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoTv = infoTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenerateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenerateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root itself; passing parent still lets the
    // root's layout params be built.
    View root = inflater.inflate(R.layout.layout_generate_error, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenerateErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break carries the id of the missing child to the
    // throw below.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_tv;
      // infoTv and okTv are both GlTextView; the generic findChildViewById casts to the declared
      // type, so a plain TextView at either id would throw ClassCastException.
      GlTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      GlTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws at this cast.
      return new LayoutGenerateErrorBinding((LinearLayout) rootView, icon, infoTv, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

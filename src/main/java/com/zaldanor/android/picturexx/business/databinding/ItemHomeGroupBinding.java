/*
 * Gives typed access to a group row whose LinearLayout root holds a title LinearLayout, a
 * RecyclerView, a GlTextView title and a MaterialTextView. inflate loads item_home_group detached,
 * adds it to the parent only when asked, and then calls bind. bind resolves the four children by
 * id in order and throws on the first one missing, naming its resource.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemHomeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GlTextView titleTv;

  @NonNull
  public final MaterialTextView tvAll;

  private ItemHomeGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rv, @NonNull GlTextView titleTv, @NonNull MaterialTextView tvAll) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rv = rv;
    this.titleTv = titleTv;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the row itself; passing parent still
    // lets its layout params be generated.
    View root = inflater.inflate(R.layout.item_home_group, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return, leaving id set to the child that was not found.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // R.id.title_tv is the same id the banner item uses, but the lookup runs only under this
      // rootView, so the two layouts cannot pick up each other's view.
      id = R.id.title_tv;
      GlTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      MaterialTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type makes this cast
      // throw.
      return new ItemHomeGroupBinding((LinearLayout) rootView, llTitle, rv, titleTv, tvAll);
    }
    // The message is built from the resource name, for example package:id/rv when the RecyclerView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common menu bar layout, giving typed access to a camera image view, the cameraTopV
 * view, two tab text views and the root ConstraintLayout. All construction goes through bind,
 * which looks up the children by id in a fixed order and throws, naming the first one absent. The
 * inflate overloads only produce the view to bind. The rlMenu field and the private rootView refer
 * to the same object.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;

public final class WidgetCommonMenuBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView camera;

  @NonNull
  public final View cameraTopV;

  @NonNull
  public final ConstraintLayout rlMenu;

  @NonNull
  public final AppCompatTextView tab0;

  @NonNull
  public final AppCompatTextView tab3;

  private WidgetCommonMenuBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView camera, @NonNull View cameraTopV,
      @NonNull ConstraintLayout rlMenu, @NonNull AppCompatTextView tab0,
      @NonNull AppCompatTextView tab3) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraTopV = cameraTopV;
    this.rlMenu = rlMenu;
    this.tab0 = tab0;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommonMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommonMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand keeps root as the menu bar itself; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_common_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommonMenuBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.camera;
      AppCompatImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_top_v;
      View cameraTopV = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopV == null) {
        break missingId;
      }

      // rlMenu is the root, not a child, so it needs no lookup and leaves id unchanged; any break
      // after this point reports tab0 or tab3.
      ConstraintLayout rlMenu = (ConstraintLayout) rootView;

      id = R.id.tab0;
      AppCompatTextView tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab3;
      AppCompatTextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // Reached only when camera, camera_top_v, tab0 and tab3 were all found; the root is passed
      // twice, as rootView and as rlMenu.
      return new WidgetCommonMenuBarBinding((ConstraintLayout) rootView, camera, cameraTopV, rlMenu,
          tab0, tab3);
    }
    // For example, if tab3 alone is absent, id holds R.id.tab3 here and the message ends with its
    // package:id/tab3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

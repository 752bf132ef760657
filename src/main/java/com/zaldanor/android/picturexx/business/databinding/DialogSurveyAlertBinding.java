/*
 * Binds the dialog_survey_alert layout: a LinearLayout root holding a close image, two text views
 * and a GlTextView title. inflate builds the tree and delegates to bind. bind resolves the four
 * children by id in order and builds the binding only when all four are found. Otherwise it
 * throws, naming the first missing id.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.widget.GlTextView;

public final class DialogSurveyAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvGood;

  /**
   * Typed as GlTextView rather than TextView like the other two texts, so callers get that class
   * without a cast.
   */
  @NonNull
  public final GlTextView tvTitle;

  private DialogSurveyAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBad, @NonNull TextView tvGood, @NonNull GlTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBad = tvBad;
    this.tvGood = tvGood;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_survey_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so if tv_good is missing after tv_bad was found, the
    // exception names tv_good.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup result is cast to GlTextView at this assignment, so a plain TextView with id
      // tv_title makes bind throw ClassCastException instead of the missing-view exception.
      GlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new DialogSurveyAlertBinding((LinearLayout) rootView, ivClose, tvBad, tvGood, tvTitle);
    }
    // Resolves the last id tried into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

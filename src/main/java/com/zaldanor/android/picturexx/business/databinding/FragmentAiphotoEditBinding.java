/*
 * Holds typed references to the views of the fragment_aiphoto_edit layout, so callers never look
 * them up by id themselves. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required view by id, wraps the two included sub-layouts in their own
 * binding objects, and only then calls the private constructor. The result keeps every reference
 * in a final field, and getRoot returns the FrameLayout at the top of the tree. A missing view
 * makes bind throw before any binding object exists, so a returned binding never holds a null
 * view.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView;

public final class FragmentAiphotoEditBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Wraps the included layout found at reference_image_group; its inner views are reached through
   * this nested binding rather than through fields of this class.
   */
  @NonNull
  public final LayoutReferenceImageBinding referenceImageGroup;

  @NonNull
  public final RecyclerView referenceRv;

  @NonNull
  public final TextView referenceImageInfoTv;

  @NonNull
  public final NestedScrollView scrollV;

  @NonNull
  public final RecyclerView styleRv;

  /**
   * Nested binding for the included layout found at ratio_layout, built from that layout's root
   * view during bind.
   */
  @NonNull
  public final LayoutRatioBinding ratioLayout;

  @NonNull
  public final TextView textSizeTv;

  @NonNull
  public final LinearLayout chooseStyleLayout;

  @NonNull
  public final EditText promptEt;

  @NonNull
  public final TextView watchAdTv;

  @NonNull
  public final ImageView clearEnterIv;

  @NonNull
  public final LinearLayout generateBt;

  @NonNull
  public final View generateIcon;

  @NonNull
  public final TextView generateTv;

  @NonNull
  public final GlammeGenerateLoadingView loadingView;

  /**
   * The inflated layout root, exposed only through getRoot; bind casts it to FrameLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check; the
   * arguments are stored exactly as given.
   */
  private FragmentAiphotoEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout chooseStyleLayout, @NonNull ImageView clearEnterIv,
      @NonNull FrameLayout flBack, @NonNull LinearLayout generateBt, @NonNull View generateIcon,
      @NonNull TextView generateTv, @NonNull GlammeGenerateLoadingView loadingView,
      @NonNull EditText promptEt, @NonNull LayoutRatioBinding ratioLayout,
      @NonNull LayoutReferenceImageBinding referenceImageGroup,
      @NonNull TextView referenceImageInfoTv, @NonNull RecyclerView referenceRv,
      @NonNull NestedScrollView scrollV, @NonNull RecyclerView styleRv,
      @NonNull TextView textSizeTv, @NonNull TextView watchAdTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.chooseStyleLayout = chooseStyleLayout;
    this.clearEnterIv = clearEnterIv;
    this.flBack = flBack;
    this.generateBt = generateBt;
    this.generateIcon = generateIcon;
    this.generateTv = generateTv;
    this.loadingView = loadingView;
    this.promptEt = promptEt;
    this.ratioLayout = ratioLayout;
    this.referenceImageGroup = referenceImageGroup;
    this.referenceImageInfoTv = referenceImageInfoTv;
    this.referenceRv = referenceRv;
    this.scrollV = scrollV;
    this.styleRv = styleRv;
    this.textSizeTv = textSizeTv;
    this.watchAdTv = watchAdTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiphotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiphotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; the parent, when given, still supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aiphoto_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiphotoEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both prompt_et and watch_ad_tv
    // are absent, only prompt_et is reported. A successful run returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared type on assignment. A view with the right id but a different class fails with
      // ClassCastException here, not with the missing-view error.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.choose_style_layout;
      LinearLayout chooseStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleLayout == null) {
        break missingId;
      }

      id = R.id.clear_enter_iv;
      ImageView clearEnterIv = ViewBindings.findChildViewById(rootView, id);
      if (clearEnterIv == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.generate_bt;
      LinearLayout generateBt = ViewBindings.findChildViewById(rootView, id);
      if (generateBt == null) {
        break missingId;
      }

      id = R.id.generate_icon;
      View generateIcon = ViewBindings.findChildViewById(rootView, id);
      if (generateIcon == null) {
        break missingId;
      }

      id = R.id.generate_tv;
      TextView generateTv = ViewBindings.findChildViewById(rootView, id);
      if (generateTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      GlammeGenerateLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.prompt_et;
      EditText promptEt = ViewBindings.findChildViewById(rootView, id);
      if (promptEt == null) {
        break missingId;
      }

      id = R.id.ratio_layout;
      // Kept as a plain View because it is the root of an included layout. It goes to
      // LayoutRatioBinding.bind only after the null check has passed.
      View ratioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioLayout == null) {
        break missingId;
      }
      LayoutRatioBinding binding_ratioLayout = LayoutRatioBinding.bind(ratioLayout);

      id = R.id.reference_image_group;
      View referenceImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (referenceImageGroup == null) {
        break missingId;
      }
      // Same pattern as ratio_layout: the found view becomes the root of a nested binding, so that
      // binding's own lookups run inside this bind.
      LayoutReferenceImageBinding binding_referenceImageGroup = LayoutReferenceImageBinding.bind(referenceImageGroup);

      id = R.id.reference_image_info_tv;
      TextView referenceImageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceImageInfoTv == null) {
        break missingId;
      }

      id = R.id.reference_rv;
      RecyclerView referenceRv = ViewBindings.findChildViewById(rootView, id);
      if (referenceRv == null) {
        break missingId;
      }

      id = R.id.scroll_v;
      NestedScrollView scrollV = ViewBindings.findChildViewById(rootView, id);
      if (scrollV == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = ViewBindings.findChildViewById(rootView, id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.text_size_tv;
      TextView textSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (textSizeTv == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView to FrameLayout
      // throws ClassCastException if the layout root is another type.
      return new FragmentAiphotoEditBinding((FrameLayout) rootView, backIv, chooseStyleLayout,
          clearEnterIv, flBack, generateBt, generateIcon, generateTv, loadingView, promptEt,
          binding_ratioLayout, binding_referenceImageGroup, referenceImageInfoTv, referenceRv, scrollV,
          styleRv, textSizeTv, watchAdTv);
    }
    // Worked case: with prompt_et missing, id still holds R.id.prompt_et. getResourceName turns it
    // into a name of the form package:id/prompt_et, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_aiphoto_share layout, whose root element is
 * itself a GlammeGenerateLoadingView. inflate builds the tree and passes its root to bind. bind
 * looks up nineteen views by id and takes the loading view by casting the root, then calls the
 * private constructor. getRoot and loadingView therefore return the same object. The first view
 * that cannot be found stops bind with an exception naming its id, so no partly filled binding is
 * ever returned.
 */
package com.zaldanor.android.picturexx.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.android.picturexx.business.R;
import com.zaldanor.android.picturexx.widget.AppFlowLayout;
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView;
import com.zaldanor.widget.GlTextView;

public final class FragmentAiphotoShareBinding implements ViewBinding {
  @NonNull
  public final AppFlowLayout aflRecommendContainer;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView dislikeIv;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final LinearLayout generateBt;

  @NonNull
  public final View generateIcon;

  @NonNull
  public final TextView generateTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout llRecommendContainer;

  /**
   * The same object as the root returned by getRoot, not a separate child view; changes made
   * through either reference affect one view.
   */
  @NonNull
  public final GlammeGenerateLoadingView loadingView;

  @NonNull
  public final TextView logoTv;

  @NonNull
  public final LinearLayout optionLl;

  @NonNull
  public final ConstraintLayout previewCl;

  @NonNull
  public final LinearLayout saveBt;

  /**
   * Typed as GlTextView, so the view under save_bt_tv must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GlTextView saveBtTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final FrameLayout shareLl;

  @NonNull
  public final TextView watchAdTv;

  /**
   * The layout root, typed as the loading view because the layout's top element is that view.
   */
  @NonNull
  private final GlammeGenerateLoadingView rootView;

  /**
   * Private, so a binding exists only after bind has checked every looked-up view; rootView and
   * loadingView receive the same instance.
   */
  private FragmentAiphotoShareBinding(@NonNull GlammeGenerateLoadingView rootView,
      @NonNull AppFlowLayout aflRecommendContainer, @NonNull ImageView backIv,
      @NonNull ImageView dislikeIv, @NonNull ImageView downloadIv, @NonNull LinearLayout generateBt,
      @NonNull View generateIcon, @NonNull TextView generateTv, @NonNull ImageView iv1,
      @NonNull ImageView likeIv, @NonNull LinearLayout llRecommendContainer,
      @NonNull GlammeGenerateLoadingView loadingView, @NonNull TextView logoTv,
      @NonNull LinearLayout optionLl, @NonNull ConstraintLayout previewCl,
      @NonNull LinearLayout saveBt, @NonNull GlTextView saveBtTv, @NonNull ScrollView scrollView,
      @NonNull ImageView shareIv, @NonNull FrameLayout shareLl, @NonNull TextView watchAdTv) {
    this.rootView = rootView;
    this.aflRecommendContainer = aflRecommendContainer;
    this.backIv = backIv;
    this.dislikeIv = dislikeIv;
    this.downloadIv = downloadIv;
    this.generateBt = generateBt;
    this.generateIcon = generateIcon;
    this.generateTv = generateTv;
    this.iv1 = iv1;
    this.likeIv = likeIv;
    this.llRecommendContainer = llRecommendContainer;
    this.loadingView = loadingView;
    this.logoTv = logoTv;
    this.optionLl = optionLl;
    this.previewCl = previewCl;
    this.saveBt = saveBt;
    this.saveBtTv = saveBtTv;
    this.scrollView = scrollView;
    this.shareIv = shareIv;
    this.shareLl = shareLl;
    this.watchAdTv = watchAdTv;
  }

  @Override
  @NonNull
  public GlammeGenerateLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiphotoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiphotoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. Attaching is done by
    // hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_aiphoto_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiphotoShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are looked up in a fixed order and the first null ends the search. Only that one id is
    // reported, even if later views are also absent.
    missingId: {
      id = R.id.afl_recommend_container;
      // findChildViewById looks among the descendants of rootView. The assignment casts the match
      // to AppFlowLayout, so a view of another class with this id raises ClassCastException.
      AppFlowLayout aflRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (aflRecommendContainer == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.dislike_iv;
      ImageView dislikeIv = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIv == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.ll_recommend_container;
      LinearLayout llRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendContainer == null) {
        break missingId;
      }

      // The loading view is the layout root itself, so it is taken by casting rootView rather than
      // searched for among descendants. id is left unchanged here, so this step can never be the
      // one reported as missing. A root of another type fails with ClassCastException instead.
      GlammeGenerateLoadingView loadingView = (GlammeGenerateLoadingView) rootView;

      id = R.id.logo_tv;
      TextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.option_ll;
      LinearLayout optionLl = ViewBindings.findChildViewById(rootView, id);
      if (optionLl == null) {
        break missingId;
      }

      id = R.id.preview_cl;
      ConstraintLayout previewCl = ViewBindings.findChildViewById(rootView, id);
      if (previewCl == null) {
        break missingId;
      }

      id = R.id.save_bt;
      LinearLayout saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.save_bt_tv;
      GlTextView saveBtTv = ViewBindings.findChildViewById(rootView, id);
      if (saveBtTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_ll;
      FrameLayout shareLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups passed. The root is passed twice, once as the root
      // and once as loadingView.
      return new FragmentAiphotoShareBinding((GlammeGenerateLoadingView) rootView,
          aflRecommendContainer, backIv, dislikeIv, downloadIv, generateBt, generateIcon, generateTv,
          iv1, likeIv, llRecommendContainer, loadingView, logoTv, optionLl, previewCl, saveBt,
          saveBtTv, scrollView, shareIv, shareLl, watchAdTv);
    }
    // Worked case: if share_ll is absent, id still equals R.id.share_ll. The message ends with a
    // name of the form package:id/share_ll from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_find layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and calls bind, which looks up nine child views by id in order and
 * passes them to the private constructor. The first id with no view stops the lookups and throws a
 * NullPointerException naming it. One entry, headBar, is an included layout, so its view is
 * wrapped in a ComonTitleBinding rather than stored directly.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.NestedScrollWebView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout error;

  /**
   * Holds a nested binding for the included header rather than a view; the header's own views are
   * reached through this object.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final NestedScrollWebView webview;

  /**
   * Only bind calls this, after checking each lookup for null, so no field is left null.
   */
  private FragmentFindBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout error, @NonNull ComonTitleBinding headBar,
      @NonNull LinearLayout llNull, @NonNull LinearLayout llWeb, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTip, @NonNull NestedScrollWebView webview) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.error = error;
    this.headBar = headBar;
    this.llNull = llNull;
    this.llWeb = llWeb;
    this.progressBar = progressBar;
    this.tvTip = tvTip;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent returns the layout root itself, with layout
    // params built from parent; attachToParent is then honoured by addView.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, the message below names the
    // lookup that came back null. For example, if ll_web is absent, id is R.id.ll_web when the
    // block is left.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.error;
      RelativeLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.headBar;
      // Looked up as a plain View because the included layout is handed whole to
      // ComonTitleBinding.bind; the null check here covers only the include's root view, and the
      // views inside it are that call's concern.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.webview;
      NestedScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The LinearLayout cast is the one type check on rootView itself; a root of another class
      // fails here with ClassCastException.
      return new FragmentFindBinding((LinearLayout) rootView, bannerView, btnBack, error,
          binding_headBar, llNull, llWeb, progressBar, tvTip, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

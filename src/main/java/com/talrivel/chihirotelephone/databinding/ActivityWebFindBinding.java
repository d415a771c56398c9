package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for activity_web_find: the closing bar, the X5 web view with its progress bar and error
 * page, and the back / forward / reload / finish buttons.
 */
public final class ActivityWebFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout toorBar;

  @NonNull
  public final WebView webview;

  private ActivityWebFindBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout error,
      @NonNull ImageView ivBack, @NonNull ImageView ivFinish, @NonNull ImageView ivForward,
      @NonNull ImageView ivReload, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout toorBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.error = error;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.ivForward = ivForward;
    this.ivReload = ivReload;
    this.progressBar = progressBar;
    this.toorBar = toorBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebFindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      RelativeLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toorBar;
      RelativeLayout toorBar = ViewBindings.findChildViewById(rootView, id);
      if (toorBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebFindBinding((LinearLayout) rootView, error, ivBack, ivFinish,
          ivForward, ivReload, progressBar, toorBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

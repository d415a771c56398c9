/*
 * Binds the activity_web layout: a LinearLayout root, a RelativeLayout, an included title bar held
 * as a nested ComonTitleBinding, a ProgressBar and a WebView. Both inflate overloads inflate the
 * layout and pass the root to bind. Unlike the other bindings in this package, bind casts the root
 * before any lookup and stores it as coordinatorLayout as well as rootView. It then resolves
 * error, headBar, progressBar and webview in order, throwing with the first missing id's name.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

/**
 * <p>
 * 网页
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull RelativeLayout error,
      @NonNull ComonTitleBinding headBar, @NonNull ProgressBar progressBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.headBar = headBar;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The root view doubles as coordinatorLayout.
    LinearLayout coordinatorLayout = (LinearLayout) rootView;

    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Because the cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before any missing child could be reported.
    missingId: {
      id = R.id.error;
      RelativeLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The title bar view is wrapped immediately, before progressBar and webview are searched.
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout, since both come from the
      // same view.
      return new ActivityWebBinding((LinearLayout) rootView, coordinatorLayout, error,
          binding_headBar, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

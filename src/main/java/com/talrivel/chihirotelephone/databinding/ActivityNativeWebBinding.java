/*
 * Abstract data-binding holder for activity_native_web: a LinearLayout root, an error panel, a
 * progress bar, a WebView and the included header as a nested ComonTitleBinding. Its static
 * methods find no views themselves. They pass the layout id to ViewDataBinding, which builds the
 * tree, maps views to slots and creates the concrete subclass that fills these fields. Overloads
 * without a component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.chihirotelephone.R;

public abstract class ActivityNativeWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the views already mapped; _localFieldCount tells the base class how many local
   * observable fields it tracks.
   */
  protected ActivityNativeWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coordinatorLayout, RelativeLayout error, ComonTitleBinding headBar,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.headBar = headBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, is the parent the new tree is
    // attached to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeWebBinding>inflateInternal(inflater, R.layout.activity_native_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach, so the root gets no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeWebBinding>inflateInternal(inflater, R.layout.activity_native_web, null, false, component);
  }

  public static ActivityNativeWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityNativeWebBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id. It returns the general binding
    // type, so the result is cast to this class.
    return (ActivityNativeWebBinding)bind(component, view, R.layout.activity_native_web);
  }
}

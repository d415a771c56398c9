package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.chihirotelephone.R;

/**
 * Data-binding base for R.layout.comon_title, the title bar included as headBar: back button,
 * left icon, title and right-hand action text. ComonTitleBindingImpl maps the views.
 */
public abstract class ComonTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView lvLeft;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView title;

  protected ComonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout back, ImageView lvLeft, TextView rightTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lvLeft = lvLeft;
    this.rightTitle = rightTitle;
    this.title = title;
  }

  @NonNull
  public static ComonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComonTitleBinding>inflateInternal(inflater, R.layout.comon_title, root, attachToRoot, component);
  }

  @NonNull
  public static ComonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComonTitleBinding>inflateInternal(inflater, R.layout.comon_title, null, false, component);
  }

  /**
   * Also used by the view-binding classes for their headBar include. The view must still carry
   * the root tag layout/comon_title_0, so each view is bound once.
   */
  public static ComonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComonTitleBinding)bind(component, view, R.layout.comon_title);
  }
}

/*
 * Binds the activity_register layout: a NestedScrollView root holding a ClearEditText, a Button,
 * two LinearLayout rows and a FrameLayout. Both inflate overloads inflate the same layout and hand
 * the root to bind. bind finds the five children by id in declaration order and builds the binding
 * only if all of them exist. A missing child aborts with a NullPointerException naming its
 * resource id. A root that is not a NestedScrollView fails at the cast instead.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.ClearEditText;

/**
 * <p>
 * 注册
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as NestedScrollView, unlike the LinearLayout roots of the
   * other bindings in this package.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view with id account must be of this exact class. Otherwise the generic result of
   * findChildViewById fails on assignment with ClassCastException.
   */
  @NonNull
  public final ClearEditText account;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnQqLogin;

  @NonNull
  public final LinearLayout btnWxLogin;

  @NonNull
  public final FrameLayout layoutAd;

  private ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull ClearEditText account, @NonNull Button btnNext, @NonNull LinearLayout btnQqLogin,
      @NonNull LinearLayout btnWxLogin, @NonNull FrameLayout layoutAd) {
    this.rootView = rootView;
    this.account = account;
    this.btnNext = btnNext;
    this.btnQqLogin = btnQqLogin;
    this.btnWxLogin = btnWxLogin;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params. The root is attached below when requested, and
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id tracks the current one. For example, with account and
    // btn_next present but btn_qq_login absent, the block breaks with id equal to
    // R.id.btn_qq_login, and btn_wx_login and layout_ad are never searched.
    missingId: {
      id = R.id.account;
      ClearEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_qq_login;
      LinearLayout btnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQqLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      LinearLayout btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed. So with a missing child, the
      // missing-view exception is thrown rather than a ClassCastException.
      return new ActivityRegisterBinding((NestedScrollView) rootView, account, btnNext, btnQqLogin,
          btnWxLogin, layoutAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

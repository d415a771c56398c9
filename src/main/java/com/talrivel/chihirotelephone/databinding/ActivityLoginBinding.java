/*
 * Binds the activity_login layout's seven child views to fields: two ClearEditText inputs, a login
 * Button, two LinearLayouts that are looked up as buttons, a FrameLayout and a TextView. Unlike
 * most bindings here, the root is a NestedScrollView. inflate builds the tree and passes its root
 * to bind. bind resolves the children in order and stops with an exception naming the first ID it
 * cannot find.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * account and yzm are of the app's own ClearEditText type, so the findChildViewById result is
   * assigned to that type without a separate cast.
   */
  @NonNull
  public final ClearEditText account;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final LinearLayout btnQqLogin;

  @NonNull
  public final LinearLayout btnWxLogin;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final TextView tvYzm;

  @NonNull
  public final ClearEditText yzm;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull ClearEditText account, @NonNull Button btLogin, @NonNull LinearLayout btnQqLogin,
      @NonNull LinearLayout btnWxLogin, @NonNull FrameLayout layoutAd, @NonNull TextView tvYzm,
      @NonNull ClearEditText yzm) {
    this.rootView = rootView;
    this.account = account;
    this.btLogin = btLogin;
    this.btnQqLogin = btnQqLogin;
    this.btnWxLogin = btnWxLogin;
    this.layoutAd = layoutAd;
    this.tvYzm = tvYzm;
    this.yzm = yzm;
  }

  /**
   * Returns NestedScrollView rather than View, narrowing the return type of the interface method,
   * so callers can use scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that inflate returns the NestedScrollView root that bind casts. When
   * attaching, the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A child missing from the layout breaks out here with id set to its ID, so only the first
    // missing view is reported. For example, if both btn_qq_login and tv_yzm are absent, the
    // exception names btn_qq_login.
    missingId: {
      id = R.id.account;
      ClearEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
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

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      id = R.id.yzm;
      ClearEditText yzm = ViewBindings.findChildViewById(rootView, id);
      if (yzm == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; a LinearLayout root,
      // as in the other bindings, would throw ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, account, btLogin, btnQqLogin,
          btnWxLogin, layoutAd, tvYzm, yzm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_calling layout: a RelativeLayout root holding three LinearLayouts, five
 * ImageViews, four TextViews and two CountdownViews. Both inflate methods end in bind, which looks
 * up all fourteen children in declaration order and builds the binding only when every one is
 * found. The first missing id stops the search and is reported by name in a NullPointerException,
 * so a returned binding has no null field.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.talrivel.chihirotelephone.R;

public final class ActivityCallingBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that type so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llJingyin;

  @NonNull
  public final LinearLayout llLuyin;

  @NonNull
  public final LinearLayout llMianti;

  @NonNull
  public final ImageView lvCall;

  @NonNull
  public final ImageView lvImg;

  @NonNull
  public final ImageView lvJingyin;

  @NonNull
  public final ImageView lvLuyin;

  @NonNull
  public final ImageView lvMianti;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelAddress;

  /**
   * tvTime and tvTime2 are CountdownViews despite the tv prefix; a plain TextView under those ids
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CountdownView tvTime;

  @NonNull
  public final CountdownView tvTime2;

  @NonNull
  public final TextView tvTimeView;

  private ActivityCallingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llJingyin,
      @NonNull LinearLayout llLuyin, @NonNull LinearLayout llMianti, @NonNull ImageView lvCall,
      @NonNull ImageView lvImg, @NonNull ImageView lvJingyin, @NonNull ImageView lvLuyin,
      @NonNull ImageView lvMianti, @NonNull TextView tvCallState, @NonNull TextView tvTel,
      @NonNull TextView tvTelAddress, @NonNull CountdownView tvTime,
      @NonNull CountdownView tvTime2, @NonNull TextView tvTimeView) {
    this.rootView = rootView;
    this.llJingyin = llJingyin;
    this.llLuyin = llLuyin;
    this.llMianti = llMianti;
    this.lvCall = lvCall;
    this.lvImg = lvImg;
    this.lvJingyin = lvJingyin;
    this.lvLuyin = lvLuyin;
    this.lvMianti = lvMianti;
    this.tvCallState = tvCallState;
    this.tvTel = tvTel;
    this.tvTelAddress = tvTelAddress;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTimeView = tvTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Fourteen lookups follow in field order; for example, if only tv_time_view is missing, the
      // thirteen earlier ones succeed, id ends as R.id.tv_time_view and no binding is built.
      id = R.id.ll_jingyin;
      LinearLayout llJingyin = ViewBindings.findChildViewById(rootView, id);
      if (llJingyin == null) {
        break missingId;
      }

      id = R.id.ll_luyin;
      LinearLayout llLuyin = ViewBindings.findChildViewById(rootView, id);
      if (llLuyin == null) {
        break missingId;
      }

      id = R.id.ll_mianti;
      LinearLayout llMianti = ViewBindings.findChildViewById(rootView, id);
      if (llMianti == null) {
        break missingId;
      }

      id = R.id.lv_call;
      ImageView lvCall = ViewBindings.findChildViewById(rootView, id);
      if (lvCall == null) {
        break missingId;
      }

      id = R.id.lv_img;
      ImageView lvImg = ViewBindings.findChildViewById(rootView, id);
      if (lvImg == null) {
        break missingId;
      }

      id = R.id.lv_jingyin;
      ImageView lvJingyin = ViewBindings.findChildViewById(rootView, id);
      if (lvJingyin == null) {
        break missingId;
      }

      id = R.id.lv_luyin;
      ImageView lvLuyin = ViewBindings.findChildViewById(rootView, id);
      if (lvLuyin == null) {
        break missingId;
      }

      id = R.id.lv_mianti;
      ImageView lvMianti = ViewBindings.findChildViewById(rootView, id);
      if (lvMianti == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tel_address;
      TextView tvTelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTelAddress == null) {
        break missingId;
      }

      // The lookup result is cast to CountdownView here, so the view under tv_time must be that
      // class or a subclass.
      id = R.id.tv_time;
      CountdownView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      CountdownView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      TextView tvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children are found, so a layout whose
      // root is another class fails here even with every child present.
      return new ActivityCallingBinding((RelativeLayout) rootView, llJingyin, llLuyin, llMianti,
          lvCall, lvImg, lvJingyin, lvLuyin, lvMianti, tvCallState, tvTel, tvTelAddress, tvTime,
          tvTime2, tvTimeView);
    }
    // The failure message carries the full resource name, such as package:id/tv_tel, rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

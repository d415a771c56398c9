/*
 * Binds the eleven child views of the activity_earn_money layout to public fields: a button, a
 * nested header-bar binding, three LinearLayouts, two RecyclerViews, a RelativeLayout and three
 * TextViews. inflate creates the tree and hands its root to bind. bind resolves each child by
 * resource ID, in the same order as the constructor's parameters. It stops at the first view it
 * cannot find and throws an exception carrying that view's resource name. Field names are the
 * camel-case form of the snake_case IDs, for example R.id.singn_rv becomes singnRv and
 * R.id.bt_qiandao becomes btQiandao.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ActivityEarnMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btQiandao;

  /**
   * Unlike the other fields, this holds a ComonTitleBinding wrapping the headBar child rather than
   * the view itself.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final RecyclerView singnRv;

  @NonNull
  public final RelativeLayout topOut;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSignDay;

  /**
   * Parameter order matches the lookup order in bind; swapping two parameters of the same type,
   * such as the two RecyclerViews or three TextViews, would still compile but would bind the wrong
   * views.
   */
  private ActivityEarnMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btQiandao,
      @NonNull ComonTitleBinding headBar, @NonNull LinearLayout ll,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView optionRv, @NonNull RecyclerView singnRv,
      @NonNull RelativeLayout topOut, @NonNull TextView tvAdd, @NonNull TextView tvNumber,
      @NonNull TextView tvSignDay) {
    this.rootView = rootView;
    this.btQiandao = btQiandao;
    this.headBar = headBar;
    this.ll = ll;
    this.llContent = llContent;
    this.llInfo = llInfo;
    this.optionRv = optionRv;
    this.singnRv = singnRv;
    this.topOut = topOut;
    this.tvAdd = tvAdd;
    this.tvNumber = tvNumber;
    this.tvSignDay = tvSignDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build layout params. With attachToRoot false it
   * returns the layout's root, which bind needs. Attaching is done afterwards with addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earn_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnMoneyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out of this
    // block, id names the view that was missing. For example, if tv_add is absent, the views
    // through top_out have already been found, and the exception reports tv_add.
    missingId: {
      id = R.id.bt_qiandao;
      Button btQiandao = ViewBindings.findChildViewById(rootView, id);
      if (btQiandao == null) {
        break missingId;
      }

      // The header bar is found as a plain View and then handed to ComonTitleBinding.bind, which
      // binds that included layout's own children.
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = ViewBindings.findChildViewById(rootView, id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.singn_rv;
      RecyclerView singnRv = ViewBindings.findChildViewById(rootView, id);
      if (singnRv == null) {
        break missingId;
      }

      id = R.id.top_out;
      RelativeLayout topOut = ViewBindings.findChildViewById(rootView, id);
      if (topOut == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      // Every field is non-null by this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityEarnMoneyBinding((LinearLayout) rootView, btQiandao, binding_headBar, ll,
          llContent, llInfo, optionRv, singnRv, topOut, tvAdd, tvNumber, tvSignDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

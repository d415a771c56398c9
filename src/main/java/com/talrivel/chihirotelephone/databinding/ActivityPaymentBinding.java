/*
 * Typed view holder for activity_payment: a LinearLayout root with a header wrapped in a
 * ComonTitleBinding, a content container, an image, two MyListView lists and nine text views.
 * inflate builds the tree from R.layout.activity_payment and hands it to bind. bind looks up the
 * fourteen views one at a time and builds the holder only when all exist. The first missing id
 * ends the search with a NullPointerException naming it.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.MyListView;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included header rather than the header view itself.
   */
  @NonNull
  public final ComonTitleBinding headBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView lvChecked;

  /**
   * Typed as MyListView, so the lookup's cast fails with ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final MyListView lvMinute;

  @NonNull
  public final MyListView lvMonth;

  @NonNull
  public final TextView memberDesc;

  @NonNull
  public final TextView talkDesc;

  @NonNull
  public final TextView telInfo;

  @NonNull
  public final TextView telNumber;

  @NonNull
  public final TextView tvBaofenzhong;

  @NonNull
  public final TextView tvBaoyue;

  @NonNull
  public final TextView tvPostError;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final TextView upaccount;

  /**
   * Private: only bind constructs it, after all fourteen lookups succeed, so no field is ever
   * null.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ComonTitleBinding headBar,
      @NonNull LinearLayout llContent, @NonNull ImageView lvChecked, @NonNull MyListView lvMinute,
      @NonNull MyListView lvMonth, @NonNull TextView memberDesc, @NonNull TextView talkDesc,
      @NonNull TextView telInfo, @NonNull TextView telNumber, @NonNull TextView tvBaofenzhong,
      @NonNull TextView tvBaoyue, @NonNull TextView tvPostError, @NonNull TextView tvUserAgree,
      @NonNull TextView upaccount) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.llContent = llContent;
    this.lvChecked = lvChecked;
    this.lvMinute = lvMinute;
    this.lvMonth = lvMonth;
    this.memberDesc = memberDesc;
    this.talkDesc = talkDesc;
    this.telInfo = telInfo;
    this.telNumber = telNumber;
    this.tvBaofenzhong = tvBaofenzhong;
    this.tvBaoyue = tvBaoyue;
    this.tvPostError = tvPostError;
    this.tvUserAgree = tvUserAgree;
    this.upaccount = upaccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; addView does the attach. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so at a break id names the missing view. Because the
    // order is fixed, a layout lacking both lv_minute and upaccount reports lv_minute.
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The header's presence is checked first; its inner views are then resolved by
      // ComonTitleBinding.bind.
      ComonTitleBinding binding_headBar = ComonTitleBinding.bind(headBar);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lv_checked;
      ImageView lvChecked = ViewBindings.findChildViewById(rootView, id);
      if (lvChecked == null) {
        break missingId;
      }

      id = R.id.lv_minute;
      // findChildViewById returns null when no descendant of the root carries this id, which
      // triggers the break.
      MyListView lvMinute = ViewBindings.findChildViewById(rootView, id);
      if (lvMinute == null) {
        break missingId;
      }

      id = R.id.lv_month;
      MyListView lvMonth = ViewBindings.findChildViewById(rootView, id);
      if (lvMonth == null) {
        break missingId;
      }

      id = R.id.memberDesc;
      TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      id = R.id.talkDesc;
      TextView talkDesc = ViewBindings.findChildViewById(rootView, id);
      if (talkDesc == null) {
        break missingId;
      }

      id = R.id.tel_info;
      TextView telInfo = ViewBindings.findChildViewById(rootView, id);
      if (telInfo == null) {
        break missingId;
      }

      id = R.id.tel_number;
      TextView telNumber = ViewBindings.findChildViewById(rootView, id);
      if (telNumber == null) {
        break missingId;
      }

      id = R.id.tv_baofenzhong;
      TextView tvBaofenzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvBaofenzhong == null) {
        break missingId;
      }

      id = R.id.tv_baoyue;
      TextView tvBaoyue = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoyue == null) {
        break missingId;
      }

      id = R.id.tv_post_error;
      TextView tvPostError = ViewBindings.findChildViewById(rootView, id);
      if (tvPostError == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.upaccount;
      TextView upaccount = ViewBindings.findChildViewById(rootView, id);
      if (upaccount == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, binding_headBar, llContent,
          lvChecked, lvMinute, lvMonth, memberDesc, talkDesc, telInfo, telNumber, tvBaofenzhong,
          tvBaoyue, tvPostError, tvUserAgree, upaccount);
    }
    // The message uses the resource name, e.g. it ends in id/tel_number when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_me layout to typed public fields; the layout's root is a
 * NestedScrollView rather than a LinearLayout. inflate builds the tree and calls bind, which
 * resolves twenty-one child ids in a fixed order and passes the results to the private
 * constructor. If any id finds no view, bind stops at that id and throws a NullPointerException
 * naming it, so an instance exists only with all fields set. No included layouts are bound here,
 * so every field holds a view directly.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llMinute;

  /**
   * Its class comes from the roundedimageview library rather than the platform, so the layout must
   * declare that class at this id for the implied cast in bind to pass.
   */
  @NonNull
  public final RoundedImageView lvHead;

  @NonNull
  public final ImageView lvHf;

  @NonNull
  public final ImageView lvTuijian;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlQcz;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlTj;

  @NonNull
  public final RelativeLayout rlZhf;

  /**
   * Uses the same R.id.title as other bindings but is typed LinearLayout here, because the type
   * follows whatever view fragment_me gives that id.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTuijian;

  /**
   * Takes twenty-two parameters in the order bind passes them. Several share a type, such as the
   * seven TextViews, so a reordering would still compile but would put views in the wrong fields.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivTips,
      @NonNull FrameLayout layoutAd, @NonNull LinearLayout llContent, @NonNull LinearLayout llGold,
      @NonNull LinearLayout llMinute, @NonNull RoundedImageView lvHead, @NonNull ImageView lvHf,
      @NonNull ImageView lvTuijian, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlQcz, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlTj, @NonNull RelativeLayout rlZhf, @NonNull LinearLayout title,
      @NonNull TextView tvGold, @NonNull TextView tvMember, @NonNull TextView tvMinute,
      @NonNull TextView tvName, @NonNull TextView tvSign, @NonNull TextView tvTel,
      @NonNull TextView tvTuijian) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.layoutAd = layoutAd;
    this.llContent = llContent;
    this.llGold = llGold;
    this.llMinute = llMinute;
    this.lvHead = lvHead;
    this.lvHf = lvHf;
    this.lvTuijian = lvTuijian;
    this.recyclerView = recyclerView;
    this.rlQcz = rlQcz;
    this.rlSetting = rlSetting;
    this.rlTj = rlTj;
    this.rlZhf = rlZhf;
    this.title = title;
    this.tvGold = tvGold;
    this.tvMember = tvMember;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvTel = tvTel;
    this.tvTuijian = tvTuijian;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the NestedScrollView root that bind casts, whereas true
    // would return parent instead; addView then attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the id that failed. If only tv_sign
    // were missing, eighteen lookups pass, id becomes R.id.tv_sign, and the nineteenth returns
    // null.
    missingId: {
      id = R.id.iv_tips;
      // The implied cast from the generic lookup means a view with this id but another class
      // throws ClassCastException instead of taking the break.
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_minute;
      LinearLayout llMinute = ViewBindings.findChildViewById(rootView, id);
      if (llMinute == null) {
        break missingId;
      }

      id = R.id.lv_head;
      RoundedImageView lvHead = ViewBindings.findChildViewById(rootView, id);
      if (lvHead == null) {
        break missingId;
      }

      id = R.id.lv_hf;
      ImageView lvHf = ViewBindings.findChildViewById(rootView, id);
      if (lvHf == null) {
        break missingId;
      }

      id = R.id.lv_tuijian;
      ImageView lvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (lvTuijian == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_qcz;
      RelativeLayout rlQcz = ViewBindings.findChildViewById(rootView, id);
      if (rlQcz == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_tj;
      RelativeLayout rlTj = ViewBindings.findChildViewById(rootView, id);
      if (rlTj == null) {
        break missingId;
      }

      id = R.id.rl_zhf;
      RelativeLayout rlZhf = ViewBindings.findChildViewById(rootView, id);
      if (rlZhf == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups are non-null; the NestedScrollView cast throws
      // ClassCastException if rootView is some other class.
      return new FragmentMeBinding((NestedScrollView) rootView, ivTips, layoutAd, llContent, llGold,
          llMinute, lvHead, lvHf, lvTuijian, recyclerView, rlQcz, rlSetting, rlTj, rlZhf, title,
          tvGold, tvMember, tvMinute, tvName, tvSign, tvTel, tvTuijian);
    }
    // getResourceName yields the package:id/entry form so the message shows a name. Only the first
    // missing id is reported, because later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

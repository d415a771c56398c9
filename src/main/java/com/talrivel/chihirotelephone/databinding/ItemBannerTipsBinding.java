/*
 * Binds the item_banner_tips layout: a RelativeLayout root with two LinearLayouts and three
 * TextViews, all required. The layout uses both tvContent and tv_content as IDs, so two fields
 * with near-identical names refer to different views. bind walks the five IDs in order and throws
 * on the first missing one; the inflate overloads only create the tree and delegate to it.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;

public final class ItemBannerTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Bound to the ID tvContent, which is written in camelCase.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Bound to tv_content, not tvContent. The trailing 1 keeps this field name from clashing with
   * tvContent, so swapping the two sends text to the wrong view.
   */
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvGo;

  private ItemBannerTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPermission, @NonNull LinearLayout llTips,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.llPermission = llPermission;
    this.llTips = llTips;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This ID differs from the previous one only in case style. Both must exist, so a layout
      // with just one of them fails here or at the lookup above.
      id = R.id.tv_content;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new ItemBannerTipsBinding((RelativeLayout) rootView, llPermission, llTips, tvContent,
          tvContent1, tvGo);
    }
    // id holds the last ID assigned before the break; for example, it is tv_go when the first four
    // views were found. getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

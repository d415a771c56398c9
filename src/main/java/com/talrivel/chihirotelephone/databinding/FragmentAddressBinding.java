/*
 * Holds typed references to the views of the fragment_address layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up thirteen child views by id in a fixed order and hands them, with the root, to the
 * private constructor. A lookup that finds nothing ends the search at once and throws a
 * NullPointerException naming that id, so an instance is only built with every view present. The
 * root must be a LinearLayout, because bind casts it to one.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.contacts.IndexBar;
import com.talrivel.chihirotelephone.view.StatusBarView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndexBar bar;

  @NonNull
  public final Button btPermission;

  @NonNull
  public final RelativeLayout hasPermissionLayout;

  @NonNull
  public final ImageView lvLeft;

  @NonNull
  public final RelativeLayout noPermissionLayout;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarView stateView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTips;

  private FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back,
      @NonNull BannerViewPager bannerView, @NonNull IndexBar bar, @NonNull Button btPermission,
      @NonNull RelativeLayout hasPermissionLayout, @NonNull ImageView lvLeft,
      @NonNull RelativeLayout noPermissionLayout, @NonNull TextView rightTitle,
      @NonNull RecyclerView rv, @NonNull StatusBarView stateView, @NonNull TextView title,
      @NonNull TextView tvEmpty, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.back = back;
    this.bannerView = bannerView;
    this.bar = bar;
    this.btPermission = btPermission;
    this.hasPermissionLayout = hasPermissionLayout;
    this.lvLeft = lvLeft;
    this.noPermissionLayout = noPermissionLayout;
    this.rightTitle = rightTitle;
    this.rv = rv;
    this.stateView = stateView;
    this.title = title;
    this.tvEmpty = tvEmpty;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because with false
    // LayoutInflater returns the layout's own root rather than parent, and that root is the view
    // bind needs. parent is still used to build the root's layout params, and attaching is then
    // done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the value being sought, so if a break leaves the block, id
    // still holds the one that failed. For example, if the layout has back through rightTitle but
    // no rv, eight lookups succeed, id becomes R.id.rv, the ninth returns null, and control jumps
    // to the throw below.
    missingId: {
      id = R.id.back;
      // findChildViewById returns a generic type, so this assignment carries an implied cast; a
      // view with this id but a different class fails here with ClassCastException instead of
      // taking the break.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bar;
      IndexBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bt_permission;
      Button btPermission = ViewBindings.findChildViewById(rootView, id);
      if (btPermission == null) {
        break missingId;
      }

      id = R.id.has_permission_layout;
      RelativeLayout hasPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasPermissionLayout == null) {
        break missingId;
      }

      id = R.id.lv_left;
      ImageView lvLeft = ViewBindings.findChildViewById(rootView, id);
      if (lvLeft == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      RelativeLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.state_view;
      StatusBarView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes rootView is the
      // layout's LinearLayout root, and any other class throws ClassCastException here.
      return new FragmentAddressBinding((LinearLayout) rootView, back, bannerView, bar, btPermission,
          hasPermissionLayout, lvLeft, noPermissionLayout, rightTitle, rv, stateView, title,
          tvEmpty, tvTips);
    }
    // getResourceName turns the int into a name of the form package:id/entry, such as
    // "com.talrivel.chihirotelephone:id/rv", so the message names the missing entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the rv_item_contact_detail layout: two text views, six
 * LinearLayouts and two ImageViews under a LinearLayout root. inflate creates the tree and passes
 * its root to bind. bind resolves the ten ids one at a time in declaration order and stops at the
 * first one missing. Only when all ten are found does it call the eleven-argument private
 * constructor, so the fields are either all set or the instance does not exist.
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

/**
 * A view binding for layout rv_item_contact_detail.xml.
 */
public final class RvItemContactDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout llBjzb;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final LinearLayout llFenxiang;

  @NonNull
  public final LinearLayout llFsdx;

  @NonNull
  public final LinearLayout llKaobei;

  @NonNull
  public final LinearLayout llMfdh;

  @NonNull
  public final ImageView lvOpenBom;

  @NonNull
  public final ImageView lvXtdh;

  @NonNull
  public final TextView number;

  /**
   * Parameter order matches the order bind passes its locals; swapping two views of the same type,
   * such as two LinearLayouts, would still compile but bind them to the wrong fields.
   */
  private RvItemContactDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout llBjzb, @NonNull LinearLayout llBom, @NonNull LinearLayout llFenxiang,
      @NonNull LinearLayout llFsdx, @NonNull LinearLayout llKaobei, @NonNull LinearLayout llMfdh,
      @NonNull ImageView lvOpenBom, @NonNull ImageView lvXtdh, @NonNull TextView number) {
    this.rootView = rootView;
    this.address = address;
    this.llBjzb = llBjzb;
    this.llBom = llBom;
    this.llFenxiang = llFenxiang;
    this.llFsdx = llFsdx;
    this.llKaobei = llKaobei;
    this.llMfdh = llMfdh;
    this.lvOpenBom = lvOpenBom;
    this.lvXtdh = lvXtdh;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this layout's root instead of parent, which is what
    // bind expects to cast and search.
    View root = inflater.inflate(R.layout.rv_item_contact_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemContactDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; any view after the first missing one is never searched
      // for.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ll_bjzb;
      LinearLayout llBjzb = ViewBindings.findChildViewById(rootView, id);
      if (llBjzb == null) {
        break missingId;
      }

      id = R.id.ll_bom;
      LinearLayout llBom = ViewBindings.findChildViewById(rootView, id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.ll_fenxiang;
      LinearLayout llFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (llFenxiang == null) {
        break missingId;
      }

      // For example, if address, ll_bjzb, ll_bom and ll_fenxiang are found but ll_fsdx is not, id
      // equals R.id.ll_fsdx here and control jumps straight to the error, skipping the last five
      // lookups.
      id = R.id.ll_fsdx;
      LinearLayout llFsdx = ViewBindings.findChildViewById(rootView, id);
      if (llFsdx == null) {
        break missingId;
      }

      id = R.id.ll_kaobei;
      LinearLayout llKaobei = ViewBindings.findChildViewById(rootView, id);
      if (llKaobei == null) {
        break missingId;
      }

      id = R.id.ll_mfdh;
      LinearLayout llMfdh = ViewBindings.findChildViewById(rootView, id);
      if (llMfdh == null) {
        break missingId;
      }

      // This lookup and the next are assigned to ImageView, so these ids must belong to image
      // views in the layout, or a ClassCastException occurs.
      id = R.id.lv_open_bom;
      ImageView lvOpenBom = ViewBindings.findChildViewById(rootView, id);
      if (lvOpenBom == null) {
        break missingId;
      }

      id = R.id.lv_xtdh;
      ImageView lvXtdh = ViewBindings.findChildViewById(rootView, id);
      if (lvXtdh == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed; the root is cast to LinearLayout
      // only at this point.
      return new RvItemContactDetailBinding((LinearLayout) rootView, address, llBjzb, llBom,
          llFenxiang, llFsdx, llKaobei, llMfdh, lvOpenBom, lvXtdh, number);
    }
    // getResourceName turns the failing int id into its readable resource name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

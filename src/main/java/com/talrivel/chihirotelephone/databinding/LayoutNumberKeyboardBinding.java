/*
 * Binds the layout_number_keyboard layout and exposes 31 child views as public fields. There are
 * three ImageViews (lv_call, lv_clear, lv_shezhi), fifteen RelativeLayouts (rl0 to rl9, rl_call,
 * rl_clear, rl_shezhi, rljing, rlxing) and thirteen TextViews (tv0 to tv9, tvAddressCall, tvjing,
 * tvxing). Control always runs from inflate to bind to the private constructor. bind fetches each
 * view in a fixed order, checks it for null and abandons the whole binding at the first missing
 * one. The only shared state is the final fields, set once in the constructor.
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

import com.talrivel.chihirotelephone.R;

/**
 * Instances are built only by bind after all 31 lookups have succeeded, so no public field of an
 * existing instance is null.
 */
public final class LayoutNumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ImageView fields are bound to lv_call, lv_clear and lv_shezhi; the Java names drop
   * the underscores and capitalise the next letter.
   */
  @NonNull
  public final ImageView lvCall;

  @NonNull
  public final ImageView lvClear;

  @NonNull
  public final ImageView lvShezhi;

  /**
   * Each rlN field is bound to an id of the same name with no underscore, unlike rl_call, rl_clear
   * and rl_shezhi further down.
   */
  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  /**
   * rlCall, rlClear and rlShezhi come from ids with underscores, while rljing and rlxing keep
   * their lower-case ids unchanged as field names.
   */
  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlShezhi;

  @NonNull
  public final RelativeLayout rljing;

  @NonNull
  public final RelativeLayout rlxing;

  /**
   * tv0 to tv9 are bound to ids of the same names, looked up in numeric order after all
   * RelativeLayouts.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * tvAddressCall uses the camel-case id exactly as declared, so no underscore conversion applies.
   */
  @NonNull
  public final TextView tvAddressCall;

  @NonNull
  public final TextView tvjing;

  @NonNull
  public final TextView tvxing;

  /**
   * The constructor is private, so bind is the only way to create an instance; its arguments
   * arrive in lookup order and are stored without further checks.
   */
  private LayoutNumberKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView lvCall,
      @NonNull ImageView lvClear, @NonNull ImageView lvShezhi, @NonNull RelativeLayout rl0,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8, @NonNull RelativeLayout rl9,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlClear,
      @NonNull RelativeLayout rlShezhi, @NonNull RelativeLayout rljing,
      @NonNull RelativeLayout rlxing, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvAddressCall, @NonNull TextView tvjing, @NonNull TextView tvxing) {
    this.rootView = rootView;
    this.lvCall = lvCall;
    this.lvClear = lvClear;
    this.lvShezhi = lvShezhi;
    this.rl0 = rl0;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.rlCall = rlCall;
    this.rlClear = rlClear;
    this.rlShezhi = rlShezhi;
    this.rljing = rljing;
    this.rlxing = rlxing;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAddressCall = tvAddressCall;
    this.tvjing = tvjing;
    this.tvxing = tvxing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and LayoutInflater cannot resolve the root's layout
    // params against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view at this layout's root; with true, LayoutInflater would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_number_keyboard, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating attached, while bind still
      // receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberKeyboardBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the code after the labelled block knows which
    // view was missing.
    int id;
    // Each lookup below either keeps its view or breaks out of this block; the block ends normally
    // only by returning a finished binding.
    missingId: {
      id = R.id.lv_call;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so an id placed on the root LinearLayout would not be found.
      ImageView lvCall = ViewBindings.findChildViewById(rootView, id);
      if (lvCall == null) {
        break missingId;
      }

      id = R.id.lv_clear;
      ImageView lvClear = ViewBindings.findChildViewById(rootView, id);
      if (lvClear == null) {
        break missingId;
      }

      id = R.id.lv_shezhi;
      ImageView lvShezhi = ViewBindings.findChildViewById(rootView, id);
      if (lvShezhi == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both rl3 and tv7 are absent, bind stops at
      // rl3 because rl3 is looked up first.
      id = R.id.rl0;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl9;
      RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
      if (rl9 == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = ViewBindings.findChildViewById(rootView, id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_shezhi;
      RelativeLayout rlShezhi = ViewBindings.findChildViewById(rootView, id);
      if (rlShezhi == null) {
        break missingId;
      }

      id = R.id.rljing;
      RelativeLayout rljing = ViewBindings.findChildViewById(rootView, id);
      if (rljing == null) {
        break missingId;
      }

      id = R.id.rlxing;
      RelativeLayout rlxing = ViewBindings.findChildViewById(rootView, id);
      if (rlxing == null) {
        break missingId;
      }

      // The TextViews come last, so a layout missing only a TextView still runs all eighteen
      // earlier lookups before failing.
      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvAddressCall;
      TextView tvAddressCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCall == null) {
        break missingId;
      }

      id = R.id.tvjing;
      TextView tvjing = ViewBindings.findChildViewById(rootView, id);
      if (tvjing == null) {
        break missingId;
      }

      id = R.id.tvxing;
      TextView tvxing = ViewBindings.findChildViewById(rootView, id);
      if (tvxing == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many share a type, so two
      // swapped arguments of the same type would still compile and bind the wrong view. The cast
      // throws ClassCastException unless the root is a LinearLayout.
      return new LayoutNumberKeyboardBinding((LinearLayout) rootView, lvCall, lvClear, lvShezhi,
          rl0, rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rlCall, rlClear, rlShezhi, rljing,
          rlxing, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvAddressCall, tvjing, tvxing);
    }
    // Resolves to the full package:type/entry name, for example com.talrivel.chihirotelephone:id/tv5
    // when tv5 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

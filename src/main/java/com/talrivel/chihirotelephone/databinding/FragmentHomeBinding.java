/*
 * Gives typed access to the views of the fragment_home layout, whose root is a LinearLayout.
 * inflate creates the tree and passes its root to bind. bind resolves thirteen ids in a fixed
 * order and builds the instance through the private constructor; a null lookup stops bind and
 * throws a NullPointerException naming the id. Two ids, actionBar and numberKeyboard, point at
 * included layouts, so their views are wrapped in ActionCallOverBinding and
 * LayoutNumberKeyboardBinding before being stored.
 */
package com.talrivel.chihirotelephone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout; its views are fields of that binding, not of this one.
   */
  @NonNull
  public final ActionCallOverBinding actionBar;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView lvRight;

  @NonNull
  public final LayoutNumberKeyboardBinding numberKeyboard;

  @NonNull
  public final RelativeLayout rlTipLayout;

  /**
   * rlvCall and rlvContacts share a type and differ only by id, so swapping the ids in bind would
   * still compile and give each list the other's view.
   */
  @NonNull
  public final RecyclerView rlvCall;

  @NonNull
  public final RecyclerView rlvContacts;

  /**
   * Typed RelativeLayout here, although other bindings look up the same R.id.title as other
   * classes; R.id constants are shared across the app, and the type follows the view that this
   * layout gives that id.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMessageTips1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its sole caller; it stores the nested bindings rather than the included
   * root views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionCallOverBinding actionBar, @NonNull BannerViewPager bannerView,
      @NonNull EditText etTel, @NonNull FrameLayout fl, @NonNull ImageView lvRight,
      @NonNull LayoutNumberKeyboardBinding numberKeyboard, @NonNull RelativeLayout rlTipLayout,
      @NonNull RecyclerView rlvCall, @NonNull RecyclerView rlvContacts,
      @NonNull RelativeLayout title, @NonNull TextView tvAddress, @NonNull TextView tvMessageTips1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerView = bannerView;
    this.etTel = etTel;
    this.fl = fl;
    this.lvRight = lvRight;
    this.numberKeyboard = numberKeyboard;
    this.rlTipLayout = rlTipLayout;
    this.rlvCall = rlvCall;
    this.rlvContacts = rlvContacts;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvMessageTips1 = tvMessageTips1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which bind requires; parent
    // still supplies layout params, and addView performs the attach when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so the throw after this block reports the lookup that failed. For
    // instance, a missing et_tel leaves id at R.id.et_tel after actionBar and banner_view were
    // found.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included view is wrapped immediately, so any exception from this call surfaces before
      // the remaining ids are checked.
      ActionCallOverBinding binding_actionBar = ActionCallOverBinding.bind(actionBar);

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.lv_right;
      ImageView lvRight = ViewBindings.findChildViewById(rootView, id);
      if (lvRight == null) {
        break missingId;
      }

      id = R.id.numberKeyboard;
      View numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }
      LayoutNumberKeyboardBinding binding_numberKeyboard = LayoutNumberKeyboardBinding.bind(numberKeyboard);

      id = R.id.rl_tip_layout;
      RelativeLayout rlTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTipLayout == null) {
        break missingId;
      }

      id = R.id.rlv_call;
      RecyclerView rlvCall = ViewBindings.findChildViewById(rootView, id);
      if (rlvCall == null) {
        break missingId;
      }

      id = R.id.rlv_contacts;
      RecyclerView rlvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlvContacts == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_message_tips1;
      TextView tvMessageTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, binding_actionBar, bannerView, etTel,
          fl, lvRight, binding_numberKeyboard, rlTipLayout, rlvCall, rlvContacts, title, tvAddress,
          tvMessageTips1, tvTitle);
    }
    // Reports only the first missing id in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

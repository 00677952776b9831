/*
 * Binds nine named views of the activity_login layout to typed final fields on a RelativeLayout
 * root, one of them a CustomInput1 from the app's own view package. The inflate overloads turn the
 * layout into a view tree and hand it to bind, and bind can also be applied to a tree inflated
 * elsewhere. bind checks the ids one after another in the order written and stops at the first
 * that is absent, throwing with that id's resource name. Otherwise it returns a binding in which
 * no field is null.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.CustomView.CustomInput1;
import com.cyririo.kasa.ghollak.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnALoginSubmit;

  @NonNull
  public final CustomInput1 customInput1AIdentifyMobile;

  @NonNull
  public final ImageView imgALoginCharityLogo;

  @NonNull
  public final ImageView imgVerificationLyt;

  @NonNull
  public final LinearLayout layoutAIdentifyMain;

  @NonNull
  public final LinearLayout lytEmergencyOtp;

  @NonNull
  public final ProgressBar prgBarLoading;

  @NonNull
  public final TextView txtABranchListToolbarTitle;

  @NonNull
  public final TextView txtAIdentifyMessage;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnALoginSubmit,
      @NonNull CustomInput1 customInput1AIdentifyMobile,
      @NonNull ImageView imgALoginCharityLogo, @NonNull ImageView imgVerificationLyt,
      @NonNull LinearLayout layoutAIdentifyMain, @NonNull LinearLayout lytEmergencyOtp,
      @NonNull ProgressBar prgBarLoading, @NonNull TextView txtABranchListToolbarTitle,
      @NonNull TextView txtAIdentifyMessage) {
    this.rootView = rootView;
    this.btnALoginSubmit = btnALoginSubmit;
    this.customInput1AIdentifyMobile = customInput1AIdentifyMobile;
    this.imgALoginCharityLogo = imgALoginCharityLogo;
    this.imgVerificationLyt = imgVerificationLyt;
    this.layoutAIdentifyMain = layoutAIdentifyMain;
    this.lytEmergencyOtp = lytEmergencyOtp;
    this.prgBarLoading = prgBarLoading;
    this.txtABranchListToolbarTitle = txtABranchListToolbarTitle;
    this.txtAIdentifyMessage = txtAIdentifyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params even though attachToRoot is
    // false. Attaching separately keeps the return value equal to the layout root in both
    // branches. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are absent. For
      // example, with both the button and the progress bar missing, the message names
      // btn_a_login_submit.
      id = R.id.btn_a_login_submit;
      Button btnALoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnALoginSubmit == null) {
        break missingId;
      }

      id = R.id.customInput1_a_identify_mobile;
      // findChildViewById is generic, so the result is cast to CustomInput1 on assignment. A view
      // with this id of another class fails here with a ClassCastException rather than returning
      // null.
      CustomInput1 customInput1AIdentifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (customInput1AIdentifyMobile == null) {
        break missingId;
      }

      id = R.id.img_a_login_charity_logo;
      ImageView imgALoginCharityLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgALoginCharityLogo == null) {
        break missingId;
      }

      id = R.id.img_verificationLyt;
      ImageView imgVerificationLyt = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificationLyt == null) {
        break missingId;
      }

      id = R.id.layout_a_identify_main;
      LinearLayout layoutAIdentifyMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAIdentifyMain == null) {
        break missingId;
      }

      id = R.id.lyt_EmergencyOtp;
      LinearLayout lytEmergencyOtp = ViewBindings.findChildViewById(rootView, id);
      if (lytEmergencyOtp == null) {
        break missingId;
      }

      id = R.id.prgBar_loading;
      ProgressBar prgBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLoading == null) {
        break missingId;
      }

      id = R.id.txt_a_branchList_toolbarTitle;
      TextView txtABranchListToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtABranchListToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_a_identify_message;
      TextView txtAIdentifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAIdentifyMessage == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast throws a ClassCastException if the
      // root of activity_login is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnALoginSubmit,
          customInput1AIdentifyMobile, imgALoginCharityLogo, imgVerificationLyt,
          layoutAIdentifyMain, lytEmergencyOtp, prgBarLoading, txtABranchListToolbarTitle,
          txtAIdentifyMessage);
    }
    // This is reached only through a break. id holds the first missing id, and getResourceName
    // turns it into a readable name such as "com.cyririo.kasa.ghollak:id/prgBar_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

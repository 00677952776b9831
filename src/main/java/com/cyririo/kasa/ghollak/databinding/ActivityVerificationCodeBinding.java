/*
 * Binds the views of the activity_verification_code layout to 26 typed fields, one of which is the
 * LinearLayout root itself. Construction goes through inflate, which inflates the layout and
 * passes the root on, or straight through bind on a tree built elsewhere. bind looks up the 25
 * child ids one after another in a fixed order and keeps the current id in a local. If any lookup
 * returns null, it stops and throws with that view's resource name. An instance therefore exists
 * only when every field is non-null. The fields are final, so they keep the views found at bind
 * time.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.CustomView.CustomInfo1;
import com.cyririo.kasa.ghollak.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * The inflated root; layoutAVerificationCodeMain holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAVerificationCodeReSendCode;

  /**
   * Five slots, number1 to number5, all of the CustomInfo1 view type. If the layout declares
   * another class under one of these ids, bind throws ClassCastException.
   */
  @NonNull
  public final CustomInfo1 customInfo1AVerificationCodeNumber1;

  @NonNull
  public final CustomInfo1 customInfo1AVerificationCodeNumber2;

  @NonNull
  public final CustomInfo1 customInfo1AVerificationCodeNumber3;

  @NonNull
  public final CustomInfo1 customInfo1AVerificationCodeNumber4;

  @NonNull
  public final CustomInfo1 customInfo1AVerificationCodeNumber5;

  @NonNull
  public final ImageView imgAVerificationCodeLock;

  @NonNull
  public final LinearLayout layoutAVerificationCodeMain;

  /**
   * Five Space views, number1 to number5, bound by id like any other child, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Space spaceAVerificationCodeNumber1;

  @NonNull
  public final Space spaceAVerificationCodeNumber2;

  @NonNull
  public final Space spaceAVerificationCodeNumber3;

  @NonNull
  public final Space spaceAVerificationCodeNumber4;

  @NonNull
  public final Space spaceAVerificationCodeNumber5;

  @NonNull
  public final TextView txtAVerificationCodeClear;

  @NonNull
  public final TextView txtAVerificationCodeCountDown;

  /**
   * Ten TextViews, digit0 to digit9, one field per id; bind looks them up in ascending order.
   */
  @NonNull
  public final TextView txtAVerificationCodeDigit0;

  @NonNull
  public final TextView txtAVerificationCodeDigit1;

  @NonNull
  public final TextView txtAVerificationCodeDigit2;

  @NonNull
  public final TextView txtAVerificationCodeDigit3;

  @NonNull
  public final TextView txtAVerificationCodeDigit4;

  @NonNull
  public final TextView txtAVerificationCodeDigit5;

  @NonNull
  public final TextView txtAVerificationCodeDigit6;

  @NonNull
  public final TextView txtAVerificationCodeDigit7;

  @NonNull
  public final TextView txtAVerificationCodeDigit8;

  @NonNull
  public final TextView txtAVerificationCodeDigit9;

  @NonNull
  public final TextView txtAVerificationCodeInfo;

  /**
   * Private, with one parameter per field in field order; bind is its only caller and passes each
   * argument only after its null check.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAVerificationCodeReSendCode,
      @NonNull CustomInfo1 customInfo1AVerificationCodeNumber1,
      @NonNull CustomInfo1 customInfo1AVerificationCodeNumber2,
      @NonNull CustomInfo1 customInfo1AVerificationCodeNumber3,
      @NonNull CustomInfo1 customInfo1AVerificationCodeNumber4,
      @NonNull CustomInfo1 customInfo1AVerificationCodeNumber5,
      @NonNull ImageView imgAVerificationCodeLock,
      @NonNull LinearLayout layoutAVerificationCodeMain,
      @NonNull Space spaceAVerificationCodeNumber1, @NonNull Space spaceAVerificationCodeNumber2,
      @NonNull Space spaceAVerificationCodeNumber3, @NonNull Space spaceAVerificationCodeNumber4,
      @NonNull Space spaceAVerificationCodeNumber5, @NonNull TextView txtAVerificationCodeClear,
      @NonNull TextView txtAVerificationCodeCountDown,
      @NonNull TextView txtAVerificationCodeDigit0,
      @NonNull TextView txtAVerificationCodeDigit1,
      @NonNull TextView txtAVerificationCodeDigit2,
      @NonNull TextView txtAVerificationCodeDigit3,
      @NonNull TextView txtAVerificationCodeDigit4,
      @NonNull TextView txtAVerificationCodeDigit5,
      @NonNull TextView txtAVerificationCodeDigit6,
      @NonNull TextView txtAVerificationCodeDigit7,
      @NonNull TextView txtAVerificationCodeDigit8,
      @NonNull TextView txtAVerificationCodeDigit9, @NonNull TextView txtAVerificationCodeInfo) {
    this.rootView = rootView;
    this.btnAVerificationCodeReSendCode = btnAVerificationCodeReSendCode;
    this.customInfo1AVerificationCodeNumber1 = customInfo1AVerificationCodeNumber1;
    this.customInfo1AVerificationCodeNumber2 = customInfo1AVerificationCodeNumber2;
    this.customInfo1AVerificationCodeNumber3 = customInfo1AVerificationCodeNumber3;
    this.customInfo1AVerificationCodeNumber4 = customInfo1AVerificationCodeNumber4;
    this.customInfo1AVerificationCodeNumber5 = customInfo1AVerificationCodeNumber5;
    this.imgAVerificationCodeLock = imgAVerificationCodeLock;
    this.layoutAVerificationCodeMain = layoutAVerificationCodeMain;
    this.spaceAVerificationCodeNumber1 = spaceAVerificationCodeNumber1;
    this.spaceAVerificationCodeNumber2 = spaceAVerificationCodeNumber2;
    this.spaceAVerificationCodeNumber3 = spaceAVerificationCodeNumber3;
    this.spaceAVerificationCodeNumber4 = spaceAVerificationCodeNumber4;
    this.spaceAVerificationCodeNumber5 = spaceAVerificationCodeNumber5;
    this.txtAVerificationCodeClear = txtAVerificationCodeClear;
    this.txtAVerificationCodeCountDown = txtAVerificationCodeCountDown;
    this.txtAVerificationCodeDigit0 = txtAVerificationCodeDigit0;
    this.txtAVerificationCodeDigit1 = txtAVerificationCodeDigit1;
    this.txtAVerificationCodeDigit2 = txtAVerificationCodeDigit2;
    this.txtAVerificationCodeDigit3 = txtAVerificationCodeDigit3;
    this.txtAVerificationCodeDigit4 = txtAVerificationCodeDigit4;
    this.txtAVerificationCodeDigit5 = txtAVerificationCodeDigit5;
    this.txtAVerificationCodeDigit6 = txtAVerificationCodeDigit6;
    this.txtAVerificationCodeDigit7 = txtAVerificationCodeDigit7;
    this.txtAVerificationCodeDigit8 = txtAVerificationCodeDigit8;
    this.txtAVerificationCodeDigit9 = txtAVerificationCodeDigit9;
    this.txtAVerificationCodeInfo = txtAVerificationCodeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and its layout parameters are not
    // built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the addView call below
    // does the attaching. Passing parent still lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      // Callers that set attachToParent must supply a non-null parent, since addView is called on
      // it. The view is attached before bind runs, so if bind throws, the view stays in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null result breaks to the code after this block with id still naming the failed lookup,
    // while a full pass returns from inside. Example: if space_a_verificationCode_number3 is
    // absent, the button, the five CustomInfo1 slots, the lock image and spaces 1 and 2 are found
    // first. The break then leaves id equal to R.id.space_a_verificationCode_number3.
    missingId: {
      id = R.id.btn_a_verificationCode_reSendCode;
      Button btnAVerificationCodeReSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAVerificationCodeReSendCode == null) {
        break missingId;
      }

      id = R.id.customInfo1_a_verificationCode_number1;
      // findChildViewById returns its generic result through an unchecked cast, so the type check
      // happens at this assignment. A view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      CustomInfo1 customInfo1AVerificationCodeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (customInfo1AVerificationCodeNumber1 == null) {
        break missingId;
      }

      id = R.id.customInfo1_a_verificationCode_number2;
      CustomInfo1 customInfo1AVerificationCodeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (customInfo1AVerificationCodeNumber2 == null) {
        break missingId;
      }

      id = R.id.customInfo1_a_verificationCode_number3;
      CustomInfo1 customInfo1AVerificationCodeNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (customInfo1AVerificationCodeNumber3 == null) {
        break missingId;
      }

      id = R.id.customInfo1_a_verificationCode_number4;
      CustomInfo1 customInfo1AVerificationCodeNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (customInfo1AVerificationCodeNumber4 == null) {
        break missingId;
      }

      id = R.id.customInfo1_a_verificationCode_number5;
      CustomInfo1 customInfo1AVerificationCodeNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (customInfo1AVerificationCodeNumber5 == null) {
        break missingId;
      }

      id = R.id.img_a_verificationCode_lock;
      ImageView imgAVerificationCodeLock = ViewBindings.findChildViewById(rootView, id);
      if (imgAVerificationCodeLock == null) {
        break missingId;
      }

      // This field is not looked up, because findChildViewById only searches below the root and
      // this field is the root itself, cast to LinearLayout. It can never be reported missing, but
      // a root of another class throws ClassCastException here.
      LinearLayout layoutAVerificationCodeMain = (LinearLayout) rootView;

      // A missing view looked up above is reported before the root cast runs. One looked up from
      // here on is reported only if that cast has succeeded.
      id = R.id.space_a_verificationCode_number1;
      Space spaceAVerificationCodeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAVerificationCodeNumber1 == null) {
        break missingId;
      }

      id = R.id.space_a_verificationCode_number2;
      Space spaceAVerificationCodeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAVerificationCodeNumber2 == null) {
        break missingId;
      }

      id = R.id.space_a_verificationCode_number3;
      Space spaceAVerificationCodeNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAVerificationCodeNumber3 == null) {
        break missingId;
      }

      id = R.id.space_a_verificationCode_number4;
      Space spaceAVerificationCodeNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAVerificationCodeNumber4 == null) {
        break missingId;
      }

      id = R.id.space_a_verificationCode_number5;
      Space spaceAVerificationCodeNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAVerificationCodeNumber5 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_clear;
      TextView txtAVerificationCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeClear == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_countDown;
      TextView txtAVerificationCodeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeCountDown == null) {
        break missingId;
      }

      // The ten digit views are checked from 0 to 9, so with several missing, the lowest-numbered
      // one is named.
      id = R.id.txt_a_verificationCode_digit0;
      TextView txtAVerificationCodeDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit0 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit1;
      TextView txtAVerificationCodeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit1 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit2;
      TextView txtAVerificationCodeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit2 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit3;
      TextView txtAVerificationCodeDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit3 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit4;
      TextView txtAVerificationCodeDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit4 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit5;
      TextView txtAVerificationCodeDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit5 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit6;
      TextView txtAVerificationCodeDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit6 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit7;
      TextView txtAVerificationCodeDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit7 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit8;
      TextView txtAVerificationCodeDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit8 == null) {
        break missingId;
      }

      id = R.id.txt_a_verificationCode_digit9;
      TextView txtAVerificationCodeDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeDigit9 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.txt_a_verificationCode_info;
      TextView txtAVerificationCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAVerificationCodeInfo == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as layoutAVerificationCodeMain, both the same cast
      // object.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView,
          btnAVerificationCodeReSendCode, customInfo1AVerificationCodeNumber1,
          customInfo1AVerificationCodeNumber2, customInfo1AVerificationCodeNumber3,
          customInfo1AVerificationCodeNumber4, customInfo1AVerificationCodeNumber5,
          imgAVerificationCodeLock, layoutAVerificationCodeMain, spaceAVerificationCodeNumber1,
          spaceAVerificationCodeNumber2, spaceAVerificationCodeNumber3,
          spaceAVerificationCodeNumber4, spaceAVerificationCodeNumber5,
          txtAVerificationCodeClear, txtAVerificationCodeCountDown, txtAVerificationCodeDigit0,
          txtAVerificationCodeDigit1, txtAVerificationCodeDigit2, txtAVerificationCodeDigit3,
          txtAVerificationCodeDigit4, txtAVerificationCodeDigit5, txtAVerificationCodeDigit6,
          txtAVerificationCodeDigit7, txtAVerificationCodeDigit8, txtAVerificationCodeDigit9,
          txtAVerificationCodeInfo);
    }
    // Reached only by a break. getResourceName gives a name in package:type/entry form, so the
    // message ends with, for example, id/txt_a_verificationCode_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends bind, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

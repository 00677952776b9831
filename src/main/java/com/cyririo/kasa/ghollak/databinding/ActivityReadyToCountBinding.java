/*
 * Binds the views of the activity_ready_to_count layout into one object of typed, non-null fields,
 * so callers can read each widget without doing their own lookups. A caller gets an instance from
 * inflate, which builds the view tree from the layout and hands it to bind, or from bind directly
 * on a tree that already exists. bind resolves every required id in a fixed order and fails fast,
 * naming the first id it cannot find. The root is a ScrollView and is exposed twice, through
 * getRoot and as the mainLayout field.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

/**
 * Every field is final and set once by the private constructor, and bind calls that constructor
 * only after every lookup has succeeded, so an instance never holds a null widget.
 */
public final class ActivityReadyToCountBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and bind passes the same object in as
   * mainLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout bill;

  /**
   * The fields follow the lexical order of their names, so bill10000Num comes before bill1000Num
   * and bill100Num; the constructor parameters and the lookups in bind use the same order.
   */
  @NonNull
  public final EditText bill10000Num;

  @NonNull
  public final EditText bill1000Num;

  @NonNull
  public final EditText bill100Num;

  @NonNull
  public final EditText bill2000Num;

  @NonNull
  public final EditText bill200Num;

  @NonNull
  public final EditText bill5000Num;

  @NonNull
  public final EditText bill500Num;

  @NonNull
  public final EditText bill50Num;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final LinearLayout check;

  /**
   * These ids are written check100_num, with no underscore before the number, unlike bill_100_num
   * and coin_100_num; the lookups in bind must use these exact spellings.
   */
  @NonNull
  public final EditText check100Num;

  @NonNull
  public final EditText check200Num;

  @NonNull
  public final EditText check50Num;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout coin;

  @NonNull
  public final EditText coin100Num;

  @NonNull
  public final EditText coin200Num;

  @NonNull
  public final EditText coin500Num;

  @NonNull
  public final EditText coin50Num;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView countDate;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final EditText edtDetails;

  @NonNull
  public final EditText edtOtherPrice;

  @NonNull
  public final EditText edtSumtotal;

  @NonNull
  public final TextView ghollakHolder;

  @NonNull
  public final TextView ghollakNum;

  @NonNull
  public final TextView ghollakType;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgOther;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same ScrollView that
   * rootView holds and getRoot returns.
   */
  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView mamoorName;

  @NonNull
  public final TextView mamoorNum;

  @NonNull
  public final LinearLayout oldMoney;

  @NonNull
  public final CheckBox oldMoneyCbx;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final EditText otherItemName;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox sumCheckbox;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * at the end of bind exactly, because many arguments share a type, such as the EditTexts and
   * LinearLayouts. A swap would still compile but would wire the wrong widget to a field.
   */
  private ActivityReadyToCountBinding(@NonNull ScrollView rootView, @NonNull Button backButton,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout bill, @NonNull EditText bill10000Num,
      @NonNull EditText bill1000Num, @NonNull EditText bill100Num, @NonNull EditText bill2000Num,
      @NonNull EditText bill200Num, @NonNull EditText bill5000Num, @NonNull EditText bill500Num,
      @NonNull EditText bill50Num, @NonNull LinearLayout billLayout, @NonNull LinearLayout check,
      @NonNull EditText check100Num, @NonNull EditText check200Num, @NonNull EditText check50Num,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout coin, @NonNull EditText coin100Num,
      @NonNull EditText coin200Num, @NonNull EditText coin500Num, @NonNull EditText coin50Num,
      @NonNull LinearLayout coinLayout, @NonNull TextView countDate, @NonNull TextView countTime,
      @NonNull EditText edtDetails, @NonNull EditText edtOtherPrice, @NonNull EditText edtSumtotal,
      @NonNull TextView ghollakHolder, @NonNull TextView ghollakNum, @NonNull TextView ghollakType,
      @NonNull ImageView imgBill, @NonNull ImageView imgCheck, @NonNull ImageView imgCoin,
      @NonNull ImageView imgOther, @NonNull ScrollView mainLayout, @NonNull TextView mamoorName,
      @NonNull TextView mamoorNum, @NonNull LinearLayout oldMoney, @NonNull CheckBox oldMoneyCbx,
      @NonNull LinearLayout other, @NonNull EditText otherItemName,
      @NonNull LinearLayout otherLayout, @NonNull Button saveButton,
      @NonNull CheckBox sumCheckbox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backLayout = backLayout;
    this.bill = bill;
    this.bill10000Num = bill10000Num;
    this.bill1000Num = bill1000Num;
    this.bill100Num = bill100Num;
    this.bill2000Num = bill2000Num;
    this.bill200Num = bill200Num;
    this.bill5000Num = bill5000Num;
    this.bill500Num = bill500Num;
    this.bill50Num = bill50Num;
    this.billLayout = billLayout;
    this.check = check;
    this.check100Num = check100Num;
    this.check200Num = check200Num;
    this.check50Num = check50Num;
    this.checkLayout = checkLayout;
    this.coin = coin;
    this.coin100Num = coin100Num;
    this.coin200Num = coin200Num;
    this.coin500Num = coin500Num;
    this.coin50Num = coin50Num;
    this.coinLayout = coinLayout;
    this.countDate = countDate;
    this.countTime = countTime;
    this.edtDetails = edtDetails;
    this.edtOtherPrice = edtOtherPrice;
    this.edtSumtotal = edtSumtotal;
    this.ghollakHolder = ghollakHolder;
    this.ghollakNum = ghollakNum;
    this.ghollakType = ghollakType;
    this.imgBill = imgBill;
    this.imgCheck = imgCheck;
    this.imgCoin = imgCoin;
    this.imgOther = imgOther;
    this.mainLayout = mainLayout;
    this.mamoorName = mamoorName;
    this.mamoorNum = mamoorNum;
    this.oldMoney = oldMoney;
    this.oldMoneyCbx = oldMoneyCbx;
    this.other = other;
    this.otherItemName = otherItemName;
    this.otherLayout = otherLayout;
    this.saveButton = saveButton;
    this.sumCheckbox = sumCheckbox;
  }

  /**
   * Satisfies ViewBinding by returning the ScrollView that bind received, which is the same object
   * as mainLayout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the returned root is detached and the caller must
   * place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityReadyToCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadyToCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches by hand afterwards.
    // LayoutInflater.inflate returns the parent when it attaches, so inflating this way keeps the
    // layout's own root as the view that reaches bind.
    View root = inflater.inflate(R.layout.activity_ready_to_count, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached, and this call throws if the layout lacks
    // any required id.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView with ViewBindings.findChildViewById. Every view is
   * required, so the first null aborts the whole binding rather than producing an instance with a
   * missing field.
   */
  @NonNull
  public static ActivityReadyToCountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path after the block.
    // Reaching the return at its end means every view was found.
    missingId: {
      // Each step sets id, then looks up, then checks, and the error message depends on that
      // order. For example, if back_button is missing, id is still R.id.back_button when the break
      // happens, so the exception text ends with that id's resource name.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // Containers and their inner layouts are separate ids here (bill and bill_layout, and
      // likewise check, coin and other), so both must exist in the layout for binding to succeed.
      id = R.id.bill;
      LinearLayout bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.bill_10000_num;
      EditText bill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill10000Num == null) {
        break missingId;
      }

      id = R.id.bill_1000_num;
      EditText bill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill1000Num == null) {
        break missingId;
      }

      id = R.id.bill_100_num;
      EditText bill100Num = ViewBindings.findChildViewById(rootView, id);
      if (bill100Num == null) {
        break missingId;
      }

      id = R.id.bill_2000_num;
      EditText bill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill2000Num == null) {
        break missingId;
      }

      id = R.id.bill_200_num;
      EditText bill200Num = ViewBindings.findChildViewById(rootView, id);
      if (bill200Num == null) {
        break missingId;
      }

      id = R.id.bill_5000_num;
      EditText bill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill5000Num == null) {
        break missingId;
      }

      id = R.id.bill_500_num;
      EditText bill500Num = ViewBindings.findChildViewById(rootView, id);
      if (bill500Num == null) {
        break missingId;
      }

      id = R.id.bill_50_num;
      EditText bill50Num = ViewBindings.findChildViewById(rootView, id);
      if (bill50Num == null) {
        break missingId;
      }

      id = R.id.bill_layout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check100_num;
      EditText check100Num = ViewBindings.findChildViewById(rootView, id);
      if (check100Num == null) {
        break missingId;
      }

      id = R.id.check200_num;
      EditText check200Num = ViewBindings.findChildViewById(rootView, id);
      if (check200Num == null) {
        break missingId;
      }

      id = R.id.check50_num;
      EditText check50Num = ViewBindings.findChildViewById(rootView, id);
      if (check50Num == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.coin;
      LinearLayout coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_100_num;
      EditText coin100Num = ViewBindings.findChildViewById(rootView, id);
      if (coin100Num == null) {
        break missingId;
      }

      id = R.id.coin_200_num;
      EditText coin200Num = ViewBindings.findChildViewById(rootView, id);
      if (coin200Num == null) {
        break missingId;
      }

      id = R.id.coin_500_num;
      EditText coin500Num = ViewBindings.findChildViewById(rootView, id);
      if (coin500Num == null) {
        break missingId;
      }

      id = R.id.coin_50_num;
      EditText coin50Num = ViewBindings.findChildViewById(rootView, id);
      if (coin50Num == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      // The date and time are bound as TextViews, not EditTexts, matching their field types; a
      // layout that changes their widget class breaks this binding.
      id = R.id.count_date;
      TextView countDate = ViewBindings.findChildViewById(rootView, id);
      if (countDate == null) {
        break missingId;
      }

      id = R.id.count_time;
      TextView countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.edt_details;
      EditText edtDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtDetails == null) {
        break missingId;
      }

      id = R.id.edt_other_price;
      EditText edtOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherPrice == null) {
        break missingId;
      }

      id = R.id.edt_sumtotal;
      EditText edtSumtotal = ViewBindings.findChildViewById(rootView, id);
      if (edtSumtotal == null) {
        break missingId;
      }

      id = R.id.ghollak_holder;
      TextView ghollakHolder = ViewBindings.findChildViewById(rootView, id);
      if (ghollakHolder == null) {
        break missingId;
      }

      id = R.id.ghollak_num;
      TextView ghollakNum = ViewBindings.findChildViewById(rootView, id);
      if (ghollakNum == null) {
        break missingId;
      }

      id = R.id.ghollak_type;
      TextView ghollakType = ViewBindings.findChildViewById(rootView, id);
      if (ghollakType == null) {
        break missingId;
      }

      id = R.id.img_bill;
      ImageView imgBill = ViewBindings.findChildViewById(rootView, id);
      if (imgBill == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_other;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      // The root itself is the main layout, so no lookup happens here and id keeps its previous
      // value. If the root is not a ScrollView, this cast throws ClassCastException instead of the
      // missing-view exception.
      ScrollView mainLayout = (ScrollView) rootView;

      id = R.id.mamoor_name;
      TextView mamoorName = ViewBindings.findChildViewById(rootView, id);
      if (mamoorName == null) {
        break missingId;
      }

      id = R.id.mamoor_num;
      TextView mamoorNum = ViewBindings.findChildViewById(rootView, id);
      if (mamoorNum == null) {
        break missingId;
      }

      // These ids are camelCase (oldMoney, oldMoneyCbx), unlike the snake_case ids around them,
      // and the field names keep them as they are.
      id = R.id.oldMoney;
      LinearLayout oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.id.oldMoneyCbx;
      CheckBox oldMoneyCbx = ViewBindings.findChildViewById(rootView, id);
      if (oldMoneyCbx == null) {
        break missingId;
      }

      id = R.id.other;
      LinearLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_item_name;
      EditText otherItemName = ViewBindings.findChildViewById(rootView, id);
      if (otherItemName == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field the constructor needs is non-null.
      id = R.id.sum_checkbox;
      CheckBox sumCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sumCheckbox == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast to ScrollView again for
      // rootView, which gives the same object as mainLayout.
      return new ActivityReadyToCountBinding((ScrollView) rootView, backButton, backLayout, bill,
          bill10000Num, bill1000Num, bill100Num, bill2000Num, bill200Num, bill5000Num, bill500Num,
          bill50Num, billLayout, check, check100Num, check200Num, check50Num, checkLayout, coin,
          coin100Num, coin200Num, coin500Num, coin50Num, coinLayout, countDate, countTime,
          edtDetails, edtOtherPrice, edtSumtotal, ghollakHolder, ghollakNum, ghollakType, imgBill,
          imgCheck, imgCoin, imgOther, mainLayout, mamoorName, mamoorNum, oldMoney, oldMoneyCbx,
          other, otherItemName, otherLayout, saveButton, sumCheckbox);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name, in
    // package:id/entry form, for the message; for example, a failed lookup at R.id.save_button
    // reports that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout missing a required view fails at bind
    // time, with the view's name, rather than later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

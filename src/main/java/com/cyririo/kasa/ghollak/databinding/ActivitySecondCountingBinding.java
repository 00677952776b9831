/*
 * Holds typed references to the views of the activity_second_counting layout, so callers read
 * fields instead of searching the view tree each time. Creation runs one way: an inflate overload
 * builds the hierarchy from R.layout.activity_second_counting and hands its root to bind. bind
 * looks up each child by its R.id value and passes all of them, in a fixed order, to the private
 * constructor. Nothing is cached between calls, so each inflate or bind produces a separate
 * binding over its own views. If a required view is absent, bind throws instead of returning a
 * partial object, which is what lets every public field be non-null.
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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout. The class is final and its one constructor is private, so the static inflate and bind
 * methods are the only ways to get an instance.
 */
public final class ActivitySecondCountingBinding implements ViewBinding {
  /**
   * Root handed to bind, narrowed to ScrollView. It is private and exposed only through getRoot,
   * while the public mainLayout field holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The capital T matches the id Txt_finaltotal used in bind. Because the field is typed EditText,
   * the layout element with that id must be an EditText or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText TxtFinaltotal;

  /**
   * Only a reference is stored here, as with every field. Listeners and text are set by whatever
   * code receives the binding, not by this class.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * The groups bill, check, coin and other each have a plain LinearLayout field and a second one
   * ending in Layout. bind requires all eight containers, not only the input views inside them.
   */
  @NonNull
  public final LinearLayout bill;

  @NonNull
  public final LinearLayout billLayout;

  /**
   * Held like the other buttons, as a plain reference. Pressing it does nothing unless the
   * receiving code attaches a listener.
   */
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final LinearLayout check;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout coin;

  @NonNull
  public final LinearLayout coinLayout;

  /**
   * The countDate and countTime TextViews have no content set by this class. Their text comes from
   * the code that holds the binding.
   */
  @NonNull
  public final TextView countDate;

  @NonNull
  public final TextView countTime;

  /**
   * edtDetails, edtOtherPrice, edtSumOldMoney and edtSumtotal are EditTexts, so their content can
   * be both read and written through these fields.
   */
  @NonNull
  public final EditText edtDetails;

  @NonNull
  public final EditText edtOtherPrice;

  @NonNull
  public final EditText edtSumOldMoney;

  @NonNull
  public final EditText edtSumtotal;

  /**
   * ghollakHolder, ghollakNum and ghollakType are TextViews looked up by the ids ghollak_holder,
   * ghollak_num and ghollak_type.
   */
  @NonNull
  public final TextView ghollakHolder;

  @NonNull
  public final TextView ghollakNum;

  @NonNull
  public final TextView ghollakType;

  /**
   * There is one ImageView for each of the four groups: bill, check, coin and other.
   */
  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgOther;

  /**
   * This field is not found by id. bind casts the root view itself into it, so mainLayout and
   * getRoot() return the same ScrollView.
   */
  @NonNull
  public final ScrollView mainLayout;

  /**
   * mamoorName, mamoorName2, mamoorNum and mamoorNum2 are four TextViews, each bound to an id of
   * the same spelling with underscores.
   */
  @NonNull
  public final TextView mamoorName;

  @NonNull
  public final TextView mamoorName2;

  @NonNull
  public final TextView mamoorNum;

  @NonNull
  public final TextView mamoorNum2;

  /**
   * The bill EditTexts prefixed n use the suffixes 50, 100, 200, 500, 1000, 2000, 5000 and 10000.
   * The same eight suffixes repeat in the o-prefixed EditTexts and the txt-prefixed TextViews
   * below. Fields are sorted by name as text, which is why 10000 comes before 1000 and 100.
   */
  @NonNull
  public final EditText nBill10000Num;

  @NonNull
  public final EditText nBill1000Num;

  @NonNull
  public final EditText nBill100Num;

  @NonNull
  public final EditText nBill2000Num;

  @NonNull
  public final EditText nBill200Num;

  @NonNull
  public final EditText nBill5000Num;

  @NonNull
  public final EditText nBill500Num;

  @NonNull
  public final EditText nBill50Num;

  /**
   * The check fields use five suffixes: 50, 100, 200, 500 and 1000. Their ids omit the underscore
   * before the number, for example n_check100_num, unlike the bill and coin ids.
   */
  @NonNull
  public final EditText nCheck1000Num;

  @NonNull
  public final EditText nCheck100Num;

  @NonNull
  public final EditText nCheck200Num;

  @NonNull
  public final EditText nCheck500Num;

  @NonNull
  public final EditText nCheck50Num;

  /**
   * The coin fields use four suffixes: 50, 100, 200 and 500. Each suffix appears once among the n,
   * o and txt fields, giving twelve coin fields in all.
   */
  @NonNull
  public final EditText nCoin100Num;

  @NonNull
  public final EditText nCoin200Num;

  @NonNull
  public final EditText nCoin500Num;

  @NonNull
  public final EditText nCoin50Num;

  /**
   * The o-prefixed bill EditTexts mirror the n-prefixed set suffix for suffix. They are separate
   * views with their own ids, such as o_bill_50_num.
   */
  @NonNull
  public final EditText oBill10000Num;

  @NonNull
  public final EditText oBill1000Num;

  @NonNull
  public final EditText oBill100Num;

  @NonNull
  public final EditText oBill2000Num;

  @NonNull
  public final EditText oBill200Num;

  @NonNull
  public final EditText oBill5000Num;

  @NonNull
  public final EditText oBill500Num;

  @NonNull
  public final EditText oBill50Num;

  /**
   * The o-prefixed check EditTexts follow the same five suffixes and the same underscore-free id
   * spelling as the n-prefixed check fields.
   */
  @NonNull
  public final EditText oCheck1000Num;

  @NonNull
  public final EditText oCheck100Num;

  @NonNull
  public final EditText oCheck200Num;

  @NonNull
  public final EditText oCheck500Num;

  @NonNull
  public final EditText oCheck50Num;

  /**
   * The o-prefixed coin EditTexts complete the second family of inputs, with the suffixes 50 to
   * 500.
   */
  @NonNull
  public final EditText oCoin100Num;

  @NonNull
  public final EditText oCoin200Num;

  @NonNull
  public final EditText oCoin500Num;

  @NonNull
  public final EditText oCoin50Num;

  /**
   * The other group has a container, an ImageView, an EditText for an item name and the
   * edtOtherPrice field. It has no numbered fields like the bill, check and coin groups.
   */
  @NonNull
  public final LinearLayout other;

  @NonNull
  public final EditText otherItemName;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * saveButton and saveButton2 are separate Button references bound to the ids save_button and
   * save_button2. bind requires both.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button saveButton2;

  /**
   * Typed as CheckBox, so isChecked and setChecked can be used without a cast.
   */
  @NonNull
  public final CheckBox sumCheckbox;

  /**
   * The txt-prefixed fields are TextViews, not EditTexts. Only TextView methods are available on
   * them, even though they share suffixes with the n and o input fields.
   */
  @NonNull
  public final TextView txtBill10000Num;

  @NonNull
  public final TextView txtBill1000Num;

  @NonNull
  public final TextView txtBill100Num;

  @NonNull
  public final TextView txtBill2000Num;

  @NonNull
  public final TextView txtBill200Num;

  @NonNull
  public final TextView txtBill5000Num;

  @NonNull
  public final TextView txtBill500Num;

  @NonNull
  public final TextView txtBill50Num;

  /**
   * These five check TextViews use the underscore-free id spelling, such as txt_check100_num.
   */
  @NonNull
  public final TextView txtCheck1000Num;

  @NonNull
  public final TextView txtCheck100Num;

  @NonNull
  public final TextView txtCheck200Num;

  @NonNull
  public final TextView txtCheck500Num;

  @NonNull
  public final TextView txtCheck50Num;

  /**
   * The last TextView family, for coins, completes the three-way set. Each of the seventeen
   * numeric suffixes appears once with the n prefix, once with o and once with txt.
   */
  @NonNull
  public final TextView txtCoin100Num;

  @NonNull
  public final TextView txtCoin200Num;

  @NonNull
  public final TextView txtCoin500Num;

  @NonNull
  public final TextView txtCoin50Num;

  /**
   * Takes every view by position, in the same order as the field declarations. Dozens of
   * parameters share the type EditText or TextView, so swapping two arguments still compiles but
   * wires the fields to the wrong views. bind's call must keep this exact order.
   */
  private ActivitySecondCountingBinding(@NonNull ScrollView rootView, @NonNull EditText TxtFinaltotal,
      @NonNull Button backButton, @NonNull LinearLayout backLayout, @NonNull LinearLayout bill,
      @NonNull LinearLayout billLayout, @NonNull Button btnCalculate, @NonNull LinearLayout check,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout coin, @NonNull LinearLayout coinLayout,
      @NonNull TextView countDate, @NonNull TextView countTime, @NonNull EditText edtDetails,
      @NonNull EditText edtOtherPrice, @NonNull EditText edtSumOldMoney, @NonNull EditText edtSumtotal,
      @NonNull TextView ghollakHolder, @NonNull TextView ghollakNum, @NonNull TextView ghollakType,
      @NonNull ImageView imgBill, @NonNull ImageView imgCheck, @NonNull ImageView imgCoin,
      @NonNull ImageView imgOther, @NonNull ScrollView mainLayout, @NonNull TextView mamoorName,
      @NonNull TextView mamoorName2, @NonNull TextView mamoorNum, @NonNull TextView mamoorNum2,
      @NonNull EditText nBill10000Num, @NonNull EditText nBill1000Num, @NonNull EditText nBill100Num,
      @NonNull EditText nBill2000Num, @NonNull EditText nBill200Num, @NonNull EditText nBill5000Num,
      @NonNull EditText nBill500Num, @NonNull EditText nBill50Num, @NonNull EditText nCheck1000Num,
      @NonNull EditText nCheck100Num, @NonNull EditText nCheck200Num, @NonNull EditText nCheck500Num,
      @NonNull EditText nCheck50Num, @NonNull EditText nCoin100Num, @NonNull EditText nCoin200Num,
      @NonNull EditText nCoin500Num, @NonNull EditText nCoin50Num, @NonNull EditText oBill10000Num,
      @NonNull EditText oBill1000Num, @NonNull EditText oBill100Num, @NonNull EditText oBill2000Num,
      @NonNull EditText oBill200Num, @NonNull EditText oBill5000Num, @NonNull EditText oBill500Num,
      @NonNull EditText oBill50Num, @NonNull EditText oCheck1000Num, @NonNull EditText oCheck100Num,
      @NonNull EditText oCheck200Num, @NonNull EditText oCheck500Num, @NonNull EditText oCheck50Num,
      @NonNull EditText oCoin100Num, @NonNull EditText oCoin200Num, @NonNull EditText oCoin500Num,
      @NonNull EditText oCoin50Num, @NonNull LinearLayout other, @NonNull EditText otherItemName,
      @NonNull LinearLayout otherLayout, @NonNull Button saveButton, @NonNull Button saveButton2,
      @NonNull CheckBox sumCheckbox, @NonNull TextView txtBill10000Num, @NonNull TextView txtBill1000Num,
      @NonNull TextView txtBill100Num, @NonNull TextView txtBill2000Num, @NonNull TextView txtBill200Num,
      @NonNull TextView txtBill5000Num, @NonNull TextView txtBill500Num, @NonNull TextView txtBill50Num,
      @NonNull TextView txtCheck1000Num, @NonNull TextView txtCheck100Num,
      @NonNull TextView txtCheck200Num, @NonNull TextView txtCheck500Num,
      @NonNull TextView txtCheck50Num, @NonNull TextView txtCoin100Num,
      @NonNull TextView txtCoin200Num, @NonNull TextView txtCoin500Num,
      @NonNull TextView txtCoin50Num) {
    // rootView and mainLayout are stored separately even though bind passes the same ScrollView
    // for both.
    this.rootView = rootView;
    // These are plain assignments with no checks. The non-null guarantee holds only because bind
    // never calls this constructor with a missing view.
    this.TxtFinaltotal = TxtFinaltotal;
    this.backButton = backButton;
    this.backLayout = backLayout;
    this.bill = bill;
    this.billLayout = billLayout;
    this.btnCalculate = btnCalculate;
    this.check = check;
    this.checkLayout = checkLayout;
    this.coin = coin;
    this.coinLayout = coinLayout;
    this.countDate = countDate;
    this.countTime = countTime;
    this.edtDetails = edtDetails;
    this.edtOtherPrice = edtOtherPrice;
    this.edtSumOldMoney = edtSumOldMoney;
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
    this.mamoorName2 = mamoorName2;
    this.mamoorNum = mamoorNum;
    this.mamoorNum2 = mamoorNum2;
    this.nBill10000Num = nBill10000Num;
    this.nBill1000Num = nBill1000Num;
    this.nBill100Num = nBill100Num;
    this.nBill2000Num = nBill2000Num;
    this.nBill200Num = nBill200Num;
    this.nBill5000Num = nBill5000Num;
    this.nBill500Num = nBill500Num;
    this.nBill50Num = nBill50Num;
    this.nCheck1000Num = nCheck1000Num;
    this.nCheck100Num = nCheck100Num;
    this.nCheck200Num = nCheck200Num;
    this.nCheck500Num = nCheck500Num;
    this.nCheck50Num = nCheck50Num;
    this.nCoin100Num = nCoin100Num;
    this.nCoin200Num = nCoin200Num;
    this.nCoin500Num = nCoin500Num;
    this.nCoin50Num = nCoin50Num;
    this.oBill10000Num = oBill10000Num;
    this.oBill1000Num = oBill1000Num;
    this.oBill100Num = oBill100Num;
    this.oBill2000Num = oBill2000Num;
    this.oBill200Num = oBill200Num;
    this.oBill5000Num = oBill5000Num;
    this.oBill500Num = oBill500Num;
    this.oBill50Num = oBill50Num;
    this.oCheck1000Num = oCheck1000Num;
    this.oCheck100Num = oCheck100Num;
    this.oCheck200Num = oCheck200Num;
    this.oCheck500Num = oCheck500Num;
    this.oCheck50Num = oCheck50Num;
    this.oCoin100Num = oCoin100Num;
    this.oCoin200Num = oCoin200Num;
    this.oCoin500Num = oCoin500Num;
    this.oCoin50Num = oCoin50Num;
    this.other = other;
    this.otherItemName = otherItemName;
    this.otherLayout = otherLayout;
    this.saveButton = saveButton;
    this.saveButton2 = saveButton2;
    this.sumCheckbox = sumCheckbox;
    this.txtBill10000Num = txtBill10000Num;
    this.txtBill1000Num = txtBill1000Num;
    this.txtBill100Num = txtBill100Num;
    this.txtBill2000Num = txtBill2000Num;
    this.txtBill200Num = txtBill200Num;
    this.txtBill5000Num = txtBill5000Num;
    this.txtBill500Num = txtBill500Num;
    this.txtBill50Num = txtBill50Num;
    this.txtCheck1000Num = txtCheck1000Num;
    this.txtCheck100Num = txtCheck100Num;
    this.txtCheck200Num = txtCheck200Num;
    this.txtCheck500Num = txtCheck500Num;
    this.txtCheck50Num = txtCheck50Num;
    this.txtCoin100Num = txtCoin100Num;
    this.txtCoin200Num = txtCoin200Num;
    this.txtCoin500Num = txtCoin500Num;
    this.txtCoin50Num = txtCoin50Num;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers can use
   * ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Always returns the object stored at construction. For a binding made by bind, this is the
    // same view that was passed in.
    return rootView;
  }

  /**
   * Builds a detached hierarchy. It behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static ActivitySecondCountingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent type to create LayoutParams
    // from. This suits a view that becomes the whole content of a window.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView.
   * When it is false, a non-null parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivitySecondCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so LayoutInflater returns the layout's own root rather
    // than parent. Attaching happens separately below, which keeps the view handed to bind the
    // ScrollView root in both cases.
    View root = inflater.inflate(R.layout.activity_second_counting, parent, false);
    // The view is added only after inflation, so it already carries LayoutParams that the inflate
    // call created from parent.
    if (attachToParent) {
      // This uses addView with a single argument, which appends the root as the last child of
      // parent.
      parent.addView(root);
    }
    // Binding runs after any attachment. If bind throws, the root stays added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided the root is a ScrollView and every required
   * id is found under it. A root of another class throws ClassCastException at the mainLayout
   * cast. A missing id throws NullPointerException with that id's name.
   */
  @NonNull
  public static ActivitySecondCountingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all lookups one shared exit. A null result breaks to the code after
    // the block, and the only normal way out is the return at its end. Reaching the lines after
    // the block therefore always means a view was missing.
    missingId: {
      // id is set before each lookup and never cleared, so after a break it still holds the id
      // that failed. Lookups run in field order, so when several views are missing only the first
      // one in this sequence is reported.
      id = R.id.Txt_finaltotal;
      // findChildViewById returns a type inferred from the variable it is assigned to. A view with
      // this id but an incompatible class therefore throws ClassCastException at this assignment
      // rather than producing null.
      EditText TxtFinaltotal = ViewBindings.findChildViewById(rootView, id);
      // A null here stops all further lookups. Views already found are discarded along with this
      // call.
      if (TxtFinaltotal == null) {
        break missingId;
      }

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

      // Containers are required just like input views. Removing one of these ids from the layout
      // makes bind throw, whether or not other code reads the field.
      id = R.id.bill;
      LinearLayout bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.bill_layout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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

      id = R.id.coin_layout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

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

      id = R.id.edt_sumOldMoney;
      EditText edtSumOldMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtSumOldMoney == null) {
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

      // The four ImageView lookups use the same pattern. A missing or differently typed image view
      // makes bind fail the same way an input would.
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

      // No lookup here, because the root itself is the main layout. If the root is not a
      // ScrollView, this cast throws ClassCastException and the remaining lookups never run.
      ScrollView mainLayout = (ScrollView) rootView;

      id = R.id.mamoor_name;
      TextView mamoorName = ViewBindings.findChildViewById(rootView, id);
      if (mamoorName == null) {
        break missingId;
      }

      id = R.id.mamoor_name2;
      TextView mamoorName2 = ViewBindings.findChildViewById(rootView, id);
      if (mamoorName2 == null) {
        break missingId;
      }

      id = R.id.mamoor_num;
      TextView mamoorNum = ViewBindings.findChildViewById(rootView, id);
      if (mamoorNum == null) {
        break missingId;
      }

      id = R.id.mamoor_num2;
      TextView mamoorNum2 = ViewBindings.findChildViewById(rootView, id);
      if (mamoorNum2 == null) {
        break missingId;
      }

      // Example: if n_bill_200_num were absent while every earlier id was present, id would be
      // left at R.id.n_bill_200_num. The break would skip all later lookups, and the exception
      // message would end with that id's resource name.
      id = R.id.n_bill_10000_num;
      EditText nBill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill10000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_1000_num;
      EditText nBill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill1000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_100_num;
      EditText nBill100Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill100Num == null) {
        break missingId;
      }

      id = R.id.n_bill_2000_num;
      EditText nBill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill2000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_200_num;
      EditText nBill200Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill200Num == null) {
        break missingId;
      }

      id = R.id.n_bill_5000_num;
      EditText nBill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill5000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_500_num;
      EditText nBill500Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill500Num == null) {
        break missingId;
      }

      id = R.id.n_bill_50_num;
      EditText nBill50Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill50Num == null) {
        break missingId;
      }

      // The check ids have no underscore before the number, for example n_check1000_num. The R.id
      // names must match the layout's spelling exactly, or this lookup returns null.
      id = R.id.n_check1000_num;
      EditText nCheck1000Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck1000Num == null) {
        break missingId;
      }

      id = R.id.n_check100_num;
      EditText nCheck100Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck100Num == null) {
        break missingId;
      }

      id = R.id.n_check200_num;
      EditText nCheck200Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck200Num == null) {
        break missingId;
      }

      id = R.id.n_check500_num;
      EditText nCheck500Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck500Num == null) {
        break missingId;
      }

      id = R.id.n_check50_num;
      EditText nCheck50Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck50Num == null) {
        break missingId;
      }

      id = R.id.n_coin_100_num;
      EditText nCoin100Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin100Num == null) {
        break missingId;
      }

      id = R.id.n_coin_200_num;
      EditText nCoin200Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin200Num == null) {
        break missingId;
      }

      id = R.id.n_coin_500_num;
      EditText nCoin500Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin500Num == null) {
        break missingId;
      }

      id = R.id.n_coin_50_num;
      EditText nCoin50Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin50Num == null) {
        break missingId;
      }

      // The o-prefixed lookups repeat the n-prefixed ones with different ids. Each of the two
      // families needs its full set present.
      id = R.id.o_bill_10000_num;
      EditText oBill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill10000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_1000_num;
      EditText oBill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill1000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_100_num;
      EditText oBill100Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill100Num == null) {
        break missingId;
      }

      id = R.id.o_bill_2000_num;
      EditText oBill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill2000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_200_num;
      EditText oBill200Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill200Num == null) {
        break missingId;
      }

      id = R.id.o_bill_5000_num;
      EditText oBill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill5000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_500_num;
      EditText oBill500Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill500Num == null) {
        break missingId;
      }

      id = R.id.o_bill_50_num;
      EditText oBill50Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill50Num == null) {
        break missingId;
      }

      id = R.id.o_check1000_num;
      EditText oCheck1000Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck1000Num == null) {
        break missingId;
      }

      id = R.id.o_check100_num;
      EditText oCheck100Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck100Num == null) {
        break missingId;
      }

      id = R.id.o_check200_num;
      EditText oCheck200Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck200Num == null) {
        break missingId;
      }

      id = R.id.o_check500_num;
      EditText oCheck500Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck500Num == null) {
        break missingId;
      }

      id = R.id.o_check50_num;
      EditText oCheck50Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck50Num == null) {
        break missingId;
      }

      id = R.id.o_coin_100_num;
      EditText oCoin100Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin100Num == null) {
        break missingId;
      }

      id = R.id.o_coin_200_num;
      EditText oCoin200Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin200Num == null) {
        break missingId;
      }

      id = R.id.o_coin_500_num;
      EditText oCoin500Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin500Num == null) {
        break missingId;
      }

      id = R.id.o_coin_50_num;
      EditText oCoin50Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin50Num == null) {
        break missingId;
      }

      // The other group's container, name field and layout are checked last among the containers.
      // They use the same break on null as every other lookup.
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

      // The two save buttons are looked up independently. If save_button is missing, save_button2
      // is never searched for.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button2;
      Button saveButton2 = ViewBindings.findChildViewById(rootView, id);
      if (saveButton2 == null) {
        break missingId;
      }

      // If the layout held a plain TextView under sum_checkbox, this assignment would fail with
      // ClassCastException instead of breaking out of the block.
      id = R.id.sum_checkbox;
      CheckBox sumCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sumCheckbox == null) {
        break missingId;
      }

      // The TextView families come last in lookup order. A layout missing both an early container
      // and a txt view reports only the container.
      id = R.id.txt_bill_10000_num;
      TextView txtBill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill10000Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_1000_num;
      TextView txtBill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill1000Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_100_num;
      TextView txtBill100Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill100Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_2000_num;
      TextView txtBill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill2000Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_200_num;
      TextView txtBill200Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill200Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_5000_num;
      TextView txtBill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill5000Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_500_num;
      TextView txtBill500Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill500Num == null) {
        break missingId;
      }

      id = R.id.txt_bill_50_num;
      TextView txtBill50Num = ViewBindings.findChildViewById(rootView, id);
      if (txtBill50Num == null) {
        break missingId;
      }

      id = R.id.txt_check1000_num;
      TextView txtCheck1000Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck1000Num == null) {
        break missingId;
      }

      id = R.id.txt_check100_num;
      TextView txtCheck100Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck100Num == null) {
        break missingId;
      }

      id = R.id.txt_check200_num;
      TextView txtCheck200Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck200Num == null) {
        break missingId;
      }

      id = R.id.txt_check500_num;
      TextView txtCheck500Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck500Num == null) {
        break missingId;
      }

      id = R.id.txt_check50_num;
      TextView txtCheck50Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck50Num == null) {
        break missingId;
      }

      id = R.id.txt_coin_100_num;
      TextView txtCoin100Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin100Num == null) {
        break missingId;
      }

      id = R.id.txt_coin_200_num;
      TextView txtCoin200Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin200Num == null) {
        break missingId;
      }

      id = R.id.txt_coin_500_num;
      TextView txtCoin500Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin500Num == null) {
        break missingId;
      }

      // This is the final lookup. Passing its null check means every required view was found.
      id = R.id.txt_coin_50_num;
      TextView txtCoin50Num = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin50Num == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView
      // parameter while mainLayout carries the same object, so both constructor slots hold one
      // ScrollView.
      return new ActivitySecondCountingBinding((ScrollView) rootView, TxtFinaltotal, backButton,
          backLayout, bill, billLayout, btnCalculate, check, checkLayout, coin, coinLayout,
          countDate, countTime, edtDetails, edtOtherPrice, edtSumOldMoney, edtSumtotal,
          ghollakHolder, ghollakNum, ghollakType, imgBill, imgCheck, imgCoin, imgOther, mainLayout,
          mamoorName, mamoorName2, mamoorNum, mamoorNum2, nBill10000Num, nBill1000Num, nBill100Num,
          nBill2000Num, nBill200Num, nBill5000Num, nBill500Num, nBill50Num, nCheck1000Num,
          nCheck100Num, nCheck200Num, nCheck500Num, nCheck50Num, nCoin100Num, nCoin200Num,
          nCoin500Num, nCoin50Num, oBill10000Num, oBill1000Num, oBill100Num, oBill2000Num,
          oBill200Num, oBill5000Num, oBill500Num, oBill50Num, oCheck1000Num, oCheck100Num,
          oCheck200Num, oCheck500Num, oCheck50Num, oCoin100Num, oCoin200Num, oCoin500Num,
          oCoin50Num, other, otherItemName, otherLayout, saveButton, saveButton2, sumCheckbox,
          txtBill10000Num, txtBill1000Num, txtBill100Num, txtBill2000Num, txtBill200Num,
          txtBill5000Num, txtBill500Num, txtBill50Num, txtCheck1000Num, txtCheck100Num,
          txtCheck200Num, txtCheck500Num, txtCheck50Num, txtCoin100Num, txtCoin200Num,
          txtCoin500Num, txtCoin50Num);
    }
    // Turns the numeric id left by the failing step into its full resource name, in the
    // package:type/entry form that Resources.getResourceName returns. The message then names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view as soon as inflate or bind is called, rather than later
    // when a field is used. Callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

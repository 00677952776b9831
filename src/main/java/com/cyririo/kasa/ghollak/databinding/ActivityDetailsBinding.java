/*
 * Looks up the views of the activity_details layout by resource id and keeps typed, final
 * references to them, so screen code can reach each view through a field instead of searching the
 * hierarchy. Control enters through inflate, which builds the layout and passes its root to bind,
 * or directly through bind when the hierarchy already exists. bind looks up the 81 required ids in
 * a fixed order. If all are found it passes them to the private constructor; otherwise it throws,
 * naming the first id it could not find. After construction the object holds only these
 * references, and getRoot returns the ScrollView the layout was built on.
 */
package com.cyririo.kasa.ghollak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyririo.kasa.ghollak.R;

/**
 * Final, with a private constructor, so instances come only from bind or the inflate methods.
 * Every field is assigned once there and cannot be reassigned afterwards.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView because bind casts the supplied root to that type. Callers
   * reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four EditText fields are the only editable views bound here. They come from ids
   * Txt_finalOld, Txt_finaltotal1, Txt_finaltotal2 and Txt_sumTotal; each field name is the id
   * with the underscore dropped and the next letter upper-cased.
   */
  @NonNull
  public final EditText TxtFinalOld;

  @NonNull
  public final EditText TxtFinaltotal1;

  @NonNull
  public final EditText TxtFinaltotal2;

  @NonNull
  public final EditText TxtSumTotal;

  /**
   * Bound to assign_date; assignTime below is bound to assign_time. Both follow the same rule of
   * dropping underscores and upper-casing the letter after them.
   */
  @NonNull
  public final TextView assignDate;

  @NonNull
  public final TextView assignTime;

  /**
   * The only Button bound here. bind fails if no view with id back_button exists under the root.
   */
  @NonNull
  public final Button backButton;

  /**
   * One of nine LinearLayout fields: backLayout, bill, billLayout, check, checkLayout, coin,
   * coinLayout, mainLayout and more. The layout must declare each of these ids on a LinearLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * Container with id bill, distinct from billLayout below. Both ids must exist in the layout.
   */
  @NonNull
  public final LinearLayout bill;

  /**
   * First of eight bill TextViews whose names carry the numbers 10000, 1000, 100, 2000, 200, 5000,
   * 500 and 50. The same eight suffixes reappear with the n and o prefixes, so each of these
   * fields has two siblings bound to ids of the form n_bill_X_num and o_bill_X_num.
   */
  @NonNull
  public final TextView bill10000Num;

  @NonNull
  public final TextView bill1000Num;

  @NonNull
  public final TextView bill100Num;

  @NonNull
  public final TextView bill2000Num;

  @NonNull
  public final TextView bill200Num;

  @NonNull
  public final TextView bill5000Num;

  @NonNull
  public final TextView bill500Num;

  @NonNull
  public final TextView bill50Num;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final LinearLayout check;

  /**
   * Five check TextViews with suffixes 1000, 100, 200, 500 and 50. Their ids have no underscore
   * between check and the number (check1000_num), unlike the bill_X_num and coin_X_num ids, so a
   * layout rename must be mirrored in the R.id constant that bind uses.
   */
  @NonNull
  public final TextView check1000Num;

  @NonNull
  public final TextView check100Num;

  @NonNull
  public final TextView check200Num;

  @NonNull
  public final TextView check500Num;

  @NonNull
  public final TextView check50Num;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout coin;

  /**
   * Four coin TextViews with suffixes 100, 200, 500 and 50, bound to ids of the form coin_X_num.
   */
  @NonNull
  public final TextView coin100Num;

  @NonNull
  public final TextView coin200Num;

  @NonNull
  public final TextView coin500Num;

  @NonNull
  public final TextView coin50Num;

  @NonNull
  public final LinearLayout coinLayout;

  /**
   * countDate and countDate2, like countTime and countTime2, are separate views bound to
   * count_date, count_date2, count_time and count_time2. All four are required.
   */
  @NonNull
  public final TextView countDate;

  @NonNull
  public final TextView countDate2;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final TextView countTime2;

  /**
   * Only the reference is final. Callers can still change this view's text or visibility through
   * the field.
   */
  @NonNull
  public final TextView ghollakHolder;

  @NonNull
  public final TextView ghollakNum;

  @NonNull
  public final TextView ghollakType;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Two more pairs follow the same pattern: mamoor_name with mamoor_name2, and mamoor_num with
   * mamoor_num2.
   */
  @NonNull
  public final TextView mamoorName;

  @NonNull
  public final TextView mamoorName2;

  @NonNull
  public final TextView mamoorNum;

  @NonNull
  public final TextView mamoorNum2;

  @NonNull
  public final LinearLayout more;

  /**
   * The n-prefixed group repeats the bill, check and coin sets. It holds eight bill, five check
   * and four coin TextViews, 17 in all, each found by an id starting with n_.
   */
  @NonNull
  public final TextView nBill10000Num;

  @NonNull
  public final TextView nBill1000Num;

  @NonNull
  public final TextView nBill100Num;

  @NonNull
  public final TextView nBill2000Num;

  @NonNull
  public final TextView nBill200Num;

  @NonNull
  public final TextView nBill5000Num;

  @NonNull
  public final TextView nBill500Num;

  @NonNull
  public final TextView nBill50Num;

  @NonNull
  public final TextView nCheck1000Num;

  @NonNull
  public final TextView nCheck100Num;

  @NonNull
  public final TextView nCheck200Num;

  @NonNull
  public final TextView nCheck500Num;

  @NonNull
  public final TextView nCheck50Num;

  @NonNull
  public final TextView nCoin100Num;

  @NonNull
  public final TextView nCoin200Num;

  @NonNull
  public final TextView nCoin500Num;

  @NonNull
  public final TextView nCoin50Num;

  /**
   * The o-prefixed group mirrors the n group one for one: 17 TextViews found by ids starting with
   * o_. Each numbered name therefore appears three times, bare, with n and with o.
   */
  @NonNull
  public final TextView oBill10000Num;

  @NonNull
  public final TextView oBill1000Num;

  @NonNull
  public final TextView oBill100Num;

  @NonNull
  public final TextView oBill2000Num;

  @NonNull
  public final TextView oBill200Num;

  @NonNull
  public final TextView oBill5000Num;

  @NonNull
  public final TextView oBill500Num;

  @NonNull
  public final TextView oBill50Num;

  @NonNull
  public final TextView oCheck1000Num;

  @NonNull
  public final TextView oCheck100Num;

  @NonNull
  public final TextView oCheck200Num;

  @NonNull
  public final TextView oCheck500Num;

  @NonNull
  public final TextView oCheck50Num;

  @NonNull
  public final TextView oCoin100Num;

  @NonNull
  public final TextView oCoin200Num;

  @NonNull
  public final TextView oCoin500Num;

  @NonNull
  public final TextView oCoin50Num;

  /**
   * otherItemName and otherPrice are bound as plain TextViews, not EditTexts. The layout may
   * declare them as any TextView subclass, but the fields expose only TextView.
   */
  @NonNull
  public final TextView otherItemName;

  @NonNull
  public final TextView otherPrice;

  /**
   * Last id checked by bind. It is reported as missing only when all 80 earlier lookups succeeded.
   */
  @NonNull
  public final TextView txtDetails;

  private ActivityDetailsBinding(@NonNull ScrollView rootView, @NonNull EditText TxtFinalOld,
      @NonNull EditText TxtFinaltotal1, @NonNull EditText TxtFinaltotal2,
      @NonNull EditText TxtSumTotal, @NonNull TextView assignDate, @NonNull TextView assignTime,
      @NonNull Button backButton, @NonNull LinearLayout backLayout, @NonNull LinearLayout bill,
      @NonNull TextView bill10000Num, @NonNull TextView bill1000Num, @NonNull TextView bill100Num,
      @NonNull TextView bill2000Num, @NonNull TextView bill200Num, @NonNull TextView bill5000Num,
      @NonNull TextView bill500Num, @NonNull TextView bill50Num, @NonNull LinearLayout billLayout,
      @NonNull LinearLayout check, @NonNull TextView check1000Num, @NonNull TextView check100Num,
      @NonNull TextView check200Num, @NonNull TextView check500Num, @NonNull TextView check50Num,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout coin,
      @NonNull TextView coin100Num, @NonNull TextView coin200Num, @NonNull TextView coin500Num,
      @NonNull TextView coin50Num, @NonNull LinearLayout coinLayout,
      @NonNull TextView countDate, @NonNull TextView countDate2, @NonNull TextView countTime,
      @NonNull TextView countTime2, @NonNull TextView ghollakHolder, @NonNull TextView ghollakNum,
      @NonNull TextView ghollakType, @NonNull LinearLayout mainLayout,
      @NonNull TextView mamoorName, @NonNull TextView mamoorName2, @NonNull TextView mamoorNum,
      @NonNull TextView mamoorNum2, @NonNull LinearLayout more, @NonNull TextView nBill10000Num,
      @NonNull TextView nBill1000Num, @NonNull TextView nBill100Num,
      @NonNull TextView nBill2000Num, @NonNull TextView nBill200Num,
      @NonNull TextView nBill5000Num, @NonNull TextView nBill500Num, @NonNull TextView nBill50Num,
      @NonNull TextView nCheck1000Num, @NonNull TextView nCheck100Num,
      @NonNull TextView nCheck200Num, @NonNull TextView nCheck500Num,
      @NonNull TextView nCheck50Num, @NonNull TextView nCoin100Num,
      @NonNull TextView nCoin200Num, @NonNull TextView nCoin500Num, @NonNull TextView nCoin50Num,
      @NonNull TextView oBill10000Num, @NonNull TextView oBill1000Num,
      @NonNull TextView oBill100Num, @NonNull TextView oBill2000Num,
      @NonNull TextView oBill200Num, @NonNull TextView oBill5000Num,
      @NonNull TextView oBill500Num, @NonNull TextView oBill50Num,
      @NonNull TextView oCheck1000Num, @NonNull TextView oCheck100Num,
      @NonNull TextView oCheck200Num, @NonNull TextView oCheck500Num,
      @NonNull TextView oCheck50Num, @NonNull TextView oCoin100Num,
      @NonNull TextView oCoin200Num, @NonNull TextView oCoin500Num, @NonNull TextView oCoin50Num,
      @NonNull TextView otherItemName, @NonNull TextView otherPrice,
      @NonNull TextView txtDetails) {
    // One assignment per parameter. The final modifiers mean no field can point to a different
    // view once this returns.
    this.rootView = rootView;
    this.TxtFinalOld = TxtFinalOld;
    this.TxtFinaltotal1 = TxtFinaltotal1;
    this.TxtFinaltotal2 = TxtFinaltotal2;
    this.TxtSumTotal = TxtSumTotal;
    this.assignDate = assignDate;
    this.assignTime = assignTime;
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
    this.check1000Num = check1000Num;
    this.check100Num = check100Num;
    this.check200Num = check200Num;
    this.check500Num = check500Num;
    this.check50Num = check50Num;
    this.checkLayout = checkLayout;
    this.coin = coin;
    this.coin100Num = coin100Num;
    this.coin200Num = coin200Num;
    this.coin500Num = coin500Num;
    this.coin50Num = coin50Num;
    this.coinLayout = coinLayout;
    this.countDate = countDate;
    this.countDate2 = countDate2;
    this.countTime = countTime;
    this.countTime2 = countTime2;
    this.ghollakHolder = ghollakHolder;
    this.ghollakNum = ghollakNum;
    this.ghollakType = ghollakType;
    this.mainLayout = mainLayout;
    this.mamoorName = mamoorName;
    this.mamoorName2 = mamoorName2;
    this.mamoorNum = mamoorNum;
    this.mamoorNum2 = mamoorNum2;
    this.more = more;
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
    this.otherItemName = otherItemName;
    this.otherPrice = otherPrice;
    this.txtDetails = txtDetails;
  }

  /**
   * Returns the root that was passed to bind, typed as ScrollView instead of the View declared by
   * ViewBinding, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The layout is inflated without layout params from a parent and is not
   * attached anywhere, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which avoids the addView branch in the overload
    // below.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because this method then calls addView on
   * it.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that its return value is the inflated root. With true it
    // would return parent instead, and bind would search and cast starting from the wrong view. A
    // non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // Attaching after inflation gives the same net result as inflating with attachToRoot true,
    // while keeping the root in hand for bind.
    if (attachToParent) {
      // The root is added at the end of parent's children, using the layout params the inflater
      // created from parent.
      parent.addView(root);
    }
    // bind runs on the fresh hierarchy. If the layout lacks a required id this throws even though
    // the root may already have been added to parent in the step above.
    return bind(root);
  }

  /**
   * Works on an existing hierarchy as well as a freshly inflated one. rootView must be a
   * ScrollView, or the cast at the end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // The labeled block is the single error exit. Any failed lookup breaks out of it, and the
    // block ends in a return, so the code after it runs only after such a break.
    missingId: {
      // Each step sets id before its lookup, which keeps id pointing at the failing view when
      // break is taken. Lookups run in this fixed order and stop at the first null, so when
      // several ids are missing only the earliest in this order is reported.
      id = R.id.Txt_finalOld;
      // findChildViewById is generic and returns whatever type the assignment asks for. A view
      // with this id but of an unrelated class makes the assignment throw ClassCastException
      // instead of reaching the missing-id message.
      EditText TxtFinalOld = ViewBindings.findChildViewById(rootView, id);
      if (TxtFinalOld == null) {
        break missingId;
      }

      id = R.id.Txt_finaltotal1;
      EditText TxtFinaltotal1 = ViewBindings.findChildViewById(rootView, id);
      if (TxtFinaltotal1 == null) {
        break missingId;
      }

      id = R.id.Txt_finaltotal2;
      EditText TxtFinaltotal2 = ViewBindings.findChildViewById(rootView, id);
      if (TxtFinaltotal2 == null) {
        break missingId;
      }

      id = R.id.Txt_sumTotal;
      EditText TxtSumTotal = ViewBindings.findChildViewById(rootView, id);
      if (TxtSumTotal == null) {
        break missingId;
      }

      id = R.id.assign_date;
      TextView assignDate = ViewBindings.findChildViewById(rootView, id);
      if (assignDate == null) {
        break missingId;
      }

      id = R.id.assign_time;
      TextView assignTime = ViewBindings.findChildViewById(rootView, id);
      if (assignTime == null) {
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

      id = R.id.bill;
      LinearLayout bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.bill_10000_num;
      TextView bill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill10000Num == null) {
        break missingId;
      }

      id = R.id.bill_1000_num;
      TextView bill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill1000Num == null) {
        break missingId;
      }

      id = R.id.bill_100_num;
      TextView bill100Num = ViewBindings.findChildViewById(rootView, id);
      if (bill100Num == null) {
        break missingId;
      }

      id = R.id.bill_2000_num;
      TextView bill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill2000Num == null) {
        break missingId;
      }

      id = R.id.bill_200_num;
      TextView bill200Num = ViewBindings.findChildViewById(rootView, id);
      if (bill200Num == null) {
        break missingId;
      }

      id = R.id.bill_5000_num;
      TextView bill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (bill5000Num == null) {
        break missingId;
      }

      id = R.id.bill_500_num;
      TextView bill500Num = ViewBindings.findChildViewById(rootView, id);
      if (bill500Num == null) {
        break missingId;
      }

      id = R.id.bill_50_num;
      TextView bill50Num = ViewBindings.findChildViewById(rootView, id);
      if (bill50Num == null) {
        break missingId;
      }

      // For example, if bill_layout is absent, the 17 lookups before it succeed and id is left at
      // R.id.bill_layout. The exception text then ends with id/bill_layout, and the checks after
      // it are never run.
      id = R.id.bill_layout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      // The check group starts here. Its ids use the check1000_num form, so a layout that spells
      // them check_1000_num would fail at the first of them.
      id = R.id.check;
      LinearLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check1000_num;
      TextView check1000Num = ViewBindings.findChildViewById(rootView, id);
      if (check1000Num == null) {
        break missingId;
      }

      id = R.id.check100_num;
      TextView check100Num = ViewBindings.findChildViewById(rootView, id);
      if (check100Num == null) {
        break missingId;
      }

      id = R.id.check200_num;
      TextView check200Num = ViewBindings.findChildViewById(rootView, id);
      if (check200Num == null) {
        break missingId;
      }

      id = R.id.check500_num;
      TextView check500Num = ViewBindings.findChildViewById(rootView, id);
      if (check500Num == null) {
        break missingId;
      }

      id = R.id.check50_num;
      TextView check50Num = ViewBindings.findChildViewById(rootView, id);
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
      TextView coin100Num = ViewBindings.findChildViewById(rootView, id);
      if (coin100Num == null) {
        break missingId;
      }

      id = R.id.coin_200_num;
      TextView coin200Num = ViewBindings.findChildViewById(rootView, id);
      if (coin200Num == null) {
        break missingId;
      }

      id = R.id.coin_500_num;
      TextView coin500Num = ViewBindings.findChildViewById(rootView, id);
      if (coin500Num == null) {
        break missingId;
      }

      id = R.id.coin_50_num;
      TextView coin50Num = ViewBindings.findChildViewById(rootView, id);
      if (coin50Num == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      // The four count ids are looked up as separate views. A layout carrying count_date but not
      // count_date2 fails at the second lookup.
      id = R.id.count_date;
      TextView countDate = ViewBindings.findChildViewById(rootView, id);
      if (countDate == null) {
        break missingId;
      }

      id = R.id.count_date2;
      TextView countDate2 = ViewBindings.findChildViewById(rootView, id);
      if (countDate2 == null) {
        break missingId;
      }

      id = R.id.count_time;
      TextView countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.count_time2;
      TextView countTime2 = ViewBindings.findChildViewById(rootView, id);
      if (countTime2 == null) {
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

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // From here the n_ and then the o_ lookups follow the same bill, check and coin order as the
      // unprefixed ones, with eight, five and four ids in each.
      id = R.id.n_bill_10000_num;
      TextView nBill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill10000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_1000_num;
      TextView nBill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill1000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_100_num;
      TextView nBill100Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill100Num == null) {
        break missingId;
      }

      id = R.id.n_bill_2000_num;
      TextView nBill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill2000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_200_num;
      TextView nBill200Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill200Num == null) {
        break missingId;
      }

      id = R.id.n_bill_5000_num;
      TextView nBill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill5000Num == null) {
        break missingId;
      }

      id = R.id.n_bill_500_num;
      TextView nBill500Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill500Num == null) {
        break missingId;
      }

      id = R.id.n_bill_50_num;
      TextView nBill50Num = ViewBindings.findChildViewById(rootView, id);
      if (nBill50Num == null) {
        break missingId;
      }

      id = R.id.n_check1000_num;
      TextView nCheck1000Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck1000Num == null) {
        break missingId;
      }

      id = R.id.n_check100_num;
      TextView nCheck100Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck100Num == null) {
        break missingId;
      }

      id = R.id.n_check200_num;
      TextView nCheck200Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck200Num == null) {
        break missingId;
      }

      id = R.id.n_check500_num;
      TextView nCheck500Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck500Num == null) {
        break missingId;
      }

      id = R.id.n_check50_num;
      TextView nCheck50Num = ViewBindings.findChildViewById(rootView, id);
      if (nCheck50Num == null) {
        break missingId;
      }

      id = R.id.n_coin_100_num;
      TextView nCoin100Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin100Num == null) {
        break missingId;
      }

      id = R.id.n_coin_200_num;
      TextView nCoin200Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin200Num == null) {
        break missingId;
      }

      id = R.id.n_coin_500_num;
      TextView nCoin500Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin500Num == null) {
        break missingId;
      }

      id = R.id.n_coin_50_num;
      TextView nCoin50Num = ViewBindings.findChildViewById(rootView, id);
      if (nCoin50Num == null) {
        break missingId;
      }

      // The o_ lookups start only after every n_ id has been found. A missing o_ id is therefore
      // reported only when all unprefixed and n_ views are present.
      id = R.id.o_bill_10000_num;
      TextView oBill10000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill10000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_1000_num;
      TextView oBill1000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill1000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_100_num;
      TextView oBill100Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill100Num == null) {
        break missingId;
      }

      id = R.id.o_bill_2000_num;
      TextView oBill2000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill2000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_200_num;
      TextView oBill200Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill200Num == null) {
        break missingId;
      }

      id = R.id.o_bill_5000_num;
      TextView oBill5000Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill5000Num == null) {
        break missingId;
      }

      id = R.id.o_bill_500_num;
      TextView oBill500Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill500Num == null) {
        break missingId;
      }

      id = R.id.o_bill_50_num;
      TextView oBill50Num = ViewBindings.findChildViewById(rootView, id);
      if (oBill50Num == null) {
        break missingId;
      }

      id = R.id.o_check1000_num;
      TextView oCheck1000Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck1000Num == null) {
        break missingId;
      }

      id = R.id.o_check100_num;
      TextView oCheck100Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck100Num == null) {
        break missingId;
      }

      id = R.id.o_check200_num;
      TextView oCheck200Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck200Num == null) {
        break missingId;
      }

      id = R.id.o_check500_num;
      TextView oCheck500Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck500Num == null) {
        break missingId;
      }

      id = R.id.o_check50_num;
      TextView oCheck50Num = ViewBindings.findChildViewById(rootView, id);
      if (oCheck50Num == null) {
        break missingId;
      }

      id = R.id.o_coin_100_num;
      TextView oCoin100Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin100Num == null) {
        break missingId;
      }

      id = R.id.o_coin_200_num;
      TextView oCoin200Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin200Num == null) {
        break missingId;
      }

      id = R.id.o_coin_500_num;
      TextView oCoin500Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin500Num == null) {
        break missingId;
      }

      id = R.id.o_coin_50_num;
      TextView oCoin50Num = ViewBindings.findChildViewById(rootView, id);
      if (oCoin50Num == null) {
        break missingId;
      }

      // other_item_name and other_price are bound as TextView, so any TextView subclass in the
      // layout is accepted for them.
      id = R.id.other_item_name;
      TextView otherItemName = ViewBindings.findChildViewById(rootView, id);
      if (otherItemName == null) {
        break missingId;
      }

      id = R.id.other_price;
      TextView otherPrice = ViewBindings.findChildViewById(rootView, id);
      if (otherPrice == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all 81 ids were found.
      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after the lookups. A hierarchy with every id but
      // a different root class therefore fails with ClassCastException, not the missing-id
      // exception. Arguments follow the constructor's parameter order, which mirrors the order of
      // the lookups above.
      return new ActivityDetailsBinding((ScrollView) rootView, TxtFinalOld, TxtFinaltotal1,
          TxtFinaltotal2, TxtSumTotal, assignDate, assignTime, backButton, backLayout, bill,
          bill10000Num, bill1000Num, bill100Num, bill2000Num, bill200Num, bill5000Num, bill500Num,
          bill50Num, billLayout, check, check1000Num, check100Num, check200Num, check500Num,
          check50Num, checkLayout, coin, coin100Num, coin200Num, coin500Num, coin50Num, coinLayout,
          countDate, countDate2, countTime, countTime2, ghollakHolder, ghollakNum, ghollakType,
          mainLayout, mamoorName, mamoorName2, mamoorNum, mamoorNum2, more, nBill10000Num,
          nBill1000Num, nBill100Num, nBill2000Num, nBill200Num, nBill5000Num, nBill500Num,
          nBill50Num, nCheck1000Num, nCheck100Num, nCheck200Num, nCheck500Num, nCheck50Num,
          nCoin100Num, nCoin200Num, nCoin500Num, nCoin50Num, oBill10000Num, oBill1000Num,
          oBill100Num, oBill2000Num, oBill200Num, oBill5000Num, oBill500Num, oBill50Num,
          oCheck1000Num, oCheck100Num, oCheck200Num, oCheck500Num, oCheck50Num, oCoin100Num,
          oCoin200Num, oCoin500Num, oCoin50Num, otherItemName, otherPrice, txtDetails);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, which makes the message readable without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception that callers of bind and inflate need
    // not declare. No partly filled binding is ever returned, because the constructor runs only on
    // the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

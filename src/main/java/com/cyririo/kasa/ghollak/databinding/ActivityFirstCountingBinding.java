/*
 * Holds direct references to every view with an id in the activity_first_counting layout, whose
 * root is a ScrollView, so callers reach them as typed fields instead of looking each one up.
 * Control enters through one of the inflate methods or straight through bind. The inflate methods
 * build the view tree from the layout. bind then looks up each required child by resource id, and
 * only when all are found does the private constructor store them in final fields. A missing child
 * stops bind with a NullPointerException naming the first absent id. The object holds no state
 * beyond these references, so its views belong to the inflated tree.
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
 * Meets the ViewBinding contract by returning the stored ScrollView from getRoot; every other
 * member is a typed view field or a factory method. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityFirstCountingBinding implements ViewBinding {
    /**
     * The top of the inflated tree, returned by getRoot; it is the same object as mainLayout,
     * because bind passes the cast root in for both parameters.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Bound to the view with id Txt_finaltotal; the field keeps its capitalised name as it stands,
     * so callers must refer to TxtFinaltotal exactly.
     */
    @NonNull
    public final EditText TxtFinaltotal;

    @NonNull
    public final Button backButton;

    @NonNull
    public final LinearLayout backLayout;

    /**
     * bill, check, coin and other each also have a second LinearLayout field with a Layout suffix,
     * so two containers per group are bound; this class treats both alike and only stores them.
     */
    @NonNull
    public final LinearLayout bill;

    /**
     * First of eight bill inputs, one for each value named in the fields: 50, 100, 200, 500, 1000,
     * 2000, 5000 and 10000. Each is a separate EditText, so code that totals them must read and
     * parse each text on its own.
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
     * The check group has five inputs, for 50, 100, 200, 500 and 1000. Its ids drop the underscore
     * before the number, check1000_num rather than check_1000_num, unlike the bill and coin ids.
     */
    @NonNull
    public final EditText check1000Num;

    @NonNull
    public final EditText check100Num;

    @NonNull
    public final EditText check200Num;

    @NonNull
    public final EditText check500Num;

    @NonNull
    public final EditText check50Num;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final LinearLayout coin;

    /**
     * The coin group has four inputs, for 50, 100, 200 and 500, with ids in the coin_100_num
     * style.
     */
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

    /**
     * countDate and countTime are bound as TextView rather than EditText, so only TextView methods
     * are available on them without a cast.
     */
    @NonNull
    public final TextView countDate;

    @NonNull
    public final TextView countTime;

    /**
     * The four edt-prefixed EditText fields stand outside the numbered groups; each is bound to
     * its own id with the edt_ prefix, one of them in mixed case (edt_sumOldMoney).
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
     * ghollakHolder, ghollakNum, ghollakType, mamoorName and mamoorNum are all bound as TextView,
     * like countDate and countTime.
     */
    @NonNull
    public final TextView ghollakHolder;

    @NonNull
    public final TextView ghollakNum;

    @NonNull
    public final TextView ghollakType;

    /**
     * The four ImageViews match the four groups bill, check, coin and other by name, one image per
     * group.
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
     * Not found by a child lookup: bind fills this with the root itself, so this field and getRoot
     * return the same ScrollView.
     */
    @NonNull
    public final ScrollView mainLayout;

    @NonNull
    public final TextView mamoorName;

    @NonNull
    public final TextView mamoorNum;

    /**
     * The o-prefixed fields repeat the value sets of the plain groups: eight bill inputs here,
     * then five check and four coin inputs. Each has a plain counterpart with the same number in
     * its name, 17 in all.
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

    @NonNull
    public final EditText oCoin100Num;

    @NonNull
    public final EditText oCoin200Num;

    @NonNull
    public final EditText oCoin500Num;

    @NonNull
    public final EditText oCoin50Num;

    /**
     * Unlike bill, check and coin, the other group has no numbered inputs; besides its two
     * LinearLayouts, only otherItemName and imgOther carry the same word.
     */
    @NonNull
    public final LinearLayout other;

    @NonNull
    public final EditText otherItemName;

    @NonNull
    public final LinearLayout otherLayout;

    /**
     * Two separate save buttons are bound. This class attaches no listeners to them or to any
     * other view, so any click handling must be set by whoever holds the binding.
     */
    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button saveButton2;

    /**
     * The only CheckBox in the binding; this class neither reads nor sets its checked state.
     */
    @NonNull
    public final CheckBox sumCheckbox;

    /**
     * Private, so every instance passes through bind, which has already checked each argument for
     * null. The parameter order must match the argument list in bind exactly: many neighbouring
     * parameters share the type EditText, so a swap would still compile but bind the wrong views.
     */
    private ActivityFirstCountingBinding(@NonNull ScrollView rootView, @NonNull EditText TxtFinaltotal,
            @NonNull Button backButton, @NonNull LinearLayout backLayout, @NonNull LinearLayout bill,
            @NonNull EditText bill10000Num, @NonNull EditText bill1000Num, @NonNull EditText bill100Num,
            @NonNull EditText bill2000Num, @NonNull EditText bill200Num, @NonNull EditText bill5000Num,
            @NonNull EditText bill500Num, @NonNull EditText bill50Num, @NonNull LinearLayout billLayout,
            @NonNull LinearLayout check, @NonNull EditText check1000Num, @NonNull EditText check100Num,
            @NonNull EditText check200Num, @NonNull EditText check500Num, @NonNull EditText check50Num,
            @NonNull LinearLayout checkLayout, @NonNull LinearLayout coin, @NonNull EditText coin100Num,
            @NonNull EditText coin200Num, @NonNull EditText coin500Num, @NonNull EditText coin50Num,
            @NonNull LinearLayout coinLayout, @NonNull TextView countDate, @NonNull TextView countTime,
            @NonNull EditText edtDetails, @NonNull EditText edtOtherPrice, @NonNull EditText edtSumOldMoney,
            @NonNull EditText edtSumtotal, @NonNull TextView ghollakHolder, @NonNull TextView ghollakNum,
            @NonNull TextView ghollakType, @NonNull ImageView imgBill, @NonNull ImageView imgCheck,
            @NonNull ImageView imgCoin, @NonNull ImageView imgOther, @NonNull ScrollView mainLayout,
            @NonNull TextView mamoorName, @NonNull TextView mamoorNum, @NonNull EditText oBill10000Num,
            @NonNull EditText oBill1000Num, @NonNull EditText oBill100Num, @NonNull EditText oBill2000Num,
            @NonNull EditText oBill200Num, @NonNull EditText oBill5000Num, @NonNull EditText oBill500Num,
            @NonNull EditText oBill50Num, @NonNull EditText oCheck1000Num, @NonNull EditText oCheck100Num,
            @NonNull EditText oCheck200Num, @NonNull EditText oCheck500Num, @NonNull EditText oCheck50Num,
            @NonNull EditText oCoin100Num, @NonNull EditText oCoin200Num, @NonNull EditText oCoin500Num,
            @NonNull EditText oCoin50Num, @NonNull LinearLayout other, @NonNull EditText otherItemName,
            @NonNull LinearLayout otherLayout, @NonNull Button saveButton, @NonNull Button saveButton2,
            @NonNull CheckBox sumCheckbox) {
        // Plain field stores with no checks or copies. Each field refers to the live view in the
        // tree, so changes made through a field show on screen.
        this.rootView = rootView;
        this.TxtFinaltotal = TxtFinaltotal;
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
        this.mamoorNum = mamoorNum;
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
    }

    /**
     * Returns the ScrollView passed in as rootView; the narrower return type lets callers use
     * ScrollView methods without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating a layout that has no parent to size it against or attach it to.
     */
    @NonNull
    public static ActivityFirstCountingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false attach, no parent layout parameters are applied during
        // inflation.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call below throws a NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ActivityFirstCountingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the returned View is the layout's own root
        // rather than the parent. Passing parent still lets the root's layout parameters be built
        // for that parent type.
        View root = inflater.inflate(R.layout.activity_first_counting, parent, false);
        // Adding the view by hand after inflation keeps root pointing at the ScrollView, which
        // bind needs. Attaching inside inflate would make it return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as an exception from bind, which by then may already have
        // added the tree to parent.
        return bind(root);
    }

    /**
     * rootView must be a ScrollView that contains a view for every required id; the first id in
     * the sequence below that cannot be found is the one reported. For example, if Txt_finaltotal
     * is present but back_button is absent, the second lookup returns null, id still holds
     * R.id.back_button, and the exception message ends with that resource's name.
     */
    @NonNull
    public static ActivityFirstCountingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every null check breaks out of this labelled block to the throw below; the only normal
        // exit is the return at its end. id is declared outside the block so that after a break it
        // still names the lookup that failed.
        missingId: {
            // Each step assigns id before its lookup, so at any break id holds the lookup that was
            // just tried.
            id = R.id.Txt_finaltotal;
            // findChildViewById searches beneath rootView and returns null when no view with that
            // id exists, which the next check turns into the error path.
            EditText TxtFinaltotal = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.check1000_num;
            EditText check1000Num = ViewBindings.findChildViewById(rootView, id);
            if (check1000Num == null) {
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

            id = R.id.check500_num;
            EditText check500Num = ViewBindings.findChildViewById(rootView, id);
            if (check500Num == null) {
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

            // The root is not searched for but cast directly. If rootView is not a ScrollView this
            // throws ClassCastException, though only when every earlier lookup succeeded, since a
            // missing earlier view leaves the block first.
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

            // The o-prefixed lookups come after all the plain groups and use ids with an o_
            // prefix, keeping the same underscore style as their plain counterparts.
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

            id = R.id.save_button2;
            Button saveButton2 = ViewBindings.findChildViewById(rootView, id);
            if (saveButton2 == null) {
                break missingId;
            }

            id = R.id.sum_checkbox;
            CheckBox sumCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (sumCheckbox == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the root
            // parameter and mainLayout is passed as well, so both fields hold the same object.
            return new ActivityFirstCountingBinding((ScrollView) rootView, TxtFinaltotal, backButton, backLayout,
                    bill, bill10000Num, bill1000Num, bill100Num, bill2000Num, bill200Num, bill5000Num, bill500Num,
                    bill50Num, billLayout, check, check1000Num, check100Num, check200Num, check500Num, check50Num,
                    checkLayout, coin, coin100Num, coin200Num, coin500Num, coin50Num, coinLayout, countDate, countTime,
                    edtDetails, edtOtherPrice, edtSumOldMoney, edtSumtotal, ghollakHolder, ghollakNum, ghollakType,
                    imgBill, imgCheck, imgCoin, imgOther, mainLayout, mamoorName, mamoorNum, oBill10000Num,
                    oBill1000Num, oBill100Num, oBill2000Num, oBill200Num, oBill5000Num, oBill500Num, oBill50Num,
                    oCheck1000Num, oCheck100Num, oCheck200Num, oCheck500Num, oCheck50Num, oCoin100Num, oCoin200Num,
                    oCoin500Num, oCoin50Num, other, otherItemName, otherLayout, saveButton, saveButton2, sumCheckbox);
        }
        // After a break, id holds the last id tried; getResourceName turns it into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error surfaces as a NullPointerException, so code that catches only other exception
        // types will not intercept a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

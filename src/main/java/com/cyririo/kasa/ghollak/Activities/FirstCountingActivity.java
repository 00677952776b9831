/*
 * Records the first count of a collection box. It loads the box, officer and any earlier counts
 * from the intent extras. The user then enters per-denomination counts of new and old checks,
 * bills and coins plus one other item, or switches to typing the two sums directly. The totals
 * stay up to date as fields change, and the result is posted as JSON. One shared watcher on every
 * denomination field reruns calculateSum, which multiplies counts by fixed factors and writes the
 * new, old and final totals; in sum mode a second watcher on the two sum fields reruns
 * calculateFinalSum instead. SaveGhollak sends either the counts or zeros through the shared
 * Volley queue and, on success, waits two seconds before opening a print dialog whose buttons pick
 * a report type and close the screen once printing starts.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.ReportData;
import com.cyririo.kasa.ghollak.Util.ShamsiDateUtil;
import com.cyririo.kasa.ghollak.databinding.ActivityFirstCountingBinding;
import com.cyririo.kasa.ghollak.printer.PrinterHelper;
import com.cyririo.kasa.ghollak.printer.PrinterManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstCountingActivity extends AppCompatActivity {
    /**
     * Box, officer and schedule text received from the intent extras. Details is overwritten from
     * the details field at save time, and Date is what the printed report carries.
     */
    String Date,Time,GholakTypeName,TahvilGirandeh,Details
            ,MamorName,MamorFamily,MamorMobile,OtherItemName;
    /**
     * Identifiers from the extras, sent back in the save request. OtherPrice does not come from
     * the extras: GetValuesWhithMultiplier and GetValues parse it from the other-item price field.
     */
    long GholakNo,GholakId,GholakTypeId
            ,GholakPersonId,MamorId,OtherPrice;
    /**
     * State id passed through from the extras and sent as a JSON number rather than a string; it
     * stays 0 when the extra is absent.
     */
    int ShomareshGholakStateId;
    /**
     * Earlier counts per denomination read from the extras. Set_Details copies each positive one
     * into a new-money entry field, which is how a saved count reappears on screen.
     */
    private int MamorId2,Check1000,Check500,Check200,Check100
            ,Check50,Bill10000,Bill5000,Bill2000,Bill1000,Bill500
            ,Bill200,Bill100,Bill50,Coin5000,Coin2000,Coin1000,Coin500
            ,OtherPriceValue;
    /**
     * Name and value of the other item from the extras, shown by Set_Details. The save request
     * instead uses OtherItemName and OtherPrice, read back from the fields.
     */
    private String OtherPriceName;
    /**
     * SumTotal is the new money plus the other item, SumOldMoney is the old money, and FinalTotal
     * is their sum. In calculateFinalSum a field left blank counts as 0.
     */
    private long SumTotal = 0,SumPrice,SumOldMoney = 0,TotalPrice1,FinalTotal = 0,TotalPrice2,OldSumPrice;
    /**
     * Kept as a field so the asynchronous response and error callbacks of SaveGhollak can dismiss
     * the progress bar that was shown before the request was queued.
     */
    public Snackbar snackbar;
    private String MamorName2,MamorMobile2,MamorFamily2;
    private boolean Accepted,AutoPrint;
    /**
     * Per-category money totals rebuilt by SumChecks, SumBills and SumCoins on every calculateSum.
     * SumTotal then combines the new ones with OtherPrice, and the old ones separately.
     */
    long SumNewCheck = 0,SumNewBill = 0,SumNewCoin = 0,SumOldCheck = 0,SumOldBill = 0,SumOldCoin = 0;
    /**
     * Id of the count record, from the extras. It is sent with the save and printed in the report.
     */
    long ShomareshGholakId;
    private String Shomaresh1Date,Shomaresh1StartTime,Shomaresh1EndTime;
    private String Shomaresh2Date,Shomaresh2StartTime,Shomaresh2EndTime;
    /**
     * Money values, each being a field's count times its fixed multiplier, filled by
     * GetValuesWhithMultiplier. N_ are the new denominations and O_ the old ones; a field that is
     * empty or not a number yields 0.
     */
    long N_CH10, N_CH5 ,N_CH2,N_CH1,N_CH05,N_B10000,N_B5000,N_B2000,N_B1000,N_B500,N_B200,N_B100,N_B50,N_C500,N_C200,N_C100,N_C50
            ,O_CH10 ,O_CH5 ,O_CH2 ,O_CH1, O_CH05,O_B10000 ,O_B5000 ,O_B2000 ,O_B1000, O_B500, O_B200, O_B100, O_B50, O_C500, O_C200,O_C100, O_C50;
    private String OTP;
    private String OTPCreatedAt;
    // Formatting watchers of the two sum fields, attached while sum mode is on.
    private AmountTextWatcher SumtotalFormatter, SumOldMoneyFormatter;

    //BINDING
    private ActivityFirstCountingBinding binding;
    /**
     * Counts that go into the save request. They are filled from the extras, then re-read from the
     * fields by GetValues when saving in denomination mode, or all set to 0 in sum mode.
     */
    int nBill10000, nBill5000, nBill2000, nBill1000, nBill500, nBill200, nBill100, nBill50,
            nCheck1000, nCheck500, nCheck200, nCheck100, nCheck50,
            nCoin5000, nCoin2000, nCoin1000, nCoin500,
            oBill10000, oBill5000, oBill2000, oBill1000, oBill500, oBill200, oBill100, oBill50,
            oCheck1000, oCheck500, oCheck200, oCheck100, oCheck50,
            oCoin5000, oCoin2000, oCoin1000, oCoin500;
    /**
     * Device time captured in onCreate, so the reported start is when the screen opened; the end
     * time is taken when save is pressed.
     */
    String StartCountingTime;


    /**
     * Builds the screen, attaches the watchers, captures the start time, loads the extras, and
     * wires the section headers, the sum-mode checkbox and both save buttons.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding gives typed access to every view. It must exist before
        // TextChangeListener and getExtras, which both use it.
        binding = ActivityFirstCountingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Watchers are attached before getExtras, so the counts that Set_Details writes into the
        // fields trigger calculateSum and the totals appear already computed from the loaded
        // counts.
        TextChangeListener();
        StartCountingTime = getDeviceTime();

        Log.i("APIAddress2", Master.API_HOST_NAME);

        // Called once at screen open with the main layout. PrintDialog later builds its own
        // PrinterManager and connects with the saved address if it finds no connection.
        PrinterHelper.connectToSavedPrinter(this,binding.mainLayout);

        // The back arrow and the area around it both behave like the system back key.
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.backLayout.setOnClickListener(view -> onBackPressed());
        getExtras();
        // Each of the four section headers toggles its panel between shown and gone and turns its
        // arrow between 0 and 180 degrees in 100 ms. The start angle is chosen from the current
        // visibility, so the arrow matches the panel even after resetImageRotations.
        binding.check.setOnClickListener(view -> {
            if (binding.checkLayout.getVisibility() == View.VISIBLE) {
                binding.checkLayout.setVisibility(View.GONE);
                // ObjectAnimator capitalises the property name to find a setter, so "Rotation"
                // here and "rotation" in resetImageRotations both drive setRotation.
                ObjectAnimator.ofFloat(binding.imgCheck, "Rotation",180F,0F).setDuration(100).start();
            }
            else {
                binding.checkLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgCheck, "Rotation",0F,180F).setDuration(100).start();
            }
        });
        binding.bill.setOnClickListener(view -> {
            if (binding.billLayout.getVisibility() == View.VISIBLE) {
                binding.billLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgBill, "Rotation",180F,0F).setDuration(100).start();
            }
            else {
                binding.billLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgBill, "Rotation",0F,180F).setDuration(100).start();
            }
        });
        binding.coin.setOnClickListener(view -> {
            if (binding.coinLayout.getVisibility() == View.VISIBLE) {
                binding.coinLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgCoin, "Rotation",180F,0F).setDuration(100).start();
            }
            else {
                binding.coinLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgCoin, "Rotation",0F,180F).setDuration(100).start();
            }
        });
        binding.other.setOnClickListener(view -> {
            if (binding.otherLayout.getVisibility() == View.VISIBLE) {
                binding.otherLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgOther, "Rotation",180F,0F).setDuration(100).start();
            }
            else {
                binding.otherLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgOther, "Rotation",0F,180F).setDuration(100).start();
            }
        });
        // Switching to sum mode lets the user type the new and old sums directly: the denomination
        // panels are hidden, their headers disabled and the two sum fields made editable.
        binding.sumCheckbox.setOnClickListener(view -> {
            if (binding.sumCheckbox.isChecked()){
                // The recalculating watcher is attached before the fields are cleared, so clearing
                // them runs calculateFinalSum. TxtFinaltotal is blanked explicitly afterwards,
                // which also makes SaveGhollak refuse to send until a sum is typed.
                binding.edtSumOldMoney.addTextChangedListener(SumtextWatcher);
                binding.edtSumtotal.addTextChangedListener(SumtextWatcher);
                binding.checkLayout.setVisibility(View.GONE);
                binding.check.setEnabled(false);
                binding.billLayout.setVisibility(View.GONE);
                binding.bill.setEnabled(false);
                binding.coinLayout.setVisibility(View.GONE);
                binding.coin.setEnabled(false);
                binding.otherLayout.setVisibility(View.GONE);
                binding.other.setEnabled(false);
                binding.edtSumtotal.setEnabled(true);
                binding.edtSumOldMoney.setEnabled(true);
                binding.edtSumtotal.setText("");
                binding.edtSumOldMoney.setText("");
                binding.TxtFinaltotal.setText("");
                binding.edtSumtotal.requestFocus();
                // The keyboard request is posted to the field's queue so it runs after the focus
                // change above has been handled. The input manager can be null, hence the check.
                binding.edtSumtotal.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(binding.edtSumtotal, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                // New formatters are created on every switch into sum mode and kept in fields,
                // because removeTextChangedListener needs the same instances when the mode is
                // left. They are added after the clearing, so the empty text is not run through
                // formatAmount.
                SumtotalFormatter = new AmountTextWatcher(binding.edtSumtotal);
                SumOldMoneyFormatter = new AmountTextWatcher(binding.edtSumOldMoney);
                binding.edtSumtotal.addTextChangedListener(SumtotalFormatter);
                binding.edtSumOldMoney.addTextChangedListener(SumOldMoneyFormatter);
                // All panels are hidden now, so every arrow is turned back to its closed angle.
                resetImageRotations();
            }
            else {
                // Leaving sum mode detaches the total recalculation and the formatting. calculateSum
                // then rebuilds all totals from the denomination counts that are still in the fields.
                binding.edtSumOldMoney.removeTextChangedListener(SumtextWatcher);
                binding.edtSumtotal.removeTextChangedListener(SumtextWatcher);
                binding.edtSumtotal.removeTextChangedListener(SumtotalFormatter);
                binding.edtSumOldMoney.removeTextChangedListener(SumOldMoneyFormatter);
                binding.edtSumtotal.setText("");
                binding.edtSumtotal.setEnabled(false);
                binding.edtSumOldMoney.setText("");
                binding.edtSumOldMoney.setEnabled(false);
                binding.TxtFinaltotal.setText("");
                binding.check.setEnabled(true);
                binding.bill.setEnabled(true);
                binding.coin.setEnabled(true);
                binding.other.setEnabled(true);
                calculateSum();
            }
        });


            // Both save buttons run the same SaveGhollak.
            binding.saveButton.setOnClickListener(view -> SaveGhollak());
            binding.saveButton2.setOnClickListener(view -> SaveGhollak());
    }

    /**
     * Time as 24-hour hours, minutes and seconds, for example 14:05:09. It is used for both the
     * start and the end time of the count.
     */
    private String getDeviceTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * With a single target value, each animator starts from the view's current angle: arrows
     * already at 0 stay put, and open ones turn back in 100 ms.
     */
    private void resetImageRotations() {
        ObjectAnimator.ofFloat(binding.imgOther, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgCheck, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgBill, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgCoin, "rotation", 0f).setDuration(100).start();
    }

    /**
     * Checks connectivity and the final total, shows a persistent progress bar, collects the
     * counts or zeros, builds the JSON body and queues one POST. The outcome is reported through
     * bottom messages and, on success, a delayed print dialog.
     */
    @SuppressLint("SetTextI18n")
    private void SaveGhollak() {
        // Without a reachable network nothing is read or sent, and only the connection error is
        // shown.
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {
            String txtSumTotal = binding.edtSumtotal.getText().toString();
            String txtFinalTotal = binding.TxtFinaltotal.getText().toString();
            // Display text goes through removeFormatting before being sent, so the server gets the
            // cleaned value rather than the text as displayed.
            String cleanTxtSumTotal = Lib.removeFormatting(txtSumTotal);
            String cleanTxtFinalTotal = Lib.removeFormatting(txtFinalTotal);
            Details=String.valueOf(binding.edtDetails.getText());
                // Only emptiness of the final total is tested, not its value. TxtFinaltotal is
                // blank right after switching mode until a recalculation fills it, so a save at
                // that point stops with the nothing-entered message.
                if (!cleanTxtFinalTotal.equals("")) {
                    // Indefinite length, so the bar stays until a response or error callback
                    // dismisses it.
                    snackbar = Snackbar.make(binding.mainLayout, "در حال ارسال اطلاعات... لطفا منتظر بمانید", Snackbar.LENGTH_INDEFINITE);
                    final View snackbarLayout = snackbar.getView();
                    snackbarLayout.setBackgroundColor(Color.rgb(255, 94, 19));
                    TextView textView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    textView.setTypeface(Master.MAIN_FONT_LIGHT);
                    snackbar.show();

                    final JSONObject jsonObject = new JSONObject();

                    // In sum mode the per-denomination counts and the other item are zeroed, so
                    // the request carries only the typed sums and ignores any counts still on
                    // screen.
                    if (binding.sumCheckbox.isChecked()) {
                        nCheck1000 = nCheck500 = nCheck200 = nCheck100 = nCheck50 = 0;
                        nBill10000 = nBill5000 = nBill2000 = nBill1000 = nBill500 = nBill200 = nBill100 = nBill50 = 0;
                        nCoin5000 = nCoin2000 = nCoin1000 = nCoin500 = 0;

                        oCheck1000 = oCheck500 = oCheck200 = oCheck100 = oCheck50 = 0;
                        oBill10000 = oBill5000 = oBill2000 = oBill1000 = oBill500 = oBill200 = oBill100 = oBill50 = 0;
                        oCoin5000 = oCoin2000 = oCoin1000 = oCoin500 = 0;

                        OtherItemName = "";
                        OtherPrice = 0;
                    } else {
                        // Denomination mode re-reads every count field into the n and o fields,
                        // replacing any values that came from the extras.
                        GetValues();
                    }

                    // Catches both a null from getText, which String.valueOf renders as "null",
                    // and a field holding that literal word.
                    if (Details.equals("null")) {
                        Details = "";
                    }
                    // The count date sent is today's date from ShamsiDateUtil at the moment of
                    // saving, not the Date extra used by the printed report.
                    String shamsiDate = ShamsiDateUtil.getCurrentShamsiDate();
                    try {
                        JSONObject json = new JSONObject();
                        //inserConseptData
                        json.put("ShomareshGholakId", Lib.englishNumber(String.valueOf(ShomareshGholakId)));
                        json.put("Shomaresh1Date", Lib.englishNumber(shamsiDate));
                        // Start is when the screen was created and end is when this save was
                        // pressed, so pressing save again after a failure moves the end time.
                        json.put("Shomaresh1StartTime", StartCountingTime);
                        json.put("Shomaresh1EndTime", getDeviceTime());
                        json.put("GholakId", Lib.englishNumber(String.valueOf(GholakId)));
                        json.put("GholakNo", Lib.englishNumber(String.valueOf(GholakNo)));
                        json.put("TahvilGirandeh", TahvilGirandeh);
                        json.put("GholakPersonId", Lib.englishNumber(String.valueOf(GholakPersonId)));
                        json.put("GholakTypeId", Lib.englishNumber(String.valueOf(GholakTypeId)));
                        json.put("GholakTypeName", GholakTypeName);
                        json.put("MamorId", Lib.englishNumber(String.valueOf(MamorId)));
                        json.put("MamorName", MamorName);
                        json.put("MamorFamily", MamorFamily);
                        json.put("MamorMobile", Lib.englishNumber(MamorMobile));
                        // SumPrice is the cleaned text of the new-money field and TotalPrice1 is
                        // the cleaned final total. OldSumPrice is the SumOldMoney field as last
                        // computed by calculateSum or calculateFinalSum, not the text of the
                        // old-money field.
                        json.put("SumPrice", Lib.englishNumber(cleanTxtSumTotal));
                        json.put("Details", Lib.englishNumber(Details));
                        // Always false here, whatever Accepted value came in the extras.
                        json.put("Accepted", false);
                        //inserCheckAmount
                        json.put("Check1000", Lib.englishNumber(String.valueOf(nCheck1000)));
                        json.put("Check500", Lib.englishNumber(String.valueOf(nCheck500)));
                        json.put("Check200", Lib.englishNumber(String.valueOf(nCheck200)));
                        json.put("Check100", Lib.englishNumber(String.valueOf(nCheck100)));
                        json.put("Check50", Lib.englishNumber(String.valueOf(nCheck50)));
                        //inserBillAmount
                        json.put("Bill10000", Lib.englishNumber(String.valueOf(nBill10000)));
                        json.put("Bill5000", Lib.englishNumber(String.valueOf(nBill5000)));
                        json.put("Bill2000", Lib.englishNumber(String.valueOf(nBill2000)));
                        json.put("Bill1000", Lib.englishNumber(String.valueOf(nBill1000)));
                        json.put("Bill500", Lib.englishNumber(String.valueOf(nBill500)));
                        json.put("Bill200", Lib.englishNumber(String.valueOf(nBill200)));
                        json.put("Bill100", Lib.englishNumber(String.valueOf(nBill100)));
                        json.put("Bill50", Lib.englishNumber(String.valueOf(nBill50)));
                        //inserCoinAmount
                        json.put("Coin5000", Lib.englishNumber(String.valueOf(nCoin5000)));
                        json.put("Coin2000", Lib.englishNumber(String.valueOf(nCoin2000)));
                        json.put("Coin1000", Lib.englishNumber(String.valueOf(nCoin1000)));
                        json.put("Coin500", Lib.englishNumber(String.valueOf(nCoin500)));

                        //inserOldCheckAmount
                        json.put("oCheck1000", Lib.englishNumber(String.valueOf(oCheck1000)));
                        json.put("oCheck500", Lib.englishNumber(String.valueOf(oCheck500)));
                        json.put("oCheck200", Lib.englishNumber(String.valueOf(oCheck200)));
                        json.put("oCheck100", Lib.englishNumber(String.valueOf(oCheck100)));
                        json.put("oCheck50", Lib.englishNumber(String.valueOf(oCheck50)));
                        //inserOldBillAmount
                        json.put("oBill10000", Lib.englishNumber(String.valueOf(oBill10000)));
                        json.put("oBill5000", Lib.englishNumber(String.valueOf(oBill5000)));
                        json.put("oBill2000", Lib.englishNumber(String.valueOf(oBill2000)));
                        json.put("oBill1000", Lib.englishNumber(String.valueOf(oBill1000)));
                        json.put("oBill500", Lib.englishNumber(String.valueOf(oBill500)));
                        json.put("oBill200", Lib.englishNumber(String.valueOf(oBill200)));
                        json.put("oBill100", Lib.englishNumber(String.valueOf(oBill100)));
                        json.put("oBill50", Lib.englishNumber(String.valueOf(oBill50)));
                        //inserOldCoinAmount
                        json.put("oCoin5000", Lib.englishNumber(String.valueOf(oCoin5000)));
                        json.put("oCoin2000", Lib.englishNumber(String.valueOf(oCoin2000)));
                        json.put("oCoin1000", Lib.englishNumber(String.valueOf(oCoin1000)));
                        json.put("oCoin500", Lib.englishNumber(String.valueOf(oCoin500)));
                        //inserOtherPrice
                        json.put("OtherPriceName",Lib.englishNumber(String.valueOf(OtherItemName)));
                        json.put("OtherPriceValue",Lib.englishNumber(String.valueOf(OtherPrice)));
                        json.put("TotalPrice1",Lib.englishNumber(cleanTxtFinalTotal));
                        //ShomarehMonitorState
                        json.put("ShomareshGholakStateId",ShomareshGholakStateId);
                        json.put("OldSumPrice",Lib.englishNumber(Lib.removeFormatting(String.valueOf(SumOldMoney))));
                        // org.json's put removes the key when the value is null, so the body
                        // carries no OTP entry.
                        json.put("OTP", null);

                        // The body is serialised once and captured by getBody, so later changes to
                        // the fields do not alter a request already queued.
                        final String requestBody = json.toString();
                        // Posts to Master.Save_Ghollak(). The response listener decides success
                        // from the body text, while the error listener receives timeouts,
                        // connection failures and HTTP error statuses.
                        StringRequest sr = new StringRequest(Request.Method.POST, Master.Save_Ghollak(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Success means the body contains SUCCESS anywhere. Any other
                                // body, including a null one, which concatenation prints as
                                // "null", is shown to the user after the error prefix.
                                if (response != null && response.contains("SUCCESS")) {
                                        try {
                                            snackbar.dismiss();

                                            Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت ذخیره شد");
                                            // Waits 2 seconds so the success message can be seen.
                                            // Then it refreshes the list in CountedActivity when
                                            // it was opened for editing, and opens the print
                                            // dialog if the screen has not been left meanwhile.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The list, adapter and flag are static members of
                                                    // CountedActivity. The list is cleared and the
                                                    // adapter nulled before Get_Ghollaks_From_Server is
                                                    // called, and the flag is reset so a later save does
                                                    // not repeat this.
                                                    if (CountedActivity.IsEdit){
                                                        CountedActivity.GhollakList.clear();
                                                        CountedActivity.AdapterCountedGollaklist = null;
                                                        CountedActivity.Get_Ghollaks_From_Server();
                                                        CountedActivity.IsEdit = false;
                                                    }
                                                    // Showing a dialog on a finishing or destroyed
                                                    // activity fails, so the print dialog is skipped if
                                                    // the user left during the two-second wait.
                                                    if (!isFinishing() && !isDestroyed())
                                                        PrintDialog();
                                                }
                                            }, 2000);

                                        } catch (Exception e) {
                                            Log.e("error4", e.toString());
                                            snackbar.dismiss();
                                            Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید2");
                                        }
                                } else {
                                    snackbar.dismiss();
                                    Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\n" + response);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Reached on timeout, on a failed connection or on an HTTP error
                                // status. The detail goes only to the log, and the user sees a
                                // generic message.
                                snackbar.dismiss();
                                Log.e("Error2", error.toString());
                                Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید3");
                            }
                        }) {
                            @Override
                            public byte[] getBody() {
                                return requestBody.getBytes();
                            }

                            @Override
                            public String getBodyContentType() {
                                return "application/json; charset=utf-8";
                            }
                        };
                        // 60-second timeout and zero retries, so the POST is attempted exactly
                        // once and a timeout goes straight to onErrorResponse.
                        sr.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        // The shared queue runs the request asynchronously, so SaveGhollak returns
                        // at once with the progress bar still showing.
                        Master.REQUEST_QUEUE.add(sr);

                    } catch (JSONException e) {
                        Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                    }
                } else {
                Lib.bottomErrorMessage(binding.mainLayout, "مقداری وارد نشده است");
            }
        } else {
            Lib.bottomErrorMessage(binding.mainLayout, "خطا هنگام اتصال به اینترنت");
        }
    }

    /**
     * Offers three report lengths for the saved count. The chosen button prints through
     * PrinterManager, connecting first with the saved address if needed; only a print that starts
     * closes the dialog and the activity.
     */
    private void PrintDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.cyririo.kasa.ghollak.R.layout.dialog_first_counting_confirmed);
        // Cancelable, so back or an outside tap closes it without printing and the activity stays
        // open.
        dialog.setCancelable(true);

        final Button btnPrintShort = dialog.findViewById(com.cyririo.kasa.ghollak.R.id.btn_print_short);
        final Button btnPrintMedium = dialog.findViewById(com.cyririo.kasa.ghollak.R.id.btn_print_medium);
        final Button btnPrintLong = dialog.findViewById(com.cyririo.kasa.ghollak.R.id.btn_print_long);

        // The report is built once when the dialog opens, from the Date extra and the box details,
        // all as strings.
        final ReportData data = new ReportData(Date,String.valueOf(GholakNo),String.valueOf(GholakId),GholakTypeName,String.valueOf(ShomareshGholakId),TahvilGirandeh);

        View.OnClickListener listener = v -> {
            // Short maps to 1, medium to 2 and any other id to 3. Only the three buttons below use
            // this listener, so 3 means long.
            int type = (v.getId() == com.cyririo.kasa.ghollak.R.id.btn_print_short) ? 1 :
                    (v.getId() == com.cyririo.kasa.ghollak.R.id.btn_print_medium) ? 2 : 3;

            // Empty string when no address has been saved; that value is then passed to connect
            // unchanged.
            String ip = Master.PREFERENCES.getString("ip_address", "");
            // A new PrinterManager on every click. If it reports a live connection the report
            // prints at once; otherwise connect is tried first.
            PrinterManager printer = new PrinterManager();

            if (printer.isConnected()) {
                printer.printReport(data, type);
                finalizeAction(dialog);
            } else {
                // connect takes a success and a failure callback, and both switch to the main
                // thread with runOnUiThread before touching the dialog or showing a message. On
                // failure the dialog stays open, so the user can pick again.
                printer.connect(ip, () -> {
                    runOnUiThread(() -> {
                        printer.printReport(data, type);
                        finalizeAction(dialog);
                    });
                }, () -> {
                    runOnUiThread(() -> Lib.topErrorMessage(v, "خطا در اتصال به پرینتر"));
                });
            }
        };

        btnPrintShort.setOnClickListener(listener);
        btnPrintMedium.setOnClickListener(listener);
        btnPrintLong.setOnClickListener(listener);
        // Logs the values the report was built from, to compare with what is printed.
        Log.d("PrintDialog", "Date=" + Date + " GholakNo=" + GholakNo + " GholakId=" + GholakId +
                " TypeName=" + GholakTypeName + " ShomareshId=" + ShomareshGholakId + " Tahvil=" + TahvilGirandeh);
        dialog.show();
    }

    /**
     * Dismisses the dialog before finishing the activity, so its window is not left attached to a
     * closed activity. The null and isShowing checks make a second call skip the dismiss.
     */
    private void finalizeAction(Dialog dialog) {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        finish();
    }


    private String getCurrentDate() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * Copies every known extra into its field, key by key. A missing key leaves the field at its
     * Java default of 0, null or false. The screen is filled only if GholakPersonId arrives
     * non-zero.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // containsKey guards each read, so absent keys keep the field's current value instead
            // of being overwritten.
            if (extras.containsKey("ShomareshGholakId")) {
                ShomareshGholakId = extras.getLong("ShomareshGholakId");
            }
            if (extras.containsKey("Date")) {
                Date = extras.getString("Date");
            }
            if (extras.containsKey("Time")) {
                Time = extras.getString("Time");
            }
            if (extras.containsKey("GholakNo")) {
                GholakNo = extras.getLong("GholakNo");
            }
            if (extras.containsKey("GholakId")) {
                GholakId = extras.getLong("GholakId");
            }
            if (extras.containsKey("GholakTypeId")) {
                GholakTypeId = extras.getInt("GholakTypeId");
            }
            if (extras.containsKey("GholakTypeName")) {
                GholakTypeName = extras.getString("GholakTypeName");
            }
            if (extras.containsKey("TahvilGirandeh")) {
                TahvilGirandeh = extras.getString("TahvilGirandeh");
            }
            if (extras.containsKey("Details")) {
                Details = extras.getString("Details");
            }
            if (extras.containsKey("MamorName")) {
                MamorName = extras.getString("MamorName");
            }
            if (extras.containsKey("MamorFamily")) {
                MamorFamily = extras.getString("MamorFamily");
            }
            if (extras.containsKey("MamorId")) {
                MamorId = extras.getLong("MamorId");
            }
            if (extras.containsKey("MamorMobile")) {
                MamorMobile = extras.getString("MamorMobile");
            }
            // Logged because this value decides below whether the screen is filled.
            if (extras.containsKey("GholakPersonId")) {
                GholakPersonId = extras.getLong("GholakPersonId");
                Log.d("DEBUG_EXTRAS", "GholakPersonId received: " + GholakPersonId);
            }
            if (extras.containsKey("ShomareshGholakStateId")) {
                ShomareshGholakStateId = extras.getInt("ShomareshGholakStateId");
            }
            if (extras.containsKey("MamorId2")) {
                MamorId2 = extras.getInt("MamorId2");
            }
            if (extras.containsKey("MamorName2")) {
                MamorName2 = extras.getString("MamorName2");
            }
            if (extras.containsKey("MamorFamily2")) {
                MamorFamily2 = extras.getString("MamorFamily2");
            }
            if (extras.containsKey("MamorMobile2")) {
                MamorMobile2 = extras.getString("MamorMobile2");
            }
            if (extras.containsKey("Accepted")) {
                Accepted = extras.getBoolean("Accepted");
            }
            // SumPrice and OldSumPrice are put back into the two sum fields by Set_Details after
            // the counts are shown.
            if (extras.containsKey("SumPrice")) {
                SumPrice = extras.getLong("SumPrice");
            }
            if (extras.containsKey("Check1000")) {
                Check1000 = extras.getInt("Check1000");
            }
            if (extras.containsKey("Check500")) {
                Check500 = extras.getInt("Check500");
            }
            if (extras.containsKey("Check200")) {
                Check200 = extras.getInt("Check200");
            }
            if (extras.containsKey("Check100")) {
                Check100 = extras.getInt("Check100");
            }
            if (extras.containsKey("Check50")) {
                Check50 = extras.getInt("Check50");
            }
            if (extras.containsKey("Bill10000")) {
                Bill10000 = extras.getInt("Bill10000");
            }
            if (extras.containsKey("Bill5000")) {
                Bill5000 = extras.getInt("Bill5000");
            }
            if (extras.containsKey("Bill2000")) {
                Bill2000 = extras.getInt("Bill2000");
            }
            if (extras.containsKey("Bill1000")) {
                Bill1000 = extras.getInt("Bill1000");
            }
            if (extras.containsKey("Bill500")) {
                Bill500 = extras.getInt("Bill500");
            }
            if (extras.containsKey("Bill200")) {
                Bill200 = extras.getInt("Bill200");
            }
            if (extras.containsKey("Bill100")) {
                Bill100 = extras.getInt("Bill100");
            }
            if (extras.containsKey("Bill50")) {
                Bill50 = extras.getInt("Bill50");
            }
            if (extras.containsKey("Coin5000")) {
                Coin5000 = extras.getInt("Coin5000");
            }
            if (extras.containsKey("Coin2000")) {
                Coin2000 = extras.getInt("Coin2000");
            }
            if (extras.containsKey("Coin1000")) {
                Coin1000 = extras.getInt("Coin1000");
            }
            if (extras.containsKey("Coin500")) {
                Coin500 = extras.getInt("Coin500");
            }
            // The n and o counts loaded here are replaced by GetValues or zeroed before any save.
            // Set_Details shows the o counts in the old fields, but fills the new fields from the
            // Check, Bill and Coin extras.
            if (extras.containsKey("nCheck1000")) {
                nCheck1000 = extras.getInt("nCheck1000");
            }
            if (extras.containsKey("nCheck500")) {
                nCheck500 = extras.getInt("nCheck500");
            }
            if (extras.containsKey("nCheck200")) {
                nCheck200 = extras.getInt("nCheck200");
            }
            if (extras.containsKey("nCheck100")) {
                nCheck100 = extras.getInt("nCheck100");
            }
            if (extras.containsKey("nCheck50")) {
                nCheck50 = extras.getInt("nCheck50");
            }
            if (extras.containsKey("nBill10000")) {
                nBill10000 = extras.getInt("nBill10000");
            }
            if (extras.containsKey("nBill5000")) {
                nBill5000 = extras.getInt("nBill5000");
            }
            if (extras.containsKey("nBill2000")) {
                nBill2000 = extras.getInt("nBill2000");
            }
            if (extras.containsKey("nBill1000")) {
                nBill1000 = extras.getInt("nBill1000");
            }
            if (extras.containsKey("nBill500")) {
                nBill500 = extras.getInt("nBill500");
            }
            if (extras.containsKey("nBill200")) {
                nBill200 = extras.getInt("nBill200");
            }
            if (extras.containsKey("nBill100")) {
                nBill100 = extras.getInt("nBill100");
            }
            if (extras.containsKey("nBill50")) {
                nBill50 = extras.getInt("nBill50");
            }
            if (extras.containsKey("nCoin5000")) {
                nCoin5000 = extras.getInt("nCoin5000");
            }
            if (extras.containsKey("nCoin2000")) {
                nCoin2000 = extras.getInt("nCoin2000");
            }
            if (extras.containsKey("nCoin1000")) {
                nCoin1000 = extras.getInt("nCoin1000");
            }
            if (extras.containsKey("nCoin500")) {
                nCoin500 = extras.getInt("nCoin500");
            }
            if (extras.containsKey("oCheck1000")) {
                oCheck1000 = extras.getInt("oCheck1000");
            }
            if (extras.containsKey("oCheck500")) {
                oCheck500 = extras.getInt("oCheck500");
            }
            if (extras.containsKey("oCheck200")) {
                oCheck200 = extras.getInt("oCheck200");
            }
            if (extras.containsKey("oCheck100")) {
                oCheck100 = extras.getInt("oCheck100");
            }
            if (extras.containsKey("oCheck50")) {
                oCheck50 = extras.getInt("oCheck50");
            }
            if (extras.containsKey("oBill10000")) {
                oBill10000 = extras.getInt("oBill10000");
            }
            if (extras.containsKey("oBill5000")) {
                oBill5000 = extras.getInt("oBill5000");
            }
            if (extras.containsKey("oBill2000")) {
                oBill2000 = extras.getInt("oBill2000");
            }
            if (extras.containsKey("oBill1000")) {
                oBill1000 = extras.getInt("oBill1000");
            }
            if (extras.containsKey("oBill500")) {
                oBill500 = extras.getInt("oBill500");
            }
            if (extras.containsKey("oBill200")) {
                oBill200 = extras.getInt("oBill200");
            }
            if (extras.containsKey("oBill100")) {
                oBill100 = extras.getInt("oBill100");
            }
            if (extras.containsKey("oBill50")) {
                oBill50 = extras.getInt("oBill50");
            }
            if (extras.containsKey("oCoin5000")) {
                oCoin5000 = extras.getInt("oCoin5000");
            }
            if (extras.containsKey("oCoin2000")) {
                oCoin2000 = extras.getInt("oCoin2000");
            }
            if (extras.containsKey("oCoin1000")) {
                oCoin1000 = extras.getInt("oCoin1000");
            }
            if (extras.containsKey("oCoin500")) {
                oCoin500 = extras.getInt("oCoin500");
            }
            if (extras.containsKey("OtherPriceName")) {
                OtherPriceName = extras.getString("OtherPriceName");
            }
            if (extras.containsKey("OtherPriceValue")) {
                OtherPriceValue = extras.getInt("OtherPriceValue");
            }
            if (extras.containsKey("TotalPrice1")) {
                TotalPrice1 = extras.getLong("TotalPrice1");
            }
            if (extras.containsKey("OldSumPrice")) {
                OldSumPrice = extras.getLong("OldSumPrice");
            }
            if (extras.containsKey("TotalPrice2")) {
                TotalPrice2 = extras.getLong("TotalPrice2");
            }
            if (extras.containsKey("AutoPrint")) {
                AutoPrint = extras.getBoolean("AutoPrint");
            }
            if (extras.containsKey("Shomaresh1Date")) {
                Shomaresh1Date = extras.getString("Shomaresh1Date");
            }
            if (extras.containsKey("Shomaresh1StartTime")) {
                Shomaresh1StartTime = extras.getString("Shomaresh1StartTime");
            }
            if (extras.containsKey("Shomaresh1EndTime")) {
                Shomaresh1EndTime = extras.getString("Shomaresh1EndTime");
            }
            if (extras.containsKey("Shomaresh2Date")) {
                Shomaresh2Date = extras.getString("Shomaresh2Date");
            }
            if (extras.containsKey("Shomaresh2StartTime")) {
                Shomaresh2StartTime = extras.getString("Shomaresh2StartTime");
            }
            if (extras.containsKey("Shomaresh2EndTime")) {
                Shomaresh2EndTime = extras.getString("Shomaresh2EndTime");
            }
            if (extras.containsKey("OTP")) {
                OTP = extras.getString("OTP");
            }
            if (extras.containsKey("OTPCreatedAt")) {
                OTPCreatedAt = extras.getString("OTPCreatedAt");
            }
        }
        // A zero person id, including one caused by a missing extra, leaves every field empty and
        // shows a generic error instead of filling the screen.
        if (GholakPersonId!=0)
            Set_Details();
        else
            Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\n" + "لطفا بعدا اقدام نمایید");
    }

    /**
     * Writes the header labels and every loaded value into its field using Persian digits. Each
     * count setText fires the shared watcher, so the totals are recomputed as the fields fill.
     */
    @SuppressLint("SetTextI18n")
    private void Set_Details() {
        binding.mamoorNum.setText(Lib.persianNumber(MamorMobile));
        binding.mamoorName.setText(MamorName + " " + MamorFamily);
        binding.countDate.setText(Lib.persianNumber(Date));
        binding.countTime.setText(Lib.persianNumber(Time));
        binding.ghollakHolder.setText(TahvilGirandeh);
        binding.ghollakType.setText(GholakTypeName);
        binding.ghollakNum.setText(Lib.persianNumber(String.valueOf(GholakNo)));

        //Check
        if (Check1000>0)
            binding.check1000Num.setText(Lib.persianNumber(String.valueOf(Check1000)));
        if (Check500>0)
            binding.check500Num.setText(Lib.persianNumber(String.valueOf(Check500)));
        if (Check200>0)
            binding.check200Num.setText(Lib.persianNumber(String.valueOf(Check200)));
        if (Check100>0)
            binding.check100Num.setText(Lib.persianNumber(String.valueOf(Check100)));
        if (Check50>0)
            binding.check50Num.setText(Lib.persianNumber(String.valueOf(Check50)));
        //Bill
        if (Bill10000>0)
            binding.bill10000Num.setText(Lib.persianNumber(String.valueOf(Bill10000)));
        if (Bill5000>0)
            binding.bill5000Num.setText(Lib.persianNumber(String.valueOf(Bill5000)));
        if (Bill2000>0)
            binding.bill2000Num.setText(Lib.persianNumber(String.valueOf(Bill2000)));
        if (Bill1000>0)
            binding.bill1000Num.setText(Lib.persianNumber(String.valueOf(Bill1000)));
        if (Bill500>0)
            binding.bill500Num.setText(Lib.persianNumber(String.valueOf(Bill500)));
        if (Bill200>0)
            binding.bill200Num.setText(Lib.persianNumber(String.valueOf(Bill200)));
        if (Bill100>0)
            binding.bill100Num.setText(Lib.persianNumber(String.valueOf(Bill100)));
        if (Bill50>0)
            binding.bill50Num.setText(Lib.persianNumber(String.valueOf(Bill50)));
        //Coin
        if (Coin5000>0)
            binding.coin500Num.setText(Lib.persianNumber(String.valueOf(Coin5000)));
        if (Coin2000>0)
            binding.coin200Num.setText(Lib.persianNumber(String.valueOf(Coin2000)));
        if (Coin1000>0)
            binding.coin100Num.setText(Lib.persianNumber(String.valueOf(Coin1000)));
        if (Coin500>0)
            binding.coin50Num.setText(Lib.persianNumber(String.valueOf(Coin500)));
        //OldCheck
        if (oCheck1000>0)
            binding.oCheck1000Num.setText(Lib.persianNumber(String.valueOf(oCheck1000)));
        if (oCheck500>0)
            binding.oCheck500Num.setText(Lib.persianNumber(String.valueOf(oCheck500)));
        if (oCheck200>0)
            binding.oCheck200Num.setText(Lib.persianNumber(String.valueOf(oCheck200)));
        if (oCheck100>0)
            binding.oCheck100Num.setText(Lib.persianNumber(String.valueOf(oCheck100)));
        if (oCheck50>0)
            binding.oCheck50Num.setText(Lib.persianNumber(String.valueOf(oCheck50)));
        //OldBill
        if (oBill10000>0)
            binding.oBill10000Num.setText(Lib.persianNumber(String.valueOf(oBill10000)));
        if (oBill5000>0)
            binding.oBill5000Num.setText(Lib.persianNumber(String.valueOf(oBill5000)));
        if (oBill2000>0)
            binding.oBill2000Num.setText(Lib.persianNumber(String.valueOf(oBill2000)));
        if (oBill1000>0)
            binding.oBill1000Num.setText(Lib.persianNumber(String.valueOf(oBill1000)));
        if (oBill500>0)
            binding.oBill500Num.setText(Lib.persianNumber(String.valueOf(oBill500)));
        if (oBill200>0)
            binding.oBill200Num.setText(Lib.persianNumber(String.valueOf(oBill200)));
        if (oBill100>0)
            binding.oBill100Num.setText(Lib.persianNumber(String.valueOf(oBill100)));
        if (oBill50>0)
            binding.oBill50Num.setText(Lib.persianNumber(String.valueOf(oBill50)));
        //OldCoin
        if (oCoin5000>0)
            binding.oCoin500Num.setText(Lib.persianNumber(String.valueOf(oCoin5000)));
        if (oCoin2000>0)
            binding.oCoin200Num.setText(Lib.persianNumber(String.valueOf(oCoin2000)));
        if (oCoin1000>0)
            binding.oCoin100Num.setText(Lib.persianNumber(String.valueOf(oCoin1000)));
        if (oCoin500>0)
            binding.oCoin50Num.setText(Lib.persianNumber(String.valueOf(oCoin500)));

        //OtherPrice
        if (OtherPriceName != null && !OtherPriceName.isEmpty()) {
            binding.otherItemName.setText(OtherPriceName);
        }
        // Setting the other price also runs its AmountTextWatcher and the shared watcher, so
        // OtherPrice enters SumTotal straight away.
        if (OtherPriceValue >0)
            binding.edtOtherPrice.setText(Lib.persianNumber(String.valueOf(OtherPriceValue)));

        //SumTotal
        if (SumPrice >0)
            binding.edtSumtotal.setText(Lib.persianNumber(String.valueOf(SumPrice)));

        //OldSumPrice
        if (OldSumPrice >0)
            binding.edtSumOldMoney.setText(Lib.persianNumber(String.valueOf(OldSumPrice)));

    }

    /**
     * Runs only from SumtextWatcher, which is attached only in sum mode. It reads the two typed
     * sums and shows their sum, for example 1500000 and 250000 give 1750000, passed through
     * formatAmount.
     */
    protected void calculateFinalSum() {
        String txtSumtotal = String.valueOf(binding.edtSumtotal.getText());
        String txtOldSumtotal = String.valueOf(binding.edtSumOldMoney.getText());
        txtSumtotal = Lib.removeFormatting(txtSumtotal);
        txtOldSumtotal = Lib.removeFormatting(txtOldSumtotal);
        // An empty field counts as 0 rather than being parsed, which avoids a
        // NumberFormatException.
        SumTotal = txtSumtotal.equals("") ? 0 : Long.parseLong(txtSumtotal);
        SumOldMoney = txtOldSumtotal.equals("") ? 0 : Long.parseLong(txtOldSumtotal);
        // Recomputed only from the two fields, so in sum mode the other item counts only if it is
        // included in the typed new sum.
        FinalTotal = SumTotal + SumOldMoney;

        binding.TxtFinaltotal.setText(Lib.formatAmount(String.valueOf(FinalTotal)));
    }

    /**
     * Rebuilds every total from the entry fields in a fixed order: money values first, then the
     * per-category sums, then SumTotal, which reads those sums and writes the three display
     * fields. It runs after each edit through the shared watcher and when sum mode is left.
     */
    protected void calculateSum() {
        GetValuesWhithMultiplier();
        SumChecks();
        SumBills();
        SumCoins();
        SumTotal();
    }

    private void SumChecks() {
        // Each term is already an amount of money rather than a count, so the order of addition
        // does not matter.
        SumNewCheck = N_CH10 + N_CH5 + N_CH1 + N_CH2 + N_CH05;
        SumOldCheck = O_CH10 + O_CH5 + O_CH1 + O_CH2 + O_CH05;
    }

    private void SumBills() {
        SumNewBill = N_B10000 + N_B5000 + N_B2000 + N_B1000 + N_B500 + N_B200 + N_B100 + N_B50;
        SumOldBill = O_B10000 + O_B5000 + O_B2000 + O_B1000 + O_B500 + O_B200 + O_B100 + O_B50;
    }

    private void SumCoins() {
        SumNewCoin = N_C500 + N_C200 + N_C100 + N_C50;
        SumOldCoin = O_C500 + O_C200 + O_C100 + O_C50;
    }

    /**
     * OtherPrice belongs to the new money. Example: 3 in check1000Num, 2 in bill500Num and 7000 as
     * the other price give SumTotal 30,000,000 + 10,000 + 7,000 = 30,017,000; with 1 in
     * oBill10000Num, SumOldMoney is 100,000 and FinalTotal is 30,117,000.
     */
    private void SumTotal() {
        SumOldMoney = (SumOldCheck + SumOldBill + SumOldCoin);
        SumTotal = SumNewCheck + SumNewBill + SumNewCoin + OtherPrice;
        FinalTotal = SumTotal + SumOldMoney;

        // These setText calls start no recalculation outside sum mode, since only sum mode
        // attaches watchers to the two sum fields.
        binding.edtSumtotal.setText(Lib.formatAmount(String.valueOf(SumTotal)));
        binding.edtSumOldMoney.setText(Lib.formatAmount(String.valueOf(SumOldMoney)));
        binding.TxtFinaltotal.setText(Lib.formatAmount(String.valueOf(FinalTotal)));
    }
    /**
     * Turns each count into money using a fixed multiplier per field: checks run from 10,000,000
     * down to 500,000, bills from 100,000 to 500 and coins from 5000 to 500. The old fields use
     * the same multipliers as the new ones.
     */
    private void GetValuesWhithMultiplier() {
        N_CH10 = getValueWithMultiplier(binding.check1000Num.getText().toString(), 10000000);
        N_CH5 = getValueWithMultiplier(binding.check500Num.getText().toString(), 5000000);
        N_CH2 = getValueWithMultiplier(binding.check200Num.getText().toString(), 2000000);
        N_CH1 = getValueWithMultiplier(binding.check100Num.getText().toString(), 1000000);
        N_CH05 = getValueWithMultiplier(binding.check50Num.getText().toString(), 500000);
        N_B10000 = getValueWithMultiplier(binding.bill10000Num.getText().toString(), 100000);
        N_B5000 = getValueWithMultiplier(binding.bill5000Num.getText().toString(), 50000);
        N_B2000 = getValueWithMultiplier(binding.bill2000Num.getText().toString(), 20000);
        N_B1000 = getValueWithMultiplier(binding.bill1000Num.getText().toString(), 10000);
        N_B500 = getValueWithMultiplier(binding.bill500Num.getText().toString(), 5000);
        N_B200 = getValueWithMultiplier(binding.bill200Num.getText().toString(), 2000);
        N_B100 = getValueWithMultiplier(binding.bill100Num.getText().toString(), 1000);
        N_B50 = getValueWithMultiplier(binding.bill50Num.getText().toString(), 500);
        N_C500 = getValueWithMultiplier(binding.coin500Num.getText().toString(), 5000);
        N_C200 = getValueWithMultiplier(binding.coin200Num.getText().toString(), 2000);
        N_C100 = getValueWithMultiplier(binding.coin100Num.getText().toString(), 1000);
        N_C50 = getValueWithMultiplier(binding.coin50Num.getText().toString(), 500);

        O_CH10 = getValueWithMultiplier(binding.oCheck1000Num.getText().toString(), 10000000);
        O_CH5 = getValueWithMultiplier(binding.oCheck500Num.getText().toString(), 5000000);
        O_CH2 = getValueWithMultiplier(binding.oCheck200Num.getText().toString(), 2000000);
        O_CH1 = getValueWithMultiplier(binding.oCheck100Num.getText().toString(), 1000000);
        O_CH05 = getValueWithMultiplier(binding.oCheck50Num.getText().toString(), 500000);
        O_B10000 = getValueWithMultiplier(binding.oBill10000Num.getText().toString(), 100000);
        O_B5000 = getValueWithMultiplier(binding.oBill5000Num.getText().toString(), 50000);
        O_B2000 = getValueWithMultiplier(binding.oBill2000Num.getText().toString(), 20000);
        O_B1000 = getValueWithMultiplier(binding.oBill1000Num.getText().toString(), 10000);
        O_B500 = getValueWithMultiplier(binding.oBill500Num.getText().toString(), 5000);
        O_B200 = getValueWithMultiplier(binding.oBill200Num.getText().toString(), 2000);
        O_B100 = getValueWithMultiplier(binding.oBill100Num.getText().toString(), 1000);
        O_B50 = getValueWithMultiplier(binding.oBill50Num.getText().toString(), 500);
        O_C500 = getValueWithMultiplier(binding.oCoin500Num.getText().toString(), 5000);
        O_C200 = getValueWithMultiplier(binding.oCoin200Num.getText().toString(), 2000);
        O_C100 = getValueWithMultiplier(binding.oCoin100Num.getText().toString(), 1000);
        O_C50 = getValueWithMultiplier(binding.oCoin50Num.getText().toString(), 500);

        // An empty or non-numeric other price throws and is caught, so it counts as 0. The stack
        // trace is printed each time, which happens on every edit while that field is blank.
        try {
            OtherPrice = Long.parseLong(Lib.removeFormatting(binding.edtOtherPrice.getText().toString()));
        }catch (NumberFormatException e){
            e.printStackTrace();
            OtherPrice = 0;
        }
    }
    /**
     * Called only from SaveGhollak in denomination mode. It parses every count field as an int,
     * with blank meaning 0, and reads the other item's name and price.
     */
    private void GetValues() {
        try {
            nCheck1000 = TextUtils.isEmpty(binding.check1000Num.getText().toString()) ? 0 : Integer.parseInt(binding.check1000Num.getText().toString());
            nCheck500 = TextUtils.isEmpty(binding.check500Num.getText().toString()) ? 0 : Integer.parseInt(binding.check500Num.getText().toString());
            nCheck200 = TextUtils.isEmpty(binding.check200Num.getText().toString()) ? 0 : Integer.parseInt(binding.check200Num.getText().toString());
            nCheck100 = TextUtils.isEmpty(binding.check100Num.getText().toString()) ? 0 : Integer.parseInt(binding.check100Num.getText().toString());
            nCheck50 = TextUtils.isEmpty(binding.check50Num.getText().toString()) ? 0 : Integer.parseInt(binding.check50Num.getText().toString());

            nBill10000 = TextUtils.isEmpty(binding.bill10000Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill10000Num.getText().toString());
            nBill5000 = TextUtils.isEmpty(binding.bill5000Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill5000Num.getText().toString());
            nBill2000 = TextUtils.isEmpty(binding.bill2000Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill2000Num.getText().toString());
            nBill1000 = TextUtils.isEmpty(binding.bill1000Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill1000Num.getText().toString());
            nBill500 = TextUtils.isEmpty(binding.bill500Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill500Num.getText().toString());
            nBill200 = TextUtils.isEmpty(binding.bill200Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill200Num.getText().toString());
            nBill100 = TextUtils.isEmpty(binding.bill100Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill100Num.getText().toString());
            nBill50 = TextUtils.isEmpty(binding.bill50Num.getText().toString()) ? 0 : Integer.parseInt(binding.bill50Num.getText().toString());

            nCoin5000 = TextUtils.isEmpty(binding.coin500Num.getText().toString()) ? 0 : Integer.parseInt(binding.coin500Num.getText().toString());
            nCoin2000 = TextUtils.isEmpty(binding.coin200Num.getText().toString()) ? 0 : Integer.parseInt(binding.coin200Num.getText().toString());
            nCoin1000 = TextUtils.isEmpty(binding.coin100Num.getText().toString()) ? 0 : Integer.parseInt(binding.coin100Num.getText().toString());
            nCoin500 = TextUtils.isEmpty(binding.coin50Num.getText().toString()) ? 0 : Integer.parseInt(binding.coin50Num.getText().toString());

            oCheck1000 = TextUtils.isEmpty(binding.oCheck1000Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCheck1000Num.getText().toString());
            oCheck500 = TextUtils.isEmpty(binding.oCheck500Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCheck500Num.getText().toString());
            oCheck200 = TextUtils.isEmpty(binding.oCheck200Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCheck200Num.getText().toString());
            oCheck100 = TextUtils.isEmpty(binding.oCheck100Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCheck100Num.getText().toString());
            oCheck50 = TextUtils.isEmpty(binding.oCheck50Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCheck50Num.getText().toString());

            oBill10000 = TextUtils.isEmpty(binding.oBill10000Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill10000Num.getText().toString());
            oBill5000 = TextUtils.isEmpty(binding.oBill5000Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill5000Num.getText().toString());
            oBill2000 = TextUtils.isEmpty(binding.oBill2000Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill2000Num.getText().toString());
            oBill1000 = TextUtils.isEmpty(binding.oBill1000Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill1000Num.getText().toString());
            oBill500 = TextUtils.isEmpty(binding.oBill500Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill500Num.getText().toString());
            oBill200 = TextUtils.isEmpty(binding.oBill200Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill200Num.getText().toString());
            oBill100 = TextUtils.isEmpty(binding.oBill100Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill100Num.getText().toString());
            oBill50 = TextUtils.isEmpty(binding.oBill50Num.getText().toString()) ? 0 : Integer.parseInt(binding.oBill50Num.getText().toString());

            oCoin5000 = TextUtils.isEmpty(binding.oCoin500Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCoin500Num.getText().toString());
            oCoin2000 = TextUtils.isEmpty(binding.oCoin200Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCoin200Num.getText().toString());
            oCoin1000 = TextUtils.isEmpty(binding.oCoin100Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCoin100Num.getText().toString());
            oCoin500 = TextUtils.isEmpty(binding.oCoin50Num.getText().toString()) ? 0 : Integer.parseInt(binding.oCoin50Num.getText().toString());

            // String.valueOf yields the field text, or "null" if getText returned null.
            OtherItemName = String.valueOf(binding.otherItemName.getText());

            String otherPriceStr = Lib.removeFormatting(binding.edtOtherPrice.getText().toString());
            OtherPrice = TextUtils.isEmpty(otherPriceStr) ? 0 : Long.parseLong(otherPriceStr);

        }catch (NumberFormatException e){
            e.printStackTrace();
            Lib.bottomErrorMessage(binding.mainLayout,"خطا: یکی از مقادیر وارد شده صحیح نمی\u200cباشد");
        }
    }
    /**
     * Parses the count as a long and multiplies it. Any text Long.parseLong rejects, such as "" or
     * "3a", gives 0 instead of an exception. Example: "4" with 20000 gives 80,000.
     */
    private long getValueWithMultiplier(String numStr, int multiplier) {
        long num;
        try {
            num = Long.parseLong(numStr);
        } catch (NumberFormatException e) {
            return 0;
        }
        return num * multiplier;
    }

    /**
     * Attached to the two sum fields only while sum mode is on. Every insertion vibrates for 30
     * ms, and every completed edit reruns calculateFinalSum.
     */
    private final TextWatcher SumtextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // count is the number of characters inserted, so a pure deletion gives no vibration.
            if (count > 0) {
                if (v != null) {
                    if (v.hasVibrator()) {
                        // VibrationEffect exists from API 26 (O); older devices use the
                        // duration-only vibrate call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(30);
                        }
                    }
                }
            }
        }

        public void afterTextChanged(Editable s) {
            calculateFinalSum();
        }
    };
    /**
     * Shared by all denomination fields and the other-price field. A pure insertion vibrates for
     * 10 ms, and every edit reruns calculateSum over all fields, not just the one that changed.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                // before == 0 means no characters were replaced, so typing vibrates but
                // overwriting a selection does not.
                if (before == 0) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (v != null) {
                        if (v.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                v.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                v.vibrate(10);
                            }
                        }
                    }
                }
            }
        }

        public void afterTextChanged(Editable s) {
            calculateSum();
        }
    };
    /**
     * Attaches the single shared watcher to the 34 count fields, 17 new and 17 old, and to the
     * other-price field.
     */
    private void TextChangeListener() {
        binding.check1000Num.addTextChangedListener(textWatcher);
        binding.check500Num.addTextChangedListener(textWatcher);
        binding.check200Num.addTextChangedListener(textWatcher);
        binding.check100Num.addTextChangedListener(textWatcher);
        binding.check50Num.addTextChangedListener(textWatcher);

        binding.bill10000Num.addTextChangedListener(textWatcher);
        binding.bill5000Num.addTextChangedListener(textWatcher);
        binding.bill2000Num.addTextChangedListener(textWatcher);
        binding.bill1000Num.addTextChangedListener(textWatcher);
        binding.bill500Num.addTextChangedListener(textWatcher);
        binding.bill200Num.addTextChangedListener(textWatcher);
        binding.bill100Num.addTextChangedListener(textWatcher);
        binding.bill50Num.addTextChangedListener(textWatcher);

        binding.coin500Num.addTextChangedListener(textWatcher);
        binding.coin200Num.addTextChangedListener(textWatcher);
        binding.coin100Num.addTextChangedListener(textWatcher);
        binding.coin50Num.addTextChangedListener(textWatcher);

        binding.oCheck1000Num.addTextChangedListener(textWatcher);
        binding.oCheck500Num.addTextChangedListener(textWatcher);
        binding.oCheck200Num.addTextChangedListener(textWatcher);
        binding.oCheck100Num.addTextChangedListener(textWatcher);
        binding.oCheck50Num.addTextChangedListener(textWatcher);

        binding.oBill10000Num.addTextChangedListener(textWatcher);
        binding.oBill5000Num.addTextChangedListener(textWatcher);
        binding.oBill2000Num.addTextChangedListener(textWatcher);
        binding.oBill1000Num.addTextChangedListener(textWatcher);
        binding.oBill500Num.addTextChangedListener(textWatcher);
        binding.oBill200Num.addTextChangedListener(textWatcher);
        binding.oBill100Num.addTextChangedListener(textWatcher);
        binding.oBill50Num.addTextChangedListener(textWatcher);

        binding.oCoin500Num.addTextChangedListener(textWatcher);
        binding.oCoin200Num.addTextChangedListener(textWatcher);
        binding.oCoin100Num.addTextChangedListener(textWatcher);
        binding.oCoin50Num.addTextChangedListener(textWatcher);

        // The other-price field gets a formatter first and the shared watcher second.
        // GetValuesWhithMultiplier and GetValues pass its text through removeFormatting before
        // parsing.
        binding.edtOtherPrice.addTextChangedListener(new AmountTextWatcher(binding.edtOtherPrice));
        binding.edtOtherPrice.addTextChangedListener(textWatcher);
    }
    /**
     * Reformats an amount field after each edit with Lib.formatAmount and moves the cursor to the
     * end. It detaches itself while writing, so its own setText does not call it again.
     */
    public class AmountTextWatcher implements TextWatcher {

        private final EditText editText;
        private String previousText = "";

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Remembers the text before the edit, so afterTextChanged can skip rewriting when the
            // converted new text equals it.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The new text goes through Lib.convertPersianToEnglish before being compared and
            // formatted, so the field is rewritten from the converted text.
            String originalText = Lib.convertPersianToEnglish(s.toString());

            if (!originalText.equals(previousText)) {
                // Without removing itself first, setText would call afterTextChanged again on the
                // formatted text. Other watchers on the field still run for that setText.
                editText.removeTextChangedListener(this);
                String formattedText = Lib.formatAmount(originalText);

                editText.setText(formattedText);
                // setText resets the cursor, so it is placed after the last character; an edit in
                // the middle of the text therefore leaves the cursor at the end.
                editText.setSelection(formattedText.length());
                editText.addTextChangedListener(this);
            }
        }
    }
}

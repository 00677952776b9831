/*
 * Loads one count record from a server, shows its header and reference counts, lets the user enter
 * new and old counts, and posts a second count back. On start, onCreate attaches the watchers and
 * calls Get_Ghollak_Details, whose reply goes to Set_Ghollak_Details; filling the views there
 * fires those watchers. Two modes share SumTotal, SumOldMoney and FinalTotal. In itemized mode,
 * textWatcher calls calculateSum, which multiplies the counts by fixed values and writes the
 * totals back into the sum fields. In sum mode, chosen with sumCheckbox, the user types the two
 * totals and SumtextWatcher calls calculateFinalSum. The save buttons run GetValues, calculateSum
 * and SaveGhollak in that order, so the count fields and totals are current before the request
 * body is built.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.animation.ObjectAnimator;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Util.ShamsiDateUtil;
import com.cyririo.kasa.ghollak.databinding.ActivitySecondCountingBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.IntConsumer;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondCountingActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before any listener is attached; every view read and write in this
     * class goes through it.
     */
    private ActivitySecondCountingBinding binding;
    /**
     * ShomareshGhollakId comes from the launching intent and stays 0 when the extra is absent. The
     * other ids are filled by Save_Variables from the details reply and sent back unchanged in the
     * save body.
     */
    long GholakId,GholakNo,GholakPersonId,GholakTypeId,ShomareshGhollakId,MamorId2;
    int ShomareshGholakStateId;
    /**
     * Filled by Save_Variables, with an empty string for any missing key; the second officer's
     * name, family and mobile are echoed into the save body.
     */
    String Date,Time,MamorName2 ,MamorFamily2,MamorMobile2 ;
    /**
     * StartCountingTime is taken once in onCreate as HH:mm:ss and sent as Shomaresh2StartTime.
     * OtherItemName is read from otherItemName by GetValues.
     */
    String OtherItemName, StartCountingTime;
    String GholakTypeName;
    String TahvilGirandeh;
    String Details;
    /**
     * Parsed from edtOtherPrice after Lib.removeFormatting and added to the new-money total in
     * itemized mode; SaveGhollak zeroes it in sum mode.
     */
    long OtherPrice;
    /**
     * Reference counts from the server, stored by setTextAndSave. GetValues uses them as fallbacks
     * when a new-count field is left blank, and bindDependantEditText starts from the text shown
     * for them.
     */
    int Check1000,Check500,Check200,Check100,Check50,Bill10000,Bill5000,Bill2000,Bill1000,Bill500,Bill200,Bill100,Bill50,Coin5000,Coin2000,Coin1000,Coin500;
    /**
     * Old-money counts parsed from the o*Num views by GetValues and sent as the o* keys on save.
     */
    int oCheck1000,oCheck500,oCheck200,oCheck100,oCheck50,oBill10000,oBill5000,oBill2000,oBill1000,oBill500,oBill200,oBill100,oBill50,oCoin5000,oCoin2000,oCoin1000,oCoin500;

    /**
     * Shared by both modes: FinalTotal is SumTotal plus SumOldMoney in calculateFinalSum and in
     * SumTotal(). FinalTotal is sent as TotalPrice2 and SumOldMoney as OldSumPrice.
     */
    private long SumTotal=0, SumOldMoney=0, FinalTotal=0 ;
    /**
     * Per-group money sums, rebuilt by SumChecks, SumBills and SumCoins on each calculateSum.
     */
    long SumNewCheck=0,SumNewBill=0,SumNewCoin=0
            ,SumOldCheck=0,SumOldBill=0,SumOldCoin=0;
    /**
     * Count times multiplier for each denomination. N_ values come from the n* fields and O_
     * values straight from the old-count views; all are recomputed by GetValuesWhithMultiplier.
     */
    long N_CH10=0,N_CH5=0,N_CH2=0,N_CH1=0,N_CH05=0,N_B10000=0,N_B5000=0,N_B2000=0,
            N_B1000=0,N_B500=0,N_B200=0,N_B100=0,N_B50=0,N_C500=0,N_C200=0,N_C100=0,N_C50=0,O_CH10=0,O_CH2=0,
            O_CH5=0,O_CH1=0,O_CH05=0,O_B10000=0, O_B5000=0,O_B2000=0,O_B1000=0,O_B500=0,O_B200=0,O_B100=0
            ,O_B50=0,O_C500=0,O_C200=0,O_C100=0,O_C50=0 ;
    /**
     * New counts sent on save. GetValues fills them from the views, using the reference count when
     * a field is blank; calculateSum reads these fields, not the views.
     */
    int nCheck1000=0,nCheck500=0,nCheck200=0,nCheck100=0,nCheck50=0,
            nBill10000=0,nBill5000=0,nBill2000=0,nBill1000=0,nBill500=0,nBill200=0,nBill100=0,nBill50=0,
            nCoin5000=0,nCoin2000=0,nCoin1000=0,nCoin500=0
            ;


    /**
     * Replaced by each network call, so every handler dismisses whichever snackbar the latest call
     * created.
     */
    public Snackbar snackbar;
    // Formatting watchers of the two sum fields, attached while the sum checkbox is checked.
    private AmountTextWatcher SumtotalFormatter, SumOldMoneyFormatter;

    /**
     * Attaches all watchers before the details request goes out, so the server values written by
     * Set_Ghollak_Details are the first text change each watcher sees.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivitySecondCountingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TextChangeListener();
        StartCountingTime = getDeviceTime();
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.backLayout.setOnClickListener(v -> onBackPressed());
        // When the id extra is missing, ShomareshGhollakId keeps 0 and Get_Ghollak_Details shows
        // an error instead of sending a request.
        Bundle extras = getIntent().getExtras();

        if (extras.containsKey("ShomareshGhollakId")){
            ShomareshGhollakId = extras.getLong("ShomareshGhollakId");
        }

        // The request runs asynchronously; the reference counts and header fields stay at their
        // defaults until the reply arrives.
        Get_Ghollak_Details();

        // Each of the four section headers toggles its layout and turns its arrow between 0 and
        // 180 degrees over 100 ms; the same pattern repeats for bill, coin and other.
        binding.check.setOnClickListener(v -> {
            if (binding.checkLayout.getVisibility()== View.VISIBLE){
                binding.checkLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgCheck, "Rotation", 180f, 0f).setDuration(100).start();
            }else {
                binding.checkLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgCheck, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        binding.bill.setOnClickListener(v -> {
            if (binding.billLayout.getVisibility()== View.VISIBLE){
                binding.billLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgBill, "Rotation", 180f, 0f).setDuration(100).start();
            }else {
                binding.billLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgBill, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        binding.coin.setOnClickListener(v -> {
            if (binding.coinLayout.getVisibility()== View.VISIBLE){
                binding.coinLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgCoin, "Rotation", 180f, 0f).setDuration(100).start();
            }else {
                binding.coinLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgCoin, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        binding.other.setOnClickListener(v -> {
            if (binding.otherLayout.getVisibility()== View.VISIBLE){
                binding.otherLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgOther, "Rotation", 180f, 0f).setDuration(100).start();
            }else {
                binding.otherLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgOther, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        // Checked switches to sum mode: totals reset, SumtextWatcher goes on both sum fields, all
        // sections collapse and lock, and the sum fields open for typing. Unchecked reverses all
        // of this and recomputes the itemized totals.
        binding.sumCheckbox.setOnClickListener(v -> {

            if (binding.sumCheckbox.isChecked()) {

                FinalTotal = 0;
                SumOldMoney = 0;
                SumTotal = 0;

                // SumtextWatcher is added before the formatting watchers, so after a keystroke
                // calculateFinalSum runs first. The formatter's own setText then fires it again on
                // the formatted text, which removeFormatting strips back to digits.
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
                // Clearing the text fires SumtextWatcher, and calculateFinalSum then sees an empty
                // field and sets SumTotal to 0.
                binding.edtSumtotal.setText("");
                // TxtFinaltotal has no SumtextWatcher, so clearing it recomputes nothing.
                binding.TxtFinaltotal.setText("");

                binding.edtSumtotal.requestFocus();
                // The keyboard request is posted so it runs from the view's queue after the focus
                // request above, not inside the click handler.
                binding.edtSumtotal.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(binding.edtSumtotal, InputMethodManager.SHOW_FORCED);
                    }
                });

                // New formatter instances are created on each check and kept in fields, because
                // the unchecked branch removes them by these exact references.
                SumtotalFormatter = new AmountTextWatcher(binding.edtSumtotal);
                SumOldMoneyFormatter = new AmountTextWatcher(binding.edtSumOldMoney);
                binding.edtSumtotal.addTextChangedListener(SumtotalFormatter);
                binding.edtSumOldMoney.addTextChangedListener(SumOldMoneyFormatter);

                // The sections were just collapsed, so the arrows are brought back to their closed
                // angle.
                resetImageRotations();
            } else {

                // SumtextWatcher is removed before the fields are cleared, so the clearing does
                // not recompute FinalTotal from empty text. The formatting watchers go too.
                binding.edtSumOldMoney.removeTextChangedListener(SumtextWatcher);
                binding.edtSumtotal.removeTextChangedListener(SumtextWatcher);
                binding.edtSumtotal.removeTextChangedListener(SumtotalFormatter);
                binding.edtSumOldMoney.removeTextChangedListener(SumOldMoneyFormatter);

                // With both watchers already removed, these clears do not reformat or recompute;
                // calculateSum below then refills the sum fields from the counts, since the box is
                // now unchecked.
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
        // GetValues must run before calculateSum, because calculateSum reads the n* fields that
        // only GetValues refreshes from the views. In sum mode calculateSum returns at once and
        // the typed totals stand.
        binding.saveButton.setOnClickListener(v -> {
            GetValues();
            calculateSum();
            SaveGhollak();
        });
        // Same sequence as the first save button.
        binding.saveButton2.setOnClickListener(v -> {
            GetValues();
            calculateSum();
            SaveGhollak();
        });
        // Refreshes counts and totals without sending anything.
        binding.btnCalculate.setOnClickListener(v -> {
            GetValues();
            calculateSum();
        });
    }
    /**
     * Local device time in 24-hour form, for example 14:05:09; used for both the start and end
     * time of the second count.
     */
    private String getDeviceTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }
    /**
     * Each animation runs from the arrow's current rotation to 0, unlike the toggles, which give
     * both end angles.
     */
    private void resetImageRotations() {
        ObjectAnimator.ofFloat(binding.imgOther, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgCheck, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgBill, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgCoin, "rotation", 0f).setDuration(100).start();
    }
    /**
     * Reformats an amount field after each edit. It compares the text with Persian digits
     * converted against the text before the change; when they differ it writes back
     * Lib.formatAmount of the converted text. Other watchers on the same field still see that
     * rewrite.
     */
    public class AmountTextWatcher implements TextWatcher {
        private final EditText editText;
        private String previousText = "";

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot taken before every change; afterTextChanged compares against it to decide
            // whether to rewrite.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String text = Lib.convertPersianToEnglish(s.toString());

            if (!text.equals(previousText)) {
                // Detached while it writes the field, otherwise its own setText would call
                // afterTextChanged again and recurse.
                editText.removeTextChangedListener(this);

                String formattedText = Lib.formatAmount(text);
                editText.setText(formattedText);
                // The caret goes to the end after each rewrite, even when the user edited in the
                // middle.
                editText.setSelection(formattedText.length());

                editText.addTextChangedListener(this);
            }
        }
    }

    /**
     * Requests the details for ShomareshGhollakId after checking that the network is reachable and
     * the id is not 0. The body holds the id and the stored mobile number; a reply goes to
     * Set_Ghollak_Details, and failures dismiss the snackbar and show the error text.
     */
    public void Get_Ghollak_Details() {
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)){

            if (ShomareshGhollakId==0){
                Lib.bottomErrorMessage(binding.mainLayout, "شماره قبض نامعتبر است");
            }else {
                snackbar = Snackbar.make(binding.mainLayout,"در حال دریافت اطلاعات... لطفا منتظر بمانید", Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.rgb(255,94, 19));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                textView.setTypeface(Master.MAIN_FONT_LIGHT);
                snackbar.show();

                JSONObject mainobj=new JSONObject();

                try {
                    // MOBILE_NUM falls back to an empty string when nothing is stored under it.
                    String Mobile = Master.PREFERENCES.getString("MOBILE_NUM","");

                    // Values are sent as strings passed through Lib.englishNumber.
                    mainobj.put("ShomareshGholakId", Lib.englishNumber(String.valueOf(ShomareshGhollakId)));
                    mainobj.put("Mobile",Lib.englishNumber(Mobile));
                    final String mRequestBody = mainobj.toString();

                    //noinspection deprecation
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Master.GET_Ghollak_Details_URL(), null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            if (response!=null){
                                try {
                                    // Any exception thrown while filling the views lands in the
                                    // catch below, which dismisses the snackbar and shows the
                                    // message.
                                    Set_Ghollak_Details(response);
                                }catch (Exception e){
                                    Log.e("333",e.toString());
                                    snackbar.dismiss();

                                    Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\n"+"error:"+ e.getMessage());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error ) {
                            snackbar.dismiss();
                            Log.e("333",error.toString());
                            Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\n"+"error:"+ error.getMessage());
                        }
                    }){

                        @Override
                        public byte[] getBody() {
                            // Sends the JSON text built above as the request body.
                            return mRequestBody.getBytes();
                        }

                        @Override
                        public String getBodyContentType() {
                            // Declares the body as JSON so the server parses it as such.
                            return "application/json; charset=utf-8";
                        }

                    };
                    // A slow reply is not resent, so the server gets one copy of this request per
                    // call.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                            60000, //timeout in milliseconds
                            0, //no retries
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    ));

                    //and finally add this request to Volley RequestQueue
                    Master.REQUEST_QUEUE.add(jsonObjectRequest);

                } catch (JSONException e) {
                    // Thrown only by JSONObject.put above; the request is then never queued.
                    e.printStackTrace();
                    snackbar.dismiss();
                    Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\n"+"error:"+ e.getMessage());
                }
            }
        }else {
            Lib.bottomErrorMessage(binding.mainLayout,"خطا هنگام اتصال به اینترنت");
        }
    }
    /**
     * Shows a count from the reply in Persian digits when the key is present and not JSON null,
     * and clears the view otherwise. optInt gives 0 for a value that is not a number. Unlike
     * setTextAndSave, it stores nothing in a field; GetValues later reads the text, and empty text
     * counts as 0.
     */
    private void setTextIfExists(TextView targetView, JSONObject json, String key) {
        if (json.has(key) && !json.isNull(key)) {
            String value = String.valueOf(json.optInt(key, 0));
            targetView.setText(Lib.persianNumber(value));
        } else {
            targetView.setText("");
        }
    }
    /**
     * Shows a reference count and stores it through the setter. A missing or null key shows 0 and
     * stores 0, so the fallback in defaultIfZero is then 0.
     */
    private void setTextAndSave(TextView view, JSONObject json, String key, IntConsumer setter) {
        int value = (json.has(key) && !json.isNull(key)) ? json.optInt(key, 0) : 0;
        view.setText(Lib.persianNumber(String.valueOf(value)));
        setter.accept(value);
    }
    /**
     * Blank or null input becomes "0". The callers pass int counts, which box to non-null values,
     * so for them the result is the number's text passed through Lib.englishNumber.
     */
    private String getSafeEnglishNumber(Object input) {
        if (input == null) return "0";
        String value = String.valueOf(input).trim();
        return value.isEmpty() ? "0" : Lib.englishNumber(value);
    }
    /**
     * Picks the count used for a new-count field. A field tagged auto by bindDependantEditText
     * keeps its parsed value; a blank field uses the reference count; any other field keeps what
     * the user typed. For example, a blank nBill5000Num with Bill5000 = 12 gives 12. Nothing in
     * this class clears the tag, so once tagged, a blank field gives 0.
     */
    private static int defaultIfZero(EditText editText, int value, int fallback) {
        if ("auto".equals(editText.getTag())) return value;
        if (editText.getText().toString().trim().isEmpty()) return fallback;
        return value;
    }
    /**
     * Links an old-count field to its new-count field: the new count is the reference count minus
     * whatever has been added to the old count since it was first filled. For example, with a
     * reference of 20 and a server old count of 5, typing 8 gives 20 - 3 = 17. Typing 30 gives -5,
     * which is clamped to 0.
     */
    private void bindDependantEditText(EditText oEditText, TextView txtCheck, EditText nEditText) {
        // Single-element arrays hold state that the anonymous watcher can change while the
        // captured locals stay effectively final.
        final boolean[] isInitialized = {false};
        final int[] initialOldValue = {0};
        final int[] finalCheckValue = {0};

        oEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                int current = parseIntSafe(s.toString());

                // The first change to reach this watcher is treated as the baseline and changes
                // nothing else. Normally this is setTextIfExists writing the server value, because
                // the watchers are attached before the details request.
                if (!isInitialized[0]) {
                    initialOldValue[0] = current;
                    // Read here, so Set_Ghollak_Details must fill the reference views before the
                    // old-count views, as it does.
                    finalCheckValue[0] = parseIntSafe(txtCheck.getText().toString());
                    isInitialized[0] = true;
                    return;
                }

                int diff = current - initialOldValue[0];
                int result = finalCheckValue[0] - diff;

                // The new count never goes below 0, even when more is added to the old count than
                // the reference holds.
                if (result < 0) result = 0;

                // This setText also fires textWatcher on the new-count field. The tag is set
                // afterwards, so the calculateSum nested in that setText still sees the field
                // untagged.
                nEditText.setText(String.valueOf(result));
                nEditText.setTag("auto");

                // Refreshes the n* fields from the views before recomputing, because calculateSum
                // does not read the views itself.
                GetValues();
                calculateSum();
            }
        });
    }
    /**
     * Removes commas and surrounding spaces, then parses; empty or non-numeric text gives 0. For
     * example, "1,250" gives 1250.
     */
    private int parseIntSafe(String input) {
        try {
            return Integer.parseInt(input.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Copies header values into fields with opt getters, so missing keys give an empty string or 0
     * instead of throwing. Details is taken from Shomaresh1DateDetails here, but SaveGhollak later
     * replaces it with the text in edtDetails.
     */
    private void Save_Variables(JSONObject jsonObject){
        Date = jsonObject.optString("Date", "");
        Time = jsonObject.optString("Time", "");

        MamorName2 = jsonObject.optString("MamorName2", "");
        MamorFamily2 = jsonObject.optString("MamorFamily2", "");
        MamorMobile2 = jsonObject.optString("MamorMobile2", "");
        MamorId2 = jsonObject.optLong("MamorId2", 0);

        GholakId = jsonObject.optLong("GholakId", 0);
        GholakNo = jsonObject.optLong("GholakNo", 0);
        GholakTypeId = jsonObject.optLong("GholakTypeId", 0);
        GholakTypeName = jsonObject.optString("GholakTypeName", "");
        TahvilGirandeh= jsonObject.optString("TahvilGirandeh",  "");
        Details = jsonObject.optString("Shomaresh1DateDetails", "");
    }
    /**
     * Fills the screen from the details reply in a fixed order: header, reference counts, old
     * counts, then the other-price fields. The getString and getLong calls throw on a missing key;
     * the catch then dismisses the snackbar and shows the error, and views after the failing line
     * keep their previous text.
     */
    public void Set_Ghollak_Details(JSONObject jsonObject){
        try {
            Save_Variables(jsonObject);
            // These header keys must exist in the reply; a missing one jumps to the catch before
            // any counts are filled.
            binding.countDate.setText(Lib.persianNumber(jsonObject.getString("Shomaresh1Date")));
            binding.countTime.setText(Lib.persianNumber(jsonObject.getString("Shomaresh1EndTime")));
            binding.ghollakNum.setText(Lib.persianNumber(String.valueOf(jsonObject.getLong("GholakNo"))));
            binding.ghollakType.setText(jsonObject.getString("GholakTypeName"));
            binding.ghollakHolder.setText(jsonObject.getString("TahvilGirandeh"));
            binding.mamoorName.setText(jsonObject.getString("MamorName")+" "+jsonObject.getString("MamorFamily"));
            binding.mamoorNum.setText(Lib.persianNumber(jsonObject.getString("MamorMobile")));
            binding.mamoorName2.setText(jsonObject.getString("MamorName2")+" "+jsonObject.getString("MamorFamily2"));
            binding.mamoorNum2.setText(Lib.persianNumber(jsonObject.getString("MamorMobile2")));
            // getString renders a JSON null as the text null, so this check blanks it. Any value
            // that merely contains that word is blanked too.
            if (jsonObject.getString("Details").contains("null")){ binding.edtDetails.setText("");
            }else { binding.edtDetails.setText(jsonObject.getString("Details"));}
            // Reference counts are written before the old counts on purpose: bindDependantEditText
            // reads these views when an old count first changes.
            setTextAndSave(binding.txtCheck1000Num, jsonObject, "Check1000", v -> Check1000 = v);
            setTextAndSave(binding.txtCheck500Num, jsonObject, "Check500", v -> Check500 = v);
            setTextAndSave(binding.txtCheck200Num, jsonObject, "Check200", v -> Check200 = v);
            setTextAndSave(binding.txtCheck100Num, jsonObject, "Check100", v -> Check100 = v);
            setTextAndSave(binding.txtCheck50Num, jsonObject, "Check50", v -> Check50 = v);

            setTextAndSave(binding.txtBill10000Num, jsonObject, "Bill10000", v -> Bill10000 = v);
            setTextAndSave(binding.txtBill5000Num, jsonObject, "Bill5000", v -> Bill5000 = v);
            setTextAndSave(binding.txtBill2000Num, jsonObject, "Bill2000", v -> Bill2000 = v);
            setTextAndSave(binding.txtBill1000Num, jsonObject, "Bill1000", v -> Bill1000 = v);
            setTextAndSave(binding.txtBill500Num, jsonObject, "Bill500", v -> Bill500 = v);
            setTextAndSave(binding.txtBill200Num, jsonObject, "Bill200", v -> Bill200 = v);
            setTextAndSave(binding.txtBill100Num, jsonObject, "Bill100", v -> Bill100 = v);
            setTextAndSave(binding.txtBill50Num, jsonObject, "Bill50", v -> Bill50 = v);

            // Coin views and keys are paired as written: txtCoin500Num with Coin5000,
            // txtCoin200Num with Coin2000, txtCoin100Num with Coin1000 and txtCoin50Num with
            // Coin500. GetValues and GetValuesWhithMultiplier use the same pairing.
            setTextAndSave(binding.txtCoin500Num, jsonObject, "Coin5000", v -> Coin5000 = v);
            setTextAndSave(binding.txtCoin200Num, jsonObject, "Coin2000", v -> Coin2000 = v);
            setTextAndSave(binding.txtCoin100Num, jsonObject, "Coin1000", v -> Coin1000 = v);
            setTextAndSave(binding.txtCoin50Num, jsonObject, "Coin500", v -> Coin500 = v);

            // Each write fires textWatcher, which calls calculateSum, and gives the dependant
            // watcher of that field its baseline.
            setTextIfExists(binding.oCheck1000Num, jsonObject, "oCheck1000");
            setTextIfExists(binding.oCheck500Num, jsonObject, "oCheck500");
            setTextIfExists(binding.oCheck200Num, jsonObject, "oCheck200");
            setTextIfExists(binding.oCheck100Num, jsonObject, "oCheck100");
            setTextIfExists(binding.oCheck50Num, jsonObject, "oCheck50");

            setTextIfExists(binding.oBill10000Num, jsonObject, "oBill10000");
            setTextIfExists(binding.oBill5000Num, jsonObject, "oBill5000");
            setTextIfExists(binding.oBill2000Num, jsonObject, "oBill2000");
            setTextIfExists(binding.oBill1000Num, jsonObject, "oBill1000");
            setTextIfExists(binding.oBill500Num, jsonObject, "oBill500");
            setTextIfExists(binding.oBill200Num, jsonObject, "oBill200");
            setTextIfExists(binding.oBill100Num, jsonObject, "oBill100");
            setTextIfExists(binding.oBill50Num, jsonObject, "oBill50");

            setTextIfExists(binding.oCoin500Num, jsonObject, "oCoin5000");
            setTextIfExists(binding.oCoin200Num, jsonObject, "oCoin2000");
            setTextIfExists(binding.oCoin100Num, jsonObject, "oCoin1000");
            setTextIfExists(binding.oCoin50Num, jsonObject, "oCoin500");
            // A missing or null name clears the field; a missing or null value shows 0. Setting
            // edtOtherPrice runs its formatter and textWatcher.
            if (jsonObject.getString("OtherPriceName").contains("null")){ binding.otherItemName.setText("");
            }else { binding.otherItemName.setText(Lib.persianNumber(jsonObject.getString("OtherPriceName")));}
            if (jsonObject.getString("OtherPriceValue").contains("null")){ binding.edtOtherPrice.setText("0");
            }else { binding.edtOtherPrice.setText( Lib.formatAmount(jsonObject.getString("OtherPriceValue")));}


            // Dismissed only once every view has been filled; the catch handles the other path.
            snackbar.dismiss();

        } catch (Exception e){
            snackbar.dismiss();

            Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\n"+"error:"+ e.getMessage());
            Log.i("ss",e.toString());
        }
    }
    /**
     * Builds and posts the second-count record after a network check. In sum mode the
     * per-denomination counts and other price are zeroed first, so only the typed totals carry
     * values. A final total of 0 stops the save before any request. A reply counts as success only
     * when it contains SUCCESS, and then the screen closes after 2000 ms.
     */
    private void SaveGhollak() {
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)){

            try {
                // SumPrice is read from the on-screen sum field with formatting removed;
                // TotalPrice2 in the body comes from the FinalTotal field instead.
                String num = String.valueOf(binding.edtSumtotal.getText());
                String TotalPrice2 = String.valueOf(binding.TxtFinaltotal.getText());
                String SumPrice = Lib.removeFormatting(num);
                TotalPrice2 = Lib.removeFormatting(TotalPrice2);
                // Whatever is in the details field at save time replaces the value Save_Variables
                // stored.
                Details = String.valueOf(binding.edtDetails.getText());

                snackbar = Snackbar.make(binding.mainLayout,"در حال ارسال اطلاعات... لطفا منتظر بمانید", Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.rgb(255,94, 19));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                textView.setTypeface(Master.MAIN_FONT_LIGHT);
                snackbar.show();

                JSONObject mainobj=new JSONObject();
                // Zeroes counts and other price, so the o*, n* and OtherPrice keys go out as 0 and
                // OtherPriceName goes out empty in sum mode.
                if (binding.sumCheckbox.isChecked()) {
                    oCheck1000 = 0; oCheck500 = 0; oCheck200 = 0; oCheck100 = 0; oCheck50 = 0;
                    oBill10000 = 0; oBill5000 = 0; oBill2000 = 0; oBill1000 = 0; oBill500 = 0; oBill200 = 0; oBill100 = 0; oBill50 = 0;
                    oCoin5000 = 0; oCoin2000 = 0; oCoin1000 = 0; oCoin500 = 0;
                    nCheck1000 = 0; nCheck500 = 0; nCheck200 = 0; nCheck100 = 0; nCheck50 = 0;
                    nBill10000 = 0; nBill5000 = 0; nBill2000 = 0; nBill1000 = 0; nBill500 = 0; nBill200 = 0; nBill100 = 0; nBill50 = 0;
                    nCoin5000 = 0; nCoin2000 = 0; nCoin1000 = 0; nCoin500 = 0;
                    OtherItemName = "";
                    OtherPrice = 0;
                }else {
                    // In itemized mode the counts are read once more, so the body reflects the
                    // views at the moment of saving.
                    GetValues();
                }
                // The literal text null is treated as empty before it is sent.
                if (Details.equals("null")){ Details="";}

                // When the final total (new and old money) is 0, nothing is sent. The totals are
                // recomputed, the snackbar closed and the user told.
                if (Lib.removeFormatting(String.valueOf(binding.TxtFinaltotal.getText())).equals("0")){
                    calculateSum();
                    snackbar.dismiss();
                    Lib.bottomErrorMessage(binding.mainLayout, "مقداری وارد نشده است");
                }else {

                    // Today's date from ShamsiDateUtil, sent with Persian digits converted to
                    // English.
                    String Shomaresh2Date = ShamsiDateUtil.getCurrentShamsiDate();

                    final String mRequestBody;
                    try {
                        mainobj.put("ShomareshGholakId", Lib.englishNumber(String.valueOf( ShomareshGhollakId)));

                        mainobj.put("Shomaresh2Date",  Lib.englishNumber(Shomaresh2Date));
                        // The start time was captured when the screen opened; the end time is
                        // taken now.
                        mainobj.put("Shomaresh2StartTime", StartCountingTime);
                        mainobj.put("Shomaresh2EndTime",getDeviceTime());

                        mainobj.put("GholakId", GholakId);
                        mainobj.put("GholakNo", GholakNo);
                        mainobj.put("TahvilGirandeh",TahvilGirandeh);
                        // GholakPersonId is not filled from the reply, so this sends its current
                        // field value, the default 0.
                        mainobj.put("GholakPersonId",Lib.englishNumber(String.valueOf(GholakPersonId)));
                        mainobj.put("GholakTypeId",Lib.englishNumber(String.valueOf(GholakTypeId)));
                        mainobj.put("GholakTypeName",GholakTypeName);

                        mainobj.put("MamorId2",Lib.englishNumber(String.valueOf(MamorId2)));
                        mainobj.put("MamorName2",MamorName2) ;
                        mainobj.put("MamorFamily2",MamorFamily2);
                        mainobj.put("MamorMobile2",Lib.englishNumber(MamorMobile2));

                        mainobj.put("SumPrice",Lib.englishNumber(SumPrice)) ;
                        mainobj.put("Details",Lib.englishNumber(Details)) ;

                        // Sent as false on every save.
                        mainobj.put("Accepted",false) ;

                        // Counts go out as digit strings, not JSON numbers.
                        mainobj.put("nCheck1000",getSafeEnglishNumber(nCheck1000)) ;
                        mainobj.put("nCheck500",getSafeEnglishNumber(nCheck500)) ;
                        mainobj.put("nCheck200",getSafeEnglishNumber(nCheck200));
                        mainobj.put("nCheck100",getSafeEnglishNumber(nCheck100)) ;
                        mainobj.put("nCheck50",getSafeEnglishNumber(nCheck50));

                        mainobj.put("nBill10000",getSafeEnglishNumber(nBill10000)) ;
                        mainobj.put("nBill5000",getSafeEnglishNumber(nBill5000)) ;
                        mainobj.put("nBill2000",getSafeEnglishNumber(nBill2000)) ;
                        mainobj.put("nBill1000",getSafeEnglishNumber(nBill1000)) ;
                        mainobj.put("nBill500",getSafeEnglishNumber(nBill500)) ;
                        mainobj.put("nBill200",getSafeEnglishNumber(nBill200)) ;
                        mainobj.put("nBill100",getSafeEnglishNumber(nBill100)) ;
                        mainobj.put("nBill50",getSafeEnglishNumber(nBill50));

                        mainobj.put("nCoin5000",getSafeEnglishNumber(nCoin5000)) ;
                        mainobj.put("nCoin2000",getSafeEnglishNumber(nCoin2000)) ;
                        mainobj.put("nCoin1000",getSafeEnglishNumber(nCoin1000)) ;
                        mainobj.put("nCoin500",getSafeEnglishNumber(nCoin500)) ;

                        mainobj.put("oCheck1000",getSafeEnglishNumber(oCheck1000)) ;
                        mainobj.put("oCheck500",getSafeEnglishNumber(oCheck500)) ;
                        mainobj.put("oCheck200",getSafeEnglishNumber(oCheck200)) ;
                        mainobj.put("oCheck100",getSafeEnglishNumber(oCheck100)) ;
                        mainobj.put("oCheck50",getSafeEnglishNumber(oCheck50)) ;

                        mainobj.put("oBill10000",getSafeEnglishNumber(oBill10000)) ;
                        mainobj.put("oBill5000",getSafeEnglishNumber(oBill5000)) ;
                        mainobj.put("oBill2000",getSafeEnglishNumber(oBill2000)) ;
                        mainobj.put("oBill1000",getSafeEnglishNumber(oBill1000)) ;
                        mainobj.put("oBill500",getSafeEnglishNumber(oBill500)) ;
                        mainobj.put("oBill200",getSafeEnglishNumber(oBill200)) ;
                        mainobj.put("oBill100",getSafeEnglishNumber(oBill100)) ;
                        mainobj.put("oBill50",getSafeEnglishNumber(oBill50)) ;

                        mainobj.put("oCoin5000",getSafeEnglishNumber(oCoin5000)) ;
                        mainobj.put("oCoin2000",getSafeEnglishNumber(oCoin2000)) ;
                        mainobj.put("oCoin1000",getSafeEnglishNumber(oCoin1000)) ;
                        mainobj.put("oCoin500",getSafeEnglishNumber(oCoin500)) ;

                        // In sum mode OtherItemName is empty.
                        mainobj.put("OtherPriceName",Lib.englishNumber(String.valueOf(OtherItemName))) ;
                        mainobj.put("OtherPriceValue",Lib.englishNumber(String.valueOf(OtherPrice))) ;

                        // Taken from the FinalTotal field that calculateSum or calculateFinalSum
                        // last set.
                        mainobj.put("TotalPrice2",Lib.englishNumber(String.valueOf(FinalTotal))) ;

                        // org.json removes a key when put is given null, so ShomareshGholakStateId
                        // and OTP are left out of the body.
                        mainobj.put("ShomareshGholakStateId",null);
                        // SumOldMoney is a plain number, so removeFormatting has nothing to strip
                        // here.
                        mainobj.put("OldSumPrice",Lib.englishNumber(Lib.removeFormatting(String.valueOf(SumOldMoney)))) ;
                        mainobj.put("OTP",null);
                        mRequestBody = mainobj.toString();


                        // A plain string request, because the save reply is checked as text rather
                        // than parsed as JSON.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, Master.Save_Ghollak_2(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                // Success is judged only by the word SUCCESS in the body. Any
                                // other body closes the snackbar and is shown as the error.
                                if (response != null && response.contains("SUCCESS")) {
                                    try {

                                        snackbar.dismiss();
                                        Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت ذخیره شد");
                                        // The screen closes 2000 ms after the success message is
                                        // shown, leaving it visible until then.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                finish();
                                            }
                                        }, 2000);


                                    } catch (Exception e) {
                                        Log.e("error4",e.toString());
                                        snackbar.dismiss();

                                        Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید2");
                                    }

                                }else {
                                    snackbar.dismiss();
                                    // A reply without SUCCESS is shown to the user as it was
                                    // received.
                                    Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\n"+ response);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                snackbar.dismiss();
                                Log.e("Error2",error.toString());
                                Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید3");
                            }
                        }) {
                            @Override
                            public byte[] getBody() {
                                return mRequestBody.getBytes();
                            }
                            @Override
                            public String getBodyContentType() {
                                return "application/json; charset=utf-8";
                            }
                        };

                        // No retries, so a timed-out save is not sent a second time.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                60000, //timeout in milliseconds
                                0, //no retries
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                        ));
                        //and finally add this request to Volley RequestQueue
                        Master.REQUEST_QUEUE.add(stringRequest);

                    } catch (JSONException e) {
                        // The snackbar created above is not dismissed on this path.
                        Lib.bottomErrorMessage(binding.mainLayout,e.toString());
                        e.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                // Catches anything else thrown while building the save, including number parsing
                // inside GetValues or calculateSum.
                snackbar.dismiss();
                Lib.bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\n"+"error:"+ ex.getMessage());
            }


        }else {
            Lib.bottomErrorMessage(binding.mainLayout,"خطا هنگام اتصال به اینترنت");
        }
    }
    /**
     * Manual-sum mode: FinalTotal = typed new total + typed old total. An empty field counts as 0.
     * For example, 1,200,000 and 300,000 give 1,500,000.
     */
    protected void calculateFinalSum() {
        String package_num_string = Lib.removeFormatting(String.valueOf(binding.edtSumtotal.getText()));
        String old_money_num_string = Lib.removeFormatting(String.valueOf(binding.edtSumOldMoney.getText()));

        SumTotal = package_num_string.equals("") ? 0 : Long.parseLong(package_num_string);
        SumOldMoney = old_money_num_string.equals("") ? 0 : Long.parseLong(old_money_num_string);

        FinalTotal = SumTotal + SumOldMoney;
        // Writing TxtFinaltotal does not call this method again, because SumtextWatcher is
        // attached only to the two editable sum fields.
        binding.TxtFinaltotal.setText(Lib.formatAmount ( String.valueOf(FinalTotal)));
    }
    /**
     * In sum mode it returns immediately, so the typed totals are not overwritten by count-based
     * ones. The steps must run in this order: the values are multiplied first, then summed by
     * group, then totaled.
     */
    protected void calculateSum() {
        if (binding.sumCheckbox.isChecked()) return;
        GetValuesWhithMultiplier();
        SumChecks();
        SumBills();
        SumCoins();
        SumTotal();
    }
    private void SumChecks(){
        // For example, 2 in nCheck1000 and 1 in nCheck50 give 2 × 10000000 + 1 × 500000 =
        // 20500000.
        SumNewCheck =  N_CH10 + N_CH5 + N_CH1 + N_CH2  + N_CH05 ;
        SumOldCheck =  O_CH10 + O_CH5 + O_CH1 +  O_CH2 + O_CH05  ;
    }
    private void SumBills(){
        SumNewBill =   N_B10000 + N_B5000 + N_B2000 + N_B1000 + N_B500 + N_B200 + N_B100 + N_B50;
        SumOldBill =   O_B10000+ O_B5000 + O_B2000 + O_B1000 + O_B500 + O_B200 + O_B100 + O_B50;
    }
    private void SumCoins(){
        SumNewCoin = N_C500 + N_C200 + N_C100 + N_C50;
        SumOldCoin = O_C500 + O_C200 + O_C100 + O_C50;
    }
    private void SumTotal(){

        // For example, 3 old bills at 50000 and 4 old coins at 500 give 150000 + 2000 = 152000.
        SumOldMoney = SumOldCheck + SumOldBill + SumOldCoin ;
        // OtherPrice is counted as new money.
        SumTotal = SumNewCheck + SumNewBill + SumNewCoin + OtherPrice;

        FinalTotal = SumTotal + SumOldMoney;

        // In itemized mode these fields have no SumtextWatcher, so writing them does not start
        // calculateFinalSum.
        binding.edtSumtotal.setText(Lib.formatAmount( String.valueOf(SumTotal)));
        binding.edtSumOldMoney.setText(Lib.formatAmount( String.valueOf(SumOldMoney)));
        binding.TxtFinaltotal.setText(Lib.formatAmount( String.valueOf(FinalTotal)));

    }
    /**
     * Turns counts into amounts. New counts come from the n* fields that GetValues filled, while
     * old counts are read straight from their views. An unparseable other price, for example an
     * empty field, becomes 0.
     */
    private void GetValuesWhithMultiplier(){

        N_CH10 = getValueWithMultiplier(String.valueOf(nCheck1000), 10000000);
        N_CH5  = getValueWithMultiplier(String.valueOf(nCheck500),  5000000);
        N_CH2  = getValueWithMultiplier(String.valueOf(nCheck200),  2000000);
        N_CH1  = getValueWithMultiplier(String.valueOf(nCheck100),  1000000);
        N_CH05 = getValueWithMultiplier(String.valueOf(nCheck50),   500000);

        N_B10000 = getValueWithMultiplier(String.valueOf(nBill10000), 100000);
        N_B5000  = getValueWithMultiplier(String.valueOf(nBill5000),  50000);
        N_B2000  = getValueWithMultiplier(String.valueOf(nBill2000),  20000);
        N_B1000  = getValueWithMultiplier(String.valueOf(nBill1000),  10000);
        N_B500   = getValueWithMultiplier(String.valueOf(nBill500),   5000);
        N_B200   = getValueWithMultiplier(String.valueOf(nBill200),   2000);
        N_B100   = getValueWithMultiplier(String.valueOf(nBill100),   1000);
        N_B50    = getValueWithMultiplier(String.valueOf(nBill50),    500);

        N_C500   = getValueWithMultiplier(String.valueOf(nCoin5000),  5000);
        N_C200   = getValueWithMultiplier(String.valueOf(nCoin2000),  2000);
        N_C100   = getValueWithMultiplier(String.valueOf(nCoin1000),  1000);
        N_C50    = getValueWithMultiplier(String.valueOf(nCoin500),   500);

        // Empty old-count views give 0 through getValueWithMultiplier's catch.
        O_CH10 = getValueWithMultiplier(binding.oCheck1000Num.getText().toString(), 10000000);
        O_CH5 = getValueWithMultiplier(binding.oCheck500Num.getText().toString(), 5000000);
        O_CH2 = getValueWithMultiplier(binding.oCheck200Num.getText().toString(), 2000000);
        O_CH1 = getValueWithMultiplier(binding.oCheck100Num.getText().toString(), 1000000);
        O_CH05= getValueWithMultiplier(binding.oCheck50Num.getText().toString(),  500000);

        O_B10000 = getValueWithMultiplier(binding.oBill10000Num.getText().toString(), 100000);
        O_B5000  = getValueWithMultiplier(binding.oBill5000Num.getText().toString(),  50000);
        O_B2000  = getValueWithMultiplier(binding.oBill2000Num.getText().toString(),  20000);
        O_B1000  = getValueWithMultiplier(binding.oBill1000Num.getText().toString(),  10000);
        O_B500   = getValueWithMultiplier(binding.oBill500Num.getText().toString(),   5000);
        O_B200   = getValueWithMultiplier(binding.oBill200Num.getText().toString(),   2000);
        O_B100   = getValueWithMultiplier(binding.oBill100Num.getText().toString(),   1000);
        O_B50    = getValueWithMultiplier(binding.oBill50Num.getText().toString(),    500);

        O_C500 = getValueWithMultiplier(binding.oCoin500Num.getText().toString(), 5000);
        O_C200 = getValueWithMultiplier(binding.oCoin200Num.getText().toString(), 2000);
        O_C100 = getValueWithMultiplier(binding.oCoin100Num.getText().toString(), 1000);
        O_C50  = getValueWithMultiplier(binding.oCoin50Num.getText().toString(),  500);

        try {
            OtherPrice = Long.parseLong(Lib.removeFormatting(binding.edtOtherPrice.getText().toString()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            OtherPrice = 0;
        }
    }
    /**
     * Trims the text and returns 0 when it is blank. Non-numeric text throws
     * NumberFormatException, which GetValues catches.
     */
    private int getSafeInt(TextView tv) {
        String text = tv.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /**
     * Reads the new counts, applies the reference-count fallbacks, then reads the old counts and
     * the other item. The first number that fails to parse stops the method and shows the error.
     * Fields assigned before that point hold the new values; later ones keep their earlier values.
     */
    private void GetValues(){
        try {
            nCheck1000=getSafeInt(binding.nCheck1000Num);
            nCheck500= getSafeInt(binding.nCheck500Num);
            nCheck200 = getSafeInt(binding.nCheck200Num);
            nCheck100 = getSafeInt(binding.nCheck100Num);
            nCheck50  = getSafeInt(binding.nCheck50Num);

            nBill10000 = getSafeInt(binding.nBill10000Num);
            nBill5000  = getSafeInt(binding.nBill5000Num);
            nBill2000  = getSafeInt(binding.nBill2000Num);
            nBill1000  = getSafeInt(binding.nBill1000Num);
            nBill500   = getSafeInt(binding.nBill500Num);
            nBill200   = getSafeInt(binding.nBill200Num);
            nBill100   = getSafeInt(binding.nBill100Num);
            nBill50    = getSafeInt(binding.nBill50Num);

            nCoin5000 = getSafeInt(binding.nCoin500Num);
            nCoin2000 = getSafeInt(binding.nCoin200Num);
            nCoin1000 = getSafeInt(binding.nCoin100Num);
            nCoin500  = getSafeInt(binding.nCoin50Num);

            // Runs after all raw reads, so every field already holds its parsed value before the
            // fallback is chosen.
            nCheck1000=defaultIfZero(binding.nCheck1000Num, nCheck1000, Check1000);
            nCheck500=defaultIfZero(binding.nCheck500Num, nCheck500, Check500);
            nCheck200=defaultIfZero(binding.nCheck200Num, nCheck200, Check200);
            nCheck100=defaultIfZero(binding.nCheck100Num, nCheck100, Check100);
            nCheck50=defaultIfZero(binding.nCheck50Num, nCheck50, Check50);

            nBill10000=defaultIfZero(binding.nBill10000Num, nBill10000, Bill10000);
            nBill5000=defaultIfZero(binding.nBill5000Num, nBill5000, Bill5000);
            nBill2000=defaultIfZero(binding.nBill2000Num, nBill2000, Bill2000);
            nBill1000=defaultIfZero(binding.nBill1000Num, nBill1000, Bill1000);
            nBill500=defaultIfZero(binding.nBill500Num, nBill500, Bill500);
            nBill200=defaultIfZero(binding.nBill200Num, nBill200, Bill200);
            nBill100=defaultIfZero(binding.nBill100Num, nBill100, Bill100);
            nBill50=defaultIfZero(binding.nBill50Num, nBill50, Bill50);

            nCoin5000=defaultIfZero(binding.nCoin500Num, nCoin5000, Coin5000);
            nCoin2000=defaultIfZero(binding.nCoin200Num, nCoin2000, Coin2000);
            nCoin1000=defaultIfZero(binding.nCoin100Num, nCoin1000, Coin1000);
            nCoin500=defaultIfZero(binding.nCoin50Num, nCoin500, Coin500);

            // Old counts are parsed without trimming; only empty text becomes 0 here.
            String oCheck1000Str = binding.oCheck1000Num.getText().toString();
            oCheck1000 = TextUtils.isEmpty(oCheck1000Str) ? 0 : Integer.parseInt(oCheck1000Str);
            String oCheck500Str = binding.oCheck500Num.getText().toString();
            oCheck500 = TextUtils.isEmpty(oCheck500Str) ? 0 : Integer.parseInt(oCheck500Str);
            String oCheck200Str = binding.oCheck200Num.getText().toString();
            oCheck200 = TextUtils.isEmpty(oCheck200Str) ? 0 : Integer.parseInt(oCheck200Str);
            String oCheck100Str = binding.oCheck100Num.getText().toString();
            oCheck100 = TextUtils.isEmpty(oCheck100Str) ? 0 : Integer.parseInt(oCheck100Str);
            String oCheck50Str = binding.oCheck50Num.getText().toString();
            oCheck50 = TextUtils.isEmpty(oCheck50Str) ? 0 : Integer.parseInt(oCheck50Str);
            String oBill10000Str = binding.oBill10000Num.getText().toString();
            oBill10000 = TextUtils.isEmpty(oBill10000Str) ? 0 : Integer.parseInt(oBill10000Str);
            String oBill5000Str = binding.oBill5000Num.getText().toString();
            oBill5000 = TextUtils.isEmpty(oBill5000Str) ? 0 : Integer.parseInt(oBill5000Str);
            String oBill2000Str = binding.oBill2000Num.getText().toString();
            oBill2000 = TextUtils.isEmpty(oBill2000Str) ? 0 : Integer.parseInt(oBill2000Str);
            String oBill1000Str = binding.oBill1000Num.getText().toString();
            oBill1000 = TextUtils.isEmpty(oBill1000Str) ? 0 : Integer.parseInt(oBill1000Str);
            String oBill500Str = binding.oBill500Num.getText().toString();
            oBill500 = TextUtils.isEmpty(oBill500Str) ? 0 : Integer.parseInt(oBill500Str);
            String oBill200Str = binding.oBill200Num.getText().toString();
            oBill200 = TextUtils.isEmpty(oBill200Str) ? 0 : Integer.parseInt(oBill200Str);
            String oBill100Str = binding.oBill100Num.getText().toString();
            oBill100 = TextUtils.isEmpty(oBill100Str) ? 0 : Integer.parseInt(oBill100Str);
            String oBill50Str = binding.oBill50Num.getText().toString();
            oBill50 = TextUtils.isEmpty(oBill50Str) ? 0 : Integer.parseInt(oBill50Str);
            String oCoin500Str = binding.oCoin500Num.getText().toString();
            oCoin5000 = TextUtils.isEmpty(oCoin500Str) ? 0 : Integer.parseInt(oCoin500Str);
            String oCoin200Str = binding.oCoin200Num.getText().toString();
            oCoin2000 = TextUtils.isEmpty(oCoin200Str) ? 0 : Integer.parseInt(oCoin200Str);
            String oCoin100Str = binding.oCoin100Num.getText().toString();
            oCoin1000 = TextUtils.isEmpty(oCoin100Str) ? 0 : Integer.parseInt(oCoin100Str);
            String oCoin50Str = binding.oCoin50Num.getText().toString();
            oCoin500 = TextUtils.isEmpty(oCoin50Str) ? 0 : Integer.parseInt(oCoin50Str);

            OtherItemName = String.valueOf(binding.otherItemName.getText());
            String clean = Lib.removeFormatting(binding.edtOtherPrice.getText().toString());
            // Formatting separators are removed before parsing; an empty field becomes 0.
            OtherPrice = TextUtils.isEmpty(clean) ? 0 : Long.parseLong(clean);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Shows the parse error but does not rethrow, so the caller goes on with whatever
            // values were read.
            Lib.bottomErrorMessage(binding.mainLayout,e.toString());
        }
    }
    /**
     * Attaches textWatcher to each new-count field, each old-count field and edtOtherPrice. It
     * then links each old-count field to its reference view and new-count field.
     */
    private void TextChangeListener(){

        binding.nCheck1000Num.addTextChangedListener(textWatcher);
        binding.nCheck500Num .addTextChangedListener(textWatcher);
        binding.nCheck200Num .addTextChangedListener(textWatcher);
        binding.nCheck100Num .addTextChangedListener(textWatcher);
        binding.nCheck50Num  .addTextChangedListener(textWatcher);

        binding.nBill10000Num.addTextChangedListener(textWatcher);
        binding.nBill5000Num .addTextChangedListener(textWatcher);
        binding.nBill2000Num .addTextChangedListener(textWatcher);
        binding.nBill1000Num .addTextChangedListener(textWatcher);
        binding.nBill500Num  .addTextChangedListener(textWatcher);
        binding.nBill200Num  .addTextChangedListener(textWatcher);
        binding.nBill100Num  .addTextChangedListener(textWatcher);
        binding.nBill50Num   .addTextChangedListener(textWatcher);

        binding.nCoin500Num.addTextChangedListener(textWatcher);
        binding.nCoin200Num.addTextChangedListener(textWatcher);
        binding.nCoin100Num.addTextChangedListener(textWatcher);
        binding.nCoin50Num .addTextChangedListener(textWatcher);

        binding.oCheck1000Num.addTextChangedListener(textWatcher);
        binding.oCheck500Num .addTextChangedListener(textWatcher);
        binding.oCheck200Num .addTextChangedListener(textWatcher);
        binding.oCheck100Num .addTextChangedListener(textWatcher);
        binding.oCheck50Num  .addTextChangedListener(textWatcher);

        binding.oBill10000Num.addTextChangedListener(textWatcher);
        binding.oBill5000Num .addTextChangedListener(textWatcher);
        binding.oBill2000Num .addTextChangedListener(textWatcher);
        binding.oBill1000Num .addTextChangedListener(textWatcher);
        binding.oBill500Num  .addTextChangedListener(textWatcher);
        binding.oBill200Num  .addTextChangedListener(textWatcher);
        binding.oBill100Num  .addTextChangedListener(textWatcher);
        binding.oBill50Num   .addTextChangedListener(textWatcher);

        binding.oCoin500Num.addTextChangedListener(textWatcher);
        binding.oCoin200Num.addTextChangedListener(textWatcher);
        binding.oCoin100Num.addTextChangedListener(textWatcher);
        binding.oCoin50Num .addTextChangedListener(textWatcher);
        // The formatter is added before textWatcher, so its rewrite runs first and calculateSum
        // then reads the formatted text.
        binding.edtOtherPrice.addTextChangedListener(new AmountTextWatcher(binding.edtOtherPrice));

        binding.edtOtherPrice.addTextChangedListener(textWatcher);
        // Added after textWatcher, so when an old count changes, calculateSum runs once before the
        // new count is adjusted and again from inside the dependant watcher.
        bindDependantEditText(
                binding.oCheck1000Num,
                binding.txtCheck1000Num,
                binding.nCheck1000Num
        );
        bindDependantEditText(
                binding.oCheck500Num,
                binding.txtCheck500Num,
                binding.nCheck500Num
        );
        bindDependantEditText(
                binding.oCheck200Num,
                binding.txtCheck200Num,
                binding.nCheck200Num
        );
        bindDependantEditText(
                binding.oCheck100Num,
                binding.txtCheck100Num,
                binding.nCheck100Num
        );
        bindDependantEditText(
                binding.oCheck50Num,
                binding.txtCheck50Num,
                binding.nCheck50Num
        );
        bindDependantEditText(
                binding.oBill10000Num,
                binding.txtBill10000Num,
                binding.nBill10000Num
        );
        bindDependantEditText(
                binding.oBill5000Num,
                binding.txtBill5000Num,
                binding.nBill5000Num
        );
        bindDependantEditText(
                binding.oBill2000Num,
                binding.txtBill2000Num,
                binding.nBill2000Num
        );
        bindDependantEditText(
                binding.oBill1000Num,
                binding.txtBill1000Num,
                binding.nBill1000Num
        );
        bindDependantEditText(
                binding.oBill500Num,
                binding.txtBill500Num,
                binding.nBill500Num
        );
        bindDependantEditText(
                binding.oBill200Num,
                binding.txtBill200Num,
                binding.nBill200Num
        );
        bindDependantEditText(
                binding.oBill100Num,
                binding.txtBill100Num,
                binding.nBill100Num
        );
        bindDependantEditText(
                binding.oBill50Num,
                binding.txtBill50Num,
                binding.nBill50Num
        );
        // As in Set_Ghollak_Details, the coin rows pair oCoin500Num, txtCoin500Num and nCoin500Num
        // under the same multiplier.
        bindDependantEditText(
                binding.oCoin500Num,
                binding.txtCoin500Num,
                binding.nCoin500Num
        );
        bindDependantEditText(
                binding.oCoin200Num,
                binding.txtCoin200Num,
                binding.nCoin200Num
        );
        bindDependantEditText(
                binding.oCoin100Num,
                binding.txtCoin100Num,
                binding.nCoin100Num
        );
        bindDependantEditText(
                binding.oCoin50Num,
                binding.txtCoin50Num,
                binding.nCoin50Num
        );
    }


    /**
     * Parses the count and multiplies in long arithmetic, because the long operand widens the int
     * multiplier. For example, "3" with 50000 gives 150000. Empty or non-numeric text gives 0.
     */
    private long getValueWithMultiplier(String input, int multiplier) {
        try {
            return Long.parseLong(input) * multiplier;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Recomputes the itemized totals after any change to a count or the other price.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Vibrates for 30 ms only when characters were inserted (count > 0), so pure deletions
            // do not vibrate. VibrationEffect is used from API level 26, the older call below
            // that.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (count > 0 && v != null && v.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //noinspection deprecation
                    v.vibrate(30);
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
            // calculateSum ignores the change while sum mode is on.
            calculateSum();
        }
    };
    /**
     * Sum-mode counterpart of textWatcher: same vibration on insertion, but the change recomputes
     * FinalTotal from the two typed totals.
     */
    private final TextWatcher SumtextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (count > 0 && v != null && v.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //noinspection deprecation
                    v.vibrate(30);
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change to either sum field, including changes written by
            // AmountTextWatcher.
            calculateFinalSum();
        }
    };

}

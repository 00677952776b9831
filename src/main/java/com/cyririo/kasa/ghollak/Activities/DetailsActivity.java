/*
 * Fetches one counting record from the server by the id in the launching intent and fills this
 * screen from the JSON reply. onCreate stores the id in the static field and calls
 * Get_Ghollak_Details. That method checks the network, shows an indefinite progress snackbar and
 * queues a Volley POST. The success listener passes the reply to Set_Ghollak_Details; the error
 * listener dismisses the snackbar, shows a bottom error and closes the screen. Set_Ghollak_Details
 * fills dates, staff, three sets of denomination counts and the totals, and finishes the activity
 * on any parsing exception.
 */
package com.cyririo.kasa.ghollak.Activities;

import static com.cyririo.kasa.ghollak.Lib.bottomErrorMessage;
import static com.cyririo.kasa.ghollak.Lib.formatAmount;
import static com.cyririo.kasa.ghollak.Lib.persianNumber;
import static com.cyririo.kasa.ghollak.Master.GET_Ghollak_Details_URL;
import static com.cyririo.kasa.ghollak.Master.MAIN_FONT_LIGHT;
import static com.cyririo.kasa.ghollak.Master.MASTER_CONTEXT;
import static com.cyririo.kasa.ghollak.Master.PREFERENCES;
import static com.cyririo.kasa.ghollak.Master.REQUEST_QUEUE;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.ActivityDetailsBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen showing one counting record fetched from the server by the id passed in the intent extra
 * "ShomareshGhollakId". The id is static, so it outlives the instance and is shared with any other
 * instance of this activity; the binding and snackbar belong to this instance.
 */
public class DetailsActivity extends AppCompatActivity {

    /**
     * Zero means no id. A launch whose extras lack the key keeps the id from an earlier launch,
     * and only a value of 0 skips the fetch.
     */
    static long ShomareshGhollakId = 0;
    ActivityDetailsBinding binding;
    /**
     * Assigned only inside Get_Ghollak_Details, just before the request is queued; both Volley
     * listeners dismiss it.
     */
    public Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any later step, because every message and field below is
        // attached to binding.mainLayout or its children.
        binding = ActivityDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.backLayout.setOnClickListener(v -> onBackPressed());
        binding.backButton.setOnClickListener(v -> onBackPressed());

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // getLong is reached only when the key is present, so an intent without it leaves the
            // static value unchanged rather than resetting it to 0.
            if(extras.containsKey("ShomareshGhollakId")) ShomareshGhollakId = extras.getLong("ShomareshGhollakId");
        }
        // Example: an extra of 42 starts the fetch; with no extra and the field still 0, the error
        // message is shown and nothing is requested.
        if(ShomareshGhollakId!=0) Get_Ghollak_Details();
        else {
            // Dismisses the loading snackbar, if one is showing, before the error is shown.
            if (snackbar != null) snackbar.dismiss();
            bottomErrorMessage(binding.mainLayout,"در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید");
        }
    }

    /**
     * Returns at once; the outcome arrives later on the Volley callbacks. The id is checked again
     * here because this method is public and can be called on its own. The no-network and zero-id
     * branches show a message but leave the screen open.
     */
    public void Get_Ghollak_Details() {
        if (Lib.isNetworkReachable(MASTER_CONTEXT)) {
            if (ShomareshGhollakId != 0) {
                // LENGTH_INDEFINITE keeps the snackbar up until code dismisses it, so every exit
                // from the request below must call dismiss.
                snackbar = Snackbar.make(binding.mainLayout, "در حال دریافت اطلاعات... لطفا منتظر بمانید", Snackbar.LENGTH_INDEFINITE);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(Color.rgb(255, 94, 19));
                // Reaches into the Material library's own text view by its resource id so the
                // message can be recoloured, set right-to-left and given the app font.
                TextView mainTextView = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
                mainTextView.setTextColor(Color.WHITE);
                mainTextView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                mainTextView.setTypeface(MAIN_FONT_LIGHT);
                snackbar.show();
                try {
                    JSONObject jsonBody = new JSONObject();
                    // Falls back to an empty string when no mobile number has been stored.
                    String Mobile = PREFERENCES.getString("MOBILE_NUM", "");
                    // The JSON key is spelled differently from the intent extra key, so renaming
                    // one does not rename the other.
                    jsonBody.put("ShomareshGholakId", Lib.englishNumber(String.valueOf(ShomareshGhollakId)));
                    jsonBody.put("Mobile", Lib.englishNumber(Mobile));
                    // Serialised once here and captured by the anonymous subclass's getBody below,
                    // which is why it is final.
                    final String requestBody = jsonBody.toString();
                    // The request body argument is null because the body is supplied by the
                    // overridden getBody instead.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, GET_Ghollak_Details_URL(), null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                try {
                                    // Set_Ghollak_Details catches its own exceptions and finishes
                                    // the activity itself, so the dismiss after it runs in both
                                    // cases.
                                    Set_Ghollak_Details(response);
                                    snackbar.dismiss();
                                } catch (Exception e) {
                                    Log.e("", e.toString());
                                    snackbar.dismiss();
                                    bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید2");
                                    finish();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                             // Reached on a timeout, a connection failure or an HTTP error status
                             // alike.
                             snackbar.dismiss();
                            bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید3");
                            finish();
                        }
                    }) {
                        @Override
                        public byte[] getBody() {
                            // String.getBytes() uses the platform default charset, which on
                            // Android is UTF-8, matching the declared content type.
                            return requestBody.getBytes();
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };
                    // A 60-second timeout with zero retries, so the POST is sent only once; the
                    // backoff multiplier has no effect without retries.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Volley delivers both listeners on the main thread, so they can touch the
                    // views directly.
                    REQUEST_QUEUE.add(jsonObjectRequest);
                } catch (JSONException e) {
                    // Only put can throw here, and it does not with a non-null key and string
                    // values.
                    e.printStackTrace();
                }
            } else bottomErrorMessage(binding.mainLayout, "شماره قبض نامعتبر است");
        } else bottomErrorMessage(binding.mainLayout, "خطا هنگام اتصال به اینترنت");
    }

    /**
     * Keys read with getString or getLong (GholakNo, GholakTypeName, TahvilGirandeh, Details,
     * OtherPriceName, OtherPriceValue) throw when absent, and the throw sends the whole fill to
     * the catch at the end. All other keys are read with opt* defaults.
     */
    @SuppressLint("SetTextI18n")
    public void Set_Ghollak_Details(JSONObject response) {
        try {
             String date = response.optString("Date", "");
             String time = response.optString("Time", "");
             binding.assignDate.setText(persianNumber(date));
             binding.assignTime.setText(persianNumber(time));


            String Shomaresh1Date = response.optString("Shomaresh1Date", "");
            String Shomaresh1EndTime = response.optString("Shomaresh1EndTime", "");
            // optString turns a JSON null into the text "null", so that text is replaced by an
            // empty string before display.
            String Shomaresh1DateText = Shomaresh1Date.equals("null") ? "" : Shomaresh1Date;
            String Shomaresh1EndTimeText = Shomaresh1EndTime.equals("null") ? "" : Shomaresh1EndTime;
            binding.countDate.setText(persianNumber(Shomaresh1DateText));
            binding.countTime.setText(persianNumber(Shomaresh1EndTimeText));

            String Shomaresh2Date = response.optString("Shomaresh2Date", "");
            String Shomaresh2EndTime = response.optString("Shomaresh2EndTime", "");
            String Shomaresh2DateText = Shomaresh2Date.equals("null") ? "" : Shomaresh2Date;
            String Shomaresh2EndTimeText = Shomaresh2EndTime.equals("null") ? "" : Shomaresh2EndTime;
            binding.countDate2.setText(persianNumber(Shomaresh2DateText));
            binding.countTime2.setText(persianNumber(Shomaresh2EndTimeText));

            // getLong throws if GholakNo is missing or not numeric, which ends the fill and closes
            // the screen.
            binding.ghollakNum.setText(persianNumber(String.valueOf(response.getLong("GholakNo"))));
            binding.ghollakType.setText(response.getString("GholakTypeName"));
            binding.ghollakHolder.setText(response.getString("TahvilGirandeh"));

            String MamorName = response.optString("MamorName", "");
            String MamorFamily = response.optString("MamorFamily", "");
            String MamorMobile = response.optString("MamorMobile", "");
            String MamorNameText = MamorName.equals("null") ? "" : MamorName;
            String MamorFamilyText = MamorFamily.equals("null") ? "" : MamorFamily;
            String MamorMobileText = MamorMobile.equals("null") ? "" : MamorMobile;
            // Unlike the second officer's text, this is not trimmed, so two empty parts leave a
            // single space.
            binding.mamoorName.setText(MamorNameText + " " + MamorFamilyText);
            binding.mamoorNum.setText(persianNumber(MamorMobileText));

            String MamorName2 = response.optString("MamorName2", "");
            String MamorFamily2 = response.optString("MamorFamily2", "");
            String MamorMobile2 = response.optString("MamorMobile2", "");
            String MamorNameText2 = MamorName2.equals("null") ? "" : MamorName2;
            String MamorFamilyText2 = MamorFamily2.equals("null") ? "" : MamorFamily2;
            String MamorMobileText2 = MamorMobile2.equals("null") ? "" : MamorMobile2;
            binding.mamoorName2.setText((MamorNameText2 + " " + MamorFamilyText2).trim());
            binding.mamoorNum2.setText(persianNumber(MamorMobileText2));


            // A missing key throws. Any value whose text contains "null", a JSON null included, is
            // shown as empty.
            if(response.getString("Details")==null || response.getString("Details").contains("null")) binding.txtDetails.setText("");
            else binding.txtDetails.setText(response.getString("Details"));

            // A missing total defaults to 0. Comparing the decimal strings gives the same result
            // as comparing the longs: 150000 and 150000 match, while 150000 and 149000 do not.
            String finalNo1 = String.valueOf(response.optLong("TotalPrice1", 0));
            String finalNo2 = String.valueOf(response.optLong("TotalPrice2", 0));

            // Both totals get the same background, chosen by whether the first and second counts
            // agree.
            if(finalNo1.equals(finalNo2)){
                binding.TxtFinaltotal1.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_background_21));
                binding.TxtFinaltotal2.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_background_21));
            }else{
                binding.TxtFinaltotal1.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_background_22));
                binding.TxtFinaltotal2.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_background_22));
            }

            binding.TxtFinaltotal1.setText(persianNumber(formatAmount(finalNo1)));

            // First count: each view shows its key's integer, or empty when the key is absent or
            // null.
            setTextIfExists(binding.check1000Num, response, "Check1000");
            setTextIfExists(binding.check500Num, response, "Check500");
            setTextIfExists(binding.check200Num, response, "Check200");
            setTextIfExists(binding.check100Num, response, "Check100");
            setTextIfExists(binding.check50Num, response, "Check50");

            setTextIfExists(binding.bill10000Num, response, "Bill10000");
            setTextIfExists(binding.bill5000Num, response, "Bill5000");
            setTextIfExists(binding.bill2000Num, response, "Bill2000");
            setTextIfExists(binding.bill1000Num, response, "Bill1000");
            setTextIfExists(binding.bill500Num, response, "Bill500");
            setTextIfExists(binding.bill200Num, response, "Bill200");
            setTextIfExists(binding.bill100Num, response, "Bill100");
            setTextIfExists(binding.bill50Num, response, "Bill50");

            // Coin views named 500 to 50 are bound to keys Coin5000 to Coin500, so view names and
            // key names differ by a factor of ten; keep this pairing when editing.
            setTextIfExists(binding.coin500Num, response, "Coin5000");
            setTextIfExists(binding.coin200Num, response, "Coin2000");
            setTextIfExists(binding.coin100Num, response, "Coin1000");
            setTextIfExists(binding.coin50Num, response, "Coin500");


            binding.TxtFinaltotal2.setText(persianNumber(formatAmount(finalNo2)));

            // Second count uses the n-prefixed keys with the same view-to-key pairing as the first
            // block.
            setTextIfExists(binding.nCheck1000Num, response, "nCheck1000");
            setTextIfExists(binding.nCheck500Num, response, "nCheck500");
            setTextIfExists(binding.nCheck200Num, response, "nCheck200");
            setTextIfExists(binding.nCheck100Num, response, "nCheck100");
            setTextIfExists(binding.nCheck50Num, response, "nCheck50");

            setTextIfExists(binding.nBill10000Num, response, "nBill10000");
            setTextIfExists(binding.nBill5000Num, response, "nBill5000");
            setTextIfExists(binding.nBill2000Num, response, "nBill2000");
            setTextIfExists(binding.nBill1000Num, response, "nBill1000");
            setTextIfExists(binding.nBill500Num, response, "nBill500");
            setTextIfExists(binding.nBill200Num, response, "nBill200");
            setTextIfExists(binding.nBill100Num, response, "nBill100");
            setTextIfExists(binding.nBill50Num, response, "nBill50");

            setTextIfExists(binding.nCoin500Num, response, "nCoin5000");
            setTextIfExists(binding.nCoin200Num, response, "nCoin2000");
            setTextIfExists(binding.nCoin100Num, response, "nCoin1000");
            setTextIfExists(binding.nCoin50Num, response, "nCoin500");



            binding.TxtFinalOld.setText(persianNumber(formatAmount(String.valueOf(response.optLong("OldSumPrice", 0)))));

            // Old count uses the o-prefixed keys, again with the same pairing.
            setTextIfExists(binding.oCheck1000Num, response, "oCheck1000");
            setTextIfExists(binding.oCheck500Num, response, "oCheck500");
            setTextIfExists(binding.oCheck200Num, response, "oCheck200");
            setTextIfExists(binding.oCheck100Num, response, "oCheck100");
            setTextIfExists(binding.oCheck50Num, response, "oCheck50");

            setTextIfExists(binding.oBill10000Num, response, "oBill10000");
            setTextIfExists(binding.oBill5000Num, response, "oBill5000");
            setTextIfExists(binding.oBill2000Num, response, "oBill2000");
            setTextIfExists(binding.oBill1000Num, response, "oBill1000");
            setTextIfExists(binding.oBill500Num, response, "oBill500");
            setTextIfExists(binding.oBill200Num, response, "oBill200");
            setTextIfExists(binding.oBill100Num, response, "oBill100");
            setTextIfExists(binding.oBill50Num, response, "oBill50");

            setTextIfExists(binding.oCoin500Num, response, "oCoin5000");
            setTextIfExists(binding.oCoin200Num, response, "oCoin2000");
            setTextIfExists(binding.oCoin100Num, response, "oCoin1000");
            setTextIfExists(binding.oCoin50Num, response, "oCoin500");

            long total;
            long OldSumPrice = response.optLong("OldSumPrice", 0);
            long TotalPrice2 = response.optLong("TotalPrice2", 0);

            // Example: TotalPrice2 1200000 and OldSumPrice 200000 give 1000000. The result is
            // negative when the old sum is larger, and it is not passed through persianNumber like
            // the other totals.
            total = TotalPrice2 - OldSumPrice;
            binding.TxtSumTotal.setText(formatAmount(String.valueOf(total)));



            // The same rule as Details applies: a missing key throws, and any text containing
            // "null" is blanked.
            if(response.getString("OtherPriceName")==null || response.getString("OtherPriceName").contains("null")) binding.otherItemName.setText("");
            else binding.otherItemName.setText(persianNumber(response.getString("OtherPriceName")));

            // A null-like value shows "0". Other values go through formatAmount but not
            // persianNumber.
            if(response.getString("OtherPriceValue")==null || response.getString("OtherPriceValue").contains("null")) binding.otherPrice.setText("0");
            else binding.otherPrice.setText(formatAmount(response.getString("OtherPriceValue")));

        }catch (Exception e){
            // snackbar is set only when a request starts, so it could be null if this is called
            // any other way.
            snackbar.dismiss();
            // The exception text is appended to the message, so the user sees the raw error.
            Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nerror:"+e.getMessage());
            Log.i("ss", String.valueOf(e));
            finish();
        }

    }

    /**
     * Blanks the view when the key is absent or JSON null; otherwise it shows optInt's value in
     * Persian digits. Example: "Bill1000":12 shows 12, "Bill1000":null shows empty, and a
     * non-numeric string shows 0.
     */
    private void setTextIfExists(TextView textView, JSONObject response, String key) {
        if (!response.has(key) || response.isNull(key)) {
            textView.setText("");
        } else {
            textView.setText(persianNumber(String.valueOf(response.optInt(key, 0))));
        }
    }

}

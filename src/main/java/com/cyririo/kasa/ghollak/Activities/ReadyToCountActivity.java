/*
 * Screen where the user enters counts of checks, bills and coins plus one extra named amount,
 * keeps a running total in edtSumtotal, and posts the count as JSON to Master.Save_Ghollak().
 * onCreate attaches the field watchers, reads the intent extras through getExtras and Set_Details,
 * and wires the section toggles, the total-only checkbox and the save button. Each edit of a count
 * field runs calculateSum, which multiplies counts by unit values and writes the formatted total.
 * When sumCheckbox is checked, the user types the total directly instead. SaveGhollak always sends
 * the text of edtSumtotal as SumPrice, with raw counts from GetValues or zeros, and closes the
 * screen two seconds after a reply containing "SUCCESS".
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.databinding.ActivityReadyToCountBinding;

import io.sentry.android.core.SentryLogcatAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadyToCountActivity extends AppCompatActivity
{

    /**
     * Filled by getExtras from the intent extras; missing keys leave 0 or null. Date comes from
     * the extras and is sent, while Time is only displayed, since the payload uses the current
     * time.
     */
    long ShomareshGhollakId, GholakNo, GholakPersonId, GholakTypeId, MamorId;
    String Date, Time, GholakTypeName, TahvilGirandeh, Details, MamorName, MamorFamily, MamorMobile;
    /**
     * Raw counts as typed, not multiplied, read by GetValues only at save time. Coin5000,
     * Coin2000, Coin1000 and Coin500 hold the counts of coin500Num, coin200Num, coin100Num and
     * coin50Num.
     */
    int Check200, Check100, Check50, Bill10000, Bill5000, Bill2000, Bill1000, Bill500, Bill200, Bill100, Bill50, Coin5000, Coin2000, Coin1000, Coin500;
    /**
     * Shared by both paths: GetValuesWhithMultiplier and GetValues each overwrite it from
     * edtOtherPrice, and SaveGhollak zeroes it in total-only mode.
     */
    long OtherPrice;
    String OtherItemName;
    public Snackbar snackbar;

    private ActivityReadyToCountBinding binding;
    /**
     * Last computed total. It is written only by SumTotal and shown in edtSumtotal, so the value
     * actually sent is whatever that field holds.
     */
    private long SumTotal = 0;
    /**
     * Per-group subtotals in the same units as the multiplied counts, rebuilt on each
     * calculateSum.
     */
    long SumCheck = 0,
            SumBill = 0,
            SumCoin = 0;
    /**
     * Each count times its unit value as set in GetValuesWhithMultiplier; for example, 3 in
     * bill10000Num gives B10000 = 300000.
     */
    long CH2 = 0,
            CH1 = 0,
            CH5 = 0,
            B10000 = 0,
            B5000 = 0,
            B2000 = 0,
            B1000 = 0,
            B500 = 0,
            B200 = 0,
            B100 = 0,
            B50 = 0,
            C500 = 0,
            C200 = 0,
            C100 = 0,
            C50 = 0;

    /**
     * Mirrors oldMoneyCbx and is sent as the "OldMoney" flag.
     */
    boolean OldMoney = false;
    // Formatting watcher of edtSumtotal, attached while total-only mode is on.
    private AmountTextWatcher SumtotalFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityReadyToCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Watchers are attached before any text is set, so later programmatic edits of the count
        // fields also trigger a recalculation.
        TextChangeListener();
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.backLayout.setOnClickListener(v -> onBackPressed());

        // Shows a progress snackbar that only Set_Details dismisses.
        getExtras();


        // Each header toggles its section; the arrow turns to 180 degrees when the section opens
        // and back to 0 when it closes.
        binding.check.setOnClickListener(v -> {
            if (binding.checkLayout.getVisibility() == View.VISIBLE)
            {
                binding.checkLayout.setVisibility(View.GONE);
                // ObjectAnimator capitalises the first letter of the property name to find
                // setRotation, so "Rotation" here and "rotation" in resetImageRotations reach the
                // same setter.
                ObjectAnimator.ofFloat(binding.imgCheck, "Rotation", 180f, 0f).setDuration(100).start();
            }
            else
            {
                binding.checkLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgCheck, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        binding.bill.setOnClickListener(v -> {
            if (binding.billLayout.getVisibility() == View.VISIBLE)
            {
                binding.billLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgBill, "Rotation", 180f, 0f).setDuration(100).start();
            }
            else
            {
                binding.billLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgBill, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        binding.coin.setOnClickListener(v -> {
            if (binding.coinLayout.getVisibility() == View.VISIBLE)
            {
                binding.coinLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgCoin, "Rotation", 180f, 0f).setDuration(100).start();
            }
            else
            {
                binding.coinLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgCoin, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });

        binding.other.setOnClickListener(v -> {
            if (binding.otherLayout.getVisibility() == View.VISIBLE)
            {
                binding.otherLayout.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(binding.imgOther, "Rotation", 180f, 0f).setDuration(100).start();
            }
            else
            {
                binding.otherLayout.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.imgOther, "Rotation", 0f, 180f).setDuration(100).start();
            }
        });
        // Switches between total-only mode, where the user types the total, and itemised mode,
        // where the total is computed from the counts.
        binding.sumCheckbox.setOnClickListener(v -> {
            if (binding.sumCheckbox.isChecked())
            {
                // Hide all layouts and disable buttons
                binding.checkLayout.setVisibility(View.GONE);
                // Section headers are disabled so the hidden count fields can't be reopened and
                // edited while the total is typed by hand.
                binding.check.setEnabled(false);

                binding.billLayout.setVisibility(View.GONE);
                binding.bill.setEnabled(false);

                binding.coinLayout.setVisibility(View.GONE);
                binding.coin.setEnabled(false);

                binding.otherLayout.setVisibility(View.GONE);
                binding.other.setEnabled(false);

                // Enable and prepare EditText for user input
                binding.edtSumtotal.setEnabled(true);
                // The field is cleared before the formatter is attached, so this setText goes
                // through no formatting.
                binding.edtSumtotal.setText("");
                binding.edtSumtotal.requestFocus();

                // Show keyboard immediately
                binding.edtSumtotal.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                    {
                        imm.showSoftInput(binding.edtSumtotal, InputMethodManager.SHOW_IMPLICIT);
                    }
                });

                // Format the amount as it is typed
                SumtotalFormatter = new AmountTextWatcher(binding.edtSumtotal);
                // A new watcher is created on each check. The reference is kept so the uncheck
                // branch can remove this exact instance; without that, formatting would stay on
                // the field in itemised mode.
                binding.edtSumtotal.addTextChangedListener(SumtotalFormatter);

                // Reset rotation for all images
                resetImageRotations();
            }
            else
            {
                // Detach the formatting, then reset and disable the EditText
                binding.edtSumtotal.removeTextChangedListener(SumtotalFormatter);
                // Done after removing the formatter; calculateSum just below then refills the
                // field from the counts, which were left as they were.
                binding.edtSumtotal.setText("");
                binding.edtSumtotal.setEnabled(false);

                // Enable all buttons
                binding.check.setEnabled(true);
                binding.bill.setEnabled(true);
                binding.coin.setEnabled(true);
                binding.other.setEnabled(true);

                // Calculate sum based on other inputs
                calculateSum();
            }
        });

        // Only updates the flag; nothing else reads the checkbox.
        binding.oldMoneyCbx.setOnClickListener(v ->
        {
            if (binding.oldMoneyCbx.isChecked())
            {
                OldMoney = true;
            }
            else
            {
                OldMoney = false;
            }
        });
        binding.saveButton.setOnClickListener(v -> SaveGhollak());
    }
    /**
     * With a single target value, each animator starts from the view's current rotation, so every
     * arrow returns to 0 from whatever state it was in.
     */
    private void resetImageRotations() {
        ObjectAnimator.ofFloat(binding.imgOther, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgCheck, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgBill, "rotation", 0f).setDuration(100).start();
        ObjectAnimator.ofFloat(binding.imgCoin, "rotation", 0f).setDuration(100).start();
    }



    private void SaveGhollak()
    {
        // The save is attempted only when the network check passes; otherwise only an error
        // message is shown.
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT))
        {
            // The total always comes from edtSumtotal, whether computed or typed, with
            // Lib.removeFormatting applied to strip the display formatting; an empty field stops
            // the save at the else branch below.
            String sumPrice = Lib.removeFormatting(binding.edtSumtotal.getText().toString());

            // String.valueOf on a null Editable yields the text "null", which the check further
            // down turns back into an empty string.
            Details = String.valueOf(binding.edtDetails.getText());
            if (!sumPrice.equals(""))
            {
                // Indefinite progress snackbar; each reply path below dismisses it.
                snackbar = Snackbar.make(binding.mainLayout, "در حال ارسال اطلاعات... لطفا منتظر بمانید", Snackbar.LENGTH_INDEFINITE);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(Color.rgb(255, 94, 19));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                textView.setTypeface(Master.MAIN_FONT_LIGHT);
                snackbar.show();

                JSONObject jsonObject = new JSONObject();

                // In total-only mode the breakdown is sent as zeros and an empty item name, so
                // only SumPrice carries the amount.
                if (binding.sumCheckbox.isChecked())
                {
                    Check200 = 0;
                    Check100 = 0;
                    Check50 = 0;
                    Bill10000 = 0;
                    Bill5000 = 0;
                    Bill2000 = 0;
                    Bill1000 = 0;
                    Bill500 = 0;
                    Bill200 = 0;
                    Bill100 = 0;
                    Bill50 = 0;
                    Coin5000 = 0;
                    Coin2000 = 0;
                    Coin1000 = 0;
                    Coin500 = 0;
                    OtherItemName = "";
                    OtherPrice = 0;
                }
                else
                {
                    // Reads the raw counts fresh from the fields, because the count fields are
                    // only kept in their multiplied form by calculateSum.
                    GetValues();
                }
                if (Details.equals("null"))
                {
                    Details = "";
                }
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.HOUR_OF_DAY, 0);
                // The current time is formatted as HH:mm:ss in the Asia/Tehran zone, whatever the
                // device's zone is.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                TimeZone timeZone = TimeZone.getTimeZone("Asia/Tehran");
                sdf.setTimeZone(timeZone);
                String time = sdf.format(calendar.getTime());
                try
                {
                    // Numeric values are converted to strings and passed through Lib.englishNumber
                    // before being put in the payload; names are sent as they are.
                    jsonObject.put("ShomareshGholakId", Lib.englishNumber(String.valueOf(ShomareshGhollakId)));
                    jsonObject.put("Date", Lib.englishNumber(Date));
                    jsonObject.put("Time", Lib.englishNumber(time));
                    jsonObject.put("GholakPersonId", Lib.englishNumber(String.valueOf(GholakPersonId)));
                    jsonObject.put("GholakTypeId", Lib.englishNumber(String.valueOf(GholakTypeId)));
                    jsonObject.put("GholakTypeName", GholakTypeName);
                    jsonObject.put("MamorId", Lib.englishNumber(String.valueOf(MamorId)));
                    jsonObject.put("MamorName", MamorName);
                    jsonObject.put("MamorFamily", MamorFamily);
                    jsonObject.put("MamorMobile", Lib.englishNumber(MamorMobile));
                    jsonObject.put("SumPrice", Lib.englishNumber(sumPrice));
                    jsonObject.put("Details", Lib.englishNumber(Details));
                    // Every new save is sent with Accepted set to false.
                    jsonObject.put("Accepted", false);
                    jsonObject.put("Check200", Lib.englishNumber(String.valueOf(Check200)));
                    jsonObject.put("Check100", Lib.englishNumber(String.valueOf(Check100)));
                    jsonObject.put("Check50", Lib.englishNumber(String.valueOf(Check50)));
                    jsonObject.put("Bill10000", Lib.englishNumber(String.valueOf(Bill10000)));
                    jsonObject.put("Bill5000", Lib.englishNumber(String.valueOf(Bill5000)));
                    jsonObject.put("Bill2000", Lib.englishNumber(String.valueOf(Bill2000)));
                    jsonObject.put("Bill1000", Lib.englishNumber(String.valueOf(Bill1000)));
                    jsonObject.put("Bill500", Lib.englishNumber(String.valueOf(Bill500)));
                    jsonObject.put("Bill200", Lib.englishNumber(String.valueOf(Bill200)));
                    jsonObject.put("Bill100", Lib.englishNumber(String.valueOf(Bill100)));
                    jsonObject.put("Bill50", Lib.englishNumber(String.valueOf(Bill50)));
                    jsonObject.put("Coin5000", Lib.englishNumber(String.valueOf(Coin5000)));
                    jsonObject.put("Coin2000", Lib.englishNumber(String.valueOf(Coin2000)));
                    jsonObject.put("Coin1000", Lib.englishNumber(String.valueOf(Coin1000)));
                    jsonObject.put("Coin500", Lib.englishNumber(String.valueOf(Coin500)));
                    jsonObject.put("OtherPriceName", Lib.englishNumber(String.valueOf(OtherItemName)));
                    jsonObject.put("OtherPriceValue", Lib.englishNumber(String.valueOf(OtherPrice)));
                    jsonObject.put("OldMoney", OldMoney);
                    // org.json removes a key when put with a null value, so the body contains no
                    // "OTP" entry.
                    jsonObject.put("OTP", null);

                    // Serialised once here; the final copy is what getBody sends.
                    final String requestBody = jsonObject.toString();

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, Master.Save_Ghollak(), new Response.Listener<String>()
                    {
                        // Volley delivers this callback on the main thread, so the views can be
                        // touched directly.
                        @Override
                        public void onResponse(String response)
                        {
                            // A reply counts as saved only if its text contains "SUCCESS". Any
                            // other reply closes the progress snackbar and is shown as the error.
                            if (response != null && response.contains("SUCCESS"))
                            {
                                try
                                {
                                    snackbar.dismiss();
                                    Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت ذخیره شد");
                                    // The Handler is bound to the main looper because it is
                                    // created in a main-thread callback; the two-second delay
                                    // keeps the success message visible before finish closes the
                                    // screen.
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            finish();
                                        }
                                    }, 2000);
                                }
                                catch (Exception ex)
                                {
                                    // Logged through the Sentry logcat adapter under its own tag
                                    // so this path can be told apart from the network error tag.
                                    SentryLogcatAdapter.e("error4", ex.toString());
                                    snackbar.dismiss();
                                    Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید2");
                                }

                            }
                            else
                            {
                                snackbar.dismiss();
                                // The server's reply text is shown to the user after the generic
                                // prefix.
                                Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\n" + response);
                            }
                        }
                    }, new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Covers timeouts, connection failures and non-2xx status codes.
                            snackbar.dismiss();
                            SentryLogcatAdapter.e("Error2", error.toString());
                            Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید3");
                        }
                    })
                    {
                        @Override
                        public byte[] getBody()
                        {
                            // Encoded with the platform default charset, which on Android is UTF-8
                            // and matches the declared content type.
                            return requestBody.getBytes();
                        }

                        @Override
                        public String getBodyContentType()
                        {
                            return "application/json; charset=utf-8";
                        }
                    };

                    // Sixty-second timeout with zero retries, so a slow reply never causes the
                    // same POST to be sent twice.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    // Uses the app-wide queue in Master; the request runs asynchronously and this
                    // method returns at once.
                    Master.REQUEST_QUEUE.add(stringRequest);
                }
                catch (JSONException je)
                {
                    // Any JSON failure is shown as its exception text; in both catch blocks no
                    // request has been queued.
                    Lib.bottomErrorMessage(binding.mainLayout, je.toString());
                    je.printStackTrace();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Lib.bottomErrorMessage(binding.mainLayout, ex.toString());
                }
            }
            else
            {
                Lib.bottomErrorMessage(binding.mainLayout, "مقداری وارد نشده است");
            }
        }
        else
        {
            Lib.bottomErrorMessage(binding.mainLayout, "خطا هنگام اتصال به اینترنت");
        }
    }





    /**
     * Reads each identifying value only if its key is present, so an absent key keeps the field's
     * default of 0 or null.
     */
    private void getExtras()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // Created only when extras exist, so the snackbar is non-null whenever Set_Details
            // later dismisses it.
            snackbar = Snackbar.make(binding.mainLayout, "در حال دریافت اطلاعات... لطفا منتظر بمانید", Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.rgb(255, 94, 19));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            textView.setTypeface(Master.MAIN_FONT_LIGHT);
            snackbar.show();
            if (extras.containsKey("ShomareshGhollakId"))
            {
                ShomareshGhollakId = extras.getLong("ShomareshGhollakId");
            }
            if (extras.containsKey("Date"))
            {
                Date = extras.getString("Date");
            }
            if (extras.containsKey("Time"))
            {
                Time = extras.getString("Time");
            }
            if (extras.containsKey("GholakNo"))
            {
                GholakNo = extras.getLong("GholakNo");
            }
            if (extras.containsKey("GholakTypeId"))
            {
                GholakTypeId = extras.getLong("GholakTypeId");
            }
            if (extras.containsKey("GholakTypeName"))
            {
                GholakTypeName = extras.getString("GholakTypeName");
            }
            if (extras.containsKey("TahvilGirandeh"))
            {
                TahvilGirandeh = extras.getString("TahvilGirandeh");
            }
            if (extras.containsKey("Details"))
            {
                Details = extras.getString("Details");
            }
            if (extras.containsKey("MamorName"))
            {
                MamorName = extras.getString("MamorName");
            }
            if (extras.containsKey("MamorFamily"))
            {
                MamorFamily = extras.getString("MamorFamily");
            }
            if (extras.containsKey("MamorId"))
            {
                MamorId = extras.getLong("MamorId");
            }
            if (extras.containsKey("MamorMobile"))
            {
                MamorMobile = extras.getString("MamorMobile");
            }
            if (extras.containsKey("GholakPersonId"))
            {
                GholakPersonId = extras.getLong("GholakPersonId");
            }
        }
        // GholakPersonId is the only value checked; when it is 0 (absent or no extras at all), the
        // details are not displayed and an error message is shown instead.
        if (GholakPersonId != 0)
        {
            Set_Details();
        }
        else
        {
            Lib.bottomErrorMessage(binding.mainLayout, "در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید");
        }
    }

    /**
     * Copies the extras into the header views; mobile, date, time and number are passed through
     * Lib.persianNumber for display.
     */
    private void Set_Details()
    {
        binding.mamoorNum.setText(Lib.persianNumber(MamorMobile));
        binding.mamoorName.setText(MamorName + " " + MamorFamily);
        binding.countDate.setText(Lib.persianNumber(Date));
        binding.countTime.setText(Lib.persianNumber(Time));
        binding.ghollakHolder.setText(TahvilGirandeh);
        binding.ghollakType.setText(GholakTypeName);
        binding.ghollakNum.setText(Lib.persianNumber(String.valueOf(GholakNo)));
        // Ends the progress snackbar started in getExtras.
        snackbar.dismiss();
    }






    /**
     * The order matters: the multiplied values must be refreshed first, then the three subtotals,
     * then SumTotal combines them and writes the field.
     */
    protected void calculateSum()
    {
        GetValuesWhithMultiplier();
        SumChecks();
        SumBills();
        SumCoins();
        SumTotal();
    }
    private void SumChecks()
    {
        // For example, 2 in check100Num and 1 in check50Num give CH1 = 2000000 and CH5 = 500000,
        // so SumCheck = 2500000.
        SumCheck = CH1 + CH2 + CH5;
    }

    private void SumBills()
    {
        SumBill = B10000 + B5000 + B2000 + B1000 + B500 + B200 + B100 + B50;
    }

    private void SumCoins()
    {
        SumCoin = C500 + C200 + C100 + C50;
    }

    private void SumTotal()
    {
        // For example, SumCheck 2500000, SumBill 30000, SumCoin 0 and OtherPrice 1000 give
        // 2531000, which is written through Lib.formatAmount.
        SumTotal = SumCheck + SumBill + SumCoin + OtherPrice;
        // This setText runs in itemised mode, when no formatter is attached to edtSumtotal, so the
        // formatting comes only from this call.
        binding.edtSumtotal.setText(Lib.formatAmount(String.valueOf(SumTotal)));

    }

    private void GetValuesWhithMultiplier()
    {
        // Each field's count is multiplied by its unit value; a blank or non-numeric field
        // contributes 0 rather than failing.
        CH2 = getValueWithMultiplier(binding.check200Num.getText().toString(), 2000000);
        CH1 = getValueWithMultiplier(binding.check100Num.getText().toString(), 1000000);
        CH5 = getValueWithMultiplier(binding.check50Num.getText().toString(), 500000);
        B10000 = getValueWithMultiplier(binding.bill10000Num.getText().toString(), 100000);
        B5000 = getValueWithMultiplier(binding.bill5000Num.getText().toString(), 50000);
        B2000 = getValueWithMultiplier(binding.bill2000Num.getText().toString(), 20000);
        B1000 = getValueWithMultiplier(binding.bill1000Num.getText().toString(), 10000);
        B500 = getValueWithMultiplier(binding.bill500Num.getText().toString(), 5000);
        B200 = getValueWithMultiplier(binding.bill200Num.getText().toString(), 2000);
        B100 = getValueWithMultiplier(binding.bill100Num.getText().toString(), 1000);
        B50 = getValueWithMultiplier(binding.bill50Num.getText().toString(), 500);
        C500 = getValueWithMultiplier(binding.coin500Num.getText().toString(), 5000);
        C200 = getValueWithMultiplier(binding.coin200Num.getText().toString(), 2000);
        C100 = getValueWithMultiplier(binding.coin100Num.getText().toString(), 1000);
        C50 = getValueWithMultiplier(binding.coin50Num.getText().toString(), 500);
        try {
            // An empty edtOtherPrice also throws here, so a blank extra amount falls back to 0 and
            // prints a stack trace.
            OtherPrice = Long.parseLong(Lib.removeFormatting(binding.edtOtherPrice.getText().toString()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            OtherPrice = 0; // Default to 0 if input is invalid
        }
    }

    /**
     * Raw counts for the payload: a blank field gives 0 and a non-numeric one is reported with an
     * error message.
     */
    private void GetValues()
    {
        try
        {
            String textValue200 = binding.check200Num.getText().toString();
            Check200 = TextUtils.isEmpty(textValue200) ? 0 : Integer.parseInt(textValue200);

            String textValue100 = binding.check100Num.getText().toString();
            Check100 = TextUtils.isEmpty(textValue100) ? 0 : Integer.parseInt(textValue100);

            String textValue50 = binding.check50Num.getText().toString();
            Check50 = TextUtils.isEmpty(textValue50) ? 0 : Integer.parseInt(textValue50);

            String textValue10000 = binding.bill10000Num.getText().toString();
            Bill10000 = TextUtils.isEmpty(textValue10000) ? 0 : Integer.parseInt(textValue10000);

            String textValue5000 = binding.bill5000Num.getText().toString();
            Bill5000 = TextUtils.isEmpty(textValue5000) ? 0 : Integer.parseInt(textValue5000);

            String textValue2000 = binding.bill2000Num.getText().toString();
            Bill2000 = TextUtils.isEmpty(textValue2000) ? 0 : Integer.parseInt(textValue2000);

            String textValue1000 = binding.bill1000Num.getText().toString();
            Bill1000 = TextUtils.isEmpty(textValue1000) ? 0 : Integer.parseInt(textValue1000);

            String textValue500 = binding.bill500Num.getText().toString();
            Bill500 = TextUtils.isEmpty(textValue500) ? 0 : Integer.parseInt(textValue500);

            String textValue200B = binding.bill200Num.getText().toString();
            Bill200 = TextUtils.isEmpty(textValue200B) ? 0 : Integer.parseInt(textValue200B);

            String textValue100B = binding.bill100Num.getText().toString();
            Bill100 = TextUtils.isEmpty(textValue100B) ? 0 : Integer.parseInt(textValue100B);

            String textValue50B = binding.bill50Num.getText().toString();
            Bill50 = TextUtils.isEmpty(textValue50B) ? 0 : Integer.parseInt(textValue50B);

            String textValue500C = binding.coin500Num.getText().toString();
            Coin5000 = TextUtils.isEmpty(textValue500C) ? 0 : Integer.parseInt(textValue500C);

            String textValue200C = binding.coin200Num.getText().toString();
            Coin2000 = TextUtils.isEmpty(textValue200C) ? 0 : Integer.parseInt(textValue200C);

            String textValue100C = binding.coin100Num.getText().toString();
            Coin1000 = TextUtils.isEmpty(textValue100C) ? 0 : Integer.parseInt(textValue100C);

            String textValue50C = binding.coin50Num.getText().toString();
            Coin500 = TextUtils.isEmpty(textValue50C) ? 0 : Integer.parseInt(textValue50C);

            // String.valueOf yields "null" if getText returns null, and that text is sent as-is.
            OtherItemName = String.valueOf(binding.otherItemName.getText());

            String strOtherPrice = Lib.removeFormatting(binding.edtOtherPrice.getText().toString());
            OtherPrice = TextUtils.isEmpty(strOtherPrice) ? 0 : Long.parseLong(strOtherPrice);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            Lib.bottomErrorMessage(binding.mainLayout, "خطا: یکی از مقادیر وارد شده صحیح نمی‌باشد");
        }
    }
    // Parses a count and multiplies it by the unit value; empty or invalid input counts as 0
    private long getValueWithMultiplier(String valueStr, int multiplier) {
        // The product is computed as a long, so 4 × 500000 = 2000000 fits with no int overflow.
        try {
            long value = Long.parseLong(valueStr);
            return value * multiplier;
        } catch (NumberFormatException e) {
            return 0;
        }
    }



    /**
     * Keeps an amount field showing Lib.formatAmount's form of its text while the user types.
     */
    public class AmountTextWatcher implements TextWatcher {
        private final EditText editText;
        private String previousText = "";

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot of the text before the edit, compared in afterTextChanged so an edit that
            // leaves the text unchanged is not rewritten.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The current text goes through Lib.convertPersianToEnglish before the comparison and
            // formatting.
            String currentText = Lib.convertPersianToEnglish(s.toString());
            if (!currentText.equals(previousText)) {
                // Detaches itself before setText; otherwise the programmatic change would call
                // afterTextChanged again and recurse. Other watchers on the same field still see
                // the change.
                editText.removeTextChangedListener(this);
                String formattedText = Lib.formatAmount(currentText);
                editText.setText(formattedText);
                // The caret is moved to the end because setText would otherwise reset its position
                // inside the reformatted string.
                editText.setSelection(formattedText.length());
                editText.addTextChangedListener(this);
            }
        }
    }

    /**
     * Shared by every count field and edtOtherPrice; it gives haptic feedback on input and
     * recomputes the total after each change.
     */
    private final TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // count is the number of inserted characters, so deletions do not vibrate.
            if (count > 0)
            {
                // Vibrate for 30 milliseconds
                if (v != null && v.hasVibrator())
                {
                    // VibrationEffect exists from API 26; older devices use the deprecated
                    // duration-only call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        v.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    else
                    {
                        v.vibrate(30);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Recomputes from all fields, not just the edited one, so repeated calls give the same
            // total.
            calculateSum();
        }
    };

    /**
     * Registers the shared watcher on every count field. edtOtherPrice additionally gets a
     * formatter first.
     */
    private void TextChangeListener()
    {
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
        // Registered before textWatcher, so the formatter's own setText also fires textWatcher;
        // calculateSum may therefore run more than once for one keystroke.
        binding.edtOtherPrice.addTextChangedListener(new AmountTextWatcher(binding.edtOtherPrice));
        binding.edtOtherPrice.addTextChangedListener(textWatcher);



    }
}

/*
 * Shows a list of records fetched from a server, filtered by a date range and an id, and lets the
 * user reorder rows by dragging, open a detail or edit screen for a row, or print one. onCreate
 * resets the shared static state, sets the filter dates to today and calls
 * Get_Ghollaks_From_Server, which posts the filters as JSON and rebuilds GhollakList from the
 * returned array. The adapter, the drag callback and the filter bottom sheet all work on the same
 * static fields: binding, GhollakList, AdapterCountedGollaklist, touchHelper and the three
 * Filtered* strings. Changing the filter clears the list, drops the adapter and calls the same
 * loader, which builds a new adapter and drag helper. Printing opens a dialog that picks one of
 * three format codes and hands a ReportData to a PrinterManager.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.GhollakListViewModel;
import com.cyririo.kasa.ghollak.Model.ReportData;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.Util.ShamsiDateUtil;
import com.cyririo.kasa.ghollak.databinding.ActivityCountedBinding;
import com.cyririo.kasa.ghollak.printer.PrinterHelper;
import com.cyririo.kasa.ghollak.printer.PrinterManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All list state is held in static fields, so the nested adapter, the bottom sheet and the static
 * loader can reach it without a reference to the activity instance. Those fields outlive any one
 * instance for as long as the process lives.
 */
public class CountedActivity extends AppCompatActivity {

    /**
     * Static so that the static loader and the bottom sheet can reach the views. It is assigned in
     * onCreate, so no load or filter action can run before an instance has been created.
     */
    private static ActivityCountedBinding binding;
    /**
     * Set to true only by the edit button's click, just before the edit screen is started; nothing
     * in this file sets it back to false.
     */
    public static boolean IsEdit = false;

    /**
     * The one list behind the screen. The adapter is built on this same instance, so a clear or
     * add here changes what it shows, but the RecyclerView only redraws after notifyDataSetChanged
     * or a new setAdapter.
     */
    public static ArrayList<GhollakListViewModel> GhollakList = new ArrayList<GhollakListViewModel>();
    /**
     * Null means the next non-empty response builds a new adapter and drag helper; a non-null
     * value means the response only notifies the existing adapter.
     */
    public static AdapterCountedActivity AdapterCountedGollaklist = null;
    /** The drag helper of the list's current adapter. */
    private static ItemTouchHelper touchHelper;

    private static Snackbar snackbar;
    /**
     * The three filter values are sent to the server as they are. The sheet builds dates as
     * year/MM/dd, and an empty string stands for an unset bound or id.
     */
    public static String FilteredDateFrom = "";
    public static String FilteredDateTo = "";
    public static String FilteredGhollakEnumId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static binding is replaced here, so a later load draws into this instance's views.
        binding = ActivityCountedBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // A vertical linear list with the default item animator, which animates the moves that
        // notifyItemMoved reports during a drag.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.ghollakRecyclerView.setLayoutManager(linearLayoutManager);
        binding.ghollakRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The custom back area behaves like the system back action.
        binding.backLayout.setOnClickListener(v -> onBackPressed());

        // A new sheet is made on each tap. Its onCreateDialog sets the filter fields to today.
        binding.txtShowFilter.setOnClickListener(v -> {
            FilterCountedGhollakBottomSheet BTS = new FilterCountedGhollakBottomSheet();
            BTS.show(getSupportFragmentManager(), "CountedActivity-FilterGhollack");
        });

        // The static list and adapter survive from an earlier instance of this screen. Without
        // this reset, the first response would only notify an old adapter that is attached to
        // views that are gone.
        GhollakList.clear();
        AdapterCountedGollaklist = null;
        // Both bounds start at today's date. FilteredGhollakEnumId is not reset here, so an id
        // chosen on an earlier visit still applies to this load.
        FilteredDateFrom = FilteredDateTo = ShamsiDateUtil.getCurrentShamsiDate();
        // The load is asynchronous and returns at once, before any rows arrive.
        Get_Ghollaks_From_Server();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attempt connection to saved printer
        PrinterHelper.connectToSavedPrinter(this, binding.mainLayout);
    }

    /**
     * Static because the adapter calls it, and it gets the Activity from the clicked view. The
     * integer and long arguments are turned into strings for ReportData in the order date,
     * GholakNo, GholakId, type name, ShomareshGholakId, receiver.
     */
    private static void PrintDialog(Activity activity, String date, int gholakNo, int gholakId, String typeName, long shomareshId, String gholalreceiver) {
        // A Dialog cannot be shown on an activity that is finishing or destroyed, so a click that
        // arrives during teardown opens nothing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // A plain Dialog with no title bar; tapping outside or pressing back closes it without
        // printing.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_first_counting_confirmed);
        dialog.setCancelable(true);

        // The three buttons share one listener, which tells them apart by view id.
        Button btnShort = dialog.findViewById(R.id.btn_print_short);
        Button btnMedium = dialog.findViewById(R.id.btn_print_medium);
        Button btnLong = dialog.findViewById(R.id.btn_print_long);

        // The report data is built once when the dialog opens, so each of the three buttons prints
        // the same row.
        ReportData data = new ReportData(date, String.valueOf(gholakNo), String.valueOf(gholakId), typeName, String.valueOf(shomareshId), gholalreceiver);

        View.OnClickListener printListener = v -> {
            // Short gives 1 and medium gives 2. Any other id gives 3, which in practice is the
            // long button.
            int formatCode;
            if (v.getId() == R.id.btn_print_short) formatCode = 1;
            else if (v.getId() == R.id.btn_print_medium) formatCode = 2;
            else formatCode = 3;

            // The printer address is read under the key "ip_address" and passed to connect() as
            // savedIp. A missing key yields an empty string.
            String savedIp = Master.PREFERENCES.getString("ip_address", "");
            // A new PrinterManager is made on each press, and the press prints either at once or
            // after connect() succeeds.
            PrinterManager pm = new PrinterManager();

            // When already connected, it prints and closes the dialog at once with no callback.
            if (pm.isConnected()) {
                pm.printReport(data, formatCode);
                dialog.dismiss();
            } else {
                // Try to connect first
                pm.connect(savedIp, 
                    () -> activity.runOnUiThread(() -> {
                        pm.printReport(data, formatCode);
                        dialog.dismiss();
                    }),
                    () -> activity.runOnUiThread(() -> Lib.topErrorMessage(v, "خطا در اتصال به پرینتر"))
                );
            }
        };

        // One listener serves all three buttons, and formatCode is the only thing that differs
        // between them.
        btnShort.setOnClickListener(printListener);
        btnMedium.setOnClickListener(printListener);
        btnLong.setOnClickListener(printListener);

        dialog.show();
    }

    /**
     * Sends the filters as a JSON POST and puts the returned rows in GhollakList in place of the
     * rows it held. When the network is unreachable it sends nothing, hides the spinner and says
     * so.
     */
    public static void Get_Ghollaks_From_Server() {
        // When the network is unreachable nothing is sent and the list keeps its current contents.
        // After a filter change that means an empty list.
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {
            try {
                // The mobile number stored under MOBILE_NUM is passed through Lib.englishNumber
                // before it is sent. A missing key sends an empty string.
                String MobilePhone = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM", ""));
                final JSONObject params = new JSONObject();
                params.put("MamorMobile", MobilePhone);
                params.put("DateFrom", FilteredDateFrom);
                params.put("DateTo", FilteredDateTo);
                params.put("ShomareshGholakId", FilteredGhollakEnumId);

                // The body is fixed when the request is built. A filter change made while this
                // request is in flight does not alter it.
                final String requestBody = params.toString();

                // The jsonRequest argument is null because the body comes from the getBody
                // override below. The response must be a JSON array, and Volley delivers both
                // callbacks on the main thread, which is why they can touch binding directly.
                JsonArrayRequest JsonRequest = new JsonArrayRequest(Request.Method.POST, Master.Get_Counted_Gholaks(), null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty array takes the else branch below, which treats it as no data
                        // and tears down the adapter.
                        if (response.length() != 0) {
                            try {
                                // Emptied here too: a reload still in flight when another started
                                // would otherwise add its rows a second time.
                                GhollakList.clear();
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jObject = response.getJSONObject(i);

                                    // Only this key is read with a throwing getter. A row without
                                    // it raises JSONException, which leaves the loop and goes to
                                    // the catch below, while every other key falls back to a
                                    // default.
                                    long shomareshId = jObject.getLong("ShomareshGholakId");
                                    String date = jObject.optString("Date", "");
                                    String time = jObject.optString("Time", "");
                                    int gholakId = jObject.optInt("GholakId", 0);
                                    long gholakPersonId = jObject.optLong("GholakPersonId", 0);
                                    int gholakNo = jObject.optInt("GholakNo", 0);
                                    int gholakTypeId = jObject.optInt("GholakTypeId", 0);
                                    String gholakTypeName = jObject.optString("GholakTypeName", "");
                                    String tahvilGirandeh = jObject.optString("TahvilGirandeh", "");
                                    long mamorId = jObject.optLong("MamorId", 0);
                                    String mamorName = jObject.optString("MamorName", "");
                                    String mamorFamily = jObject.optString("MamorFamily", "");
                                    String mamorMobile = jObject.optString("MamorMobile", "");
                                    // The second-person fields are kept as null rather than given
                                    // a default; the edit click below puts MamorId2 into the
                                    // intent only when it is not null.
                                    Integer mamorId2 = jObject.isNull("MamorId2") ? null : jObject.optInt("MamorId2", 0);
                                    // isNull is true for a missing key and for a JSON null,
                                    // which optString would give as the text "null".
                                    String mamorName2 = jObject.isNull("MamorName2") ? null : jObject.optString("MamorName2");
                                    String mamorFamily2 = jObject.isNull("MamorFamily2") ? null : jObject.optString("MamorFamily2");
                                    String mamorMobile2 = jObject.isNull("MamorMobile2") ? null : jObject.optString("MamorMobile2");
                                    long sumPrice = jObject.optLong("SumPrice", 0);
                                    String details = jObject.optString("Details", "");
                                    boolean accepted = jObject.optBoolean("Accepted", false);
                                    
                                    // The plain counts default to 0 when absent, unlike the
                                    // n-prefixed counts below.
                                    int check1000 = jObject.optInt("Check1000", 0);
                                    int check500 = jObject.optInt("Check500", 0);
                                    int check200 = jObject.optInt("Check200", 0);
                                    int check100 = jObject.optInt("Check100", 0);
                                    int check50 = jObject.optInt("Check50", 0);
                                    int bill10000 = jObject.optInt("Bill10000", 0);
                                    int bill5000 = jObject.optInt("Bill5000", 0);
                                    int bill2000 = jObject.optInt("Bill2000", 0);
                                    int bill1000 = jObject.optInt("Bill1000", 0);
                                    int bill500 = jObject.optInt("Bill500", 0);
                                    int bill200 = jObject.optInt("Bill200", 0);
                                    int bill100 = jObject.optInt("Bill100", 0);
                                    int bill50 = jObject.optInt("Bill50", 0);
                                    int coin5000 = jObject.optInt("Coin5000", 0);
                                    int coin2000 = jObject.optInt("Coin2000", 0);
                                    int coin1000 = jObject.optInt("Coin1000", 0);
                                    int coin500 = jObject.optInt("Coin500", 0);
                                    String otherPriceName = jObject.optString("OtherPriceName", "");
                                    int otherPriceValue = jObject.optInt("OtherPriceValue", 0);
                                    long totalPrice1 = jObject.optLong("TotalPrice1", 0);
                                    long totalPrice2 = jObject.optLong("TotalPrice2", 0);
                                    int shomareshGholakStateId = jObject.optInt("ShomareshGholakStateId", 0);
                                    long oldSumPrice = jObject.optLong("OldSumPrice", 0);
                                    
                                    // The n-prefixed counts stay null when missing or JSON null.
                                    // The edit click later skips putExtra for each null one, so
                                    // the edit screen finds no extra at all for it.
                                    Integer nCheck1000 = jObject.isNull("nCheck1000") ? null : jObject.optInt("nCheck1000", 0);
                                    Integer nCheck500 = jObject.isNull("nCheck500") ? null : jObject.optInt("nCheck500", 0);
                                    Integer nCheck200 = jObject.isNull("nCheck200") ? null : jObject.optInt("nCheck200", 0);
                                    Integer nCheck100 = jObject.isNull("nCheck100") ? null : jObject.optInt("nCheck100", 0);
                                    Integer nCheck50 = jObject.isNull("nCheck50") ? null : jObject.optInt("nCheck50", 0);
                                    Integer nBill10000 = jObject.isNull("nBill10000") ? null : jObject.optInt("nBill10000", 0);
                                    Integer nBill5000 = jObject.isNull("nBill5000") ? null : jObject.optInt("nBill5000", 0);
                                    Integer nBill2000 = jObject.isNull("nBill2000") ? null : jObject.optInt("nBill2000", 0);
                                    Integer nBill1000 = jObject.isNull("nBill1000") ? null : jObject.optInt("nBill1000", 0);
                                    Integer nBill500 = jObject.isNull("nBill500") ? null : jObject.optInt("nBill500", 0);
                                    Integer nBill200 = jObject.isNull("nBill200") ? null : jObject.optInt("nBill200", 0);
                                    Integer nBill100 = jObject.isNull("nBill100") ? null : jObject.optInt("nBill100", 0);
                                    Integer nBill50 = jObject.isNull("nBill50") ? null : jObject.optInt("nBill50", 0);
                                    Integer nCoin5000 = jObject.isNull("nCoin5000") ? null : jObject.optInt("nCoin5000", 0);
                                    Integer nCoin2000 = jObject.isNull("nCoin2000") ? null : jObject.optInt("nCoin2000", 0);
                                    Integer nCoin1000 = jObject.isNull("nCoin1000") ? null : jObject.optInt("nCoin1000", 0);
                                    Integer nCoin500 = jObject.isNull("nCoin500") ? null : jObject.optInt("nCoin500", 0);
                                    
                                    // The o-prefixed counts default to 0 like the plain counts and
                                    // are always put into the edit intent.
                                    int oCheck1000 = jObject.optInt("oCheck1000", 0);
                                    int oCheck500 = jObject.optInt("oCheck500", 0);
                                    int oCheck200 = jObject.optInt("oCheck200", 0);
                                    int oCheck100 = jObject.optInt("oCheck100", 0);
                                    int oCheck50 = jObject.optInt("oCheck50", 0);
                                    int oBill10000 = jObject.optInt("oBill10000", 0);
                                    int oBill5000 = jObject.optInt("oBill5000", 0);
                                    int oBill2000 = jObject.optInt("oBill2000", 0);
                                    int oBill1000 = jObject.optInt("oBill1000", 0);
                                    int oBill500 = jObject.optInt("oBill500", 0);
                                    int oBill200 = jObject.optInt("oBill200", 0);
                                    int oBill100 = jObject.optInt("oBill100", 0);
                                    int oBill50 = jObject.optInt("oBill50", 0);
                                    int oCoin5000 = jObject.optInt("oCoin5000", 0);
                                    int oCoin2000 = jObject.optInt("oCoin2000", 0);
                                    int oCoin1000 = jObject.optInt("oCoin1000", 0);
                                    int oCoin500 = jObject.optInt("oCoin500", 0);

                                    // Shomaresh1Date defaults to an empty string. The adapter
                                    // compares it with today's date and passes it to the print
                                    // dialog.
                                    boolean autoPrint = jObject.optBoolean("AutoPrint", false);
                                    String shomaresh1Date = jObject.optString("Shomaresh1Date", "");
                                    String shomaresh1StartTime = jObject.optString("Shomaresh1StartTime", "");
                                    String shomaresh1EndTime = jObject.optString("Shomaresh1EndTime", "");
                                    // The second-count date and times stay null when absent, the
                                    // same way as the second-person fields.
                                    String shomaresh2Date = jObject.isNull("Shomaresh2Date") ? null : jObject.optString("Shomaresh2Date");
                                    String shomaresh2StartTime = jObject.isNull("Shomaresh2StartTime") ? null : jObject.optString("Shomaresh2StartTime");
                                    String shomaresh2EndTime = jObject.isNull("Shomaresh2EndTime") ? null : jObject.optString("Shomaresh2EndTime");
                                    // With a fallback of null, a missing key gives null, but a
                                    // JSON null here still comes back as the text "null", unlike
                                    // the isNull checks above.
                                    String otp = jObject.optString("OTP", null);
                                    String otpCreatedAt = jObject.optString("OTPCreatedAt", null);

                                    // Every argument is positional, and many neighbouring ones
                                    // share a type. A swapped pair, for example two int counts,
                                    // still compiles, so this order must match the constructor's
                                    // parameter order exactly.
                                    GhollakList.add(new GhollakListViewModel(
                                            shomareshId,
                                            date,
                                            time,
                                            gholakId,
                                            gholakPersonId,
                                            gholakNo,
                                            gholakTypeId,
                                            gholakTypeName,
                                            tahvilGirandeh,
                                            mamorId,
                                            mamorName,
                                            mamorFamily,
                                            mamorMobile,
                                            mamorId2,
                                            mamorName2,
                                            mamorFamily2,
                                            mamorMobile2,
                                            sumPrice,
                                            details,
                                            accepted,
                                            check1000,
                                            check500,
                                            check200,
                                            check100,
                                            check50,
                                            bill10000,
                                            bill5000,
                                            bill2000,
                                            bill1000,
                                            bill500,
                                            bill200,
                                            bill100,
                                            bill50,
                                            coin5000,
                                            coin2000,
                                            coin1000,
                                            coin500,
                                            otherPriceName,
                                            otherPriceValue,
                                            totalPrice1,
                                            totalPrice2,
                                            shomareshGholakStateId,
                                            oldSumPrice,
                                            nCheck1000,
                                            nCheck500,
                                            nCheck200,
                                            nCheck100,
                                            nCheck50,
                                            nBill10000,
                                            nBill5000,
                                            nBill2000,
                                            nBill1000,
                                            nBill500,
                                            nBill200,
                                            nBill100,
                                            nBill50,
                                            nCoin5000,
                                            nCoin2000,
                                            nCoin1000,
                                            nCoin500,
                                            oCheck1000,
                                            oCheck500,
                                            oCheck200,
                                            oCheck100,
                                            oCheck50,
                                            oBill10000,
                                            oBill5000,
                                            oBill2000,
                                            oBill1000,
                                            oBill500,
                                            oBill200,
                                            oBill100,
                                            oBill50,
                                            oCoin5000,
                                            oCoin2000,
                                            oCoin1000,
                                            oCoin500,
                                            autoPrint,
                                            shomaresh1Date,
                                            shomaresh1StartTime,
                                            shomaresh1EndTime,
                                            shomaresh2Date,
                                            shomaresh2StartTime,
                                            shomaresh2EndTime,
                                            otp,
                                            otpCreatedAt
                                    ));
                                }

                                // The spinner and the load-more area are hidden only after the
                                // rows are parsed. Each branch of both callbacks hides them too.
                                if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                                    binding.prgBarLoading.setVisibility(View.GONE);
                                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                                    binding.layoutLaodMore.setVisibility(View.GONE);

                                // The touch helper is attached only when a new adapter is made.
                                // Filter changes set the adapter to null, so each refilter
                                // attaches a new ItemTouchHelper in place of the previous one.
                                if (AdapterCountedGollaklist == null) {
                                    // The adapter wraps the shared list itself, so later clear and
                                    // add calls reach it without calling setItems.
                                    AdapterCountedGollaklist = new AdapterCountedActivity(GhollakList);
                                    GhollakListRecyclerVieItemMoveCallback callback = new GhollakListRecyclerVieItemMoveCallback(AdapterCountedGollaklist);
                                    // The previous helper is detached first. Otherwise it would
                                    // stay attached to the same RecyclerView next to the new one,
                                    // and both would react to the same long press.
                                    if (touchHelper != null) touchHelper.attachToRecyclerView(null);
                                    touchHelper = new ItemTouchHelper(callback);
                                    touchHelper.attachToRecyclerView(binding.ghollakRecyclerView);
                                    // The adapter is set after the helper is attached, and it
                                    // replaces the null adapter set by the filter sheet or by an
                                    // empty or failed response.
                                    binding.ghollakRecyclerView.setAdapter(AdapterCountedGollaklist);
                                } else {
                                    // The list was already changed in place above, so a full
                                    // refresh is enough to redraw it. No change positions are
                                    // tracked.
                                    AdapterCountedGollaklist.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                // On a parse error the rows parsed before the bad one stay in the
                                // list, and the exception text is shown to the user as the
                                // message.
                                if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                                    binding.prgBarLoading.setVisibility(View.GONE);
                                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                                    binding.layoutLaodMore.setVisibility(View.GONE);
                                Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                                e.printStackTrace();
                            }
                        } else {
                            // No rows: the list and adapter are dropped and the RecyclerView is
                            // detached, so the next non-empty response builds a new adapter and
                            // drag helper.
                            GhollakList.clear();
                            AdapterCountedGollaklist = null;
                            binding.ghollakRecyclerView.setAdapter(null);
                            // Shows an empty-result message at the bottom of the main layout.
                            Lib.bottomErrorMessage(binding.mainLayout, "هیچ اطلاعاتی یافت نشد");
                            if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                                binding.prgBarLoading.setVisibility(View.GONE);
                            if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                                binding.layoutLaodMore.setVisibility(View.GONE);
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The failure path resets the screen the same way as the empty path and
                        // then shows a server error message.
                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                            binding.prgBarLoading.setVisibility(View.GONE);
                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                            binding.layoutLaodMore.setVisibility(View.GONE);
                        GhollakList.clear();
                        AdapterCountedGollaklist = null;
                        binding.ghollakRecyclerView.setAdapter(null);
                        Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد");
                        // The error is logged under the tag "Error" and its stack trace is
                        // printed.
                        Log.i("Error", error.toString());
                        error.printStackTrace();
                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        // Sends the JSON text built above as UTF-8 bytes, which matches the
                        // charset named in getBodyContentType.
                        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        // The server receives the body as JSON and not as form data.
                        return "application/json; charset=utf-8";
                    }
                };

                // A 60 second timeout with zero retries, so the POST is sent at most once. With no
                // retries the backoff multiplier has no effect.
                JsonRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(60), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The request only joins the shared queue here; the callbacks above run later,
                // when the response or error arrives.
                Master.REQUEST_QUEUE.add(JsonRequest);
            } catch (JSONException e) {
                // This catch covers only building the params. Nothing is sent, and the spinner
                // keeps its current visibility.
                Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد2");
                e.printStackTrace();
            }
        } else {
            // Only the spinner is hidden here, and the load-more area keeps its visibility.
            if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                binding.prgBarLoading.setVisibility(View.GONE);
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");
        }
    }

    /**
     * Drag-only reordering: rows move up or down after a long press, swipes are off, and each move
     * is passed to the adapter through the contract below.
     */
    public static class GhollakListRecyclerVieItemMoveCallback extends ItemTouchHelper.Callback {

        /**
         * The adapter implements this interface, so the callback depends only on these three hooks
         * and not on the adapter class.
         */
        public interface ItemTouchHelperContract {
            void onRowMoved(int fromPosition, int toPosition);

            void onRowSelected(AdapterCountedActivity.ViewHolder myViewHolder);

            void onRowClear(AdapterCountedActivity.ViewHolder myViewHolder);
        }

        /**
         * The adapter that receives move, select and clear events. It is fixed at construction,
         * which is why a new adapter needs a new callback and helper.
         */
        private final ItemTouchHelperContract mAdapter;

        public GhollakListRecyclerVieItemMoveCallback(ItemTouchHelperContract adapter) {
            mAdapter = adapter;
        }

        /**
         * A long press on any row starts a drag. No drag handle is needed.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        /**
         * Swiping is off, so onSwiped below is never reached.
         */
        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        /**
         * Up and down only; the swipe flags are zero, which matches isItemViewSwipeEnabled.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * Returning true accepts each step, so ItemTouchHelper keeps calling onMove as the row
         * passes its neighbours. The list is reordered one step at a time.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        /**
         * Empty because swiping is disabled.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        /**
         * When a drag ends the state is IDLE and the holder passed in is null, so the state is
         * checked before the holder is used.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // We only want the active item
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof AdapterCountedActivity.ViewHolder) {
                    AdapterCountedActivity.ViewHolder myViewHolder = (AdapterCountedActivity.ViewHolder) viewHolder;
                    mAdapter.onRowSelected(myViewHolder);
                }
            }
            // The superclass still runs for every state, including IDLE.
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * Called when the row is dropped or the drag is cancelled. The superclass runs first and
         * resets the view's drag translation before the adapter's hook.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof AdapterCountedActivity.ViewHolder) {
                AdapterCountedActivity.ViewHolder myViewHolder = (AdapterCountedActivity.ViewHolder) viewHolder;
                mAdapter.onRowClear(myViewHolder);
            }
        }
    }

    /**
     * Binds rows of the shared list, reorders that list during drags, and wires the detail, print
     * and edit areas of each row.
     */
    public static class AdapterCountedActivity extends RecyclerView.Adapter<AdapterCountedActivity.ViewHolder> implements GhollakListRecyclerVieItemMoveCallback.ItemTouchHelperContract {
        /**
         * The same ArrayList object as the activity's static GhollakList when built by the loader,
         * so changes made in either place are seen in both.
         */
        private ArrayList<GhollakListViewModel> GhollakList;

        public AdapterCountedActivity(ArrayList<GhollakListViewModel> GhollakList) {
            this.GhollakList = GhollakList;
        }

        /**
         * Replaces the backing list without notifying; the caller has to call notifyDataSetChanged
         * afterwards.
         */
        public void setItems(ArrayList<GhollakListViewModel> GhollakLists) {
            this.GhollakList = GhollakLists;
        }

        @Override
        public int getItemCount() {
            return GhollakList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.ghollak_item_counted, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            // The click listeners below capture this row object and not the position. After a drag
            // moves the row, its listeners still act on the same record.
            final GhollakListViewModel Ghollak = GhollakList.get(position);

            // Each total goes through String.valueOf, then Lib.formatAmount, then
            // Lib.persianNumber before it is shown.
            viewHolder.TotalPeice1.setText(Lib.persianNumber(Lib.formatAmount(String.valueOf(Ghollak.TotalPrice1))));
            viewHolder.TotalPeice2.setText(Lib.persianNumber(Lib.formatAmount(String.valueOf(Ghollak.TotalPrice2))));
            viewHolder.GhollakHolder.setText(Ghollak.TahvilGirandeh);
            // The number shown is ShomareshGholakId, not GholakNo.
            viewHolder.GhollakNum.setText(String.valueOf(Ghollak.ShomareshGholakId));

            // Starts the detail screen from Master.MASTER_CONTEXT. FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work when that context is not an Activity.
            viewHolder.LayoutGhollakDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Master.MASTER_CONTEXT, DetailsActivity.class);
                    // The key here is spelled ShomareshGhollakId, unlike the ShomareshGholakId key
                    // the edit intent uses, so the detail screen must read this exact spelling.
                    intent.putExtra("ShomareshGhollakId", Ghollak.ShomareshGholakId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Master.MASTER_CONTEXT.startActivity(intent);
                }
            });

            // The view's context can be a ContextWrapper around the activity, for example a theme
            // wrapper. The loop unwraps it until it finds an Activity, which PrintDialog needs for
            // the dialog and for runOnUiThread. If no Activity is found, the click does nothing.
            viewHolder.LayoutGhollakPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        // The date printed is Shomaresh1Date, not the row's Date field.
                        PrintDialog((Activity) context,
                                Ghollak.Shomaresh1Date,
                                Ghollak.GholakNo,
                                Ghollak.GholakId,
                                Ghollak.GholakTypeName,
                                Ghollak.ShomareshGholakId,
                                Ghollak.TahvilGirandeh
                        );
                    }
                }
            });

            // Editable only when the first count is from today and there is no second count yet
            if (Ghollak.Shomaresh1Date.equals(ShamsiDateUtil.getCurrentShamsiDate()) && (Ghollak.TotalPrice2 == null || Ghollak.TotalPrice2 == 0)) {
                // Both branches set the visibility because holders are recycled. Without the GONE
                // branch, a row could keep the edit area of the row the holder showed before.
                viewHolder.LayoutGhollakEdit.setVisibility(View.VISIBLE);
            } else {
                viewHolder.LayoutGhollakEdit.setVisibility(View.GONE);
            }

            // The listener is set even when the area is hidden; a GONE view cannot receive the
            // click.
            viewHolder.LayoutGhollakEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each field the edit screen reads is copied into an extra under the JSON key
                    // name it came from.
                    Intent intent = new Intent(Master.MASTER_CONTEXT, FirstCountingActivity.class);
                    intent.putExtra("ShomareshGholakId", Ghollak.ShomareshGholakId);
                    intent.putExtra("Date", Ghollak.Date);
                    intent.putExtra("Time", Ghollak.Time);
                    // GholakId and GholakNo are widened to long, so they are stored as long extras
                    // and must be read with getLongExtra. GholakTypeId stays an int.
                    intent.putExtra("GholakId", (long) Ghollak.GholakId);
                    intent.putExtra("GholakPersonId", Ghollak.GholakPersonId);
                    intent.putExtra("GholakNo", (long) Ghollak.GholakNo);
                    intent.putExtra("GholakTypeId", Ghollak.GholakTypeId);
                    intent.putExtra("GholakTypeName", Ghollak.GholakTypeName);
                    intent.putExtra("TahvilGirandeh", Ghollak.TahvilGirandeh);
                    intent.putExtra("MamorId", Ghollak.MamorId);
                    intent.putExtra("MamorName", Ghollak.MamorName);
                    intent.putExtra("MamorFamily", Ghollak.MamorFamily);
                    intent.putExtra("MamorMobile", Ghollak.MamorMobile);
                    // MamorId2 is put only when it is not null, so a missing extra means no second
                    // person. The three strings after it are put even when null.
                    if (Ghollak.MamorId2 != null) intent.putExtra("MamorId2", Ghollak.MamorId2);
                    intent.putExtra("MamorName2", Ghollak.MamorName2);
                    intent.putExtra("MamorFamily2", Ghollak.MamorFamily2);
                    intent.putExtra("MamorMobile2", Ghollak.MamorMobile2);
                    intent.putExtra("SumPrice", Ghollak.SumPrice);
                    intent.putExtra("Details", Ghollak.Details);
                    intent.putExtra("Accepted", Ghollak.Accepted);
                    intent.putExtra("TotalPrice1", Ghollak.TotalPrice1);
                    // TotalPrice2 is likewise left out when null and not sent as 0.
                    if (Ghollak.TotalPrice2 != null) intent.putExtra("TotalPrice2", Ghollak.TotalPrice2);
                    intent.putExtra("ShomareshGholakStateId", Ghollak.ShomareshGholakStateId);
                    intent.putExtra("OldSumPrice", Ghollak.OldSumPrice);
                    intent.putExtra("OtherPriceName", Ghollak.OtherPriceName);
                    intent.putExtra("OtherPriceValue", Ghollak.OtherPriceValue);
                    intent.putExtra("Check1000", Ghollak.Check1000);
                    intent.putExtra("Check500", Ghollak.Check500);
                    intent.putExtra("Check200", Ghollak.Check200);
                    intent.putExtra("Check100", Ghollak.Check100);
                    intent.putExtra("Check50", Ghollak.Check50);
                    intent.putExtra("Bill10000", Ghollak.Bill10000);
                    intent.putExtra("Bill5000", Ghollak.Bill5000);
                    intent.putExtra("Bill2000", Ghollak.Bill2000);
                    intent.putExtra("Bill1000", Ghollak.Bill1000);
                    intent.putExtra("Bill500", Ghollak.Bill500);
                    intent.putExtra("Bill200", Ghollak.Bill200);
                    intent.putExtra("Bill100", Ghollak.Bill100);
                    intent.putExtra("Bill50", Ghollak.Bill50);
                    intent.putExtra("Coin5000", Ghollak.Coin5000);
                    intent.putExtra("Coin2000", Ghollak.Coin2000);
                    intent.putExtra("Coin1000", Ghollak.Coin1000);
                    intent.putExtra("Coin500", Ghollak.Coin500);
                    // Each n-prefixed count is put only when present, so the edit screen can tell
                    // a missing value from 0.
                    if (Ghollak.nCheck1000 != null) intent.putExtra("nCheck1000", Ghollak.nCheck1000);
                    if (Ghollak.nCheck500 != null) intent.putExtra("nCheck500", Ghollak.nCheck500);
                    if (Ghollak.nCheck200 != null) intent.putExtra("nCheck200", Ghollak.nCheck200);
                    if (Ghollak.nCheck100 != null) intent.putExtra("nCheck100", Ghollak.nCheck100);
                    if (Ghollak.nCheck50 != null) intent.putExtra("nCheck50", Ghollak.nCheck50);
                    if (Ghollak.nBill10000 != null) intent.putExtra("nBill10000", Ghollak.nBill10000);
                    if (Ghollak.nBill5000 != null) intent.putExtra("nBill5000", Ghollak.nBill5000);
                    if (Ghollak.nBill2000 != null) intent.putExtra("nBill2000", Ghollak.nBill2000);
                    if (Ghollak.nBill1000 != null) intent.putExtra("nBill1000", Ghollak.nBill1000);
                    if (Ghollak.nBill500 != null) intent.putExtra("nBill500", Ghollak.nBill500);
                    if (Ghollak.nBill200 != null) intent.putExtra("nBill200", Ghollak.nBill200);
                    if (Ghollak.nBill100 != null) intent.putExtra("nBill100", Ghollak.nBill100);
                    if (Ghollak.nBill50 != null) intent.putExtra("nBill50", Ghollak.nBill50);
                    if (Ghollak.nCoin5000 != null) intent.putExtra("nCoin5000", Ghollak.nCoin5000);
                    if (Ghollak.nCoin2000 != null) intent.putExtra("nCoin2000", Ghollak.nCoin2000);
                    if (Ghollak.nCoin1000 != null) intent.putExtra("nCoin1000", Ghollak.nCoin1000);
                    if (Ghollak.nCoin500 != null) intent.putExtra("nCoin500", Ghollak.nCoin500);
                    // The o-prefixed counts are always put, since they default to 0 and are never
                    // null.
                    intent.putExtra("oCheck1000", Ghollak.oCheck1000);
                    intent.putExtra("oCheck500", Ghollak.oCheck500);
                    intent.putExtra("oCheck200", Ghollak.oCheck200);
                    intent.putExtra("oCheck100", Ghollak.oCheck100);
                    intent.putExtra("oCheck50", Ghollak.oCheck50);
                    intent.putExtra("oBill10000", Ghollak.oBill10000);
                    intent.putExtra("oBill5000", Ghollak.oBill5000);
                    intent.putExtra("oBill2000", Ghollak.oBill2000);
                    intent.putExtra("oBill1000", Ghollak.oBill1000);
                    intent.putExtra("oBill500", Ghollak.oBill500);
                    intent.putExtra("oBill200", Ghollak.oBill200);
                    intent.putExtra("oBill100", Ghollak.oBill100);
                    intent.putExtra("oBill50", Ghollak.oBill50);
                    intent.putExtra("oCoin5000", Ghollak.oCoin5000);
                    intent.putExtra("oCoin2000", Ghollak.oCoin2000);
                    intent.putExtra("oCoin1000", Ghollak.oCoin1000);
                    intent.putExtra("oCoin500", Ghollak.oCoin500);

                    // The second-count date and times and the OTP fields are put even when null.
                    // OTP can also be the text "null", as noted at parsing.
                    intent.putExtra("AutoPrint", Ghollak.AutoPrint);
                    intent.putExtra("Shomaresh1Date", Ghollak.Shomaresh1Date);
                    intent.putExtra("Shomaresh1StartTime", Ghollak.Shomaresh1StartTime);
                    intent.putExtra("Shomaresh1EndTime", Ghollak.Shomaresh1EndTime);
                    intent.putExtra("Shomaresh2Date", Ghollak.Shomaresh2Date);
                    intent.putExtra("Shomaresh2StartTime", Ghollak.Shomaresh2StartTime);
                    intent.putExtra("Shomaresh2EndTime", Ghollak.Shomaresh2EndTime);
                    intent.putExtra("OTP", Ghollak.OTP);
                    intent.putExtra("OTPCreatedAt", Ghollak.OTPCreatedAt);

                    // Debug logging
                    Log.d("DEBUG_INTENT", "Sending GholakPersonId: " + Ghollak.GholakPersonId);
                    // Logs GholakPersonId and GholakId under the DEBUG_INTENT tag before the
                    // start.
                    Log.d("DEBUG_INTENT", "Sending GholakId: " + Ghollak.GholakId);

                    // Set before the edit screen starts, so it is already true when that screen
                    // runs.
                    IsEdit = true;

                    // Needed for the same reason as the detail click, since this also starts from
                    // Master.MASTER_CONTEXT.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Master.MASTER_CONTEXT.startActivity(intent);
                }
            });
        }

        @Override
        public void onRowMoved(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(GhollakList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(GhollakList, i, i - 1);
                }
            }
            // A single move notification matches the net effect of the swaps, and the view
            // animates just that row.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onRowSelected(ViewHolder myViewHolder) {
        }

        @Override
        public void onRowClear(ViewHolder myViewHolder) {
        }

        /**
         * Looks up the row's views once per holder, so binding only sets text and listeners. It is
         * an inner class because it is declared without static.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout MainLayout, LayoutGhollakEdit, LayoutGhollakDetail, LayoutGhollakPrint;

            TextView TotalPeice1, TotalPeice2, GhollakNum, GhollakHolder;

            public ViewHolder(View itemView) {
                super(itemView);
                MainLayout = itemView.findViewById(R.id.main_layout);
                LayoutGhollakDetail = itemView.findViewById(R.id.lyt_detail);
                LayoutGhollakEdit = itemView.findViewById(R.id.lyt_edit);
                LayoutGhollakPrint = itemView.findViewById(R.id.lyt_print);

                TotalPeice1 = itemView.findViewById(R.id.ghollak_sum1);
                TotalPeice2 = itemView.findViewById(R.id.ghollak_sum2);
                GhollakNum = itemView.findViewById(R.id.ghollak_num);
                GhollakHolder = itemView.findViewById(R.id.ghollak_holder);
            }
        }
    }

    /**
     * Edits the three Filtered* statics and reloads the list. It reaches the activity's views
     * through the static binding.
     */
    public static class FilterCountedGhollakBottomSheet extends BottomSheetDialogFragment {
        /**
         * Static and replaced on each onCreateDialog, so the button handlers close whichever
         * dialog was built last.
         */
        public static Dialog dialog;

        Button BtnFilter, BtnTodaysDate, BtnDeleteDate, BtnClearFilter;

        EditText EdtDateFromMonth, EdtDateFromDay, EdtDateToMonth, EdtDateToDay, EdtGholakEnumId;

        LinearLayout BtsMainLayout;

        /**
         * Fragments are re-created through a public no-argument constructor, so this one must
         * exist even though it is empty.
         */
        public FilterCountedGhollakBottomSheet() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            dialog = super.onCreateDialog(savedInstanceState);

            final SharedPreferences.Editor PREFERENCES_EDITOR = Master.PREFERENCES.edit();

            View contentView = View.inflate(getContext(), R.layout.bottomsheet_a_ghollak_counted_filter, null);

            BtsMainLayout = contentView.findViewById(R.id.bottomSheet_a_myGhabz_main);

            EdtGholakEnumId = contentView.findViewById(R.id.edt_bts_filter_enumId);
            EdtDateFromMonth = contentView.findViewById(R.id.edt_bts_filterDateFrom_month);
            EdtDateFromDay = contentView.findViewById(R.id.edt_bts_filterDateFrom_day);
            EdtDateToMonth = contentView.findViewById(R.id.edt_bts_filterDateTo_month);
            EdtDateToDay = contentView.findViewById(R.id.edt_bts_filterDateTo_day);

            BtnTodaysDate = contentView.findViewById(R.id.todays_date);
            BtnDeleteDate = contentView.findViewById(R.id.delete_date);
            BtnFilter = contentView.findViewById(R.id.btn_bts_filter);
            BtnClearFilter = contentView.findViewById(R.id.btn_bts_clear_filter);

            // Runs before the input filters are installed, so the prefilled month and day are not
            // checked by them. It also sets both static dates to today each time the sheet opens,
            // even if it is then cancelled.
            fillFilterPaeametrs();

            // The filter accepts an edit only if the text it leaves parses to a number from 1 to
            // 31, or is empty. For example, "3" then "2" gives 32, which is rejected, while
            // selecting "15" and typing "2" gives 2. A deletion is accepted when the text left
            // behind is empty or still in range.
            InputFilter[] dayFilter = new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    try {
                        // The text the field would hold after the edit: the part before the
                        // change, the inserted text, then the part after the replaced range.
                        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                        if (text.isEmpty()) return null;
                        // A leading zero is refused: typing "0" first gives 0, which is out of
                        // range, so a single digit is entered alone and padded later. A non-digit
                        // throws and is refused.
                        int input = Integer.parseInt(text);
                        if (input >= 1 && input <= 31)
                            return null;
                    } catch (NumberFormatException ignored) {
                    }
                    // Per the InputFilter contract, null keeps the edit and "" drops the inserted
                    // text, so the field stays as it was.
                    return "";
                }
            }};

            // One filter array is shared by both day fields, which works because the filter keeps
            // no state.
            EdtDateFromDay.setFilters(dayFilter);
            EdtDateToDay.setFilters(dayFilter);

            // Same rule as the day filter with an upper bound of 12. For example, "1" then "3"
            // gives 13, which is refused, while "1" then "2" gives 12.
            InputFilter[] monthFilter = new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    try {
                        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                        if (text.isEmpty()) return null;
                        int input = Integer.parseInt(text);
                        if (input >= 1 && input <= 12)
                            return null;
                    } catch (NumberFormatException ignored) {
                    }
                    return "";
                }
            }};

            EdtDateFromMonth.setFilters(monthFilter);
            EdtDateToMonth.setFilters(monthFilter);

            // The content view is set after the listeners above and before the show listener, and
            // onShow relies on the material bottom sheet container holding it.
            dialog.setContentView(contentView);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // onCreateDialog from BottomSheetDialogFragment returns a BottomSheetDialog,
                    // so the cast holds for this fragment.
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    // The Material library's sheet container. Its behavior and layout params
                    // control the sheet's height and state.
                    FrameLayout bottomSheet = d.findViewById(
                            com.google.android.material.R.id.design_bottom_sheet);
                    final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                    ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    // Reads the display height in pixels and makes the sheet that tall.
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int height = displaymetrics.heightPixels;
                    // When the container has no layout params, the height is left alone and the
                    // same null is set back.
                    if (params != null) {
                        params.height = height;
                    }
                    bottomSheet.setLayoutParams(params);

                    // Opens fully expanded instead of at the peek height, so all fields are
                    // visible at once.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });

            // Resets both bounds to today, in the statics and in the fields. Splitting a date like
            // year/MM/dd gives year, month, day, so index 1 fills the month fields and index 2 the
            // day fields.
            BtnTodaysDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilteredDateTo = FilteredDateFrom = ShamsiDateUtil.getCurrentShamsiDate();
                    Log.i("date", FilteredDateFrom + "/" + FilteredDateTo);

                    if (FilteredDateFrom != "") {
                        // Both blocks split FilteredDateTo; this is the same value as
                        // FilteredDateFrom because both were just set to today.
                        String[] date = FilteredDateTo.split("/");
                        EdtDateFromMonth.setText(date[1]);
                        EdtDateFromDay.setText(date[2]);
                    }
                    if (FilteredDateTo != "") {
                        String[] date = FilteredDateTo.split("/");
                        EdtDateToMonth.setText(date[1]);
                        EdtDateToDay.setText(date[2]);
                    }
                }
            });

            // Clears the statics and the fields. The Filter button rebuilds the statics from the
            // fields, so only the emptied fields matter for the next filter.
            BtnDeleteDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilteredDateFrom = FilteredDateTo = "";
                    EdtDateFromMonth.setText("");
                    EdtDateFromDay.setText("");
                    EdtDateToMonth.setText("");
                    EdtDateToDay.setText("");
                }
            });

            // SelectedYear is read once, when this listener is made, and the year cannot be
            // edited. Both bounds therefore use the current year at the time the sheet opened.
            BtnFilter.setOnClickListener(new View.OnClickListener() {
                final SharedPreferences.Editor PREFERENCES_EDITOR = Master.PREFERENCES.edit();
                int SelectedYear = ShamsiDateUtil.GetCurrentShamsiYear();

                @Override
                public void onClick(View v) {
                    // Either branch stores exactly the field's text, with "" for an empty field,
                    // and the value is sent unchanged as ShomareshGholakId.
                    String enumId = EdtGholakEnumId.getText().toString();
                    if (!enumId.equals("")) {
                        FilteredGhollakEnumId = enumId;
                    } else {
                        FilteredGhollakEnumId = "";
                    }

                    String filterDateFromMonth = EdtDateFromMonth.getText().toString();
                    // Pads a single digit, so "5" becomes "05", matching the two-digit month in
                    // dates from ShamsiDateUtil; two digits stay as they are.
                    if (filterDateFromMonth.length() == 1) {
                        filterDateFromMonth = "0" + filterDateFromMonth;
                    }

                    String filterDateFromDay = EdtDateFromDay.getText().toString();
                    if (filterDateFromDay.length() == 1) {
                        filterDateFromDay = "0" + filterDateFromDay;
                    }
                    // A bound needs both month and day or neither. If only one is filled, an error
                    // shows and the sheet stays open. FilteredGhollakEnumId has already been
                    // updated, but no reload runs.
                    if ((filterDateFromDay.isEmpty() && !filterDateFromMonth.isEmpty()) || (!filterDateFromDay.isEmpty() && filterDateFromMonth.isEmpty())) {
                        // The snackbar is attached to the dialog window's decor view, so it shows
                        // on the sheet and not on the activity under it.
                        Snackbar snackbar = Snackbar.make(FilterCountedGhollakBottomSheet.this.getDialog().getWindow().getDecorView(), "لطفا تاریخ را به صورت کامل وارد کنید", Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        // Red background, white right-to-left text in the app's light font.
                        snackbarView.setBackgroundColor(Color.rgb(186, 0, 0));
                        TextView snackbarText = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                        snackbarText.setTextColor(Color.WHITE);
                        snackbarText.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        snackbarText.setTypeface(Master.MAIN_FONT_LIGHT);
                        snackbar.show();
                        return;
                    } else if (!filterDateFromDay.isEmpty() && !filterDateFromMonth.isEmpty()) {
                        // For example, month 5 and day 9 become "05" and "09", giving SelectedYear
                        // + "/05/09".
                        FilteredDateFrom = SelectedYear + "/" + filterDateFromMonth + "/" + filterDateFromDay;
                    } else {
                        // Both fields empty leaves this bound unset as "".
                        FilteredDateFrom = "";
                    }

                    String filterDateToMonth = EdtDateToMonth.getText().toString();
                    if (filterDateToMonth.length() == 1) {
                        filterDateToMonth = "0" + filterDateToMonth;
                    }

                    String filterDateToDay = EdtDateToDay.getText().toString();
                    if (filterDateToDay.length() == 1) {
                        filterDateToDay = "0" + filterDateToDay;
                    }
                    // The same check for the upper bound. If it fails here, FilteredDateFrom has
                    // already been changed but no reload runs.
                    if ((filterDateToDay.isEmpty() && !filterDateToMonth.isEmpty()) || (!filterDateToDay.isEmpty() && filterDateToMonth.isEmpty())) {
                        Snackbar snackbar = Snackbar.make(FilterCountedGhollakBottomSheet.this.getDialog().getWindow().getDecorView(), "لطفا تاریخ را به صورت کامل وارد کنید", Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(Color.rgb(186, 0, 0));
                        TextView snackbarText = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                        snackbarText.setTextColor(Color.WHITE);
                        snackbarText.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        snackbarText.setTypeface(Master.MAIN_FONT_LIGHT);
                        snackbar.show();
                        return;
                    } else if (!filterDateToDay.isEmpty() && !filterDateToMonth.isEmpty()) {
                        FilteredDateTo = SelectedYear + "/" + filterDateToMonth + "/" + filterDateToDay;
                    } else {
                        FilteredDateTo = "";
                    }

                    // The list is cleared and the adapter dropped and detached before the reload,
                    // so no row is bound or dragged from the emptied list meanwhile.
                    AdapterCountedGollaklist = null;
                    GhollakList.clear();
                    binding.ghollakRecyclerView.setAdapter(null);

                    // Dismisses first and then reloads. The load updates the activity through the
                    // static binding, not through this sheet.
                    dialog.dismiss();
                    Get_Ghollaks_From_Server();
                }
            });

            // Resets all three filters to "", empties the list and detaches the adapter, then
            // reloads with no filters and closes the sheet.
            BtnClearFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences preferences = Master.PREFERENCES;

                    FilteredGhollakEnumId = "";
                    FilteredDateFrom = FilteredDateTo = "";

                    GhollakList.clear();
                    AdapterCountedGollaklist = null;
                    binding.ghollakRecyclerView.setAdapter(null);

                    // Here the reload starts before the dismiss, the opposite order to the Filter
                    // button; the request is asynchronous either way.
                    Get_Ghollaks_From_Server();

                    dialog.dismiss();
                }
            });

            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * Sets both static dates to today and shows the month and day parts in the fields. The
         * split needs at least three slash-separated parts, so it depends on ShamsiDateUtil's
         * year/month/day format.
         */
        public void fillFilterPaeametrs() {
            FilteredDateTo = FilteredDateFrom = ShamsiDateUtil.getCurrentShamsiDate();
            Log.i("date", FilteredDateFrom + "/" + FilteredDateTo);

            // getCurrentShamsiDate was just assigned to both fields, so the two blocks fill the
            // from and to fields with the same month and day.
            if (FilteredDateFrom != "") {
                String[] date = FilteredDateTo.split("/");
                EdtDateFromMonth.setText(date[1]);
                EdtDateFromDay.setText(date[2]);
            }
            if (FilteredDateTo != "") {
                String[] date = FilteredDateTo.split("/");
                EdtDateToMonth.setText(date[1]);
                EdtDateToDay.setText(date[2]);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialogInterface) {
            super.onCancel(dialogInterface);
        }
    }
}

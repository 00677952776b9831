/*
 * Shows the current user's ghollaks that wait for a first count, and lets the user add one by
 * barcode scan or by typed number, or delete one, each through a Volley request on
 * Master.REQUEST_QUEUE. Each change the server confirms with a body of true clears the shared
 * static GhollakList, drops the adapter and calls Get_Ghollaks_From_Server, which refills the list
 * and builds a new AdapterUnCountedActivity with a drag-to-reorder ItemTouchHelper. A scan that
 * parses as a long goes to Get_Ghollak_With_Code and any other text goes to
 * Get_Ghollak_With_ShortLink. The isProcessing flag drops further scans until that request has
 * ended. A typed number is first looked up and the matches are shown in a dialog, and picking one
 * feeds the same add-by-id request. The edit button of a row opens the counting screens with the
 * row's fields as extras.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.AdapterRecyclerView.GhollakSelectionAdapter;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.GhollakUnCountedListViewModel;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.ActivityReadyToFirstCountBinding;
import com.cyririo.kasa.ghollak.databinding.GhollakItemCountedBinding;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view binding, scan flag and drag helper are per instance, while the list, the adapter and
 * the chosen ids are static and shared by every instance of the activity.
 */
public class ReadyToFirstCountActivity extends AppCompatActivity {

    /**
     * Set only by the scan callback. It is cleared on every exit of Get_Ghollak_With_Code and
     * Get_Ghollak_With_ShortLink, including their offline, invalid-id, JSON and Volley error
     * paths.
     */
    private boolean isProcessing = false; // وضعیت پردازش
    /**
     * registerForActivityResult runs as a field initializer, so the launcher is registered before
     * the activity is started, as the Activity Result API requires. Null contents means the scan
     * was cancelled, and only a toast follows. Otherwise the text is tried as a long: "10452"
     * becomes id 10452, is stored in SCannedId and is added by id. A link, or a number past
     * Long.MAX_VALUE, throws NumberFormatException and goes to the short-link request. While
     * isProcessing is true a new result is dropped with no message.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if (result.getContents() == null) {
                    Toast.makeText(this, "لغو شد", Toast.LENGTH_LONG).show();
                } else {
                    if (!isProcessing) {
                        isProcessing = true; // جلوگیری از فراخوانی همزمان

                        String barcodeResult = result.getContents();

                        try {
                            SCannedId = Long.parseLong(barcodeResult);
                            Get_Ghollak_With_Code(SCannedId);
                        } catch (NumberFormatException e) {
                            Get_Ghollak_With_ShortLink(barcodeResult);
                        }
                    }
                }
            });
    /**
     * Static, so it outlives any one instance. The adapter keeps this same list object, so
     * clearing or filling it here changes what the adapter shows once the adapter is notified or
     * rebuilt.
     */
    public static ArrayList<GhollakUnCountedListViewModel> GhollakList = new ArrayList<>();
    /**
     * Null means no adapter is in use. Get_Ghollaks_From_Server builds a new adapter and touch
     * helper only when it finds null here.
     */
    public static AdapterUnCountedActivity AdapterUnCountedGollaklist;
    /**
     * Id of the ghollak being added. It is -1 until a scan, the number dialog or a lookup
     * selection sets it, and Get_Ghollak_With_Code refuses an id of -1.
     */
    public static long SCannedId = -1;
    /**
     * ShomareshGholakId of the row whose delete button was pressed last. The confirm button of the
     * delete dialog reads it back from here.
     */
    public static long ShomareshGhollakId = -1;

    private static Snackbar snackbar;
    private ActivityReadyToFirstCountBinding binding;
    /** The drag helper of the list's current adapter. */
    private ItemTouchHelper touchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before onResume runs, which needs binding to detach the adapter before the first
        // load.
        binding = ActivityReadyToFirstCountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The back layout goes through onBackPressed, which also calls finish.
        binding.backLayout.setOnClickListener((v) -> onBackPressed());
        binding.ghollakRecyclerView.setLayoutManager(layoutManager);
        binding.ghollakRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The list and adapter are static, so rows left by an earlier instance are dropped before
        // this instance shows anything.
        GhollakList.clear();
        AdapterUnCountedGollaklist = null;

        binding.lytAddWithScan.setOnClickListener(this::onButtonClick);
        // This listener only records the picked id in SCannedId and logs it. The add request
        // itself is queued in showGhollakListDialog before the listener runs.
        binding.lytAddWithCode.setOnClickListener(v -> showNumberInputDialog(this, new NumberInputListener() {
            @Override
            public void onNumberEntered(long number) {
                SCannedId = number;
                Log.d("Dialog", "عدد وارد شده: " + number);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing and detaching before each load means that each return to this screen, for
        // example from the counting screen, rebuilds the adapter and its touch helper from fresh
        // server rows instead of adding to the old ones.
        GhollakList.clear();
        AdapterUnCountedGollaklist = null;
        binding.ghollakRecyclerView.setAdapter(null);

        Get_Ghollaks_From_Server();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onButtonClick(View view) {
        // Opens the scanner with a beep on a read and with orientation unlocked. The result comes
        // back to the callback held by barcodeLauncher.
        ScanOptions options = new ScanOptions();
        options.setBeepEnabled(true);
        options.setOrientationLocked(false);
        barcodeLauncher.launch(options);
    }

    /**
     * Receives the ghollak id picked after a typed number has been looked up.
     */
    public interface NumberInputListener {
        void onNumberEntered(long number);
    }

    /**
     * Selection callback handed to GhollakSelectionAdapter in showGhollakListDialog. It receives
     * the id of the ghollak the user picks from the lookup results.
     */
    public interface GhollakSelectionListener {
        void onGhollakSelected(long ghollakId);
    }

    /**
     * On a valid entry this dismisses the dialog and looks the number up with
     * Get_Ghollak_List_By_Number. Back and outside touches cannot close the dialog, only its two
     * buttons can. An empty or non-numeric entry shows a toast and leaves the dialog open for
     * correction: "12a" fails Long.parseLong and the dialog stays up. The context argument is used
     * only for the toasts, and the dialog is built on this activity.
     */
    public void showNumberInputDialog(Context context, final NumberInputListener listener) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_ghollak_1);
        dialog.setCancelable(false);

        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        EditText editText = dialog.findViewById(R.id.editNumber);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed first, so " 42 " is read as 42 and a blank entry takes the
                // empty branch.
                String input = editText.getText().toString().trim();
                if (!input.isEmpty()) {
                    try {
                        long number = Long.parseLong(input);

                        // The dialog closes as soon as the number parses, whatever the lookup
                        // later returns.
                        dialog.dismiss();

                        Get_Ghollak_List_By_Number(number, listener);

                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "عدد وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "لطفاً مقدار وارد کنید", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Shown through Master.HANDLER after a 50 ms delay rather than at once, so the method
        // returns before the dialog is visible.
        Master.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 50);
    }

    /**
     * Sends a GET with the number as the gholakNo query parameter and expects a JSON array of
     * matching ghollaks. A non-empty array opens showGhollakListDialog. An empty array, or a body
     * that does not parse as an array, shows an error. The loading bar is hidden after either
     * case. When the network check fails, nothing is sent and the bar is never shown.
     */
    public void Get_Ghollak_List_By_Number(long number, final NumberInputListener listener) {

        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            binding.prgBarLoading.setVisibility(View.VISIBLE);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, Master.GET_Ghollak_Details_With_NO_URL() + "?gholakNo=" + number, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        JSONArray array = new JSONArray(response);

                        // ✅ نمایش لیست قلک‌ها در یک دیالوگ
                        if (array.length() > 0) {

                            showGhollakListDialog(array, number, listener);

                        } else {

                            Lib.bottomErrorMessage(binding.mainLayout, "هیچ قلکی یافت نشد");
                        }


                    } catch (Exception e) {
                        Lib.bottomErrorMessage(binding.mainLayout, "خطا در پردازش اطلاعات");
                        e.printStackTrace();
                    }

                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                        binding.prgBarLoading.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                        binding.prgBarLoading.setVisibility(View.GONE);
                    }

                    Log.d("APITEST", error.toString());

                    Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد");
                    error.printStackTrace();
                }
            });

            // 60000 ms timeout and 0 retries: the request is sent once and fails with a Volley
            // error if no answer comes within a minute.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            Log.d("APITEST", stringRequest.toString());
            Master.REQUEST_QUEUE.add(stringRequest);

        } else {

            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");
        }
    }

    // ✅ نمایش مودال برای نمایش لیست قلک‌ها
    public void showGhollakListDialog(JSONArray ghollakList, long number, final NumberInputListener listener) {
        // Builds the selection dialog for the lookup results. Unlike the number dialog, back or an
        // outside touch can cancel it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ghollak_list);
        dialog.setCancelable(true);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_ghollak_list);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // ✅ اتصال به Adapter
        GhollakSelectionAdapter adapter = new GhollakSelectionAdapter(ghollakList, number, new GhollakSelectionListener() {
            @Override
            public void onGhollakSelected(long ghollakId) {

                // On a pick, the dialog closes, the id becomes SCannedId and the add-by-id request
                // is queued. Only then is the caller's listener told, so the listener runs after
                // the request is queued but before any answer arrives.
                dialog.dismiss();

                SCannedId = ghollakId;

                Log.d("ApiTestt", String.valueOf(ghollakId));

                Get_Ghollak_With_Code(SCannedId);

                // For the listener from onCreate, this sets SCannedId to the same value again and
                // logs it.
                listener.onNumberEntered(ghollakId);
            }
        });

        recyclerView.setAdapter(adapter);

        // ✅ دکمه لغو
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Loads the uncounted ghollaks for the logged-in mobile number and puts them in GhollakList in
     * place of the rows it held.
     */
    public void Get_Ghollaks_From_Server() {

        // No request is sent when the network check fails. The message is shown and GhollakList
        // keeps whatever state the caller left it in.
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            binding.prgBarLoading.setVisibility(View.VISIBLE);

            try {

                // The stored mobile number, or an empty string if none was saved, goes through
                // Lib.englishNumber and is then sent as the Mobile field of the POST body.
                String mobile = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM", ""));

                final String requestBody;

                JSONObject jsonBody = new JSONObject();
                jsonBody.put("Mobile", mobile);
                requestBody = jsonBody.toString();

                // The null request argument is replaced by the getBody override below, which sends
                // requestBody. parseNetworkResponse is also overridden, so a body of the literal
                // text null is read as an empty array.
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                        Request.Method.POST,
                        Master.Get_UnCounted_Gholaks(),
                        null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // An empty array, including the one made from a null body, skips
                                // parsing. It only shows a message and hides the loaders, and
                                // leaves the current list as it is.
                                if (response.length() != 0) {
                                    try {
                                        // Emptied here too: a reload still in flight when another
                                        // started would otherwise add its rows a second time.
                                        GhollakList.clear();
                                        for (int i = 0; i < response.length(); i++) {
                                            // Each getLong, getInt or getString throws
                                            // JSONException when a key is missing or has the wrong
                                            // type, which ends the loop in the catch below. Rows
                                            // built before the failing one stay in GhollakList.
                                            JSONObject jsonObject = response.getJSONObject(i);

                                            // This local shadows the static ShomareshGhollakId of
                                            // the same name, so the load leaves the static field
                                            // unchanged.
                                            long ShomareshGhollakId = jsonObject.getLong("ShomareshGholakId");
                                            String date = jsonObject.getString("Date");
                                            String time = jsonObject.getString("Time");
                                            int gholakNo = jsonObject.getInt("GholakNo");
                                            int gholakId = jsonObject.getInt("GholakId");
                                            int gholakPersonId = jsonObject.getInt("GholakPersonId");
                                            int gholakTypeId = jsonObject.getInt("GholakTypeId");
                                            String gholakTypeName = jsonObject.getString("GholakTypeName");
                                            String tahvilGirandeh = jsonObject.getString("TahvilGirandeh");
                                            int mamorId = jsonObject.getInt("MamorId");
                                            String mamorName = jsonObject.getString("MamorName");
                                            String mamorFamily = jsonObject.getString("MamorFamily");
                                            String mamorMobile = jsonObject.getString("MamorMobile");
                                            String details = jsonObject.getString("Details");
                                            int shomareshGholakStateId = jsonObject.getInt("ShomareshGholakStateId");

                                            // Rows keep the order the server sent. Any drag
                                            // reordering made on the earlier list is gone, because
                                            // the list was emptied above.
                                            GhollakList.add(
                                                    new GhollakUnCountedListViewModel(ShomareshGhollakId, date, time, gholakNo, gholakId, gholakPersonId, gholakTypeId, gholakTypeName, tahvilGirandeh,
                                                            mamorId, mamorName, mamorFamily, mamorMobile, details, shomareshGholakStateId));
                                        }

                                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                            binding.prgBarLoading.setVisibility(View.GONE);
                                        }

                                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                            binding.layoutLaodMore.setVisibility(View.GONE);
                                        }


                                        // The touch helper is attached only when a new adapter is
                                        // built, in place of the one for the previous adapter.
                                        // Later loads on the same adapter just refresh it.
                                        if (AdapterUnCountedGollaklist == null) {
                                            AdapterUnCountedGollaklist = new AdapterUnCountedActivity(GhollakList);
                                            GhollakListRecyclerVieItemMoveCallback callback = new GhollakListRecyclerVieItemMoveCallback(AdapterUnCountedGollaklist);

                                            // attachToRecyclerView(null) removes the old helper's
                                            // listeners and decoration from the RecyclerView, so
                                            // two helpers never react to the same long press.
                                            if (touchHelper != null) touchHelper.attachToRecyclerView(null);
                                            touchHelper = new ItemTouchHelper(callback);
                                            touchHelper.attachToRecyclerView(binding.ghollakRecyclerView);

                                            binding.ghollakRecyclerView.setAdapter(AdapterUnCountedGollaklist);
                                        } else {
                                            // Reached only when the adapter already exists, as
                                            // when a second response arrives after the first one
                                            // built it. The full refresh redraws every row from
                                            // the refilled list.
                                            AdapterUnCountedGollaklist.notifyDataSetChanged();
                                        }

                                    } catch (JSONException e) {

                                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                            binding.prgBarLoading.setVisibility(View.GONE);
                                        }

                                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                            binding.layoutLaodMore.setVisibility(View.GONE);
                                        }

                                        Log.e("Error1", e.toString());

                                        Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                                        e.printStackTrace();

                                    }

                                } else {
                                    Lib.bottomErrorMessage(binding.mainLayout, "هیچ اطلاعاتی یافت نشد");

                                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                        binding.prgBarLoading.setVisibility(View.GONE);
                                    }

                                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                        binding.layoutLaodMore.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                            binding.prgBarLoading.setVisibility(View.GONE);
                        }

                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                            binding.layoutLaodMore.setVisibility(View.GONE);
                        }

                        Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد");
                        Log.i("Error", error.toString());
                        error.printStackTrace();
                    }
                }) {

                    // Decodes the body with the charset named in the response headers. A body of
                    // null becomes an empty JSONArray and [] stays empty. Anything that is not a
                    // JSON array, such as an object, becomes a ParseError that reaches the error
                    // listener instead of onResponse.
                    @Override
                    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                        try {
                            String jsonString =
                                    new String(response.data,
                                            HttpHeaderParser.parseCharset(response.headers));

                            if (jsonString.equals("null")) {
                                return Response.success(new JSONArray(),
                                        HttpHeaderParser.parseCacheHeaders(response));
                            }

                            return Response.success(new JSONArray(jsonString),
                                    HttpHeaderParser.parseCacheHeaders(response));

                        } catch (Exception e) {
                            return Response.error(new ParseError(e));
                        }
                    }

                    @Override
                    public byte[] getBody() {
                        // Sends the JSON built above as UTF-8 bytes, with the matching content
                        // type declared next.
                        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                };

                // Single try with a one-minute timeout, as for the other requests.
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Master.REQUEST_QUEUE.add(jsonArrayRequest);

            } catch (JSONException e) {

                // Reached only if building the request body fails. The loaders are hidden and the
                // exception text is shown as the message.
                if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                    binding.prgBarLoading.setVisibility(View.GONE);
                }

                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                    binding.layoutLaodMore.setVisibility(View.GONE);
                }

                Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                e.printStackTrace();

            }

        } else {

            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");
        }
    }

    /**
     * Asks the server to add a ghollak from scanned text that is not a number, sending the text as
     * ShortLink and the user's mobile as MamorMobile. A trimmed body of true, in any letter case,
     * counts as success and triggers a full reload, and any other body shows an error. Every path,
     * including offline, a JSON failure and a Volley error, clears isProcessing so the next scan
     * is accepted.
     */
    public void Get_Ghollak_With_ShortLink(String shortlink) {

        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            binding.prgBarLoading.setVisibility(View.VISIBLE);

            try {
                final String requestBody;
                String mobile = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM", ""));

                JSONObject jsonBody = new JSONObject();
                jsonBody.put("ShortLink", shortlink);
                jsonBody.put("MamorMobile", mobile);

                requestBody = jsonBody.toString();

                StringRequest POSTRequest = new StringRequest(Request.Method.POST, Master.Add_With_ShortLink(), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {

                            // Boolean.parseBoolean gives true only for the text true in any case.
                            // A body of TRUE with a trailing newline passes after trim, while 1 or
                            // a JSON object does not.
                            if (Boolean.parseBoolean(response.trim())) {

                                Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت اضافه شد");

                                // Same reset as in onResume: emptying the list, forgetting the
                                // adapter and detaching it make Get_Ghollaks_From_Server build a
                                // fresh adapter from the new server rows.
                                GhollakList.clear();
                                AdapterUnCountedGollaklist = null;
                                binding.ghollakRecyclerView.setAdapter(null);

                                Get_Ghollaks_From_Server();

                            } else {

                                Lib.bottomErrorMessage(binding.mainLayout, "در اضافه کردن قلک، مشکلی پیش آمد");
                            }

                        } catch (Exception e) {

                            Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                            e.printStackTrace();

                        } finally {
                            // In finally, so the flag is cleared even if showing the message or
                            // starting the reload throws.
                            isProcessing = false;
                        }

                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                            binding.prgBarLoading.setVisibility(View.GONE);
                        }

                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                            binding.layoutLaodMore.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isProcessing = false;

                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                            binding.prgBarLoading.setVisibility(View.GONE);
                        }

                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                            binding.layoutLaodMore.setVisibility(View.GONE);
                        }

                        Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد");
                        error.printStackTrace();
                    }
                }) {

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // requestBody is final and assigned before the request is built, so it is
                        // set whenever Volley asks for the body.
                        return requestBody.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                };

                POSTRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Master.REQUEST_QUEUE.add(POSTRequest);

            } catch (JSONException e) {
                // Reached only if putting the fields into the JSON body fails. Nothing was queued,
                // so the flag is cleared here.
                isProcessing = false;
                if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                    binding.prgBarLoading.setVisibility(View.GONE);
                }

                Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                e.printStackTrace();
            }

        } else {
            isProcessing = false;
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");
        }
    }

    /**
     * Asks the server to add the ghollak with the given id for the current user, posting
     * MamorMobile and GholakId. It is reached from a numeric scan and from a pick in the lookup
     * dialog. It handles the answer as Get_Ghollak_With_ShortLink does: true reloads the list,
     * anything else shows an error, and every exit clears isProcessing. An id of -1, the starting
     * value of SCannedId, is refused with a message before any request is built.
     */
    public void Get_Ghollak_With_Code(long ghollakId) {

        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            binding.prgBarLoading.setVisibility(View.VISIBLE);

            if (ghollakId != -1) {

                try {
                    final String requestBody;
                    String mobile = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM", ""));

                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("MamorMobile", mobile);
                    jsonBody.put("GholakId", ghollakId);

                    requestBody = jsonBody.toString();

                    StringRequest POSTRequest = new StringRequest(Request.Method.POST, Master.Add_With_BarCode(), new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {

                                // A body of false, or an empty body, counts as a failure, and the
                                // list is not reloaded.
                                if (Boolean.parseBoolean(response.trim())) {
                                    Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت اضافه شد");

                                    // Resets list and adapter so that the reload builds a new
                                    // adapter, as after a short-link add.
                                    GhollakList.clear();
                                    AdapterUnCountedGollaklist = null;
                                    binding.ghollakRecyclerView.setAdapter(null);

                                    Get_Ghollaks_From_Server();

                                } else {

                                    Lib.bottomErrorMessage(binding.mainLayout, "در اضافه کردن قلک ، مشکلی پیش آمد");

                                }

                            } catch (Exception e) {

                                Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                                e.printStackTrace();

                            } finally {
                                isProcessing = false;
                            }

                            if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                binding.prgBarLoading.setVisibility(View.GONE);
                            }

                            if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                binding.layoutLaodMore.setVisibility(View.GONE);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            isProcessing = false;

                            if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                binding.prgBarLoading.setVisibility(View.GONE);
                            }

                            if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                binding.layoutLaodMore.setVisibility(View.GONE);
                            }

                            Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد");
                            error.printStackTrace();
                        }
                    }) {

                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            return requestBody.getBytes(StandardCharsets.UTF_8);
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };

                    POSTRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    Master.REQUEST_QUEUE.add(POSTRequest);

                } catch (JSONException e) {
                    // Nothing was queued when the body could not be built, so the flag is cleared
                    // before the error is shown.
                    isProcessing = false;
                    Log.i("errorrrr", e.toString());
                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                        binding.prgBarLoading.setVisibility(View.GONE);
                    }

                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                        binding.layoutLaodMore.setVisibility(View.GONE);
                    }

                    Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                    e.printStackTrace();
                }
            } else {
                isProcessing = false;
                Lib.bottomErrorMessage(binding.mainLayout, "شماره قلک معتبر نمیباشد");
            }
        } else {
            isProcessing = false;
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");
        }
    }

    /**
     * Deletes one count entry by sending its ShomareshGholakId as a query parameter of a GET
     * request. A body of true shows a success message and reloads the list the same way an add
     * does, and any other body shows an error. Unlike the add methods it never touches
     * isProcessing, so a delete neither blocks nor frees the scan path.
     */
    public void Delete_Ghollak(long ShomarehGhollakId) {

        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            binding.prgBarLoading.setVisibility(View.VISIBLE);

            // An id of -1 is refused with a message and no request.
            if (ShomarehGhollakId != -1) {

                try {

                    StringRequest stringRequest = new StringRequest(Request.Method.GET, Master.Delete_Ghollak_1() + "?ShomareshGholakId=" + ShomarehGhollakId,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {

                                        if (Boolean.parseBoolean(response.trim())) {
                                            Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت حذف شد");

                                            GhollakList.clear();
                                            AdapterUnCountedGollaklist = null;
                                            binding.ghollakRecyclerView.setAdapter(null);

                                            Get_Ghollaks_From_Server();
                                        } else
                                            Lib.bottomErrorMessage(binding.mainLayout, "در حذف قلک خطابی رخ داد");

                                    } catch (Exception e) {
                                        Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                                        e.printStackTrace();
                                    }

                                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                        binding.prgBarLoading.setVisibility(View.GONE);
                                    }

                                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                        binding.layoutLaodMore.setVisibility(View.GONE);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Log.e("VolleyError", error.toString());  // پیام خطای کلی

                            // Volley leaves networkResponse null for timeouts and failed
                            // connections, where no status code or body exists. For an HTTP error,
                            // both the code and the raw body are logged.
                            if (error.networkResponse != null) {
                                Log.e("VolleyErrorCode", String.valueOf(error.networkResponse.statusCode)); // کد خطا
                                Log.e("VolleyErrorData", new String(error.networkResponse.data)); // داده‌های خطا
                            }

                            if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                binding.prgBarLoading.setVisibility(View.GONE);
                            }

                            if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                binding.layoutLaodMore.setVisibility(View.GONE);
                            }

                            // Unlike the other requests, the message shown here is the Volley
                            // error's own text.
                            Lib.bottomErrorMessage(binding.mainLayout, error.toString());
                            error.printStackTrace();
                        }
                    });

                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    Master.REQUEST_QUEUE.add(stringRequest);

                } catch (Exception e) {

                    Log.i("errorrrr", e.toString());
                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                        binding.prgBarLoading.setVisibility(View.GONE);
                    }

                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                        binding.layoutLaodMore.setVisibility(View.GONE);
                    }

                    Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                    e.printStackTrace();
                }
            } else {
                Lib.bottomErrorMessage(binding.mainLayout, "شماره قلک معتبر نمیباشد");
            }
        } else {
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");

        }
    }


    /**
     * Shows holder, type name and number for each row of the shared list, and lets rows be dragged
     * into a new order through the contract that the move callback calls. As an inner class, its
     * click handlers can open dialogs on the activity and call Delete_Ghollak directly.
     */
    public class AdapterUnCountedActivity extends RecyclerView.Adapter<AdapterUnCountedActivity.ViewHolder> implements GhollakListRecyclerVieItemMoveCallback.ItemTouchHelperContract {
        /**
         * Holds the reference it was given, not a copy, so this field and the static GhollakList
         * are the same list until setItems replaces it.
         */
        private ArrayList<GhollakUnCountedListViewModel> GhollakList;
        GhollakItemCountedBinding binding;

        public AdapterUnCountedActivity(ArrayList<GhollakUnCountedListViewModel> GhollakList) {
            this.GhollakList = GhollakList;
        }

        /**
         * Only swaps the reference. The RecyclerView is not notified, so a caller must call a
         * notify method before the new items show.
         */
        public void setItems(ArrayList<GhollakUnCountedListViewModel> items) {
            GhollakList = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.ghollak_item_uncounted, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

            // The row object is captured as final, so both click listeners act on the row bound at
            // this moment, not on a position read later.
            final GhollakUnCountedListViewModel Ghollak = GhollakList.get(i);

            viewHolder.GhollakHolder.setText(Ghollak.TahvilGirandeh);

            viewHolder.GhollakType.setText(Ghollak.GholakTypeName);
            // GholakNo is turned into text first, since setText with a bare int is read as a
            // string resource id.
            viewHolder.GhollakNum.setText(String.valueOf(Ghollak.GholakNo));


            viewHolder.EditAndConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both activities are started from Master.MASTER_CONTEXT with
                    // FLAG_ACTIVITY_NEW_TASK, the flag Android requires when the starting context
                    // is not an Activity. FirstCountingActivity gets every field of the row as
                    // extras. GhollakInfoActivity, started second, gets only the number and the
                    // holder.
                    Intent countingIntent = new Intent(Master.MASTER_CONTEXT, FirstCountingActivity.class);
                    countingIntent.putExtra("ShomareshGholakId", Ghollak.ShomareshGhollakId);
                    countingIntent.putExtra("Date", Ghollak.Date);
                    countingIntent.putExtra("Time", Ghollak.Time);
                    countingIntent.putExtra("GholakNo", Ghollak.GholakNo);
                    countingIntent.putExtra("GholakId", Ghollak.GholakId);
                    countingIntent.putExtra("GholakPersonId", Ghollak.GholakPersonId);
                    countingIntent.putExtra("GholakTypeId", (int) Ghollak.GholakTypeId);
                    countingIntent.putExtra("GholakTypeName", Ghollak.GholakTypeName);
                    countingIntent.putExtra("TahvilGirandeh", Ghollak.TahvilGirandeh);
                    countingIntent.putExtra("Details", Ghollak.Details);
                    countingIntent.putExtra("MamorName", Ghollak.MamorName);
                    countingIntent.putExtra("MamorFamily", Ghollak.MamorFamily);
                    countingIntent.putExtra("MamorId", Ghollak.MamorId);
                    countingIntent.putExtra("MamorMobile", Ghollak.MamorMobile);
                    countingIntent.putExtra("ShomareshGholakStateId", Ghollak.ShomareshGholakStateId);
                    countingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Master.MASTER_CONTEXT.startActivity(countingIntent);

                    Intent intent = new Intent(Master.MASTER_CONTEXT, GhollakInfoActivity.class);
                    intent.putExtra("GholakNo", Ghollak.GholakNo);
                    intent.putExtra("TahvilGirandeh", Ghollak.TahvilGirandeh);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Master.MASTER_CONTEXT.startActivity(intent);

                }
            });

            viewHolder.BtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id goes into the static field before the dialog opens, and the confirm
                    // button reads it back from there when pressed.
                    ShomareshGhollakId = Ghollak.ShomareshGhollakId;

                    // Not cancelable, so only its yes or cancel button closes it.
                    final Dialog dialog = new Dialog(ReadyToFirstCountActivity.this);
                    dialog.setContentView(R.layout.dialog_ghollak_delete);
                    dialog.setCancelable(false);

                    Button btn_yes = dialog.findViewById(R.id.btn_yes);

                    Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The request is queued first and the dialog closed after. The list is
                            // rebuilt only when the server answers true.
                            Delete_Ghollak(ShomareshGhollakId);
                            dialog.dismiss();
                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });

                    // Shown through Master.HANDLER after 50 ms, like the number dialog.
                    Master.HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.show();
                        }
                    }, 50);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list this adapter holds, so the count drops to 0 as soon as the shared
            // list is cleared, even before the adapter is detached.
            return GhollakList.size();
        }

        /**
         * Moves one item by adjacent swaps, so the rows between the two positions each shift by
         * one, matching what notifyItemMoved tells the RecyclerView. For [A,B,C,D] and a move from
         * 1 to 3, the swaps (1,2) and (2,3) give [A,C,D,B]. A move from 3 to 1 swaps (3,2) then
         * (2,1) and gives [A,D,B,C]. Equal positions change nothing but still send the move
         * notice.
         */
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
            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Called by the callback when a drag starts. It does nothing here, so this adapter makes
         * no change to the dragged row.
         */
        @Override
        public void onRowSelected(ViewHolder myViewHolder) {
        }

        /**
         * Called when the drag of a row ends; also a no-op.
         */
        @Override
        public void onRowClear(ViewHolder myViewHolder) {
        }

        /**
         * Finds the row's views once per holder, so binding only sets text and listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout EditAndConfirm;

            LinearLayout BtnDelete;

            LinearLayout MainLayout;
            TextView GhollakType;
            TextView GhollakNum;
            TextView GhollakHolder;

            public ViewHolder(View itemView) {
                super(itemView);

                MainLayout = itemView.findViewById(R.id.main_layout);

                EditAndConfirm = itemView.findViewById(R.id.btn_edit);

                BtnDelete = itemView.findViewById(R.id.btn_delete);

                GhollakType = itemView.findViewById(R.id.ghollak_type);
                GhollakNum = itemView.findViewById(R.id.ghollak_num);
                GhollakHolder = itemView.findViewById(R.id.ghollak_holder);
            }
        }
    }


    /**
     * Drives drag-to-reorder for the list: vertical drags only, started by a long press on a row,
     * with no swipes. Being static, it holds no reference to the activity, only to the contract it
     * is given, and it forwards each move and the start and end of each drag to that contract.
     */
    public static class GhollakListRecyclerVieItemMoveCallback extends ItemTouchHelper.Callback {

        private final ItemTouchHelperContract mAdapter;

        public GhollakListRecyclerVieItemMoveCallback(ItemTouchHelperContract adapter) {

            mAdapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // UP and DOWN with a swipe mask of 0, so horizontal gestures never move or remove a
            // row.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            // Each step over a neighbour gives one call with the current adapter positions.
            // Returning true tells ItemTouchHelper the move was applied, so the next step starts
            // from the new position.
            mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

            return true;
        }

        /**
         * Left empty, since with a swipe mask of 0 and swiping disabled no swipe reaches it.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // drag & drop is enabled on the list items
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // swiping is disabled on the list items
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only a non-idle state, the start of a drag, is forwarded here, and the end is
            // handled in clearView. The instanceof check keeps any other holder type from being
            // cast.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof AdapterUnCountedActivity.ViewHolder) {
                    AdapterUnCountedActivity.ViewHolder myViewHolder = (AdapterUnCountedActivity.ViewHolder) viewHolder;
                    mAdapter.onRowSelected(myViewHolder);
                }

            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // super runs first, so the default reset of the row view is done before the contract
            // is told the drag ended.
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof AdapterUnCountedActivity.ViewHolder) {
                AdapterUnCountedActivity.ViewHolder myViewHolder = (AdapterUnCountedActivity.ViewHolder) viewHolder;
                mAdapter.onRowClear(myViewHolder);
            }
        }

        /**
         * The three calls the move callback makes on its adapter. AdapterUnCountedActivity
         * implements them, and onRowMoved does the actual reordering.
         */
        public interface ItemTouchHelperContract {

            void onRowMoved(int fromPosition, int toPosition);

            void onRowSelected(AdapterUnCountedActivity.ViewHolder myViewHolder);

            void onRowClear(AdapterUnCountedActivity.ViewHolder myViewHolder);

        }

    }

}

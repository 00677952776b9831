/*
 * Lists counting records fetched from a server for the stored mobile number, and lets the user add
 * a record by scanning a barcode or typing its number, open a record for a second count, or delete
 * it. Control starts in onResume, which empties the shared static GhollakList and calls
 * Get_Ghollaks_From_Server; that method fills the list and builds AdapterUnCountedActivity with
 * its drag helper. Get_Ghollak_With_Code and Delete_Ghollak each send one request through
 * Master.REQUEST_QUEUE and, when the answer reads as true, clear the list and adapter and call the
 * fetch again. The static SCannedId carries the chosen number from the scanner or the dialog into
 * the add request. The static ShomareshGhollakId carries the row picked for deletion into its
 * confirm dialog.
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
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.GhollakUnCountedListViewModel;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.ActivityReadyToSecondCountBinding;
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
 * The inner adapter is a non-static inner class, so its click handlers can build dialogs on
 * ReadyToSecondCountActivity.this and call this activity's Delete_Ghollak.
 */
public class ReadyToSecondCountActivity extends AppCompatActivity {
    /**
     * Set once in onCreate. Every network callback later reads it to toggle prgBarLoading and
     * layoutLaodMore and to anchor its messages on mainLayout.
     */
    private ActivityReadyToSecondCountBinding binding;
    /**
     * Set only by a scan result, just before an add starts. It is cleared by every failure branch
     * of Get_Ghollak_With_Code and its callbacks and by a true answer, so a second scan is dropped
     * until the first one settles. The typed-number path never sets it, but its callbacks clear it
     * all the same.
     */
    private boolean isProcessingScan = false;

    /**
     * The list is static and shared by every instance of this activity, the adapter belongs to this
     * one; onCreate and onResume reset them.
     */
    public static ArrayList<GhollakUnCountedListViewModel> GhollakList = new ArrayList<>();
    /**
     * Null means the next non-empty fetch must build a fresh adapter and touch helper. onCreate,
     * onResume and the success branches of add and delete all set it back to null before
     * reloading.
     */
    public AdapterUnCountedActivity AdapterUnCountedGollaklist;
    /** The drag helper of the list's current adapter. */
    private ItemTouchHelper touchHelper;

    /**
     * -1 means no number is chosen, and Get_Ghollak_With_Code refuses that value. A scan whose
     * text is "-1" therefore parses fine but is then rejected with the invalid-number message.
     */
    public static long SCannedId = -1;
    /**
     * Written by a row's delete button before its dialog opens. The yes button reads it at click
     * time, not at the time the dialog was built.
     */
    public static long ShomareshGhollakId = -1;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state. Null contents mean the scanner closed without a
     * result.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(
            new ScanContract(),
            result -> {
                if (result.getContents() == null) {
                    Toast.makeText(ReadyToSecondCountActivity.this,
                            "Cancelled",
                            Toast.LENGTH_LONG
                    ).show();
                } else {
                    // A result that arrives while an earlier scan is still being handled is
                    // dropped without any message.
                    if (isProcessingScan)
                        return;

                    isProcessingScan = true;

                    try {
                        // For example, the contents "1234" become 1234. Contents such as "12a", or
                        // a number too large for a long, throw NumberFormatException; the guard is
                        // then cleared and the add is never sent.
                        SCannedId=Long.parseLong(result.getContents());
                    } catch (NumberFormatException e) {
                        isProcessingScan = false;
                        Lib.bottomErrorMessage(binding.mainLayout, "شماره قلک معتبر نمیباشد");
                        return;
                    }
                    // The add request is only queued here, so the toast below appears before any
                    // server answer.
                    Get_Ghollak_With_Code();
                    Toast.makeText(ReadyToSecondCountActivity.this,
                            "Scanned: " + result.getContents(),
                            Toast.LENGTH_LONG
                    ).show();
                }

            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated through view binding. The root view becomes the content, and the binding stays
        // in the field for later callbacks.
        binding=ActivityReadyToSecondCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The back layout goes through onBackPressed, so it ends the activity the same way the
        // system back key does.
        binding.backLayout.setOnClickListener(view-> onBackPressed());

        binding.ghollakRecyclerView.setLayoutManager(linearLayoutManager);
        binding.ghollakRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The list is static and may still hold rows from an earlier instance. onResume, which
        // follows onCreate, clears it again and then starts the fetch.
        GhollakList.clear();
        AdapterUnCountedGollaklist=null;

        binding.lytAddWithScan.setOnClickListener(this::onButtonClick);
        // The typed number goes straight into SCannedId and then into the same add request a scan
        // uses, but without setting isProcessingScan.
        binding.lytAddWithCode.setOnClickListener(view -> {
            showNumberInputDialog(this, new NumberInputListener() {
                @Override
                public void onNumberEntered(long number) {
                    SCannedId = number;
                    Get_Ghollak_With_Code();
                    Log.d("Dialog", "عدد وارد شده: " + number);
                }
            });

        });
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the foreground throws away the shown rows and the adapter, then reloads
        // from the server. Rows reordered by dragging therefore go back to the server's order.
        GhollakList.clear();
        AdapterUnCountedGollaklist=null;
        // Detaching the old adapter keeps the RecyclerView from drawing through an adapter whose
        // list was just emptied without a notify.
        binding.ghollakRecyclerView.setAdapter(null);
        Get_Ghollaks_From_Server();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private static Snackbar snackbar;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Opens the scanner with a beep and no locked orientation. The scanned text comes back to the
     * callback registered in barcodeLauncher.
     */
    public void onButtonClick(View view) {
        ScanOptions options = new ScanOptions();
        options.setBeepEnabled(true);
        options.setOrientationLocked(false);
        barcodeLauncher.launch(options);
    }
    /**
     * Connects ItemTouchHelper to the adapter through ItemTouchHelperContract. A long press starts
     * a vertical drag, and swiping is switched off.
     */
    public static class GhollakListRecyclerVieItemMoveCallback extends ItemTouchHelper.Callback {

        private final ItemTouchHelperContract mAdapter;

        public GhollakListRecyclerVieItemMoveCallback(ItemTouchHelperContract adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Items can be dragged up and down; swiping is disabled
            final int dragFlags = ItemTouchHelper
                    .UP | ItemTouchHelper.DOWN;

            // Swipe flags are zero, so ItemTouchHelper never calls onSwiped.
            return makeMovementFlags(dragFlags, 0);
        }

        /**
         * Both positions come from getAdapterPosition at the moment of each move step. Returning
         * true tells ItemTouchHelper the move took place, so it keeps tracking the dragged holder
         * at its new place.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Call Adapter.onRowMoved
            mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

        }


        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        /**
         * Any state other than idle, here a drag, is reported to the adapter before the base class
         * updates the view. The adapter's handler does nothing.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof AdapterUnCountedActivity.ViewHolder) {
                    AdapterUnCountedActivity.ViewHolder myViewHolder = (AdapterUnCountedActivity.ViewHolder) viewHolder;
                    mAdapter.onRowSelected(myViewHolder);
                }

            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * Runs once the drag or its animation ends. It reports the holder to the adapter, whose
         * handler is empty.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof AdapterUnCountedActivity.ViewHolder) {
                AdapterUnCountedActivity.ViewHolder myViewHolder =
                        (AdapterUnCountedActivity.ViewHolder) viewHolder;
                mAdapter.onRowClear(myViewHolder);
            }
        }


        /**
         * Implemented by AdapterUnCountedActivity. These three calls are all the callback uses to
         * reach the adapter.
         */
        public interface ItemTouchHelperContract {

            void onRowMoved(int fromPosition, int toPosition);

            void onRowSelected(AdapterUnCountedActivity.ViewHolder myViewHolder);

            void onRowClear(AdapterUnCountedActivity.ViewHolder myViewHolder);
        }

    }


    /**
     * Keeps a reference to the list it was given, which is the static GhollakList. Clearing or
     * refilling that list changes what the adapter shows, but only after a notify call.
     */
    public class AdapterUnCountedActivity extends RecyclerView.Adapter<AdapterUnCountedActivity.ViewHolder> implements GhollakListRecyclerVieItemMoveCallback.ItemTouchHelperContract {
        private ArrayList<GhollakUnCountedListViewModel> GhollakList;
        GhollakItemCountedBinding binding;

        public AdapterUnCountedActivity(ArrayList<GhollakUnCountedListViewModel> GhollakList) {
            this.GhollakList = GhollakList;
        }

        /**
         * Replaces the list reference without notifying. A caller must call a notify method
         * afterwards, or the RecyclerView keeps the old count.
         */
        public void setItems(ArrayList<GhollakUnCountedListViewModel> items) {
            this.GhollakList = items;
        }

        @Override
        public AdapterUnCountedActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false gives the row the parent's layout params without
            // attaching it; RecyclerView attaches it itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ghollak_item_uncounted, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The row's model is captured as final, so both click listeners below act on this
            // position's record even after the holder is bound again.
            final GhollakUnCountedListViewModel Ghollak = GhollakList.get(position);

            holder.GhollakHolder.setText(Ghollak.TahvilGirandeh);
            holder.GhollakType.setText(Ghollak.GholakTypeName);
            holder.GhollakNum.setText(String.valueOf(Ghollak.GholakNo));


            holder.EditAndConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts through Master.MASTER_CONTEXT instead of this activity, and sets
                    // FLAG_ACTIVITY_NEW_TASK. Android requires that flag when the starting Context
                    // is not an Activity. The row's ShomareshGhollakId goes in as the extra
                    // "ShomareshGhollakId".
                    Intent intent = new Intent(Master.MASTER_CONTEXT, SecondCountingActivity.class);
                    intent.putExtra("ShomareshGhollakId", Ghollak.ShomareshGhollakId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Master.MASTER_CONTEXT.startActivity(intent);
                }
            });
            holder.BtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id goes into the static field instead of a local. If two delete dialogs
                    // were open, the yes button of either would delete whichever row was tapped
                    // last.
                    ShomareshGhollakId = Ghollak.ShomareshGhollakId;
                    Dialog dialog = new Dialog(ReadyToSecondCountActivity.this);
                    dialog.setContentView(R.layout.dialog_ghollak_delete);
                    // Not cancelable, so only the two buttons close the dialog.
                    dialog.setCancelable(false);

                    Button btnYes = dialog.findViewById(R.id.btn_yes);
                    Button btnNo = dialog.findViewById(R.id.btn_cancel);

                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Delete_Ghollak only queues its request, so the dialog closes at once
                            // while the server answer is still pending.
                            Delete_Ghollak(ShomareshGhollakId);
                            dialog.dismiss();
                        }
                    });
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    // The confirm dialog is shown after a 50 ms delay posted on Master.HANDLER,
                    // not straight away.
                    Master.HANDLER.postDelayed(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       dialog.show();
                                                   }
                                               }
                            , 50);
                }


            });
        }

        @Override
        public int getItemCount() {
            // The count is read from the live list each time, so it follows every clear and add
            // made on GhollakList.
            return GhollakList.size();
        }

        @Override
        public void onRowMoved(int fromPosition, int toPosition) {
            // 3 cases here :
            // 1. fromPosition < toPosition :
            // here we have to shift all whose index lies in between them by -1
            //
            // 2. fromPosition > toPosition :
            // Here we have to shift all between them by +1
            //
            // 3. fromPosition == toPosition then nothing
            if (fromPosition < toPosition) {
                // Moving from 1 to 3 in [A,B,C,D]: swap(1,2) gives [A,C,B,D], then swap(2,3) gives
                // [A,C,D,B], so B lands at index 3. Only the local list changes; nothing is sent
                // to the server.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(GhollakList, i, i + 1);
                }
            } else {
                // Equal positions land in this branch, and the loop does not run. The move is
                // still reported as from x to x.
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(GhollakList, i, i - 1);
                }
            }
            // After elements are moved then notifyItemMoved call
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onRowSelected(ViewHolder myViewHolder) {

        }

        @Override
        public void onRowClear(ViewHolder myViewHolder) {

        }

        /**
         * Looks up the row's views once, so onBindViewHolder only sets text and listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout MainLayout;
            LinearLayout EditAndConfirm;
            LinearLayout BtnDelete;
            TextView GhollakType,GhollakNum,GhollakHolder;

            public ViewHolder(View v) {
                super(v);

                MainLayout = v.findViewById(R.id.main_layout);
                EditAndConfirm = v.findViewById(R.id.btn_edit);
                BtnDelete = v.findViewById(R.id.btn_delete);

                GhollakType = v.findViewById(R.id.ghollak_type);
                GhollakNum = v.findViewById(R.id.ghollak_num);
                GhollakHolder = v.findViewById(R.id.ghollak_holder);

            }
        }


    }

    /**
     * Called only with a successfully parsed number. Empty or invalid input shows a toast instead.
     */
    public interface NumberInputListener {
        void onNumberEntered(long number);
    }
    /**
     * The context argument is used only for toasts. The dialog itself is built on this activity,
     * and like the delete dialog it is shown after a 50 ms post on Master.HANDLER.
     */
    public void showNumberInputDialog(Context context, final NumberInputListener listener) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_ghollak_2);
        dialog.setCancelable(false);

        // Reference to dialog views
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        EditText editNumber = dialog.findViewById(R.id.editNumber);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, " 42 " trims to "42" and gives 42. An empty field shows the
                // please-enter toast. "4x", or a value beyond the long range, throws
                // NumberFormatException and shows the invalid-number toast.
                String input = editNumber.getText().toString().trim();
                if (!input.isEmpty()) {
                    try {
                        long number = Long.parseLong(input);
                        listener.onNumberEntered(number);
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "عدد وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "لطفاً مقدار وارد کنید", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes in every case, invalid input included, so a wrong entry means
                // opening the dialog again.
                dialog.dismiss(); // Close dialog after action
            }
        });

        // Handle cancel button click
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // Just close the dialog if cancelled
            }
        });

        Master.HANDLER.postDelayed(new Runnable() {
                                       @Override
                                       public void run() {
                                           dialog.show();
                                       }
                                   }
                , 50);    }

    /**
     * This fetches the uncounted counts for the mobile number stored in preferences and puts them
     * in GhollakList in place of the rows it held. With no network it only shows a message and
     * sends nothing.
     */
    public void Get_Ghollaks_From_Server(){
        // Without a reachable network, nothing is shown as loading and no request is built.
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)){
            binding.prgBarLoading.setVisibility(View.VISIBLE);

            try {

                // Reads "MOBILE_NUM" from Master.PREFERENCES, defaulting to an empty string. The
                // value passes through Lib.englishNumber before being sent under the key "Mobile".
                String MOBILE_NUM = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM",""));

                JSONObject ghollakSearchInfo = new JSONObject();

                ghollakSearchInfo.put("Mobile", MOBILE_NUM);

                final String requestBody = ghollakSearchInfo.toString();

                // The JSON body is passed as null here because getBody below supplies the bytes
                // and getBodyContentType supplies the type.
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Master.Get_UnCounted_Gholaks_2(),
                        null,

                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // An empty array leaves GhollakList and the adapter untouched and
                                // shows a no-data message. Callers that cleared them before
                                // fetching are left with an empty screen.
                                if (response.length()!= 0){
                                    try {
                                        // Emptied here too: a reload still in flight when another
                                        // started would otherwise add its counts a second time.
                                        GhollakList.clear();
                                        for (int i = 0; i < response.length(); i++) {

                                            // Each get call throws JSONException when a key is
                                            // missing or cannot be converted. The loop then stops,
                                            // rows already added stay in GhollakList, and the
                                            // adapter step below is skipped.
                                            JSONObject jsonObject = response.getJSONObject(i);

                                            long ShomareshGholakId = jsonObject.getLong("ShomareshGholakId");
                                            String Date = jsonObject.getString("Date");
                                            String Time = jsonObject.getString("Time");
                                            int GholakNo = jsonObject.getInt("GholakNo");
                                            int GholakId = jsonObject.getInt("GholakId");
                                            int GholakPersonId = jsonObject.getInt("GholakPersonId");
                                            int GholakTypeId = jsonObject.getInt("GholakTypeId");
                                            String GholakTypeName = jsonObject.getString("GholakTypeName");
                                            String TahvilGirandeh = jsonObject.getString("TahvilGirandeh");
                                            int MamorId = jsonObject.getInt("MamorId");
                                            String MamorName = jsonObject.getString("MamorName");
                                            String MamorFamily = jsonObject.getString("MamorFamily");
                                            String MamorMobile = jsonObject.getString("MamorMobile");
                                            String Details = jsonObject.getString("Details");
                                            int ShomareshGholakStateId = jsonObject.getInt("ShomareshGholakStateId");

                                            // The constructor arguments are positional, so this
                                            // order must match the GhollakUnCountedListViewModel
                                            // constructor.
                                            GhollakList.add(new GhollakUnCountedListViewModel(ShomareshGholakId,Date,Time,GholakNo,GholakId,GholakPersonId,GholakTypeId
                                                    ,GholakTypeName,TahvilGirandeh,MamorId,MamorName,MamorFamily,MamorMobile,Details,ShomareshGholakStateId));

                                        }

                                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                            binding.prgBarLoading.setVisibility(View.GONE);

                                        }
                                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                            binding.layoutLaodMore.setVisibility(View.GONE);

                                        }

                                        // With a null adapter, a new one is created over the
                                        // shared static list and an ItemTouchHelper is attached in
                                        // place of the previous one.
                                        // Otherwise the existing adapter already wraps the same
                                        // list object, so a notify is enough to show the rows just
                                        // appended.
                                        if (AdapterUnCountedGollaklist == null) {

                                            AdapterUnCountedGollaklist = new AdapterUnCountedActivity(GhollakList);

                                            GhollakListRecyclerVieItemMoveCallback callback = new GhollakListRecyclerVieItemMoveCallback(AdapterUnCountedGollaklist);
                                            if (touchHelper != null) touchHelper.attachToRecyclerView(null);
                                            touchHelper = new ItemTouchHelper(callback);
                                            touchHelper.attachToRecyclerView(binding.ghollakRecyclerView);

                                            binding.ghollakRecyclerView.setAdapter(AdapterUnCountedGollaklist);
                                        } else {

                                            AdapterUnCountedGollaklist.notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        // The parse-failure path hides both loading views, logs
                                        // the exception, and shows a generic error. The list keeps
                                        // whatever rows were added before the failure.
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
                                }
                                else {
                                    Lib.bottomErrorMessage(binding.mainLayout, "هیچ اطلاعاتی یافت نشد");
                                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                        binding.prgBarLoading.setVisibility(View.GONE);

                                    }
                                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                        binding.layoutLaodMore.setVisibility(View.GONE);

                                    }
                                }
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Reached on a network failure, a timeout, or a ParseError from
                                // parseNetworkResponse. Each hides the loading views and shows the
                                // same server-error message.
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
                    // Replaces the default parsing so a body of exactly "null" becomes an empty
                    // array. That case then takes the no-data branch instead of failing.
                    @Override
                    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                        try {
                            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                            // For example, a body "null" or "[]" gives an empty array and the
                            // no-data message. A JSON object body makes new JSONArray throw, which
                            // becomes a ParseError and goes to onErrorResponse.
                            if (jsonString.equals("null"))
                                return Response.success(new JSONArray(), HttpHeaderParser.parseCacheHeaders(response));
                            else
                                return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                        } catch (Exception e) {
                            return Response.error(new ParseError(e));
                        }
                    }

                    @Override
                    public byte[] getBody() {
                        // Sends the JSON text as UTF-8 bytes, matching the charset declared in
                        // getBodyContentType.
                        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                };

                // A 60000 ms timeout with zero retries, so each POST is sent at most once.
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                        60000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Master.REQUEST_QUEUE.add(jsonArrayRequest);
            }
            catch (JSONException e) {

                // Reached only if building the request JSON throws. The exception text itself is
                // shown to the user.
                if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                    binding.prgBarLoading.setVisibility(View.GONE);
                }

                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                    binding.layoutLaodMore.setVisibility(View.GONE);
                }

                Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                e.printStackTrace();
            }
        }
        else {
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");

        }
    }

    /**
     * Posts MamorMobile and ShomareshGholakId, taken from SCannedId, to
     * Master.Add_With_BarCode2(). The plain-text answer is read as a boolean, and true reloads the
     * whole list.
     */
    public void Get_Ghollak_With_Code(){
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)){
            // The loading sign is shown before the SCannedId check, so the -1 branch below has to
            // hide it again.
            binding.prgBarLoading.setVisibility(View.VISIBLE);

            // -1 is the no-number value left by the field's initializer.
            if (SCannedId != -1){
                try {

                    String MOBILE_NUM = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM",""));

                    JSONObject jsonBody = new JSONObject();

                    jsonBody.put("MamorMobile", MOBILE_NUM);
                    // SCannedId is read when the body is built, so a later scan changing the
                    // static field does not alter this request.
                    jsonBody.put("ShomareshGholakId", SCannedId);


                    final String requestBody = jsonBody.toString();

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, Master.Add_With_BarCode2(),

                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {

                                        // Boolean.parseBoolean gives true only for "true" in any
                                        // letter case, and trim removes surrounding whitespace
                                        // first. So "True\n" counts as success, while "1", "false"
                                        // or a JSON object all count as failure.
                                        boolean flag = Boolean.parseBoolean(response.trim());

                                        if (flag) {

                                            Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت اضافه شد");

                                            // These are the same three steps onResume takes, so
                                            // the fetch below builds a new adapter and touch
                                            // helper.
                                            GhollakList.clear();
                                            AdapterUnCountedGollaklist=null;
                                            binding.ghollakRecyclerView.setAdapter(null);

                                            Get_Ghollaks_From_Server();

                                            isProcessingScan = false;
                                            // The reload hides the loading sign when its answer
                                            // comes.
                                            return;
                                        } else {
                                            Lib.bottomErrorMessage(binding.mainLayout, "هیچ اطلاعاتی یافت نشد");
                                            isProcessingScan = false;
                                        }
                                    }
                                    catch (Exception e) {
                                        isProcessingScan = false;
                                        Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                                        e.printStackTrace();
                                    }

                                    // Reached only from the false and exception branches, because
                                    // the success branch returns earlier.
                                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                        binding.prgBarLoading.setVisibility(View.GONE);

                                    }

                                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                        binding.layoutLaodMore.setVisibility(View.GONE);

                                    }
                                }
                            },

                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Clearing the guard here lets the next scan start another add
                                    // after a network or server error.
                                    isProcessingScan = false;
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
                            // requestBody was built before the request was created, so the same
                            // JSON is sent on every call.
                            return requestBody.getBytes(StandardCharsets.UTF_8);
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }
                    };

                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            60000,
                            0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Queued with a single attempt. A timeout after 60 s goes to onErrorResponse,
                    // not to a retry.
                    Master.REQUEST_QUEUE.add(stringRequest);

                } catch (JSONException e) {
                    // Reached only if putting values into the JSON body throws. The guard and the
                    // loading views are reset before the exception text is shown.
                    isProcessingScan = false;
                    Log.i("errorrrr",e.toString());
                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                        binding.prgBarLoading.setVisibility(View.GONE);


                    }

                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                        binding.layoutLaodMore.setVisibility(View.GONE);

                    }

                    Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                    e.printStackTrace();
                }
            }
            else {
                // Clears the guard and hides prgBarLoading, which was made visible above.
                // layoutLaodMore is left as it is.
                isProcessingScan = false;
                binding.prgBarLoading.setVisibility(View.GONE);
                Lib.bottomErrorMessage(binding.mainLayout, "شماره قلک معتبر نمیباشد");

            }
        }
        else {
            // Clears the guard so that once the network is back, the next scan is not dropped.
            isProcessingScan = false;
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");

        }
    }

    /**
     * Sends a GET to Master.Delete_Ghollak_2() with the id as a query parameter. A true answer
     * clears the list and adapter and reloads, the same way the add path does.
     */
    public void Delete_Ghollak(long ShomarehGhollakId) {
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            binding.prgBarLoading.setVisibility(View.VISIBLE);

            if (ShomarehGhollakId != -1) {
                try {
                    // Append query parameters to the URL
                    StringRequest stringRequest = new StringRequest(Request.Method.GET,
                            Master.Delete_Ghollak_2() + "?ShomareshGholakId=" + ShomarehGhollakId,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        // Uses the same true-only boolean reading as the add
                                        // request, so any other body counts as a failed delete.
                                        boolean flag = Boolean.parseBoolean(response.trim());

                                        if (flag) {
                                            Lib.bottomInfoMessage(binding.mainLayout, "قلک با موفقیت حذف شد");

                                            GhollakList.clear();
                                            AdapterUnCountedGollaklist = null;
                                            binding.ghollakRecyclerView.setAdapter(null);

                                            Get_Ghollaks_From_Server();
                                        } else {
                                            Lib.bottomErrorMessage(binding.mainLayout, "در حذف قلک خطابی رخ داد");
                                        }
                                    } catch (Exception e) {
                                        Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                                        e.printStackTrace();
                                    }

                                    // Runs after every branch above, including the one that has
                                    // just started a reload.
                                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                        binding.prgBarLoading.setVisibility(View.GONE);
                                    }

                                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                        binding.layoutLaodMore.setVisibility(View.GONE);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Log more details about the error
                                    Log.e("VolleyError", error.toString());
                                    // networkResponse is null when no HTTP response arrived at
                                    // all, as on a timeout. The status code and body are logged
                                    // only when one did arrive.
                                    if (error.networkResponse != null) {
                                        Log.e("VolleyErrorCode", String.valueOf(error.networkResponse.statusCode));
                                        // The body bytes are decoded with the platform default
                                        // charset, for the log only.
                                        Log.e("VolleyErrorData", new String(error.networkResponse.data));
                                    }

                                    if (binding.prgBarLoading.getVisibility() == View.VISIBLE) {
                                        binding.prgBarLoading.setVisibility(View.GONE);
                                    }

                                    if (binding.layoutLaodMore.getVisibility() == View.VISIBLE) {
                                        binding.layoutLaodMore.setVisibility(View.GONE);
                                    }

                                    // The user sees the VolleyError's own text here, not a fixed
                                    // message.
                                    Lib.bottomErrorMessage(binding.mainLayout, error.toString());
                                    error.printStackTrace();
                                }
                            });

                    // Set retry policy and add request to request queue
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            60000, // 60 seconds
                            0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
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


}

/*
 * Shows the uncounted items the server returns for the mobile number saved in preferences. Each
 * resume empties the static list and adapter, then Get_Ghollaks_From_Server posts a JSON body
 * through the shared Volley queue, parses the returned array into view models, and builds a new
 * adapter and drag helper. A long press drags rows up or down to reorder the list in memory only.
 * A row's edit button opens ReadyToCountActivity, with that row's fields as extras. The list and
 * adapter are static, so every instance of this screen shares them.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.snackbar.Snackbar;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.GhollakUnCountedListViewModel;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.ActivityUncountedBinding;
import com.cyririo.kasa.ghollak.databinding.GhollakItemCountedBinding;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnCountedActivity extends AppCompatActivity {

    private ActivityUncountedBinding binding;
    /**
     * Static and shared. The adapter keeps this same list object, so the swaps in onRowMoved
     * reorder these entries directly.
     */
    public static ArrayList<GhollakUnCountedListViewModel> GhollakList = new ArrayList<>();
    /**
     * Null means the next non-empty response must build a new adapter and drag helper. A non-null
     * value means only a refresh is needed.
     */
    public static AdapterUnCountedActivity AdapterUnCountedGollaklist;
    /** The drag helper of the list's current adapter. */
    private ItemTouchHelper touchHelper;
    private static Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout, and every view lookup in the activity goes through
        // this field.
        binding = ActivityUncountedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UnCountedActivity.this);

        // Tapping the back area behaves the same as the system back action.
        binding.backLayout.setOnClickListener(v -> onBackPressed());

        binding.recyclerViewAGhollak.setLayoutManager(mLayoutManager);
        binding.recyclerViewAGhollak.setItemAnimator(new DefaultItemAnimator());
        // onResume clears the same state again right after onCreate, so this reset only matters if
        // state is read before the first resume.
        GhollakList.clear();
        AdapterUnCountedGollaklist= null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reset runs on each resume, so returning from ReadyToCountActivity reloads the list
        // from the server rather than showing cached rows.
        GhollakList.clear();
        AdapterUnCountedGollaklist = null;
        // Detaching the adapter blanks the list while the new request is running, so old rows are
        // not shown beside the spinner.
        binding.recyclerViewAGhollak.setAdapter(null);
        Get_Ghollaks_From_Server();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes after the default back handling, and the back area's click goes
        // through here as well.
        super.onBackPressed();
        finish();
    }

    /**
     * Posts the stored mobile number and fills GhollakList with the uncounted items the server
     * returns, in place of the rows it held. Every outcome hides both loading indicators: data,
     * empty array, parse error, network error, or failing to build the request. When there is no
     * network, the request is never sent, the spinner is never shown, and only a message appears.
     */
    public void Get_Ghollaks_From_Server() {
        // Checks reachability with the application-wide context from Master, not with this
        // activity.
        if (Lib.isNetworkReachable(Master.MASTER_CONTEXT)) {

            // The spinner is shown only on this path. Each callback below hides it only if it is
            // still visible.
            binding.prgBarLoading.setVisibility(View.VISIBLE);

            try {
                // The stored number goes through Lib.englishNumber and becomes the request's only
                // field, giving a body of the form {"Mobile": number}.
                String MobileNum = Lib.englishNumber(Master.PREFERENCES.getString("MOBILE_NUM", ""));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Mobile", MobileNum);

                // Declared final so the anonymous request's getBody override can capture it.
                final String requestBody = jsonObject.toString();

                // The constructor gets a null JSON body, so the POST content comes only from the
                // getBody override below, and the reply is parsed as a JSONArray.
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Master.Get_UnCounted_Gholaks(), null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty array skips parsing. No adapter is built, so the RecyclerView
                        // keeps the null adapter set in onResume and only a message is shown.
                        if (response.length() != 0) {
                            try {
                                // Emptied here too: a load still in flight when the screen
                                // resumed again would otherwise add its rows a second time.
                                GhollakList.clear();
                                for (int index = 0; index < response.length(); index++) {
                                    // getLong, getInt and getString throw JSONException when a key
                                    // is missing or cannot be converted. That jumps to the catch
                                    // below, and rows added before the bad one stay in
                                    // GhollakList.
                                    JSONObject mainObject = response.getJSONObject(index);

                                    long ShomareshGholakId = mainObject.getLong("ShomareshGholakId");
                                    String Date = mainObject.getString("Date");
                                    String Time = mainObject.getString("Time");
                                    int GholakNo = mainObject.getInt("GholakNo");
                                    int GholakId = mainObject.getInt("GholakId");
                                    int GholakPersonId = mainObject.getInt("GholakPersonId");
                                    int GholakTypeId = mainObject.getInt("GholakTypeId");
                                    String GholakTypeName = mainObject.getString("GholakTypeName");
                                    String TahvilGirandeh = mainObject.getString("TahvilGirandeh");
                                    int MamorId = mainObject.getInt("MamorId");
                                    String MamorName = mainObject.getString("MamorName");
                                    String MamorFamily = mainObject.getString("MamorFamily");
                                    String MamorMobile = mainObject.getString("MamorMobile");
                                    String Details = mainObject.getString("Details");
                                    int ShomareshGholakStateId = mainObject.getInt("ShomareshGholakStateId");

                                    // The arguments follow the model constructor's parameter
                                    // order. GholakId and ShomareshGholakStateId are stored here
                                    // but are not passed on by the edit click.
                                    GhollakList.add(new GhollakUnCountedListViewModel(ShomareshGholakId, Date, Time, GholakNo, GholakId, GholakPersonId, GholakTypeId, GholakTypeName, TahvilGirandeh, MamorId, MamorName, MamorFamily, MamorMobile, Details, ShomareshGholakStateId));

                                }

                                // Both indicators are hidden before the adapter is attached, so
                                // the spinner does not cover the new rows.
                                if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                                    binding.prgBarLoading.setVisibility(View.GONE);
                                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                                    binding.layoutLaodMore.setVisibility(View.GONE);

                                // The list is cleared and the adapter set to null on every resume.
                                // So on the normal path this branch builds a new adapter and a new
                                // ItemTouchHelper, in place of the previous one, on each load. The
                                // else branch only runs if a second response arrives after the
                                // first one already built the adapter.
                                if (AdapterUnCountedGollaklist == null) {
                                    AdapterUnCountedGollaklist = new AdapterUnCountedActivity(GhollakList);
                                    ItemTouchHelper.Callback callback = new GhollakListRecyclerVieItemMoveCallback(AdapterUnCountedGollaklist);
                                    // Detaching the previous helper stops its callback, which
                                    // holds the old adapter, from handling drags on this same
                                    // RecyclerView.
                                    if (touchHelper != null) touchHelper.attachToRecyclerView(null);
                                    touchHelper = new ItemTouchHelper(callback);
                                    touchHelper.attachToRecyclerView(binding.recyclerViewAGhollak);
                                    binding.recyclerViewAGhollak.setAdapter(AdapterUnCountedGollaklist);
                                } else
                                    AdapterUnCountedGollaklist.notifyDataSetChanged();

                            } catch (JSONException e) {
                                if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                                    binding.prgBarLoading.setVisibility(View.GONE);
                                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                                    binding.layoutLaodMore.setVisibility(View.GONE);
                                // Logs the parse failure under the tag Error1 before showing a
                                // generic error message at the bottom of the main layout.
                                Log.e("Error1", e.toString());
                                Lib.bottomErrorMessage(binding.mainLayout, "خطایی رخ داد");
                                e.printStackTrace();
                            }
                        } else {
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
                        if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                            binding.prgBarLoading.setVisibility(View.GONE);
                        if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                            binding.layoutLaodMore.setVisibility(View.GONE);

                        // Network failures, timeouts and HTTP error codes all reach this listener.
                        // Volley calls it once the retry policy gives up.
                        Lib.bottomErrorMessage(binding.mainLayout, "هنگام دریافت اطلاعات از سرور خطایی رخ داد");
                        Log.i("Error", error.toString());
                        error.printStackTrace();
                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        // The JSON text is encoded as UTF-8 to match the charset named in
                        // getBodyContentType.
                        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        // This header makes the server read the body as JSON rather than as form
                        // data.
                        return "application/json; charset=utf-8";
                    }
                };
                // A 60,000 ms timeout with 0 retries means one attempt that waits up to 60
                // seconds, with no backoff, before the error listener runs.
                jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Volley delivers both listeners on the main thread, so they can touch the binding
                // views directly.
                Master.REQUEST_QUEUE.add(jsonArrayRequest);
            } catch (JSONException e) {
                if (binding.prgBarLoading.getVisibility() == View.VISIBLE)
                    binding.prgBarLoading.setVisibility(View.GONE);
                if (binding.layoutLaodMore.getVisibility() == View.VISIBLE)
                    binding.layoutLaodMore.setVisibility(View.GONE);
                // Only put() above can throw here, and the exception text is shown to the user as
                // is.
                Lib.bottomErrorMessage(binding.mainLayout, e.toString());
                e.printStackTrace();
            }
        } else
            Lib.bottomErrorMessage(binding.mainLayout, "دسترسی به اینترنت ندارید");
    }

    /**
     * Inner, non-static class bound to this activity instance. It implements the drag contract so
     * the callback can forward moves to it without knowing its type.
     */
    public class AdapterUnCountedActivity extends RecyclerView.Adapter<AdapterUnCountedActivity.ViewHolder> implements GhollakListRecyclerVieItemMoveCallback.ItemTouchHelperContract {

        /**
         * Holds the reference passed in, here the outer static list, so parsed rows and reordering
         * share one list.
         */
        private ArrayList<GhollakUnCountedListViewModel> GhollakList;
        GhollakItemCountedBinding binding;

        public AdapterUnCountedActivity(ArrayList<GhollakUnCountedListViewModel> GhollakList) {
            this.GhollakList = GhollakList;
        }

        @NonNull
        @Override
        public AdapterUnCountedActivity.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows inflate ghollak_item_uncounted, and each holder looks up its views once when it
            // is created.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ghollak_item_uncounted, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterUnCountedActivity.ViewHolder holder, int position) {
            // The model is captured by the click listener below, so a tap sends the item that was
            // bound at that moment.
            GhollakUnCountedListViewModel Ghollak = GhollakList.get(position);
            holder.GhollakHolder.setText(Ghollak.TahvilGirandeh);
            holder.GhollakType.setText(Ghollak.GholakTypeName);
            holder.GhollakNum.setText(String.valueOf(Ghollak.GholakNo));


            // A new listener is set on every bind, because recycled holders move between positions
            // and must not keep an old item's data.
            holder.EditAndConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra keys are exactly what the target screen must read.
                    // ShomareshGhollakId is spelled differently from the JSON key
                    // ShomareshGholakId.
                    Intent intent = new Intent(Master.MASTER_CONTEXT, ReadyToCountActivity.class);
                    intent.putExtra("ShomareshGhollakId", Ghollak.ShomareshGhollakId);
                    intent.putExtra("Date", Ghollak.Date);
                    intent.putExtra("Time", Ghollak.Time);
                    intent.putExtra("GholakNo", Ghollak.GholakNo);
                    intent.putExtra("GholakPersonId", Ghollak.GholakPersonId);
                    intent.putExtra("GholakTypeId", Ghollak.GholakTypeId);
                    intent.putExtra("GholakTypeName", Ghollak.GholakTypeName);
                    intent.putExtra("TahvilGirandeh", Ghollak.TahvilGirandeh);
                    intent.putExtra("Details", Ghollak.Details);
                    intent.putExtra("MamorName", Ghollak.MamorName);
                    intent.putExtra("MamorFamily", Ghollak.MamorFamily);
                    intent.putExtra("MamorId", Ghollak.MamorId);
                    intent.putExtra("MamorMobile", Ghollak.MamorMobile);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Master.MASTER_CONTEXT.startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            return GhollakList.size();
        }

        @Override
        public void onRowMoved(int fromPos, int toPos) {
            // Adjacent swaps shift the items in between by one place. Example: fromPos 1, toPos 3
            // swaps (1,2) then (2,3), so item 1 ends at 3 and items 2 and 3 move up to 1 and 2.
            if (fromPos < toPos) {
                // Move down
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(GhollakList, i, i + 1);
                }
            } else {
                // Move up
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(GhollakList, i, i - 1);
                }
            }
            // Reports one move and not a full refresh, so RecyclerView animates only that row
            // during the drag.
            notifyItemMoved(fromPos, toPos);
        }

        /**
         * No-op, so a row being dragged gets no extra highlight.
         */
        @Override
        public void onRowSelected(ViewHolder viewHolder) {
        }

        /**
         * No-op, so nothing is reset when a drag ends.
         */
        @Override
        public void onRowClear(ViewHolder viewHolder) {
        }

        /**
         * Swaps the backing list without notifying RecyclerView, so the caller must call a notify
         * method afterward.
         */
        public void setItems(ArrayList<GhollakUnCountedListViewModel> items) {
            this.GhollakList = items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout MainLayout;
            LinearLayout EditAndConfirm;
            TextView GhollakType;
            TextView GhollakNum;
            TextView GhollakHolder;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                MainLayout = itemView.findViewById(R.id.main_layout);
                GhollakType = itemView.findViewById(R.id.ghollak_type);
                GhollakNum = itemView.findViewById(R.id.ghollak_num);
                GhollakHolder = itemView.findViewById(R.id.ghollak_holder);
                EditAndConfirm = itemView.findViewById(R.id.btn_edit);
            }
        }
    }

    /**
     * Static, and talks to the adapter only through ItemTouchHelperContract. The adapter passed in
     * here is the one whose list gets reordered.
     */
    public static class GhollakListRecyclerVieItemMoveCallback extends ItemTouchHelper.Callback {

        private final ItemTouchHelperContract mAdapter;

        public GhollakListRecyclerVieItemMoveCallback(ItemTouchHelperContract adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only vertical drags are allowed, and the swipe flags are 0.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // onMove fires for each row the dragged row passes, so it receives consecutive
            // positions. Returning true tells ItemTouchHelper the move was applied.
            mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any row starts a drag, with no separate drag handle.
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // Swiping is off, so onSwiped has nothing to handle.
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state counts as a drag here, because swiping is disabled.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof AdapterUnCountedActivity.ViewHolder) {
                    // Let the adapter know that this row is being dragged
                    AdapterUnCountedActivity.ViewHolder myViewHolder = (AdapterUnCountedActivity.ViewHolder) viewHolder;
                    mAdapter.onRowSelected(myViewHolder);
                }
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Runs the default cleanup first, which resets the row's drag translation and
            // elevation, before telling the adapter.
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof AdapterUnCountedActivity.ViewHolder) {
                // Tell the adapter the row is back to its idle state
                AdapterUnCountedActivity.ViewHolder myViewHolder = (AdapterUnCountedActivity.ViewHolder) viewHolder;
                mAdapter.onRowClear(myViewHolder);
            }
        }

        /**
         * These are the three callbacks a list must provide to be reordered by this drag callback.
         */
        public interface ItemTouchHelperContract {
            void onRowMoved(int fromPosition, int toPosition);

            void onRowSelected(AdapterUnCountedActivity.ViewHolder viewHolder);

            void onRowClear(AdapterUnCountedActivity.ViewHolder viewHolder);

        }
    }
}

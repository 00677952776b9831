/*
 * Binds each JSON object of a JSONArray to one RecyclerView row, showing type name, a number, id,
 * year and an optional comment, and reports a tap to the listener with that row's GholakId. The
 * array is read live on every bind and count, so the caller owns it and must notify the adapter
 * after changing it; the number shown comes from the constructor and is the same on every row.
 */
package com.cyririo.kasa.ghollak.AdapterRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.ReadyToFirstCountActivity;
import com.cyririo.kasa.ghollak.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GhollakSelectionAdapter extends RecyclerView.Adapter<GhollakSelectionAdapter.ViewHolder> {
    private JSONArray ghollakList;
    private ReadyToFirstCountActivity.GhollakSelectionListener listener;
    /**
     * Set once by the constructor; every row prints this same value.
     */
    long GhollakNo;

    public GhollakSelectionAdapter(JSONArray ghollakList,long ghollaknumber, ReadyToFirstCountActivity.GhollakSelectionListener listener) {
        this.ghollakList = ghollakList;
        this.listener = listener;
        GhollakNo=ghollaknumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ghollak_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A missing or mistyped GholakId, GholakTypeId, GholakTypeName or Year throws before
            // any view is touched, so the holder keeps what it showed for its previous position.
            JSONObject jsonObject = ghollakList.getJSONObject(position);
            long ghollakId = jsonObject.getLong("GholakId");
            long ghollakNo=GhollakNo;
            int gholakTypeId = jsonObject.getInt("GholakTypeId");
            String typeName = jsonObject.getString("GholakTypeName");
            int year = jsonObject.getInt("Year");
            // Cmnt is optional: a missing key yields the empty string, which hides the comment
            // line below.
            String comment = jsonObject.optString("Cmnt", "");


            // نمایش اطلاعات قلک
            holder.txtType.setText("نوع قلک: " + typeName);
            holder.txtNo.setText("شماره قلک: " + ghollakNo);
            holder.txtSerial.setText("شناسه قلک: " + ghollakId);
            holder.txtYear.setText("سال: " + year);

            // نمایش کامنت در صورت وجود
            if (!comment.isEmpty()) {
                holder.txtCmnt.setVisibility(View.VISIBLE);
                holder.txtCmnt.setText("توضیحات: " + comment);
            } else {
                // Hiding must be explicit because holders are recycled; a comment line made
                // visible for an earlier row would otherwise stay.
                holder.txtCmnt.setVisibility(View.GONE);
            }

            // رویداد کلیک
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the id read for this position, not the adapter position, so later
                    // inserts or removals do not change which id a tapped row reports.
                    listener.onGhollakSelected(ghollakId);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per array element; an empty array shows no rows.
        return ghollakList.length();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtType, txtSerial, txtNo, txtYear, txtCmnt;

        public ViewHolder(View itemView) {
            super(itemView);
            txtType = itemView.findViewById(R.id.txt_ghollak_type);
            txtSerial = itemView.findViewById(R.id.txt_ghollak_serial);
            txtNo = itemView.findViewById(R.id.txt_ghollak_number);
            txtYear = itemView.findViewById(R.id.txt_ghollak_year);
            txtCmnt = itemView.findViewById(R.id.txt_ghollak_cmnt);
        }
    }
}

package com.cyririo.kasa.ghollak.AdapterRecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.DetailsActivity;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.GhollakListViewModel;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.GhollakItemCountedBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter that shows one row per entry in GhollakList, using the ghollak_item_counted
 * layout.
 */
public class AdapterCountedGhollakList extends RecyclerView.Adapter<AdapterCountedGhollakList.ViewHolder>{

    private ArrayList<GhollakListViewModel> GhollakList;

    public Context context;
    GhollakItemCountedBinding binding;
    LinearLayout MainLayout;

    public AdapterCountedGhollakList(ArrayList<GhollakListViewModel> GhollakList) {
        this.GhollakList = GhollakList;
        this.context = context;
    }

    /**
     * Swaps in a new list reference without calling any notify method, so the RecyclerView keeps
     * showing old rows until the caller notifies it.
     */
    public void setItems(ArrayList<GhollakListViewModel> GhollakList){
        this.GhollakList = GhollakList;
    }

    @NonNull
    @Override
    public AdapterCountedGhollakList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToParent false because RecyclerView attaches the row itself, and
        // passing parent keeps its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ghollak_item_counted, parent, false);
        return new AdapterCountedGhollakList.ViewHolder(view);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(AdapterCountedGhollakList.ViewHolder holder, final int position) {
        // - get data from your itemsList at this position
        // - replace the contents of the view with that itemsList
        GhollakListViewModel Ghollak = GhollakList.get(position); //represent the current item.
        holder.binding.ghollakHolder.setText(Ghollak.TahvilGirandeh);
        holder.binding.ghollakNum.setText(String.valueOf(Ghollak.GholakNo));
        // The cast to int drops any fractional part of SumPrice before display, for example
        // 1250.75 shows as 1250.
        holder.binding.ghollakSum1.setText(String.valueOf((int) Ghollak.SumPrice));

        holder.LayoutGhabzDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts DetailsActivity from Master.MASTER_CONTEXT, not from the row view, so
                // NEW_TASK is set below for a start from a non-Activity context.
                Intent intent = new Intent(Master.MASTER_CONTEXT, DetailsActivity.class);
                // DetailsActivity reads the counting record's id under the key
                // "ShomareshGhollakId".
                intent.putExtra("ShomareshGhollakId",Ghollak.ShomareshGholakId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Master.MASTER_CONTEXT.startActivity(intent);
            }
        });
    }

    // getItemCount() - Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // The list must not be null here, since size() is called on it directly.
        return GhollakList.size();
    }

    // facilitates easy access to views that appear within each item.
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are read from this row's own binding of itemView.
         */
        GhollakItemCountedBinding binding = GhollakItemCountedBinding.bind(itemView);
        LinearLayout MainLayout = binding.layoutListItemAGhollakCountedMain;
        LinearLayout LayoutGhabzDetail = binding.lytDetail;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

package com.cyririo.kasa.ghollak.AdapterRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Model.GhollakListViewModel;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.GhollakItemUncountedBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the ghollak_item_uncounted layout; rows are inflated but no data is
 * written into them.
 */
public class AdapterUnCountedGhollakList extends RecyclerView.Adapter<AdapterUnCountedGhollakList.ViewHolder>{

    private ArrayList<GhollakListViewModel> GhollakList;

    public Context context;
    GhollakItemUncountedBinding binding;

    public AdapterUnCountedGhollakList(ArrayList<GhollakListViewModel> GhollakList) {
        this.GhollakList = GhollakList;
        this.context = context;
    }

    /**
     * Replaces the list reference only; the RecyclerView does not redraw until the caller notifies
     * the adapter.
     */
    public void setItems(ArrayList<GhollakListViewModel> GhollakList){
        this.GhollakList = GhollakList;
    }

    @NonNull
    @Override
    public AdapterUnCountedGhollakList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ghollak_item_uncounted, parent, false);
        return new ViewHolder(view);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(AdapterUnCountedGhollakList.ViewHolder holder, final int position) {
        // - get data from your itemsList at this position
        GhollakListViewModel Ghollak = GhollakList.get(position); //represent the current item.
    }

    // getItemCount() - Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // The list must not be null here; both the constructor and setItems store whatever
        // reference is passed.
        return GhollakList.size();
    }

    // facilitates easy access to views that appear within each item.
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both fields stay null, because the constructor never assigns them.
         */
        LinearLayout MainLayout,LayoutGhabzDetail;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Lists deals in a RecyclerView with text search, and can nest each deal's detail lines in an
 * inner list. set() makes one list both the full source and the visible one. The Filter builds a
 * narrowed copy off the UI thread, and publishResults swaps it in. Taps send the visible deal to
 * ActionCallback, and long presses store the row index in position. This adapter also serves as
 * the callback for each DealDetailCompactAdapter it creates.
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.DealDetail;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class DealAdapter extends RecyclerView.Adapter<DealAdapter.ViewHolder> implements Filterable, DealDetailCompactAdapter.ActionCallback {

    /**
     * Index of the last long-pressed row; it stays 0 until a long press happens.
     */
    private int position;
    private ArrayList<Deal> deals = new ArrayList<>();
    /**
     * Rows currently shown; after set() this is the same list object as deals until a non-empty
     * query replaces it.
     */
    private ArrayList<Deal> filteredDeals = new ArrayList<>();
    private final ActionCallback callback;
    /**
     * Fixed at construction; decides whether each bound row builds the nested detail list or hides
     * it.
     */
    private final boolean showDetails;

    public DealAdapter(ActionCallback callback, boolean showDetails) {
        this.callback = callback;
        this.showDetails = showDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_deal, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Attached once per holder, the listener reads the current position at tap time, so it
        // stays correct after the holder is rebound.
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            // NO_POSITION comes back while the row is being removed or an update is pending;
            // skipping it avoids an out-of-range get.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredDeals.get(clickedPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Deal deal = filteredDeals.get(position);
        String product_reference = "Ref: " + deal.product_reference.trim();
        // Joins a fixed Spanish prefix with header_deal_quantity as formatted by
        // StringUtils.DecimalWithoutZeros.
        String deal_quantity = "Por la compra de " + StringUtils.DecimalWithoutZeros(deal.header_deal_quantity);

        holder.product_name_text.setText(deal.getProductName());
        holder.reference_text.setText(product_reference);
        holder.unit_text.setText(deal.getUnitName());
        holder.description_text.setText(deal.getDescription());
        holder.deal_quantity_text.setText(deal_quantity);
        holder.expiration_text.setText(deal.getExpirationMessage());

        // An empty image string shows the 128 placeholder drawable instead of decoding base64;
        // image must be non-null.
        if (!deal.image.isEmpty()) {
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(deal.image));
        } else {
            holder.product_image.setImageResource(R.drawable.empty_box_bg_128);
        }

        // A new inner adapter and layout manager are made on every bind, so the nested list always
        // shows the details of the deal now bound, even in a holder reused from another deal.
        if (showDetails) {
            DealDetailCompactAdapter dealDetailCompactAdapter = new DealDetailCompactAdapter(this);
            holder.details_recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.details_recyclerView.setAdapter(dealDetailCompactAdapter);
            dealDetailCompactAdapter.set(deal.details);
            holder.details_recyclerView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden list takes no space in the row.
            holder.details_recyclerView.setVisibility(View.GONE);
        }

        // Returning false leaves the long press unconsumed, so other long-click handling such as a
        // context menu can still run.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when set() was given null.
        return filteredDeals != null ? filteredDeals.size() : 0;
    }

    public Deal get(int index) {
        return filteredDeals.get(index);
    }

    public void set(ArrayList<Deal> deals) {
        this.deals = deals;
        this.filteredDeals = deals;
        notifyDataSetChanged();
    }

    /**
     * Empties the visible list in place and announces the removal of all its former rows.
     */
    public void clear() {
        int size = filteredDeals.size();
        filteredDeals.clear();
        notifyItemRangeRemoved(0, size);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Case is folded on both sides, so a query of "abc" matches "ABC" in any searched
                // field.
                String filter = constraint.toString().toLowerCase();
                ArrayList<Deal> result;
                // An empty query restores the full list object itself, not a copy.
                if (filter.isEmpty()) {
                    result = deals;
                } else {
                    ArrayList<Deal> filtered = new ArrayList<>();
                    for (Deal model : deals) {
                        // A deal is kept when its reference, product name or description contains
                        // the query; all three must be non-null.
                        if (model.product_reference.toLowerCase().contains(filter) ||
                                model.product_name.toLowerCase().contains(filter) ||
                                model.description.toLowerCase().contains(filter)) {
                            filtered.add(model);
                        }
                    }
                    result = filtered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Any result that is not a list, null included, is shown as an empty list rather
                // than cast.
                if (results.values instanceof ArrayList) {
                    filteredDeals = (ArrayList<Deal>) results.values;
                } else {
                    filteredDeals = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implements the nested list's callback with an empty body, so taps on a detail row trigger
     * nothing from here.
     */
    @Override
    public void onEdit(DealDetail deal) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView product_name_text;
        TextView reference_text;
        TextView unit_text;
        TextView description_text;
        TextView deal_quantity_text;
        TextView expiration_text;
        RecyclerView details_recyclerView;
        ImageView product_image;

        ViewHolder(View view) {
            super(view);
            product_name_text = view.findViewById(R.id.product_name_text);
            reference_text = view.findViewById(R.id.reference_text);
            unit_text = view.findViewById(R.id.unit_text);
            description_text = view.findViewById(R.id.description_text);
            deal_quantity_text = view.findViewById(R.id.deal_quantity_text);
            expiration_text = view.findViewById(R.id.expiration_text);
            product_image = view.findViewById(R.id.product_image);
            details_recyclerView = view.findViewById(R.id.details_recyclerView);
        }
    }

    public interface ActionCallback {
        void onEdit(Deal deal);
    }
}

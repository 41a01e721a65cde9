/*
 * Lists deals in a compact row layout with text search. Unlike DealAdapter, it has no nested
 * detail list, and its search covers only reference and description. set() makes one list both the
 * full source and the visible one. The Filter builds a narrowed copy off the UI thread, and
 * publishResults swaps it in. Taps send the visible deal to ActionCallback, and long presses store
 * the row index in position for getPosition.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.DealDetail;
import com.pelvitor.adgselfservice.repositories.ImageRepository;

import java.util.ArrayList;

public class DealCompactAdapter extends RecyclerView.Adapter<DealCompactAdapter.ViewHolder> implements Filterable, DealDetailCompactAdapter.ActionCallback {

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

    public DealCompactAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_deal_compact, parent, false);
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
        holder.description_text.setText(deal.getDescription());
        holder.product_name_text.setText(deal.getProductName());
        holder.deal_quantity_text.setText(deal.getQuantityMessage());
        holder.expiration_text.setText(deal.getExpirationMessage());

        // An empty image string shows the 128 placeholder drawable instead of decoding base64;
        // image must be non-null.
        if (!deal.image.isEmpty()) {
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(deal.image));
        } else {
            holder.product_image.setImageResource(R.drawable.empty_box_bg_128);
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

    /**
     * The caller's list becomes both fields, so later changes the caller makes to it show up here.
     */
    public void set(ArrayList<Deal> deals) {
        this.deals = deals;
        this.filteredDeals = deals;
        notifyDataSetChanged();
    }

    /**
     * Empties the visible list in place and announces the removal of all its former rows, starting
     * at 0.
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
                // Case is folded on both sides, so a query of "abc" matches "ABC" in either
                // searched field.
                String filter = constraint.toString().toLowerCase();
                ArrayList<Deal> result;
                // An empty query restores the full list object itself, not a copy.
                if (filter.isEmpty()) {
                    result = deals;
                } else {
                    ArrayList<Deal> filtered = new ArrayList<>();
                    for (Deal model : deals) {
                        // Only reference and description are searched, so a query matching just
                        // the product name finds nothing; both fields must be non-null.
                        if (model.product_reference.toLowerCase().contains(filter) ||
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
     * Satisfies DealDetailCompactAdapter.ActionCallback with an empty body, so calls through it do
     * nothing.
     */
    @Override
    public void onEdit(DealDetail deal) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView description_text;
        TextView product_name_text;
        TextView deal_quantity_text;
        TextView expiration_text;
        ImageView product_image;

        ViewHolder(View view) {
            super(view);
            description_text = view.findViewById(R.id.description_text);
            product_name_text = view.findViewById(R.id.product_name_text);
            deal_quantity_text = view.findViewById(R.id.deal_quantity_text);
            expiration_text = view.findViewById(R.id.expiration_text);
            product_image = view.findViewById(R.id.product_image);
        }
    }

    public interface ActionCallback {
        void onEdit(Deal deal);
    }
}

/*
 * Backs a RecyclerView list of order tracking entries, each showing a description and a formatted
 * status time. Rows come from a filtered list that starts as the full list given to set() and is
 * replaced by the Filter from getFilter(), which matches the query against the description and the
 * raw status_datetime text. A tap passes both the row's adapter position and its entry to
 * ActionCallback.onEdit; a long press stores the position for getPosition().
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.OrderTracking;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;

import java.util.ArrayList;

public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.ViewHolder> implements Filterable {
    private ArrayList<OrderTracking> trackings = new ArrayList<>();
    private ArrayList<OrderTracking> filteredTrackings = new ArrayList<>();

    private final ActionCallback callback;

    /**
     * Last long-pressed adapter position; 0 until the first long press.
     */
    private int position;

    public interface ActionCallback {
        /**
         * position indexes the filtered list, so it matches an index in the full list only while
         * the query is empty.
         */
        void onEdit(int position, OrderTracking tracking);
    }

    public OrderTrackingAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_tracking, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(v -> {
            // Read at click time because holders are reused; NO_POSITION means the row is leaving
            // and there is nothing to report.
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(clickedPosition, filteredTrackings.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderTracking tracking = filteredTrackings.get(position);

        holder.description_text.setText(tracking.description);
        // Formatting is for display only; the filter matches the raw status_datetime text, so a
        // query has to match that form.
        holder.date_text.setText(DateTimeUtils.toPrettyDateTime(tracking.status_datetime));

        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());

            // Returning false lets other long-click handling on the row still run after the
            // position is recorded.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as zero rows instead of throwing.
        return filteredTrackings != null ? filteredTrackings.size() : 0;
    }

    public OrderTracking get(int position) {
        return filteredTrackings.get(position);
    }

    public void set(ArrayList<OrderTracking> trackings) {
        this.trackings = trackings;
        // Both fields share the caller's list until a filter runs.
        this.filteredTrackings = trackings;

        notifyDataSetChanged();
    }

    public void clear() {
        // Taken before clearing, since the removal notice needs the old count.
        int size = filteredTrackings.size();

        filteredTrackings.clear();

        notifyItemRangeRemoved(0, size);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().toLowerCase();
                ArrayList<OrderTracking> result;

                // An empty query brings back the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = trackings;
                } else {
                    ArrayList<OrderTracking> filteredList = new ArrayList<>();

                    for (OrderTracking tracking : trackings) {
                        if (tracking.description.toLowerCase().contains(charString) ||
                                tracking.status_datetime.toLowerCase().contains(charString)) {
                            filteredList.add(tracking);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();

                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole list may change, so every row is redrawn rather than notifying single
                // items.
                filteredTrackings = (ArrayList<OrderTracking>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView description_text, date_text;

        ViewHolder(View itemView) {
            super(itemView);

            description_text = itemView.findViewById(R.id.description_text);
            date_text = itemView.findViewById(R.id.date_text);
        }
    }

}

/*
 * Lists orders in a compact layout showing id, date, order type, amount and the status of the last
 * tracking entry, with a text filter over date and amount. The full list from set is kept in
 * orders and the shown list in filteredOrders. Binding, taps and get all index filteredOrders, and
 * the filter rebuilds it from orders without changing orders itself. Taps go to the ActionCallback
 * and a long press stores the row's position for getPosition.
 */
package com.pelvitor.adgselfservice.adapters;

import android.content.Context;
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
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.OrderTracking;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class OrderCompactAdapter extends RecyclerView.Adapter<OrderCompactAdapter.ViewHolder> implements Filterable {

    private ArrayList<Order> orders = new ArrayList<>();
    /**
     * The list on screen; set makes it the same object as orders, and a non-empty filter replaces
     * it with a fresh list.
     */
    private ArrayList<Order> filteredOrders = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        void onEdit(Order item);
    }

    public OrderCompactAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_id_text, date_text, order_type_text, amount_text, status_text;
        ImageView status_image;
        MaterialCardView status_materialCardView;
        ViewHolder(View itemView) {
            super(itemView);
            order_id_text = itemView.findViewById(R.id.order_id_text);
            date_text = itemView.findViewById(R.id.date_text);
            order_type_text = itemView.findViewById(R.id.order_type_text);
            amount_text = itemView.findViewById(R.id.amount_text);
            status_text  = itemView.findViewById(R.id.status_text);
            status_image  = itemView.findViewById(R.id.status_image);
            status_materialCardView  = itemView.findViewById(R.id.status_materialCardView);
        }
    }

    @NonNull
    @Override
    public OrderCompactAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_order_compact, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The tap is resolved against filteredOrders at click time, so the callback receives the
        // order actually displayed.
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredOrders.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderCompactAdapter.ViewHolder holder, final int position) {

        Order order = filteredOrders.get(position);

        String amount = "$" + StringUtils.DecimalFormat(order.order_amount);
        String order_type = "(" + order.order_type_name + ")";

        holder.order_id_text.setText(String.valueOf(order.order_id));
        holder.date_text.setText(DateTimeUtils.toPrettyDateTime(order.order_date_time));
        holder.order_type_text.setText(order_type);
        holder.amount_text.setText(amount);

        Context context = holder.itemView.getContext();
        // Without any tracking entry, the hint text, yellow clock icon and yellow text and card
        // colours are shown instead.
        OrderTracking lastTracking = order.getLastTracking();
        holder.status_text.setText(lastTracking != null ? lastTracking.description : context.getString(R.string.order_status_hint));
        holder.status_image.setImageResource(lastTracking != null ? lastTracking.GetStatusImage() : R.drawable.ic_access_time_yellow_18);
        holder.status_text.setTextColor(lastTracking != null ? lastTracking.GetStatusColor(context) : context.getColor(R.color.yellow_900));
        holder.status_materialCardView.setCardBackgroundColor(lastTracking != null ? lastTracking.GetStatusBgColor(context) : context.getColor(R.color.yellow_100));

        // Returning false lets default long-click handling such as a context menu run after the
        // position is saved.
        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filteredOrders != null ? filteredOrders.size() : 0;
    }

    public Order get(int position) {
        return filteredOrders.get(position);
    }

    public void set(ArrayList<Order> dataSet) {
        this.orders = dataSet;
        this.filteredOrders = dataSet;
        notifyDataSetChanged();
    }

    /**
     * When no filter has narrowed the list, filteredOrders and orders are one object, so this also
     * empties the source that later filtering reads.
     */
    public void clear() {
        int oldSize = filteredOrders.size();
        filteredOrders.clear();
        notifyItemRangeRemoved(0, oldSize);
    }


    private int position;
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
                // The date and the query are both lowercased. An empty query restores every
                // order.
                String query = constraint.toString().toLowerCase();
                ArrayList<Order> result;
                if(query.isEmpty()){
                    result = orders;
                }
                else{
                    ArrayList<Order> filteredList = new ArrayList<>();
                    for(Order item : orders){
                        // Matching is a substring test on the lowercased date and on the amount's
                        // text form; a query of "10" keeps an order whose amount text contains
                        // "10" anywhere.
                        if (item.order_date.toLowerCase().contains(query) || String.valueOf(item.order_amount).toLowerCase().contains(query) ){
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Called on the UI thread with the new list, which replaces the old one entirely,
                // so the whole data set is reported changed.
                filteredOrders = (ArrayList<Order>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

/*
 * Lists orders in a RecyclerView with id, date, order type, amount, detail count, delivery or
 * pickup address and the status of the last tracking entry, and lets the list be narrowed by a
 * text filter. It keeps two lists: orders, the full set given to set, and filteredOrders, which
 * binding, clicks and get all read. The filter builds filteredOrders from orders on a background
 * thread and publishes it on the UI thread, so positions refer to the filtered list. Taps go to
 * the ActionCallback and a long press stores the row's position for getPosition.
 */
package com.pelvitor.adgselfservice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> implements Filterable {

    /**
     * The full list as last given to set; filtering always starts from it, never from the narrowed
     * list.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    /**
     * What the RecyclerView shows; after set it is the same list object as orders, and after a
     * non-empty filter it is a new list.
     */
    private ArrayList<Order> filteredOrders = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        void onEdit(Order item);
    }

    public OrderAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_id_text, date_text, order_type_text, amount_text, delivery_title_text, address_text, count_text, status_text;
        ImageView delivery_image, status_image;
        RelativeLayout delivery_layout;
        MaterialCardView status_materialCardView;
        ViewHolder(View itemView) {
            super(itemView);
            order_id_text = itemView.findViewById(R.id.order_id_text);
            date_text = itemView.findViewById(R.id.date_text);
            order_type_text = itemView.findViewById(R.id.order_type_text);
            amount_text = itemView.findViewById(R.id.amount_text);
            delivery_image = itemView.findViewById(R.id.delivery_image);
            delivery_title_text = itemView.findViewById(R.id.delivery_title_text);
            address_text = itemView.findViewById(R.id.address_text);
            count_text = itemView.findViewById(R.id.count_text);
            delivery_layout = itemView.findViewById(R.id.delivery_layout);
            status_text  = itemView.findViewById(R.id.status_text);
            status_image  = itemView.findViewById(R.id.status_image);
            status_materialCardView  = itemView.findViewById(R.id.status_materialCardView);
        }
    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Position is resolved at click time against filteredOrders, so the callback gets the
        // order shown on screen even after filtering.
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredOrders.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder holder, final int position) {

        Order order = filteredOrders.get(position);

        String amount = "$" + StringUtils.DecimalFormat(order.order_amount);
        String order_type = "(" + order.order_type_name + ")";

        holder.order_id_text.setText(String.valueOf(order.order_id));
        holder.date_text.setText(DateTimeUtils.toPrettyDateTime(order.order_date_time));
        holder.order_type_text.setText(order_type);
        holder.amount_text.setText(amount);
        holder.count_text.setText(StringUtils.DecimalWithoutZeros(order.details_count));

        // Both branches set visibility because holders are recycled; a row without checkout would
        // otherwise show the delivery block of an earlier row.
        if(order.checkout != null){
            holder.delivery_layout.setVisibility(View.VISIBLE);
            // A delivery value of 1 picks the delivery icon, the send-to title and the shipping
            // address (empty text when there is none); any other value shows the warehouse icon,
            // pickup title and pickup address.
            holder.delivery_image.setImageResource(order.checkout.delivery == 1 ? R.drawable.ic_delivery_dining_24 : R.drawable.ic_warehouse_24);
            holder.delivery_title_text.setText(order.checkout.delivery == 1 ? R.string.send_to_this_address_label : R.string.checkout_pickup_address_title);
            holder.address_text.setText(order.checkout.delivery == 1 ? (order.checkout.shipping_address != null ? order.checkout.shipping_address.getCompleteUserAddress() : "") : order.checkout.pickup_address);
        }
        else{
            holder.delivery_layout.setVisibility(View.GONE);
        }

        Context context = holder.itemView.getContext();
        // With no tracking entry the status falls back to the hint text with the yellow clock icon
        // and yellow colours.
        OrderTracking lastTracking = order.getLastTracking();
        holder.status_text.setText(lastTracking != null ? lastTracking.description : context.getString(R.string.order_status_hint));
        holder.status_image.setImageResource(lastTracking != null ? lastTracking.GetStatusImage() : R.drawable.ic_access_time_yellow_18);
        holder.status_text.setTextColor(lastTracking != null ? lastTracking.GetStatusColor(context) : context.getColor(R.color.yellow_900));
        holder.status_materialCardView.setCardBackgroundColor(lastTracking != null ? lastTracking.GetStatusBgColor(context) : context.getColor(R.color.yellow_100));

        // Returning false keeps the long press unconsumed, so default handling such as a context
        // menu follows the stored position.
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
     * filteredOrders may be the same object as orders, so clearing it can also empty the full list
     * the filter reads from; after a non-empty filter only the narrowed list is cleared.
     */
    public void clear() {
        int oldSize = filteredOrders.size();
        filteredOrders.clear();
        notifyItemRangeRemoved(0, oldSize);
    }


    /**
     * 0 until the first long press.
     */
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
                // The query is lowercased like the date text it is compared with. An empty query
                // restores the full list.
                String query = constraint.toString().toLowerCase();
                ArrayList<Order> result;
                if(query.isEmpty()){
                    result = orders;
                }
                else{
                    ArrayList<Order> filteredList = new ArrayList<>();
                    for(Order item : orders){
                        // An order matches when its date text or the text form of its amount
                        // contains the query anywhere, so a query of "5" keeps every order whose
                        // amount text has a 5 in it.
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
                // Runs on the UI thread and swaps in the new list wholesale, which is why a full
                // data-set change is reported.
                filteredOrders = (ArrayList<Order>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

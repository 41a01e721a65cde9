/*
 * Backs a RecyclerView list of order lines, each showing product name, reference, quantity,
 * amount, unit and an image. The adapter keeps two lists: the full list handed to set() and the
 * filtered list that every bind, click, count and get() reads. A tap hands the row's order line to
 * ActionCallback.onEdit, while a long press only records the row's position for later reading
 * through getPosition(). The Filter from getFilter() rebuilds the filtered list by substring match
 * on code, name or reference and then redraws every row.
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
import com.pelvitor.adgselfservice.models.OrderDetail;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> implements Filterable {
    /**
     * Full list from set(); the filter reads it but never adds to or removes from it.
     */
    private ArrayList<OrderDetail> orderDetails = new ArrayList<>();
    /**
     * Rows on screen; every adapter position, including those passed to get() and onEdit, indexes
     * this list, not orderDetails.
     */
    private ArrayList<OrderDetail> filteredOrderDetails = new ArrayList<>();

    private final ActionCallback callback;

    /**
     * Adapter position of the last long-pressed row; it starts at 0 and keeps its value until
     * another long press.
     */
    private int position;

    public interface ActionCallback {
        void onEdit(OrderDetail orderDetail);
    }

    public OrderDetailAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_detail, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(v -> {
            // Read at click time because holders are reused; NO_POSITION (-1) comes back while the
            // row is being removed, and get(-1) would throw.
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredOrderDetails.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderDetail orderDetail = filteredOrderDetails.get(position);
        // The reference is trimmed before the prefix is added, so " A12 " shows as "Ref: A12".
        final String ref_text = "Ref: " + orderDetail.product_reference.trim();
        final String amount_text = "$" + StringUtils.DecimalFormat(orderDetail.order_item_amount);

        holder.name_text.setText(orderDetail.getProductName());
        holder.reference_text.setText(ref_text);
        holder.quantity_text.setText(StringUtils.DecimalWithoutZeros(orderDetail.order_item_quantity));
        holder.amount_text.setText(amount_text);
        holder.unit_text.setText(orderDetail.getUnitName());

        // An empty image string gets a placeholder; setting an image in both branches also
        // replaces a bitmap left on a recycled holder.
        if (!orderDetail.image.isEmpty()) {
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(orderDetail.image));
        } else {
            holder.product_image.setImageResource(R.drawable.empty_box_bg_64);
        }

        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());

            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view, such as a context menu, still runs after the position is stored.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filteredOrderDetails.size();
    }

    public OrderDetail get(int position) {
        return filteredOrderDetails.get(position);
    }

    public void set(ArrayList<OrderDetail> orderDetails) {
        // Both fields take the caller's list itself, not a copy, so until a filter runs they are
        // the same list.
        this.orderDetails = orderDetails;
        this.filteredOrderDetails = orderDetails;

        notifyDataSetChanged();
    }

    public void clear() {
        // The count is read first because it is 0 after clearing, and the removal notice needs the
        // old row count.
        int size = filteredOrderDetails.size();

        filteredOrderDetails.clear();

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
                // Lowercasing both the query and each field makes the match case-insensitive:
                // query "AB" matches product code "xab9".
                String charString = charSequence.toString().toLowerCase();

                ArrayList<OrderDetail> result;
                if (charString.isEmpty()) {
                    result = orderDetails;
                } else {
                    ArrayList<OrderDetail> filteredList = new ArrayList<>();

                    for (OrderDetail orderDetail : orderDetails) {
                        if (orderDetail.product_code.toLowerCase().contains(charString) ||
                                orderDetail.product_name.toLowerCase().contains(charString) ||
                                orderDetail.product_reference.toLowerCase().contains(charString)) {
                            filteredList.add(orderDetail);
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
                // Swapping the list and calling notifyDataSetChanged redraws every row; clicks
                // from then on index the new list.
                filteredOrderDetails = (ArrayList<OrderDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView product_image;

        TextView name_text, reference_text, quantity_text, amount_text, unit_text;

        ViewHolder(View itemView) {
            super(itemView);

            product_image = itemView.findViewById(R.id.product_image);
            name_text = itemView.findViewById(R.id.name_text);
            reference_text = itemView.findViewById(R.id.reference_text);
            quantity_text = itemView.findViewById(R.id.quantity_text);
            amount_text = itemView.findViewById(R.id.amount_text);
            unit_text = itemView.findViewById(R.id.unit_text);
        }
    }
}

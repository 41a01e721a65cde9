/*
 * Shows cart items in a RecyclerView with text search. set() installs one list as both the full
 * source and the visible list. The Filter builds a narrowed copy on its worker thread, and
 * publishResults swaps the visible list on the UI thread. Binding, get() and clicks all index the
 * visible list, so positions refer to filtered rows, not to the whole cart. Taps send the item to
 * ActionCallback, and long presses store the row index for getPosition.
 */
package com.pelvitor.adgselfservice.adapters;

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
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class CheckoutItemAdapter extends RecyclerView.Adapter<CheckoutItemAdapter.ViewHolder> implements Filterable {

    /**
     * Index of the last long-pressed row, written by the long-click listener; it stays 0 until a
     * long press happens.
     */
    private int position;
    /**
     * Full unfiltered list that the filter searches.
     */
    private ArrayList<CartItem> items = new ArrayList<>();
    /**
     * Rows currently shown; after set() this is the same list object as items until a non-empty
     * query replaces it with a new list.
     */
    private ArrayList<CartItem> filteredItems = new ArrayList<>();
    private final ActionCallback callback;

    public CheckoutItemAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_checkout_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Attached once per holder, the listener reads the holder's position at tap time, so it
        // stays correct after the holder is rebound to another row.
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            // NO_POSITION comes back while the row is being removed or an adapter update is
            // pending; skipping it avoids an out-of-range get.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredItems.get(clickedPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String product_reference;
        String item_amount;
        CartItem item = filteredItems.get(position);
        // product_reference and image must be non-null, since trim() and isEmpty() are called on
        // them directly.
        product_reference = "Ref: " + item.product_reference.trim();
        item_amount = "$" + StringUtils.DecimalFormat(item.item_amount);

        holder.quantity_text.setText(StringUtils.DecimalWithoutZeros(item.item_quantity));
        holder.name_text.setText(item.getProductName());
        holder.reference_text.setText(product_reference);
        holder.unit_text.setText(item.getUnitName());
        holder.amount_text.setText(item_amount);

        // An empty image string means no picture, so the 64 placeholder drawable is shown instead
        // of decoding base64.
        if (!item.image.isEmpty()) {
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(item.image));
        } else {
            holder.product_image.setImageResource(R.drawable.empty_box_bg_64);
        }

        // Returning false leaves the long press unconsumed, so other long-click handling, such as
        // a context menu, still runs after the index is saved.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public CartItem get(int index) {
        return filteredItems.get(index);
    }

    /**
     * The caller's list becomes both fields, so later changes the caller makes to it show up here.
     */
    public void set(ArrayList<CartItem> items) {
        this.items = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the visible list in place and announces the removal of all its former rows, starting
     * at 0.
     */
    public void clear() {
        int size = filteredItems.size();
        filteredItems.clear();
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
                // Case is folded on both sides, so "abc" matches a product_code of "ABC-12".
                String filter = constraint.toString().toLowerCase();
                ArrayList<CartItem> result;
                // An empty query restores the full list object itself, not a copy.
                if (filter.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<CartItem> filtered = new ArrayList<>();
                    for (CartItem model : items) {
                        // An item is kept when its code, reference or name contains the query; all
                        // three fields must be non-null.
                        if (model.product_code.toLowerCase().contains(filter) ||
                                model.product_reference.toLowerCase().contains(filter) ||
                                model.product_name.toLowerCase().contains(filter)) {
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
                filteredItems = (ArrayList<CartItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_text;
        TextView reference_text;
        TextView unit_text;
        TextView amount_text;
        TextView quantity_text;
        ImageView product_image;
        RelativeLayout content_layout;

        ViewHolder(View view) {
            super(view);
            name_text = view.findViewById(R.id.name_text);
            reference_text = view.findViewById(R.id.reference_text);
            unit_text = view.findViewById(R.id.unit_text);
            amount_text = view.findViewById(R.id.amount_text);
            quantity_text = view.findViewById(R.id.quantity_text);
            product_image = view.findViewById(R.id.product_image);
            content_layout = view.findViewById(R.id.content_layout);
        }
    }

    public interface ActionCallback {
        void onEdit(CartItem item);
    }
}

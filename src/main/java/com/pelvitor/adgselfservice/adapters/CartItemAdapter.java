/*
 * Shows cart items as rows, lets the user step each item's quantity up or down, and filters the
 * rows by a text query. The adapter keeps two lists. The items list is the full set given to
 * set(). The filteredItems list is what the rows show and what every position refers to, and only
 * the filter replaces it. A quantity tap writes the new value into the shared CartItem, shows a
 * spinner in that row, and passes the item to CartRepository.updateItem with one runnable for
 * success and one for error. Row taps go to the ActionCallback, and long presses record the row
 * position for getPosition().
 */
package com.pelvitor.adgselfservice.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.ViewHolder> implements Filterable {
    /**
     * Upper bound for the plus button: a tap that would push the quantity above this value does
     * nothing.
     */
    private static final double MAX_QUANTITY = 9.9999999999999E11;

    private final ActionCallback callback;
    /**
     * Full list from the last set() call; every filter run starts from it.
     */
    private ArrayList<CartItem> items = new ArrayList<>();
    /**
     * Rows on screen, and the list every adapter position indexes into. After set() it is the same
     * list object as items, and it stays so until a filter with a non-empty query assigns a new
     * list.
     */
    private ArrayList<CartItem> filteredItems = new ArrayList<>();
    /**
     * Position of the row last long-pressed, kept for reading through getPosition().
     */
    private int position;
    /**
     * Passed through to CartRepository.updateItem with each quantity change; it comes from the
     * constructor's className.
     */
    private final String TAG;
    /**
     * True from the moment a quantity change starts until its success or error runnable runs.
     * There is one flag for the whole adapter, so the first update to finish sets it to false even
     * if another row's update is still pending.
     */
    private boolean working;

    public CartItemAdapter(ActionCallback actionCallback, String className) {
        this.callback = actionCallback;
        this.TAG = className;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_cart_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Set the click listener for the item view
        view.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row is bound, so it
            // follows rows that have moved; it indexes filteredItems.
            int position = viewHolder.getAbsoluteAdapterPosition();
            callback.onEdit(filteredItems.get(position));
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The handlers below capture this CartItem object, so a quantity change mutates the same
        // object that items and filteredItems hold.
        CartItem item = filteredItems.get(position);
        String barcodeString = "Ref: " + item.product_reference.trim();
        String amountString = "$" + StringUtils.DecimalFormat(item.item_amount);
        String discountString = StringUtils.DecimalWithoutZeros(item.discount_percent) + "%";
        holder.name_text.setText(item.getProductName());
        holder.reference_text.setText(barcodeString);
        holder.unit_text.setText(item.getUnitName());
        holder.amount_text.setText(amountString);
        holder.quantity_text.setText(StringUtils.DecimalWithoutZeros(item.item_quantity));

        // An empty image string shows the placeholder drawable; any other string is decoded as
        // base64 into a bitmap.
        if(!item.image.isEmpty()) holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(item.image));
        else holder.product_image.setImageResource(R.drawable.empty_box_bg_128);

        // A deal takes precedence over a percentage: deal > 0 shows "Oferta" in place of the
        // percentage text.
        holder.discount_text.setText(item.deal > 0 ? "Oferta" : discountString);

        // The badge shows when either a deal or a positive discount applies; for example, deal 0
        // with discount 0 hides it with GONE.
        holder.discount_layout.setVisibility(item.deal > 0 || item.discount_percent > 0 ? View.VISIBLE : View.GONE);

        // Deal items cannot have their quantity stepped from this row.
        holder.sumQtyBtn.setEnabled(item.deal == 0);
        holder.subtractQtyBtn.setEnabled(item.deal == 0);

        // Show / hide the progress indicator while the cart is being updated
        Runnable show = () -> {
            setWorking(true);
            // INVISIBLE keeps the content's space, so the row height does not change while the
            // spinner is up.
            holder.content_layout.setVisibility(View.INVISIBLE);
            holder.progressIndicator.setVisibility(View.VISIBLE);
        };
        // Passed as the success runnable and also called by the error runnable, so the row leaves
        // the loading state either way.
        Runnable hide = () -> {
            setWorking(false);
            holder.content_layout.setVisibility(View.VISIBLE);
            holder.progressIndicator.setVisibility(View.GONE);
        };

        holder.sumQtyBtn.setOnClickListener((view) -> {
            // The quantity is a double, so a fraction is kept: 2.5 becomes 3.5.
            double newQuantity = item.item_quantity + 1;

            if(newQuantity <= MAX_QUANTITY){
                show.run();
                // The new quantity is written to the shared item before the update is sent, and
                // the error callback restores the old value.
                double oldQuantity = item.item_quantity;
                item.item_quantity = newQuantity;
                CartRepository.updateItem(item, hide, () -> {
                    item.item_quantity = oldQuantity;
                    hide.run();
                }, TAG);
            }
        });

        holder.subtractQtyBtn.setOnClickListener((view) -> {
            double newQuantity = item.item_quantity - 1;

            // Stops at quantities above zero: 1 would become 0 and the tap is ignored, while 1.5
            // becomes 0.5 and is allowed.
            if(newQuantity > 0){
                show.run();
                // Same write-then-rollback pattern as the plus button: the new value is set before
                // the update, and the error runnable puts oldQuantity back.
                double oldQuantity = item.item_quantity;
                item.item_quantity = newQuantity;
                CartRepository.updateItem(item, hide, () -> {
                    item.item_quantity = oldQuantity;
                    hide.run();
                }, TAG);
            }
        });

        // Returning false leaves the long click unconsumed, so other long-click handling can still
        // run after the position is saved.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, not the full list.
        return filteredItems.size();
    }

    public CartItem get(int position){
        return filteredItems.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void set(ArrayList<CartItem> newItems) {
        // Both fields point at the same list object, which means no filter is in effect after
        // set().
        this.items = newItems;
        this.filteredItems = newItems;
        notifyDataSetChanged();
    }

    public void clear(){
        // The count is taken before clearing so the removal notice covers every row that was
        // shown. When filteredItems is the same object as items, this also empties the full list.
        int position = getItemCount();
        this.filteredItems.clear();
        notifyItemRangeRemoved(0, position);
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
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The query is lowercased like the fields it is matched against.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<CartItem> result;
                // An empty query returns the items list object itself as the result.
                if (charString.isEmpty()) result = items;
                else {
                    List<CartItem> filteredList = new ArrayList<>();
                    for (CartItem item : items) {
                        // A row matches when the lowercased query is a substring of its code,
                        // reference or name; for example, "ab" matches the reference "XAB1".
                        boolean matchesSearch = (item.product_code.toLowerCase().contains(charString) || item.product_reference.toLowerCase().contains(charString) || item.product_name.toLowerCase().contains(charString));

                        if (matchesSearch) {
                            filteredList.add(item);
                        }
                    }
                    // The cast holds because filteredList was created as an ArrayList.
                    result = (ArrayList) filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null or non-ArrayList result leaves the adapter with an empty list.
                if (filterResults.values instanceof ArrayList<?>) {
                    filteredItems = (ArrayList<CartItem>) filterResults.values;
                } else {
                    filteredItems = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    //---------------------------------------------------------------------------------------------

    // here the views of the row layout are defined
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView
                name_text,
                reference_text,
                unit_text,
                category_text,
                brand_text,
                amount_text,
                quantity_text,
                discount_text;
        ImageView
                product_image;
        ImageButton
                subtractQtyBtn,
                sumQtyBtn;
        CircularProgressIndicator
                progressIndicator;
        RelativeLayout
                discount_layout,
                content_layout;

        ViewHolder(View view) {
            super(view);
            name_text = view.findViewById(R.id.name_text);
            reference_text = view.findViewById(R.id.reference_text);
            unit_text = view.findViewById(R.id.unit_text);
            category_text = view.findViewById(R.id.category_text);
            brand_text = view.findViewById(R.id.brand_text);
            amount_text = view.findViewById(R.id.amount_text);
            quantity_text = view.findViewById(R.id.quantity_text);
            discount_text = view.findViewById(R.id.discount_text);
            product_image = view.findViewById(R.id.product_image);
            subtractQtyBtn = view.findViewById(R.id.subtractQtyBtn);
            sumQtyBtn = view.findViewById(R.id.sumQtyBtn);
            progressIndicator = view.findViewById(R.id.progressIndicator);
            discount_layout = view.findViewById(R.id.discount_layout);
            content_layout = view.findViewById(R.id.content_layout);
        }
    }

    //---------------------------------------------------------------------------------------------

    public interface ActionCallback {
        void onEdit(CartItem item);
    }

    /**
     * Reports whether a quantity update started from a row is still waiting for its result.
     */
    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }
}

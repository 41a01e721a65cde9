/*
 * Shows a row of filter buttons, each labelled from a Category or a Subcategory held in an untyped
 * Object list. A tap passes the clicked position and the object itself to ActionCallback, and a
 * long press stores the position for getPosition(). set() adopts the caller's list and redraws
 * everything.
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.models.Subcategory;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class ProductFilterAdapter extends RecyclerView.Adapter<ProductFilterAdapter.ViewHolder> {

    /**
     * The items are held as Object so categories and subcategories can share one list; only those
     * two types get a label.
     */
    private ArrayList<Object> filters = new ArrayList<>();
    private final ActionCallback callback;
    private int position;

    @NonNull
    @Override
    public ProductFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_filter, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(view1 -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                // The position is read at click time and NO_POSITION clicks are ignored, so the
                // object handed over matches the row actually tapped.
                callback.onEdit(clickedPosition, filters.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductFilterAdapter.ViewHolder holder, int i) {
        Object item = filters.get(i);
        // Items of any other type leave the button text untouched, which on a reused holder is the
        // previous row's label.
        if (item instanceof Category) {
            Category category = (Category) item;
            holder.filterBtn.setText(category.getCategoryName());
        } else if (item instanceof Subcategory) {
            Subcategory category = (Subcategory) item;
            holder.filterBtn.setText(category.getSubcategoryName());
        }
        // Returning false leaves the long click unconsumed after the position is recorded.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    public Object get(int i) {
        return filters.get(i);
    }

    /**
     * The caller's list is used as is, so later changes to it show after the next notify.
     */
    public void set(ArrayList<Object> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    /**
     * This empties the list object given to set(), which the caller may also hold.
     */
    public void clear() {
        int size = filters.size();
        this.filters.clear();
        notifyItemRangeRemoved(0, size);
    }

    public ProductFilterAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        MaterialButton filterBtn;

        ViewHolder(View view) {
            super(view);
            filterBtn = view.findViewById(R.id.filterBtn);
        }
    }

    /**
     * Returns the last long-pressed row position, or 0 before any long press.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Receives both the row position and the raw item; the receiver checks whether it is a
     * Category or a Subcategory.
     */
    public interface ActionCallback {
        void onEdit(int position, Object item);
    }
}

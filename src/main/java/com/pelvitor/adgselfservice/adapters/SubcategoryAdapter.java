/*
 * Shows subcategories in a RecyclerView with a text search over their code and name. The adapter
 * keeps the full list from set next to a filtered list, and every position, click and bind reads
 * the filtered list. The Filter builds a new filtered list from the full one, and publishResults
 * swaps it in and redraws. A tap sends the row's index and item to the ActionCallback. A long
 * press stores the index for getPosition.
 */
package com.pelvitor.adgselfservice.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Subcategory;

import java.util.ArrayList;

public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.ViewHolder> implements Filterable {

    /**
     * Full list from the last call to set; the filter searches this list and never changes it.
     */
    private ArrayList<Subcategory> subcategories = new ArrayList<>();
    /**
     * List on screen; it is the same object as subcategories until a search builds a smaller one.
     */
    private ArrayList<Subcategory> filteredSubcategories = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        /**
         * subcategory_index is the position in the filtered list on screen, not in the full list.
         */
        void onEdit(int subcategory_index, Subcategory subcategory);
    }

    public SubcategoryAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subcategory, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder reports the row it shows now.
        view.setOnClickListener(v -> {
            int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or a layout is pending;
            // skipping it stops a get(-1).
            if (adapterPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(adapterPosition, filteredSubcategories.get(adapterPosition));
            }
        });

        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Subcategory subcategory = filteredSubcategories.get(position);

        holder.name_text.setText(subcategory.getSubcategoryName());

        // Returning false leaves the long click unconsumed, so normal long-click handling such as
        // a context menu still runs after the position is recorded.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Gives 0 rather than failing if set was called with null.
        return filteredSubcategories != null ? filteredSubcategories.size() : 0;
    }

    public Subcategory get(int position) {
        return filteredSubcategories.get(position);
    }

    public void set(ArrayList<Subcategory> subcategories) {
        this.subcategories = subcategories;
        // Both fields point to one list object, so an empty search and set show the same data.
        this.filteredSubcategories = subcategories;
        notifyDataSetChanged();
    }

    public void clear() {
        // The size is taken before clearing because notifyItemRangeRemoved needs the count of rows
        // that were shown.
        int size = this.filteredSubcategories.size();
        this.filteredSubcategories.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_text;

        ViewHolder(View itemView) {
            super(itemView);
            name_text = itemView.findViewById(R.id.name_text);
        }
    }

    // Position of the last long-clicked item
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
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString().toLowerCase();

                ArrayList<Subcategory> result;
                // An empty query gives back the full list itself, which undoes any earlier search.
                if (searchString.isEmpty()) {
                    result = subcategories;
                } else {
                    ArrayList<Subcategory> tempFilteredList = new ArrayList<>();

                    for (Subcategory subcategory : subcategories) {
                        // A subcategory is kept if its code or name contains the lowercased query.
                        // For example, "ab" keeps a code of "AB12".
                        if (
                            subcategory.subclassification_code.toLowerCase().contains(searchString) ||
                            subcategory.subclassification_name.toLowerCase().contains(searchString)
                        ) {
                            tempFilteredList.add(subcategory);
                        }
                    }

                    result = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after the worker-thread performFiltering; it replaces the
                // visible list and redraws.
                filteredSubcategories = (ArrayList<Subcategory>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}

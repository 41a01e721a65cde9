/*
 * Shows categories as compact card rows carrying only a name, colors each card by its is_selected
 * flag, and filters the rows by text. Rows are drawn from filteredCategories, which the filter
 * replaces, while categories keeps the full list from set(). Row taps report the position and the
 * category to the ActionCallback, and long presses store the position for getPosition().
 * unselectCategories() clears is_selected on every category in the full list.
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
import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class CategoryCompactAdapter extends RecyclerView.Adapter<CategoryCompactAdapter.ViewHolder> implements Filterable {
    private final ActionCallback callback;
    /**
     * Full list from set(); filtering and unselectCategories() both work from it.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Category> filteredCategories = new ArrayList<>();
    /**
     * Position of the row last long-pressed.
     */
    private int position;
    private int selectedPosition;

    public CategoryCompactAdapter(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_category_compact, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Set the click listener for the item view
        view.setOnClickListener(v -> {
            // The position is read at click time and indexes filteredCategories.
            int position = viewHolder.getAbsoluteAdapterPosition();
            callback.onEdit(viewHolder.getAbsoluteAdapterPosition(), filteredCategories.get(position));
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = filteredCategories.get(position);
        holder.name_text.setText(category.getCategoryName());

        // The card background, not the row view, carries the selection: the highlight color when
        // is_selected is true, and the normal color otherwise.
        holder.category_layout.setCardBackgroundColor(category.is_selected ? Repository.getColorControlHighlight() : Repository.getColorControlNormal());

        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when set() was given null.
        return filteredCategories != null ? filteredCategories.size() : 0;
    }

    public Category get(int position){
        return filteredCategories.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void set(ArrayList<Category> items) {
        this.categories = items;
        // Both fields point at the same list object, so no filter is in effect after set().
        this.filteredCategories = items;
        notifyDataSetChanged();
    }

    public void clear(){
        // The count is taken before clearing so the removal notice covers every shown row. When
        // the two fields hold the same object, this also empties categories.
        int position = filteredCategories.size();
        this.filteredCategories.clear();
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

                String charString = charSequence.toString().toLowerCase();
                // An empty query shows the full list again. Fields and the query are both
                // lowercased.
                ArrayList<Category> result;
                if (charString.isEmpty()) result = categories;
                else {
                    List<Category> filteredList = new ArrayList<>();
                    for (Category item : categories) {
                        // A category matches when the lowercased query is a substring of its code
                        // or name; for example, "01" matches the code "A01".
                        boolean matchesSearch =
                            item.classification_code.toLowerCase().contains(charString)
                            ||
                            item.classification_name.toLowerCase().contains(charString);

                        if (matchesSearch) {
                            filteredList.add(item);
                        }
                    }
                    // The raw cast holds because filteredList was created as an ArrayList.
                    result = (ArrayList) filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both branches of performFiltering produce an ArrayList, so the result is taken
                // as is.
                filteredCategories = (ArrayList<Category>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Clears the flag on every category in the full list, including rows hidden by a filter. No
     * change notice is sent here, so shown cards keep their color until they are bound again.
     */
    public void unselectCategories(){
        for(Category category : categories){
            if(category.is_selected) category.is_selected = false;
        }
    }

    //---------------------------------------------------------------------------------------------

    // here the views of the row layout are defined
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView
                name_text;
        MaterialCardView
                category_layout;
        ViewHolder(View view) {
            super(view);

            name_text = view.findViewById(R.id.name_text);
            category_layout = view.findViewById(R.id.category_layout);
        }
    }

    //---------------------------------------------------------------------------------------------

    public interface ActionCallback {
        void onEdit(int position, Category category);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

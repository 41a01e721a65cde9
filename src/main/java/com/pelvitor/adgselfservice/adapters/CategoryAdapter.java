/*
 * Lists categories as expandable rows, each with its own nested two-column grid of subcategories,
 * and filters the categories by text. Each bind creates a new SubcategoryAdapter for the row,
 * keeps it in subcategoryAdapters so filterSubcategories can reach it, and collapses the grid.
 * Tapping a category header toggles the grid and its arrow, while tapping the row reports the
 * category to the ActionCallback. This adapter is also the callback of every subcategory adapter:
 * picking a subcategory stores it in ProductSearchRepository.productFilter and then calls
 * DashboardRepository.goToSearch().
 */
package com.pelvitor.adgselfservice.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.models.Subcategory;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.repositories.ProductSearchRepository;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements Filterable, SubcategoryAdapter.ActionCallback {
    private final ActionCallback callback;
    /**
     * Every bind appends an adapter and removes the one the row held before, so the list holds
     * one adapter per row holder.
     */
    private ArrayList<SubcategoryAdapter> subcategoryAdapters = new ArrayList<>();
    /**
     * Full list from set(); the filter always works from it, while filteredCategories holds what
     * the rows show.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Category> filteredCategories = new ArrayList<>();
    /**
     * Position of the row last long-pressed, kept for reading through getPosition().
     */
    private int position;

    public CategoryAdapter(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_categories, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Set the click listener for the item view
        view.setOnClickListener(v -> {
            // The position is read at click time and indexes filteredCategories, the list the rows
            // are drawn from.
            int position = viewHolder.getAbsoluteAdapterPosition();
            callback.onEdit(viewHolder.getAbsoluteAdapterPosition(), filteredCategories.get(position));
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = filteredCategories.get(position);
        holder.category_label.setText(category.getCategoryName());

        // With an image, the bitmap is decoded from base64 and shown. Without one, the placeholder
        // is set but the view is hidden with GONE.
        if(!category.image.isEmpty()) {
            holder.category_image.setImageBitmap(ImageRepository.base64ToBitmap(category.image));
            holder.category_image.setVisibility(View.VISIBLE);
        }
        else {
            holder.category_image.setImageResource(R.drawable.empty_box_bg_128);
            holder.category_image.setVisibility(View.GONE);
        }

        // Crear y establecer el adaptador para las subcategorías
        SubcategoryAdapter subcategoryAdapter = new SubcategoryAdapter(this);


        // Each bind gives the nested list a fresh vertical layout manager with two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.recyclerViewSubcategories.getContext(), 2, RecyclerView.VERTICAL, false);
        holder.recyclerViewSubcategories.setLayoutManager(layoutManager);
        // On a newly created holder, getAdapter() returns null, so remove(null) finds nothing and
        // the list is left unchanged.
        subcategoryAdapters.remove(holder.recyclerViewSubcategories.getAdapter());
        holder.recyclerViewSubcategories.setAdapter(subcategoryAdapter);
        // Loads this category's subcategories into the row's new grid.
        subcategoryAdapter.set(category.subcategories);

        // Every bind starts collapsed, so a recycled row does not keep the expanded state of the
        // category it showed before.
        holder.recyclerViewSubcategories.setVisibility(View.GONE);
        holder.arrow_image.setImageResource(R.drawable.ic_arrow_down_48);

        //-----------------------------------------------------------------------------------------

        holder.category_layout.setOnClickListener(v -> {

            // The arrow is chosen from the visibility before the toggle below. If the grid is
            // visible now, it is about to collapse, so the down arrow is shown.
            holder.arrow_image.setImageResource(
                    holder.recyclerViewSubcategories.getVisibility() == View.VISIBLE ?
                            R.drawable.ic_arrow_down_48
                        :
                            R.drawable.ic_arrow_up_48
            );

            // Toggle the visibility of the subcategory RecyclerView
            holder.recyclerViewSubcategories.setVisibility(
                holder.recyclerViewSubcategories.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
            );
        });

        // Registered so that filterSubcategories also reaches this row's grid.
        subcategoryAdapters.add(subcategoryAdapter);

        // Returning false leaves the long click unconsumed after the position is saved.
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
        // filteredCategories is the same object as categories, this also empties the full list.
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

                // An empty query shows the full list again. Fields and query are lowercased.
                List<Category> result;
                if (charString.isEmpty()) result = categories;
                else {
                    List<Category> filteredList = new ArrayList<>();
                    for (Category item : categories) {
                        // A category matches when the lowercased query is a substring of its code
                        // or name; for example, "beb" matches the name "Bebidas".
                        boolean matchesSearch =
                            item.classification_code.toLowerCase().contains(charString)
                            ||
                            item.classification_name.toLowerCase().contains(charString);

                        if (matchesSearch) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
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
                    filteredCategories = (ArrayList<Category>) filterResults.values;
                } else {
                    filteredCategories = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    //---------------------------------------------------------------------------------------------

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView
                category_label;
        ImageView
                category_image,
                arrow_image;
        RelativeLayout
                category_layout;
        RecyclerView
                recyclerViewSubcategories;

        ViewHolder(View view) {
            super(view);

            category_label = view.findViewById(R.id.category_label);
            category_image = view.findViewById(R.id.category_image);
            arrow_image = view.findViewById(R.id.arrow_image);

            category_layout = view.findViewById(R.id.category_layout);
            recyclerViewSubcategories = view.findViewById(R.id.recyclerViewSubcategories);
        }
    }

    //---------------------------------------------------------------------------------------------

    public interface ActionCallback {
        void onEdit(int position, Category category);
    }

    @Override
    public void onEdit(int position, Subcategory subcategory) {
        // The chosen subcategory is written into the shared search filter before goToSearch() is
        // called.
        ProductSearchRepository.productFilter.subcategory = subcategory;
        DashboardRepository.goToSearch();
    }

    /**
     * Runs the same query on every subcategory adapter held by the row holders.
     */
    public void filterSubcategories(String search){
        // Filter.filter runs each query off the main thread and publishes on it, so each adapter
        // updates its rows on its own schedule.
        for(SubcategoryAdapter adapter : subcategoryAdapters){
            adapter.getFilter().filter(search);
        }
    }
}

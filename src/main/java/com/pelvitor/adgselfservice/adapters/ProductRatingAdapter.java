/*
 * Shows product ratings in a RecyclerView and lets the user narrow them with a text search. The
 * adapter keeps two lists: the full list given to set, and the filtered list that every position,
 * click and bind reads. The Filter builds a new filtered list from the full one, and
 * publishResults swaps it in and redraws. A tap on a row sends that row's rating to the
 * ActionCallback. A long press stores the row's position for getPosition.
 */
package com.pelvitor.adgselfservice.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.ProductRating;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class ProductRatingAdapter extends RecyclerView.Adapter<ProductRatingAdapter.ViewHolder> implements Filterable {

    /**
     * Full list of ratings from the last call to set; performFiltering searches this list and
     * never changes it.
     */
    private ArrayList<ProductRating> productRatings = new ArrayList<>();
    /**
     * List the RecyclerView actually shows; it may be the same object as productRatings or a
     * smaller list built by the filter.
     */
    private ArrayList<ProductRating> filteredProductRatings = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        void onEdit(ProductRating productRating);
    }

    public ProductRatingAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is attached once here, not on each bind, and reads the position at
        // click time, so a recycled holder always reports the row it is showing now.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_rating, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        view.setOnClickListener(v -> {
            int clickedPosition = viewHolder.getAbsoluteAdapterPosition();
            // getAbsoluteAdapterPosition returns NO_POSITION while the holder is being removed or
            // a layout is pending; the check stops a get(-1) on the list.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredProductRatings.get(clickedPosition));
            }
        });
        
        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductRating productRating = filteredProductRatings.get(position);
        
        // The label is the numeric rating followed by " de 5"; the same value also drives the
        // RatingBar below.
        String rating_text = productRating.rating + " de 5";
        holder.customer_text.setText(StringUtils.convertToTitleCase(productRating.user_name));
        holder.ratingBar.setRating(productRating.rating);
        holder.rating_text.setText(rating_text);
        holder.opinion_title_text.setText(productRating.title);
        holder.opinion_description_text.setText(productRating.description);

        // This listener is set again on every bind. It returns false so the long click is not
        // consumed and the view's normal long-click handling, such as a context menu, still runs
        // after the position is recorded.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Gives 0 rather than failing if set was called with null.
        return filteredProductRatings != null ? filteredProductRatings.size() : 0;
    }

    public ProductRating get(int position) {
        return filteredProductRatings.get(position);
    }

    public void set(ArrayList<ProductRating> productRatings) {
        // Both fields point to the same list object, so until a search runs the visible list is
        // the full list itself.
        this.productRatings = productRatings;
        this.filteredProductRatings = productRatings;
        notifyDataSetChanged();
    }

    /**
     * Takes the size first because notifyItemRangeRemoved needs the count of rows that were on
     * screen. With no search active this also empties productRatings, since both fields share one
     * list.
     */
    public void clear() {
        int size = this.filteredProductRatings.size();
        this.filteredProductRatings.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView customer_text, rating_text, opinion_title_text, opinion_description_text;
        RatingBar ratingBar;

        ViewHolder(View itemView) {
            super(itemView);
            customer_text = itemView.findViewById(R.id.customer_text);
            rating_text = itemView.findViewById(R.id.rating_text);
            opinion_title_text = itemView.findViewById(R.id.opinion_title_text);
            opinion_description_text = itemView.findViewById(R.id.opinion_description_text);
            ratingBar = itemView.findViewById(R.id.ratingBar);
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
                // Lowercasing both the query and the fields makes the match ignore case.
                String searchString = charSequence.toString().toLowerCase();
                ArrayList<ProductRating> result;

                // An empty query gives back the full list itself, not a copy, which undoes any
                // earlier search.
                if (searchString.isEmpty()) {
                    result = productRatings;
                } else {
                    ArrayList<ProductRating> tempFilteredList = new ArrayList<>();

                    for (ProductRating productRating : productRatings) {
                        // A rating is kept if its user name, title or description contains the
                        // query. For example, "ana" keeps a rating whose user_name is "MARIANA",
                        // because "mariana" contains "ana".
                        if (
                            productRating.user_name.toLowerCase().contains(searchString) ||
                            productRating.title.toLowerCase().contains(searchString) ||
                            productRating.description.toLowerCase().contains(searchString)
                        ) {
                            tempFilteredList.add(productRating);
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
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so the visible list is only replaced here and then redrawn.
                filteredProductRatings = (ArrayList<ProductRating>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}

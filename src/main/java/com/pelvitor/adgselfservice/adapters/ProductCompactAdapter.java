/*
 * Shows products in a compact card with a reference, the unit, a price, a discount, an image, a
 * rating and a favorite toggle, and supports text search. products holds every item, while
 * filteredProducts holds the shown rows and can be the same list object after set() or an empty
 * query. Before showing a row, the product's default sales unit name, id and four prices are
 * copied onto the product itself. A row tap passes only the product to ActionCallback, and a long
 * press records the row position for getPosition().
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.RatingSummary;
import com.pelvitor.adgselfservice.models.UnitDetail;
import com.pelvitor.adgselfservice.repositories.FavoriteRepository;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class ProductCompactAdapter extends RecyclerView.Adapter<ProductCompactAdapter.ViewHolder> implements Filterable {

    /**
     * Row indexes refer to filteredProducts, which may be the same object as products.
     */
    private ArrayList<Product> products = new ArrayList<>(), filteredProducts = new ArrayList<>();
    private final ActionCallback callback;
    private int position;
    private final String TAG;
    /**
     * When non-null, this runs after a favorite change in place of the local flip and rebind.
     */
    private final Runnable runnableSync;

    @NonNull
    @Override
    public ProductCompactAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_product_compact, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(view1 -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                // The position is read at click time, so it accounts for filtering and list
                // changes; NO_POSITION clicks are ignored.
                callback.onEdit(filteredProducts.get(clickedPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCompactAdapter.ViewHolder holder, int i) {
        Product product = filteredProducts.get(i);
        // Every unit detail marked default_sales_unit == 1 overwrites the product's unit and four
        // prices, so the last such detail wins. The product object itself is changed, so the
        // values persist beyond this row and are seen by anything else holding the product; with
        // no default detail, the fields stay as they were.
        if (product.unit_details != null && !product.unit_details.isEmpty()) {
            for (UnitDetail detail : product.unit_details) {
                if (detail.default_sales_unit == 1) {
                    product.unit_name = detail.unit_name;
                    product.unit_id = detail.unit_id;
                    product.product_first_price = detail.unit_first_price;
                    product.product_second_price = detail.unit_second_price;
                    product.product_third_price = detail.unit_third_price;
                    product.product_fourth_price = detail.unit_fourth_price;
                }
            }
        }
        String referenceTxt = "REF: " + product.product_reference.trim();
        // The price level comes from the user setting read on each bind and is formatted with
        // DecimalFormat, unlike the zero-trimming format used for the discount.
        String priceTxt = "$" + StringUtils.DecimalFormat(product.getPriceToUseInOrders(UserRepository.getSetting().price_to_use_in_orders));
        String discountTxt = StringUtils.DecimalWithoutZeros(product.product_discount) + "%";

        holder.name_text.setText(product.getProductName());
        holder.reference_text.setText(referenceTxt);
        // The unit name copied above is shown in title case.
        holder.unit_text.setText(StringUtils.convertToTitleCase(product.unit_name));
        holder.price_text.setText(priceTxt);
        holder.discount_text.setText(discountTxt);
        holder.discount_layout.setVisibility(product.product_discount > 0 ? View.VISIBLE : View.GONE);

        // The base64 image is decoded on each bind; an empty string uses the larger placeholder
        // drawable.
        if (!product.image.isEmpty()) {
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(product.image));
        } else {
            holder.product_image.setImageResource(R.drawable.empty_box_bg_256);
        }
        holder.favoriteBtn.setImageResource(product.favorite == 0 ? R.drawable.ic_favorite_red_outlined_24 : R.drawable.ic_favorite_red_filled_24);
        // The listener is reset on every bind because holders are reused, and it captures this
        // bind's product.
        holder.favoriteBtn.setOnClickListener(view -> FavoriteRepository.setFavorite(product,
                () -> {
                    if (runnableSync != null) {
                        runnableSync.run();
                    } else {
                        // Flips 0 to 1 and any nonzero value to 0, then rebinds the row only if
                        // the product is still among the shown rows.
                        product.favorite = product.favorite == 0 ? 1 : 0;
                        int pos = filteredProducts.indexOf(product);
                        if (pos >= 0) {
                            notifyItemChanged(pos);
                        }
                    }
                }, TAG
        ));

        // The rating is cleared when there is no summary so a reused holder does not keep old
        // stars.
        RatingSummary ratingSummary = product.getRatingSummary();
        if (ratingSummary != null) {
            holder.ratingBar.setRating(ratingSummary.getRating());
            holder.rating_text.setText(StringUtils.OneDecimalFormat(ratingSummary.rating));
        } else {
            holder.ratingBar.setRating(0);
            holder.rating_text.setText("");
        }
        // Returning false lets other long-click handling still run after the position is stored.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the shown list is null.
        return filteredProducts != null ? filteredProducts.size() : 0;
    }

    public Product get(int i) {
        return filteredProducts.get(i);
    }

    /**
     * The given list is adopted for both fields without copying, which drops any active filter.
     */
    public void set(ArrayList<Product> products) {
        this.products = products;
        this.filteredProducts = products;
        notifyDataSetChanged();
    }

    /**
     * Only the shown list is emptied; if it shares its object with products, the full list empties
     * too.
     */
    public void clear() {
        int size = filteredProducts.size();
        this.filteredProducts.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * The callback must be non-null because row clicks call it unchecked.
     */
    public ProductCompactAdapter(ActionCallback callback, String TAG, Runnable runnableSync) {
        this.callback = callback;
        this.TAG = TAG;
        this.runnableSync = runnableSync;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout discount_layout;
        TextView name_text, reference_text, discount_text, unit_text, rating_text, price_text;
        ImageView product_image;
        RatingBar ratingBar;
        ImageButton favoriteBtn;

        ViewHolder(View view) {
            super(view);
            product_image = view.findViewById(R.id.product_image);
            name_text = view.findViewById(R.id.name_text);
            reference_text = view.findViewById(R.id.reference_text);
            unit_text = view.findViewById(R.id.unit_text);
            price_text = view.findViewById(R.id.price_text);
            discount_text = view.findViewById(R.id.discount_text);
            favoriteBtn = view.findViewById(R.id.favoriteBtn);
            discount_layout = view.findViewById(R.id.discount_layout);
            rating_text = view.findViewById(R.id.rating_text);
            ratingBar = view.findViewById(R.id.ratingBar);
        }
    }

    /**
     * Returns the last long-pressed position, or 0 before any long press.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface ActionCallback {
        void onEdit(Product product);
    }

    /**
     * A new Filter is built per call; Android runs performFiltering off the UI thread and
     * publishResults on it. An empty query restores the full list object.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Fields and the query text are lowercased. An empty query
                // shows the full list object again.
                String filteredTxt = charSequence.toString().toLowerCase();
                FilterResults results = new FilterResults();
                if (filteredTxt.isEmpty()) {
                    results.values = products;
                } else {
                    ArrayList<Product> filteredItems = new ArrayList<>();
                    // Only the code, reference and name are searched, fewer fields than the full
                    // card list searches; each of them must be non-null.
                    for (Product item : products) {
                        if (item.product_code.toLowerCase().contains(filteredTxt) ||
                                item.product_reference.toLowerCase().contains(filteredTxt) ||
                                item.product_name.toLowerCase().contains(filteredTxt)) {
                            filteredItems.add(item);
                        }
                    }
                    results.values = filteredItems;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null or non-ArrayList result shows an empty list.
                if (filterResults.values instanceof ArrayList) {
                    filteredProducts = (ArrayList<Product>) filterResults.values;
                } else {
                    filteredProducts = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }
}

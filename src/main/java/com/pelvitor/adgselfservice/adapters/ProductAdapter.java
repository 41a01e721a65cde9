/*
 * Shows products as cards with a price, a reference, a discount, optional unit, category and brand
 * rows, an image, a rating, a favorite toggle and add or remove cart buttons, and supports text
 * search. Two list fields drive it: products holds every loaded item and filteredProducts holds
 * the rows actually shown. set() points both fields at one list, getFilter() replaces
 * filteredProducts with a subset or with products again, and addList, add and remove keep both in
 * step. Favorite and cart actions call the repositories and, in their completion runnables, rebind
 * the affected row.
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
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.RatingSummary;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.FavoriteRepository;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> implements Filterable {

    /**
     * filteredProducts is what every row index refers to; it may be the very same object as
     * products, so code that mutates one must check identity before also mutating the other.
     */
    private ArrayList<Product> products = new ArrayList<>(), filteredProducts = new ArrayList<>();
    private final ActionCallback callback;
    private int position;
    /**
     * Set to the bound index while a cart request runs and back to -1 once it finishes; it is
     * public so the hosting screen can read it.
     */
    public int workingPosition = -1;
    private final String TAG;
    /**
     * When non-null, this runs after a favorite change in place of the local toggle and rebind, so
     * the caller becomes responsible for refreshing the data.
     */
    private final Runnable runnableSync;

    @NonNull
    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_product, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder, so the position is read at click time; it
        // reflects later inserts, removals and filtering, and it is NO_POSITION while the row is
        // being removed or layout is pending.
        view.setOnClickListener(view1 -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredProducts.get(clickedPosition), clickedPosition);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int i) {
        Product product = filteredProducts.get(i);
        // The cart lookup uses the selected unit's id when there is one, else the product's own
        // unit_id; a null item means this product and unit are not in the cart, which decides the
        // buttons further down.
        CartItem item = CartItem.read(product, product.getSelectedUnit() != null ? product.getSelectedUnit().unit_id : product.unit_id);
        // Which price is shown depends on the price_to_use_in_orders setting, which is read on
        // every bind, so a changed setting appears once rows rebind.
        String priceTxt = "$" + StringUtils.DecimalWithoutZeros(product.getPriceToUseInOrders(UserRepository.getSetting().price_to_use_in_orders));
        String referenceTxt = "Ref: " + product.product_reference.trim();
        String discountTxt = StringUtils.DecimalWithoutZeros(product.product_discount) + "%";

        holder.name_text.setText(product.getProductName());
        holder.reference_text.setText(referenceTxt);
        holder.discount_text.setText(discountTxt);
        holder.price_text.setText(priceTxt);
        holder.unit_text.setText(product.getUnitName());
        holder.category_text.setText(product.getCategoryName());
        holder.brand_text.setText(product.getBrandName());
        // Empty optional rows use GONE so the card closes the gap; the discount row appears only
        // for a discount above zero, so zero or a negative value hides it.
        holder.unit_layout.setVisibility(product.getUnitName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.category_layout.setVisibility(product.getCategoryName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.brand_layout.setVisibility(product.getBrandName().isEmpty() ? View.GONE : View.VISIBLE);
        holder.discount_layout.setVisibility(product.product_discount > 0 ? View.VISIBLE : View.GONE);

        // The image is a base64 string decoded on every bind on the UI thread; an empty string
        // falls back to the placeholder drawable.
        if (!product.image.isEmpty()) {
            holder.product_image.setImageBitmap(ImageRepository.base64ToBitmap(product.image));
        } else {
            holder.product_image.setImageResource(R.drawable.empty_box_bg_128);
        }
        // A favorite value of 0 means not favorite; any other value shows the filled heart.
        holder.favoriteBtn.setImageResource(product.favorite == 0 ? R.drawable.ic_favorite_red_outlined_24 : R.drawable.ic_favorite_red_filled_24);
        // Listeners are reset on every bind because holders are reused, and each lambda captures
        // this bind's product. When setFavorite runs the runnable, either runnableSync refreshes
        // the data or the flag is flipped locally and the row is rebound.
        holder.favoriteBtn.setOnClickListener(view -> FavoriteRepository.setFavorite(product,
                () -> {
                    if (runnableSync != null) {
                        runnableSync.run();
                    } else {
                        // The flip maps 0 to 1 and any nonzero value to 0.
                        product.favorite = product.favorite == 0 ? 1 : 0;
                        notifyProductChanged(product);
                    }
                }, TAG
        ));

        // Without a summary the stars and text are cleared explicitly; otherwise a reused holder
        // would keep the previous product's rating.
        RatingSummary ratingSummary = product.getRatingSummary();
        if (ratingSummary != null) {
            holder.ratingBar.setRating(ratingSummary.getRating());
            holder.rating_text.setText(StringUtils.OneDecimalFormat(ratingSummary.rating));
        } else {
            holder.ratingBar.setRating(0);
            holder.rating_text.setText("");
        }

        // Both runnables capture this holder and the bind-time index i, so workingPosition records
        // i even if the row has moved since it was bound.
        Runnable loading = () -> {
            workingPosition = i;
            holder.content_layout.setVisibility(View.INVISIBLE);
            holder.progressIndicator.setVisibility(View.VISIBLE);
        };

        Runnable loaded = () -> {
            holder.content_layout.setVisibility(View.VISIBLE);
            holder.progressIndicator.setVisibility(View.GONE);
            workingPosition = -1;
        };

        // Exactly one cart button is visible, chosen from the cart state read at bind time; the
        // rebind after each cart action swaps them.
        holder.addToCartBtn.setVisibility(item != null ? View.GONE : View.VISIBLE);
        holder.removeFromCartBtn.setVisibility(item != null ? View.VISIBLE : View.GONE);
        holder.addToCartBtn.setOnClickListener(view -> {
            loading.run();
            // Adds a quantity of 1.0 after showing the spinner. The completion hides the spinner
            // and rebinds the row, which rereads the cart and shows the remove button.
            CartRepository.addToCart(false, product, 1.0,
                    () -> {
                        loaded.run();
                        notifyProductChanged(product);
                    }, TAG);
        });
        // Removal goes through a bottom sheet that receives the loading runnable to show the
        // spinner and a completion that restores the content; item is the cart entry read at bind
        // time.
        holder.removeFromCartBtn.setOnClickListener(view -> CartRepository.deleteItemBottomSheet(item, loading,
                () -> {
                    loaded.run();
                    notifyProductChanged(product);
                }, TAG, false));
        // Returning false leaves the long click unconsumed, so other long-click handling such as a
        // context menu still runs after the position is recorded.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    /** Rebinds the row that now shows the product, if one still does. */
    private void notifyProductChanged(Product product) {
        // The position is looked up by equals in the shown list at completion time, because rows
        // may have moved or been filtered out while the request ran; a product no longer shown is
        // skipped.
        int pos = filteredProducts.indexOf(product);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    @Override
    public int getItemCount() {
        return filteredProducts != null ? filteredProducts.size() : 0;
    }

    public Product get(int i) {
        return filteredProducts.get(i);
    }

    /**
     * The caller's list is adopted rather than copied and both fields point to it, so any active
     * filter is dropped and later changes to the caller's list show after a notify.
     */
    public void set(ArrayList<Product> products) {
        this.products = products;
        this.filteredProducts = products;
        notifyDataSetChanged();
    }

    public void addList(ArrayList<Product> products) {
        // The size is taken before insertion and the count comes from the growth of the shown
        // list; for example, with 10 rows shown and 5 products added, rows 10 to 14 are inserted.
        // When a filter is active the new items are appended to it unfiltered.
        int size = getItemCount();
        this.products.addAll(products);
        // Both fields may point to the same list after set() or an empty filter
        if (this.filteredProducts != this.products) {
            this.filteredProducts.addAll(products);
        }
        notifyItemRangeInserted(size, filteredProducts.size() - size);
    }

    /**
     * The item is appended to both lists, or only once when they are the same object, and the
     * insertion is reported at the last shown index.
     */
    public void add(Product item) {
        products.add(item);
        if (this.filteredProducts != this.products) {
            this.filteredProducts.add(item);
        }
        notifyItemInserted(getItemCount() - 1);
    }

    /** i is the index of a shown row, so the product is taken from the shown list. */
    public void remove(int i) {
        Product item = filteredProducts.remove(i);
        // When the lists are distinct, the first product equal to the removed one is also taken
        // out of the full list.
        if (this.filteredProducts != this.products) {
            this.products.remove(item);
        }
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }

    /**
     * Only the shown list is emptied; when it is the same object as products, both become empty.
     */
    public void clear() {
        int size = filteredProducts.size();
        this.filteredProducts.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * The callback is invoked on row clicks without a null check, so it must be non-null.
     */
    public ProductAdapter(ActionCallback callback, String TAG, Runnable runnableSync) {
        this.callback = callback;
        this.TAG = TAG;
        this.runnableSync = runnableSync;
    }

    /**
     * Looks up every child view once per holder so that binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        MaterialCardView materialCardView;
        RelativeLayout discount_layout, content_layout, unit_layout, category_layout, brand_layout;
        TextView name_text, reference_text, discount_text, unit_text, category_text, brand_text, rating_text, price_text;
        ImageView product_image;
        RatingBar ratingBar;
        CircularProgressIndicator progressIndicator;
        ImageButton favoriteBtn, addToCartBtn, removeFromCartBtn;

        ViewHolder(View view) {
            super(view);
            name_text = view.findViewById(R.id.name_text);
            reference_text = view.findViewById(R.id.reference_text);
            unit_text = view.findViewById(R.id.unit_text);
            category_text = view.findViewById(R.id.category_text);
            brand_text = view.findViewById(R.id.brand_text);
            discount_text = view.findViewById(R.id.discount_text);
            price_text = view.findViewById(R.id.price_text);
            rating_text = view.findViewById(R.id.rating_text);
            product_image = view.findViewById(R.id.product_image);
            ratingBar = view.findViewById(R.id.ratingBar);
            favoriteBtn = view.findViewById(R.id.favoriteBtn);
            addToCartBtn = view.findViewById(R.id.addToCartBtn);
            removeFromCartBtn = view.findViewById(R.id.removeFromCartBtn);
            progressIndicator = view.findViewById(R.id.progressIndicator);
            content_layout = view.findViewById(R.id.content_layout);
            discount_layout = view.findViewById(R.id.discount_layout);
            unit_layout = view.findViewById(R.id.unit_layout);
            category_layout = view.findViewById(R.id.category_layout);
            brand_layout = view.findViewById(R.id.brand_layout);
            materialCardView = view.findViewById(R.id.materialCardView);
        }
    }

    /**
     * Returns the position of the last long-pressed row, 0 before any long press, or NO_POSITION
     * if the row had none at that moment.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface ActionCallback {
        void onEdit(Product product, int position);
    }

    /**
     * A new Filter is built on each call. Android runs performFiltering on a worker thread, which
     * reads products there, and publishResults on the UI thread. A product matches when any of
     * five fields contains the query; for example, "ab" matches the reference "XAB-1". Those
     * fields must be non-null or toLowerCase throws.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Fields and query are lowercased before the substring test. An empty query
                // restores the full list object itself, not a copy.
                String filteredTxt = charSequence.toString().toLowerCase();
                FilterResults results = new FilterResults();
                if (filteredTxt.isEmpty()) {
                    results.values = products;
                } else {
                    ArrayList<Product> filteredItems = new ArrayList<>();
                    for (Product item : products) {
                        if (item.product_reference.toLowerCase().contains(filteredTxt) ||
                                item.product_code.toLowerCase().contains(filteredTxt) ||
                                item.product_name.toLowerCase().contains(filteredTxt) ||
                                item.product_use.toLowerCase().contains(filteredTxt) ||
                                item.product_second_reference.toLowerCase().contains(filteredTxt)) {
                            filteredItems.add(item);
                        }
                    }
                    results.values = filteredItems;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A result that is null or not an ArrayList leaves an empty shown list instead of
                // the previous rows.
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

/*
 * Shows a user's saved addresses in a RecyclerView, with badges for the billing, default shipping
 * and geolocated flags, and a text search across the address fields. The adapter keeps the full
 * list from set next to a filtered list, and every position, click and bind reads the filtered
 * list. The Filter builds a new filtered list from the full one, and publishResults swaps it in,
 * falling back to an empty list when the result is not an ArrayList. A tap sends the address to
 * the ActionCallback. A long press stores its position for getPosition.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> implements Filterable {

    /**
     * Full list from the last call to set; the filter searches this list and never changes it.
     */
    private ArrayList<UserAddress> addresses = new ArrayList<>();
    /**
     * List on screen; it is the same object as addresses until a search builds a smaller list.
     */
    private ArrayList<UserAddress> filteredAddresses = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        void onEdit(UserAddress userAddress);
    }

    public UserAddressAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_address, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder reports the row it shows now.
        view.setOnClickListener(v -> {
            int clickedPosition = viewHolder.getAbsoluteAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or a layout is pending;
            // skipping it stops a get(-1).
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredAddresses.get(clickedPosition));
            }
        });

        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserAddress userAddress = filteredAddresses.get(position);

        holder.name_text.setText(StringUtils.convertToTitleCase(userAddress.name));
        // getFullAddress builds the displayed address, which is then title-cased; the phone is
        // shown unchanged.
        holder.address_text.setText(StringUtils.convertToTitleCase(userAddress.getFullAddress()));
        holder.phone_text.setText(userAddress.phone);

        // The flags are compared with 1, so any other value counts as off. The badge row is shown
        // when at least one of the three flags is on, and hidden otherwise so an address with no
        // flags leaves no empty space.
        holder.default_layout.setVisibility( userAddress.billing_address == 1 || userAddress.default_shipping_address == 1 || userAddress.geolocated == 1 ? View.VISIBLE : View.GONE);
        // Each badge follows its own flag, so an address that is both billing and default shipping
        // shows both badges.
        holder.location_image.setVisibility(userAddress.geolocated == 1 ? View.VISIBLE : View.GONE);
        holder.billing_address_layout.setVisibility(userAddress.billing_address == 1 ? View.VISIBLE : View.GONE);
        holder.shipping_address_layout.setVisibility(userAddress.default_shipping_address == 1 ? View.VISIBLE : View.GONE);

        // Returning false leaves the long click unconsumed, so a context menu can still open after
        // the position is recorded.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Gives 0 rather than failing if set was called with null.
        return filteredAddresses != null ? filteredAddresses.size() : 0;
    }

    public UserAddress get(int position) {
        return filteredAddresses.get(position);
    }

    public void set(ArrayList<UserAddress> addresses) {
        this.addresses = addresses;
        // Both fields point to one list object, so until a search runs the visible list is the
        // full list.
        this.filteredAddresses = addresses;
        notifyDataSetChanged();
    }

    public void clear() {
        // The size is read before clearing because notifyItemRangeRemoved needs the count of rows
        // that were shown. With no search active this also empties addresses, since both fields
        // share one list.
        int size = this.filteredAddresses.size();
        this.filteredAddresses.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_text, address_text, phone_text;
        ImageView location_image;
        RelativeLayout default_layout;
        MaterialCardView billing_address_layout, shipping_address_layout;

        ViewHolder(View itemView) {
            super(itemView);
            name_text = itemView.findViewById(R.id.name_text);
            address_text = itemView.findViewById(R.id.address_text);
            phone_text = itemView.findViewById(R.id.phone_text);
            location_image = itemView.findViewById(R.id.location_image);
            default_layout = itemView.findViewById(R.id.default_layout);
            billing_address_layout = itemView.findViewById(R.id.billing_address_layout);
            shipping_address_layout = itemView.findViewById(R.id.shipping_address_layout);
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
                // Lowercasing both the query and each field makes the match ignore case.
                String searchString = charSequence.toString().toLowerCase();
                ArrayList<UserAddress> result;

                // An empty query gives back the full list itself, which undoes any earlier search.
                if (searchString.isEmpty()) {
                    result = addresses;
                } else {
                    ArrayList<UserAddress> tempFilteredList = new ArrayList<>();

                    for (UserAddress userAddress : addresses) {
                        // An address is kept if any of nine text fields contains the query: name,
                        // phone, street address, sector, city, state, country, zip code or
                        // delivery instructions. For example, "centro" keeps an address whose
                        // sector_name is "Centro".
                        if (
                            userAddress.name.toLowerCase().contains(searchString) ||
                            userAddress.phone.toLowerCase().contains(searchString) ||

                            userAddress.address.toLowerCase().contains(searchString) ||
                            userAddress.sector_name.toLowerCase().contains(searchString) ||
                            userAddress.city_name.toLowerCase().contains(searchString) ||
                            userAddress.state_name.toLowerCase().contains(searchString) ||
                            userAddress.country_name.toLowerCase().contains(searchString) ||
                            userAddress.zip_code.toLowerCase().contains(searchString) ||

                            userAddress.delivery_instructions.toLowerCase().contains(searchString)
                        ) {
                            tempFilteredList.add(userAddress);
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
                // Runs on the UI thread after the worker-thread performFiltering. A value that is
                // not an ArrayList, including null, leaves an empty list instead of a failed cast.
                if (filterResults.values instanceof ArrayList) {
                    filteredAddresses = (ArrayList<UserAddress>) filterResults.values;
                } else {
                    filteredAddresses = new ArrayList<>();
                }

                // Every row is redrawn because the new list may differ from the old one anywhere.
                notifyDataSetChanged();
            }
        };
    }
}

/*
 * Shows user addresses in a RecyclerView and checks the radio button of the address whose id
 * matches the billing or shipping selection held in OrderRepository; the billing flag decides
 * which selection is used. A tap hands the row's address to callback.onEdit, and a long press
 * records the row position for getPosition. Every position refers to filteredAddresses, which
 * getFilter rebuilds from the full addresses list by case-insensitive substring matching, and an
 * empty query puts the full list back. set makes both fields point at the same list, so clear then
 * empties the source list as well.
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;

public class UserAddressPickAdapter extends RecyclerView.Adapter<UserAddressPickAdapter.ViewHolder> implements Filterable {

    /**
     * Full source list; filtering only reads from it and never changes it.
     */
    private ArrayList <UserAddress> addresses = new ArrayList<>();
    /**
     * List that is actually shown; every adapter position, click and get() call indexes into this
     * list.
     */
    private ArrayList <UserAddress> filteredAddresses = new ArrayList<>();
    private final ActionCallback callback;
    private final boolean billing;
    /**
     * Row of the last long press; it is 0 until a long press happens.
     */
    private int position;

    public UserAddressPickAdapter (ActionCallback callback, boolean billing) {
        this.callback = callback;
        this.billing = billing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_address_pick, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder, so the position is read at click time.
        // NO_POSITION means the item was removed or is not laid out yet, and the click is ignored.
        view.setOnClickListener(view1 -> {
            int clickedPosition = viewHolder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredAddresses.get(clickedPosition));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the filtered list, not the full one.
        UserAddress address = filteredAddresses.get(position);

        holder.name_text.setText(StringUtils.convertToTitleCase(address.name));
        holder.address_text.setText(StringUtils.convertToTitleCase(address.getFullAddress()));
        holder.phone_text.setText(address.phone);
        // The check state is set on every bind, both true and false, because a recycled view keeps
        // the state of the row it showed before.
        if (billing) {
            holder.pick_radio.setChecked(address.user_address_id == OrderRepository.billing_address_selected);
        } else {
            holder.pick_radio.setChecked(address.user_address_id == OrderRepository.shipping_address_selected);
        }

        // Returning false leaves the long press unconsumed, so the view's other long-click
        // handling still runs after the position is stored.
        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filteredAddresses != null ? filteredAddresses.size() : 0;
    }

    public UserAddress get(int index) {
        return filteredAddresses.get(index);
    }

    public void set(ArrayList <UserAddress> addresses) {
        this.addresses = addresses;
        this.filteredAddresses = addresses;
        notifyDataSetChanged();
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the old count; with 4
     * rows it reports rows 0 to 3 removed.
     */
    public void clear() {
        int size = filteredAddresses.size();
        filteredAddresses.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialRadioButton pick_radio;
        TextView name_text;
        TextView address_text;
        TextView phone_text;

        ViewHolder(View itemView) {
            super(itemView);

            pick_radio = itemView.findViewById(R.id.pick_radio);
            name_text = itemView.findViewById(R.id.name_text);
            address_text = itemView.findViewById(R.id.address_text);
            phone_text = itemView.findViewById(R.id.phone_text);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface ActionCallback {
        void onEdit(UserAddress address);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // performFiltering runs on a Filter worker thread and publishResults on the main
            // thread, so only publishResults touches the adapter's fields.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lower-cased here and each field below is lower-cased too, so
                // "CENTRO" and "centro" match the same addresses.
                String query = charSequence.toString().toLowerCase();

                ArrayList <UserAddress> result;
                if (query.isEmpty()) {
                    // The same list object as addresses is published, not a copy.
                    result = addresses;
                } else {
                    ArrayList <UserAddress> matchedAddressies = new ArrayList<>();
                    for (UserAddress address: addresses) {
                        // One field containing the query is enough; for example "45" matches an
                        // address whose zip_code is "10450", even if no other field contains it.
                        if (address.name.toLowerCase().contains(query) ||
                                address.phone.toLowerCase().contains(query) ||
                                address.address.toLowerCase().contains(query) ||
                                address.sector_name.toLowerCase().contains(query) ||
                                address.city_name.toLowerCase().contains(query) ||
                                address.state_name.toLowerCase().contains(query) ||
                                address.country_name.toLowerCase().contains(query) ||
                                address.zip_code.toLowerCase().contains(query) ||
                                address.delivery_instructions.toLowerCase().contains(query)) {
                            matchedAddressies.add(address);
                        }
                    }
                    result = matchedAddressies;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Any value that is not an ArrayList, null included, yields an empty list instead
                // of an exception.
                if (filterResults.values instanceof ArrayList) {
                    filteredAddresses = (ArrayList<UserAddress>) filterResults.values;
                } else {
                    filteredAddresses = new ArrayList<>();
                }

                // The whole data set is reported as changed because the new filtered list can
                // differ from the old one at any position.
                notifyDataSetChanged();
            }
        };
    }

}

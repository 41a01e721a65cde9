/*
 * Shows quantity-based deals as selectable cards and marks the selected one with a yellow stroke.
 * changeSelectionByQuantity sets the is_selected flag on the deal objects themselves and records
 * the chosen deal and its index in selected and selectedPosition. Binding reads is_selected to
 * choose the stroke colour. Taps report the index and deal to ActionCallback without changing the
 * selection. There is no filter, so positions index the list exactly as given to set().
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.DealByQuantity;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class DealByQuantityAdapter extends RecyclerView.Adapter<DealByQuantityAdapter.ViewHolder> {

    private int position;
    /**
     * Last deal chosen by changeSelectionByQuantity or setSelected; null until then.
     */
    private DealByQuantity selected;
    private int selectedPosition;
    private ArrayList<DealByQuantity> deals = new ArrayList<>();
    private final ActionCallback callback;

    public DealByQuantityAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_deal_by_quantity, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                // Passes the raw list index, which matches the list since nothing is filtered.
                callback.onEdit(clickedPosition, deals.get(clickedPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DealByQuantity deal = deals.get(position);
        holder.deal_title.setText(deal.getTitle());
        holder.price_text.setText(deal.getPriceMessage());
        // Colours come from Repository.getActivity(), which must return a live activity whenever
        // rows are bound.
        holder.materialCardView.setStrokeColor(deal.is_selected ? Repository.getActivity().getColor(R.color.yellow_800) : Repository.getActivity().getColor(R.color.card_stroke_color));

        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when set() was given null.
        return deals != null ? deals.size() : 0;
    }

    public DealByQuantity get(int index) {
        return deals.get(index);
    }

    public void set(ArrayList<DealByQuantity> deals) {
        this.deals = deals;
        notifyDataSetChanged();
    }

    public void clear() {
        int size = deals.size();
        deals.clear();
        notifyItemRangeRemoved(0, size);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // Selected methods
    public void unselectAll() {
        // Clears only the flags on the objects; selected and selectedPosition keep their old
        // values.
        for (DealByQuantity deal : deals) {
            if (deal.is_selected) deal.is_selected = false;
        }
    }

    public DealByQuantity getSelected() {
        return selected;
    }

    public void setSelected(DealByQuantity selected) {
        this.selected = selected;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Selects the first index i where selected_quantity is at least that deal's quantity and
     * either i is last or selected_quantity is below the next deal's quantity. With quantities 1,
     * 6, 12: 7 stops at index 1 because 7 < 12, and 20 reaches the last index and picks it. With
     * 0.5 nothing matches, so no card is marked while selected keeps its earlier value.
     */
    public void changeSelectionByQuantity(double selected_quantity) {
        if (deals.isEmpty()) return;
        unselectAll();
        // Refreshes right after clearing, so the old highlight disappears even when no deal
        // matches and the loop returns without notifying.
        notifyDataSetChanged();
        for (int i = 0; i < deals.size(); i++) {
            if (selected_quantity >= deals.get(i).getQuantity()) {
                if (i + 1 < deals.size() && selected_quantity < deals.get(i + 1).getQuantity()) {
                    deals.get(i).is_selected = true;
                    setSelected(deals.get(i));
                    setSelectedPosition(i);
                    notifyDataSetChanged();
                    return;
                } else if (i + 1 >= deals.size()) {
                    deals.get(i).is_selected = true;
                    setSelected(deals.get(i));
                    setSelectedPosition(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    // View Holder
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView deal_title;
        TextView price_text;
        MaterialCardView materialCardView;

        ViewHolder(View view) {
            super(view);
            deal_title = view.findViewById(R.id.deal_title);
            price_text = view.findViewById(R.id.price_text);
            materialCardView = view.findViewById(R.id.materialCardView);
        }
    }

    public interface ActionCallback {
        void onEdit(int position, DealByQuantity deal);
    }
}

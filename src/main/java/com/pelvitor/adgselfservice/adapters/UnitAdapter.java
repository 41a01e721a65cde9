/*
 * Shows the units of a product with their order price and highlights the selected ones, with a
 * text search over unit names. As in the other list adapters, the full list from set is searched
 * and a filtered list is shown, clicked and bound. The price comes from the user setting that
 * picks which price goes into orders. The selected state is read from each unit's is_selected
 * flag. selectedUnit and selectedPosition are only stored here, for callers to read back.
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
import com.pelvitor.adgselfservice.models.UnitDetail;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> implements Filterable {

    /**
     * Full list from the last call to set; the filter and unselectUnits both work on this list.
     */
    private ArrayList<UnitDetail> units = new ArrayList<>();
    private ArrayList<UnitDetail> filteredUnits = new ArrayList<>();
    private final ActionCallback callback;

    public interface ActionCallback {
        /**
         * unit_index is the position in the filtered list on screen.
         */
        void onEdit(int unit_index, UnitDetail unit);
    }

    public UnitAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_unit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The listener is attached once per holder and reads the position at click time, so
        // recycling never sends a stale row.
        view.setOnClickListener(v -> {
            int clickedPosition = viewHolder.getAbsoluteAdapterPosition();
            // Skips NO_POSITION, which is returned while the holder is being removed or a layout
            // is pending.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(clickedPosition, filteredUnits.get(clickedPosition));
            }
        });

        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnitDetail unit = filteredUnits.get(position);

        // getOrderPrice picks the price named by the user setting price_to_use_in_orders; the
        // result is passed to DecimalWithoutZeros and prefixed with "$".
        String price = "$" + StringUtils.DecimalWithoutZeros(unit.getOrderPrice(UserRepository.getSetting().price_to_use_in_orders));

        holder.unit_name_text.setText(unit.getUnitName());
        holder.price_text.setText(price);

        // Selected units get the yellow_800 stroke and all others get card_stroke_color; this
        // needs Repository.getActivity() to return a live activity for the color lookup.
        holder.materialCardView.setStrokeColor(unit.is_selected ? Repository.getActivity().getColor(R.color.yellow_800) : Repository.getActivity().getColor(R.color.card_stroke_color));

        // Returning false leaves the long click unconsumed so a context menu can still open after
        // the position is stored.
        holder.itemView.setOnLongClickListener(v -> {
            setPosition(holder.getAbsoluteAdapterPosition());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Gives 0 rather than failing if set was called with null.
        return filteredUnits != null ? filteredUnits.size() : 0;
    }

    public UnitDetail get(int position) {
        return filteredUnits.get(position);
    }

    public void set(ArrayList<UnitDetail> units) {
        this.units = units;
        // Both fields point to one list object until a search builds a separate one.
        this.filteredUnits = units;
        notifyDataSetChanged();
    }

    public void clear() {
        // The size is read first because notifyItemRangeRemoved needs the count of rows that were
        // shown.
        int size = this.filteredUnits.size();
        this.filteredUnits.clear();
        notifyItemRangeRemoved(0, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView unit_name_text, price_text;
        MaterialCardView materialCardView;

        ViewHolder(View itemView) {
            super(itemView);
            unit_name_text = itemView.findViewById(R.id.unit_name_text);
            price_text = itemView.findViewById(R.id.price_text);
            materialCardView = itemView.findViewById(R.id.materialCardView);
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
                ArrayList<UnitDetail> result;

                // An empty query gives back the full list itself, which undoes any earlier search.
                if (searchString.isEmpty()) {
                    result = units;
                } else {
                    ArrayList<UnitDetail> tempFilteredList = new ArrayList<>();

                    for (UnitDetail unit : units) {
                        // Only the unit name is searched; String.valueOf converts it to text
                        // before the case-free contains check.
                        if (String.valueOf(unit.unit_name).toLowerCase().contains(searchString)) {
                            tempFilteredList.add(unit);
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
                // Runs on the UI thread after the worker-thread performFiltering, then redraws all
                // rows.
                filteredUnits = (ArrayList<UnitDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Clears is_selected on every unit in the full list, including rows hidden by a search. It
     * does not notify the RecyclerView, so the caller must trigger a redraw for the strokes to
     * change.
     */
    public void unselectUnits() {
        for (UnitDetail unit : units)
            if (unit.is_selected)
                unit.is_selected = false;
    }

    /**
     * Only set and read through the accessors below; this class itself never uses it.
     */
    private UnitDetail selectedUnit;

    public UnitDetail getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(UnitDetail selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

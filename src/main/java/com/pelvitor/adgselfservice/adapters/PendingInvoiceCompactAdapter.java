/*
 * Backs a short RecyclerView list of pending invoices, each showing only a date, the invoice code
 * and the balance. Rows are read from a filtered list that starts as the full list from set() and
 * is replaced by the Filter from getFilter(), which matches invoice and payment codes, both dates
 * and the balance text. A tap hands the invoice to ActionCallback.onEdit and a long press stores
 * the row's position for getPosition(). Apart from the layout and the fields bound, it keeps the
 * same lists, filter and callbacks as PendingInvoiceAdapter.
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
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;

import java.util.ArrayList;

public class PendingInvoiceCompactAdapter extends RecyclerView.Adapter<PendingInvoiceCompactAdapter.ViewHolder> implements Filterable {
    /**
     * Full list from set(); the filter reads it and never changes it.
     */
    private ArrayList<PendingInvoice> pendingInvoices = new ArrayList<>();
    /**
     * Rows on screen; adapter positions, including those given to get(), index this list.
     */
    private ArrayList<PendingInvoice> filteredPendingInvoices = new ArrayList<>();

    private final ActionCallback callback;

    /**
     * Position of the last long-pressed row, 0 until one happens.
     */
    private int position;

    public interface ActionCallback {
        void onEdit(PendingInvoice pendingInvoice);
    }

    public PendingInvoiceCompactAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pending_invoice_compact, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(v -> {
            // Read when clicked because holders are reused; NO_POSITION (-1) during removal would
            // make get() throw.
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback.onEdit(filteredPendingInvoices.get(clickedPosition));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PendingInvoice pendingInvoice = filteredPendingInvoices.get(position);
        // The amount shown is invoice_balance, where PendingInvoiceAdapter shows invoice_amount
        // and the balance separately.
        final String amount_text = "$" + StringUtils.DecimalFormat(pendingInvoice.invoice_balance);
        final String days_text = String.valueOf(DateTimeUtils.daysBetween(pendingInvoice.invoice_date, DateTimeUtils.getDate(), "yyyy-MM-dd"));
        // The date is shown without the day count that PendingInvoiceAdapter appends.
        final String date_text = DateTimeUtils.toPrettyDate(pendingInvoice.invoice_date);

        holder.date_text.setText(date_text);
        holder.invoice_text.setText(pendingInvoice.getInvoiceCode());
        holder.amount_text.setText(amount_text);

        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());

            // Returning false lets other long-click handling on the row still run after the
            // position is recorded.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as zero rows.
        return filteredPendingInvoices != null ? filteredPendingInvoices.size() : 0;
    }

    public PendingInvoice get(int position) {
        return filteredPendingInvoices.get(position);
    }

    public void set(ArrayList<PendingInvoice> pendingInvoices) {
        // Both fields take the caller's list itself until a filter runs.
        this.pendingInvoices = pendingInvoices;
        this.filteredPendingInvoices = pendingInvoices;

        notifyDataSetChanged();
    }

    public void clear() {
        // Kept before clearing, since the removal notice needs the old size.
        int size = filteredPendingInvoices.size();

        filteredPendingInvoices.clear();

        notifyItemRangeRemoved(0, size);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Query and fields are lowercased so matching ignores case; query "FAC" matches
                // code "fac-12".
                String charString = charSequence.toString().toLowerCase();
                ArrayList<PendingInvoice> results;

                if (charString.isEmpty()) {
                    // An empty query restores the full list object rather than a copy.
                    results = pendingInvoices;
                } else {
                    ArrayList<PendingInvoice> filteredList = new ArrayList<>();

                    for (PendingInvoice pendingInvoice : pendingInvoices) {
                        if (pendingInvoice.invoice_code.toLowerCase().contains(charString) ||
                                pendingInvoice.payment_code.toLowerCase().contains(charString) ||
                                pendingInvoice.invoice_date.toLowerCase().contains(charString) ||
                                pendingInvoice.invoice_expiration_date.toLowerCase().contains(charString) ||
                                String.valueOf(pendingInvoice.invoice_balance).toLowerCase().contains(charString)) {
                            filteredList.add(pendingInvoice);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();

                filterResults.values = results;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Every row is redrawn since the list may change entirely; later clicks index the
                // new list.
                filteredPendingInvoices = (ArrayList<PendingInvoice>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView date_text, invoice_text, amount_text;

        ViewHolder(View itemView) {
            super(itemView);

            date_text = itemView.findViewById(R.id.date_text);
            invoice_text = itemView.findViewById(R.id.invoice_text);
            amount_text = itemView.findViewById(R.id.amount_text);
        }
    }

}

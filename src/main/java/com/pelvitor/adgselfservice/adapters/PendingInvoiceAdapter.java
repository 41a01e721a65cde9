/*
 * Backs a RecyclerView list of pending invoices, each showing its code, date with a day count,
 * expiration date, amount and balance. Rows are read from a filtered list that starts as the full
 * list given to set() and is replaced by the Filter from getFilter(). The filter matches the query
 * against the invoice and payment codes, both dates and the text form of the balance. A tap hands
 * the invoice to ActionCallback.onEdit; a long press stores the row's position for getPosition().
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

public class PendingInvoiceAdapter extends RecyclerView.Adapter<PendingInvoiceAdapter.ViewHolder> implements Filterable {
    /**
     * Full list from set(); the filter reads it and never changes it.
     */
    private ArrayList<PendingInvoice> pendingInvoices = new ArrayList<>();
    /**
     * Rows on screen; all adapter positions, including those given to get(), index this list.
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

    public PendingInvoiceAdapter(ActionCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pending_invoice, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(v -> {
            // Read when clicked, not at creation, because holders are reused; NO_POSITION (-1)
            // during removal would make get() throw.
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
        final String amount_text = "$" + StringUtils.DecimalFormat(pendingInvoice.invoice_amount);
        final String balance_text = "$" + StringUtils.DecimalFormat(pendingInvoice.invoice_balance);
        // Days from invoice_date to the date DateTimeUtils.getDate() returns, both handled with
        // the "yyyy-MM-dd" pattern; a result of 10 makes the date line read "<pretty date> (10
        // días)".
        final String days_text = String.valueOf(DateTimeUtils.daysBetween(pendingInvoice.invoice_date, DateTimeUtils.getDate(), "yyyy-MM-dd"));
        final String date_text = DateTimeUtils.toPrettyDate(pendingInvoice.invoice_date) + " (" + days_text + " días)";
        final String expiration_date_text = DateTimeUtils.toPrettyDate(pendingInvoice.invoice_expiration_date);

        holder.invoice_text.setText(pendingInvoice.getInvoiceCode());
        holder.date_text.setText(date_text);
        holder.expiration_date_text.setText(expiration_date_text);
        holder.amount_text.setText(amount_text);
        holder.balance_text.setText(balance_text);

        holder.itemView.setOnLongClickListener(view -> {
            setPosition(holder.getAbsoluteAdapterPosition());

            // Returning false leaves the long press unconsumed so other long-click handling on the
            // row still runs.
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
        // Both fields take the caller's list itself, so until a filter runs they are one list.
        this.pendingInvoices = pendingInvoices;
        this.filteredPendingInvoices = pendingInvoices;

        notifyDataSetChanged();
    }

    public void clear() {
        // The count is kept before clearing because the removal notice needs the old size, which
        // is 0 afterwards.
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
                // Query and fields are lowercased, so the match ignores case.
                String charString = charSequence.toString().toLowerCase();

                ArrayList<PendingInvoice> result;

                if (charString.isEmpty()) {
                    // An empty query restores the full list object rather than a copy.
                    result = pendingInvoices;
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

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();

                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Every row is redrawn since the list can change entirely; later clicks index the
                // new list.
                filteredPendingInvoices = (ArrayList<PendingInvoice>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView invoice_text, date_text, expiration_date_text, amount_text, balance_text;

        ViewHolder(View itemView) {
            super(itemView);

            invoice_text = itemView.findViewById(R.id.invoice_text);
            date_text = itemView.findViewById(R.id.date_text);
            expiration_date_text = itemView.findViewById(R.id.expiration_date_text);
            amount_text = itemView.findViewById(R.id.amount_text);
            balance_text = itemView.findViewById(R.id.balance_text);
        }
    }

}

/*
 * Exercises the pending-invoice list opened from the profile: paged loading by 20, a search, and
 * pull-to-refresh back to the first page. Expected numbers, dates and amounts follow the invoices
 * the server holds.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.activities.pending_invoices.PendingInvoiceListActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The pending invoices from the profile's "show more": paged by 20, searched, refreshed. */
public class PendingInvoiceListTest extends ShopRun {

    @Test
    public void invoicesComeByPagesOf20AndAreSearchedAndRefreshed() throws Exception {
        PendingInvoiceListActivity list = openFromProfile(signIn(), R.id.pending_invoices_layout, PendingInvoiceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        View newest = row(rows, 0);
        // The age in days is counted up to today, so the expected text is right on any run day.
        // For example, running on 6 August 2025 gives 10.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2025, 7, 27), LocalDate.now());
        assertEquals("#F001522", text(newest, R.id.invoice_text));
        assertEquals("27 de julio de 2025 (" + days + " días)", text(newest, R.id.date_text));
        assertEquals("26 de agosto de 2025", text(newest, R.id.expiration_date_text));
        assertEquals("$3,111.83", text(newest, R.id.amount_text));
        // The row's invoice number carries a -01 suffix, and its balance is read in place of the
        // amount.
        assertEquals("#F001521-01", text(row(rows, 1), R.id.invoice_text));
        assertEquals("$1,606.65", text(row(rows, 1), R.id.balance_text));
        row(rows, 19);
        // the 23 invoices less the one paid in full
        waitFor("the last page", () -> rows.getAdapter().getItemCount() == 22);
        assertEquals("#F001500", text(row(rows, 21), R.id.invoice_text));

        // The lowercase term still matches the uppercase invoice numbers, 9 of them.
        search(list, "f00150");
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 9);
        // The search is cleared first, so the refresh reloads the unfiltered first page.
        search(list, "");
        // SwipeRefreshLayout only starts a refresh when its list cannot scroll further up, so the
        // list goes back to the top first.
        row(rows, 0);
        pull(list.findViewById(R.id.swipeRefreshLayout));
        waitFor("the first page again", () -> rows.getAdapter().getItemCount() == 20);
    }
}

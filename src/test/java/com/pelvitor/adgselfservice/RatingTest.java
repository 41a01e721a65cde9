/*
 * Drives the product rating screens as a user does: from a product's page to its rating list, and
 * from there into the rating form and back. The list fills in only after it opens, so every test
 * waits on the ratings() helper, which checks the adapter count and the summary text together. All
 * the expected numbers come from "Arroz blanco", whose three ratings average 4.0. One of them is
 * five-star and one three-star, so the third is a four (12 = 5 + 3 + 4).
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.activities.product.ProductActivity;
import com.pelvitor.adgselfservice.activities.product.ProductRatingActivity;
import com.pelvitor.adgselfservice.activities.product.ProductRatingListActivity;
import com.pelvitor.adgselfservice.repositories.ProductRatingRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A product's ratings, and one's own rating, from the product screen's "Ver opiniones". */
public class RatingTest extends CatalogRun {

    /** Waits for the rating list the app opens to show the ratings it fetched, that many. */
    private ProductRatingListActivity ratings(int count) {
        // The current value is kept so that the wait can require a different object. Without this,
        // a list left over from an earlier visit that already has the right count would pass
        // before the new fetch lands.
        Object shown = ProductRatingRepository.getProductRatings().getValue();
        ProductRatingListActivity list = open(ProductRatingListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // All conditions must hold at the same moment: the content shown, a fresh fetch, the row
        // count and the summary label. For a count of 3 the label reads "3 calificaciones
        // globales".
        until("the ratings", () -> list.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
                && ProductRatingRepository.getProductRatings().getValue() != shown && rows.getAdapter().getItemCount() == count && text(list, R.id.rating_count_text).equals(count + " calificaciones globales"));
        return list;
    }

    private static String first(ProductRatingListActivity list, int id) {
        return text(row(list.findViewById(R.id.recyclerView), 0), id);
    }

    @Test
    public void listShowsTheSummaryAndTheRatingsAndSearchesThem() {
        ProductActivity product = product("Arroz blanco");
        assertEquals("4.0 de 5", text(product, R.id.rating_text));
        click(product, R.id.showOpinionsBtn);
        ProductRatingListActivity list = ratings(3);
        assertEquals("4.0 de 5", text(list, R.id.rating_text));
        assertEquals(4f, ((RatingBar) list.findViewById(R.id.ratingBar)).getRating(), 0);
        // One of the three ratings is five-star and one is three-star, so each shows 1/3 rounded
        // to 33%. None is one-star.
        assertEquals("33%", text(list, R.id.five_star_percentage_text));
        assertEquals("33%", text(list, R.id.three_star_percentage_text));
        assertEquals("0%", text(list, R.id.one_star_percentage_text));
        assertEquals("Pedro S.", first(list, R.id.customer_text));
        assertEquals("Normal", first(list, R.id.opinion_title_text));

        Toolbar toolbar = list.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("LUISA", false);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        until("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Buen precio", first(list, R.id.opinion_title_text));
    }

    @Test
    public void ratingsPageAsTheListScrolls() {
        ProductActivity product = product("Arroz blanco");
        // Pages of 2, so that the product's 3 ratings take two pages.
        ProductRatingRepository.setLimit(2);
        try {
            click(product, R.id.showOpinionsBtn);
            ProductRatingListActivity list = open(ProductRatingListActivity.class);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            until("the first page", () -> rows.getAdapter().getItemCount() == 2);
            // Scrolling far past the end makes the list ask for the next page. After it arrives
            // the adapter holds 2 + 1 = 3 rows.
            rows.scrollBy(0, 10000);
            until("the second page", () -> rows.getAdapter().getItemCount() == 3);
            rows.scrollToPosition(2);
            frame();
            assertEquals("Carlos M.", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.customer_text));
        } finally {
            ProductRatingRepository.setLimit(20);
        }
    }

    @Test
    public void firstRatingIsSentAndThenEdited() {
        ProductActivity product = product("Arroz blanco");
        click(product, R.id.showOpinionsBtn);
        ProductRatingListActivity list = ratings(3);
        click(list, R.id.writeOpinionBtn);
        ProductRatingActivity form = open(ProductRatingActivity.class);
        assertEquals("Arroz Blanco 5 Lb", text(form, R.id.product_name_text));
        RatingBar stars = form.findViewById(R.id.ratingBar);
        // A product this user has not rated opens an empty form, with no stars and no title.
        assertEquals(0f, stars.getRating(), 0);
        assertEquals("", text(form, R.id.rating_title_text));

        // Sending the empty form must fail on screen with the correction dialog. Its OK button
        // closes it before the form is filled in.
        click(form, R.id.sendRatingBtn);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Corregir los siguientes datos:", text(alert.getWindow().getDecorView(), R.id.titleTxt));
        alert.findViewById(R.id.btnOk).performClick();

        stars.setRating(5);
        type(form, R.id.rating_title_text, "Excelente");
        type(form, R.id.rating_description_text, "Grano entero, cocina parejo.");
        click(form, R.id.sendRatingBtn);
        // The new rating makes four: (12 + 5) / 4 = 4.25, shown as "4.3 de 5". The user's own
        // rating comes first in the list.
        list = ratings(4);
        assertEquals("4.3 de 5", text(list, R.id.rating_text));
        assertEquals("Ana Ejemplo", first(list, R.id.customer_text));
        assertEquals("Excelente", first(list, R.id.opinion_title_text));

        click(list, R.id.writeOpinionBtn);
        ProductRatingActivity edit = open(ProductRatingActivity.class);
        // The form now loads the user's earlier rating, so the test waits for its title before it
        // reads the stars.
        until("one's own rating", () -> text(edit, R.id.rating_title_text).equals("Excelente"));
        RatingBar mine = edit.findViewById(R.id.ratingBar);
        assertEquals(5f, mine.getRating(), 0);
        mine.setRating(3);
        // Changing the stars of an existing rating shows the "updated" notice layout.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rating_updated_layout).getVisibility());
        click(edit, R.id.sendRatingBtn);
        // Editing keeps the count at 4, and the average becomes (12 + 3) / 4 = 3.75, shown as "3.8
        // de 5".
        list = ratings(4);
        assertEquals("3.8 de 5", text(list, R.id.rating_text));
        assertEquals("Excelente", first(list, R.id.opinion_title_text));
    }
}

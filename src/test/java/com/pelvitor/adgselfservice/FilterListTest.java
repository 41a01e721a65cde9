/*
 * Tests the category filter list: opened from the search tab, its categories expand into
 * subcategories, the toolbar search narrows them, and a tapped subcategory brings back the
 * dashboard's search tab filtered by it. openFilters and the paging test both wait for
 * CategoryRepository's value to become a different object, so no check passes on the list that was
 * already loaded. The paging test lowers the repository's page size to 2, so the four categories
 * take two pages, and restores 50 in a finally, since the limit is set on the repository and would
 * otherwise carry into later tests.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.filters.FilterListActivity;
import com.pelvitor.adgselfservice.repositories.CategoryRepository;

import org.junit.Test;

/** The category filter list, opened from the search tab's "Ver más". */
public class FilterListTest extends CatalogRun {

    /** Opens the filter list from the search tab and waits for the list it loads itself. */
    private FilterListActivity openFilters(DashActivity dash) {
        // Kept for a reference comparison: the wait ends only when the repository holds a new
        // value, the one loaded after the filter list opened.
        Object shown = CategoryRepository.getCategories().getValue();
        click(dash, R.id.showMoreBtn);
        FilterListActivity filters = open(FilterListActivity.class);
        until("the categories", () -> CategoryRepository.getCategories().getValue() != shown);
        return filters;
    }

    /**
     * The category_label text of row i.
     */
    private static String label(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.category_label)).getText().toString();
    }

    @Test
    public void searchedSubcategoryOpensTheSearchTabFilteredByIt() {
        FilterListActivity filters = openFilters(searchTab());
        RecyclerView list = filters.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Alimentos", label(list, 0));

        // A click on a category's header expands its row to show its subcategories, three for the
        // first category.
        row(list, 0).findViewById(R.id.category_layout).performClick();
        RecyclerView subcategories = row(list, 0).findViewById(R.id.recyclerViewSubcategories);
        assertEquals(View.VISIBLE, subcategories.getVisibility());
        assertEquals(3, subcategories.getAdapter().getItemCount());

        Toolbar toolbar = filters.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Upper case "GRANOS" still matches "Granos Y Cereales", so the search ignores case; one
        // subcategory remains.
        search.setQuery("GRANOS", false);
        until("the filtered subcategories", () -> subcategories.getAdapter().getItemCount() == 1);
        assertEquals("Granos Y Cereales", ((TextView) row(subcategories, 0).findViewById(R.id.name_text)).getText().toString());

        row(subcategories, 0).performClick();
        DashActivity dash = open(DashActivity.class);
        RecyclerView products = dash.findViewById(R.id.products_recyclerView);
        // The dashboard must list the six products of that subcategory, say "6 Resultados" and
        // show the subcategory as its first chip.
        until("the subcategory's products", () -> products.getAdapter().getItemCount() == 6);
        assertEquals("6 Resultados", text(dash, R.id.results_text));
        RecyclerView chips = dash.findViewById(R.id.recyclerView);
        assertEquals("Granos Y Cereales", ((TextView) row(chips, 0)).getText().toString());
    }

    @Test
    public void categoriesPageAndRefreshAndTheSearchTabReloadsItsFirstPage() throws Exception {
        DashActivity first = searchTab();
        // From here on pages of 2, so that the seed's 4 categories in use take two pages.
        CategoryRepository.setLimit(2);
        try {
            FilterListActivity filters = openFilters(first);
            RecyclerView list = filters.findViewById(R.id.recyclerView);
            // With pages of 2, the list reaches 4 rows only after a second page has loaded.
            until("every page", () -> list.getAdapter().getItemCount() == 4);
            assertEquals("Limpieza", label(list, 2));
            assertEquals("Cuidado Personal", label(list, 3));

            SwipeRefreshLayout swipe = filters.findViewById(R.id.swipeRefreshLayout);
            Object shown = CategoryRepository.getCategories().getValue();
            pull(swipe);
            // The pull must reload both pages: a new repository value, four rows again and the
            // spinner stopped.
            until("the reloaded pages", () -> CategoryRepository.getCategories().getValue() != shown
                    && list.getAdapter().getItemCount() == 4 && !swipe.isRefreshing());

            row(list, 1).findViewById(R.id.category_layout).performClick();
            // Expands the second category, then opens its first subcategory.
            row((RecyclerView) row(list, 1).findViewById(R.id.recyclerViewSubcategories), 0).performClick();
            DashActivity dash = open(DashActivity.class);
            RecyclerView strip = dash.findViewById(R.id.categories_recyclerView);
            // The search tab's strip reloads while the limit is still 2, so it holds only its
            // first page of two categories, the second being "Bebidas".
            until("the strip's first page", () -> strip.getAdapter().getItemCount() == 2);
            assertEquals("Bebidas", ((TextView) row(strip, 1).findViewById(R.id.name_text)).getText().toString());
        } finally {
            // Restored even when an assertion above fails.
            CategoryRepository.setLimit(50);
        }
    }
}

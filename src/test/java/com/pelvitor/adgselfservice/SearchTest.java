/*
 * Exercises the dashboard's search tab: paging, text search, barcode search, the category filter
 * and each row's actions. show() signs in, opens the tab and waits for the first page of 20 of the
 * catalogue's 27 products. It also sets the dash and list fields that rows() and name() read, so
 * every test calls it first.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The search tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera stand-in reads the picture's real pixels
public class SearchTest extends CatalogRun {
    /**
     * Both fields are set by show(). rows() and name() dereference list, so they need show() to
     * have run.
     */
    private DashActivity dash;
    private RecyclerView list;

    /** Signs in, opens the search tab and waits for its first page. */
    private void show() {
        dash = searchTab();
        list = dash.findViewById(R.id.products_recyclerView);
        until("the first page", () -> rows() == 20);
        // The 27 results come in pages of 20: the first page holds 20 and the second the remaining
        // 7.
        assertEquals("27 Resultados", text(dash, R.id.results_text));
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    private String name(int row) {
        return ((TextView) row(list, row).findViewById(R.id.name_text)).getText().toString();
    }

    @Test
    public void pagesBy20WithBackToTopAndPullToRefresh() throws Exception {
        show();
        FloatingActionButton top = dash.findViewById(R.id.backToTopBtn);
        // The back-to-top button stays hidden until the list has been scrolled.
        assertFalse(top.isShown());
        list.scrollBy(0, 100000);
        // The far scroll loads page two: 20 + 7 = 27 rows.
        until("the second page", () -> rows() == 27);
        until("the back-to-top button", top::isShown);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        list.scrollBy(0, 100000);
        frame();
        // A second far scroll reaches index 26, the last of the 27, and loads nothing more.
        assertEquals(26, layout.findLastCompletelyVisibleItemPosition());
        assertEquals(27, rows());

        // The button scrolls the list back until row 0 is fully in view.
        top.performClick();
        until("the top of the list", () -> layout.findFirstCompletelyVisibleItemPosition() == 0);

        SwipeRefreshLayout swipe = dash.findViewById(R.id.swipeRefreshLayout);
        // A pull to refresh reloads only the first 20 rows, and the wait also requires the spinner
        // to stop.
        pull(swipe);
        until("the first page again", () -> rows() == 20 && !swipe.isRefreshing());
    }

    @Test
    public void textSearchAndClearingTheBox() {
        show();
        SearchView box = dash.findViewById(R.id.searchView);
        // The query is submitted with true, and two of the 27 products match "Arroz".
        box.setQuery("Arroz", true);
        until("the search", () -> rows() == 2 && text(dash, R.id.results_text).equals("2 Resultados"));
        assertEquals("Arroz Blanco 5 Lb", name(0));
        assertEquals("Arroz Integral 2 Lb", name(1));

        // Emptying the box without submitting is enough to bring back the full first page and the
        // 27 count.
        box.setQuery("", false);
        until("the whole catalogue", () -> rows() == 20 && text(dash, R.id.results_text).equals("27 Resultados"));
    }

    @Test
    public void barcodeButtonPutsTheScannedCodeInTheBoxAndSearches() throws Exception {
        // Host's part: the camera sees a Code 128 label of a product reference, and CAMERA is granted.
        BitMatrix code = new MultiFormatWriter().encode("7460000000053", BarcodeFormat.CODE_128, 600, 200);
        // The Code 128 matrix is painted into an RGB image, black where a bit is set and white
        // elsewhere, and written as PNG. Its path is handed over through the camera.image
        // property.
        BufferedImage picture = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++)
            for (int y = 0; y < code.getHeight(); y++) picture.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        File file = File.createTempFile("barcode", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        System.setProperty("camera.image", file.getPath());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        try {
            show();
            click(dash, R.id.scannerBtn);
            Dialog scanner = ShadowDialog.getLatestDialog();
            SurfaceView preview = scanner.findViewById(R.id.surfaceView);
            // Robolectric has no surface to create: fire the holder's callback as the system does.
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);

            SearchView box = dash.findViewById(R.id.searchView);
            // A scan puts the code in the box and runs the search. The reference matches exactly
            // one product, and the scanner dialog closes.
            until("the scanned search", () -> rows() == 1);
            assertEquals("7460000000053", box.getQuery().toString());
            assertEquals("1 Resultados", text(dash, R.id.results_text));
            assertEquals("Sardinas En Salsa De Tomate 425 G", name(0));
            assertEquals(false, scanner.isShowing());
        } finally {
            // The property is cleared even when an assertion fails, so later tests see no picture
            // path.
            System.clearProperty("camera.image");
        }
    }

    @Test
    public void categoryStripFiltersAndItsChipClearsIt() {
        show();
        RecyclerView strip = dash.findViewById(R.id.categories_recyclerView);
        // Index 1 of the category strip is "Bebidas".
        assertEquals("Bebidas", ((TextView) row(strip, 1).findViewById(R.id.name_text)).getText().toString());
        row(strip, 1).performClick();
        RecyclerView chips = dash.findViewById(R.id.recyclerView);
        // Tapping a category filters the list to its 6 products and adds one chip that names it.
        until("the category's products", () -> rows() == 6 && chips.getAdapter().getItemCount() == 1);
        assertEquals("6 Resultados", text(dash, R.id.results_text));
        assertEquals("Bebidas", ((TextView) row(chips, 0)).getText().toString());

        // Tapping the chip removes the filter: there are no chips, and the full first page with 27
        // results returns.
        row(chips, 0).performClick();
        until("the whole catalogue", () -> rows() == 20 && chips.getAdapter().getItemCount() == 0);
        assertEquals("27 Resultados", text(dash, R.id.results_text));
    }

    @Test
    public void rowAddsToCartRemovesWithTheSheetTogglesFavouriteAndOpensTheProduct() {
        show();
        // first is used only for the first tap. Later steps fetch row 0 again because a
        // RecyclerView may rebind or replace a row's view after each change.
        View first = row(list, 0);
        assertEquals("Aceite De Oliva 500 Ml", name(0));
        first.findViewById(R.id.addToCartBtn).performClick();
        // Adding swaps the row's add button for a remove button and puts 1 on the cart tab's
        // badge.
        until("the remove button", () -> row(list, 0).findViewById(R.id.removeFromCartBtn).getVisibility() == View.VISIBLE);
        BottomNavigationView nav = dash.findViewById(R.id.nav_view);
        until("the cart badge", () -> nav.getBadge(R.id.navigation_cart).getNumber() == 1);

        row(list, 0).findViewById(R.id.removeFromCartBtn).performClick();
        // Removing asks first in a bottom sheet. Its delete button brings back the add button and
        // hides the badge.
        until("the remove sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.deleteBtn).performClick();
        until("the add button", () -> row(list, 0).findViewById(R.id.addToCartBtn).getVisibility() == View.VISIBLE);
        until("no cart badge", () -> !nav.getBadge(R.id.navigation_cart).isVisible());

        row(list, 0).findViewById(R.id.favoriteBtn).performClick();
        // The heart's drawable is read back to confirm that the favourite was set.
        until("the filled heart", () -> drawable(row(list, 0).findViewById(R.id.favoriteBtn)) == R.drawable.ic_favorite_red_filled_24);

        row(list, 0).performClick();
        ProductActivity product = open(ProductActivity.class);
        // The tapped row passes its code in the product_code extra, and the product screen then
        // loads that product's name.
        assertEquals("P011", product.getIntent().getStringExtra("product_code"));
        until("the product", () -> text(product, R.id.product_name_text).equals("Aceite De Oliva 500 Ml"));
    }
}

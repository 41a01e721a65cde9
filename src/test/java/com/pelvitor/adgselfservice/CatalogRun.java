package com.pelvitor.adgselfservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;

import com.pelvitor.adgselfservice.models.ProductFilter;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.ProductSearchRepository;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The catalogue's screens as the user reaches them from the search tab, on a common phone's screen,
 * on which a whole product card fits in the list.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class CatalogRun extends AppRun {
    private DashActivity dash;

    /** Each test is a new app process: the search's shared filter starts as its static fields do. */
    @Before
    public void newSearch() {
        ProductSearchRepository.product_search_criteria = null;
        ProductSearchRepository.productFilter = new ProductFilter();
    }

    /**
     * Signs in, lets the home tab load the cart, shows the search tab through the bottom navigation
     * and waits for the first page it fetches (not the list and cart the repositories held before).
     */
    protected DashActivity searchTab() {
        Object held = CartRepository.getCart().getValue();
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, EMAIL);
        type(login, R.id.password_text, PASSWORD);
        click(login, R.id.loginBtn);
        DashActivity dash = open(DashActivity.class);
        until("the cart", () -> CartRepository.getCart().getValue() != held);
        Object shown = ProductRepository.getProducts().getValue();
        click(dash, R.id.navigation_search);
        RecyclerView list = dash.findViewById(R.id.products_recyclerView);
        until("the search tab", () -> ProductRepository.getProducts().getValue() != shown && list.getAdapter().getItemCount() > 0);
        return dash;
    }

    /** Searches the text on the search tab (signing in first) and opens its first result. */
    protected ProductActivity product(String search) {
        if (dash == null) dash = searchTab();
        RecyclerView list = dash.findViewById(R.id.products_recyclerView);
        ((SearchView) dash.findViewById(R.id.searchView)).setQuery(search, true);
        until("the search", () -> list.getAdapter().getItemCount() > 0
                && text(row(list, 0), R.id.name_text).toLowerCase().startsWith(search.toLowerCase()));
        String name = text(row(list, 0), R.id.name_text);
        Object shown = ProductRepository.getProduct().getValue();
        row(list, 0).performClick();
        ProductActivity product = open(ProductActivity.class);
        // Shown once the screen has the product it fetched (not the one the repository held).
        until("the product", () -> product.findViewById(R.id.product_layout).getVisibility() == View.VISIBLE
                && ProductRepository.getProduct().getValue() != shown && text(product, R.id.product_name_text).equals(name));
        return product;
    }

    /** Lets the main looper run 100 ms of its clock, so that pending layout passes are done. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** waitFor with the main looper's clock running, so that layout passes and animations go on. */
    protected static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    /** The resource an image view's picture was loaded from. */
    protected static int drawable(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** The row shown at index i of a list, after a layout pass. */
    protected static View row(RecyclerView list, int i) {
        frame();
        return list.getChildAt(i);
    }
}

/*
 * Shows the rating summary and the paged ratings list for one product, whose code arrives as the
 * product_code extra. The product observed from ProductRepository fills the header, average and
 * per-star bars, and the ratings observed from ProductRatingRepository fill the RecyclerView
 * adapter. Sync, run on resume, swipe or the sync menu item, hides the content behind a shimmer,
 * fetches the product and then the rating quantity, and shows the content again. Scrolling to the
 * last item pulls the next page through LoadMoreItems while offset is below count; the shared
 * isLoading flag keeps a sync and a page load from overlapping.
 */
package com.pelvitor.adgselfservice.activities.product;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.ProductRatingAdapter;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.ProductRating;
import com.pelvitor.adgselfservice.models.RatingStar;
import com.pelvitor.adgselfservice.models.RatingSummary;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.repositories.ProductRatingRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ProductRatingListActivity extends BaseActivity implements ProductRatingAdapter.ActionCallback {
    private final String TAG = "PRODUCT_RATING_LIST";

    private RelativeLayout content_layout;

    private ImageView product_image;

    private TextView product_name_text;

    private RatingBar ratingBar;

    private TextView rating_text;

    private TextView rating_count_text;

    private TextView five_star_percentage_text;

    private TextView four_star_percentage_text;

    private TextView three_star_percentage_text;

    private TextView two_star_percentage_text;

    private TextView one_star_percentage_text;

    private LinearProgressIndicator five_star_progress_indicator;

    private LinearProgressIndicator four_star_progress_indicator;

    private LinearProgressIndicator three_star_progress_indicator;

    private LinearProgressIndicator two_star_progress_indicator;

    private LinearProgressIndicator one_star_progress_indicator;

    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;

    private CircularProgressIndicator circularProgressIndicator;

    private FloatingActionButton backToTopBtn;

    private ProductRatingAdapter productRatingAdapter;

    /**
     * Shared by Sync, LoadMoreItems and the scroll listener: while true, neither a new sync nor a
     * new page request starts, and scroll events are ignored.
     */
    private boolean isLoading = false;

    private String product_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_rating_list);

        // A missing extra becomes an empty code, which is still passed unchanged to every API
        // call.
        product_code = getIntent().hasExtra("product_code") ? getIntent().getStringExtra("product_code") : "";

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());

        content_layout = findViewById(R.id.content_layout);
        product_image = findViewById(R.id.product_image);
        product_name_text = findViewById(R.id.product_name_text);
        ratingBar = findViewById(R.id.ratingBar);
        rating_text = findViewById(R.id.rating_text);
        rating_count_text = findViewById(R.id.rating_count_text);
        five_star_percentage_text = findViewById(R.id.five_star_percentage_text);
        four_star_percentage_text = findViewById(R.id.four_star_percentage_text);
        three_star_percentage_text = findViewById(R.id.three_star_percentage_text);
        two_star_percentage_text = findViewById(R.id.two_star_percentage_text);
        one_star_percentage_text = findViewById(R.id.one_star_percentage_text);
        five_star_progress_indicator = findViewById(R.id.five_star_progress_indicator);
        four_star_progress_indicator = findViewById(R.id.four_star_progress_indicator);
        three_star_progress_indicator = findViewById(R.id.three_star_progress_indicator);
        two_star_progress_indicator = findViewById(R.id.two_star_progress_indicator);
        one_star_progress_indicator = findViewById(R.id.one_star_progress_indicator);

        MaterialButton writeOpinionBtn = findViewById(R.id.writeOpinionBtn);
        writeOpinionBtn.setOnClickListener(view -> goToWriteOpinion());

        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);
        // Starts hidden; it appears only while a further page is being fetched.
        hideCircularProgressIndicator();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        backToTopBtn = findViewById(R.id.backToTopBtn);
        backToTopBtn.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));

        // The header repaints on each non-null product this source emits; a product without a
        // rating summary shows only name and image.
        ProductRepository.getProduct().observe(this, this::SetProduct);

        SetProductRatings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same TAG given to this screen's product, quantity and page requests.
        Repository.CancelQueue(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_product_rating_list, menu);

        // Accedemos al SearchView desde el menú
        MenuItem searchItem = menu.findItem(R.id.search);
        // The menu item may have no action view, so the listener is attached only when one exists.
        SearchView searchView = (SearchView) searchItem.getActionView();

        if (searchView != null) {
            search(searchView);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_sync) {
            Sync();
        }

        return super.onOptionsItemSelected(item);
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the adapter on every keystroke; returning false on submit leaves the
                // submit to the SearchView's default handling.
                productRatingAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    private void showCircularProgressIndicator() {
        if (circularProgressIndicator != null) {
            circularProgressIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void hideCircularProgressIndicator() {
        if (circularProgressIndicator != null) {
            circularProgressIndicator.setVisibility(View.GONE);
        }
    }

    private void Sync() {
        if (isLoading) {
            // A sync requested while another sync or a page load runs is dropped, but the swipe
            // spinner must still be stopped or it would keep spinning.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        isLoading = true;

        // Content goes INVISIBLE rather than GONE, so the layout keeps its size while the shimmer
        // placeholder shows.
        hideViews();

        findViewById(R.id.shimmer_view).setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) findViewById(R.id.shimmer_view)).startShimmer();

        // Used as the failure callback of both requests and the success callback of the second, so
        // every path ends by clearing isLoading, stopping the shimmer and showing the content.
        Runnable onFinished = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);

            ((ShimmerFrameLayout) findViewById(R.id.shimmer_view)).stopShimmer();
            findViewById(R.id.shimmer_view).setVisibility(View.GONE);

            showViews();
        };

        Runnable onSuccess = () -> {
            ProductRatingRepository.GetQuantityFromApi(product_code, onFinished, onFinished, TAG);
        };
        
        // The two requests run in order: the rating quantity is asked for only after the product
        // fetch succeeds, and a failed product fetch skips it.
        ProductRepository.GetProductFromApi(product_code, 0, onSuccess, onFinished, TAG);
    }

    private void showViews() {
        if (content_layout != null) {
            content_layout.setVisibility(View.VISIBLE);
        }

        if (backToTopBtn != null) {
            backToTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private void hideViews() {
        if (content_layout != null) {
            content_layout.setVisibility(View.INVISIBLE);
        }

        if (backToTopBtn != null) {
            backToTopBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void SetProductRatings() {
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter is created once here; each later rating list from the repository is passed
        // to its set().
        productRatingAdapter = new ProductRatingAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(productRatingAdapter);

        ProductRatingRepository.getProductRatings().observe(this, ratings -> productRatingAdapter.set(ratings));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scroll events during a sync or page load are ignored, which also keeps the
                // back-to-top button from toggling while the content is hidden.
                if (isLoading) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    // Fully reaching the last item triggers paging; with an empty adapter both
                    // sides are -1, RecyclerView's no-position value, so a scroll callback on an
                    // empty list also reaches LoadMoreItems, whose offset check decides.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == productRatingAdapter.getItemCount() - 1) {
                        LoadMoreItems();
                    }

                    // The back-to-top button hides while the first item is fully visible and shows
                    // once it scrolls away; the isShown checks avoid re-running show or hide on
                    // each scroll step.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        // Ocultar el FloatingActionButton al inicio de la lista
                        if (backToTopBtn.isShown()) {
                            backToTopBtn.hide();
                        }
                    } else {
                        // Mostrar el FloatingActionButton fuera del inicio de la lista
                        if (!backToTopBtn.isShown()) {
                            backToTopBtn.show();
                        }
                    }
                }
            }
        });
    }

    private void LoadMoreItems() {
        // Clears isLoading and the spinner on both success and failure of the page request.
        Runnable onFinished = () -> {
            isLoading = false;
            hideCircularProgressIndicator();
        };

        // Fetches only while the repository's offset is below its count; for example, offset 20
        // with count 20 ends paging and just resets the flag and spinner.
        if (ProductRatingRepository.getOffset() < ProductRatingRepository.getCount()) {
            isLoading = true;

            showCircularProgressIndicator();

            ProductRatingRepository.GetFromApi(product_code, onFinished, onFinished, TAG);
        }
        else {
            isLoading = false;
            hideCircularProgressIndicator();
        }
    }

    private void SetProduct(Product product) {
        if (product == null) {
            return;
        }

        product_name_text.setText(StringUtils.convertToTitleCase(product.product_name));

        // An empty image string gives the placeholder; otherwise the base64 string is decoded to a
        // bitmap.
        if (!product.image.isEmpty()) {
            product_image.setImageBitmap(ImageRepository.base64ToBitmap(product.image));
        }
        else {
            product_image.setImageResource(R.drawable.empty_box_bg_32);
        }

        RatingSummary ratingSummary = product.getRatingSummary();

        // Without a summary the name and image are still shown, but the stars and bars keep their
        // previous values.
        if (ratingSummary == null) {
            return;
        }

        ratingBar.setRating(ratingSummary.getRating());

        rating_text.setText(ratingSummary.getRatingStr());
        rating_count_text.setText(ratingSummary.getRatingCountStr());

        // Each detail is routed by its star count to its row; counts outside 1 to 5 are ignored,
        // and a count with no detail leaves that row unchanged.
        for (RatingStar ratingStar : ratingSummary.details) {
            if (ratingStar.stars == 5) {
                five_star_progress_indicator.setProgress(ratingStar.getPercentage());
                five_star_percentage_text.setText(ratingStar.getPercentageStr());
            }
            else if (ratingStar.stars == 4) {
                four_star_progress_indicator.setProgress(ratingStar.getPercentage());
                four_star_percentage_text.setText(ratingStar.getPercentageStr());
            }
            else if (ratingStar.stars == 3) {
                three_star_progress_indicator.setProgress(ratingStar.getPercentage());
                three_star_percentage_text.setText(ratingStar.getPercentageStr());
            }
            else if (ratingStar.stars == 2) {
                two_star_progress_indicator.setProgress(ratingStar.getPercentage());
                two_star_percentage_text.setText(ratingStar.getPercentageStr());
            }
            else if (ratingStar.stars == 1) {
                one_star_progress_indicator.setProgress(ratingStar.getPercentage());
                one_star_percentage_text.setText(ratingStar.getPercentageStr());
            }
        }
    }

    private void goToWriteOpinion() {
        // No product code is passed; the rating screen takes its product from the same
        // ProductRepository source this screen observes.
        Repository.openActivity(ProductRatingActivity.class, true);
    }

    @Override
    public void onEdit(ProductRating productRating) {

    }
}

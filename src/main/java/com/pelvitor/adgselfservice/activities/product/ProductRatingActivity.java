/*
 * Lets the user rate the product observed from ProductRepository and send that rating. onCreate
 * wires the views, the back handling and the product observer. Each onResume, swipe or sync menu
 * action runs Sync, which asks ProductRatingApi for the user's rating by product code on a
 * background thread and, on success, reloads it from the local ProductRating store and fills the
 * form. SendRating copies the form into current_product_rating, validates it and inserts it
 * through ProductRatingRepository. Back, toolbar navigation and a successful send all lead to
 * ProductRatingListActivity with the product code.
 */
package com.pelvitor.adgselfservice.activities.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.api.ProductRatingApi;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.ProductRating;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.repositories.ProductRatingRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.Connectivity;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductRatingActivity extends BaseActivity {
    private final String TAG = "PRODUCT_RATING";

    private TextView product_name_text;
    private ImageView product_image;
    private RatingBar ratingBar;
    private EditText rating_title_text;
    private EditText rating_description_text;
    private RelativeLayout rating_updated_layout;
    private SwipeRefreshLayout swipeRefreshLayout;

    private Product current_product;
    private ProductRating current_product_rating;

    /**
     * Guards Sync against overlapping requests; it is set before a request starts and cleared only
     * by the onFinished callback, which serves for both success and failure.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_rating);

        // Registered with this activity as owner and enabled from construction, so the system back
        // action goes to the rating list instead of only finishing this screen.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> goToRatingList());

        product_name_text = findViewById(R.id.product_name_text);
        product_image = findViewById(R.id.product_image);
        ratingBar = findViewById(R.id.ratingBar);
        rating_title_text = findViewById(R.id.rating_title_text);
        rating_description_text = findViewById(R.id.rating_description_text);
        rating_updated_layout = findViewById(R.id.rating_updated_layout);

        // Stays hidden until the user changes the stars after an existing rating has been loaded.
        rating_updated_layout.setVisibility(View.GONE);

        MaterialButton sendRatingBtn = findViewById(R.id.sendRatingBtn);
        sendRatingBtn.setOnClickListener(view -> SendRating());

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        ProductRepository.getProduct().observe(this, this::SetProduct);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the form is reloaded every time;
        // before a product arrives it only stops the refresh spinner.
        Sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // TAG is the same tag this screen hands to its API and insert calls.
        Repository.CancelQueue(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_product_rating, menu);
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

    private void Sync() {
        if (isLoading) {
            return;
        }

        // Without a product, as when the app is restored on this screen, there is no code to ask for.
        if (current_product == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        isLoading = true;

        Runnable onFinished = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        // The same runnable is passed as both the success and the failure callback, so the spinner
        // and isLoading are reset whatever the outcome.
        GetFromApi(current_product.product_code, onFinished, onFinished, TAG);
    }

    private void SetProduct(Product product) {
        // Stored before the null check, so a null emission clears the product and makes Sync and
        // SendRating do nothing, and goToRatingList sends an empty code.
        current_product = product;

        if (product == null) {
            return;
        }

        product_name_text.setText(StringUtils.convertToTitleCase(product.product_name));

        // An empty image string shows the placeholder drawable; otherwise the string is decoded
        // from base64 into a bitmap.
        if (!current_product.image.isEmpty()) {
            product_image.setImageBitmap(ImageRepository.base64ToBitmap(current_product.image));
        }
        else {
            product_image.setImageResource(R.drawable.empty_box_bg_32);
        }
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Manejar manualmente la acción del botón de retroceso
            goToRatingList();
        }
    };

    private void goToRatingList() {
        Bundle bundle = new Bundle();
        bundle.putString("product_code", current_product != null ? current_product.product_code : "");

        Repository.openActivity(ProductRatingListActivity.class, true, bundle);
    }

    public void GetFromApi(String code, Runnable onSuccess, Runnable onFailed, String tag) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // The network check and the API call run on a fresh single-thread executor; shutdown()
        // right after execute() still lets that one task run and then lets the thread end.
        executorService.execute(() -> {
            // Wraps onSuccess so that every successful fetch is followed by a local read; onFailed
            // is passed through unwrapped, so a failure never refreshes the form.
            Runnable onFinished = () -> {
                if (onSuccess != null) {
                    onSuccess.run();
                }

                GetFromDatabase(code);
            };

            // Tareas en segundo plano
            Connectivity.isNetworkAvailable(true, () -> ProductRatingApi.GetByUser(code, onFinished, onFailed, tag), onFailed);

            handler.post(() -> {

            });
        });
        executorService.shutdown();
    }

    private void GetFromDatabase(String code) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            // Reads the stored rating for this product code off the main thread; SetProductRating
            // then moves to the UI thread itself for the view updates.
            ProductRating productRating = ProductRating.read(code);

            SetProductRating(productRating);

            handler.post(() -> {

            });
        });
        executorService.shutdown();
    }

    private void SetProductRating(ProductRating productRating) {
        current_product_rating = productRating;

        // A null result, as when no rating is stored, leaves the form as it was but clears
        // current_product_rating, so the next send builds a new object.
        if (current_product_rating == null) {
            return;
        }

        runOnUiThread(() -> {
            ratingBar.setRating(productRating.rating);
            rating_title_text.setText(productRating.title);
            rating_description_text.setText(productRating.description);

            // The listener is attached after setRating, so the first fill from storage does not
            // show rating_updated_layout; only later changes to the stars do.
            ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> rating_updated_layout.setVisibility(View.VISIBLE));
        });
    }

    private void SendRating() {
        if (current_product == null) {
            return;
        }

        if (current_product_rating == null) {
            // Reuses the loaded rating object when there is one, so a resend fills in the same
            // object instead of starting a blank one.
            current_product_rating = new ProductRating();
        }

        current_product_rating.product_code = current_product.product_code;
        // RatingBar returns a float and the cast drops the fraction, so 3.5 stars is stored as 3
        // and anything below 1 becomes 0, which validation rejects.
        current_product_rating.rating = (int) ratingBar.getRating();
        current_product_rating.title = rating_title_text.getText().toString().trim();
        current_product_rating.description = rating_description_text.getText().toString().trim();

        if (!validateRating(current_product_rating)) {
            return;
        }

        // Only a success path is given: it hides the progress dialog and returns to the list.
        Runnable onSuccess = () -> {
            Repository.hideProgressDialog();
            goToRatingList();
        };

        ProductRatingRepository.Insert(current_product_rating, onSuccess, TAG);
    }

    private boolean validateRating(ProductRating productRating) {
        // Checks every rule instead of stopping at the first, so one alert lists all problems; for
        // rating 0 and a blank title the message holds two lines.
        boolean is_valid = true;
        StringBuilder message = new StringBuilder();

        if (productRating.rating <= 0) {
            is_valid = false;
            message.append("\n- Especifique un rating");
        }

        if (productRating.title.isEmpty()) {
            is_valid = false;
            message.append("\n- El título no debe estar en blanco");
        }

        if (productRating.description.isEmpty()) {
            is_valid = false;
            message.append("\n- La descripción no debe estar en blanco");
        }

        if (!is_valid) {
            ShowDialog.Alert("Corregir los siguientes datos:", message.toString(), true);
        }

        return  is_valid;
    }
}

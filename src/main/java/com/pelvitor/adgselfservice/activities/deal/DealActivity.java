/*
 * Shows one deal's product, prices, detail rows and cart state, and lets the user add the deal to
 * the cart or change its quantity. onCreate reads deal_id from the intent, wires the views and
 * subscribes to DealRepository.getDeal(). Each onResume, swipe or sync action calls Sync, which
 * hides the content behind a shimmer and asks DealRepository.GetDealFromApi for that id. Every
 * value the observer emits goes through SetDeal, then SetUnit, then SetItem, which looks up the
 * matching cart item and switches the main button between add and update. Every repository call
 * passes TAG, and onDestroy cancels the queue under that tag.
 */
package com.pelvitor.adgselfservice.activities.deal;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.DealDetailAdapter;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.DealDetail;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.Setting;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.DealRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;

import java.util.List;

public class DealActivity extends BaseActivity implements DealDetailAdapter.ActionCallback {

    // setup
    private final String TAG = "DEAL";
    /**
     * Set by Sync and cleared by both of its callbacks; while true, any further Sync returns at
     * once, so requests never overlap.
     */
    private boolean isLoading = false;

    // layouts
    private RelativeLayout product_layout, footer_layout;

    // elements
    private CarouselView carouselView;
    private TextView product_name_text, reference_text, unit_text, category_text, brand_text, description_text,
            price_text, amount_text, old_amount_text, deal_quantity_text;
    private EditText quantity_text;
    private ImageButton removeFromCartBtn;
    private MaterialButton addToCartBtn;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Zero when the intent has no "deal_id" extra; it is passed unchanged to GetDealFromApi on
     * every Sync.
     */
    private int deal_id;
    private DealDetailAdapter dealDetailAdapter;

    // models
    private CartItem current_item;
    /**
     * Last value emitted by DealRepository.getDeal(); it can be null, and the cart lookups in
     * SetItem and addToCart read its product, unit and deal ids.
     */
    private Deal current_deal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);

        // System back, like the toolbar arrow, reopens DealListActivity rather than just finishing
        // this screen.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        deal_id = getIntent().hasExtra("deal_id") ? getIntent().getIntExtra("deal_id", 0) : 0;

        // toolbar
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            Repository.openActivity(DealListActivity.class, true);
        });

        // cart icon
        BadgeDrawable badgeDrawable = BadgeDrawable.create(this);
        badgeDrawable.setBackgroundColor(getColor(R.color.red_500));
        badgeDrawable.setBadgeTextColor(getColor(R.color.white));
        badgeDrawable.setVisible(true);
        // The badge sits on the toolbar's action_cart menu item; the cart observer below keeps its
        // number in step with the cart.
        BadgeUtils.attachBadgeDrawable(badgeDrawable, toolbar, R.id.action_cart);

        // watch cart
        CartRepository.getCart().observe(this, item -> {
            // A zero count clears and hides the badge instead of showing "0"; any other count is
            // shown as it is.
            if(item.item_count == 0){
                badgeDrawable.clearNumber();
                badgeDrawable.setVisible(false);
            }else{
                badgeDrawable.setNumber(item.item_count);
                badgeDrawable.setVisible(true);
            }
        });

        // layouts
        product_layout = findViewById(R.id.product_layout);
        footer_layout = findViewById(R.id.footer_layout);

        // elements
        carouselView = findViewById(R.id.carouselView);
        product_name_text = findViewById(R.id.product_name_text);
        reference_text = findViewById(R.id.reference_text);
        unit_text = findViewById(R.id.unit_text);
        category_text = findViewById(R.id.category_text);
        brand_text = findViewById(R.id.brand_text);
        description_text = findViewById(R.id.description_text);
        amount_text = findViewById(R.id.amount_text);
        old_amount_text = findViewById(R.id.old_amount_text);
        price_text = findViewById(R.id.price_text);
        deal_quantity_text = findViewById(R.id.deal_quantity_text);
        quantity_text = findViewById(R.id.quantity_text);
        ImageButton subtractQtyBtn = findViewById(R.id.subtractQtyBtn);
        ImageButton sumQtyBtn = findViewById(R.id.sumQtyBtn);
        removeFromCartBtn = findViewById(R.id.removeFromCartBtn);
        addToCartBtn = findViewById(R.id.addToCartBtn);
        // Stays hidden until SetItem finds a cart item whose amount without discount is higher
        // than its amount.
        old_amount_text.setVisibility(View.GONE);

        // listeners
        subtractQtyBtn.setOnClickListener(v -> subtractToQuantity());
        sumQtyBtn.setOnClickListener(v -> sumToQuantity());
        // current_item is read when the button is clicked, not when the listener is set; SetItem
        // is handed over as a callback so the buttons and amounts can be rebuilt from the cart.
        removeFromCartBtn.setOnClickListener(v -> CartRepository.deleteItemBottomSheet(current_item, () -> {}, this::SetItem, TAG, true));
        addToCartBtn.setOnClickListener(v -> addToCart());

        // Shown only once SetItem finds this deal already in the cart.
        removeFromCartBtn.setVisibility(View.GONE); // hide

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        // The adapter has to exist before the deal observer below fires, because SetDeal calls
        // dealDetailAdapter.set.
        SetDetails();

        // async observer
        DealRepository.getDeal().observe(this, this::SetDeal);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Syncs on every resume, so coming back from the cart shows fresh data; if a request is
        // still running, the isLoading guard drops this call.
        Sync();
    }

    /**
     * Only creates an empty detail list; its rows arrive later through SetDeal.
     */
    private void SetDetails(){
        RecyclerView recyclerView = findViewById(R.id.details_recyclerView);
        dealDetailAdapter = new DealDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dealDetailAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever is still queued under TAG, the tag given to every repository call on
        // this screen.
        Repository.CancelQueue(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_deal, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled actions still fall through to the superclass call, which decides the return
        // value.
        if(item.getItemId() == R.id.action_sync){
            Sync();
        }else if(item.getItemId() == R.id.action_cart){
            DashboardRepository.goToCart();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: set the flag, hide the content, start the shimmer, then call the API; only
     * the success path stops the shimmer and shows the layouts again.
     */
    private void Sync(){
        if(isLoading) return;
        isLoading = true;
        hideViews();
        findViewById(R.id.shimmer_view).setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).startShimmer();
        Runnable onSuccess = () -> {
            ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).stopShimmer();
            findViewById(R.id.shimmer_view).setVisibility(View.GONE);
            showViews();
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };
        // On failure only the flag and the swipe spinner are reset, so a later swipe or sync can
        // try again.
        Runnable onError = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };
        // api call
        DealRepository.GetDealFromApi(deal_id, onSuccess, onError, TAG);
    }

    private void showViews(){
        if(product_layout != null) product_layout.setVisibility(View.VISIBLE);
        if(footer_layout != null) footer_layout.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the layouts' space, so the page does not jump when they
     * come back.
     */
    private void hideViews(){
        if(product_layout != null) product_layout.setVisibility(View.INVISIBLE);
        if(footer_layout != null) footer_layout.setVisibility(View.INVISIBLE);
    }

    private void SetDeal(Deal deal){
        this.current_deal = deal;
        // A null emission still clears current_deal but leaves every view as it was.
        if(this.current_deal == null) return;

        // elements
        String mPrice = "$" + StringUtils.DecimalWithoutZeros(this.current_deal.product != null ? this.current_deal.product.getPriceToUseInOrders(UserRepository.getSetting().price_to_use_in_orders) : 0) + " c/u";
        // product_reference is trimmed with no null check, so the deal must carry one.
        String mReference = "Ref: " + this.current_deal.product_reference.trim();

        product_name_text.setText(current_deal.getProductName());
        description_text.setText(current_deal.getDescription());
        reference_text.setText(mReference);
        unit_text.setText(current_deal.getUnitName());
        category_text.setText(current_deal.product != null ? current_deal.product.getCategoryName() : "");
        brand_text.setText(current_deal.product != null ? current_deal.product.getBrandName() : "");
        price_text.setText(mPrice);
        deal_quantity_text.setText(current_deal.getQuantityMessage());
        // Only the strike-through style is set here; SetItem decides whether the old amount is
        // visible.
        StringUtils.addStrikeThru(old_amount_text);

        if(this.current_deal.product != null){
            // images
            setImagesCarousel(this.current_deal.product);
        }

        // details
        dealDetailAdapter.set(this.current_deal.details);
        // details must not be null; an empty list hides the whole details section.
        findViewById(R.id.details_layout).setVisibility(this.current_deal.details.isEmpty() ? View.GONE : View.VISIBLE);

        // unit
        SetUnit();
    }

    /**
     * Each carousel page loads its image URL through Picasso, using the same placeholder while
     * loading and on error; the page count is the number of images. Any exception leaves the
     * carousel as it was.
     */
    private void setImagesCarousel(Product product){
        try{
            List<String> images = ProductRepository.getImages(product);
            carouselView.setImageListener((position, imageView) -> {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Picasso.get().load(images.get(position))
                        .placeholder(R.drawable.empty_box_bg)
                        .error(R.drawable.empty_box_bg)
                        .into(imageView);
            });
            carouselView.setPageCount(images.size());
        }catch (Exception ignored){}
    }

    /**
     * SetItem runs last, so the cart state always matches the deal that was just shown.
     */
    private void SetUnit(){
        // unit price overrides the product price
        if(current_deal.unit_detail != null){
            String mPrice = "$" + StringUtils.DecimalWithoutZeros(current_deal.unit_detail.getOrderPrice(UserRepository.getSetting().price_to_use_in_orders)) + " c/u";
            unit_text.setText(current_deal.unit_detail.getUnitName());
            price_text.setText(mPrice);
        }
        SetItem();
    }

    /**
     * Looks up the cart item by product code, unit_id and deal_id; with no product there is no
     * lookup and the screen shows add mode. When the deal is not in the cart, quantity defaults to
     * 1 and both amounts to 0.
     */
    private void SetItem(){
        // cart item
        current_item = current_deal.product != null ? CartItem.read(current_deal.product.product_code, current_deal.unit_id, current_deal.deal_id) : null;
        removeFromCartBtn.setVisibility(current_item != null ? View.VISIBLE : View.GONE);
        addToCartBtn.setText(current_item != null ? R.string.update_item : R.string.add_to_cart);
        addToCartBtn.setBackgroundColor(getApplicationContext().getColor(current_item != null ? R.color.pink_light : R.color.green));
        addToCartBtn.setIconResource(current_item != null ? R.drawable.ic_refresh_white_24 : R.drawable.ic_add_shopping_cart_24);

        double mQuantity = current_item != null ? current_item.item_quantity : 1;
        String mAmount = "$" + StringUtils.DecimalWithoutZeros(current_item != null ? current_item.item_amount : 0);
        String mOldAmount = "$" + StringUtils.DecimalWithoutZeros(current_item != null ? current_item.item_amount_without_discount : 0);

        // fill
        quantity_text.setText(StringUtils.DecimalWithoutZeros(mQuantity));
        amount_text.setText(mAmount);
        old_amount_text.setText(mOldAmount);
        // The crossed-out amount appears only for an item in the cart with a larger undiscounted
        // amount, e.g. item_amount 100 and item_amount_without_discount 120; equal values hide it.
        old_amount_text.setVisibility(current_item != null && current_item.item_amount_without_discount > current_item.item_amount ? View.VISIBLE : View.GONE);
    }

    private void addToCart(){
        double mQuantity = getItemQuantity();

        // Empty, non-numeric, zero or negative input all reach here as 0 or less, and nothing is
        // sent.
        if(mQuantity <= 0) return;

        // update existing item or add a new one
        if(current_item != null) {

            // set
            current_item.item_quantity = mQuantity;
            // Price is picked like in SetUnit, unit detail first, else the product price, so the
            // product must be set when there is no unit detail.
            current_item.item_price = current_deal.unit_detail != null ? current_deal.unit_detail.getOrderPrice(Setting.read().price_to_use_in_orders) : current_deal.product.getPriceToUseInOrders(Setting.read().price_to_use_in_orders);
            // Scales the price by the deal's bundle size, e.g. a unit price of 5 and deal_quantity
            // 3 give item_price 15.
            current_item.item_price *= current_item.deal_quantity;

            // The progress indicator replaces the footer buttons until one of the two callbacks
            // puts them back.
            findViewById(R.id.progressIndicator).setVisibility(View.VISIBLE);
            findViewById(R.id.footer_content_layout).setVisibility(View.GONE);
            CartRepository.updateItem(current_item, () -> {
                // update
                findViewById(R.id.progressIndicator).setVisibility(View.GONE);
                findViewById(R.id.footer_content_layout).setVisibility(View.VISIBLE);
                Snackbar.make(findViewById(R.id.mainLayout), "Producto actualizado", Snackbar.LENGTH_LONG)
                        .setAction(R.string.go_to_cart, v -> DashboardRepository.goToCart())
                        .setBackgroundTint(getColor(R.color.green))
                        .setTextColor(getColor(R.color.white))
                        .setActionTextColor(getColor(R.color.white))
                        .show();
                SetItem();
            }, () -> {
                // error
                findViewById(R.id.progressIndicator).setVisibility(View.GONE);
                findViewById(R.id.footer_content_layout).setVisibility(View.VISIBLE);
            }, TAG);
        }else{
            // A new item is built by the repository from the deal; SetItem is passed as its
            // callback so the screen can switch to update mode.
            CartRepository.addDealToCart(current_deal, mQuantity, this::SetItem, TAG);
        }
    }

    private void sumToQuantity(){
        double quantity = getItemQuantity();
        // Adds 1 to whatever is typed; unreadable text counts as 0, so tapping plus gives 1.
        quantity++;
        quantity_text.setText(StringUtils.DecimalWithoutZeros(quantity));
    }

    private void subtractToQuantity(){
        double quantity = getItemQuantity();
        // Floors at 1: 3 becomes 2 and 1 stays 1, while values below 1, such as 0.5, are left
        // unchanged.
        quantity = quantity > 1 ? quantity - 1 : quantity;
        quantity_text.setText(StringUtils.DecimalWithoutZeros(quantity));
    }

    /**
     * Returns 0 for empty or non-numeric text, which addToCart treats as nothing to add.
     */
    private double getItemQuantity(){
        double mQuantity = 0;
        try {
            mQuantity = Double.parseDouble(quantity_text.getText().toString().trim());
        }catch (Exception ignored){}
        return  mQuantity;
    }

    /**
     * Required by DealDetailAdapter.ActionCallback; tapping a detail row does nothing.
     */
    @Override
    public void onEdit(DealDetail deal) {

    }

    /**
     * Enabled from creation and never disabled, so system back always opens DealListActivity.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Repository.openActivity(DealListActivity.class, true);
        }
    };
}

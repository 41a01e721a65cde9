/*
 * Shows one product's detail screen and lets the user put it in the cart, favorite it and open its
 * ratings. Sync asks ProductRepository to fetch the product by the code and unit id from the
 * intent, while a shimmer placeholder hides the content. The views are filled only by the observer
 * on ProductRepository.getProduct(), which runs SetProduct, then SetUnit, SetDealsByQuantity and
 * SetItem in turn; SetItem looks up the matching cart line and switches the footer between add and
 * update. The quantity field drives which quantity deal is selected, and the cart observable feeds
 * a count badge on the toolbar's cart action. Requests carry TAG so onDestroy can cancel them.
 */
package com.pelvitor.adgselfservice.activities.product;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.DealByQuantityAdapter;
import com.pelvitor.adgselfservice.adapters.UnitAdapter;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.DealByQuantity;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.RatingStar;
import com.pelvitor.adgselfservice.models.RatingSummary;
import com.pelvitor.adgselfservice.models.UnitDetail;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.FavoriteRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both adapter callbacks are named onEdit and are told apart only by their parameter type,
 * UnitDetail or DealByQuantity.
 */
public class ProductActivity extends BaseActivity implements UnitAdapter.ActionCallback, DealByQuantityAdapter.ActionCallback {

    /**
     * Tag passed to every repository call made here; onDestroy cancels the request queue by this
     * value.
     */
    private final String TAG = "PRODUCT";

    /**
     * Re-entry guard for Sync. It is set at the start of a fetch and cleared by both the success
     * and the failure callback, so if neither runs, every later sync is ignored.
     */
    private boolean isLoading = false;

    //region views

    private TextView product_name_text;
    private TextView product_reference_text;
    private TextView product_unit_text;
    private TextView product_category_text;
    private TextView product_brand_text;
    private TextView product_description_text;
    private TextView amount_text;
    private TextView old_amount_text;
    private TextView product_discount_text;
    private TextView product_price_text;
    private EditText quantity_text;

    private RelativeLayout product_layout;
    private RelativeLayout footer_layout;
    private RelativeLayout units_layout;
    private RelativeLayout deals_layout;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ImageButton removeFromCartBtn;
    private MaterialButton addToCartBtn;
    private ImageButton favoriteBtn;

    private UnitAdapter unitAdapter;
    private DealByQuantityAdapter dealByQuantityAdapter;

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

    /**
     * Cart line for the current product and resolved unit, or null when CartItem.read finds none;
     * SetItem rebuilds it, and addToCart uses it to choose between update and add.
     */
    private CartItem current_item;

    //endregion

    //region global data

    private Product current_product;
    /**
     * Empty when the intent has no "product_code" extra.
     */
    private String product_code;
    /**
     * Zero when the intent carries no unit; SetItem then falls back to the selected unit or the
     * product's own unit_id.
     */
    private int unit_id;

    //endregion

    private CarouselView carouselView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Registered with this activity as lifecycle owner, so the system back action runs
        // OnBackPressed while the screen is alive.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // hasExtra is checked first so that missing extras become "" and 0 rather than relying on
        // the getters' defaults.
        product_code = getIntent().hasExtra("product_code") ? getIntent().getStringExtra("product_code") : "";
        unit_id = getIntent().hasExtra("unit_id") ? getIntent().getIntExtra("unit_id", 0) : 0;

        MaterialToolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // The toolbar's up arrow takes the same path as the system back action.
        toolbar.setNavigationOnClickListener(view -> OnBackPressed());

        BadgeDrawable badge = BadgeDrawable.create(this);
        badge.setBackgroundColor(getColor(R.color.red_500));
        badge.setBadgeTextColor(getColor(R.color.white));
        badge.setVisible(true);
        // The badge is anchored to the toolbar's cart action, which is the item handled as
        // action_cart in onOptionsItemSelected.
        BadgeUtils.attachBadgeDrawable(badge, toolbar, R.id.action_cart);

        // A count of zero clears the number and hides the badge; any other count is shown as is.
        CartRepository.getCart().observe(this, cart -> {
            if (cart.item_count==0){
                badge.clearNumber();
                badge.setVisible(false);
            }
            else{
                badge.setNumber(cart.item_count);
                badge.setVisible(true);
            }
        });

        product_layout = findViewById(R.id.product_layout);
        footer_layout = findViewById(R.id.footer_layout);
        units_layout = findViewById(R.id.units_layout);
        deals_layout = findViewById(R.id.deals_layout);

        carouselView = findViewById(R.id.carouselView);

        product_name_text = findViewById(R.id.product_name_text);
        product_reference_text = findViewById(R.id.product_reference_text);
        product_unit_text = findViewById(R.id.product_unit_text);
        product_category_text = findViewById(R.id.product_category_text);
        product_brand_text = findViewById(R.id.product_brand_text);
        product_description_text = findViewById(R.id.product_description_text);

        amount_text = findViewById(R.id.amount_text);
        old_amount_text = findViewById(R.id.old_amount_text);
        product_price_text = findViewById(R.id.product_price_text);
        quantity_text = findViewById(R.id.quantity_text);
        product_discount_text = findViewById(R.id.discount_text);

        // Runs on every change, including the setText calls in SetItem, onEdit and the plus and
        // minus buttons, so the deal selection always follows the field.
        quantity_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setItemQuantity();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageButton subtractBtn = findViewById(R.id.subtractQtyBtn);
        ImageButton sumBtn = findViewById(R.id.sumQtyBtn);
        removeFromCartBtn = findViewById(R.id.removeFromCartBtn);
        addToCartBtn = findViewById(R.id.addToCartBtn);
        favoriteBtn = findViewById(R.id.favoriteBtn);

        // Stays hidden until SetItem finds a cart line whose undiscounted amount is higher than
        // its amount.
        old_amount_text.setVisibility(View.GONE);

        subtractBtn.setOnClickListener(view -> subtractToQuantity());
        sumBtn.setOnClickListener(view -> sumToQuantity());
        // The second callback re-reads the cart line through SetItem, so the buttons and amounts
        // match the cart after the delete, then hides the progress dialog.
        removeFromCartBtn.setOnClickListener(view -> CartRepository.deleteItemBottomSheet(
                current_item,
                () -> {},
                () -> {
                    SetItem();
                    Repository.hideProgressDialog();
                },
                TAG,
                true
        ));
        addToCartBtn.setOnClickListener(view -> addToCart());

        // Does nothing before a product has loaded. The local flag and icon flip only inside the
        // callback passed to setFavorite, not when the tap happens.
        favoriteBtn.setOnClickListener(view ->
        {
            if (current_product!=null)
            {
                FavoriteRepository.setFavorite(current_product, () ->
                {
                    current_product.favorite = (current_product.favorite==0)?1:0;
                    favoriteBtn.setImageResource((current_product.favorite==0)?R.drawable.ic_favorite_red_outlined_24:R.drawable.ic_favorite_red_filled_24);
                },TAG);
            }
        });

        // Hidden until SetItem finds a matching cart line.
        removeFromCartBtn.setVisibility(View.GONE);

        RecyclerView unitsRecyclerView = findViewById(R.id.units_recyclerView);
        unitAdapter = new UnitAdapter(this);
        // Units and deals are both shown as horizontal lists.
        unitsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        unitsRecyclerView.setAdapter(unitAdapter);

        RecyclerView dealsRecyclerView = findViewById(R.id.deals_recyclerView);
        dealByQuantityAdapter = new DealByQuantityAdapter(this);
        dealsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        dealsRecyclerView.setAdapter(dealByQuantityAdapter);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh reuses Sync, and the isLoading guard drops a pull made while a fetch is
        // still running.
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        ratingBar = findViewById(R.id.ratingBar);
        rating_text = findViewById(R.id.rating_text);
        rating_count_text = findViewById(R.id.rating_count_text);
        MaterialButton showOpinionsBtn = findViewById(R.id.showOpinionsBtn);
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

        showOpinionsBtn.setOnClickListener(view -> goToOpinions());

        // SetProduct is the only place the product fields are written into the views, so every
        // published product, including null, goes through it.
        ProductRepository.getProduct().observe(this, this::SetProduct);
    }

    /**
     * Created enabled, so it takes over every back press for this activity.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            OnBackPressed();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so the product and cart line are refreshed after
        // returning from another screen.
        Sync();
    }

    private void OnBackPressed()
    {
        // When no other activity sits beneath this one, the user is sent to search instead of the
        // task simply closing.
        if (isOnlyActivityInStack()){
            DashboardRepository.goToSearch();
        }
        else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still queued under TAG once the activity is gone.
        Repository.CancelQueue(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_product, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled items still fall through to the super call for the return value.
        if (item.getItemId() == R.id.action_sync) {
            Sync();
        } else if (item.getItemId() == R.id.action_cart) {
            DashboardRepository.goToCart();
        }

        return super.onOptionsItemSelected(item);
    }

    private void Sync(){

        // Ignores a second request while a fetch is still running.
        if (isLoading) return;

        isLoading = true;
        // INVISIBLE rather than GONE, so the layout keeps its size while the shimmer covers it.
        hideViews();

        findViewById(R.id.shimmer_view).setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).startShimmer();

        // Only restores visibility and flags; the data itself arrives through the product
        // observer.
        Runnable onSuccess = ()->
        {
            ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).stopShimmer();
            findViewById(R.id.shimmer_view).setVisibility(View.GONE);
            showViews();
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        // On failure the content stays hidden and the shimmer keeps running; only the flags are
        // reset, so pull-to-refresh or the sync action can retry.
        Runnable onFailure = ()->
        {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        ProductRepository.GetProductFromApi(
                product_code,
                unit_id,
                onSuccess,
                onFailure,
                TAG
        );
    }

    private void showViews()
    {

        // Both layouts are null-checked although onCreate has already looked them up.
        if (product_layout!=null){
            product_layout.setVisibility(View.VISIBLE);
        }

        if (footer_layout!=null)
            footer_layout.setVisibility(View.VISIBLE);
    }

    private void hideViews()
    {

        if (product_layout!=null){
            product_layout.setVisibility(View.INVISIBLE);
        }
        if (footer_layout!=null)
            footer_layout.setVisibility(View.INVISIBLE);
    }

    //region units functions

    @Override
    public void onEdit(int position, UnitDetail unit) {
        // Tapping an unselected unit clears the previous selection first, notifying the old row
        // and then the whole list. Tapping the unit already selected skips that step and simply
        // re-applies it.
        if (!unit.is_selected)
        {
            if (current_product.getSelectedUnit()!=null)
            {
                unitAdapter.unselectUnits();
                unitAdapter.notifyItemChanged(unitAdapter.getSelectedPosition());
                unitAdapter.notifyDataSetChanged();
            }

            unit.is_selected = true;
            unitAdapter.notifyItemChanged(position);
        }

        // At this point is_selected is true in both branches, so the tapped unit and its position
        // become the selection before SetUnit redraws the unit name, price, deals and cart line.
        current_product.setSelectedUnit(unit.is_selected?unit:null);
        unitAdapter.setSelectedPosition(unit.is_selected?position:-1);
        SetUnit();
    }

    //endregion

    private void SetProduct(Product product)
    {

        current_product = product;

        // A null product clears the field but leaves the views showing whatever was drawn before.
        if (current_product==null) return;

        // The price variant comes from the user setting price_to_use_in_orders; SetUnit later
        // replaces it with the selected unit's price.
        double price = current_product.getPriceToUseInOrders(UserRepository.getSetting().price_to_use_in_orders);

        String amount_str = "$" + StringUtils.DecimalWithoutZeros(price);
        String product_reference = "Ref: " + current_product.product_reference.trim();
        String discount_str = StringUtils.DecimalWithoutZeros(product.product_discount) + "%";

        product_name_text.setText(current_product.getProductName());
        product_description_text.setText(current_product.long_description.trim());
        product_reference_text.setText(product_reference);
        product_unit_text.setText(current_product.getUnitName());
        product_category_text.setText(current_product.getCategoryName());
        product_brand_text.setText(current_product.getBrandName());
        product_price_text.setText(amount_str);
        product_discount_text.setText(discount_str);

        // The discount row appears only for a discount strictly above zero.
        findViewById(R.id.discount_layout).setVisibility(product.product_discount>0 ? View.VISIBLE : View.GONE);

        // A product_fractional of "N" gives an integer-only keyboard; any other value also allows
        // a decimal point.
        quantity_text.setInputType(current_product.product_fractional.equals("N") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Strikes through the old amount once per load; its text and visibility are set in
        // SetItem.
        StringUtils.addStrikeThru(old_amount_text);
        setImagesCarousel(product);

        unitAdapter.set(current_product.unit_details);
        // The unit picker is shown only when the product has two or more units.
        units_layout.setVisibility(current_product.unit_details.size()>1?View.VISIBLE:View.GONE);

        favoriteBtn.setImageResource((current_product.favorite==0)?R.drawable.ic_favorite_red_outlined_24:R.drawable.ic_favorite_red_filled_24);

        // Units come before ratings, so the unit chain can overwrite the unit name and price set
        // above.
        SetUnit();
        SetRatingSummary();

    }

    /**
     * Any exception while building the list or setting the page count is swallowed, which leaves
     * the carousel without pages.
     */
    private void setImagesCarousel(Product product)
    {
        try
        {
            List<String> images = ProductRepository.getImages(product);
            carouselView.setImageListener((position, imageView) ->
            {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page loads its image lazily by position; the empty-box drawable serves as
                // both placeholder and error image.
                Picasso.get().load(images.get(position)).placeholder(R.drawable.empty_box_bg).error(R.drawable.empty_box_bg).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Every image opens the gallery with no extras, whichever page was tapped.
                        Repository.openActivity(ProductGalleryActivity.class,false);
                    }
                });
            });
            carouselView.setPageCount(images.size());
        } catch (Exception ignored) {
        }
    }

    private void SetUnit()
    {
        UnitDetail unitDetail = current_product.getSelectedUnit();

        // With no selected unit the chain stops here, so the deals and SetItem are not refreshed
        // from SetProduct and the footer keeps its earlier state.
        if (unitDetail == null)
        {
            return;
        }

        // Uses the same price setting as SetProduct, applied to the unit instead of the product.
        double price = unitDetail.getOrderPrice(UserRepository.getSetting().price_to_use_in_orders);

        String amount_str = "$" + StringUtils.DecimalWithoutZeros(price);

        product_unit_text.setText(unitDetail.getUnitName());
        product_price_text.setText(amount_str);

        SetDealsByQuantity();
    }

    //region deals functions

    private void SetDealsByQuantity()
    {
        // The deal row is hidden when the list is empty, and SetItem runs either way.
        ArrayList<DealByQuantity> deals = current_product.getDealsByQuantity();
        dealByQuantityAdapter.set(deals);
        deals_layout.setVisibility(deals.isEmpty()?View.GONE:View.VISIBLE);
        SetItem();
    }

    @Override
    public void onEdit(int position, DealByQuantity dealByQuantityEntity) {

        // Choosing a new deal clears the old one and copies the deal's quantity into the field,
        // and that setText runs the watcher again.
        if (!dealByQuantityEntity.is_selected)
        {
            if (dealByQuantityAdapter.getSelected()!=null)
            {
                dealByQuantityAdapter.unselectAll();
                dealByQuantityAdapter.notifyItemChanged(dealByQuantityAdapter.getSelectedPosition());
            }

            dealByQuantityEntity.is_selected = true;
            dealByQuantityAdapter.notifyItemChanged(position);
            quantity_text.setText(StringUtils.rounded(dealByQuantityEntity.getQuantity()));
        }

        // is_selected is already true here, so the tapped deal and its position are always stored.
        dealByQuantityAdapter.setSelected(dealByQuantityEntity.is_selected?dealByQuantityEntity:null);
        dealByQuantityAdapter.setSelectedPosition(dealByQuantityEntity.is_selected?position:-1);
    }

    private void setItemQuantity()
    {
        // Zero, a negative number or unparsable text leaves the current deal selection untouched.
        double value = getItemQuantity();

        if(value >0)
        {
            dealByQuantityAdapter.changeSelectionByQuantity(value);
        }
    }

    //endregion

    //region item functions

    private void SetItem()
    {
        UnitDetail unitDetail = current_product.getSelectedUnit();
        // The unit is resolved in order: the selected unit, then a positive unit_id extra, then
        // the product's own unit_id. For example, with no selected unit and an extra of 0, the
        // product's unit_id is used.
        int u_id = current_product.getSelectedUnit() != null ? unitDetail.unit_id : (unit_id>0?unit_id:current_product.unit_id);
        current_item = CartItem.read(current_product, u_id);

        // The footer switches to update mode (refresh icon, pink, remove button shown) only when a
        // cart line exists.
        removeFromCartBtn.setVisibility(current_item != null ? View.VISIBLE : View.GONE);
        addToCartBtn.setText(current_item != null ? R.string.update_item : R.string.add_to_cart);
        addToCartBtn.setBackgroundColor(getApplicationContext().getColor(current_item != null ? R.color.pink_light : R.color.green));
        addToCartBtn.setIconResource(current_item != null ? R.drawable.ic_refresh_white_24 : R.drawable.ic_add_shopping_cart_24);

        // With no cart line the field shows 1 and both amounts show a zero price.
        double quantity = current_item != null ? current_item.item_quantity : 1;
        String price = "$" + StringUtils.DecimalWithoutZeros(current_item != null ? current_item.item_amount : 0);
        String last_price = "$" + StringUtils.DecimalWithoutZeros(current_item != null ? current_item.item_amount_without_discount : 0);

        // This setText fires the watcher, so the deal selection is re-matched to the cart
        // quantity.
        quantity_text.setText(StringUtils.rounded(quantity));
        amount_text.setText(price);
        old_amount_text.setText(last_price);
        // The old amount shows only when a line exists and its undiscounted amount is strictly
        // greater; for example, 120 against 100 shows it, while 100 against 100 hides it.
        old_amount_text.setVisibility(current_item == null || !(current_item.item_amount_without_discount>current_item.item_amount) ? View.GONE : View.VISIBLE);
    }

    private void sumToQuantity()
    {
        double value = getItemQuantity();

        // Unparsable text counts as 0, so the plus button turns it into 1.
        double newQuantity = value + 1;

        // upper bound for the quantity field
        if (newQuantity > 9.9999999999999E11)
        {
            newQuantity = value;
        }

        quantity_text.setText(StringUtils.rounded(newQuantity));
    }

    private void subtractToQuantity()
    {
        double value = getItemQuantity();

        double newQuantity = value;

        // Only values above 1 go down by one: 1.5 becomes 0.5, while 1 or 0.5 stay as they are.
        if (value > 1)
        {
            newQuantity = value - 1;
        }

        quantity_text.setText(StringUtils.rounded(newQuantity));
    }

    private void addToCart()
    {
        double item_quantity = getItemQuantity();

        // A quantity of zero, a negative one or unparsable text is dropped without any message.
        if (item_quantity <= 0)
        {
            return;
        }

        if (current_item != null)
        {
            // The existing line is changed in place and its price is asked from the product for
            // the new quantity before the update is sent.
            current_item.item_quantity = item_quantity;
            current_item.item_price = current_product.getItemPrice(item_quantity);
            // The progress bar takes the footer's place until either callback restores it.
            findViewById(R.id.progressIndicator).setVisibility(View.VISIBLE);
            findViewById(R.id.footer_content_layout).setVisibility(View.GONE);

            Runnable onSuccess = () ->
            {
                findViewById(R.id.progressIndicator).setVisibility(View.GONE);
                findViewById(R.id.footer_content_layout).setVisibility(View.VISIBLE);
                Snackbar.make(findViewById(R.id.mainLayout), "Producto actualizado", Snackbar.LENGTH_LONG)
                        .setAction(R.string.go_to_cart, view -> DashboardRepository.goToCart())
                        .setBackgroundTint(getColor(R.color.green))
                        .setTextColor(getColor(R.color.white))
                        .setActionTextColor(getColor(R.color.white))
                        .show();
                // Re-reads the cart line after a successful update so the amounts match the cart.
                SetItem();
            };

            Runnable onFail = () ->
            {
                findViewById(R.id.progressIndicator).setVisibility(View.GONE);
                findViewById(R.id.footer_content_layout).setVisibility(View.VISIBLE);
            };

            CartRepository.updateItem(current_item, onSuccess, onFail, TAG);
            return;
        }

        // A new line is added with the typed quantity; SetItem then finds it and switches the
        // footer to update mode.
        Runnable onSuccess = this::SetItem;

        CartRepository.addToCart(true, current_product, item_quantity, onSuccess, TAG);
    }

    private double getItemQuantity()
    {
        double value = 0;
        try
        {
            // Empty or non-numeric text leaves the value at 0, which addToCart treats as invalid.
            value = Double.parseDouble(quantity_text.getText().toString().trim());
        } catch (Exception ignored) {}

        return value;
    }

    //endregion

    //region rating summary functions

    private void SetRatingSummary()
    {
        if (current_product==null)
        {
            return;
        }

        // A missing summary leaves the rating views as they were.
        RatingSummary ratingSummary = current_product.getRatingSummary();

        if (ratingSummary == null) return;

        ratingBar.setRating(ratingSummary.getRating());
        rating_text.setText(ratingSummary.getRatingStr());
        rating_count_text.setText(ratingSummary.getRatingCountStr());

        // Each detail fills the row for its star count, 1 to 5; other counts are skipped, and rows
        // with no detail keep their earlier values.
        for (RatingStar star : ratingSummary.details) {
            if (star.stars == 5) {
                five_star_progress_indicator.setProgress(star.getPercentage());
                five_star_percentage_text.setText(star.getPercentageStr());
            } else if (star.stars == 4) {
                four_star_progress_indicator.setProgress(star.getPercentage());
                four_star_percentage_text.setText(star.getPercentageStr());
            } else if (star.stars == 3) {
                three_star_progress_indicator.setProgress(star.getPercentage());
                three_star_percentage_text.setText(star.getPercentageStr());
            } else if (star.stars == 2) {
                two_star_progress_indicator.setProgress(star.getPercentage());
                two_star_percentage_text.setText(star.getPercentageStr());
            } else if (star.stars == 1) {
                one_star_progress_indicator.setProgress(star.getPercentage());
                one_star_percentage_text.setText(star.getPercentageStr());
            }
        }
    }

    //endregion

    private void goToOpinions() {

        // Does nothing until a product has loaded.
        if (current_product == null) {
            return;
        }

        Bundle data = new Bundle();
        // Sends the loaded product's code, which may differ from the intent extra, for example
        // when that extra was empty.
        data.putString("product_code", current_product.product_code);
        Repository.openActivity(ProductRatingListActivity.class, false, data);
    }

}

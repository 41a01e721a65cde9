/*
 * Drives the checkout screen: it shows the cart totals and the chosen billing, shipping or pickup
 * address, and it submits the order. The view model's cart LiveData feeds SetSummary, which also
 * refreshes the addresses, so each new cart redraws the whole screen. Sync and SetCart reload the
 * cart from the API. placeOrder copies the note and the address choices into the last cart
 * received and sends it. The selected address ids are kept in static fields of OrderRepository
 * rather than in this fragment, and one isLoading flag stops the reload and order requests from
 * overlapping.
 */
package com.pelvitor.adgselfservice.activities.order.ui.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressListActivity;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressPickActivity;
import com.pelvitor.adgselfservice.activities.order.OrderPlacedSuccessActivity;
import com.pelvitor.adgselfservice.databinding.FragmentCheckoutBinding;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.StringUtils;

public class OrderCheckoutFragment extends Fragment {

    private final String TAG = "CHECKOUT";

    private CheckoutViewModel checkoutViewModel;
    private FragmentCheckoutBinding binding;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Cart cart;
    /**
     * Sync, SetCart and placeOrder all share this flag; while it is set, each of them returns
     * without starting a request.
     */
    private boolean isLoading = false;

    public static OrderCheckoutFragment newInstance() {
        return new OrderCheckoutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its forever-observer survive view
        // recreation and are cleared only together with the fragment.
        checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckoutBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        binding.toolbar.setNavigationOnClickListener(view -> DashboardRepository.goToCart());
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_sync) {
                Sync();
            }
            return true;
        });

        binding.bottomLayout.placeOrderBtn.setOnClickListener(view -> placeOrder());

        binding.shippingAddressLayout.shippingAddressLayout.setOnClickListener(view -> pickAddress(false));
        binding.billingAddressLayout.billingAddressLayout.setOnClickListener(view -> pickAddress(true));

        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SetCart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this point, so the binding must not be used again. Repository
        // work tagged CHECKOUT is cancelled here, which is why every call in this fragment passes
        // TAG.
        binding = null;
        Repository.CancelQueue(TAG);
    }

    private void Sync() {
        if (isLoading) {
            return;
        }

        isLoading = true;

        // The same runnable is passed as both callbacks, so the flag and the pull-to-refresh
        // spinner reset whichever callback runs.
        Runnable runnable = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        CartRepository.getCartFromApi(runnable, runnable, TAG);
    }

    private void SetCart() {
        // The observer is attached before the loading check, so the summary still binds to the
        // cached cart even when a load is already running. It is tied to the view lifecycle and
        // detaches when the view is destroyed.
        checkoutViewModel.getCart().observe(getViewLifecycleOwner(), this::SetSummary);

        if (isLoading) {
            return;
        }

        isLoading = true;

        Runnable runnable = () -> isLoading = false;

        CartRepository.getCartFromApi(runnable, runnable, TAG);
    }

    private void SetSummary(Cart cart) {
        // Keeps the cart for placeOrder, which will not run until at least one cart has arrived
        // here.
        this.cart = cart;

        binding.bottomLayout.summaryLayout.productQuantityText.setText(String.valueOf(cart.item_count));
        binding.bottomLayout.summaryLayout.itemQuantityText.setText(StringUtils.DecimalWithoutZeros(cart.getItemsCount()));

        // Only the total carries the "$" prefix; the subtotal, discount and tax show the bare
        // formatted number.
        String total = "$" + StringUtils.DecimalFormat(cart.total_amount);

        binding.bottomLayout.summaryLayout.subtotalText.setText(StringUtils.DecimalFormat(cart.gross_amount));
        binding.bottomLayout.summaryLayout.discountText.setText(StringUtils.DecimalFormat(cart.discount_amount));
        binding.bottomLayout.summaryLayout.taxText.setText(StringUtils.DecimalFormat(cart.tax_amount));
        binding.bottomLayout.summaryLayout.totalText.setText(total);

        SetAddresses();
    }

    private void SetAddresses() {
        // These listeners are set again on every cart emission. Each call replaces the previous
        // listener, so they do not pile up.
        binding.emptyAddressesLayout.addAddressBtn.setOnClickListener(view -> Repository.openActivity(UserAddressListActivity.class, true));

        // Together these keep shipping and pickup mutually exclusive. Checking shipping unchecks
        // pickup, and pickup's listener then sets shipping to true. Shipping is already true, so
        // no further change event fires and the chain stops.
        binding.shippingAddressLayout.materialRadioButton.setOnCheckedChangeListener((compoundButton, b) -> binding.pickupAddressLayout.materialRadioButton.setChecked(!b));
        binding.pickupAddressLayout.materialRadioButton.setOnCheckedChangeListener((compoundButton, b) -> binding.shippingAddressLayout.materialRadioButton.setChecked(!b));

        if (UserAddress.hasAddresses()) {
            binding.bottomLayout.bottomLayout.setVisibility(View.VISIBLE);
            binding.addressesLayout.setVisibility(View.VISIBLE);
            binding.emptyAddressesLayout.layoutEmptyResults.setVisibility(View.GONE);

            UserAddress address;

            // A stored id above zero wins over the default address. For example, with a stored id
            // of 7, UserAddress.read(7) is shown instead of the default billing address.
            if (OrderRepository.billing_address_selected > 0) {
                address = UserAddress.read(OrderRepository.billing_address_selected);
            } else {
                address = UserAddress.getBillingAddress();
            }

            if (address != null) {
                // Writing the id back means the address chosen now is reused on later emissions,
                // and it is the value placeOrder sends.
                OrderRepository.billing_address_selected = address.user_address_id;
                binding.billingAddressLayout.nameText.setText(address.name);
                binding.billingAddressLayout.addressText.setText(address.getFullAddress());
                binding.billingAddressLayout.phoneText.setText(address.phone);
            }

            if (OrderRepository.shipping_address_selected > 0) {
                address = UserAddress.read(OrderRepository.shipping_address_selected);
            } else {
                address = UserAddress.getShippingAddress();
            }

            if (address != null) {
                OrderRepository.shipping_address_selected = address.user_address_id;
                binding.shippingAddressLayout.nameText.setText(address.name);
                binding.shippingAddressLayout.addressText.setText(address.getFullAddress());
                binding.shippingAddressLayout.phoneText.setText(address.phone);
            }

            // Pickup shows the company's address; if no company is stored, the pickup text stays
            // as the layout defines it.
            Company company = Company.read();

            if (company != null) {
                binding.pickupAddressLayout.addressText.setText(company.getFullAddress());
            }
        } else {
            // With no saved addresses the bottom area holding the order button is hidden, so
            // placeOrder cannot be reached until an address exists.
            binding.bottomLayout.bottomLayout.setVisibility(View.GONE);
            binding.addressesLayout.setVisibility(View.GONE);
            binding.emptyAddressesLayout.layoutEmptyResults.setVisibility(View.VISIBLE);
        }
    }

    private void placeOrder() {
        // Returns early while a request is running, or before any cart has been observed.
        if (isLoading || cart == null) {
            return;
        }

        isLoading = true;

        // A null Editable becomes an empty note rather than failing on toString.
        cart.note = binding.bottomLayout.noteText.getText() != null ? binding.bottomLayout.noteText.getText().toString() : "";
        cart.billing_address_id = OrderRepository.billing_address_selected;

        // Shipping is checked first. If neither button is checked, neither delivery nor pickup is
        // set on the cart, and only the billing address id is filled in.
        if (binding.shippingAddressLayout.materialRadioButton.isChecked()) {
            cart.shipping_address_id = OrderRepository.shipping_address_selected;
            cart.delivery = 1;
        } else if (binding.pickupAddressLayout.materialRadioButton.isChecked()) {
            cart.pickup = 1;
            cart.pickup_address = binding.pickupAddressLayout.addressText.getText().toString();
        }

        // On success the confirmation screen opens. Only the second callback hides the progress
        // dialog and clears isLoading.
        OrderRepository.placeOrderToApi(cart, () -> Repository.openActivity(OrderPlacedSuccessActivity.class, true), () -> {
            Repository.hideProgressDialog();
            isLoading = false;
        }, TAG);
    }

    private void pickAddress(boolean billing) {
        Bundle bundle = new Bundle();
        // Passes, under the key "billing", whether the billing address (true) or the shipping
        // address (false) is being picked.
        bundle.putBoolean("billing", billing);
        Repository.openActivity(UserAddressPickActivity.class, true, bundle);
    }
}

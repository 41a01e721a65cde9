/*
 * Shows a customer's profile screen: contact details and credit figures, a loyalty card with QR
 * and barcode images, order totals, and short lists of recent orders and pending invoices.
 * onCreateView caches views from the generated binding and wires the buttons. onViewCreated
 * subscribes to the ProfileViewModel's LiveData and then starts a repository sync, which
 * pull-to-refresh also triggers. Sync's callbacks only reset the loading state; the screen's
 * content changes only through the observed LiveData, and each section swaps its shimmer
 * placeholder for real content on its first emission. Repository work is tagged with TAG so
 * onDestroyView can cancel it.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.order.OrderActivity;
import com.pelvitor.adgselfservice.activities.order.OrderListActivity;
import com.pelvitor.adgselfservice.activities.pending_invoices.PendingInvoiceListActivity;
import com.pelvitor.adgselfservice.adapters.OrderCompactAdapter;
import com.pelvitor.adgselfservice.adapters.PendingInvoiceCompactAdapter;
import com.pelvitor.adgselfservice.bottom_sheets.BottomSheetSettings;
import com.pelvitor.adgselfservice.databinding.FragmentProfileBinding;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.LoyaltyCard;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.models.ProfileData;
import com.pelvitor.adgselfservice.repositories.ProfileRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.BarcodeUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;

public class ProfileFragment extends Fragment implements
        OrderCompactAdapter.ActionCallback,
        PendingInvoiceCompactAdapter.ActionCallback {

    /**
     * Tags the sync request so it can be cancelled on view destruction, and is handed to the
     * settings sheet.
     */
    private final String TAG = "PROFILE";

    private TextView customer_name_text;
    private TextView address_text;
    private TextView phone_text;
    private TextView credit_limit_text;
    private TextView visit_text;
    private TextView available_balance_text;
    private TextView pending_balance_text;
    private TextView order_count_text;
    private TextView order_amount_text;
    private BottomSheetSettings bottomSheetSettings;
    private FragmentProfileBinding binding;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderCompactAdapter orderAdapter;
    private PendingInvoiceCompactAdapter pendingInvoiceAdapter;
    private ProfileViewModel viewModel;
    /**
     * Guards against overlapping syncs; set by Sync and cleared by either completion callback.
     */
    private boolean isLoading = false;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to the fragment rather than its view, so the same view model and its cached
        // LiveData values outlive a view rebuild.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        customer_name_text = binding.customerInfoLayout.customerNameText;
        address_text = binding.customerInfoLayout.addressText;
        phone_text = binding.customerInfoLayout.phoneText;
        visit_text = binding.customerInfoLayout.visitText;
        credit_limit_text = binding.customerInfoLayout.creditLimitText;
        available_balance_text = binding.customerInfoLayout.availableBalanceText;
        pending_balance_text = binding.customerInfoLayout.pendingBalanceText;
        order_count_text = binding.customerInfoLayout.orderCountText;
        order_amount_text = binding.customerInfoLayout.orderAmountText;
        binding.lastOrdersLayout.showMoreBtn.setOnClickListener(v ->
                Repository.openActivity(OrderListActivity.class, true));
        binding.pendingInvoicesLayout.showMoreBtn.setOnClickListener(v ->
                Repository.openActivity(PendingInvoiceListActivity.class, true));
        binding.customerInfoLayout.settingsBtn.setOnClickListener(v -> showSettings());
        swipeRefreshLayout = binding.swipeRefreshLayout;
        // A pull while a sync is already running returns early in Sync, and the spinner keeps
        // showing until the running sync's callback stops it.
        swipeRefreshLayout.setOnRefreshListener(this::Sync);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before syncing, so any values the LiveData already holds are
        // shown before the new request completes.
        SetData();
        Sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row of both lists when the fragment returns to the foreground, without
        // loading new data.
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }

        if (pendingInvoiceAdapter != null) {
            pendingInvoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view hierarchy;
        // onCreateView creates a new one.
        binding = null;
        // Cancels pending repository work tagged with TAG once the view is gone.
        Repository.CancelQueue(TAG);
    }

    private void SetData() {
        // INIT
        binding.customerInfoLayout.contentLayout.setVisibility(View.GONE);
        // The customer section stays hidden behind the shimmer until SetProfileData runs;
        // SetCustomer alone does not reveal it.
        binding.customerInfoLayout.shimmerView.startShimmer();
        viewModel.getCustomer().observe(getViewLifecycleOwner(), this::SetCustomer);
        viewModel.getProfileData().observe(getViewLifecycleOwner(), this::SetProfileData);
        SetOrders();
        SetPendingInvoices();
    }

    private void Sync() {
        if (isLoading) {
            return;
        }

        isLoading = true;
        // Callbacks
        Runnable onSuccess = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };
        // Failure is handled exactly like success, so an error only stops the spinner and allows
        // another sync.
        Runnable onError = onSuccess;

        // Sync
        ProfileRepository.GetProfileData(onSuccess, onError, TAG);
    }

    private void SetCustomer(@NonNull Customer customer) {
        final String credit_limit = "$" + StringUtils.formatNumber(customer.customer_credit_limited);
        final String pending_balance = "$" + StringUtils.formatNumber(customer.customer_balance);
        String available_balance;
        // Available credit is zero when credit is closed (closed_credit non-zero), when there is
        // no positive limit, or when the balance reaches the limit. Otherwise it is the limit
        // minus the balance. For example, a limit of 5000 and a balance of 1200 give "$" +
        // formatNumber(3800), while a balance of 5200 gives "$0.00".
        if (customer.closed_credit != 0 || customer.customer_credit_limited <= 0 ||
                (customer.customer_credit_limited - customer.customer_balance) <= 0)
            available_balance = "$" + "0.00";
        else
            available_balance = "$" + StringUtils.formatNumber(customer.customer_credit_limited - customer.customer_balance);
        // A positive day_id means a visit day is assigned, and the text is built from
        // visit_day_name; otherwise the string resource hint is shown.
        final String visit = customer.day_id > 0 ? "Se le visita los " + customer.visit_day_name : getString(R.string.visit_day_hint);
        customer_name_text.setText(StringUtils.convertToTitleCase(customer.customer_name));
        address_text.setText(StringUtils.convertToTitleCase(customer.customer_address));
        phone_text.setText(customer.customer_phone);
        visit_text.setText(visit);
        credit_limit_text.setText(credit_limit);
        pending_balance_text.setText(pending_balance);
        available_balance_text.setText(available_balance);
        SetLoyaltyCard(customer.loyalty_card);
    }

    private void SetLoyaltyCard(LoyaltyCard loyalty_card) {
        // Without a card, the loyalty layout keeps whatever it shows from its layout or from an
        // earlier customer value.
        if (loyalty_card == null) {
            return;
        }
        // Both images are rendered from the card code. The button lambdas capture this card
        // object, so a later customer emission rebinds them to the new card.
        BarcodeUtils.GenerateQrCode(binding.loyaltyCardLayout.qrImage, loyalty_card.loyalty_card_code, -1);
        BarcodeUtils.GenerateBarcode(binding.loyaltyCardLayout.barcodeImage, loyalty_card.loyalty_card_code, -1);
        binding.loyaltyCardLayout.qrBtn.setOnClickListener(v -> BarcodeUtils.ShowQrCode(loyalty_card.loyalty_card_code, -1));
        binding.loyaltyCardLayout.barcodeBtn.setOnClickListener(v -> BarcodeUtils.ShowBarcode(loyalty_card.loyalty_card_code, -1));
        binding.loyaltyCardLayout.codeText.setText(loyalty_card.loyalty_card_code);
        binding.loyaltyCardLayout.typeText.setText(StringUtils.convertToTitleCase(loyalty_card.type_name));
        binding.loyaltyCardLayout.pointsBalanceText.setText(String.valueOf(loyalty_card.points_balance));
        binding.loyaltyCardLayout.availableBonusText.setText(StringUtils.DecimalWithoutZeros(loyalty_card.available_bonus));
    }

    private void SetProfileData(@NonNull ProfileData profileData) {
        // The count goes through DecimalWithoutZeros, and the amount is formatted without the "$"
        // prefix that SetCustomer adds.
        final String order_count = StringUtils.DecimalWithoutZeros(profileData.orders_count);
        final String order_amount = StringUtils.formatNumber(profileData.orders_amount);
        order_count_text.setText(order_count);
        order_amount_text.setText(order_amount);
        // Reveals the customer section as soon as profile data arrives, whether or not a Customer
        // value has been delivered yet.
        binding.customerInfoLayout.contentLayout.setVisibility(View.VISIBLE);
        binding.customerInfoLayout.shimmerView.stopShimmer();
        binding.customerInfoLayout.shimmerView.setVisibility(View.GONE);
    }

    private void SetOrders() {
        binding.lastOrdersLayout.shimmerView.startShimmer();
        RecyclerView ordersRecyclerView = binding.lastOrdersLayout.ordersRecyclerView;

        // A new adapter is built for each view, with this fragment as its ActionCallback so row
        // taps reach onEdit(Order).
        orderAdapter = new OrderCompactAdapter(this);
        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ordersRecyclerView.setAdapter(orderAdapter);

        // Tied to the view lifecycle, so the observer is removed with the view. Each emission
        // replaces the whole list, and an empty list shows the empty-results layout in place of
        // rows.
        viewModel.getOrders().observe(getViewLifecycleOwner(), orders -> {
            orderAdapter.set(orders);
            binding.lastOrdersLayout.shimmerView.stopShimmer();
            binding.lastOrdersLayout.shimmerView.setVisibility(View.GONE);
            binding.lastOrdersLayout.layoutEmptyResults.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onEdit(@NonNull Order order) {
        Bundle bundle = new Bundle();
        // The order is identified to OrderActivity only by its id, under the key "order_id".
        bundle.putInt("order_id", order.order_id);
        Repository.openActivity(OrderActivity.class, true, bundle);
    }

    private void SetPendingInvoices() {
        binding.pendingInvoicesLayout.shimmerView.startShimmer();
        RecyclerView pendingInvoicesRecyclerView = binding.pendingInvoicesLayout.pendingInvoicesRecyclerView;

        pendingInvoiceAdapter = new PendingInvoiceCompactAdapter(this);
        pendingInvoicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pendingInvoicesRecyclerView.setAdapter(pendingInvoiceAdapter);

        viewModel.getPendingInvoices().observe(getViewLifecycleOwner(), pendingInvoices -> {
            pendingInvoiceAdapter.set(pendingInvoices);
            binding.pendingInvoicesLayout.shimmerView.stopShimmer();
            binding.pendingInvoicesLayout.shimmerView.setVisibility(View.GONE);
            binding.pendingInvoicesLayout.layoutEmptyResults.setVisibility(pendingInvoices.isEmpty() ? View.VISIBLE : View.GONE);
            // The column header is hidden when there are no invoices, leaving only the
            // empty-results layout.
            binding.pendingInvoicesLayout.headerLayout.setVisibility(pendingInvoices.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Taps on pending invoices are accepted but do nothing.
     */
    @Override
    public void onEdit(@NonNull PendingInvoice pendingInvoice) {

    }

    public void showSettings() {
        // Dismisses any sheet opened earlier before creating a new one, so repeated taps do not
        // stack sheets from this fragment.
        if (bottomSheetSettings != null) {
            bottomSheetSettings.dismiss();
        }
        bottomSheetSettings = BottomSheetSettings.newInstance(TAG);
        bottomSheetSettings.show(requireActivity().getSupportFragmentManager(), bottomSheetSettings.getTag());
    }
}

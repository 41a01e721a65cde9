/*
 * Cart tab: shows the cart items from CartViewModel and lets the user filter, edit,
 * swipe-to-delete and empty the cart, and go on to checkout. Views are bound in onCreateView,
 * navigation and the cart observer are set up in onViewCreated, and the binding is dropped in
 * onDestroyView. Refreshes go through CartRepository under this fragment's tag, and the fetched
 * cart reaches the screen through the view model. isLoading keeps at most one refresh running.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.adapters.CartItemAdapter;
import com.pelvitor.adgselfservice.databinding.FragmentCartBinding;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.pelvitor.adgselfservice.utils.SwipeToDeleteCallback;
import com.google.android.material.button.MaterialButton;

public class CartFragment extends Fragment implements CartItemAdapter.ActionCallback {

    /**
     * Labels this fragment's repository requests and bottom sheets; onDestroyView cancels the
     * queue under this tag.
     */
    private final String TAG = "CART";
    private CartViewModel cartViewModel;
    private FragmentCartBinding binding;
    private CartItemAdapter cartItemAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading = false;
    private MaterialButton goToSearchBtn;
    private NavController navController;

    public CartFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.cartViewModel =
                new ViewModelProvider(this).get(CartViewModel.class);

        // Held in a field until onDestroyView, which sets it to null so the fragment does not keep
        // the destroyed view hierarchy.
        com.pelvitor.adgselfservice.databinding.FragmentCartBinding binding = FragmentCartBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        this.binding = binding;

        this.goToSearchBtn = binding.emptyCartLayout.layoutEmptyResults.findViewById(R.id.goToSearchBtn);
        this.binding.emptyCartLayout.layoutEmptyResults.setVisibility(View.GONE); // Hidden by default
        // Both layouts stay hidden until the first cart value arrives and the observer shows one
        // of them.
        this.binding.cartLayout.setVisibility(View.GONE); // Hidden by default

        this.binding.bottomLayout.goToCheckoutBtn.setOnClickListener((v) -> {
            Repository.openActivity(OrderCheckoutActivity.class, true);
        });

        this.binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_sync) {
                this.Sync();
            } else if (item.getItemId() == R.id.action_empty) {
                CartRepository.emptyCartBottomSheet(this.TAG);
            }

            // Returning true marks every menu item as handled, including ones not matched above.
            return true;
        });

        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        this.SetSearchView();

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.navController = Navigation.findNavController(view);
        this.goToSearchBtn.setOnClickListener((v) -> {
            navController.navigateUp();
            navController.navigate(R.id.navigation_search);
        });

        // Uses the binding created in onCreateView, so it must run after that.
        this.SetCart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null until SetCart has run. When set, every row is rebound as the fragment returns to
        // the foreground.
        if (this.cartItemAdapter != null) {
            this.cartItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        Repository.CancelQueue(this.TAG);
    }

    private void SetSearchView() {
        // If the search item has no action view, the method returns and search is not wired.
        SearchView searchView = (SearchView) this.binding.toolbar.getMenu().findItem(R.id.search).getActionView();
        if (searchView == null) return;

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                cartItemAdapter.getFilter().filter(query);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });
    }

    private void Sync() {
        if (isLoading) {
            return;
        }

        isLoading = true;

        // The same runnable is passed for both callbacks, so either outcome resets the flag and
        // stops the swipe spinner.
        Runnable requestFinished = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        CartRepository.getCartFromApi(requestFinished, requestFinished, TAG);
    }

    private void SetCart() {
        RecyclerView recyclerView = this.binding.itemsRecyclerView;
        cartItemAdapter = new CartItemAdapter(this, this.TAG);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cartItemAdapter);

        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The absolute position indexes the adapter's current list, which picks the item
                // to delete.
                int position = viewHolder.getAbsoluteAdapterPosition();
                CartItem cartItem = cartItemAdapter.get(position);
                // Redraws the swiped row in place so the item stays visible while the confirmation
                // sheet is open. Only the callbacks passed to deleteItemBottomSheet update the
                // list afterwards.
                cartItemAdapter.notifyItemChanged(position);
                CartRepository.deleteItemBottomSheet(cartItem, () -> {
                    cartItemAdapter.notifyDataSetChanged();
                }, Repository::hideProgressDialog, TAG, true);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Observed with the view lifecycle, so it stops before onDestroyView sets the binding to
        // null.
        cartViewModel.getCart().observe(getViewLifecycleOwner(), cart -> {
            this.cartItemAdapter.set(cart.items);

            // A null or empty item list shows the empty state and hides the item list and bottom
            // bar; a non-empty list does the reverse.
            this.binding.emptyCartLayout.layoutEmptyResults.setVisibility(cart.items == null || cart.items.isEmpty() ? View.VISIBLE : View.GONE);
            this.binding.cartLayout.setVisibility(cart.items == null || cart.items.isEmpty() ? View.GONE : View.VISIBLE);
            this.binding.bottomLayout.bottomLayout.setVisibility(cart.items == null || cart.items.isEmpty() ? View.GONE : View.VISIBLE);

            String priceText = "$" + StringUtils.DecimalWithoutZeros(cart.total_amount);
            String oldPriceText = "$" + StringUtils.DecimalWithoutZeros(cart.total_amount_without_discount);

            this.binding.bottomLayout.amountText.setText(priceText);

            this.binding.bottomLayout.oldAmountText.setText(oldPriceText);
            StringUtils.addStrikeThru(this.binding.bottomLayout.oldAmountText);
            // The struck-through total before discount shows only when it is larger. Totals of 100
            // and 80 show both prices; 80 and 80 show only the total.
            this.binding.bottomLayout.oldAmountText.setVisibility(cart.total_amount_without_discount > cart.total_amount ? View.VISIBLE : View.GONE);
        });

        // Starts a refresh after the observer is attached, so the fetched cart is displayed.
        this.Sync();
    }

    @Override
    public void onEdit(CartItem cartItem) {
        // Ignores taps while the adapter reports work in progress.
        if (!this.cartItemAdapter.isWorking()) {
            ProductRepository.goToCartItem(cartItem, false);
        }
    }

}

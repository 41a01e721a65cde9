/*
 * Loads catalog products in pages and single products for display, publishes each as static
 * LiveData and opens the product or deal screen for an item. List loading runs count, then search,
 * then a local page read. GetProductQuantityFromApi asks for the search count using the shared
 * filter from ProductSearchRepository, GetProductsFromApi runs the search with that filter, and
 * GetProductsFromDatabase reads offset and limit rows and then replaces or extends the list. A
 * single product follows the same pattern through GetProductFromApi and GetProductFromDatabase.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.activities.deal.DealActivity;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;
import com.pelvitor.adgselfservice.api.ProductApi;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.ProductFilter;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductRepository extends Repository
{
    //region DATA
        private static int limit = 20;
        /**
         * Search result total; GetProductQuantityFromApi reads it once the count request
         * completes.
         */
        private static int count;
        public static int getCount() {
            return count;
        }

        public static void setCount(int count) {
            ProductRepository.count = count;
        }

        /**
         * Read both for the local page here and by ProductSearchRepository.getProductFilter for
         * the API request, so both use the same page position.
         */
        private static int offset;
        public static int getOffset() {
            return offset;
        }

        public static void setOffset(int offset) {
            ProductRepository.offset = offset;
        }

        public static int getLimit() {
            return limit;
        }

        public static void setLimit(int limit) {
            ProductRepository.limit = limit;
        }
    //endregion

    //region OBSERVABLES
        private static final MutableLiveData<ArrayList<Product>> products = new MutableLiveData<>();

        public static LiveData<ArrayList<Product>> getProducts()
        {
            return products;
        }
        public static void setProducts(ArrayList<Product> products)
        {
            ProductRepository.products.postValue(products);
        }

        /**
         * Holds the product for a detail screen apart from the list, so loading one product leaves
         * the list untouched.
         */
        private static final MutableLiveData<Product> product = new MutableLiveData<>();

        public static LiveData<Product> getProduct()
        {
            return product;
        }
        public static void setProduct(Product product)
        {
            ProductRepository.product.postValue(product);
        }

        /**
         * Appends to a copy of the current list and posts it. A null current value starts a
         * new list.
         */
        public static void addProducts(ArrayList<Product> products)
        {
            // With 40 products held and a page of 20 arriving, a new 60-item list is posted; the
            // old list object is not modified.
            ArrayList<Product> productList = ProductRepository.products.getValue() != null ? new ArrayList<>(ProductRepository.products.getValue()) : new ArrayList<>();
            productList.addAll(products);
            ProductRepository.products.postValue(productList);
        }
    //endregion

    //region REPOSITORY OPERATIONS
        public static void GetProductQuantityFromApi(Runnable onGetProductQuantitySuccess, Runnable onGetProductQuantityError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // Each call gets its own single-thread executor, which shutdown lets finish this task
            // and then release.
            executorService.execute(() -> {

                //Get product count from API, then load the products if there are any.
                Runnable onGetProductQuantityDone = () -> {
                    // Zero results publish an empty list and report success without running the
                    // search request.
                    if(getCount() > 0) {
                        GetProductsFromApi(onGetProductQuantitySuccess, onGetProductQuantityError, requestTag);
                    }
                    else {
                        setProducts(new ArrayList<>());
                        if (onGetProductQuantitySuccess != null) onGetProductQuantitySuccess.run();
                    }
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> ProductApi.GetSearchCount(ProductSearchRepository.getProductFilter(), onGetProductQuantityDone, onGetProductQuantityError, requestTag), onGetProductQuantityError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        public static void GetProductsFromApi(Runnable onGetProductsSuccess, Runnable onGetProductsError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Get product List from API and get products data from the database.
                Runnable getProductsDone = () -> {
                    // Success is reported first, then the local page read starts, so the callback
                    // runs before the product list changes.
                    if(onGetProductsSuccess != null) onGetProductsSuccess.run();
                    GetProductsFromDatabase();
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> ProductApi.Search(ProductSearchRepository.getProductFilter(), getProductsDone, onGetProductsError, requestTag), onGetProductsError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        private static void GetProductsFromDatabase()
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                // Reads limit rows from offset; offset 0 with limit 20 gives rows 0 to 19 and
                // replaces the list.
                ArrayList<Product> tmpProducts = Product.read(getOffset(), getLimit());

                if(getOffset() == 0) {
                    setProducts(tmpProducts);
                }
                else {
                    addProducts(tmpProducts);
                }
                // Offset is advanced on the main thread after posting, e.g. 0 to 20, so the next
                // load appends rows 20 to 39.
                handler.post(() -> setOffset(getOffset() + getLimit()));
            });
            executorService.shutdown();
        }

        public static void GetProductFromApi(String product_code, int unit_id, Runnable onGetProductSuccess, Runnable onGetProductError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Initialize Product filter.
                ProductFilter filter = new ProductFilter();
                // Needs UserRepository.getCompany() to return a company because its catalog id is
                // read directly; this filter is local and leaves the shared search filter alone.
                filter.company_catalog_id = UserRepository.getCompany().company_catalog_id;
                filter.product_code = product_code;

                //Get product from API and get product data from the database.
                Runnable getProductDone = () -> {
                    if(onGetProductSuccess != null) onGetProductSuccess.run();
                    // The same product_code and unit_id drive the local lookup, so the row
                    // published is the one for that unit.
                    GetProductFromDatabase(product_code, unit_id);
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> ProductApi.GetByCode(filter, getProductDone, onGetProductError, requestTag), onGetProductError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        private static void GetProductFromDatabase(String product_code, int unit_id)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                // The row for this code and unit is published through the single-product LiveData,
                // not the list.
                Product product = Product.read(product_code, unit_id);
                setProduct(product);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }
    //endregion

    //region OTHER METHODS
        public static void goToCartItem(Product product, boolean newTask) {
            // Uses the product's code and unit, so a Product always opens the product screen,
            // never the deal screen.
            goToCartItem(product.product_code, product.unit_id, newTask);
        }

        public static void goToCartItem(CartItem cartItem, boolean newTask) {
            // deal_id 0 marks a plain product line; any other value opens the deal screen, e.g.
            // deal_id 12 is passed under the deal_id key.
            if (cartItem.deal_id == 0)
                goToCartItem(cartItem.product_code, cartItem.unit_id, newTask);
            else
                goToCartDealItem(cartItem.deal_id, newTask);
        }

        public static void goToCartItem(String product_code, int unit_id, boolean newTask)
        {
            // Define what data to pass
            Bundle bundle = new Bundle();
            // Whatever reads this bundle must use these same key names, product_code and unit_id.
            bundle.putString("product_code", product_code);
            bundle.putInt("unit_id", unit_id);

            Repository.openActivity(ProductActivity.class, newTask, bundle);
        }

        public static void goToCartDealItem(int deal_id, boolean newTask)
        {
            // Define what data to pass
            Bundle bundle = new Bundle();
            // Only the deal id is passed; the deal screen receives no product code or unit.
            bundle.putInt("deal_id", deal_id);

            Repository.openActivity(DealActivity.class, newTask, bundle);
        }

        public static List<String> getImages(Product product)
        {
            // Names 1 to 4 are checked in order and empty ones are skipped; each must be non-null
            // since isEmpty is called on it. With only image_name1 and image_name3 set, the result
            // holds two URLs in that order.
            List<String> images = new ArrayList<>();

            if (!product.image_name1.isEmpty()) images.add(ImageRepository.getProductImageUrl(product.image_name1));
            if (!product.image_name2.isEmpty()) images.add(ImageRepository.getProductImageUrl(product.image_name2));
            if (!product.image_name3.isEmpty()) images.add(ImageRepository.getProductImageUrl(product.image_name3));
            if (!product.image_name4.isEmpty()) images.add(ImageRepository.getProductImageUrl(product.image_name4));

            // When all four names are empty, one fallback image URL is returned, so callers always
            // get at least one entry.
            if (images.isEmpty()) images.add("http://images.example/empty_box_bg.png");
            return images;
        }

    //endregion
}

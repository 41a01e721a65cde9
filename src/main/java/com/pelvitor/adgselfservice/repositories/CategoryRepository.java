/*
 * Loads categories page by page and exposes the accumulated list as LiveData.
 * GetCategoriesQuantityFromApi asks the API for a count and, once that call succeeds, reads it
 * through getCount. Above zero it continues to GetCategoriesFromApi; otherwise it posts an empty
 * list. GetCategoriesFromApi then reads the page at offset and limit from local storage, replacing
 * the list on the first page and appending on later ones, and moves offset on by limit. Nothing
 * here resets offset, so a load from the start needs setOffset(0) first.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.CategoryApi;
import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryRepository extends Repository {


    private static final MutableLiveData<ArrayList<Category>> categories = new MutableLiveData<>();

    public static LiveData<ArrayList<Category>> getCategories() {
        return categories;
    }

    public static void setCategories(ArrayList<Category> categories) {
        CategoryRepository.categories.postValue(categories);
    }

    public static void addCategories(ArrayList<Category> categories) {
        // Appends to a copy of the list already held, or to a new one if none is held, then posts it
        // so observers are notified.
        ArrayList<Category> current = CategoryRepository.categories.getValue() != null ? new ArrayList<>(CategoryRepository.categories.getValue()) : new ArrayList<>();
        current.addAll(categories);
        CategoryRepository.categories.postValue(current);
    }

    private static int count = 0;

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        CategoryRepository.count = count;
    }

    /**
     * Start of the next page to read. With the default limit of 50 it goes 0, 50, 100 as pages
     * load.
     */
    private static int offset = 0;

    public static int getOffset() {
        return offset;
    }

    public static void setOffset(int offset) {
        CategoryRepository.offset = offset;
    }

    private static int limit = 50;

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int limit) {
        CategoryRepository.limit = limit;
    }


    /**
     * Only the connectivity check receives errorCallback; the count request is given none. A null
     * successCallback is allowed.
     */
    public static void GetCategoriesQuantityFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> CategoryApi.GetCount(() -> {
                if (CategoryRepository.getCount() > 0) {
                    CategoryRepository.GetCategoriesFromApi(successCallback, errorCallback, className);
                } else {
                    CategoryRepository.setCategories(new ArrayList<>());
                    if (successCallback != null) {
                        successCallback.run();
                    }
                }
            }, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    public static void GetCategoriesFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // successCallback runs before the page is read from the database, so the caller's code
            // may run before the new list reaches observers.
            Connectivity.isNetworkAvailable(true, () -> CategoryApi.Get(() -> {
                if (successCallback != null) {
                    successCallback.run();
                }
                GetCategoriesFromDatabase();
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    private static void GetCategoriesFromDatabase() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            ArrayList<Category> categories = Category.readAll(CategoryRepository.getOffset(), CategoryRepository.getLimit());
            // Offset 0 marks a first page, which replaces any list held. Later pages are appended,
            // e.g. rows from offset 50 after those from 0.
            if (CategoryRepository.getOffset() == 0) {
                CategoryRepository.setCategories(categories);
            } else {
                CategoryRepository.addCategories(categories);
            }
            // Offset moves on the main thread after the list is posted, ready for the next call.
            handler.post(() -> {
                CategoryRepository.setOffset(CategoryRepository.getOffset() + CategoryRepository.getLimit());
            });
        });
        executor.shutdown();
    }

}

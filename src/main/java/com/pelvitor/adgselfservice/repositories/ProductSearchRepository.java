/*
 * Keeps one shared product search filter and rewrites its derived fields from current app state
 * each time it is fetched, which is what ProductRepository sends with every count and search
 * request.
 */
package com.pelvitor.adgselfservice.repositories;

import com.pelvitor.adgselfservice.models.ProductFilter;

import java.util.ArrayList;

public class ProductSearchRepository extends Repository
{
    public static String product_search_criteria;

    public static ProductFilter productFilter = new ProductFilter();
    public static ProductFilter getProductFilter()
    {
        if (productFilter == null)
        {
            productFilter = new ProductFilter();
        }
        if (UserRepository.getCompany() != null) {
            productFilter.company_catalog_id = UserRepository.getCompany().company_catalog_id;
        }
        // Favorites mode or skipCriteria sends empty text, e.g. favorites 1 with search text
        // "bolt" still sends an empty criteria; category codes are sent only when favorites is 0
        // and a category is set.
        productFilter.criteria = productFilter.favorites == 1 || productFilter.skipCriteria ? "" : product_search_criteria;
        productFilter.classification_code = productFilter.favorites == 0 && productFilter.category != null ? productFilter.category.classification_code : "";
        productFilter.subclassification_code = productFilter.favorites == 0 && productFilter.subcategory != null ? productFilter.subcategory.subclassification_code : "";
        productFilter.offset = ProductRepository.getOffset();
        productFilter.limit = ProductRepository.getLimit();

        return productFilter;
    }

    /**
     * Reads the codes as last written by getProductFilter, so it reflects the category choice only
     * after that method has run.
     */
    public static boolean hasFilter()
    {
        return (productFilter.classification_code != null && !productFilter.classification_code.isEmpty()) ||
                (productFilter.subclassification_code != null && !productFilter.subclassification_code.isEmpty());
    }

    public static ArrayList<Object> getFilters()
    {
        ArrayList<Object> filters = new ArrayList<>();
        // Category comes before subcategory, and either is left out when it is not set.
        if (productFilter.category != null) filters.add(productFilter.category);
        if (productFilter.subcategory != null) filters.add(productFilter.subcategory);

        return filters;
    }
}

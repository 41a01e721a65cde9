/*
 * Holds the search state for a product listing: category objects, codes, text criteria, paging and
 * a favorites flag. The clear methods drop each object together with its code.
 */
package com.pelvitor.adgselfservice.models;

import com.google.gson.annotations.Expose;

public class ProductFilter {

    public Category category;
    public Subcategory subcategory;

    @Expose
    public String company_catalog_id;
    @Expose
    public String classification_code;
    @Expose
    public String subclassification_code;
    @Expose
    public String criteria;
    @Expose
    public String product_code;
    @Expose
    public int offset;
    @Expose
    public int limit;
    @Expose
    public int favorites;
    @Expose
    public boolean skipCriteria;

    public void clearCategory(){
        this.category = null;
        // The code is reset to an empty string, not null.
        this.classification_code = "";
    }

    public void clearSubcategory(){
        this.subcategory = null;
        this.subclassification_code = "";
    }
}

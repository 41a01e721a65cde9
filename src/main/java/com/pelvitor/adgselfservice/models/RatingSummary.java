/*
 * Holds a parsed rating summary and formats it for display. The count gets a fixed Spanish label,
 * and the rating is shown with one decimal out of five via StringUtils or returned as a float.
 */
package com.pelvitor.adgselfservice.models;

import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class RatingSummary {
    @Expose
    public int count;
    @Expose
    public ArrayList<RatingStar> details;
    @Expose
    public double rating;
    @Expose
    public int total;

    public String getRatingCountStr(){
        return count + " calificaciones globales";
    }

    public String getRatingStr(){
        return StringUtils.OneDecimalFormat(this.rating) + " de 5";
    }

    public float getRating(){
        return (float) this.rating;
    }


}

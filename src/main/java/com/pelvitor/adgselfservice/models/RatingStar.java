/*
 * Holds one star level of a rating breakdown; both getters truncate the percentage toward zero, so
 * 66.7 reads as 66 or "66%".
 */
package com.pelvitor.adgselfservice.models;

import com.google.gson.annotations.Expose;

public class RatingStar {

    @Expose
    public int count;
    @Expose
    public double percentage;
    @Expose
    public int stars;
    @Expose
    public int total;

    public String getPercentageStr(){
        return String.valueOf((int) this.percentage) + "%";
    }

    public int getPercentage(){
        return (int) this.percentage;
    }

}

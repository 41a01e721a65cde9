/*
 * Fetches the dashboard payload from the server and mirrors it into local model tables and
 * DashboardRepository lists. Get builds an authenticated GET request and queues it on the
 * inherited static baseVolley, which it replaces on every call. Volley then hands the JSON to
 * validateGetResponse. That method decides success from the "error" flag, empties the cached
 * tables and rewrites them from the sections that are present. The caller's ok runnable fires only
 * after those sections are stored. The error runnable fires on a server-reported failure, a
 * transport failure, or a parsing or storage exception.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.DealDetail;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.LoyaltyCard;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.Setting;
import com.pelvitor.adgselfservice.models.UnitDetail;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DashboardApi extends Repository {
    /**
     * Returns without running either callback when no Host is stored, so a caller waiting on ok or
     * error gets no signal in that case. The tag is set on the request so it can be picked out of
     * the Volley queue later, for example to cancel by tag.
     */
    public static void Get(Runnable ok, Runnable error, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            // Overwrites the shared static baseVolley inherited from Repository; this request is
            // queued on the new instance.
            baseVolley = new BaseVolley();

            String url = host.local_host + "/api/dash";
            JSONObject parameters = new JSONObject();
            // The empty parameters object is the only body sent, so the request carries no input
            // beyond the Authorization header.
            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.GET, url, parameters, (JSONObject response) -> {
                validateGetResponse(response, ok, error);
            }, (VolleyError volleyError) -> {
                // The caller's error runnable runs before the shared Volley error handler.
                if (error != null)
                    error.run();

                VolleyErrorMsg.onErrorResponse(volleyError, true, false);
            }) {
                // Headers are built when the request is sent, from the current user's api_token.
                // If reading it throws, for example because getUser() returns null, the exception
                // is wrapped in AuthFailureError, a VolleyError, so it is reported through
                // Volley's error path instead of escaping.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");
                        params.put("Authorization", "Bearer " + UserRepository.getUser().api_token);

                        return params;
                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            jsonRequestOne.setTag(tag);
            baseVolley.addToQueue(jsonRequestOne);
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }


    /**
     * Runs when Volley delivers the parsed response. On success it empties the cached tables
     * before reading anything. A missing company, setting or customer section therefore leaves
     * that table empty rather than stale.
     */
    private static void validateGetResponse(JSONObject response, Runnable ok, Runnable error) {
        try {
            // && binds tighter than ||, so this reads as "no error key, or error is true". For
            // example {"error": false} succeeds, {} fails, and {"error": true, "message": "x"}
            // fails with title "Datos inválidos!" and body "x". A value getBoolean cannot read as
            // a boolean throws into the catch below.
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String MessageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String MessageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                ShowDialog.Error(MessageTitle, MessageBody);

                if (error != null)
                    error.run();
            } else {
                // These deletes run before any parsing, so if a later step throws, error runs with
                // these tables already emptied.
                Company.deleteAll();
                Setting.deleteAll();
                Customer.deleteAll();
                // LoyaltyCard is emptied here and nothing in this method writes it back.
                LoyaltyCard.deleteAll();
                // Product is cleared once because favorites, recent purchases and suggestions all
                // write into this one table below, their units into UnitDetail.
                Product.deleteAll();
                UnitDetail.deleteAll();

                // Without a non-null "user" the method stops after the deletes: no table is
                // refilled and neither ok nor error runs.
                if (response.has("user") && !response.isNull("user")) {
                    // Only fields marked with Gson's @Expose annotation are read from the JSON;
                    // other model fields keep their Java defaults.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();

                    if (response.has("company") && !response.isNull("company")) {
                        String companyJson = response.getJSONObject("company").toString();
                        Company companyTmp = gson.fromJson(companyJson, Company.class);
                        Company.write(companyTmp);
                    }

                    if (response.has("setting") && !response.isNull("setting")) {
                        String settingJson = response.getJSONObject("setting").toString();
                        Setting settingTmp = gson.fromJson(settingJson, Setting.class);
                        Setting.write(settingTmp);
                    }

                    if (response.has("customer") && !response.isNull("customer")) {
                        String customerJson = response.getJSONObject("customer").toString();
                        Customer customerTmp = gson.fromJson(customerJson, Customer.class);
                        Customer.write(customerTmp);
                    }

                    // Deals are not cleared up front. When the key is absent or null, both the
                    // Deal table and the repository list keep their previous contents; otherwise
                    // the deals and their details replace the stored ones.
                    if (response.has("deals") && !response.isNull("deals")) {
                        Deal.deleteAll();
                        DealDetail.deleteAll();
                        String dealsJson = response.getJSONArray("deals").toString();
                        ArrayList<Deal> dealsTmp = gson.fromJson(dealsJson, new TypeToken<ArrayList<Deal>>() {
                        }.getType());

                        if (dealsTmp != null && !dealsTmp.isEmpty()) {
                            Deal.write(dealsTmp);
                            DashboardRepository.setDeals(dealsTmp);
                        } else {
                            // An empty "deals" array still clears the stored deals and sets an
                            // empty repository list, unlike an absent key.
                            DashboardRepository.setDeals(new ArrayList<>());
                        }
                    }

                    // If "favorites" is absent or null, setFavorites is not called, so the
                    // repository list keeps its previous items even though the Product table was
                    // emptied above. The same holds for recent purchases and suggestions.
                    if (response.has("favorites") && !response.isNull("favorites")) {
                        String favoritesJson = response.getJSONArray("favorites").toString();
                        ArrayList<Product> favoritesTmp = gson.fromJson(favoritesJson, new TypeToken<ArrayList<Product>>() {
                        }.getType());

                        if (favoritesTmp != null && !favoritesTmp.isEmpty()) {
                            Product.write(favoritesTmp);
                            DashboardRepository.setFavorites(favoritesTmp);
                        } else {
                            DashboardRepository.setFavorites(new ArrayList<>());
                        }
                    }

                    if (response.has("recent_purchases") && !response.isNull("recent_purchases")) {
                        String recentPurchasesJson = response.getJSONArray("recent_purchases").toString();
                        ArrayList<Product> recentPurchasesTmp = gson.fromJson(recentPurchasesJson, new TypeToken<ArrayList<Product>>() {
                        }.getType());

                        if (recentPurchasesTmp != null && !recentPurchasesTmp.isEmpty()) {
                            Product.write(recentPurchasesTmp);
                            DashboardRepository.setRecent_purchases(recentPurchasesTmp);
                        } else {
                            DashboardRepository.setRecent_purchases(new ArrayList<>());
                        }
                    }

                    if (response.has("suggestions") && !response.isNull("suggestions")) {
                        String suggestionsJson = response.getJSONArray("suggestions").toString();
                        ArrayList<Product> suggestionsTmp = gson.fromJson(suggestionsJson, new TypeToken<ArrayList<Product>>() {
                        }.getType());

                        if (suggestionsTmp != null && !suggestionsTmp.isEmpty()) {
                            Product.write(suggestionsTmp);
                            DashboardRepository.setSuggestions(suggestionsTmp);
                        } else {
                            DashboardRepository.setSuggestions(new ArrayList<>());
                        }
                    }

                    // ok runs only here, after every section present in the response has been
                    // written.
                    if (ok != null)
                        ok.run();
                }
            }
        } catch (Exception ex) {
            // Any JSON, Gson or storage exception lands here. The dialog shows the exception
            // message, then error runs.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (error != null)
                error.run();
        }
    }
}

/*
 * Sends three authenticated product queries to the configured host and turns their JSON replies
 * into local state. GetSearchCount stores the match total in ProductRepository and resets the
 * paging offset. Search stores a page of products, and GetByCode stores a single product. Each
 * public method serializes the ProductFilter with Gson, keeping only @Expose fields, posts it
 * through a new BaseVolley, and passes the reply to a private validate method from Volley's
 * callback. Search relies on the stored offset: after a count it is 0, so the next Search clears
 * stored products and unit details before writing, and onSuccess runs only after storage is
 * updated.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.ProductFilter;
import com.pelvitor.adgselfservice.models.UnitDetail;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductApi extends Repository {
    /**
     * Returns with no request and no callback when no Host is stored. If building the JSON body or
     * the request throws, the catch below shows the error dialog but does not run onError.
     */
    public static void GetSearchCount(ProductFilter productFilter, final Runnable onSuccess, final Runnable onError, String viewTag) {
        try {
            Host host = Host.read();
            if (host == null) return;
            // The shared static baseVolley is replaced on every call, so it holds the instance
            // made by the latest call.
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateGetSearchCountResponse(response, onSuccess, onError);
            // On transport failure onError runs first, and VolleyErrorMsg then handles the error.
            Response.ErrorListener responseErrorListener = error -> {
                if (onError != null) onError.run();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/search/count",
                    new JSONObject(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(productFilter)),
                    responseOkListener,
                    responseErrorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("Authorization", "Bearer " + UserRepository.getUser().api_token);
                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };
            // The tag lets Volley's RequestQueue.cancelAll(tag) cancel all pending requests made
            // for the same view.
            request.setTag(viewTag);
            baseVolley.addToQueue(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Success requires an explicit "error": false, and a missing key counts as failure. For
     * {"message": "x"} the dialog shows "Datos inválidos!" with x, while {"error": true} alone
     * shows the generic title and text. An error value JSONObject cannot read as a boolean makes
     * getBoolean throw, which lands in the catch.
     */
    private static void validateGetSearchCountResponse(JSONObject response, final Runnable onSuccess, final Runnable onError) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                if (onError != null) onError.run();
                return;
            }
            // Count and offset are reset before count is read, so {"error": false} with no count
            // leaves both at 0 and runs neither callback. For {"error": false, "count": 12} the
            // count becomes 12, the offset stays 0, and onSuccess runs.
            ProductRepository.setCount(0);
            ProductRepository.setOffset(0);
            if (response.has("count") && !response.isNull("count")) {
                ProductRepository.setCount(response.getInt("count"));
                if (onSuccess != null) onSuccess.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (onError != null) onError.run();
        }
    }

    /**
     * Same request flow as GetSearchCount, against the search endpoint. The ProductRepository
     * offset is not sent here; it is only read when the response arrives, to decide whether stored
     * rows are replaced.
     */
    public static void Search(ProductFilter productFilter, final Runnable onSuccess, final Runnable onError, String viewTag) {
        try {
            Host host = Host.read();
            if (host == null) return;
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateSearchResponse(response, onSuccess, onError);
            Response.ErrorListener responseErrorListener = error -> {
                if (onError != null) onError.run();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/search",
                    new JSONObject(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(productFilter)),
                    responseOkListener,
                    responseErrorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("Authorization", "Bearer " + UserRepository.getUser().api_token);
                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };
            request.setTag(viewTag);
            baseVolley.addToQueue(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateSearchResponse(JSONObject response, final Runnable onSuccess, final Runnable onError) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                if (onError != null) onError.run();
                return;
            }
            // First page replaces the stored products
            if (ProductRepository.getOffset() == 0) {
                Product.deleteAll();
                UnitDetail.deleteAll();
            }
            // Clearing happens before this check, so a first-page reply without data leaves no
            // products or unit details stored and runs no callback.
            if (response.has("data") && !response.isNull("data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // The data array is re-serialized and parsed by Gson into Product objects, again
                // honoring only @Expose fields. When the offset is not 0 they are written without
                // clearing earlier pages.
                ArrayList<Product> products = gson.fromJson(response.getJSONArray("data").toString(), new TypeToken<ArrayList<Product>>(){}.getType());
                Product.write(products);
                if (onSuccess != null) onSuccess.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (onError != null) onError.run();
        }
    }

    /**
     * Looks up a single product by the filter, with the same request flow and failure handling as
     * the two methods above.
     */
    public static void GetByCode(ProductFilter productFilter, final Runnable onSuccess, final Runnable onError, String viewTag) {
        try {
            Host host = Host.read();
            if (host == null) return;
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateGetByCodeResponse(response, onSuccess, onError);
            Response.ErrorListener responseErrorListener = error -> {
                if (onError != null) onError.run();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/search/bycode",
                    new JSONObject(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(productFilter)),
                    responseOkListener,
                    responseErrorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("Authorization", "Bearer " + UserRepository.getUser().api_token);
                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };
            request.setTag(viewTag);
            baseVolley.addToQueue(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateGetByCodeResponse(JSONObject response, final Runnable onSuccess, final Runnable onError) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                if (onError != null) onError.run();
                return;
            }
            // Unlike Search, storage is cleared whatever the offset. A lookup by code therefore
            // always removes stored search results, even when the reply has no product and no
            // callback runs.
            Product.deleteAll();
            UnitDetail.deleteAll();
            if (response.has("product") && !response.isNull("product")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // The single product object is parsed by Gson and written on its own. onSuccess
                // runs only when the product key holds a non-null value.
                Product.write(gson.fromJson(response.getJSONObject("product").toString(), Product.class));
                if (onSuccess != null) onSuccess.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (onError != null) onError.run();
        }
    }
}

/*
 * Fetches and submits product ratings through authenticated JSON POSTs to the configured host. The
 * paging count and offset live in ProductRatingRepository, and the rating rows live in
 * ProductRating storage. GetCount stores the total and resets the offset to 0; Get then sends that
 * offset with the repository limit and, when the offset is 0, clears stored ratings before writing
 * the page. GetByUser clears the same storage and writes only the user's own rating, so it and Get
 * overwrite each other's results. Insert posts a rating while a progress dialog is shown and hides
 * the dialog on each outcome it handles.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.ProductRating;
import com.pelvitor.adgselfservice.repositories.ProductRatingRepository;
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

public class ProductRatingApi extends Repository {
    /**
     * Takes only onSuccess, so network failures, server-reported errors and exceptions show a
     * dialog but run no callback. With no stored Host it returns without doing anything.
     */
    public static void GetCount(String productCode, final Runnable onSuccess, String viewTag) {
        try {
            Host host = Host.read();
            if (host == null) return;
            // Replaces the shared static baseVolley, as every call here does.
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateGetCountResponse(response, onSuccess);
            Response.ErrorListener responseErrorListener = error -> {
                // Failure is only reported through VolleyErrorMsg; the caller gets no callback.
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            // The body is {"product_code": productCode}, built from a map rather than a
            // Gson-serialized model.
            Map<String, String> data = new HashMap<>();
            data.put("product_code", productCode);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/rating/count",
                    new JSONObject(data),
                    responseOkListener,
                    responseErrorListener
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        // The token is read when Volley builds the headers. A failure becomes
                        // AuthFailureError and reaches the error listener, which here only reports
                        // it.
                        headers.put("Authorization", "Bearer " + UserRepository.getUser().api_token);
                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };
            // The tag lets requests for the same view be cancelled together by Volley's
            // cancelAll(tag).
            request.setTag(viewTag);
            baseVolley.addToQueue(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Only "error": false passes, as in the other validators. A missing error key or a true value
     * shows the message dialog, and nothing is stored.
     */
    private static void validateGetCountResponse(JSONObject response, final Runnable onSuccess) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                return;
            }
            // Count and offset are zeroed first. {"error": false} without count leaves the count
            // at 0 and does not run onSuccess, while {"error": false, "count": 7} stores 7 and
            // runs it.
            ProductRatingRepository.setCount(0);
            ProductRatingRepository.setOffset(0);
            if (response.has("count") && !response.isNull("count")) {
                ProductRatingRepository.setCount(response.getInt("count"));
                if (onSuccess != null) onSuccess.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Offset and limit are sent as strings, so an offset of 20 goes as "20". Nothing in this class
     * advances the offset beyond 0, so until something else changes it, each Get requests and
     * replaces the first page.
     */
    public static void Get(String productCode, final Runnable onSuccess, String viewTag) {
        try {
            Host host = Host.read();
            if (host == null) return;
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateGetResponse(response, onSuccess);
            // As in GetCount, failures only reach VolleyErrorMsg and run no callback.
            Response.ErrorListener responseErrorListener = error -> {
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            Map<String, String> data = new HashMap<>();
            data.put("product_code", productCode);
            data.put("offset", String.valueOf(ProductRatingRepository.getOffset()));
            data.put("limit", String.valueOf(ProductRatingRepository.getLimit()));
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/rating/get",
                    new JSONObject(data),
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

    private static void validateGetResponse(JSONObject response, final Runnable onSuccess) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                return;
            }
            // First page replaces the stored ratings
            if (ProductRatingRepository.getOffset() == 0) ProductRating.deleteAll();
            // The offset is read again when the reply arrives rather than taken from the request,
            // so a change in between decides whether stored ratings were cleared. Without data the
            // clearing has still happened, and onSuccess does not run.
            if (response.has("data") && !response.isNull("data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // Gson parses the re-serialized array, honoring only @Expose fields, into
                // ProductRating objects. When the offset is above 0 they are written without
                // clearing earlier pages.
                ArrayList<ProductRating> rating = gson.fromJson(response.getJSONArray("data").toString(), new TypeToken<ArrayList<ProductRating>>(){}.getType());
                ProductRating.write(rating);
                if (onSuccess != null) onSuccess.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * The only rating call with onError. It runs on transport failure, on a server-reported error
     * and on a parsing exception, but not when building the request throws.
     */
    public static void GetByUser(String productCode, final Runnable onSuccess, final Runnable onError, String viewTag) {
        try {
            Host host = Host.read();
            if (host == null) return;
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateGetByUserResponse(response, onSuccess, onError);
            Response.ErrorListener responseErrorListener = error -> {
                // onError runs before VolleyErrorMsg handles the failure.
                if (onError != null) onError.run();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            Map<String, String> data = new HashMap<>();
            data.put("product_code", productCode);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/rating/byuser",
                    new JSONObject(data),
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

    private static void validateGetByUserResponse(JSONObject response, final Runnable onSuccess, final Runnable onError) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                if (onError != null) onError.run();
                return;
            }
            // Clears all stored ratings, including any page loaded by Get, before the check. A
            // reply without a rating therefore leaves storage empty and runs neither callback.
            ProductRating.deleteAll();
            if (response.has("rating") && !response.isNull("rating")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // The rating object is parsed by Gson and written as a single row; onSuccess runs
                // only when rating is present and non-null.
                ProductRating.write(gson.fromJson(response.getJSONObject("rating").toString(), ProductRating.class));
                if (onSuccess != null) onSuccess.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (onError != null) onError.run();
        }
    }

    /**
     * The progress dialog is shown before the host check, so the early return hides it too. Every
     * exit below, including the error listener and the validator, does the same.
     */
    public static void Insert(ProductRating productRating, final Runnable onSuccess, String viewTag) {
        try {
            showProgressDialog("Enviando opinión", getActivity().getString(R.string.please_wait));
            Host host = Host.read();
            if (host == null) {
                hideProgressDialog();
                return;
            }
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateInsertResponse(response, onSuccess);
            Response.ErrorListener responseErrorListener = error -> {
                hideProgressDialog();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            // Every value goes as a string: rating 4 is sent as "4", and product_rating_id is
            // converted the same way. Title and description are sent as given.
            Map<String, String> data = new HashMap<>();
            data.put("product_code", productRating.product_code);
            data.put("rating", String.valueOf(productRating.rating));
            data.put("title", productRating.title);
            data.put("description", productRating.description);
            data.put("product_rating_id", String.valueOf(productRating.product_rating_id));
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/product/rating/create",
                    new JSONObject(data),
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
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Nothing from the response body is stored. Success only hides the dialog and runs onSuccess,
     * and failure hides it before showing the error dialog.
     */
    private static void validateInsertResponse(JSONObject response, final Runnable onSuccess) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                hideProgressDialog();
                ShowDialog.Error(title, message);
                return;
            }
            hideProgressDialog();
            if (onSuccess != null) onSuccess.run();
        } catch (Exception ex) {
            // The dialog is hidden first here as well, so a parsing exception does not leave it on
            // screen.
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }
}

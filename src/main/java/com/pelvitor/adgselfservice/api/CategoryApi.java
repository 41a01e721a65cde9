/*
 * Fetches category data from the server over Volley and caches it in local storage, in two steps.
 * GetCount asks for the number of used categories, stores it in CategoryRepository and resets the
 * paging offset to 0. Get then requests one page at the repository's current offset and limit and
 * writes the parsed categories. Both calls read the host from Host.read() and the bearer token
 * from UserRepository, and return silently when no host is stored. Each response handler treats a
 * reply as successful only when it has an "error" key whose value is false; anything else shows an
 * error dialog.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Subcategory;
import com.pelvitor.adgselfservice.repositories.CategoryRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CategoryApi extends Repository {

    /**
     * Sends the count request asynchronously; the result arrives later in
     * validateGetCountResponse, and callback runs only from there. Network failures only show a
     * message through VolleyErrorMsg, because this method takes no error callback.
     */
    public static void GetCount(Runnable callback, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            // The baseVolley field reached through Repository is replaced with a fresh BaseVolley
            // on every call before the request is queued.
            baseVolley = new BaseVolley();

            var requestAddress = host.local_host
                    + "/api/category/count/used";

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateGetCountResponse(response, callback),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {
                // Volley asks for headers when it sends the request, so the token is read at send
                // time; if the user or token cannot be read, the exception is wrapped in an
                // AuthFailureError for Volley to report.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        var params = new HashMap<String, String>();

                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");
                        params.put("Authorization", "Bearer " + UserRepository.getUser().api_token);

                        return params;

                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            // The tag lets pending requests be cancelled as a group through Volley's
            // cancel-by-tag.
            request.setTag(tag);

            baseVolley.addToQueue(request);

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateGetCountResponse(JSONObject response, Runnable callback) {
        try {

            // The branch is taken only when "error" exists and is false; e.g.
            // {"error":false,"count":12} succeeds, while {"count":12} with no "error" key falls to
            // the error dialog.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {
                // Count and offset are reset before the count is read, so paging restarts from the
                // first page; if "count" is missing or null they stay 0 and callback is not run.
                CategoryRepository.setCount(0);
                CategoryRepository.setOffset(0);

                if (response.has("count") && !response.isNull("count")) {
                    CategoryRepository.setCount(response.getInt("count"));
                    if (callback != null)
                        callback.run();
                }
            } else {
                // A server "message" marks the failure as invalid data and is shown as sent;
                // without one a generic title and text are used.
                var title = response.has("message")
                        ? "Datos inválidos!"
                        : "Error inesperado!";

                var message = response.has("message")
                        ? response.getString("message")
                        : "Ha ocurrido un error inesperado.";

                ShowDialog.Error(title, message);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Requests one page of used categories and hands the reply to validateGetResponse; on a
     * network failure errorCallback runs before the Volley error message is shown.
     */
    public static void Get(Runnable callback, Runnable errorCallback, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            baseVolley = new BaseVolley();

            // The offset and limit are read when the request is built; with offset 0 and limit 20
            // the address ends in "/api/category/used/0/20". GetCount resets the offset to 0 for a
            // fresh listing.
            var requestAddress = host.local_host
                    + "/api/category/used/" + CategoryRepository.getOffset()
                    + "/" + CategoryRepository.getLimit();

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateGetResponse(response, callback, errorCallback),
                    error -> {
                        if (errorCallback != null)
                            errorCallback.run();

                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        var params = new HashMap<String, String>();

                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");
                        params.put("Authorization", "Bearer " + UserRepository.getUser().api_token);

                        return params;

                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            request.setTag(tag);

            baseVolley.addToQueue(request);

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateGetResponse(JSONObject response, Runnable callback, Runnable errorCallback) {
        try {

            // Same success rule as the count reply: "error" must be present and false.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {
                // The first page replaces the stored categories and subcategories; later pages
                // are appended.
                if (CategoryRepository.getOffset() == 0) {
                    Category.deleteAll();
                    Subcategory.deleteAll();
                }

                // If "data" is missing or null, neither callback nor errorCallback runs, and on a
                // first page the tables cleared above stay empty.
                if (response.has("data") && !response.isNull("data")) {

                    // Leer respuesta
                    var gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    ArrayList<Category> data = gson
                            .fromJson(response
                                            .getJSONArray("data")
                                            .toString(),
                                    new TypeToken<ArrayList<Category>>() {
                                    }.getType());

                    // An empty page writes nothing but still runs callback.
                    if (data != null && !data.isEmpty()) {
                        Category.write(data);
                    }

                    if (callback != null)
                        callback.run();
                }
            } else {
                var title = response.has("message")
                        ? "Datos inválidos!"
                        : "Error inesperado!";

                var message = response.has("message")
                        ? response.getString("message")
                        : "Ha ocurrido un error inesperado.";

                ShowDialog.Error(title, message);

                if (errorCallback != null)
                    errorCallback.run();
            }

        } catch (Exception ex) {
            // Parsing or storage failures show the exception message and run errorCallback, so the
            // caller hears of failure on this path too.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());

            if (errorCallback != null)
                errorCallback.run();
        }
    }
}

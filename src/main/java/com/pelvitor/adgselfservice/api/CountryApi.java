/*
 * Fetches countries from the server through Volley and stores them locally, with four requests.
 * GetCount stores the total and resets the paging offset, Get fetches one page at
 * CountryRepository's offset and limit, GetById fetches a single country, and GetAll fetches the
 * full list. Every request reads the host from Host.read(), sends the user's bearer token, and
 * returns without doing anything when no host is stored. Each reply goes to a matching validate
 * method that accepts it only when its "error" key is present and false, parses "data" with Gson
 * and replaces or appends stored Country rows before running the callback.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.City;
import com.pelvitor.adgselfservice.models.Country;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Sector;
import com.pelvitor.adgselfservice.models.State;
import com.pelvitor.adgselfservice.repositories.CountryRepository;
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

public class CountryApi extends Repository {

    /**
     * Unlike the category count, this variant takes errorCallback and runs it on network failure,
     * on a rejected reply and when the handler throws.
     */
    public static void GetCount(Runnable callback, Runnable errorCallback, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            // Replaces the baseVolley field reached through Repository with a new instance for
            // this request.
            baseVolley = new BaseVolley();

            var requestAddress = host.local_host
                    + "/api/country/count";

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateGetCountResponse(response, callback, errorCallback),
                    error -> {
                        if (errorCallback != null)
                            errorCallback.run();

                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {
                // Headers are read when Volley sends the request; a missing user or token surfaces
                // as an AuthFailureError wrapping the original exception.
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

    private static void validateGetCountResponse(JSONObject response, Runnable callback, Runnable errorCallback) {
        try {

            // Success only when "error" exists and is false; e.g. {"error":false,"count":250}
            // stores 250, and a reply lacking "error" shows the error dialog.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // Resetting the offset to 0 here makes the next Get start from the first page;
                // when "count" is missing or null the count stays 0 and neither callback runs.
                CountryRepository.setCount(0);
                CountryRepository.setOffset(0);

                if (response.has("count") && !response.isNull("count")) {
                    CountryRepository.setCount(response.getInt("count"));

                    if (callback != null)
                        callback.run();
                }
            } else {
                // A "message" from the server marks the reply as invalid data and becomes the
                // dialog text; otherwise a generic title and text are used.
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
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (errorCallback != null)
                errorCallback.run();
        }
    }

    /**
     * Requests one page of countries and passes the reply to validateGetResponse; a network
     * failure runs errorCallback first, then shows the Volley error message.
     */
    public static void Get(Runnable callback, Runnable errorCallback, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            baseVolley = new BaseVolley();

            // With offset 40 and limit 20 the address ends in "/api/country/40/20"; the two path
            // segments after "country" keep it apart from GetById's single id segment.
            var requestAddress = host.local_host
                    + "/api/country/" + CountryRepository.getOffset()
                    + "/" + CountryRepository.getLimit();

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

            // Same success rule as the count reply: "error" present and false.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // A first page (offset 0) clears every stored country, so later pages append to a
                // fresh set; the clearing happens even if the reply carries no data.
                if (CountryRepository.getOffset() == 0)
                    Country.deleteAll();

                // Missing or null "data" runs neither callback nor errorCallback.
                if (response.has("data") && !response.isNull("data")) {

                    // Leer respuesta
                    var gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // With a Type argument, fromJson's result is inferred as Object through var,
                    // hence the cast before writing; only @Expose fields are filled.
                    var data = gson
                            .fromJson(response
                                            .getJSONArray("data")
                                            .toString(),
                                    new TypeToken<ArrayList<Country>>() {
                                    }.getType());

                    // The parsed list is written without an emptiness check, so an empty page
                    // still reaches Country.write and then callback.
                    Country.write((ArrayList<Country>) data);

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
            // Any exception while parsing or storing shows its message and runs errorCallback.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (errorCallback != null)
                errorCallback.run();
        }
    }

    /**
     * Fetches one country by id and passes the reply to validateGetByIdResponse; e.g. id 7 gives
     * an address ending in "/api/country/7".
     */
    public static void GetById(int id, Runnable callback, Runnable errorCallback, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            baseVolley = new BaseVolley();

            var requestAddress = host.local_host
                    + "/api/country/" + id;

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateGetByIdResponse(response, callback, errorCallback),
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

    private static void validateGetByIdResponse(JSONObject response, Runnable callback,
                                                Runnable errorCallback) {
        try {

            // Success only when "error" is present and false; anything else shows the dialog and
            // runs errorCallback.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // All four tables are cleared before "data" is read, so after success only the
                // fetched country is stored and state, city and sector rows are gone; with missing
                // or null data they stay empty and no callback runs.
                Country.deleteAll();
                State.deleteAll();
                City.deleteAll();
                Sector.deleteAll();

                if (response.has("data") && !response.isNull("data")) {

                    // Leer respuesta
                    var gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // The "data" value must be a JSON object here; an array makes getJSONObject
                    // throw, which lands in the catch below and runs errorCallback.
                    var data = gson
                            .fromJson(response
                                            .getJSONObject("data")
                                            .toString(),
                                    Country.class);

                    // Writes the single Country returned by Gson, with only its @Expose fields
                    // set.
                    Country.write(data);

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
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (errorCallback != null)
                errorCallback.run();
        }
    }

    /**
     * Fetches every country in one request with no paging; it takes no error callback, so network
     * failures and rejected replies only show messages.
     */
    public static void GetAll(Runnable callback, String tag) {
        try {

            Host host = Host.read();
            if (host == null)
                return;

            baseVolley = new BaseVolley();

            var requestAddress = host.local_host
                    + "/api/country/all";

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateGetAllResponse(response, callback),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {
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

    private static void validateGetAllResponse(JSONObject response, Runnable callback) {
        try {

            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // Clears every stored country before parsing, so the full list replaces the table;
                // a reply without data leaves it empty and callback does not run.
                Country.deleteAll();

                if (response.has("data") && !response.isNull("data")) {

                    // Leer respuesta
                    var gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    var data = gson
                            .fromJson(response
                                            .getJSONArray("data")
                                            .toString(),
                                    new TypeToken<ArrayList<Country>>() {
                                    }.getType());

                    // The cast is needed because var infers Object from fromJson with a Type; an
                    // empty list is still written and callback still runs.
                    Country.write((ArrayList<Country>) data);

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

                // With no error callback, this dialog is the only signal of a rejected reply.
                ShowDialog.Error(title, message);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }
}

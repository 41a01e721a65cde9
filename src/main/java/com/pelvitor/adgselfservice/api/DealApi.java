/*
 * Loads deal data from the server into the local Deal tables through three request and handler
 * pairs that share one pattern. Each public method checks that a Host and the user's company
 * exist, then posts the company's catalog id with a bearer token. Its private handler checks the
 * "error" flag before storing results. GetCount stores the total in DealRepository and resets the
 * offset to 0. Get then pages through deals using DealRepository's offset and limit, clearing
 * stored deals only on the first page. GetById replaces the stored deals, products and unit
 * details with a single deal.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.DealDetail;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.UnitDetail;
import com.pelvitor.adgselfservice.repositories.DealRepository;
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

public class DealApi extends Repository {
    /**
     * Returns without any callback when either Host or company is missing. objectId becomes the
     * last path segment, so 42 gives host + "/api/deal/get/42"; Get uses the same prefix with two
     * segments.
     */
    public static void GetById(int objectId, Runnable ok, Runnable error, String tag) {
        try {
            Host host = Host.read();
            Company company = UserRepository.getCompany();

            if (host == null || company == null)
                return;

            // Overwrites the inherited static baseVolley; the request below is queued on this new
            // instance.
            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<String, Object>();
            // Every request in this class sends the company's company_catalog_id as the JSON body
            // of a POST.
            params.put("company_catalog_id", company.company_catalog_id);

            JSONObject parameters = new JSONObject(params);
            String url = host.local_host + "/api/deal/get/" + objectId;

            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.POST, url, parameters, (JSONObject response) -> {
                validateGetByCodeResponse(response, ok, error);
            }, (VolleyError volleyError) -> {
                // The caller's error runnable runs before the shared Volley error handler.
                if (error != null)
                    error.run();

                VolleyErrorMsg.onErrorResponse(volleyError, true, false);
            }) {
                // Headers use the current user's api_token. Any failure while reading it becomes
                // an AuthFailureError, which Volley reports as a request error.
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
            // Build or queue failures only show a dialog; error is not run from here.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * On success it clears Deal, DealDetail, Product and UnitDetail before checking for "deal". A
     * response without a non-null "deal" therefore leaves all four tables empty and runs neither
     * callback.
     */
    private static void validateGetByCodeResponse(JSONObject response, Runnable ok, Runnable error) {
        try {
            // A missing "error" key counts as failure, the same as "error": true; a "message"
            // switches the title to "Datos inválidos!".
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String MessageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String MessageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                ShowDialog.Error(MessageTitle, MessageBody);

                if (error != null)
                    error.run();
            } else {
                Deal.deleteAll();
                DealDetail.deleteAll();
                Product.deleteAll();
                UnitDetail.deleteAll();

                if (response.has("deal") && !response.isNull("deal")) {
                    String responseValue = response.getJSONObject("deal").toString();

                    // parse json to object
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();
                    // Gson reads only fields carrying @Expose.
                    Deal tmp = gson.fromJson(responseValue, Deal.class);

                    // The deal's own product and unit_detail are stored too. After this Product
                    // and UnitDetail hold only what this single deal carries, because both were
                    // emptied above.
                    Deal.write(tmp);
                    Product.write(tmp.product);
                    UnitDetail.write(tmp.unit_detail);

                    if (ok != null)
                        ok.run();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (error != null)
                error.run();
        }
    }


    /**
     * Same guards, body and headers as GetById. The handler records the total used for paging and
     * restarts paging.
     */
    public static void GetCount(Runnable ok, Runnable error, String tag) {
        try {
            Host host = Host.read();
            Company company = UserRepository.getCompany();

            if (host == null || company == null)
                return;

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("company_catalog_id", company.company_catalog_id);

            JSONObject parameters = new JSONObject(params);
            String url = host.local_host + "/api/deal/count";

            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.POST, url, parameters, (JSONObject response) -> {
                // Volley calls the handler with the parsed response; the error listener below runs
                // error before the shared error handler.
                validateGetCountResponse(response, ok, error);
            }, (VolleyError volleyError) -> {
                if (error != null)
                    error.run();

                VolleyErrorMsg.onErrorResponse(volleyError, true, false);
            }) {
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


    private static void validateGetCountResponse(JSONObject response, Runnable ok, Runnable error) {
        try {
            // Succeeds only when "error" is present and false.
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String MessageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String MessageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                ShowDialog.Error(MessageTitle, MessageBody);

                if (error != null)
                    error.run();
            } else {
                // Count and offset are reset before "count" is read, so any successful response
                // restarts paging at offset 0. If "count" is absent or null, the count stays 0 and
                // neither callback runs.
                DealRepository.setCount(0);
                DealRepository.setOffset(0);

                if (response.has("count") && !response.isNull("count")) {
                    // getInt throws on a value it cannot read as a number, which the catch reports
                    // before running error.
                    int count = response.getInt("count");
                    DealRepository.setCount(count);

                    if (ok != null)
                        ok.run();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (error != null)
                error.run();
        }
    }

    /**
     * The page window is read from DealRepository at call time, so offset 20 with limit 10 gives
     * host + "/api/deal/get/20/10". This method never advances the offset.
     */
    public static void Get(Runnable ok, Runnable error, String tag) {
        try {
            Host host = Host.read();
            Company company = UserRepository.getCompany();

            if (host == null || company == null)
                return;

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("company_catalog_id", company.company_catalog_id);

            JSONObject parameters = new JSONObject(params);
            // Offset and limit are concatenated as path segments, not sent in the body.
            String url = host.local_host + "/api/deal/get/" + DealRepository.getOffset() + "/" + DealRepository.getLimit();

            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.POST, url, parameters, (JSONObject response) -> {
                validateGetResponse(response, ok, error);
            }, (VolleyError volleyError) -> {
                if (error != null)
                    error.run();

                VolleyErrorMsg.onErrorResponse(volleyError, true, false);
            }) {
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
            // Failures here only show a dialog; error is not run.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Stores one page of deals. Whether earlier pages are kept depends on the offset read when the
     * response arrives.
     */
    private static void validateGetResponse(JSONObject response, Runnable ok, Runnable error) {
        try {
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String MessageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String MessageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                ShowDialog.Error(MessageTitle, MessageBody);

                if (error != null)
                    error.run();
            } else {
                // Stored deals are cleared only for the first page, so later pages append to them.
                // The offset is read again here rather than captured at request time, so changing
                // it while the request is in flight changes which branch runs.
                if (DealRepository.getOffset() == 0) {
                    Deal.deleteAll();
                    DealDetail.deleteAll();
                }

                // If "data" is absent or null, nothing is written and neither callback runs,
                // though a first-page response has already cleared the tables.
                if (response.has("data") && !response.isNull("data")) {
                    String responseValue = response.getJSONArray("data").toString();

                    // parse json to object
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();
                    ArrayList<Deal> tmp = gson.fromJson(responseValue, new TypeToken<ArrayList<Deal>>() {
                    }.getType());

                    // Only the Deal table receives the page; DealDetail is not written here and no
                    // DealRepository list is set.
                    Deal.write(tmp);

                    if (ok != null)
                        ok.run();
                }
            }
        } catch (Exception ex) {
            // JSON, Gson or storage exceptions are reported and then error runs; on a first page
            // the deal tables may already be empty.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (error != null)
                error.run();
        }
    }
}

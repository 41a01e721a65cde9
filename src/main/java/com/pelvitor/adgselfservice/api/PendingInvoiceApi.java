/*
 * Loads the company's pending invoices in pages, following the same pattern as OrderApi's GetCount
 * and Get. GetCount posts company_cxc to /api/invoice/count, stores the total, and resets the
 * offset in PendingInvoiceRepository to 0. Get then requests /api/invoice/get/{offset}/{limit} and
 * writes the returned invoices to the local PendingInvoice table, emptying it first only when the
 * offset is 0. Both calls return silently without a stored host or signed-in company, and failures
 * show a dialog but run no callback.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.repositories.PendingInvoiceRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PendingInvoiceApi extends Repository {
    /**
     * Keyed by company_cxc rather than the company_id that the order calls send.
     */
    public static void GetCount(final Runnable runnable, String request) {
        try {
            Host host = Host.read();
            final Company company = UserRepository.getCompany();

            if (host == null || company == null) {
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("company_cxc", company.company_cxc);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/invoice/count";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateGetCountResponse(response, runnable),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        // Read at send time; a missing user turns into AuthFailureError and is
                        // reported through the error listener.
                        headers.put("Authorization", "Bearer " + UserRepository.getUser().api_token);

                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };

            jsonObjReq.setTag(request);
            baseVolley.addToQueue(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateGetCountResponse(JSONObject jsonObject, final Runnable runnable) {
        try {
            // True only when "error" exists and is false; a reply without that key goes to the
            // failure branch.
            if (jsonObject.has("error") && (!jsonObject.has("error") || !jsonObject.getBoolean("error"))) {
                // Zeroing the offset makes the next Get fetch the first page and clear stored
                // invoices. If "count" is absent or null, the count stays 0 and the Runnable is
                // skipped.
                PendingInvoiceRepository.setCount(0);
                PendingInvoiceRepository.setOffset(0);

                if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                    PendingInvoiceRepository.setCount(jsonObject.getInt("count"));

                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } else {
                String message = "Error inesperado!";

                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    public static void Get(final Runnable runnable, String request) {
        try {
            Host host = Host.read();
            final Company company = UserRepository.getCompany();

            if (host == null || company == null) {
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("company_cxc", company.company_cxc);

            JSONObject jsonObject = new JSONObject(params);

            // Offset and limit are read now; offset 40 with limit 20 gives /api/invoice/get/40/20.
            String url = host.local_host+"/api/invoice/get/"+ PendingInvoiceRepository.getOffset()+"/"+PendingInvoiceRepository.getLimit();

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateGetResponse(response, runnable),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {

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

            jsonObjReq.setTag(request);
            baseVolley.addToQueue(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateGetResponse(JSONObject jsonObject, final Runnable runnable) {
        try {
            if (jsonObject.has("error") && (!jsonObject.has("error") || !jsonObject.getBoolean("error"))) {
                // Clearing runs even when "data" then proves missing, leaving no invoices and no
                // callback.
                if (PendingInvoiceRepository.getOffset() == 0) {
                    PendingInvoice.deleteAll();
                }

                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    // Only fields of PendingInvoice marked with @Expose are read, and "data" must
                    // be a JSON array or getJSONArray throws into the catch.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    ArrayList<PendingInvoice> invoices = gson.fromJson(jsonObject.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<PendingInvoice>>() {
                            }.getType());

                    PendingInvoice.write(invoices);

                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } else {
                String message = "Error inesperado!";

                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");
            }
        } catch (Exception e) {
            // Parse and storage errors surface as a generic dialog; the Runnable does not run.
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }
}

/*
 * Loads the signed-in company's profile from the configured host and keeps two copies of each
 * part, one in local storage and one in ProfileRepository. Get needs both a stored Host and a
 * company from UserRepository and sends the company's id, catalog id and cxc value. The validator
 * then handles profile data, orders and pending invoices separately, each only when its key is
 * present and non-null.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.models.ProfileData;
import com.pelvitor.adgselfservice.repositories.ProfileRepository;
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

public class ProfileApi extends Repository {
    public static void Get(final Runnable onSuccess, final Runnable onError, String viewTag) {
        try {
            Host host = Host.read();
            Company company = UserRepository.getCompany();
            // Returns with no request and no callback when either the host or the company is
            // missing.
            if (host == null || company == null) return;
            baseVolley = new BaseVolley();
            Response.Listener<JSONObject> responseOkListener = response -> validateGetResponse(response, onSuccess, onError);
            Response.ErrorListener responseErrorListener = error -> {
                if (onError != null) onError.run();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            };
            // A map of Object values lets JSONObject keep each company field's own JSON type
            // instead of converting it to a string.
            Map<String, Object> data = new HashMap<>();
            data.put("company_id", company.company_id);
            data.put("company_catalog_id", company.company_catalog_id);
            data.put("company_cxc", company.company_cxc);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    host.local_host + "/api/profile",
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

    private static void validateGetResponse(JSONObject response, final Runnable onSuccess, final Runnable onError) {
        try {
            // Only "error": false passes; a missing error key or a true value shows the dialog,
            // runs onError, and changes no stored data.
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String title = (response.has("message")) ? "Datos inválidos!" : "Error inesperado!";
                String message = (response.has("message")) ? response.getString("message") : "Ha ocurrido un error inesperado.";
                ShowDialog.Error(title, message);
                if (onError != null) onError.run();
                return;
            }
            // Stored orders are replaced only once the "orders" key has been parsed. A response
            // without "orders" leaves both storage and ProfileRepository as they were.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            if (response.has("profile_data") && !response.isNull("profile_data")) {
                ProfileData profileData = gson.fromJson(response.getJSONObject("profile_data").toString(), ProfileData.class);
                // A null from Gson clears stored profile data and puts an empty ProfileData in the
                // repository, so the repository is never left holding null from this path.
                if (profileData != null) {
                    ProfileData.write(profileData);
                    ProfileRepository.setProfileData(profileData);
                }
                else {
                    ProfileData.deleteAll();
                    ProfileRepository.setProfileData(new ProfileData());
                }
            }
            if (response.has("orders") && !response.isNull("orders")) {
                ArrayList<Order> orders = gson.fromJson(response.getJSONArray("orders").toString(), new TypeToken<ArrayList<Order>>(){}.getType());
                // An empty array takes the else branch, which clears stored orders and gives the
                // repository a new empty list.
                if (orders != null && !orders.isEmpty()) {
                    Order.deleteAll();
                    Order.write(orders);
                    ProfileRepository.setOrders(orders);
                }
                else {
                    Order.deleteAll();
                    ProfileRepository.setOrders(new ArrayList<>());
                }
            }
            if (response.has("pending_invoices") && !response.isNull("pending_invoices")) {
                ArrayList<PendingInvoice> pendingInvoices = gson.fromJson(response.getJSONArray("pending_invoices").toString(), new TypeToken<ArrayList<PendingInvoice>>(){}.getType());
                // Unlike orders, a non-empty list is written without a preceding deleteAll. An
                // empty array clears stored invoices and sets an empty list in the repository.
                if (pendingInvoices != null && !pendingInvoices.isEmpty()) {
                    PendingInvoice.write(pendingInvoices);
                    ProfileRepository.setPendingInvoices(pendingInvoices);
                }
                else {
                    PendingInvoice.deleteAll();
                    ProfileRepository.setPendingInvoices(new ArrayList<>());
                }
            }
            // Runs whenever the error check passed, even if none of the three keys was present and
            // nothing changed.
            if (onSuccess != null) onSuccess.run();
        } catch (Exception ex) {
            // A parsing failure partway through can leave some parts updated and others not. It
            // shows a dialog and runs onError.
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (onError != null) onError.run();
        }
    }
}

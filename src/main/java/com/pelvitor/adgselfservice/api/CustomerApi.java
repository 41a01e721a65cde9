/*
 * Looks up a customer on the server, either by RNC or by loyalty card number, and stores the
 * returned Customer locally. Each lookup shows a progress dialog first, reads the host from
 * Host.read() and queues a Volley GET. Its validate method then clears stored Customer and
 * LoyaltyCard rows and writes the parsed customer. Every failure path hides the progress dialog
 * before showing an error, while a successful lookup with data leaves the dialog open when
 * callback runs.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.LoyaltyCard;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomerApi extends Repository {

    /**
     * The progress dialog is shown before anything else, so each early exit below must hide it;
     * with no stored host it is hidden and nothing is requested.
     */
    public static void validateRnc(String rnc, Runnable callback, String tag) {
        try {

            showProgressDialog(
                    "Validando RNC/Cédula",
                    getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            if (host == null) {
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            // The value is appended to the path as given; e.g. rnc "101" gives an address ending
            // in "/api/customer/rnc/101".
            var requestAddress = host.local_host
                    + "/api/customer/rnc/" + rnc;

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateRncResponse(response, callback),
                    error -> {
                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {
                // Only content-type headers are sent; these customer requests carry no
                // Authorization header, unlike the category and country calls.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        var params = new HashMap<String, String>();

                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");

                        return params;

                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            request.setTag(tag);

            baseVolley.addToQueue(request);

        } catch (Exception ex) {
            // An exception while building or queueing hides the dialog and shows the message;
            // callback is not run.
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateRncResponse(JSONObject response, Runnable callback) {
        try {

            // Taken only when "error" is present and false; any other reply hides the dialog and
            // shows the server message or a generic one.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {
                // Stored customers and loyalty cards are cleared before "data" is checked, so a
                // reply with no data leaves both empty; the dialog is then hidden and callback
                // does not run.
                Customer.deleteAll();
                LoyaltyCard.deleteAll();

                if (response.has("data") && !response.isNull("data")) {

                    // Leer data
                    var gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();

                    // Only @Expose fields of Customer are filled from the "data" object; an array
                    // or other value there makes getJSONObject throw into the catch, which hides
                    // the dialog.
                    var data = gson
                            .fromJson(response
                                            .getJSONObject("data")
                                            .toString(),
                                    Customer.class);

                    Customer.write(data);

                    // The progress dialog is still showing when callback runs, since this path
                    // never hides it.
                    if (callback != null)
                        callback.run();
                } else {
                    hideProgressDialog();
                }
            } else {
                var title = response.has("message")
                        ? "Datos inválidos!"
                        : "Error inesperado!";

                var message = response.has("message")
                        ? response.getString("message")
                        : "Ha ocurrido un error inesperado.";

                hideProgressDialog();

                ShowDialog.Error(title, message);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgressDialog();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Same flow as validateRnc with a different dialog title and address; e.g. card "5001" gives
     * an address ending in "/api/customer/loyalty/5001".
     */
    public static void validateLoyaltyCard(String loyaltyCard, Runnable callback, String tag) {
        try {

            showProgressDialog(
                    "Validando tarjeta preferencial",
                    getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            if (host == null) {
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            var requestAddress = host.local_host
                    + "/api/customer/loyalty/" + loyaltyCard;

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    requestAddress,
                    new JSONObject(),
                    response -> validateLoyaltyCardResponse(response, callback),
                    error -> {
                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        var params = new HashMap<String, String>();

                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");

                        return params;

                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            request.setTag(tag);

            baseVolley.addToQueue(request);

        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateLoyaltyCardResponse(JSONObject response, Runnable callback) {
        try {

            // The reply is read exactly as for RNC: both tables are cleared, "data" is parsed as a
            // Customer, and no LoyaltyCard write happens in this method.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {
                Customer.deleteAll();
                LoyaltyCard.deleteAll();

                if (response.has("data") && !response.isNull("data")) {

                    // Leer data
                    var gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();

                    var data = gson
                            .fromJson(response
                                            .getJSONObject("data")
                                            .toString(),
                                    Customer.class);

                    Customer.write(data);

                    // As in the RNC lookup, the dialog is still open when callback runs.
                    if (callback != null)
                        callback.run();
                } else {
                    hideProgressDialog();
                }
            } else {
                var title = response.has("message")
                        ? "Datos inválidos!"
                        : "Error inesperado!";

                var message = response.has("message")
                        ? response.getString("message")
                        : "Ha ocurrido un error inesperado.";

                // The dialog is hidden before the error is shown so the two do not overlap.
                hideProgressDialog();

                ShowDialog.Error(title, message);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgressDialog();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }
}

/*
 * Adds, removes and clears the user's favorite products on the server; each action is a public
 * request method paired with a private response handler. Each public method shows a progress
 * dialog first. Every exit path hides it again: a missing Host, a transport error, a
 * server-reported failure, success, or an exception. Success requires the response's "error" flag
 * to be present and false, and only then does the caller's ok runnable run. Failures are shown in
 * a dialog, and there is no failure callback. Nothing is written to local tables here, so local
 * data changes only through ok.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FavoriteApi extends Repository {
    /**
     * Sends param as "product_code" in a POST body to /api/favorites/create. The tag is set on the
     * queued request so it can be identified in the Volley queue.
     */
    public static void Insert(String param, Runnable ok, String tag) {
        try {
            showProgressDialog("Agregando a favoritos", getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            // The progress dialog is hidden before returning because no response will arrive to
            // close it.
            if (host == null) {
                hideProgressDialog();
                return;
            }

            // Overwrites the inherited static baseVolley; this request is queued on the new
            // instance.
            baseVolley = new BaseVolley();

            Map<String, String> params = new HashMap<String, String>();
            params.put("product_code", param);

            JSONObject parameters = new JSONObject(params);
            String url = host.local_host + "/api/favorites/create";

            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.POST, url, parameters, (JSONObject response) -> {
                validateInsertResponse(response, ok);
            }, (VolleyError error) -> {
                hideProgressDialog();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            }) {
                // Headers use the current user's api_token. A failure reading it is wrapped in
                // AuthFailureError and ends in the error listener above.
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
            // Exceptions while building or queuing close the progress dialog before showing the
            // error.
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Hides the progress dialog in both branches. It then shows an error dialog on failure or runs
     * ok on success.
     */
    private static void validateInsertResponse(JSONObject response, Runnable ok) {
        try {
            // A missing "error" key counts as failure, the same as "error": true; with a "message"
            // the title becomes "Datos inválidos!" and the body is that message.
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String messageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String messageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                hideProgressDialog();
                ShowDialog.Error(messageTitle, messageBody);
            } else {
                hideProgressDialog();

                if (ok != null)
                    ok.run();
            }
        } catch (Exception ex) {
            // A value getBoolean cannot read, or any other exception, still closes the progress
            // dialog before the error dialog appears.
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }


    /**
     * Same flow as Insert, posting productCode as "product_code" to /api/favorites/delete.
     */
    public static void Delete(String productCode, Runnable ok, String tag) {
        try {
            showProgressDialog("Removiendo de favoritos", getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            if (host == null) {
                // Hidden here because no response will come to close the dialog.
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, String> params = new HashMap<String, String>();
            params.put("product_code", productCode);

            JSONObject parameters = new JSONObject(params);
            String url = host.local_host + "/api/favorites/delete";

            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.POST, url, parameters, (JSONObject response) -> {
                validateDeleteResponse(response, ok);
            }, (VolleyError error) -> {
                // Transport failures close the progress dialog and go to the shared Volley
                // handler; ok does not run.
                hideProgressDialog();
                VolleyErrorMsg.onErrorResponse(error, true, false);
            }) {
                // Same bearer-token headers as the other requests; a failure reading the token
                // becomes an AuthFailureError.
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
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Same success rule as the insert handler: only a present and false "error" runs ok, and the
     * progress dialog is hidden in every branch.
     */
    private static void validateDeleteResponse(JSONObject response, Runnable ok) {
        try {
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String messageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String messageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                hideProgressDialog();
                ShowDialog.Error(messageTitle, messageBody);
            } else {
                hideProgressDialog();

                if (ok != null)
                    ok.run();
            }
        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Sends a DELETE to /api/favorites/empty with an empty JSON body and no product code,
     * following the same dialog and callback flow as Insert.
     */
    public static void Empty(Runnable ok, String tag) {
        try {
            showProgressDialog("Limpiando favoritos", getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            if (host == null) {
                // No response will arrive to close the dialog, so it is hidden before returning.
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            String url = host.local_host + "/api/favorites/empty";

            // Unlike Insert and Delete, this request uses the DELETE method and builds its empty
            // body inline.
            JsonObjectRequest jsonRequestOne = new JsonObjectRequest(Request.Method.DELETE, url, new JSONObject(), (JSONObject response) -> {
                validateEmptyResponse(response, ok);
            }, (VolleyError error) -> {
                // Transport failures close the progress dialog and are reported by the shared
                // Volley handler.
                hideProgressDialog();
                VolleyErrorMsg.onErrorResponse(error, true, false);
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
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Hides the progress dialog in every branch; ok runs only when "error" is present and false.
     */
    private static void validateEmptyResponse(JSONObject response, Runnable ok) {
        try {
            if (!response.has("error") || response.has("error") && response.getBoolean("error")) {
                String messageTitle = (response.has("message") ? "Datos inv\u00e1lidos!" : "Error inesperado!");
                String messageBody = (response.has("message") ? response.getString("message") : "Ha ocurrido un error inesperado.");
                hideProgressDialog();
                ShowDialog.Error(messageTitle, messageBody);
            } else {
                hideProgressDialog();

                if (ok != null)
                    ok.run();
            }
        } catch (Exception ex) {
            // Exceptions such as an unreadable "error" value end here; the progress dialog is
            // closed before the error dialog is shown.
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }
}

/*
 * Drives the password flows against the configured server: sending a reset link, fetching a reset
 * token for an email, resetting with that token, and changing the password of a signed-in user.
 * Each public method shows a progress dialog first, queues one Volley POST and returns. Every
 * later path (the missing-host return, the error listener, the response handler's branches and
 * each catch) hides that dialog before showing an error or running the Runnable. GetToken stores a
 * single User holding the email and the returned token, and Reset sends an email and token pair
 * taken from a User. Only Change sends the signed-in user's bearer token.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordApi extends Repository {
    /**
     * Posts only the email to /api/password/forgot-password. A missing host closes the dialog and
     * shows an explicit error, unlike the order and invoice calls, which return silently.
     */
    public static void SendLink(String email, final Runnable runnable, String request) {
        try {
            showProgressDialog("Enviando enlace", getActivity().getString(R.string.please_wait));

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                ShowDialog.Error("Error inesperado!", "No hay un servidor configurado.");
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("email", email);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/password/forgot-password";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateSendLinkResponse(response, runnable),
                    error -> {
                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {

                // No Authorization header is added, so this call does not depend on any stored
                // user.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");

                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };

            // The tag lets Volley cancel all requests sharing it; cancelling would leave the
            // progress dialog up, since no listener runs.
            jsonObjReq.setTag(request);
            baseVolley.addToQueue(jsonObjReq);
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateSendLinkResponse(JSONObject jsonObject, final Runnable runnable) {
        try {
            // This test is the reverse of the order and invoice handlers': only an "error" key
            // that is true counts as failure, so a reply without "error" is treated as success.
            if (jsonObject.has("error") && jsonObject.getBoolean("error")) {
                String message = "Error inesperado!";

                // A server message becomes the dialog body under the title "Datos inválidos!";
                // without one, generic text fills both.
                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                hideProgressDialog();
                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");
            } else {
                // The dialog is hidden before the Runnable runs, so the callback starts with no
                // spinner showing.
                hideProgressDialog();

                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    /**
     * The email is carried into the response handler, which stores it next to the token, since
     * only "token" is read from the reply.
     */
    public static void GetToken(final String email, final Runnable runnable, String request) {
        try {
            showProgressDialog("Validando usuario", getActivity().getString(R.string.please_wait));

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                ShowDialog.Error("Error inesperado!", "No hay un servidor configurado.");
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("email", email);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/password/token-password";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateGetTokenResponse(email, response, runnable),
                    error -> {
                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");

                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };

            jsonObjReq.setTag(request);
            baseVolley.addToQueue(jsonObjReq);
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateGetTokenResponse(final String email, JSONObject jsonObject, final Runnable runnable) {
        try {
            if (jsonObject.has("error") && jsonObject.getBoolean("error")) {
                String message = "Error inesperado!";

                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                hideProgressDialog();
                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");
            } else {
                // All stored users are deleted before the token is read. A reply without "token"
                // makes getString throw after that, leaving the table empty and reaching the catch
                // with no User written.
                User.deleteAll();

                User user = new User();
                user.email = email;
                user.token = jsonObject.getString("token");

                // Exactly one User remains afterwards, holding this email and the server's token.
                User.write(user);

                hideProgressDialog();

                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    /**
     * Posts email, token, password and password_confirmation from the given User to
     * /api/password/reset-password without an Authorization header. The token is user.token, the
     * field GetToken fills, not api_token.
     */
    public static void Reset(final User user, final Runnable runnable, String request) {
        try {
            showProgressDialog("Restableciendo contraseña", getActivity().getString(R.string.please_wait));

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                ShowDialog.Error("Error inesperado!", "No hay un servidor configurado.");
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("email", user.email);
            params.put("token", user.token);
            params.put("password", user.password);
            params.put("password_confirmation", user.password_confirmation);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/password/reset-password";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateResetResponse(response, runnable),
                    error -> {
                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");

                        return headers;
                    } catch (Exception e) {
                        throw new AuthFailureError("Error while retrieving headers", e);
                    }
                }
            };

            jsonObjReq.setTag(request);
            baseVolley.addToQueue(jsonObjReq);
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateResetResponse(JSONObject jsonObject, final Runnable runnable) {
        try {
            // A failure here shows the dialog and leaves the Runnable unrun, so the caller's next
            // step only happens after a reply counted as success.
            if (jsonObject.has("error") && jsonObject.getBoolean("error")) {
                String message = "Error inesperado!";

                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                hideProgressDialog();
                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");
            } else {
                hideProgressDialog();

                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    /**
     * Only this call authenticates, with the signed-in user's api_token read when Volley builds
     * the headers. A missing user makes getHeaders throw AuthFailureError, which reaches the error
     * listener and closes the dialog.
     */
    public static void Change(String current_password, String new_password, String new_password_confirmation, final Runnable runnable, String request) {
        try {
            showProgressDialog("Restableciendo contraseña", getActivity().getString(R.string.please_wait));

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                ShowDialog.Error("Error inesperado!", "No hay un servidor configurado.");
                return;
            }

            baseVolley = new BaseVolley();

            // Only the three password fields are sent; the user is identified by the bearer token,
            // not by an email.
            Map<String, Object> params = new HashMap<>();
            params.put("current_password", current_password);
            params.put("new_password", new_password);
            params.put("new_password_confirmation", new_password_confirmation);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/password/change-password";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateChangeResponse(response, runnable),
                    error -> {
                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {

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
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateChangeResponse(JSONObject jsonObject, final Runnable runnable) {
        try {
            if (jsonObject.has("error") && jsonObject.getBoolean("error")) {
                String message = "Error inesperado!";

                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                hideProgressDialog();
                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");
            } else {
                hideProgressDialog();

                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            // Parsing failures close the dialog too, so the spinner never outlives the request.
            hideProgressDialog();
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }
}

/*
 * Handles account calls against /api/user: register, login, logout and a session check. Register,
 * Login and Logout show a progress dialog, POST through the inherited static baseVolley, and hide
 * the dialog on every outcome. Register and Login send the user serialized from its @Expose fields
 * without a token, while Logout and CheckSession send the stored bearer token. A successful Login
 * replaces the locally stored User, Customer and LoyaltyCard data. CheckSession compares the
 * server's user id with the stored user to choose one of three callbacks.
 */
package com.pelvitor.adgselfservice.api;

import androidx.annotation.Nullable;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.LoyaltyCard;
import com.pelvitor.adgselfservice.models.User;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All members are static. They share the baseVolley field and the dialog helpers inherited from
 * Repository, and every call replaces baseVolley.
 */
public class UserApi extends Repository {

    public static void Register(User user, @Nullable Runnable onSuccess, String requestTag) {
        try {
            showProgressDialog(
                    "Creando usuario",
                    getActivity().getString(R.string.please_wait)
            );

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                return;
            }

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(user);

            // Parses Gson's output back into the org.json type that JsonObjectRequest takes. A
            // null user serializes to "null", which fails to parse here and lands in the catch.
            JSONObject form = new JSONObject(json);

            //url
            String url = host.local_host + "/api/user/register";

            //inicializando JsonObjectrequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    form,
                    response -> UserApi.validateRegisterResponse(response, onSuccess),
                    error -> {
                        hideProgressDialog();

                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {

                /*
                 * Reimplementando getHeaders para indicar el tipo de contenido.
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");
                        return params;
                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            //Etiquetando peticion
            jsonObjectRequest.setTag(requestTag);

            //Enviando peticion con el servicio de volley
            baseVolley.addToQueue(jsonObjectRequest);

        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }

    }

    /**
     * Treats a reply as an error only when "error" is present and true, so a reply without
     * "error", such as {}, counts as success. This is looser than Logout and the address handlers,
     * which need "error": false.
     */
    private static void validateRegisterResponse(JSONObject response, @Nullable Runnable onSuccess) {
        try {
            if (response.has("error") && response.getBoolean("error")) {
                String title;
                String message;

                if (response.has("message")) {
                    title = "Datos inválidos!";
                    message = response.getString("message");
                } else {
                    title = "Error inesperado!";
                    message = "Ha ocurrido un error inesperado.";
                }

                hideProgressDialog();

                ShowDialog.Error(title, message);
            } else {
                hideProgressDialog();

                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    public static void Login(User user, Runnable onSuccess, String requestTag) {
        try {
            showProgressDialog(
                    "Iniciando sesión",
                    getActivity().getString(R.string.please_wait)
            );

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                return;
            }

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = gson.toJson(user);

            JSONObject form = new JSONObject(json);

            //url
            String url = host.local_host + "/api/user/login";

            //inicializando JsonObjectRequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    form,
                    response -> UserApi.validateLoginResponse(response, onSuccess),
                    error -> {
                        hideProgressDialog();

                        VolleyErrorMsg.onErrorResponse(error, true, false);
                    }) {

                /*
                 * Reimplementando getHeaders para indicar el tipo de contenido.
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");
                        return params;
                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            //Etiquetando peticion
            jsonObjectRequest.setTag(requestTag);

            //Enviando peticion con el servicio de volley
            baseVolley.addToQueue(jsonObjectRequest);

        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateLoginResponse(JSONObject response, @Nullable Runnable onSuccess) {
        try {
            if (response.has("error") && response.getBoolean("error")) {
                String title;
                String message;

                if (response.has("message")) {
                    title = "Datos inválidos!";
                    message = response.getString("message");
                } else {
                    title = "Error inesperado!";
                    message = "Ha ocurrido un error inesperado.";
                }

                hideProgressDialog();

                ShowDialog.Error(title, message);
            } else {
                // Local account data is cleared before "user" is parsed. A success reply without
                // "user", or a parse failure, therefore leaves no stored user, customer or loyalty
                // card and runs no callback.
                User.deleteAll();
                Customer.deleteAll();
                LoyaltyCard.deleteAll();

                // The isNull test guards against "user": null, on which getJSONObject would throw.
                if (response.has("user") && !response.isNull("user")) {
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    // Only @Expose fields are read. The nested customer comes from the same JSON
                    // and is stored separately, and no LoyaltyCard is written here, so that table
                    // stays empty after login.
                    User user = gson.fromJson(response.getJSONObject("user").toString(), User.class);

                    User.write(user);
                    Customer.write(user.customer);

                    hideProgressDialog();

                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                } else {
                    hideProgressDialog();
                }
            }
        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Ends the session on the server using the current token. Nothing local is deleted here; on a
     * confirmed logout the only action is running onSuccess.
     */
    public static void Logout(Runnable onSuccess, String requestTag) {
        try {
            showProgressDialog(
                    "Cerrando sesión",
                    getActivity().getString(R.string.please_wait)
            );

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                return;
            }

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            //url
            String url = host.local_host + "/api/user/logout";

            //inicializando JsonObjectRequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    new JSONObject(),
                    response -> UserApi.validateLogoutResponse(response, onSuccess),
                    error -> {
                        hideProgressDialog();

                        VolleyErrorMsg.onErrorResponse(error, true, true);
                    }) {

                /*
                 * Reimplementando getHeaders para incluir el token de auth.
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put("Accept", "application/json");
                        params.put("Authorization", "Bearer " + UserRepository.getUser().api_token);
                        return params;
                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            //Etiquetando peticion
            jsonObjectRequest.setTag(requestTag);

            //Enviando peticion con el servicio de volley
            baseVolley.addToQueue(jsonObjectRequest);

        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateLogoutResponse(JSONObject response, @Nullable Runnable onSuccess) {
        try {
            // Success requires "error" present and false, unlike Register and Login; a reply of {}
            // shows the error dialog.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                hideProgressDialog();

                if (onSuccess != null) {
                    onSuccess.run();
                }
            } else {
                hideProgressDialog();

                ShowDialog.Error("Error inesperado!", response.has("message") ?
                        response.getString("message") :
                        "Ha ocurrido un error inesperado."
                );
            }
        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Asks the server who owns the stored token. The user is read once, at call time, and that
     * same object supplies the header token and the id for comparison, so a different user stored
     * later does not affect this request. No progress dialog is shown, though the error path calls
     * hideProgressDialog. If the stored user is null, the header throws AuthFailureError and the
     * error path runs onFail.
     */
    public static void CheckSession(@Nullable Runnable onSuccess, @Nullable Runnable onNull, @Nullable Runnable onFail, String requestTag) {
        try {
            Host host = Host.read();
            if (host == null) return;

            User user = UserRepository.getUser();

            baseVolley = new BaseVolley();

            //url
            String url = host.local_host + "/api/user";

            //inicializando JsonObjectrequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    new JSONObject(),
                    response -> UserApi.validateCheckSessionResponse(response, user, onSuccess, onNull, onFail),
                    error -> {
                        if (onFail != null) {
                            onFail.run();
                        }

                        hideProgressDialog();
                        VolleyErrorMsg.onErrorResponse(error, true, true);
                    }) {

                /*
                 * Reimplementando getHeaders para incluir el token de auth.
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put("Authorization", "Bearer " + user.api_token);
                        return params;
                    } catch (Exception ex) {
                        throw new AuthFailureError("Error while retrieving headers", ex);
                    }
                }
            };

            //Etiquetando peticion
            jsonObjectRequest.setTag(requestTag);

            //Enviando peticion con el servicio de volley
            baseVolley.addToQueue(jsonObjectRequest);

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Chooses one of three outcomes. With a stored user_id of 7: {"error":true} runs onFail,
     * {"id":7} runs onSuccess, and {"id":9} or a reply with neither "id" nor an error runs onNull.
     * An id that getInt cannot read throws, and the catch runs onFail after the error dialog.
     */
    private static void validateCheckSessionResponse(JSONObject response, User user, @Nullable Runnable onSuccess, @Nullable Runnable onNull, @Nullable Runnable onFail) {
        try {
            if (
                    response.has("error") && response.getBoolean("error")
            ) {
                hideProgressDialog();

                ShowDialog.Error("Error inesperado!", response.has("message") ?
                        response.getString("message") :
                        "Ha ocurrido un error inesperado."
                );

                if (onFail != null) {
                    onFail.run();
                }
            } else if (response.has("id") && response.getInt("id") == user.user_id) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            } else {
                if (onNull != null) {
                    onNull.run();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            if (onFail != null) {
                onFail.run();
            }
        }
    }
}

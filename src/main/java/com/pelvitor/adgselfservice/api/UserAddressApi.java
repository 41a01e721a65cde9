/*
 * Talks to the server's /api/address endpoints over Volley and mirrors the results in local
 * storage. Each public method reads the Host, builds a JsonObjectRequest tagged with the caller's
 * requestTag, adds the stored user's bearer token, and queues the request through the inherited
 * static baseVolley. The matching private validate method then parses the JSON reply. GetCount
 * stores the total and resets the paging offset in UserAddressRepository to 0, which makes the
 * next Get clear the stored addresses before it writes its page. Insert shows a progress dialog,
 * and every exit path, including its response handlers, hides it again.
 */
package com.pelvitor.adgselfservice.api;

import androidx.annotation.Nullable;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserAddressRepository;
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

/**
 * All members are static. State lives in UserAddressRepository, the UserAddress store and the
 * fields inherited from Repository, and baseVolley is replaced on every call.
 */
public class UserAddressApi extends Repository {

    /**
     * Fetches the total number of addresses. When no Host is stored it returns without sending a
     * request, running a callback or showing a dialog. Network failures go straight to
     * VolleyErrorMsg, and onSuccess is not run.
     */
    public static void GetCount(@Nullable Runnable onSuccess, String requestTag) {
        try {
            Host host = Host.read();

            if (host == null) return;

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            //url
            String url = host.local_host + "/api/address/count";

            //inicializando JsonObjectrequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    new JSONObject(),
                    response -> UserAddressApi.validateGetCountResponse(response, onSuccess),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {

                /*
                 * Reimplementando getHeaders para incluir el token de auth.
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley runs this when it dispatches the request, not when the request is
                    // built, so the token comes from the user stored at send time. Any exception
                    // here is wrapped in AuthFailureError, which Volley passes to the error
                    // listener; this includes a NullPointerException when getUser() returns null.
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
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }

    }

    /**
     * Parses the count reply and stores the value in UserAddressRepository.
     */
    private static void validateGetCountResponse(JSONObject response, @Nullable Runnable onSuccess) {
        try {
            // Passes only when the key "error" is present and false. For example,
            // {"error":false,"count":12} succeeds, while {"count":12} with no "error" key falls to
            // the else branch. The second has() test is always true at that point, so the check
            // amounts to has("error") and not getBoolean("error"). A value org.json cannot read as
            // a boolean throws, and the catch handles it.
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // Both values are reset before "count" is read. A success reply that lacks "count"
                // therefore leaves count at 0 and offset at 0 and skips onSuccess.
                UserAddressRepository.setCount(0);
                UserAddressRepository.setOffset(0);

                // The isNull test also rejects an explicit "count": null, on which getInt would
                // throw.
                if (response.has("count") && !response.isNull("count")) {

                    UserAddressRepository.setCount(response.getInt("count"));

                    if (onSuccess != null) {
                        onSuccess.run();
                    }

                }

            } else {
                String message;

                // The title depends on whether the server sent a message. With "message" present,
                // the dialog reads "Datos inválidos!" plus the server text; otherwise it shows a
                // generic title and a generic text.
                if (response.has("message")) {
                    message = "Datos inválidos!";
                } else {
                    message = "Error inesperado!";
                }

                ShowDialog.Error(message, response.has("message") ?
                        response.getString("message") :
                        "Ha ocurrido un error inesperado."
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Fetches one page of addresses. With offset 0 and limit 10, the path ends in
     * /api/address/get/0/10. Offset and limit are read from UserAddressRepository at call time,
     * and this method does not change either of them.
     */
    public static void Get(@Nullable Runnable onSuccess, String requestTag) {
        try {
            Host host = Host.read();

            if (host == null) return;

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            //url
            String url = host.local_host + "/api/address/get/"
                    + UserAddressRepository.getOffset()
                    + "/"
                    + UserAddressRepository.getLimit();

            //inicializando JsonObjectrequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    new JSONObject(),
                    response -> UserAddressApi.validateGetResponse(response, onSuccess),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {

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
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Stores the page of addresses found in "data".
     */
    private static void validateGetResponse(JSONObject response, @Nullable Runnable onSuccess) {
        try {
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // On the first page (offset 0) the local table is emptied; later pages do not
                // delete what earlier pages wrote. The delete happens even when "data" is missing
                // or null.
                if (UserAddressRepository.getOffset() == 0) {
                    UserAddress.deleteAll();
                }

                if (response.has("data") && !response.isNull("data")) {
                    // Only @Expose-annotated fields of UserAddress are filled; other JSON keys are
                    // ignored.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // The anonymous TypeToken subclass keeps the generic element type, which a
                    // plain ArrayList.class would lose to erasure.
                    ArrayList<UserAddress> addresses = gson.fromJson(
                            response.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<UserAddress>>() {
                            }.getType()
                    );

                    UserAddress.write(addresses);

                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }

            } else {
                String message;

                if (response.has("message")) {
                    message = "Datos inválidos!";
                } else {
                    message = "Error inesperado!";
                }

                ShowDialog.Error(message, response.has("message") ?
                        response.getString("message") :
                        "Ha ocurrido un error inesperado."
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    /**
     * Fetches a single address by id. Unlike Get, it reports failure through onFail: on a network
     * error (before the error dialog), on an error reply, and on any exception while parsing. An
     * exception while building the request shows a dialog but does not run onFail. A missing Host
     * means no request and neither callback runs.
     */
    public static void GetById(int id, @Nullable Runnable onSuccess, @Nullable Runnable onFail, String requestTag) {
        try {
            Host host = Host.read();

            if (host == null) return;

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            //url
            String url = host.local_host + "/api/address/get/" + id;

            //inicializando JsonObjectrequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    new JSONObject(),
                    response -> UserAddressApi.validateGetByIdResponse(response, onSuccess, onFail),
                    error -> {
                        if (onFail != null) {
                            onFail.run();
                        }

                        VolleyErrorMsg.onErrorResponse(error, true, false);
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
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

    private static void validateGetByIdResponse(JSONObject response, @Nullable Runnable onSuccess, @Nullable Runnable onFail) {
        try {
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                // A success reply deletes every stored address. If "data" is then missing or null,
                // nothing is written and neither onSuccess nor onFail runs.
                UserAddress.deleteAll();

                if (response.has("data") && !response.isNull("data")) {
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    UserAddress address = gson.fromJson(
                            response.getJSONObject("data").toString(),
                            UserAddress.class
                    );

                    UserAddress.write(address);

                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }

            } else {
                String message;

                if (response.has("message")) {
                    message = "Datos inválidos!";
                } else {
                    message = "Error inesperado!";
                }

                ShowDialog.Error(message, response.has("message") ?
                        response.getString("message") :
                        "Ha ocurrido un error inesperado."
                );

                if (onFail != null) {
                    onFail.run();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
            // This also covers "data" not being a JSON object, since getJSONObject throws in that
            // case.
            if (onFail != null) {
                onFail.run();
            }
        }
    }

    /**
     * Posts a new address built from the fields of address. On success it only runs onSuccess and
     * writes nothing locally. A null address throws at the first field read; the catch then hides
     * the dialog and shows an error.
     */
    public static void Insert(UserAddress address, @Nullable Runnable onSuccess, String requestTag) {
        try {
            // Every return and failure path below, including both response handlers, calls
            // hideProgressDialog to close this dialog.
            showProgressDialog(
                    "Enviando dirección",
                    getActivity().getString(R.string.please_wait)
            );

            Host host = Host.read();

            if (host == null) {
                hideProgressDialog();
                return;
            }

            //Inicializando objecto BaseVolley
            baseVolley = new BaseVolley();

            //Informacion que contendra el cuerpo de la peticion
            Map<String, String> params = new HashMap<>();
            params.put("name", address.name);
            params.put("phone", address.phone);
            // Numeric and flag fields go through String.valueOf, so the body carries them as JSON
            // strings; for example, an id of 3 is sent as "3" rather than 3.
            params.put("country_id", String.valueOf(address.country_id));
            params.put("state_id", String.valueOf(address.state_id));
            params.put("city_id", String.valueOf(address.city_id));
            params.put("sector_id", String.valueOf(address.sector_id));
            params.put("address", address.address);
            params.put("zip_code", address.zip_code);
            params.put("geolocated", String.valueOf(address.geolocated));
            params.put("latitude", address.latitude);
            params.put("longitude", address.longitude);
            params.put("location_address", address.location_address);
            params.put("billing_address", String.valueOf(address.billing_address));
            params.put("default_shipping_address", String.valueOf(address.default_shipping_address));
            params.put("delivery_instructions", address.delivery_instructions);
            params.put("user_address_id", String.valueOf(address.user_address_id));

            JSONObject form = new JSONObject(params);

            //url
            String url = host.local_host + "/api/address/create";

            //inicializando JsonObjectrequest.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    form,
                    response -> UserAddressApi.validateInsertResponse(response, onSuccess),
                    error -> {
                        // Closes the dialog here because the response handler never runs on a
                        // network failure.
                        hideProgressDialog();

                        VolleyErrorMsg.onErrorResponse(error, true, false);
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

    /**
     * Success needs "error" present and false, as in the other handlers here. Each branch hides
     * the dialog before running onSuccess or showing the error dialog.
     */
    private static void validateInsertResponse(JSONObject response, @Nullable Runnable onSuccess) {
        try {
            if (response.has("error") && (!response.has("error") || !response.getBoolean("error"))) {

                hideProgressDialog();

                if (onSuccess != null) {
                    onSuccess.run();
                }

            } else {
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
            }
        } catch (Exception ex) {
            hideProgressDialog();
            ex.printStackTrace();
            ShowDialog.Error("Error inesperado!", ex.getMessage());
        }
    }

}

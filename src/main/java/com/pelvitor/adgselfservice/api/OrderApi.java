/*
 * Fetches orders for the signed-in user's company from the configured server over Volley and
 * mirrors them into local tables. GetCount and Get work as a pair. GetCount stores the server's
 * total and resets the shared offset in OrderRepository to 0. Get then requests the page at that
 * offset and limit, and clears the cached orders, checkouts and addresses only when the offset is
 * 0. GetById replaces the local orders and details with one order, and SendConfirmation asks the
 * server to confirm an order by id. Each public method queues a request and returns at once; its
 * validate method runs later with the response and calls the success Runnable only after a
 * successful reply.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.OrderCheckout;
import com.pelvitor.adgselfservice.models.OrderDetail;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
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

/**
 * Extends Repository to reach its static baseVolley field, which every call here overwrites with a
 * fresh BaseVolley just before queuing its request.
 */
public class OrderApi extends Repository {
    /**
     * Posts company_id to /api/order/count. With no stored host or no signed-in company it returns
     * silently, with no dialog, so the Runnable never runs in that case.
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
            params.put("company_id", company.company_id);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/order/count";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateGetCountResponse(response, runnable),
                    error -> VolleyErrorMsg.onErrorResponse(error, true, false)) {

                // Volley builds the headers when it sends the request, so the api_token is read
                // then, not when GetCount was called. Any exception here, a missing user included,
                // is rethrown as AuthFailureError, and Volley reports it through the error
                // listener.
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

            // Tagging with the caller's string lets Volley cancel every queued request that shares
            // this tag.
            jsonObjReq.setTag(request);
            baseVolley.addToQueue(jsonObjReq);
        } catch (Exception e) {
            // Only failures while building or queuing the request land here; network and server
            // failures arrive later through the listeners.
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateGetCountResponse(JSONObject jsonObject, final Runnable runnable) {
        try {
            // The test reduces to: an "error" key is present and false. A response with no "error"
            // key takes the failure branch, and a non-boolean value makes getBoolean throw into
            // the catch.
            if (jsonObject.has("error") && (!jsonObject.has("error") || !jsonObject.getBoolean("error"))) {
                // Both values are zeroed first, so a following Get starts from the first page and
                // clears the cached tables. If "count" is missing or null, the count stays 0 and
                // the Runnable is skipped.
                OrderRepository.setCount(0);
                OrderRepository.setOffset(0);

                if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                    OrderRepository.setCount(jsonObject.getInt("count"));

                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } else {
                // When the server sent a message, the title becomes "Datos inválidos!" and that
                // message is the body; otherwise generic text fills both.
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

    /**
     * Same guard and headers as GetCount, but its handler stores the returned page of orders
     * instead of a count.
     */
    public static void Get(final Runnable runnable, String request) {
        try {
            Host host = Host.read();
            final Company company = UserRepository.getCompany();

            if (host == null || company == null) {
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("company_id", company.company_id);

            JSONObject jsonObject = new JSONObject(params);

            // Offset and limit are read from OrderRepository at call time; with offset 0 and limit
            // 20 the path ends in /api/order/get/0/20.
            String url = host.local_host+"/api/order/get/"+OrderRepository.getOffset()+"/"+OrderRepository.getLimit();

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
                // Offset 0 marks the first page, so all three tables are emptied before writing,
                // and later pages add to what earlier ones stored. The clearing happens even if
                // "data" then turns out to be missing, leaving the tables empty with no callback.
                if (OrderRepository.getOffset() == 0) {
                    Order.deleteAll();
                    OrderCheckout.deleteAll();
                    UserAddress.deleteAll();
                }

                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    // Only fields of Order annotated with @Expose are filled from the JSON; the
                    // rest keep their defaults.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // The data value must be a JSON array; anything else makes getJSONArray throw
                    // into the catch.
                    ArrayList<Order> orders = gson.fromJson(jsonObject.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<Order>>() {
                            }.getType());

                    Order.write(orders);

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

    /**
     * Also sends company_catalog_id. Unlike Get and GetCount, every failure reaches onerror: the
     * error listener runs it before the Volley message, and the response handler runs it for
     * server and parsing failures. The host and company guard still returns without running either
     * callback.
     */
    public static void GetById(int order_id, final Runnable runnable, final Runnable onerror, String request) {
        try {
            Host host = Host.read();
            final Company company = UserRepository.getCompany();

            if (host == null || company == null) {
                return;
            }

            baseVolley = new BaseVolley();

            Map<String, Object> params = new HashMap<>();
            params.put("company_id", company.company_id);
            params.put("company_catalog_id", company.company_catalog_id);

            JSONObject jsonObject = new JSONObject(params);

            String url = host.local_host+"/api/order/get/"+order_id;

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> validateGetByIdResponse(response, runnable, onerror),
                    error -> {
                        if (onerror != null) {
                            onerror.run();
                        }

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
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateGetByIdResponse(JSONObject jsonObject, final Runnable runnable, final Runnable onerror) {
        try {
            if (jsonObject.has("error") && (!jsonObject.has("error") || !jsonObject.getBoolean("error"))) {
                // Both tables are cleared on any successful reply, not per page, so only the
                // fetched order remains. If "data" is missing or null the tables end empty and
                // neither callback runs.
                Order.deleteAll();
                OrderDetail.deleteAll();

                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // Here the data value must be a single JSON object, not the array that Get
                    // expects.
                    Order order = gson.fromJson(jsonObject.getJSONObject("data").toString(), Order.class);

                    Order.write(order);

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

                // For a server-reported failure, onerror runs after the dialog. A parse exception
                // in the catch block also calls it.
                if (onerror != null) {
                    onerror.run();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());

            if (onerror != null) {
                onerror.run();
            }
        }
    }

    /**
     * Only a stored host is required, with no company check and no request fields. It passes an
     * empty JSON object and puts the order id in the path, so id 42 gives
     * /api/order/confirmation/42.
     */
    public static void SendConfirmation(int order_id, final Runnable runnable, final Runnable onerror, String request) {
        try {
            Host host = Host.read();

            if (host == null) {
                return;
            }

            baseVolley = new BaseVolley();

            JSONObject jsonObject = new JSONObject();

            String url = host.local_host+"/api/order/confirmation/"+order_id;

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, jsonObject,
                    response -> validateSendConfirmationResponse(response, runnable, onerror),
                    error -> {
                        if (onerror != null) {
                            onerror.run();
                        }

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
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());
        }
    }

    private static void validateSendConfirmationResponse(JSONObject jsonObject, final Runnable runnable, final Runnable onerror) {
        try {
            // Nothing is stored locally; success only runs the Runnable, while the failure branch
            // and the catch both show a dialog and then run onerror.
            if (jsonObject.has("error") && (!jsonObject.has("error") || !jsonObject.getBoolean("error"))) {
                if (runnable != null) {
                    runnable.run();
                }
            } else {
                String message = "Error inesperado!";

                if (jsonObject.has("message")) {
                    message = "Datos inválidos!";
                }

                ShowDialog.Error(message, jsonObject.has("message") ? jsonObject.getString("message") : "Ha ocurrido un error inesperado.");

                if (onerror != null) {
                    onerror.run();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowDialog.Error("Error inesperado!", e.getMessage());

            if (onerror != null) {
                onerror.run();
            }
        }
    }
}

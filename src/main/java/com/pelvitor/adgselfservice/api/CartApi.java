/*
 * Calls the cart endpoints on the server named by the stored Host: fetching the active cart,
 * emptying a cart and placing an order. Each public method builds a Volley JsonObjectRequest whose
 * headers carry the current user's api_token as a bearer token. It tags the request with
 * requestTag and queues it through a new BaseVolley kept in the inherited static baseVolley field.
 * Replies go to a matching validate method, which treats a missing or true "error" flag as
 * failure, shows the server "message" when there is one, and runs the caller's callbacks.
 * GetActive replaces the locally stored cart, items, deal details and, when sent, the addresses;
 * PlaceOrder records the new order id in OrderRepository.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.CartItemDealDetail;
import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.pelvitor.adgselfservice.volley.VolleyErrorMsg;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CartApi extends Repository {

    /**
     * Fetches the cart for the company returned by UserRepository.getCompany and stores it locally
     * through validateGetActiveResponse. It shows no progress dialog. onError runs on a network
     * failure or a rejected reply, but not when building the request throws.
     */
    @SuppressWarnings("ConstantConditions")
    public static void GetActive(Runnable onSuccess, Runnable onError, String requestTag) {
        try {
            Host host = Host.read();
            Company company = UserRepository.getCompany();

            // Without a stored host or company nothing is sent and neither callback runs.
            if (host == null || company == null) return;

            // Each call replaces the shared static queue wrapper with a new one.
            baseVolley = new BaseVolley();

            Map <String, String> requestBody = new HashMap<>();
            requestBody.put("company_catalog_id", company.company_catalog_id);
            requestBody.put("company_cxc", company.company_cxc);
            requestBody.put("company_id", company.company_id);

            // The map's string values become a flat JSON object with the keys company_catalog_id,
            // company_cxc and company_id.
            JSONObject jsonRequestBody = new JSONObject(requestBody);

            String url = host.local_host + "/api/cart/active";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequestBody,
                    response -> validateGetActiveResponse(response, onSuccess, onError),
                    error -> {
                        if (onError != null) {
                            onError.run();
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
                    } catch (Exception exception) {
                        throw new AuthFailureError("Error while retrieving headers", exception);
                    }
                }
            };

            // The tag lets code holding the queue cancel this request by the same requestTag.
            request.setTag(requestTag);

            // When the method returns, the request has only been queued; the outcome arrives later
            // through the listeners.
            baseVolley.addToQueue(request);
        } catch (Exception exception) {
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    private static void validateGetActiveResponse(JSONObject response, Runnable onSuccess, Runnable onError) {
        try {
            // A reply is a success only when "error" is present and false. For example,
            // {"error":false,"data":{...}} succeeds, and {"message":"x"} fails with the title
            // "Datos inválidos!" and the text "x". {"error":"no"} makes getBoolean throw, and the
            // catch below turns that into an error dialog plus onError.
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String warningTitle = "Error inesperado!", warningMessage = "Ha ocurrido un error inesperado.";

                if (response.has("message")) {
                    warningTitle = "Datos inválidos!";
                    warningMessage = response.getString("message");
                }

                ShowDialog.Error(warningTitle, warningMessage);

                if (onError != null) {
                    onError.run();
                }
            } else {
                // All three local cart tables are emptied before "data" is checked. A successful
                // reply with no "data", or a null one, therefore leaves no cart stored and runs
                // neither callback.
                Cart.deleteAll();
                CartItem.deleteAll();
                CartItemDealDetail.deleteAll();

                if (response.has("data") && !response.isNull("data")) {
                    // Only fields marked with Gson's @Expose are read from the reply.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    Cart cart = gson.fromJson(response.getJSONObject("data").toString(), Cart.class);

                    Cart.write(cart);

                    // Stored addresses are replaced only when the reply has a non-null "addresses"
                    // array; an empty array clears them and writes nothing.
                    if (response.has("addresses") && !response.isNull("addresses")) {
                        UserAddress.deleteAll();

                        Type type = new TypeToken<ArrayList<UserAddress>>(){}.getType();
                        ArrayList <UserAddress> addresses = gson.fromJson(response.getJSONArray("addresses").toString(), type);

                        if (addresses != null && !addresses.isEmpty()) {
                            UserAddress.write(addresses);
                        }
                    }

                    // onSuccess runs only after the cart and addresses are written, so it can read
                    // them from local storage.
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
            if (onError != null) {
                onError.run();
            }
        }
    }

    /**
     * Asks the server to empty the given cart with a DELETE and runs onSuccess when the reply
     * reports no error. A progress dialog is shown first, and there is no error callback.
     */
    public static void Empty(Cart cart, Runnable onSuccess, String requestTag) {
        try {
            showProgressDialog("Vaceando carrito", getActivity().getString(R.string.please_wait));

            Host host = Host.read();

            // The dialog is already open at this point, so the missing-host branch below has to
            // close it.
            if (host != null) {
                baseVolley = new BaseVolley();

                JSONObject jsonRequestBody = new JSONObject();

                // The cart id goes into the path and the body is an empty JSON object. A null cart
                // throws here, and the catch closes the dialog.
                String url = host.local_host + "/api/cart/empty/" + cart.cart_id;
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, url, jsonRequestBody,
                        response -> validateEmptyResponse(response, onSuccess),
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
                        } catch (Exception exception) {
                            throw new AuthFailureError("Error while retrieving headers", exception);
                        }
                    }
                };

                request.setTag(requestTag);

                baseVolley.addToQueue(request);
            } else {
                hideProgressDialog();
            }
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    /**
     * Uses the same rule as validateGetActiveResponse: a missing or true "error" is a failure. A
     * failure closes the progress dialog before the message is shown.
     */
    private static void validateEmptyResponse(JSONObject response, Runnable onSuccess) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String warningTitle = "Error inesperado!", warningMessage = "Ha ocurrido un error inesperado.";

                if (response.has("message")) {
                    warningTitle = "Datos inválidos!";
                    warningMessage = response.getString("message");
                }

                hideProgressDialog();
                ShowDialog.Error(warningTitle, warningMessage);
            } else {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    /**
     * Sends the cart's order fields with the company identifiers and a placing_date;
     * validatePlaceOrderResponse then stores the new order id. Every failure path closes the
     * progress dialog. onError runs on all of them except an exception while the request is built.
     */
    public static void PlaceOrder(Cart cart, Runnable onSuccess, Runnable onError, String requestTag) {
        try {
            showProgressDialog("Confirmando pedido", getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            Company company = UserRepository.getCompany();

            // Unlike GetActive, a missing host or company here closes the dialog and runs onError.
            if (host == null || company == null) {
                hideProgressDialog();
                if (onError != null) {
                    onError.run();
                }
                return;
            }

            baseVolley = new BaseVolley();

            Map <String, String> requestBody = new HashMap<>();
            requestBody.put("company_catalog_id", company.company_catalog_id);
            requestBody.put("company_cxc", company.company_cxc);
            requestBody.put("company_id", company.company_id);
            // Non-string cart fields are sent as strings through String.valueOf; for example, a
            // cart_id of 12 becomes "12".
            requestBody.put("cart_id", String.valueOf(cart.cart_id));
            requestBody.put("note", cart.note);
            requestBody.put("billing_address_id", String.valueOf(cart.billing_address_id));
            requestBody.put("shipping_address_id", String.valueOf(cart.shipping_address_id));
            requestBody.put("delivery", String.valueOf(cart.delivery));
            requestBody.put("pickup", String.valueOf(cart.pickup));
            requestBody.put("pickup_address", cart.pickup_address);
            // The value is whatever DateTimeUtils.getDateTime returns for this pattern, where HH
            // means the hour in 24-hour form.
            requestBody.put("placing_date", DateTimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss"));

            JSONObject jsonRequestBody = new JSONObject(requestBody);

            String url = host.local_host + "/api/cart/order/place";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequestBody,
                    response -> validatePlaceOrderResponse(response, onSuccess, onError),
                    error -> {
                        // onError runs before the dialog is closed and the Volley error is shown.
                        if (onError != null) {
                            onError.run();
                        }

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
                    } catch (Exception exception) {
                        throw new AuthFailureError("Error while retrieving headers", exception);
                    }
                }
            };

            request.setTag(requestTag);

            baseVolley.addToQueue(request);
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    private static void validatePlaceOrderResponse(JSONObject response, Runnable onSuccess, Runnable onError) {
        try {
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String warningTitle = "Error inesperado!", warningMessage = "Ha ocurrido un error inesperado.";

                if (response.has("message")) {
                    warningTitle = "Datos inválidos!";
                    warningMessage = response.getString("message");
                }

                hideProgressDialog();
                ShowDialog.Error(warningTitle, warningMessage);

                if (onError != null) {
                    onError.run();
                }
            } else {
                // The order id is stored only when the reply has a non-null "order". Otherwise
                // lastOrderPlacedId keeps its previous value and onSuccess still runs.
                if (response.has("order") && !response.isNull("order")) {
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    Order order = gson.fromJson(response.getJSONObject("order").toString(), Order.class);

                    if (order != null) {
                        OrderRepository.lastOrderPlacedId = order.order_id;
                    }
                }

                hideProgressDialog();

                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());

            if (onError != null) {
                onError.run();
            }
        }
    }

}

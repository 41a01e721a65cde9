/*
 * Adds products or deals to a cart and deletes or updates single cart items on the server named by
 * the stored Host. Each public method builds a Volley JsonObjectRequest with the current user's
 * bearer token, which is read when the request is sent. It tags the request with requestTag and
 * queues it through a new BaseVolley kept in the inherited static baseVolley field. Its validate
 * method treats a missing or true "error" flag as failure and shows the server "message" when
 * present. Insert and InsertDeal read Company and Setting from local storage and send the
 * warehouse and price setting with the item. Insert, InsertDeal and Delete pair a progress dialog
 * with a single success callback; Update opens no dialog and has both a success and an error
 * callback.
 */
package com.pelvitor.adgselfservice.api;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.models.Setting;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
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

public class CartItemApi extends Repository {

    /**
     * Adds quantity of product product_reference, in unit unit_id, to cart cart_id, using the
     * catalog, warehouse and price setting stored locally. runnable runs only after a reply
     * without error; failures only show a message. hideProgressDialog is called on every failure
     * path, even when showProgressDialog is false.
     */
    @SuppressWarnings({"ConstantConditions", "SameParameterValue"})
    public static void Insert(boolean showProgressDialog, int cart_id, String product_reference, int unit_id, double quantity, Runnable runnable, String requestTag) {
        try {
            if (showProgressDialog) {
                showProgressDialog("Agregando item", getActivity().getString(R.string.please_wait));
            }

            Host host = Host.read();
            // Company comes from Company.read here, not from UserRepository.getCompany as in
            // CartApi.
            Company company = Company.read();
            Setting setting = Setting.read();

            // Without a host, company or setting nothing is sent and runnable does not run.
            if (host == null || company == null || setting == null) {
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            Map <String, String> requestBody = new HashMap<>();
            requestBody.put("company_catalog_id", company.company_catalog_id);
            requestBody.put("warehouse_code", company.warehouse_code);
            requestBody.put("price_to_use_in_orders", String.valueOf(setting.price_to_use_in_orders));
            requestBody.put("cart_id", String.valueOf(cart_id));
            requestBody.put("product_reference", product_reference);
            // Numbers are sent as strings; a double quantity of 2 becomes "2.0" and a unit_id of 3
            // becomes "3".
            requestBody.put("item_quantity", String.valueOf(quantity));
            requestBody.put("unit_id", String.valueOf(unit_id));

            JSONObject jsonRequestBody = new JSONObject(requestBody);

            String url = host.local_host + "/api/cart/item/create";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequestBody,
                    response -> validateInsertResponse(response, runnable),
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

            // The tag lets code holding the queue cancel this request by the same requestTag.
            request.setTag(requestTag);

            // When the method returns, the request has only been queued; the outcome arrives later
            // through the listeners.
            baseVolley.addToQueue(request);
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    private static void validateInsertResponse(JSONObject response, Runnable runnable) {
        try {
            // For example, {"error":false} runs runnable, and {"error":true,"message":"x"} shows
            // "Datos inválidos!" with "x". A reply without "error" and without "message" shows
            // "Error inesperado!".
            if (!response.has("error") || (response.has("error") && response.getBoolean("error"))) {
                String warningTitle = "Error inesperado!", warningMessage = "Ha ocurrido un error inesperado.";

                if (response.has("message")) {
                    warningTitle = "Datos inválidos!";
                    warningMessage = response.getString("message");
                }

                hideProgressDialog();
                ShowDialog.Error(warningTitle, warningMessage);
            } else {
                hideProgressDialog();

                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    /**
     * Adds quantity of deal deal_id to cart cart_id, always with a progress dialog. It sends the
     * same company and setting fields as Insert, with deal_id in place of product_reference and
     * unit_id, to the deal endpoint.
     */
    @SuppressWarnings("ConstantConditions")
    public static void InsertDeal(int cart_id, int deal_id, double quantity, Runnable runnable, String requestTag) {
        try {
            showProgressDialog("Agregando item", getActivity().getString(R.string.please_wait));

            Host host = Host.read();
            Company company = Company.read();
            Setting setting = Setting.read();

            // Without a host, company or setting the dialog is closed, nothing is sent and
            // runnable does not run.
            if (host == null || company == null || setting == null) {
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            Map <String, String> requestBody = new HashMap<>();
            requestBody.put("company_catalog_id", company.company_catalog_id);
            requestBody.put("warehouse_code", company.warehouse_code);
            requestBody.put("price_to_use_in_orders", String.valueOf(setting.price_to_use_in_orders));
            requestBody.put("cart_id", String.valueOf(cart_id));
            requestBody.put("deal_id", String.valueOf(deal_id));
            // A double quantity of 1 is sent as "1.0".
            requestBody.put("item_quantity", String.valueOf(quantity));

            JSONObject jsonRequestBody = new JSONObject(requestBody);

            String url = host.local_host + "/api/cart/item/create/deal";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequestBody,
                    response -> validateInsertDealResponse(response, runnable),
                    error -> {
                        // A network or HTTP failure closes the dialog and shows Volley's message
                        // without running runnable.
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

    /**
     * Uses the same rule as validateInsertResponse: runnable runs only when "error" is present and
     * false.
     */
    private static void validateInsertDealResponse(JSONObject response, Runnable runnable) {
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
                hideProgressDialog();

                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception exception) {
            hideProgressDialog();
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    /**
     * Removes one cart item by its cart_item_id with a DELETE and an empty JSON body, then runs
     * onSuccess after a reply without error. The progress dialog is optional, but every failure
     * path calls hideProgressDialog.
     */
    @SuppressWarnings("ConstantConditions")
    public static void Delete(boolean showProgressDialog, CartItem cartItem, Runnable onSuccess, String requestTag) {
        try {
            if (showProgressDialog) {
                showProgressDialog("Borrando item", getActivity().getString(R.string.please_wait));
            }

            Host host = Host.read();

            // Without a host nothing is sent. An already opened progress dialog is closed.
            if (host == null) {
                hideProgressDialog();
                return;
            }

            baseVolley = new BaseVolley();

            JSONObject jsonRequestBody = new JSONObject();

            // A null cartItem throws here; the catch closes the dialog and shows the message.
            String url = host.local_host + "/api/cart/item/delete/" + cartItem.cart_item_id;
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, url, jsonRequestBody,
                    response -> validateDeleteResponse(response, onSuccess),
                    error -> {
                        // A network or HTTP failure closes the dialog and shows Volley's message;
                        // onSuccess does not run.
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

    /**
     * Failures close the dialog and show the message, and onSuccess never runs on them.
     */
    private static void validateDeleteResponse(JSONObject response, Runnable onSuccess) {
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
                hideProgressDialog();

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
     * Sends the whole cart item as JSON with a PUT and opens no progress dialog. onError runs when
     * no host is stored, on a network failure and on a rejected reply. It does not run when
     * serializing or building the request throws.
     */
    public static void Update(CartItem cartItem, Runnable onSuccess, Runnable onError, String requestTag) {
        try {
            Host host = Host.read();

            if (host == null) {
                if (onError != null) {
                    onError.run();
                }
                return;
            }

            baseVolley = new BaseVolley();

            // Gson writes only fields marked @Expose. The string is parsed back into a JSONObject
            // because JsonObjectRequest takes its body in that form.
            String jsonString = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(cartItem);

            JSONObject jsonRequestBody = new JSONObject(jsonString);

            String url = host.local_host + "/api/cart/item/update";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonRequestBody,
                    response -> validateUpdateResponse(response, onSuccess, onError),
                    error -> {
                        // onError runs before the Volley error message is shown.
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

            request.setTag(requestTag);

            baseVolley.addToQueue(request);
        } catch (Exception exception) {
            // No callback runs for exceptions caught here.
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
        }
    }

    /**
     * Uses the same success rule as the other validators. There is no dialog to close because
     * Update opens none.
     */
    private static void validateUpdateResponse(JSONObject response, Runnable onSuccess, Runnable onError) {
        try {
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
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        } catch (Exception exception) {
            // A non-boolean "error" value makes getBoolean throw; that lands here and runs onError
            // after the message.
            exception.printStackTrace();
            ShowDialog.Error("Error inesperado!", exception.getMessage());
            if (onError != null) {
                onError.run();
            }
        }
    }

}

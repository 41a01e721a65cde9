package com.pelvitor.adgselfservice.volley;

import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ShowDialog;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Tells the user why a request failed: no connection, time-out, or an HTTP error whose JSON body
 * may carry the server's "message".
 */
public class VolleyErrorMsg extends Repository {

    /**
     * When showDialog is false the failure is only logged. sessionRequest is true for the calls on
     * the session itself (logout, session check): as in their own response handlers, a message
     * from the server comes under "Error inesperado!" instead of "Datos inválidos!", since it is
     * not about data the user typed.
     */
    public static void onErrorResponse(VolleyError error, boolean showDialog, boolean sessionRequest) {
        String title = "Error inesperado!";
        String message = "Ha ocurrido un error inesperado.";
        boolean alert = false;

        if (error instanceof TimeoutError) {
            title = "Tiempo agotado";
            message = "El servidor no respondió a tiempo. Intente de nuevo.";
            alert = true;
        } else if (error instanceof NetworkError) {
            // NoConnectionError is a NetworkError: the server could not be reached at all.
            title = "Sin conexión";
            message = "No se pudo conectar con el servidor. Verifique su conexión a Internet e intente de nuevo.";
            alert = true;
        } else if (error.networkResponse != null) {
            String serverMessage = getServerMessage(error.networkResponse);

            if (serverMessage != null) {
                title = sessionRequest ? "Error inesperado!" : "Datos inválidos!";
                message = serverMessage;
            } else if (!(error instanceof ParseError)) {
                // A ParseError comes with a 2xx answer that is no JSON object: the generic text
                // fits it better than a status code.
                message = "El servidor respondió con un error (código " + error.networkResponse.statusCode + ").";
            }
        }

        if (!showDialog) {
            Log.e("VolleyErrorMsg", title + ": " + message, error);
            return;
        }

        if (alert) ShowDialog.Alert(title, message, false);
        else ShowDialog.Error(title, message);
    }

    /**
     * The "message" of a JSON object body, or null when the body is not one or has none.
     */
    private static String getServerMessage(NetworkResponse response) {
        try {
            JSONObject body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            return body.has("message") ? body.getString("message") : null;
        } catch (Exception ex) {
            return null;
        }
    }
}

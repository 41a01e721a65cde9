/*
 * Checks for a network off the main thread, then runs the caller's online or offline callback on
 * the UI thread, and can show a top-anchored, indefinite snackbar when there is no connection.
 * Both public entry points go through the same three-argument method. The check asks
 * ConnectivityManager for the active network and its transports. Every UI step goes through the
 * activity registered in Repository.
 */
package com.pelvitor.adgselfservice.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Connectivity extends Repository {
    public static void isNetworkAvailable(boolean showSnackBarOnFail, Runnable onOnline) {
        // Shortcut that passes no offline callback.
        isNetworkAvailable(showSnackBarOnFail, onOnline, null);
    }

    public static void isNetworkAvailable(boolean showSnackBarOnFail, Runnable onOnline, Runnable onOffline) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // The method returns at once and the check runs later, so neither callback has necessarily
        // run when the caller continues.
        executor.execute(() -> {
            if (Connectivity.isNetworkAvailable()) {
                Repository.getActivity().runOnUiThread(() -> {
                    if (onOnline != null) onOnline.run();
                });
            } else {
                Repository.getActivity().runOnUiThread(() -> {
                    // With showSnackBarOnFail false the failure is only logged; onOffline runs in
                    // either case.
                    if (showSnackBarOnFail) Connectivity.showSnackBar();
                    else Log.e("Sin conexión", "No existe conexión a Internet o Plan de datos para el dispositivo.");

                    if (onOffline != null) onOffline.run();
                });
            }

            handler.post(() -> {
            });
        });
        executor.shutdown();
    }

    private static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Repository.getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();

        // Having no active network, as in airplane mode, counts as offline.
        if (network == null) {
            return false;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // Counts as online when the active network uses Wi-Fi, cellular, Ethernet or Bluetooth; it
        // checks the transport only, not whether the internet is reachable.
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        );
    }

    public static void showSnackBar() {
        try {
            // The text is empty because the visible content comes from the inflated custom layout;
            // LENGTH_INDEFINITE keeps the bar up until the close button dismisses it.
            Snackbar snackbar = Snackbar.make(Repository.getActivity().findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
            View snackbarView = snackbar.getView();

            // Set snackbar background color to transparent
            snackbarView.setBackgroundColor(Color.TRANSPARENT);

            // Change gravity to top
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            // The cast holds only when the snackbar's parent uses FrameLayout params; a failure
            // lands in the catch below.
            params.gravity = Gravity.TOP;
            snackbarView.setLayoutParams(params);

            LayoutInflater inflater = Repository.getActivity().getLayoutInflater();
            View customView = inflater.inflate(R.layout.connectivity_snackbar_view,
                    (ViewGroup) Repository.getActivity().findViewById(R.id.parent_layout), false);

            ImageButton closeBtn = customView.findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(view -> {
                snackbar.dismiss();
            });

            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            // Padding is removed so the custom view fills the snackbar.
            layout.setPadding(0, 0, 0, 0);

            // The custom view is detached from any parent before it is added at index 0, ahead of
            // the snackbar's own content.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }

            ((Snackbar.SnackbarLayout) layout).addView(customView, 0);
            snackbar.show();
        } catch (Exception e) {
            // Any failure while building the snackbar is printed and swallowed, so the offline
            // callback still runs.
            e.printStackTrace();
        }
    }
}

/*
 * Static helpers shared by the app's repositories and utilities, all acting on one current
 * Activity that setActivity must register before any other method runs. Dialog, navigation,
 * permission, theme-color and night-mode calls all go through getActivity, so they act on
 * whichever activity was registered last. doNetworkWork and doBackgroundWork each run a task on a
 * fresh single-thread executor and queue a follow-up on the main looper. The executor is shut down
 * right after the task is submitted, which lets that one task finish and then frees its thread.
 */
package com.pelvitor.adgselfservice.repositories;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.utils.Connectivity;
import com.pelvitor.adgselfservice.utils.CustomProgressBarSpinner;
import com.pelvitor.adgselfservice.volley.BaseVolley;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Repository {
    public static final String email = "logger@mail.example";
    public static final String password = "<PASSWORD>";

    /**
     * Shared request-queue wrapper; CancelQueue skips the call while this is null.
     */
    public static BaseVolley baseVolley;
    /**
     * Created lazily on the UI thread by showProgressDialog and reused afterwards, so calling
     * hideProgressDialog before any show does nothing.
     */
    public static CustomProgressBarSpinner customProgressBarSpinner;

    /**
     * Held weakly so the registered activity can still be garbage-collected, after which get
     * returns null.
     */
    static WeakReference<Activity> activity;

    public static Activity getActivity() {
        return activity.get();
    }

    public static void setActivity(Activity activity1) {
        activity = new WeakReference<>(activity1);
    }

    public static void showProgressDialog(String title, String message) {
        // Posted to the UI thread so that callers on executor threads can show the spinner.
        Repository.getActivity().runOnUiThread(() -> {
            if (customProgressBarSpinner == null) {
                customProgressBarSpinner = new CustomProgressBarSpinner();
            }

            customProgressBarSpinner.show(title, message, false, false);
        });
    }

    public static void hideProgressDialog() {
        Repository.getActivity().runOnUiThread(() -> {
            if (customProgressBarSpinner != null) {
                customProgressBarSpinner.dismiss();
            }
        });
    }

    public static void openActivity(Class<?> activityClass, boolean finish) {
        Intent intent = new Intent(Repository.getActivity(), activityClass);
        Repository.getActivity().startActivity(intent);

        // finish runs after startActivity, so the current screen closes only once the new one has
        // been requested.
        if (finish) Repository.getActivity().finish();
    }

    public static void openActivity(Class<?> activityClass, boolean finish, Bundle bundle) {
        Intent intent = new Intent(Repository.getActivity(), activityClass);
        // Works like the two-argument form, but copies every extra in the bundle into the intent.
        intent.putExtras(bundle);
        Repository.getActivity().startActivity(intent);

        if (finish) Repository.getActivity().finish();
    }

    public static void setPermissions() {
        // Specify the permissions you need
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE
        };

        // Requests the whole array when any one permission is missing; request code 1 is the value
        // a results callback receives.
        if (!Repository.hasPermissions(Repository.getActivity(), permissions)) {
            ActivityCompat.requestPermissions(Repository.getActivity(), permissions, 1);
        }
    }

    /**
     * Returns true when every listed permission is granted; a null context or null array also
     * yields true, because the loop is skipped.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    public static void doNetworkWork(Runnable runnable, Runnable post) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // Runs runnable on the UI thread when online and hides the progress dialog when
            // offline; the check schedules its own work and returns at once.
            Connectivity.isNetworkAvailable(true, runnable, Repository::hideProgressDialog);
            // Queued as soon as the check is dispatched, so post does not wait for runnable and is
            // queued whether or not the device is online.
            handler.post(post);
        });
        executor.shutdown();
    }

    public static void doBackgroundWork(Runnable runnable, Runnable post) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // Unlike doNetworkWork, runnable runs here on the executor thread, and post is queued
            // only after runnable returns.
            if (runnable != null) runnable.run();
            handler.post(post);
        });
        executor.shutdown();
    }

    public static void setHost() {
        // The default host from resources is written only when nothing is stored yet, so a saved
        // host is not overwritten here.
        if (Host.read() == null) {
            Host host = new Host();
            host.local_host = Repository.getActivity().getString(R.string.local_host);
            Host.write(host);
        }
    }

    public static int getColorControlNormal() {
        TypedValue typedValue = new TypedValue();
        Repository.getActivity().getTheme().resolveAttribute(android.R.attr.colorControlNormal, typedValue, true);
        // Because resolveRefs is true, references are followed to the final value and data holds
        // the resolved color int.
        return typedValue.data;
    }

    public static int getColorControlHighlight() {
        TypedValue typedValue = new TypedValue();
        Repository.getActivity().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
        return typedValue.data;
    }

    public static void CancelQueue(String tag) {
        if (baseVolley != null) baseVolley.cancelQueue(tag);
    }

    public static void switchNightMode() {
        // Toggles only between YES and NO: any mode other than YES, such as following the system,
        // becomes YES.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ?
                        AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        // recreate applies the new mode to the current activity immediately.
        Repository.getActivity().recreate();
    }
}

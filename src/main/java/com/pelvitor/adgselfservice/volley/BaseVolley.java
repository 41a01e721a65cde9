package com.pelvitor.adgselfservice.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelvitor.adgselfservice.repositories.Repository;

/**
 * Every API call makes a new instance, but all of them share one RequestQueue for the app, so
 * Repository.CancelQueue(tag) also reaches the requests queued by earlier instances.
 */
public class BaseVolley extends Repository {
    private static RequestQueue requestQueue;
    /// Application context the shared queue was made from.
    private static Context queueContext;

    public BaseVolley() {
        Context context = getActivity().getApplicationContext();

        // The queue is made again only when the application itself changed (a new process, or a
        // new Application in a test run); the old one is stopped so its threads end.
        if (requestQueue == null || queueContext != context) {
            if (requestQueue != null) requestQueue.stop();

            requestQueue = Volley.newRequestQueue(context);
            queueContext = context;
        }
    }

    public void addToQueue(Request<?> request) {
        requestQueue.add(request);
    }

    public void cancelQueue(String tag) {
        requestQueue.cancelAll(tag);
    }
}

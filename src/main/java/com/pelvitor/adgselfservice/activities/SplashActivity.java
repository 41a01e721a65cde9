/*
 * Splash screen that registers itself with Repository, sets permissions and host, and then starts
 * a session check 800 ms later. The check runs UserRepository.checkSession on a single background
 * thread. Success opens DashActivity through Repository. Failure hides the progress bars and shows
 * a retry button, which runs the same check again. Requests tagged with TAG are cancelled in
 * onDestroy.
 */
package com.pelvitor.adgselfservice.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

    /**
     * The tag is passed with each session check and is the same key CancelQueue uses in onDestroy
     * to drop this screen's requests.
     */
    private final String TAG = "SPLASH";

    private LinearProgressIndicator linearProgressIndicatorTop;
    private LinearProgressIndicator linearProgressIndicatorBottom;
    private MaterialButton btnRetry;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash);
        linearProgressIndicatorTop = findViewById(R.id.linearProgressIndicatorTop);
        linearProgressIndicatorBottom = findViewById(R.id.linearProgressIndicatorBottom);
        btnRetry = findViewById(R.id.btnRetry);
        // The retry button stays hidden until a session check reports failure.
        btnRetry.setVisibility(View.GONE);
        btnRetry.setOnClickListener(view -> {
            setContent();
        });

        Repository.setActivity(this);
        Repository.setPermissions();
        Repository.setHost();

        setDelay();
    }

    @Override
    protected void onDestroy() { super.onDestroy(); Repository.CancelQueue(TAG); }

    private void showProgress() {
        if(linearProgressIndicatorTop != null){ linearProgressIndicatorTop.setVisibility(View.VISIBLE); }
        if(linearProgressIndicatorBottom != null){ linearProgressIndicatorBottom.setVisibility(View.VISIBLE); }
    }

    private void hideProgress() {
        // INVISIBLE keeps the bars' layout space, so hiding them does not move the retry button or
        // other views.
        if(linearProgressIndicatorTop != null){ linearProgressIndicatorTop.setVisibility(View.INVISIBLE); }
        if(linearProgressIndicatorBottom != null){ linearProgressIndicatorBottom.setVisibility(View.INVISIBLE); }
    }

    /**
     * Starts the session check 800 ms later, on the main thread, since it changes views.
     */
    private void setDelay(){
        Timer delay = new Timer();
        delay.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> setContent());
            }
        }, 800);
    }

    private void setContent(){
        // Muestra el ProgressBar deslizante
       showProgress();

        // The button is hidden during each new attempt, so it cannot be tapped again while a check
        // is still in progress.
        btnRetry.setVisibility(View.GONE);

        // Check the session in the background
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(getMainLooper());

        executor.execute(() -> {
            UserRepository.checkSession(
                    () -> {
                        Repository.openActivity(DashActivity.class, true);
                    },
                    this::retry,
                    TAG
            );

            handler.post(() -> {});
        });
        // shutdown lets the one submitted task finish and then releases the thread, and every call
        // to setContent creates a new executor.
        executor.shutdown();
    }

    private void retry(){
        btnRetry.setVisibility(View.VISIBLE);
        hideProgress();
    }
}

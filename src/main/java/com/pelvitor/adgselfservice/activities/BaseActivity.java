/*
 * Shared activity base that registers itself as the current activity in the static Repository each
 * time it is created or resumed. On creation it also asks the Repository to set permissions and
 * puts a fresh progress spinner into a shared Repository field. It adds helpers that ask the
 * system ActivityManager whether the foreground service is running and whether this app's first
 * task holds exactly one activity.
 */
package com.pelvitor.adgselfservice.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.services.MyBackgroundService;
import com.pelvitor.adgselfservice.services.MyForegroundService;
import com.pelvitor.adgselfservice.utils.CustomProgressBarSpinner;

import java.util.List;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repository keeps the current activity in static state, and onResume registers this
        // instance again so that it points back here after another activity has been shown.
        Repository.setActivity(this);
        Repository.setPermissions();

        // Each subclass creation replaces the shared spinner, so
        // Repository.customProgressBarSpinner always belongs to the last activity created.
        Repository.customProgressBarSpinner = new CustomProgressBarSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Repository.setActivity(this);
    }

    @Override
    public void onClick(View view) {}

    private void startServices() {
        Intent backgroundService = new Intent(this, MyBackgroundService.class);
        startService(backgroundService);

        // Only start the foreground service if it is not already running
        if(!isForegroundServiceRunning()) {
            Intent foregroundService = new Intent(this, MyForegroundService.class);
            startForegroundService(foregroundService);
        }
    }
    public boolean isForegroundServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE as the limit means no running service is left out of the list,
        // and the match is made on the fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MyForegroundService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isOnlyActivityInStack(){
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();

        // With no app tasks there is nothing to count, so the answer is false.
        if (tasks.isEmpty()) {
            return false;
        }

        // Only the first app task is inspected, so the result is true only when that task holds
        // exactly one activity (numActivities 1), and false for 2 or more.
        ActivityManager.RecentTaskInfo taskInfo = tasks.get(0).getTaskInfo();

        if (taskInfo.numActivities == 1) {
            return true;
        } else {
            return false;
        }
    }

}

/*
 * Stand-in for Google Play services' GoogleMap (the served map only talks to the Play services
 * app, which these machines lack): keeps the camera that moveCamera sets, shows its target on
 * the fragment's plain view, and fires the camera-idle listener on the main looper after each
 * move. The style's "geometry" and "labels.text.fill" colours paint that view.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private TextView view;
    private JSONArray style = new JSONArray();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    void attach(TextView view) {
        this.view = view;
        show();
    }

    /**
     * False when the style is not a JSON array of rules; the map keeps its previous style.
     */
    public boolean setMapStyle(MapStyleOptions options) {
        try {
            style = new JSONArray(options.json);
        } catch (JSONException e) {
            return false;
        }
        show();
        return true;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        show();
        handler.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    private void show() {
        if (view == null) return;
        view.setBackgroundColor(styleColor("geometry", Color.rgb(0xEE, 0xEE, 0xEE)));
        view.setTextColor(styleColor("labels.text.fill", Color.rgb(0x42, 0x42, 0x42)));
        view.setText(String.format(Locale.US, "%.6f, %.6f", camera.target.latitude, camera.target.longitude));
    }

    /**
     * The colour of the style's rule for the element type over all features, if it has one.
     */
    private int styleColor(String elementType, int fallback) {
        for (int i = 0; i < style.length(); i++) {
            JSONObject rule = style.optJSONObject(i);
            if (rule == null || rule.has("featureType") || !elementType.equals(rule.optString("elementType"))) continue;
            JSONArray stylers = rule.optJSONArray("stylers");
            for (int j = 0; stylers != null && j < stylers.length(); j++) {
                JSONObject styler = stylers.optJSONObject(j);
                if (styler != null && styler.has("color")) return Color.parseColor(styler.optString("color"));
            }
        }
        return fallback;
    }
}

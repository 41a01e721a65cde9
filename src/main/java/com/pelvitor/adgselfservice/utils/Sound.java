/*
 * Plays the phone's default notification sound once, using getActivity() as context; ShowDialog's
 * Info and Alert call it when asked for sound.
 */
package com.pelvitor.adgselfservice.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pelvitor.adgselfservice.repositories.Repository;

public class Sound extends Repository {
    //REPRODUCIR UN SONIDO
    public static void notification() {
        try {
            //Buscar y reproducir sonido por defecto del telefono.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // getRingtone can return null; the catch-all then absorbs the failure so callers never
            // see it.
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), notification);
            ringtone.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Serves the settings listeners. Clearing is passed straight to the SettingsListener, while a
 * rename is first written to the default shared preferences under the program's key and the
 * listener is told to sync afterwards.
 */
package com.dratatia.remotecontrol.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dratatia.remotecontrol.common.SettingsListener;

/**
 * Carries the settings screen's confirmed actions to its listener.
 */
public class SettingsHelper {

    private final Context context;
    private final SettingsListener listener;

    public SettingsHelper(Context context, SettingsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void clearSettings() {
        listener.onSettingsCleared();
    }

    // Stored here: the preference itself is saved only after the listener has refreshed the list.
    public final void renameProgram(String key, String name) {
        // commit finishes the write before the listener is called, so anything it reads from
        // preferences already holds the new name.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, name).commit();
        listener.onProgramsChangedAndSync();
    }
}

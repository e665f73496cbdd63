/*
 * Reacts to the demo mode switch before its new value is stored. Turning it on writes the flag
 * through BtbSource, turning it off goes through SettingsActivity.stopDemoMode, and in both cases
 * the program list is then refreshed.
 */
package com.dratatia.remotecontrol.activity;

import android.preference.Preference;

import com.dratatia.remotecontrol.GNApplicationContext;

/**
 * Starts or stops demo mode and lists the programs of the device that is then current.
 */
class DemoModeChangeListener implements Preference.OnPreferenceChangeListener {

    private final SettingsActivity activity;

    DemoModeChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Boolean.TRUE.equals is false for null as well as for false, so any value but true stops
        // demo mode.
        if (Boolean.TRUE.equals(newValue)) {
            ((GNApplicationContext) activity.getApplicationContext()).getBtbSource().setDemoMode(true);
        } else {
            SettingsActivity.stopDemoMode(activity);
        }
        activity.refreshPrograms();
        return true;
    }
}

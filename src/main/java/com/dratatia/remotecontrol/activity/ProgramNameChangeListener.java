/*
 * Checks a program nickname before the preference stores it: a blank or all-space name is refused,
 * and any other is saved under the preference's key through the settings helper.
 */
package com.dratatia.remotecontrol.activity;

import android.preference.Preference;

/**
 * Accepts a program's new nickname unless it is empty.
 */
class ProgramNameChangeListener implements Preference.OnPreferenceChangeListener {

    private final SettingsActivity activity;

    ProgramNameChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String name = newValue.toString();
        if (name.trim().length() == 0) {
            // Returning false keeps the old value in place.
            return false;
        }
        activity.settingsHelper.renameProgram(preference.getKey(), name);
        return true;
    }
}

/*
 * Shows the settings activity's clearDialog and reports the click as handled. The click itself
 * never clears anything; only confirming the dialog does.
 */
package com.dratatia.remotecontrol.activity;

import android.preference.Preference;

/**
 * Asks for confirmation before the settings are cleared.
 */
class ClearSettingsClickListener implements Preference.OnPreferenceClickListener {

    private final SettingsActivity activity;

    ClearSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.clearDialog.show();
        return true;
    }
}

/*
 * Dialog button handler that passes the confirmation to the activity's settingsHelper, whose
 * clearSettings reports onSettingsCleared to the settings listener.
 */
package com.dratatia.remotecontrol.activity;

import android.content.DialogInterface;

/**
 * Clears the settings once the user has confirmed.
 */
class ClearSettingsConfirmListener implements DialogInterface.OnClickListener {

    private final SettingsActivity activity;

    ClearSettingsConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.settingsHelper.clearSettings();
    }
}

/*
 * Stateless holder of one static call that activities use to set their window background.
 */
package com.dratatia.remotecontrol.common;

import android.app.Activity;

import com.dratatia.vanillaremote.R;

public final class ThemeHelper {

    /** Puts the app's background on the activity's window. */
    public static void applyTheme(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(R.color.background);
    }
}

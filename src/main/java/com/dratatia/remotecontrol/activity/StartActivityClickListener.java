/*
 * Base for the settings entries that only open another screen. It keeps the activity and the
 * target class and, on each click, starts the target with an explicit intent from that activity.
 */
package com.dratatia.remotecontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

/**
 * Starts an activity when its entry is clicked.
 */
class StartActivityClickListener implements Preference.OnPreferenceClickListener {

    private final Activity activity;
    private final Class<? extends Activity> target;

    StartActivityClickListener(Activity activity, Class<? extends Activity> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, target));
        return true;
    }
}

/*
 * Robolectric test that launches the app the way the home screen would. It finds the launcher
 * activity for the app's package, starts it through its full lifecycle and prints the preference
 * tree as an indented outline. It asserts nothing, so it passes whenever startup does not throw.
 */
package com.dratatia.remotecontrol;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the launcher activity as Android does and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers the launcher intent; if none does, get(0) throws.
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        // asSubclass fails unless the launcher is a PreferenceActivity, which the outline needs
        // for its preference screen.
        PreferenceActivity activity = (PreferenceActivity) Robolectric.buildActivity(
                Class.forName(launcher.name).asSubclass(PreferenceActivity.class), launch).setup().get();
        print(activity.getTitle(), activity.getPreferenceScreen(), "");
    }

    private static void print(CharSequence title, PreferenceGroup group, String indent) {
        System.out.println(indent + title);
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                // Nested groups are printed recursively, two spaces deeper per level.
                print(preference.getTitle(), (PreferenceGroup) preference, indent + "  ");
            } else {
                System.out.println(indent + "  " + preference.getTitle() + (preference.getSummary() == null ? "" : " - " + preference.getSummary()));
            }
        }
    }
}

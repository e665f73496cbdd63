/*
 * Stand-in for the maker's device library (not served): a small working replacement with the
 * members the app calls.
 */
package com.dratatia.btb;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dratatia.btb.device.BtbDevice;

public final class BtbUtils {

    public static String getProgramKey(BtbDevice btb, int id) {
        return "program_" + btb.getId() + "_" + id;
    }

    public static void clearAllSettings(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }
}

/*
 * Picks the device the app works on by reading the demomode flag from the default shared
 * preferences on every call. A change written by setDemoMode therefore shows on the very next
 * getCurrentDevice call.
 */
package com.dratatia.remotecontrol;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.DeviceState;

/**
 * Hands out the current device: the demo DeviceState while the demomode preference is on, else
 * the live device.
 */
public class BtbSource {

    private final Context context;
    private final BtbDevice liveDevice;
    private DeviceState demoDevice;

    BtbSource(Context context) {
        this.context = context;
        liveDevice = new BtbDevice(context, "btb");
    }

    public final BtbDevice getCurrentDevice() {
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("demomode", false)) {
            return liveDevice;
        }
        // The demo state is loaded on first demo use and kept afterwards, so turning demo mode off
        // and on again returns the same object.
        if (demoDevice == null) {
            demoDevice = DeviceState.load(context);
        }
        return demoDevice;
    }

    public final void setDemoMode(boolean demoMode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("demomode", demoMode).commit();
    }
}

/*
 * Joins the settings screen to the current device. Its public methods act on whichever device
 * BtbSource hands out at the moment of the call, and eventReceiver turns device broadcasts into
 * SettingsListener calls. resume registers the receiver and pause unregisters it, so the two must
 * alternate, starting with resume; unregistering a receiver that is not registered makes Android
 * throw.
 */
package com.dratatia.remotecontrol.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dratatia.btb.BtbUtils;
import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.ProgramInfo;
import com.dratatia.remotecontrol.GNApplicationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Works on the current device for the settings screen and, while resumed, hands the device's
 * events to its SettingsListener.
 */
public class BtbManager {

    private final GNApplicationContext application;
    private final Activity activity;
    private final SettingsListener listener;

    /**
     * Reads the event name from the broadcast's extra; a missing extra reaches onEvent as null.
     */
    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onEvent(intent.getStringExtra(BtbDevice.EXTRA_EVENT));
        }
    };

    public BtbManager(GNApplicationContext application, Activity activity, SettingsListener listener) {
        this.application = application;
        this.activity = activity;
        this.listener = listener;
    }

    private BtbDevice getDevice() {
        return application.getBtbSource().getCurrentDevice();
    }

    // Link events are left to the Links screen.
    private void onEvent(String event) {
        // String.valueOf turns a null event into "null", which matches no case, so a missing name
        // can't make the switch throw.
        switch (String.valueOf(event)) {
            case "list_refresh": listener.onListRefresh(); break;
            case "update_start": listener.onUpdateStart(); break;
            case "pairing_start": listener.onPairingStart(); break;
            case "programs_changed_pair": listener.onProgramsChangedAndPair(); break;
            case "programs_changed_retry": listener.onProgramsChangedAndRetry(); break;
            case "programs_changed_sync": listener.onProgramsChangedAndSync(); break;
            case "programs_updated": listener.onProgramsUpdated(); break;
            case "programs_reset": listener.onProgramsReset(); break;
            case "demo_mode_off": listener.onDemoModeOff(); break;
            default: break;
        }
    }

    public final void stopDemoMode() {
        application.getBtbSource().setDemoMode(false);
    }

    public final void resetPrograms() {
        BtbDevice btb = getDevice();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // All keys are removed through one editor and written by a single commit before the
        // listener hears of the reset.
        for (ProgramInfo pi : btb.getPrograms()) {
            editor.remove(BtbUtils.getProgramKey(btb, pi.getId()));
        }
        editor.commit();
        listener.onProgramsReset();
    }

    public final void startUpdate() {
        // The listener is told straight after readPrograms returns, not from a device broadcast.
        getDevice().readPrograms();
        listener.onProgramsUpdated();
    }

    public final void startPairing() {
        // Pairing only asks the listener to refresh its list.
        listener.onListRefresh();
    }

    public final void notifyProgramsChanged() {
        BtbDevice btb = getDevice();
        // Maps each program id to its display name as getName resolves it for this device, then
        // hands the whole map to the device in one call. A repeated id keeps its last name.
        Map<Integer, String> names = new HashMap<Integer, String>();
        for (ProgramInfo pi : btb.getPrograms()) {
            names.put(pi.getId(), pi.getName(btb));
        }
        btb.setProgramNames(names);
    }

    public final void resume() {
        // Events reach the listener only between resume and pause.
        activity.registerReceiver(eventReceiver, new IntentFilter(BtbDevice.EVENT_ACTION));
    }

    public final void pause() {
        activity.unregisterReceiver(eventReceiver);
    }

    public final void stop() {
        // Nothing is pending here: each request to the device is answered at once.
    }

    public final void destroy() {
        // Nothing is held beyond the receiver, which pause releases.
    }
}

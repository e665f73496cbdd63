/*
 * Broadcast receiver that narrows the device's broadcasts to link events. It builds a LinkEvent
 * from the intent and passes it, with the owning activity, to LinkActivity.handleLinkEvent; all
 * other events stop here.
 */
package com.dratatia.remotecontrol.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.LinkEvent;

/**
 * Hands the device's link events to the Links screen.
 */
class StatusReceiver extends BroadcastReceiver {

    private final LinkActivity activity;

    StatusReceiver(LinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("link".equals(intent.getStringExtra(BtbDevice.EXTRA_EVENT))) {
            LinkActivity.handleLinkEvent(activity, new LinkEvent(intent));
        }
    }
}

/*
 * Stand-in for the maker's device library (not served): a link event, made from the device's
 * broadcast.
 */
package com.dratatia.btb.device;

import android.content.Intent;

public class LinkEvent {

    private final String linkName;

    public LinkEvent(Intent intent) {
        linkName = intent.getStringExtra(BtbDevice.EXTRA_LINK);
    }

    public String getLinkName() {
        return linkName;
    }
}

/*
 * Keeps the device given to attach and asks it for its links on each getLinks call, so the list is
 * always current. attach must run before getLinks.
 */
package com.dratatia.remotecontrol.activity;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.LinkInfo;
import com.dratatia.remotecontrol.GNApplicationContext;

import java.util.Collection;

/**
 * Holds the device whose links the Links screen shows.
 */
public class LinkController {

    private BtbDevice btb;

    public final void attach(GNApplicationContext application, BtbDevice btb) {
        this.btb = btb;
    }

    public final Collection<LinkInfo> getLinks() {
        return btb.getLinks();
    }
}

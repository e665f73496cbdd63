/*
 * Gives every activity one shared BtbSource, created on first request and kept for as long as the
 * application object lives.
 */
package com.dratatia.remotecontrol;

import android.app.Application;

/**
 * The application: holds the source of the current device.
 */
public class GNApplicationContext extends Application {

    private BtbSource btbSource;

    public final BtbSource getBtbSource() {
        if (btbSource == null) {
            btbSource = new BtbSource(this);
        }
        return btbSource;
    }
}

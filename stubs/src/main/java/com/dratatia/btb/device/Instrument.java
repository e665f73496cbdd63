/*
 * Stand-in for the maker's device library (not served): one hearing instrument of a device.
 */
package com.dratatia.btb.device;

public class Instrument {

    private boolean active;
    private boolean muted;

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}

/*
 * Stand-in for the maker's device library (not served): one link of a device and what it waits
 * for.
 */
package com.dratatia.btb.device;

public class LinkInfo {

    private final String name;
    private boolean pairing;
    private boolean confirmation;
    private boolean ignored;

    public LinkInfo(String name, boolean needsPairing, boolean needsConfirmation) {
        this.name = name;
        this.pairing = needsPairing;
        this.confirmation = needsConfirmation;
    }

    public String getName() {
        return name;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public boolean needsPairing() {
        return pairing;
    }

    public boolean needsConfirmation() {
        return confirmation;
    }

    public void pair() {
        pairing = false;
    }

    public void confirm() {
        confirmation = false;
    }

    public void ignore() {
        ignored = true;
    }
}

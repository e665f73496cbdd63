/*
 * Settings entry click listener that opens PairingGuideActivity through
 * StartActivityClickListener.
 */
package com.dratatia.remotecontrol.activity;

class PairingGuideClickListener extends StartActivityClickListener {

    PairingGuideClickListener(SettingsActivity activity) {
        super(activity, PairingGuideActivity.class);
    }
}

/*
 * Settings entry click listener that opens AboutActivity through StartActivityClickListener.
 */
package com.dratatia.remotecontrol.activity;

class AboutClickListener extends StartActivityClickListener {

    AboutClickListener(SettingsActivity activity) {
        super(activity, AboutActivity.class);
    }
}

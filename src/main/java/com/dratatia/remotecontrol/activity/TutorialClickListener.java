/*
 * Settings entry click listener that opens TutorialActivity through StartActivityClickListener.
 */
package com.dratatia.remotecontrol.activity;

class TutorialClickListener extends StartActivityClickListener {

    TutorialClickListener(SettingsActivity activity) {
        super(activity, TutorialActivity.class);
    }
}

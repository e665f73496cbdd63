/*
 * Callbacks the settings screen implements. BtbManager calls most of them, from device broadcasts
 * or from its own actions, and SettingsHelper calls onSettingsCleared and
 * onProgramsChangedAndSync.
 */
package com.dratatia.remotecontrol.common;

/**
 * What the settings screen is told by BtbManager and SettingsHelper.
 */
public interface SettingsListener {

    void onDemoModeOff();

    void onListRefresh();

    void onUpdateStart();

    void onPairingStart();

    void onProgramsChangedAndPair();

    void onProgramsChangedAndRetry();

    void onProgramsChangedAndSync();

    void onProgramsUpdated();

    void onProgramsReset();

    void onSettingsCleared();
}

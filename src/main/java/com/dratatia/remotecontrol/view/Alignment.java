/*
 * Single-value enum passed to RCMuteButton.setBtb along with the device.
 */
package com.dratatia.remotecontrol.view;

/**
 * Where a control stands in the bottom bar.
 */
public enum Alignment {
    CENTER
}

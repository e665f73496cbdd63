/*
 * Callback the options menu fires whenever a program item is clicked.
 */
package com.dratatia.remotecontrol.menu;

public interface StepListener {

    void onStepChanged();
}

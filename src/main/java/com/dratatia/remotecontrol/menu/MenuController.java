/*
 * Builds the options menu from the DeviceState it currently holds. Each program becomes an item
 * whose id is the program's id, enabled only while the state reports an active instrument, and any
 * click just notifies the StepListener. setDeviceState swaps the state and invalidates the menu,
 * so the activity rebuilds it through createMenu.
 */
package com.dratatia.remotecontrol.menu;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dratatia.btb.device.DeviceState;
import com.dratatia.btb.device.ProgramInfo;

/**
 * The options menu: one item per program of the device state, enabled while an instrument is
 * active.
 */
public class MenuController {

    private final SherlockActivity activity;
    private final StepListener stepListener;
    private DeviceState deviceState;

    private MenuController(SherlockActivity activity, StepListener stepListener, DeviceState deviceState) {
        this.activity = activity;
        this.stepListener = stepListener;
        this.deviceState = deviceState;
    }

    public static MenuController create(SherlockActivity activity, StepListener stepListener, DeviceState deviceState) {
        return new MenuController(activity, stepListener, deviceState);
    }

    public final boolean createMenu(Menu menu) {
        for (ProgramInfo pi : deviceState.getPrograms()) {
            // Menu.NONE gives every item the same group and order, so items keep the order
            // getPrograms returns them in.
            menu.add(Menu.NONE, pi.getId(), Menu.NONE, pi.getName(deviceState))
                    .setEnabled(deviceState.hasActiveInstrument())
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            stepListener.onStepChanged();
                            return true;
                        }
                    });
        }
        // Returning true lets the menu be shown.
        return true;
    }

    public final void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        activity.supportInvalidateOptionsMenu();
    }
}

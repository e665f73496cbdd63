/*
 * Screen for managing device links. It keeps a LinkController that is attached to the current
 * BtbDevice on each refresh and rendered by a LinkView. A StatusReceiver listening for the
 * com.dratatia.event action is registered while the activity is resumed and removed on pause.
 * handleLinkEvent turns one link event into at most one dialog, after closing any that are open.
 */
package com.dratatia.remotecontrol.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.LinkEvent;
import com.dratatia.btb.device.LinkInfo;
import com.dratatia.remotecontrol.GNApplicationContext;
import com.dratatia.remotecontrol.common.BTBConnectionActivity;
import com.dratatia.remotecontrol.common.ThemeHelper;
import com.dratatia.remotecontrol.util.TagUtils;
import com.dratatia.remotecontrol.view.LinkView;
import com.dratatia.vanillaremote.R;

public class LinkActivity extends BTBConnectionActivity {

    private static String logTag = TagUtils.forClass(LinkActivity.class);
    private LinkController linkController;
    private LinkView linkView;
    /**
     * One instance lives for the activity's lifetime, because unregisterReceiver must receive the
     * same object that registerReceiver got.
     */
    private final BroadcastReceiver statusReceiver = new StatusReceiver(this);

    // Shows the pending dialog for the link the event refers to.
    static void handleLinkEvent(LinkActivity activity, LinkEvent event) {
        BtbDevice btb = activity.getBtbDevice();
        LinkInfo link = btb.getLink(event);
        // All three checks must pass: the event resolves to a known link, linking is enabled on
        // the device, and the link is not ignored. Otherwise the event shows nothing.
        if (link != null && btb.isLinkingEnabled() && !link.isIgnored()) {
            // Pairing is tested first, so a link needing both pairing and confirmation gets only
            // the pairing dialog.
            if (link.needsPairing()) {
                // Open dialogs are dismissed before a new one is shown, so at most one is visible.
                activity.dismissDialogs();
                activity.showPairingDialog(link);
            } else if (link.needsConfirmation()) {
                activity.dismissDialogs();
                activity.showConfirmationDialog(link);
            }
        }
    }

    @Override
    public final void onRefresh() {
        BtbDevice btb = getBtbDevice();
        // The controller is re-attached on every refresh, so it always tracks the device returned
        // by getBtbDevice at that moment.
        linkController.attach((GNApplicationContext)getApplicationContext(), btb);
        // The demo flag is passed with the controller so the view can render demo and real devices
        // differently.
        linkView.update(btb.isDemo(), linkController);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        setContentView(R.layout.link);

        linkView = (LinkView) findViewById(R.id.link_view);
        // onRefresh dereferences both linkView and linkController, so both are assigned before
        // setupConnection().
        linkController = new LinkController();
        setupConnection();

        setTitle(R.string.links);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view is released on pause, and onRefresh updates it again afterwards.
        linkView.release();
        unregisterReceiver(statusReceiver);

        getBtbDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here pairs with the unregisterReceiver call in onPause. Unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(statusReceiver, new IntentFilter("com.dratatia.event"));
    }

}

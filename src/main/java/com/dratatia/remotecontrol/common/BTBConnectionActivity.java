/*
 * Base for screens that act on the current device. getBtbDevice asks BtbSource on every call, so
 * demo mode switches are followed. The pairing and confirmation dialogs share one builder, and
 * whichever button is pressed, the link is changed before onRefresh lets the subclass redraw.
 */
package com.dratatia.remotecontrol.common;

import android.app.AlertDialog;

import com.actionbarsherlock.app.SherlockActivity;
import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.LinkInfo;
import com.dratatia.remotecontrol.GNApplicationContext;
import com.dratatia.vanillaremote.R;

/**
 * An activity on the current device, with the link dialogs.
 */
public abstract class BTBConnectionActivity extends SherlockActivity {

    /**
     * The last link dialog shown, kept so dismissDialogs can close it; null once dismissed.
     */
    private AlertDialog linkDialog;

    public abstract void onRefresh();

    public final BtbDevice getBtbDevice() {
        return ((GNApplicationContext) getApplicationContext()).getBtbSource().getCurrentDevice();
    }

    protected final void setupConnection() {
        // Setup draws the subclass's current state once.
        onRefresh();
    }

    public final void dismissDialogs() {
        if (linkDialog != null) {
            linkDialog.dismiss();
            // Cleared so a second call does nothing.
            linkDialog = null;
        }
    }

    public final void showPairingDialog(LinkInfo link) {
        showLinkDialog(link, R.string.link_pairing_message, R.string.pair, true);
    }

    public final void showConfirmationDialog(LinkInfo link) {
        showLinkDialog(link, R.string.link_confirmation_message, R.string.confirm, false);
    }

    // The positive button pairs or confirms the link, the negative one marks it ignored.
    private void showLinkDialog(final LinkInfo link, int message, int positive, final boolean pairing) {
        linkDialog = new AlertDialog.Builder(this).setTitle(link.getName()).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    if (pairing) {
                        link.pair();
                    } else {
                        link.confirm();
                    }
                    onRefresh();
                }).setNegativeButton(R.string.ignore, (dialog, which) -> {
                    link.ignore();
                    onRefresh();
                }).show();
    }
}

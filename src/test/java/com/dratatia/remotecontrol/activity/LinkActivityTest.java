/*
 * Drives LinkActivity against the live device from SettingsActivityTest's helpers. Links are added
 * on the device, link events are broadcast through sendEvent, and the resulting dialogs and row
 * texts are checked. It covers listing, pairing through the dialog, ignoring, unknown names,
 * replacing an open dialog and the confirm step after pairing. It also checks that no dialog
 * appears while linking is off or the activity is paused.
 */
package com.dratatia.remotecontrol.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.LinkInfo;
import com.dratatia.remotecontrol.view.LinkView;
import com.dratatia.vanillaremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.dratatia.remotecontrol.activity.SettingsActivityTest.idle;
import static com.dratatia.remotecontrol.activity.SettingsActivityTest.liveDevice;
import static com.dratatia.remotecontrol.activity.SettingsActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {

    private final BtbDevice btb = liveDevice();

    private AlertDialog linkEvent(String linkName) {
        // Reset first, so getLatestAlertDialog returns null when the event opens no dialog instead
        // of returning an older one.
        ShadowAlertDialog.reset();
        btb.sendEvent("link", linkName);
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String row(LinkActivity activity, int index) {
        return ((TextView) ((LinkView) activity.findViewById(R.id.link_view)).getChildAt(index)).getText().toString();
    }

    @Test
    public void listsLinksAndPairsThroughTheDialog() {
        // As the row checks show, (true, false) needs pairing and (false, false) is already
        // paired.
        btb.addLink(new LinkInfo("Phone", true, false));
        btb.addLink(new LinkInfo("TV box", false, false));
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class).setup().get();
        assertEquals("Phone: needs pairing", row(activity, 0));
        assertEquals("TV box: paired", row(activity, 1));
        assertEquals("This link needs pairing.", shadowOf(linkEvent("Phone")).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Phone: paired", row(activity, 0));
    }

    @Test
    public void linkEventRules() {
        btb.addLink(new LinkInfo("Old phone", true, false));
        btb.addLink(new LinkInfo("Tablet", true, true));
        ActivityController<LinkActivity> controller = Robolectric.buildActivity(LinkActivity.class).setup();
        LinkActivity activity = controller.get();
        linkEvent("Old phone");
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Old phone: ignored", row(activity, 0));
        // Neither an ignored link nor a name the device does not know opens a dialog.
        assertNull(linkEvent("Old phone"));
        assertNull(linkEvent("Unknown"));

        AlertDialog pairing = linkEvent("Tablet");
        assertEquals("Pair", pairing.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        linkEvent("Tablet");
        // A second event for the same link replaces the open dialog, so the first one is no longer
        // showing.
        assertFalse(pairing.isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        // After pairing, Tablet still needs confirmation, so its next event opens the confirmation
        // dialog.
        assertEquals("Confirm this link.", shadowOf(linkEvent("Tablet")).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Tablet: paired", row(activity, 1));

        btb.addLink(new LinkInfo("Watch", true, false));
        btb.setLinkingEnabled(false);
        // With linking disabled, the event opens no dialog.
        assertNull(linkEvent("Watch"));
        btb.setLinkingEnabled(true);
        controller.pause();
        // Once paused, the activity opens no dialog for the event.
        assertNull(linkEvent("Watch"));
    }
}

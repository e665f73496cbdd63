/*
 * Vertical list that is rebuilt from scratch on each update. Every call drops the old rows and
 * adds one text row per link of the controller, labelled with the link's name and a state string.
 */
package com.dratatia.remotecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratatia.btb.device.LinkInfo;
import com.dratatia.remotecontrol.activity.LinkController;
import com.dratatia.vanillaremote.R;

/**
 * A row per link of the device: its name and state.
 */
public class LinkView extends LinearLayout {

    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void update(boolean isDemo, LinkController linkController) {
        removeAllViews();
        for (LinkInfo link : linkController.getLinks()) {
            TextView row = new TextView(getContext());
            row.setText(link.getName() + ": " + getContext().getString(stateOf(link)));
            addView(row);
        }
    }

    /**
     * Checks run in priority order: ignored wins over needing pairing, which wins over needing
     * confirmation. A link with none of these flags reads as paired.
     */
    private static int stateOf(LinkInfo link) {
        if (link.isIgnored()) {
            return R.string.link_ignored;
        }
        if (link.needsPairing()) {
            return R.string.link_needs_pairing;
        }
        return link.needsConfirmation() ? R.string.link_needs_confirmation : R.string.link_paired;
    }

    public final void release() {
        // Nothing is held beyond the rows, which stay until the next update.
    }
}

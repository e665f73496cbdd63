/*
 * Shows the pairing_content string as an HTML page titled pairing_guide through the shared HTML
 * display base, with no extra formatting; onRefresh does nothing.
 */
package com.dratatia.remotecontrol.activity;

import com.dratatia.vanillaremote.R;

public class PairingGuideActivity extends AbstractHtmlDisplayActivity {

    @Override
    protected final int getContentResId() {
        return R.string.pairing_content;
    }

    @Override
    public final void onRefresh() {
    	// OK, do nothing.

    }

    @Override
    public final int getTitleResId() {
        return R.string.pairing_guide;
    }
}

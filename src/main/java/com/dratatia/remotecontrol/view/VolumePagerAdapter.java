/*
 * Fixed three-page volume pager. The pages are built in left, both, right order, and setDevice
 * enables each one from the instruments' active flags.
 */
package com.dratatia.remotecontrol.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.vanillaremote.R;

/**
 * Three volume pages: left, both, right; each shows whether its instruments are active.
 */
public class VolumePagerAdapter extends TextPagerAdapter {

    public VolumePagerAdapter(Context context, ViewPager pager) {
        super(context, context.getText(R.string.volume_left), context.getText(R.string.volume_both), context.getText(R.string.volume_right));
    }

    public final void setDevice(BtbDevice btb) {
        boolean left = btb.getLeftInstrument().isActive();
        boolean right = btb.getRightInstrument().isActive();
        pages[0].setEnabled(left);
        // The middle page needs both sides active: left active and right inactive enables only the
        // first page.
        pages[1].setEnabled(left && right);
        pages[2].setEnabled(right);
    }
}

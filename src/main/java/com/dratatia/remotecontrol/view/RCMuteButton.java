/*
 * Button that drives both instruments of the device given to setBtb, which must be called before
 * any click. The left instrument's mute state is the reference: a click flips it and sets the
 * right instrument to match, and the label and selected state follow.
 */
package com.dratatia.remotecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.dratatia.btb.device.BtbDevice;
import com.dratatia.vanillaremote.R;

/**
 * Mutes and unmutes both instruments of a device; enabled while an instrument is active.
 */
public class RCMuteButton extends Button implements View.OnClickListener {

    private BtbDevice btb;

    public RCMuteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public final void setBtb(BtbDevice btb, Alignment alignment) {
        this.btb = btb;
        setEnabled(btb.hasActiveInstrument());
        showMuted(btb.getLeftInstrument().isMuted());
    }

    @Override
    public final void onClick(View view) {
        boolean muted = !btb.getLeftInstrument().isMuted();
        btb.getLeftInstrument().setMuted(muted);
        btb.getRightInstrument().setMuted(muted);
        showMuted(muted);
    }

    private void showMuted(boolean muted) {
        setSelected(muted);
        // The label names the action a click would take, so a muted button reads unmute.
        setText(muted ? R.string.unmute : R.string.mute);
    }
}

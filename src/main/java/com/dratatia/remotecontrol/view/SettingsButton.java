/*
 * Button that opens the settings screen from its own context on every click; setupDrawable sets
 * the shared button background.
 */
package com.dratatia.remotecontrol.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.dratatia.btb.device.DeviceState;
import com.dratatia.remotecontrol.activity.SettingsActivity;
import com.dratatia.vanillaremote.R;

/**
 * Opens the settings screen.
 */
public class SettingsButton extends Button implements View.OnClickListener {

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public final void setupDrawable(DeviceState deviceState) {
        setBackgroundResource(R.drawable.button);
    }

    @Override
    public final void onClick(View view) {
        // The intent is explicit and carries no extras.
        getContext().startActivity(new Intent(getContext(), SettingsActivity.class));
    }
}

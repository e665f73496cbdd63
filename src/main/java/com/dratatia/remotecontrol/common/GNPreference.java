/*
 * Preference subclass with both the context and the context-plus-attributes constructors, so it
 * can be built in code or inflated from XML.
 */
package com.dratatia.remotecontrol.common;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class GNPreference extends Preference {

    public GNPreference(Context context) {
        super(context);
    }

    public GNPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

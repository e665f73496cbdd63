/*
 * EditTextPreference subclass that offers only the context constructor.
 */
package com.dratatia.remotecontrol.common;

import android.content.Context;
import android.preference.EditTextPreference;

public class GNEditTextPreference extends EditTextPreference {

    public GNEditTextPreference(Context context) {
        super(context);
    }
}

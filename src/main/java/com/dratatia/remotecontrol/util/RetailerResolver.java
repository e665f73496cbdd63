/*
 * Maps the retailer string resource to its Retailer constant. A value that names no constant makes
 * valueOf throw IllegalArgumentException.
 */
package com.dratatia.remotecontrol.util;

import android.content.Context;

import com.dratatia.vanillaremote.R;

public final class RetailerResolver {

    public static Retailer resolve(Context context) {
        return Retailer.valueOf(context.getString(R.string.retailer));
    }
}

/*
 * Stand-in for the maker's device library (not served): one program of a device.
 */
package com.dratatia.btb.device;

import android.preference.PreferenceManager;

import com.dratatia.btb.BtbUtils;

public class ProgramInfo {

    private final int id;
    private final String originalName;
    private final boolean editable;
    private final boolean streaming;

    public ProgramInfo(int id, String originalName, boolean editable, boolean streaming) {
        this.id = id;
        this.originalName = originalName;
        this.editable = editable;
        this.streaming = streaming;
    }

    public int getId() {
        return id;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public String getOriginalName(BtbDevice btb) {
        return originalName;
    }

    public String getName(BtbDevice btb) {
        return PreferenceManager.getDefaultSharedPreferences(btb.getContext())
                .getString(BtbUtils.getProgramKey(btb, id), getOriginalName(btb));
    }
}

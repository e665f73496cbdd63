/*
 * Rebuilds each inserted text from its allowed characters only.
 */
package com.dratatia.remotecontrol.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only the characters the device can show: printable ASCII.
 */
class ProgramCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= ' ' && c <= '~') {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}

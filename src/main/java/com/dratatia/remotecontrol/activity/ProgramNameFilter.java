/*
 * Strips leading spaces only from text inserted at the very start of the field.
 */
package com.dratatia.remotecontrol.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A program name starts with a visible character: spaces typed at its start are dropped.
 */
class ProgramNameFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dstart > 0) {
            return null;
        }
        int first = start;
        while (first < end && source.charAt(first) == ' ') {
            first++;
        }
        // Inserting "  ab" at position 0 gives first = 2, so "ab" goes in. An all-space insert
        // yields an empty sequence, so nothing is added.
        return first == start ? null : source.subSequence(first, end);
    }
}

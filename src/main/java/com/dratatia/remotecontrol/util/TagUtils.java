/*
 * Builds a log tag from a class's simple name, without its package.
 */
package com.dratatia.remotecontrol.util;

public final class TagUtils {

    public static String forClass(Class<?> type) {
        return type.getSimpleName();
    }
}

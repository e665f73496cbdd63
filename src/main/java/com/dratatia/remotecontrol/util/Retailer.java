/*
 * The constant names must match the retailer string resource, which RetailerResolver parses with
 * valueOf.
 */
package com.dratatia.remotecontrol.util;

/**
 * The retailers a build is made for.
 */
public enum Retailer {
    COSTCO,
    VANILLA
}

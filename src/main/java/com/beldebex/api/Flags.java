/*
 * Holds one compile-time debug switch, fixed to false.
 */
package com.beldebex.api;

public class Flags {
    public static final boolean DEBUG = false;
}

/*
 * Single-method callback interface: implementers supply onDone, which takes no arguments and
 * returns nothing.
 */
package com.beldebex.remote.base;

public interface OnRequestListener {
    void onDone();
}

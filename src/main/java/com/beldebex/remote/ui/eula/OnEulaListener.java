/*
 * A host implements this to be told the EULA was accepted or dismissed.
 */
package com.beldebex.remote.ui.eula;

public interface OnEulaListener {
    void onEulaAction();
}

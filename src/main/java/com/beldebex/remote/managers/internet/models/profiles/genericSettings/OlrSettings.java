/*
 * Declares read and write access to the bitswap and SRA line flags.
 */
package com.beldebex.remote.managers.internet.models.profiles.genericSettings;

public interface OlrSettings {

    boolean isBitswap();
    boolean isSra();
    void setBitswap(boolean isBitswap);
    void setSra(boolean isSra);

}

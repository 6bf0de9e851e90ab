/*
 * Message-only checked exception, so callers must catch or declare it.
 */
package com.beldebex.api.exceptions;

public class CloudModuleNotInstalledException extends Exception {
    public CloudModuleNotInstalledException(String s) {
        super(s);
    }
}

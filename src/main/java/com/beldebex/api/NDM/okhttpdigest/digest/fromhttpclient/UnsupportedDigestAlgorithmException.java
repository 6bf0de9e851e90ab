package com.beldebex.api.NDM.okhttpdigest.digest.fromhttpclient;

/**
 * Runtime exception thrown when a Digest authentication cannot proceed
 * because there is no implementation of the requested algorithm in this Java VM.
 *
 */
public class UnsupportedDigestAlgorithmException extends IllegalStateException {

    /**
     * Unchecked because it extends IllegalStateException, so callers need not declare or catch it.
     */
    public UnsupportedDigestAlgorithmException(String message) {
        super(message);
    }

}

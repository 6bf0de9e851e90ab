package com.beldebex.api.NDM.okhttpdigest.digest.fromhttpclient;

/**
 * A single name with its value, as held in a header element's parameter list.
 */
public interface NameValuePair {
    /**
     * Returns the name.
     */
    String getName();

    /**
     * Returns the value.
     */
    String getValue();

}

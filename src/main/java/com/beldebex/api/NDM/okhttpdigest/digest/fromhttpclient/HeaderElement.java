package com.beldebex.api.NDM.okhttpdigest.digest.fromhttpclient;

/**
 * One element of a parsed header value: a name, a value, and its name/value parameters. The
 * parameters can be read by index or looked up by name.
 */
public interface HeaderElement {
    /**
     * Returns header element name.
     */
    String getName();

    /**
     * Returns header element value.
     */
    String getValue();

    /**
     * Returns an array of name / value pairs.
     */
    NameValuePair[] getParameters();

    /**
     * Returns parameter with the given name, if found. Otherwise null is
     * returned
     *
     * @param name The name to search by.
     * @return NameValuePair parameter with the given name
     */
    NameValuePair getParameterByName(String name);

    /**
     * Returns the number of parameters.
     */
    int getParameterCount();

    /**
     * Returns parameter contained at the given index.
     */
    NameValuePair getParameter(int index);
}

/*
 * Checked exception that holds a node and a port in public, settable fields.
 */
package com.beldebex.api.MAG.exceptions;

public class ReconnectMAGClientException extends Exception {
    public String node;
    public Integer port;
}

/*
 * Callbacks for a command's result: onSuccess gets the response node, and onError gets the code
 * and the error node.
 */
package com.beldebex.api.NDM;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

public interface NDMCommandCallbackInterface {
    void onSuccess(Node response) throws XPathExpressionException;
    void onError(Integer errorCode, Node errorText) throws XPathExpressionException;
}

/*
 * Base for router commands. Subclasses supply the command string and versions, while this class
 * keeps the parameters, the default callbacks and the command type. run wraps the command in a new
 * NDMRequest and starts it. isCloudCommand decides from the conditions and the class whether the
 * command counts as a cloud command.
 */
package com.beldebex.api.NDM;

import com.beldebex.api.commands.NDMServiceCloudControlCommand;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

public abstract class NDMCommand implements NDMCommandInterface, NDMCommandCallbackInterface {

    /**
     * Filled through addParam; NDMMigration reads these entries to rebuild commands.
     */
    protected HashMap<String, String> params = new HashMap<>();
    public static final String defaultCommandType = "command";

    @Override
    public String[] getConditions() {
        return new String[0];
    }

    protected Class newCommandClass = null;

    @Override
    public void run() {
        LogHelper.d(getCommandString());
        new NDMRequest().addCommand(this).run();
    }

    @Override
    public HashMap<String, String> getParams() {
        return params;
    }

    protected void addParam(String key, String value) {
        params.put(key, value);
    }

    protected void addParam(String key, Integer value) {
        params.put(key, String.valueOf(value));
    }

    /**
     * A flag parameter is stored with the value "1", and NDMMigration only checks that the key is
     * present.
     */
    protected void addParam(String key) {
        params.put(key, "1");
    }

    public boolean isCloudCommand() {
        boolean isCloudCmd = false;
        for (String condition : getConditions()) {
            if (condition.equals("cloud")) {
                isCloudCmd = true;
                break;
            }
        }

        // With the default empty conditions, only this class check can make the result true.
        if (NDMServiceCloudControlCommand.class.isInstance(this)) {
            isCloudCmd = true;
        }
        return isCloudCmd;
    }

    @Override
    public void onSuccess(Node response) throws XPathExpressionException {
    }

    @Override
    public void onError(Integer errorCode, Node errorTag) throws XPathExpressionException {
    }

    @Override
    public String getCommandType() {
        return defaultCommandType;
    }

    public String proceedResponse(String response) {
        return response;
    }
}

/*
 * A router command's string, parameters, type, versions, conditions and run method.
 */
package com.beldebex.api.NDM;

import java.util.HashMap;

public interface NDMCommandInterface {
    String[] getVersions();
    String[] getConditions();

    String getCommandString();

    HashMap<String, String> getParams();

    String getCommandType();

    void run();
}

/*
 * Describes the abstract CMD request. Its data template holds a connection id, a message and the
 * message's format, encryption and compression. Its validate() and auth() checks always pass. Its
 * run() is empty, so running it from MAGObserver.onCommandReceived does nothing further.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;

public abstract class CMDCommand extends AbstractServiceCommand implements CommandInterface.OnErrorListener,
        CommandInterface.OnResultListener,
        CommandInterface.RequiresAuthorization,
        CommandInterface.RequiresSession {

    @Override
    public String getCommand() {return "CMD";}
    @Override
    public String getSomeStuff() {return "Stuff";}

    @Override
    public String getConnectionId() {
        // Reads the connection id from the same "connectionID" key that the template below
        // creates.
        return getDataPropertyAsString("connectionID");
    }

    @Override
    public void run() {

    }

    @Override
    public boolean validate() { return true; }

    @Override
    public boolean auth() { return true; }

    @Override
    protected HashMap prepareCommandCustomData() {
        HashMap<String, Object> data = new HashMap<>();

        data.put("connectionID", "");
        data.put("msg", "");
        data.put("format", "");
        data.put("encryption", "");
        data.put("compression", "");

        return data;
    }
}

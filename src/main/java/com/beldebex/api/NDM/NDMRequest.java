/*
 * Collects NDM commands into one request, sends it through Selector and routes the router's reply
 * back to each command. Commands are chained in with addCommand, and run sends the batch. The
 * client then passes the raw text through proceedResponse and calls onSuccess with one response
 * node per command, or onError for the whole batch. Response i is paired with command i by
 * position, so list order must match serialization order.
 */
package com.beldebex.api.NDM;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.KeeneticAPIErrorHandlerInterface;
import com.beldebex.api.Selector;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import beldebex.api.R;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NDMRequest
{
    private List<NDMCommand> commands;

    /**
     * When true, an error on a command whose type is "command" is also raised through the global
     * error handler.
     */
    private Boolean shouldFailOnAnyCommandError = true;

    public NDMRequest()
    {
        this.commands = new ArrayList<NDMCommand>();
    }

    public NDMRequest(NDMRequest request)
    {
        // Shares, rather than copies, the source's list, so commands added to either request later
        // appear in both.
        this.commands = request.getCommands();
        this.shouldFailOnAnyCommandError = request.shouldFailOnAnyCommandError;
    }

    public void onSuccess(NodeList CommandResponses)
    {
        LogHelper.d("NDMRequest onSuccess");
        
        // A null list, which deserialize returns when no packet is found or parsing fails, only
        // logs a warning and no command gets a callback.
        if (CommandResponses == null)
        {
            LogHelper.w("CommandResponses null");
            return;
        }
        else if (CommandResponses.getLength() == 0)
        {
            // An empty reply is reported with code 8, then every command fails through onError(8,
            // null).
            KeeneticAPI
            	.getErrorHandler()
            	.error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 8, "Zero size response length");
            onError(new Exception("Zero size response length"));
            LogHelper.w("Zero size: " + NDMXMLParser.serialize(this));
            return;
        }

        // Responses can't be paired by index when counts differ, so the method returns without any
        // command callback; e.g. 3 commands and 2 responses leave all 3 uncalled.
        if (commands.size() != CommandResponses.getLength())
        {
            LogHelper.e("Number of commands[" + CommandResponses.getLength() + "] not equal number of callbacks[" + commands.size() + "].");
            KeeneticAPI
				.getErrorHandler()
				.error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 8, "Wrong response count");
            return;
        }

        // Check each command for error
        for (int iCommand = 0; iCommand < commands.size(); iCommand++)
        {
            XPath xpath = XPathFactory.newInstance().newXPath();
        	try
        	{
                // Looks only for <error> elements directly under this command's response; none
                // means success.
                NodeList errors = (NodeList) xpath.evaluate("error", CommandResponses.item(iCommand), XPathConstants.NODESET);
                if (errors.getLength() == 0)
                {
                    commands.get(iCommand).onSuccess(CommandResponses.item(iCommand));
                }
                else
                {
                    Node errorCodeAttr = errors.item(0).getAttributes().getNamedItem("code");
                    // Example: <error code="404"> gives 404, and an error without a code gives -1;
                    // a non-numeric code throws, which the catch below reports.
                    int errorCode = (errorCodeAttr != null)
                    		? Integer.valueOf(errorCodeAttr.getTextContent())
                    		: -1;
					
                    if (shouldFailOnAnyCommandError && commands.get(iCommand).getCommandType().equals("command"))
                    {
                        KeeneticAPI
                    		.getErrorHandler()
                    		.error(KeeneticAPIErrorHandlerInterface.ErrorType.NDM, errorCode,
                                    String.format(KeeneticAPI.getApplication().getString(R.string.error_ndm),
                                            XmlHelper.getFirstErrorText(CommandResponses.item(iCommand)),
                                            errorCode,
                                            commands.get(iCommand).getCommandString()));
                    }
                    commands.get(iCommand).onError(errorCode, CommandResponses.item(iCommand));
                }
        	}
        	catch (Exception e)
        	{
        		// A failure in one command is reported with code 7 and the loop goes on to the
        		// next.
        		KeeneticAPI
    				.getErrorHandler()
    				.error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER,
        				7,
        				"NDMRequest error: " + LogHelper.getExceptionStringForLog(e));
        	}
        }
    }

    public void onError(Exception exception)
    {
        // The exception is not passed on: each command gets code 8 and a null node, and one
        // handler's failure doesn't stop the rest.
        for (int iCommand = 0; iCommand < commands.size(); iCommand++)
        {
            try
            {
                commands.get(iCommand).onError(8, null);
            }
            catch (XPathExpressionException e)
            {
                e.printStackTrace();
            }
        }
    }

	public NDMRequest addCommand(NDMCommand command)
    {
    	
        if (command == null)
        {
            LogHelper.w("Added command is null.");
            return this;
        }
        else
        {
            LogHelper.d("Add command: " + command.getCommandString() + " [" + command.getClass() + "]");
        }
        // What gets stored is NDMMigration.process's result, not necessarily the argument itself.
        commands.add(NDMMigration.process(command));
        return this;
    }

    public NDMRequest setNotFailOnAnyCommandError()
    {
        this.shouldFailOnAnyCommandError = false;
        return this;
    }

    public void run ()
    {
        if (commands.size() > 0)
        {
            Selector.send(this);
        }
        else
        {
            LogHelper.w("Try to send empty request");
        }
    }

    public List<NDMCommand> getCommands()
    {
        return commands;
    }

    public String proceedResponse(String response)
    {
        // Tag names must not start with a digit, so 802_11 tags are renamed
        if (response.contains("802_11>"))
        {
            response = response.replace("802_11>", "fix802_11>");
        }

    	// Commands rewrite the text in list order, each seeing the previous command's output.
    	for (NDMCommand cmd : commands)
    	{
    		response = cmd.proceedResponse(response);
    	}
    	return response;
    }
}

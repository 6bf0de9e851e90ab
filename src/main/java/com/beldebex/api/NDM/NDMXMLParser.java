/*
 * Converts between NDM requests and XML. serialize writes a packet of numbered request elements,
 * one per command. deserialize parses a reply packet into its list of response elements. A single
 * DocumentBuilder, set up once in the static block, serves every deserialize call, and a static
 * counter numbers request elements across all packets. Both methods report failures to the global
 * error handler with code 7 and return null.
 */
package com.beldebex.api.NDM;

import android.util.Xml;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.KeeneticAPIErrorHandlerInterface;
import com.beldebex.api.helpers.logging.LogHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlSerializer;

public class NDMXMLParser
{
    /**
     * Never reset: a first packet of two commands gets ids 0 and 1, and the next packet starts at
     * 2.
     */
    private static Integer counter = 0;
    private static DocumentBuilder builder;

    static
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Needed because deserialize matches elements by getLocalName, which is null for nodes
        // from a parser that isn't namespace aware.
        factory.setNamespaceAware(true);
        factory.setIgnoringComments(true);
        factory.setIgnoringElementContentWhitespace(true);
        factory.setExpandEntityReferences(false);
        try
        {
            // If creation fails, builder stays null and each deserialize call ends in its catch
            // with an error report.
            builder = factory.newDocumentBuilder();
            // External entities are never loaded
            builder.setEntityResolver(new EntityResolver()
            {
                @Override
                public InputSource resolveEntity(String publicId, String systemId)
                {
                    return new InputSource(new StringReader(""));
                }
            });
        }
        catch (ParserConfigurationException ex){}
    }

    public static String serialize(NDMRequest request)
    {
        LogHelper.d("start serialization");
        XmlSerializer serializer;
        StringWriter stringWriter;
        try
        {
            serializer = Xml.newSerializer();
            stringWriter = new StringWriter();
            serializer.setOutput(stringWriter);
            serializer.startDocument("UTF-8", true);

            // Resulting shape: <packet><request id="0"><TYPE
            // name="COMMAND"><key>value</key></TYPE></request>...</packet>, where TYPE is the
            // command type.
            serializer.startTag("", "packet");

            for (NDMCommand command : request.getCommands()) {

                LogHelper.d("Parse command: " + command.getCommandString());

                serializer.startTag("", "request");
                serializer.attribute("", "id", String.valueOf(counter));
                counter++;

                // open type tag
                serializer.startTag("", command.getCommandType());
                serializer.attribute("", "name", command.getCommandString());


                // insert params
                for (Map.Entry<String, String> entry : command.getParams().entrySet())
                {
                    LogHelper.v(command.getCommandString() + " " + entry.getKey()
                            + ":" + entry.getValue());
                    // Each parameter becomes a child element named by its key, so keys must be
                    // valid XML names.
                    serializer.startTag("", entry.getKey());
                    serializer.text(entry.getValue());
                    serializer.endTag("", entry.getKey());
                }

                // close type tag
                serializer.endTag("", command.getCommandType());
                // close request tag
                serializer.endTag("", "request");
            }
            serializer.endTag("", "packet");
            serializer.endDocument();
            String xml = stringWriter.toString();
            // Drops the <?xml ...?> declaration written by startDocument, so the result begins at
            // <packet>.
            if (xml.startsWith("<?xml "))
            {
            	xml = xml.substring(xml.indexOf("?>") + 2);
            }

            LogHelper.d("XML result: " + xml);
            return xml;
        }
        catch(IOException e)
        {
            KeeneticAPI.getErrorHandler()
            		.error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER,
            				7,
            				"Serialize error: " + LogHelper.getExceptionStringForLog(e));
        }
        return null;
    }

    public static NodeList deserialize(String string)
    {
        try
        {
        	// Only top-level nodes are scanned; a reply whose root isn't packet gives null.
        	NodeList response = builder.parse(toInputStream(string)).getChildNodes();
            Node packet = null;
            for (int i = 0, lng = response.getLength(); i < lng; i++)
            {
            	Node node = response.item(i);
            	if ("packet".equals(node.getLocalName()))
            	{
            		packet = node;
            		break;
            	}
            }
            if (packet == null)
            {
            	return null;
            }
            NodeList children = packet.getChildNodes();
            
            /*
            <?xml version="1.0" encoding="UTF-8"?>
        	<packet>
        		<response id="0"></response>
        		<response id="1"></response>
        		<response id="2"></response>
        	</packet>
        	*/
            
            // keep only <response> children
           	for (int i = children.getLength() - 1; i >= 0; i--)
           	{
           		// Walks backwards because the child list is live: each removal shifts later
           		// indices, so a forward walk would skip the node after it.
           		Node node = children.item(i);
           		if (!"response".equals(node.getLocalName()))
           		{
           			packet.removeChild(node);
           		}
           	}

            // The returned list is live too and now holds only response elements in reply order,
            // which NDMRequest pairs with its commands by index.
            return packet.getChildNodes();
        }
        catch (Exception e)
        {
            KeeneticAPI.getErrorHandler()
            		.error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER,
            				7,
            				"Deserialize error: " + LogHelper.getExceptionStringForLog(e));
        }
        return null;
    }

    private static InputStream toInputStream(String xml) throws UnsupportedEncodingException
    {
        LogHelper.d(xml);
        // Logs the full text, then encodes it as UTF-8 bytes for the parser.
        return new BufferedInputStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }
}

/*
 * Picks the bridge segments out of interface info nodes and turns each into a OneSegment with its
 * name, description and member interface names. The result is returned and also replaces the
 * contents of the static InterfacesList.segmentList.
 */
package com.beldebex.remote.helpers.parsing;

import com.beldebex.remote.managers.internet.models.deviceControl.InterfacesList;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;

import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SegmentParser {

    public static ArrayList<OneSegment> parseSegmentsFromInterfaceCommand(NodeList infoNodes) throws XPathExpressionException {
        XPath xPath = XPathFactory.newInstance().newXPath();
        ArrayList<OneSegment> segments = new ArrayList<OneSegment>();
        for (int i = 0; i < infoNodes.getLength(); i++) {
            Node itemNode = infoNodes.item(i);
            // XPath string evaluation gives an empty string for a missing type child, so untyped
            // and non-bridge items are skipped.
            String interfaceType = xPath.evaluate("type", itemNode, XPathConstants.STRING).toString();

            if (interfaceType != null && interfaceType.equalsIgnoreCase("bridge")) {
                // Each bridge item needs a name attribute and a bridge child element, since both
                // are dereferenced without checks.
                OneSegment segment = new OneSegment(itemNode.getAttributes().getNamedItem("name").getTextContent());
                segment.setDescription(xPath.evaluate("description", itemNode, XPathConstants.STRING).toString());
                ArrayList<String> segmentInterfaces = new ArrayList<>();
                Node node = (Node) xPath.evaluate("bridge", itemNode, XPathConstants.NODE);

                for (int y = 0; y < node.getChildNodes().getLength(); y++) {
                    Node infoNode = node.getChildNodes().item(y);
                    String nodeName = infoNode.getLocalName();
                    String nodeValue = infoNode.getTextContent();
                    // Only non-empty interface elements count as members. Text nodes between them
                    // have no local name and are passed over.
                    if (nodeName == null || nodeName.isEmpty()) continue;

                    if (nodeName.equalsIgnoreCase("interface") && nodeValue != null && !nodeValue.isEmpty())
                        segmentInterfaces.add(nodeValue);
                }

                segment.setInterfacesNames(segmentInterfaces.toArray(new String[]{}));

                segments.add(segment);
            }
        }

        // Clearing first means a response with no bridges leaves the shared list empty instead of
        // keeping the old segments.
        InterfacesList.segmentList.clear();
        InterfacesList.segmentList.addAll(segments);

        return segments;
    }
}

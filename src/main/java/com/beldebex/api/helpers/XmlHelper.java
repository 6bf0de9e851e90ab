/*
 * Answers yes/no questions about a DOM node with XPath: whether a descendant tag or a path exists,
 * and whether any matched node's text matches a value. Each public check builds its own XPath and
 * logs expression errors, returning false instead of throwing; only ifEnabled lets
 * XPathExpressionException propagate. It also reads the first child error element's text and
 * strips a packet/response wrapper from a raw response string.
 */
package com.beldebex.api.helpers;

import com.beldebex.api.helpers.logging.LogHelper;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlHelper {
    /**
     * ".//" + tag selects matching descendants at any depth below xmlNode, not xmlNode itself.
     */
    public static Boolean checkIfTagExists(final Node xmlNode, final String tag) {
        return checkIfXpathExists(xmlNode, ".//" + tag);
    }

    public static Boolean checkTagValue(final Node xmlNode, final String tag, final String value) {
        XPath xPath =  XPathFactory.newInstance().newXPath();
        try {
            NodeList nodes = (NodeList) xPath.evaluate(".//" + tag, xmlNode, XPathConstants.NODESET);
            return checkContainsValue(nodes, value);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
            LogHelper.i("Exception on parsing: " + e.getMessage());
            return false;
        }
    }

    /**
     * value is inserted into a regex, so its special characters act as regex syntax. Newlines
     * become spaces because "." does not match them; e.g. "a\nok" becomes "a ok", which matches
     * ".*ok.*".
     */
    private static Boolean checkContainsValue(NodeList nodes, String value) {
        if (nodes == null || nodes.getLength() <= 0) {
            return false;
        }
        LogHelper.i("Finded " + nodes.getLength() + " tags.");
        for (int i = 0; i < nodes.getLength(); i++) {
            String text = nodes.item(i).getTextContent();
            text = text.replace('\n',' ');
            if (text.matches(".*" + value + ".*")) return true;
        }
        return false;
    }

    /**
     * Tests every descendant element. getTextContent includes nested text, so an outer element
     * also matches text held by its children.
     */
    public static Boolean checkValue(final Node xmlNode, final String value) {
        XPath xPath =  XPathFactory.newInstance().newXPath();
        try {
            NodeList nodes = (NodeList) xPath.evaluate(".//*", xmlNode, XPathConstants.NODESET);

            return checkContainsValue(nodes, value);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
            LogHelper.i("Exception on parsing: " + e.getMessage());
            return false;
        }
    }

    public static Boolean checkXpathValue(Node node, String xpath, String value) {
        XPath xPath =  XPathFactory.newInstance().newXPath();
        try {
            NodeList nodes = (NodeList) xPath.evaluate(xpath, node, XPathConstants.NODESET);
            return checkContainsValue(nodes, value);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
            LogHelper.i("Exception on parsing: " + e.getMessage());
            return false;
        }
    }

    public static Boolean checkIfXpathExists(Node node, String xpath) {
        XPath xPath =  XPathFactory.newInstance().newXPath();
        try {
            NodeList n = (NodeList) xPath.evaluate(xpath, node, XPathConstants.NODESET);

            return ((n != null) && (n.getLength() > 0));
        } catch (XPathExpressionException e) {
            e.printStackTrace();
            LogHelper.i("Exception on parsing: " + e.getMessage());
            return false;
        }
    }

    /**
     * False when nothing matches. Otherwise the XPath string value of the first matched node
     * decides: empty, "yes" or "1" give true. For example, <flag/> is true and <flag>no</flag> is
     * false.
     */
    public static boolean ifEnabled(final XPath xPath, final Node node,
                                    final String xPathExpression) throws XPathExpressionException {

        final NodeList nodes = (NodeList) xPath.evaluate(xPathExpression, node,
            XPathConstants.NODESET);

        if (nodes.getLength() == 0)
            return false;

        final String text = (xPath.evaluate(xPathExpression, node,
            XPathConstants.STRING)).toString();

        return text == null || text.length() == 0
            || text.equals("yes") || text.equals("1");
    }

    /**
     * The relative path "error" selects only direct child elements of node. Returns "" when there
     * are none or evaluation fails.
     */
    public static String getFirstErrorText(Node node){
        XPath xPath =  XPathFactory.newInstance().newXPath();
        NodeList nodes = null;
        try {
            nodes = (NodeList) xPath.evaluate("error", node, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        if (nodes != null && nodes.getLength() > 0 && nodes.item(0) != null) {
            return nodes.item(0).getTextContent();
        }
        return "";
    }

    /**
     * Removes the text up to the first opening response id="digits" tag after <packet>, then cuts
     * at the last </response>. Example: "<packet>\n<response id=\"7\"><data/></response></packet>"
     * gives "<data/>". With no end tag, it logs a warning and returns the remainder unchanged.
     */
    public static String getResponseTag(final String xmlResponse) {
        String xml = xmlResponse.replaceFirst("<packet>\\n*.+response id=\"\\d+\">", "");
        int lastOpenTagIndex = xml.lastIndexOf("</response>");
        if(lastOpenTagIndex == -1) {
            LogHelper.w("Can't find response end tag.");
        } else {
            xml = xml.substring(0, lastOpenTagIndex);
        }
        return xml;
    }
}

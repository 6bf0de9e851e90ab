/*
 * Reads the children of XML DOM nodes into lookups, and converts strings to numbers or booleans
 * without throwing on bad numeric text. Nodes are matched by getLocalName, which is null for text
 * and comment nodes, so whitespace between elements is skipped. The integer parsers return null
 * instead of throwing NumberFormatException.
 */
package com.beldebex.remote.helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseHelper {

    /**
     * Returns the first direct child whose local name equals name, or null if none matches; only
     * one level is searched, and name must not be null.
     */
    public static Node findChildNodeWithName(String name, Node parentNode) {
        NodeList childNodes = parentNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            if (name.equals(childNodes.item(i).getLocalName())) {
                return childNodes.item(i);
            }
        }
        return null;
    }

    /**
     * Maps each element child's local name to its text. For interface children, the value is the
     * text of their first name child, or their whole text if they have no name child. For example,
     * <interface><name>Home</name><mtu>1500</mtu></interface> maps interface to Home. Children
     * that share a local name overwrite each other, so the last one wins.
     */
    public static Map<String, String> nameValuesFromChildren(Node node, Set<String> excludedSet) {
        final NodeList childNodes = node.getChildNodes();
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < childNodes.getLength(); i++) {
            final Node childNode = childNodes.item(i);
            if (childNode.getLocalName() != null) {
                if (childNode.getLocalName().equals("interface")) {
                    final NodeList currentChildNodes = childNode.getChildNodes();
                    boolean nameFound = false;
                    for (int j = 0; j < currentChildNodes.getLength(); j++) {
                        final Node currentChildNode = currentChildNodes.item(j);
                        if (currentChildNode.getLocalName() != null) {
                            if (currentChildNode.getLocalName().equals("name")) {
                                addToMap(result, childNode.getLocalName(), currentChildNode.getTextContent(), excludedSet);
                                nameFound = true;
                                break;
                            }
                        }
                    }
                    if (!nameFound) {
                        addToMap(result, childNode.getLocalName(), childNode.getTextContent(), excludedSet);
                    }
                } else {
                    addToMap(result, childNode.getLocalName(), childNode.getTextContent(), excludedSet);
                }
            }
        }
        return result;
    }

    /**
     * A null excludeSet excludes nothing.
     */
    private static void addToMap(Map<String, String> map, String key, String value, Set<String> excludeSet) {
        if (excludeSet == null || !excludeSet.contains(key)) {
            map.put(key, value);
        }
    }

    public static Double doubleFromString(String source) {
        Double result = null;
        try {
            result = Double.parseDouble(source);
        } catch (NumberFormatException e) {
            //NOP
        }
        return result;
    }

    public static Long longFromString(String source) {
        Long result = null;
        try {
            result = Long.parseLong(source);
        } catch (NumberFormatException e) {
            //NOP
        }
        return result;
    }

    public static Integer intFromString(String source) {
        Integer result = null;
        try {
            result = Integer.parseInt(source);
        } catch (NumberFormatException e) {
            //NOP
        }
        return result;
    }

    /**
     * Returns defValue for null or unparsable text; for example, "12" gives 12 and "x" gives
     * defValue.
     */
    public static int intFromString(String source, int defValue) {
        final Integer result = intFromString(source);
        return (result != null) ? result : defValue;
    }

    /**
     * Never returns null: the result is true only for "true" in any letter case, and false for
     * anything else, including null.
     */
    public static Boolean booleanFromString(String source){
        return Boolean.parseBoolean(source);
    }
}

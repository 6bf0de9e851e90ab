package start;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The host's XML parsers for runs and tests. On Android one DocumentBuilder may parse on several
 * threads at once (each parse gets its own parser); the JVM's builder may not, and the app shares
 * one between its request threads. This factory gives the JVM's builders with parse calls taken
 * one at a time. Host.start() names it as the javax.xml.parsers.DocumentBuilderFactory.
 */
public class XmlParsers extends DocumentBuilderFactory {
    private final DocumentBuilderFactory jvm = DocumentBuilderFactory.newDefaultInstance();

    @Override
    public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        jvm.setNamespaceAware(isNamespaceAware());
        jvm.setValidating(isValidating());
        jvm.setIgnoringComments(isIgnoringComments());
        jvm.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
        jvm.setExpandEntityReferences(isExpandEntityReferences());
        jvm.setCoalescing(isCoalescing());
        final DocumentBuilder builder = jvm.newDocumentBuilder();
        return new DocumentBuilder() {
            @Override
            public Document parse(InputSource is) throws SAXException, IOException {
                synchronized (this) {
                    return builder.parse(is);
                }
            }

            @Override public boolean isNamespaceAware() { return builder.isNamespaceAware(); }
            @Override public boolean isValidating() { return builder.isValidating(); }
            @Override public void setEntityResolver(EntityResolver er) { builder.setEntityResolver(er); }
            @Override public void setErrorHandler(ErrorHandler eh) { builder.setErrorHandler(eh); }
            @Override public Document newDocument() { return builder.newDocument(); }
            @Override public DOMImplementation getDOMImplementation() { return builder.getDOMImplementation(); }
        };
    }

    @Override public void setAttribute(String name, Object value) { jvm.setAttribute(name, value); }
    @Override public Object getAttribute(String name) { return jvm.getAttribute(name); }
    @Override public void setFeature(String name, boolean value) throws ParserConfigurationException { jvm.setFeature(name, value); }
    @Override public boolean getFeature(String name) throws ParserConfigurationException { return jvm.getFeature(name); }
}

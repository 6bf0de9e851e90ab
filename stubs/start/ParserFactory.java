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
 * The host's part for the app's XML parsing: as Android's own DocumentBuilder does, each parse
 * runs with a parser of its own, so that one builder may be shared by threads (the JVM's builder
 * under Robolectric may not). Host.start names it as the JVM's DocumentBuilderFactory.
 */
public class ParserFactory extends DocumentBuilderFactory {
    private final DocumentBuilderFactory jvm = DocumentBuilderFactory.newDefaultInstance();

    @Override
    public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        jvm.setNamespaceAware(isNamespaceAware());
        jvm.setValidating(isValidating());
        jvm.setIgnoringComments(isIgnoringComments());
        jvm.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
        jvm.setExpandEntityReferences(isExpandEntityReferences());
        jvm.setCoalescing(isCoalescing());
        DocumentBuilder first = jvm.newDocumentBuilder();
        return new DocumentBuilder() {
            private EntityResolver resolver;
            private ErrorHandler errors;

            @Override
            public Document parse(InputSource is) throws SAXException, IOException {
                DocumentBuilder own;
                synchronized (jvm) {
                    try {
                        own = jvm.newDocumentBuilder();
                    } catch (ParserConfigurationException e) {
                        throw new SAXException(e);
                    }
                }
                own.setEntityResolver(resolver);
                own.setErrorHandler(errors);
                return own.parse(is);
            }

            @Override public boolean isNamespaceAware() { return first.isNamespaceAware(); }
            @Override public boolean isValidating() { return first.isValidating(); }
            @Override public void setEntityResolver(EntityResolver er) { resolver = er; }
            @Override public void setErrorHandler(ErrorHandler eh) { errors = eh; }
            @Override public Document newDocument() { return first.newDocument(); }
            @Override public DOMImplementation getDOMImplementation() { return first.getDOMImplementation(); }
        };
    }

    @Override public void setAttribute(String name, Object value) { jvm.setAttribute(name, value); }
    @Override public Object getAttribute(String name) { return jvm.getAttribute(name); }
    @Override public void setFeature(String name, boolean value) throws ParserConfigurationException { jvm.setFeature(name, value); }
    @Override public boolean getFeature(String name) throws ParserConfigurationException { return jvm.getFeature(name); }
}

package com.beldebex.api.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

@RunWith(RobolectricTestRunner.class)
public class XmlHelperTest {

    private static Document xml(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    @Test
    public void readsRouterAnswers() throws Exception {
        Document answer = xml("<response><interface><up/><ssid>Home</ssid><wps>no</wps></interface>"
                + "<error code=\"7405600\">no such interface</error></response>");
        assertEquals("no such interface", XmlHelper.getFirstErrorText(answer.getDocumentElement()));
        assertEquals("", XmlHelper.getFirstErrorText(answer.getDocumentElement().getFirstChild()));
        assertTrue(XmlHelper.checkXpathValue(answer, "//interface/ssid", "Home"));
        assertTrue(XmlHelper.ifEnabled(XPathFactory.newInstance().newXPath(), answer, "//interface/up"));
        assertFalse(XmlHelper.ifEnabled(XPathFactory.newInstance().newXPath(), answer, "//interface/wps"));
        assertFalse(XmlHelper.ifEnabled(XPathFactory.newInstance().newXPath(), answer, "//interface/down"));
    }

    @Test
    public void cutsTheResponseOutOfAPacket() {
        assertEquals("<a>1</a>", XmlHelper.getResponseTag("<packet>\n<response id=\"3\"><a>1</a></response></packet>"));
    }
}

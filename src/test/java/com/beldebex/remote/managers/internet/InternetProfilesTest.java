package com.beldebex.remote.managers.internet;

import static org.junit.Assert.*;

import com.beldebex.remote.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.remote.managers.internet.events.CapabilitiesLoadEvent;
import com.beldebex.remote.managers.internet.models.profiles.*;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class InternetProfilesTest {

    private static Document xml(String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    @Test
    public void showInterfaceAnswerBecomesSortedProfiles() throws Exception {
        Document answer = xml("<response>"
                + "<interface name=\"ISP\"><type>GigabitEthernet</type><state>up</state><link>up</link><priority>700</priority><index>2</index><id>Gi1</id></interface>"
                + "<interface name=\"PPPoE0\"><type>PPPoE</type><state>up</state><link>up</link><defaultgw>yes</defaultgw><priority>500</priority><global>yes</global></interface>"
                + "<interface name=\"WifiMaster0/WifiStation0\"><type>WifiStation</type><state>down</state><link>down</link></interface>"
                + "<interface name=\"Adsl0/Pvc0\"><type>Pvc</type></interface>"
                + "<interface name=\"OpenVPN0\"><type>OpenVPN</type></interface>"
                + "</response>");
        ArrayList<InternetManagerProfile> list = InternetManager.getSimpleSortedInterfacesList(answer.getDocumentElement());
        assertEquals(4, list.size());
        assertTrue(list.get(0) instanceof PPPoEManagerProfile);
        assertEquals(InternetManagerProfile.InterfaceStatus.MAIN_INTERFACE, list.get(0).getInterfaceStatus());
        assertTrue(list.get(1) instanceof EthernetManagerProfile);
        assertEquals(InternetManagerProfile.InterfaceStatus.RESERVE_INTERFACE, list.get(1).getInterfaceStatus());
        assertEquals(Integer.valueOf(2), list.get(1).index);
        assertTrue(list.get(2) instanceof WispManagerProfile || list.get(3) instanceof WispManagerProfile);
        WispManagerProfile wisp = (WispManagerProfile) (list.get(2) instanceof WispManagerProfile ? list.get(2) : list.get(3));
        assertEquals(WifiNetworkInfo.WifiType.Wifi2Network, wisp.wifiType);
        assertEquals(InternetManagerProfile.InterfaceStatus.DISABLED_INTERFACE, wisp.getInterfaceStatus());

        InternetManagerProfile.setProfiles(list);
        assertSame(list.get(1), InternetManagerProfile.getProfile("ISP"));
        InternetManagerProfile.deleteProfile(list.get(1));
        assertNull(InternetManagerProfile.getProfile("ISP"));
        assertEquals(3, InternetManagerProfile.getProfiles().size());
        assertTrue(InternetManagerProfile.fromString("Pvc") instanceof AdslManagerProfile);
        assertTrue(InternetManagerProfile.fromString("UsbDsl") instanceof VdslManagerProfile);
        assertEquals(InternetManagerProfile.InterfaceType.UNKNOWN, InternetManagerProfile.fromString(null).interfaceType);
    }

    public CapabilitiesLoadEvent got;
    public void onEvent(CapabilitiesLoadEvent e) { got = e; }

    @Test
    public void capabilitiesAnswerBecomesCaptions() throws Exception {
        Document answer = xml("<capabilities><vdsl2-co><caption>VDSL2 CO</caption><category>vdsl</category>"
                + "<psdmask><name>B8-1</name><caption>B8-1 (998)</caption></psdmask>"
                + "<psdmask><name>B8-2</name><caption>B8-2 (998)</caption></psdmask></vdsl2-co></capabilities>");
        EventBus.getDefault().register(this);
        InternetManagerProfileParser.parseCapabilities(answer.getDocumentElement());
        EventBus.getDefault().unregister(this);
        assertEquals(2, got.getCapabilityMap().get("vdsl2-co").getCaptions().get("psdmask").size());
        assertEquals("B8-2 (998)", got.getCapabilityMap().get("vdsl2-co").getCaptions().get("psdmask").get(1).second);
    }
}

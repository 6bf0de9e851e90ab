/*
 * Builds a list of NAT connections by running one NDMRequest that holds four commands: show
 * system, show ip dhcp bindings, show interface and show ip nat. Each command's handler parses its
 * XML reply and writes into locals captured from getNatConnections: the device hostname, DHCP
 * lease names by IP, and interface labels by address. The show ip nat handler merges those maps
 * into one IP-to-name lookup, labels each entry's source and destination, turns protocol and port
 * into a service name, and emits the list. Command errors and XPath parse failures go to the
 * emitter as errors.
 */
package com.beldebex.remote.ui.newui.managers.nat;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMShowIpDhcpBindingsCommand;
import com.beldebex.api.commands.NDMShowIpNatCommand;
import com.beldebex.api.commands.NDMShowSystemCommand;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NatManagerImpl implements NatManager {

    private Observable<List<NatConnection>> connectionsObservable;

    /**
     * Single.create defers work until subscription, so each subscriber triggers a fresh
     * getNatConnections call with new maps; the request runs on the io scheduler and the result or
     * error is delivered on the Android main thread.
     */
    @Override
    public Single<List<NatConnection>> getConnections() {
        return Single.create(this::getNatConnections)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All state lives in locals captured by the anonymous handlers, so separate subscriptions
     * share nothing; the interface handler reads deviceName and the NAT handler reads both name
     * maps, so their output depends on those earlier handlers having run first.
     */
    final void getNatConnections(SingleEmitter<List<NatConnection>> emitter) {
        final Map<String, String> ipToNameMap = new HashMap<>();
        // An AtomicReference serves as a settable holder because locals captured by anonymous
        // classes must be effectively final.
        final AtomicReference<String> deviceName = new AtomicReference<>();
        final Map<String, String> dhcpNamesMap = new HashMap<>();
        final Map<String, String> interfacesMap = new HashMap<>();
        // Shared between the NAT handler, which fills it, and the request's onSuccess, which emits
        // it.
        final List<NatConnection> result = new ArrayList<>();
        NDMRequest connectionsRequest = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodes) {
                // The base class handling runs first, then the list is emitted with whatever the
                // command handlers added.
                super.onSuccess(nodes);
                emitter.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                emitter.onError(e);
            }
        };

        connectionsRequest.addCommand(new NDMShowSystemCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show system response");
                XPath xPath = XPathFactory.newInstance().newXPath();
                try {
                    // XPath STRING evaluation yields an empty string, not null, when there is no
                    // hostname element, so deviceName is then set to "".
                    String name = (String) xPath.evaluate("hostname", node, XPathConstants.STRING);
                    deviceName.set(name);
                } catch (XPathExpressionException e) {
                    LogHelper.d("NAT: can't parse show system response");
                    // A parse failure is reported to the subscriber rather than thrown.
                    emitter.onError(e);
                }
            }

            @Override
            public void onError(Integer integer, Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show system error");
                emitter.onError(new Throwable("Can't execute \"show system\""));
            }
        });

        connectionsRequest.addCommand(new NDMShowIpDhcpBindingsCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show ip dhcp bindings response");
                XPath xPath = XPathFactory.newInstance().newXPath();
                try {
                    NodeList lease = (NodeList) xPath.evaluate("lease", node, XPathConstants.NODESET);
                    for (int i = 0; i < lease.getLength(); i++) {
                        Node client = lease.item(i);
                        String ip = (String) xPath.evaluate("ip", client, XPathConstants.STRING);
                        String name = (String) xPath.evaluate("name", client, XPathConstants.STRING);
                        // The lease's name wins; hostname is used only when name is empty, and a
                        // later lease with the same ip overwrites an earlier one.
                        if (name == null || name.isEmpty()) {
                            name = (String) xPath.evaluate("hostname", client, XPathConstants.STRING);
                        }
                        dhcpNamesMap.put(ip, name);
                    }
                } catch (XPathExpressionException e) {
                    LogHelper.d("NAT: can't parse show ip dhcp bindings response");
                    emitter.onError(e);
                }
            }

            @Override
            public void onError(Integer integer, Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show ip dhcp bindings error");
                emitter.onError(new Throwable("Can't execute \"show system\""));
            }
        });

        connectionsRequest.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show interface response");
                XPath xPath = XPathFactory.newInstance().newXPath();
                try {
                    NodeList interfaces = (NodeList) xPath.evaluate("interface", node, XPathConstants.NODESET);
                    for (int i = 0; i < interfaces.getLength(); i++) {
                        Node interfaceNode = interfaces.item(i);
                        String address = (String) xPath.evaluate("address", interfaceNode, XPathConstants.STRING);
                        // Interfaces without an address cannot be matched to NAT entries, so they
                        // are skipped; the empty check is the one that filters, since STRING
                        // evaluation returns "" for a missing element.
                        if (address == null || address.isEmpty()) continue;
                        String id = (String) xPath.evaluate("id", interfaceNode, XPathConstants.STRING);
                        // If no hostname was stored yet, no interface labels are recorded; with
                        // hostname "gw" and id "eth0" the label is "gw (eth0)".
                        if (deviceName.get() != null) {
                            interfacesMap.put(address, deviceName.get() + " (" + id + ")");
                        }
                    }
                } catch (XPathExpressionException e) {
                    LogHelper.d("NAT: can't parse show interface response");
                    emitter.onError(e);
                }
            }

            @Override
            public void onError(Integer integer, Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show interface error");
                emitter.onError(new Throwable("Can't execute \"show system\""));
            }
        });

        connectionsRequest.addCommand(new NDMShowIpNatCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show ip nat response");
                // DHCP names are copied first and interface labels second, so for an address
                // present in both, the interface label wins.
                for (String ip : dhcpNamesMap.keySet()) {
                    ipToNameMap.put(ip, dhcpNamesMap.get(ip));
                }
                for (String ip : interfacesMap.keySet()) {
                    ipToNameMap.put(ip, interfacesMap.get(ip));
                }

                // Only direct children are scanned, not nested descendants.
                NodeList nat = node.getChildNodes();

                for (int i = 0; i < nat.getLength(); i++) {
                    Node n = nat.item(i);

                    // Text nodes and other elements are skipped; calling equals on the literal
                    // also copes with a null local name from non-element nodes.
                    if ("nat".equals(n.getLocalName())) {
                        // Keys absent from the entry come back as null from get, so any of these
                        // five values may be null.
                        Map<String, String> props = ParseHelper.nameValuesFromChildren(n, null);
                        String protocol = props.get("protocol"),
                                src = props.get("src"),
                                dport = props.get("dport"),
                                dst = props.get("dst"),
                                bytes = props.get("bytes");

                        // Lookups use the raw IPs before names are appended; an unknown or missing
                        // address yields null and leaves the value unchanged.
                        String srcName = ipToNameMap.get(src);
                        String dstName = ipToNameMap.get(dst);

                        // A known name is appended after a slash, giving "ip/name"; an empty name
                        // leaves the plain IP.
                        if (srcName != null && !srcName.isEmpty()) src = src + "/" + srcName;
                        if (dstName != null && !dstName.isEmpty()) dst = dst + "/" + dstName;

                        String service = getServiceName(protocol, dport);

                        // bytes may be null here; NatConnection reports it as "0".
                        NatConnection connection = new NatConnection(src, dst, service, bytes);
                        result.add(connection);
                    }
                }
                LogHelper.d("NAT: emmit results. Size = " + result.size());
                // Emission happens here after every nat child has been converted; an empty reply
                // emits an empty list.
                emitter.onSuccess(result);
            }

            @Override
            public void onError(Integer integer, Node node) throws XPathExpressionException {
                LogHelper.d("NAT: on show ip nat error");
                emitter.onError(new Throwable("Can't execute \"show system\""));
            }
        });

        // Starts the request on the calling thread, which is the io scheduler because of
        // subscribeOn in getConnections.
        connectionsRequest.run();
    }


    // Maps a protocol and destination port to a well-known service name, or "protocol/port" otherwise.
    private String getServiceName(String protocol, String dport) {
        // The fallback is built before the switch so any unmatched pair keeps it; "tcp" with port
        // "8080" returns "tcp/8080".
        String service = protocol + "/" + dport;

        // There is no default branch, so protocols other than tcp and udp always keep the
        // "protocol/port" form.
        switch (protocol) {
            case "tcp":
                // Ports are compared as strings, so an exact text match is needed: "443" gives
                // "https" but "0443" falls back to "tcp/0443".
                switch (dport) {
                    case "7":
                        service = "echo";
                        break;
                    case "20":
                        service = "ftp-data";
                        break;
                    case "21":
                        service = "ftp";
                        break;
                    case "22":
                        service = "ssh";
                        break;
                    case "23":
                        service = "telnet";
                        break;
                    case "25":
                        service = "smtp";
                        break;
                    case "53":
                        service = "domain";
                        break;
                    case "80":
                        service = "http";
                        break;
                    case "110":
                        service = "pop3";
                        break;
                    case "123":
                        service = "ntp";
                        break;
                    case "139":
                        service = "netbios-ssn";
                        break;
                    case "143":
                        service = "imap";
                        break;
                    case "443":
                        service = "https";
                        break;
                    case "445":
                        service = "microsoft-ds";
                        break;
                    case "515":
                        service = "printer";
                        break;
                    case "554":
                        service = "rtsp";
                        break;
                    case "631":
                        service = "ipp";
                        break;
                    case "993":
                        service = "imaps";
                        break;
                    case "995":
                        service = "pop3s";
                        break;
                    case "1723":
                        service = "pptp";
                        break;
                    case "3306":
                        service = "mysql";
                        break;
                    case "3389":
                        service = "rdp";
                        break;
                    case "5222":
                        service = "jabber-client";
                        break;
                    case "5432":
                        service = "postgresql";
                        break;
                    case "5900":
                        service = "vnc-server";
                        break;

                }
                // This break leaves the outer switch; without it a tcp port not matched above
                // would fall through into the udp table.
                break;
            case "udp":
                // The udp table is smaller than the tcp one, so a port such as "80" maps to "http"
                // under tcp but stays "udp/80" here.
                switch (dport) {
                    case "7":
                        service = "echo";
                        break;
                    case "53":
                        service = "domain";
                        break;
                    case "137":
                        service = "netbios-ns";
                        break;
                    case "138":
                        service = "netbios-dgm";
                        break;
                    case "123":
                        service = "ntp";
                        break;
                    case "500":
                        service = "isakmp";
                        break;
                    case "514":
                        service = "syslog";
                        break;
                    case "554":
                        service = "rtsp";
                        break;
                    case "995":
                        service = "pop3s";
                        break;
                    case "1701":
                        service = "l2f";
                        break;
                    case "5060":
                        service = "sip";
                        break;
                }
                break;
        }
        return service;
    }
}

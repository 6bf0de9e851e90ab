/*
 * Drives the router's adguard-dns component through NDMRequest commands, using one shared instance
 * whose inherited fields are set by reply callbacks. The two add...ToRequest methods only attach
 * commands to a caller's request, so the status fields change only after that caller runs it. The
 * per-device lookup runs its own request and reports through a posted
 * ContentFiltrationProfileForDeviceEvent instead of returning a value. Both setters end their
 * request with a configuration-save command.
 */
package com.beldebex.remote.managers.security.models;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.dns.NDMAdguarddnsAssignCommand;
import com.beldebex.api.commands.dns.NDMAdguarddnsCheckAvailabilityCommand;
import com.beldebex.api.commands.dns.NDMAdguarddnsEnableCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.managers.security.events.ContentFiltrationProfileForDeviceEvent;

import de.greenrobot.event.EventBus;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdguardDnsContentFiltrator extends AbstractContentFiltrator {

    /**
     * Created on the first getInstance call and reused afterwards; fromString hands out this same
     * object.
     */
    private static AdguardDnsContentFiltrator _instance;

    private AdguardDnsContentFiltrator() {
    }

    public static AdguardDnsContentFiltrator getInstance(){
        if (_instance == null)
            _instance = new AdguardDnsContentFiltrator();
        return _instance;
    }

    @Override
    public String[] getFiltrationProfiles() {
        return RemoteApplication.getContext().getResources().getStringArray(R.array.adguard_dns_filtration_profiles);
    }

    @Override
    public String[] getFiltrationProfilesForDisplay() {
        return RemoteApplication.getContext().getResources().getStringArray(R.array.adguard_dns_filtration_profiles_for_display);
    }

    @Override
    public void getContentFilteringProfile(final String macForDevice) {
        NDMRequest request = new NDMRequest();
        request.addCommand(new NDMAdguarddnsAssignCommand() {

            @Override
            public String getCommandType() {
                return "config";
            }

            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();

                // Each config child is one assignment, holding a profile type and a host MAC.
                NodeList elements = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);
                String defaultProfile = getDefaultProfileName();

                for (int i = 0; i < elements.getLength(); ++i) {
                    Node element = elements.item(i);

                    String type = xPath.evaluate("type", element, XPathConstants.STRING).toString();
                    String host = xPath.evaluate("host", element, XPathConstants.STRING).toString();

                    // XPath returns an empty string for a missing host, so such an entry is the
                    // router-wide default. Example: with entries (A, no host) and (B, host M), a
                    // lookup for M posts B, and a lookup for N posts A with N. The MAC test is
                    // exact, case-sensitive equality.
                    if (host.length() == 0)
                        defaultProfile = type;
                    else if (host.equals(macForDevice)) {
                        EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(type, host));
                        return;
                    }
                }
                // Reached only when no host matched; posts the last host-less type seen, or entry
                // 1 of the resource array, together with the requested MAC.
                EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(defaultProfile, macForDevice));
            }
        }).run();
    }

    @Override
    public String getName() {
        return RemoteApplication.getContext().getResources().getString(R.string.adguard_dns_filtrator_name);
    }

    @Override
    public void setContentFilteringProfile(String displayName, final String mac, String profile) {
        NDMRequest request = new NDMRequest();
        if (displayName != null && mac != null)
            request
                    .addCommand(new NDMKnownHostCommand().mac(mac).name(displayName))
                    .addCommand(new NDMAdguarddnsAssignCommand().host(mac).type(profile));
        else
            request.addCommand(new NDMAdguarddnsAssignCommand().type(profile));

        request.addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }

    @Override
    public void addBaseCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        request
                .addCommand(new NDMAdguarddnsEnableCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        isEnabled = XmlHelper.ifEnabled(xPath, node, "config/enabled");
                        isModuleInstalled = true;
                    }

                    @Override
                    public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                        isEnabled = false;
                        isModuleInstalled = false;
                    }
                });
    }

    @Override
    public void addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        request
            .addCommand(new NDMAdguarddnsAssignCommand() {

                @Override
                public String getCommandType() {
                    return "config";
                }

                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();

                    NodeList elements = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);
                    defaultProfile = getDefaultProfileName();

                    for (int i = 0; i < elements.getLength(); ++i) {
                        Node element = elements.item(i);

                        String type = xPath.evaluate("type", element, XPathConstants.STRING).toString();
                        String host = xPath.evaluate("host", element, XPathConstants.STRING).toString();

                        if (host.length() == 0)
                            defaultProfile = type;
                    }
                }
            });

        request
            .addCommand(new NDMAdguarddnsCheckAvailabilityCommand() {

                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    isNetworkAvailable = true;
                }

                @Override
                public void onError(Integer errorCode, Node node) throws XPathExpressionException {
                    isNetworkAvailable = false;
                }
        });
    }

    /**
     * Turning on sends the plain enable command and turning off negates it with no(); isEnabled
     * stays unchanged until the base query runs again.
     */
    public void setEnabled(boolean enabled) {
        final NDMAdguarddnsEnableCommand enableCommand = new NDMAdguarddnsEnableCommand();

        if(!enabled)
            enableCommand.no();

        new NDMRequest()
                .addCommand(enableCommand)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    protected String getDefaultProfileName() {
        // Uses index 1, not 0, so the array needs at least two entries or this throws
        // ArrayIndexOutOfBoundsException.
        return getFiltrationProfiles()[1];
    }

    @Override
    public String getComponentName() {return "adguard-dns";}

    @Override
    public String toString() {
        // Must differ from every other filtrator's toString, because fromString returns the first
        // subclass whose name equals it.
        return "AdguardDns";
    }

}

/*
 * Runs the same flow as the Adguard filtrator against the router's nortondns component and Norton
 * resource arrays, with one shared instance whose inherited status fields are written by command
 * reply callbacks. Status queries are only appended to a caller's request and take effect once it
 * runs. The per-device lookup sends its own request and answers with an EventBus event, and both
 * setters finish with a configuration save.
 */
package com.beldebex.remote.managers.security.models;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.dns.NDMNortondnsAssignCommand;
import com.beldebex.api.commands.dns.NDMNortondnsCheckAvailabilityCommand;
import com.beldebex.api.commands.dns.NDMNortondnsEnableCommand;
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

public class NortonDnsContentFiltrator extends AbstractContentFiltrator {

    /**
     * Built lazily by getInstance; every later call, including those made through fromString, gets
     * this object.
     */
    private static NortonDnsContentFiltrator _instance;

    private NortonDnsContentFiltrator() {
    }

    public static NortonDnsContentFiltrator getInstance(){
        if (_instance == null)
            _instance = new NortonDnsContentFiltrator();
        return _instance;
    }

    @Override
    public String[] getFiltrationProfiles() {
        return RemoteApplication.getContext().getResources().getStringArray(R.array.norton_dns_filtration_profiles);
    }

    @Override
    public String[] getFiltrationProfilesForDisplay() {
        return RemoteApplication.getContext().getResources().getStringArray(R.array.norton_dns_filtration_profiles_for_display);
    }

    @Override
    public void getContentFilteringProfile(final String macForDevice) {
        NDMRequest request = new NDMRequest();
        request.addCommand(new NDMNortondnsAssignCommand() {

            @Override
            public String getCommandType() {
                return "config";
            }

            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();

                // Every config child is one assignment, holding a type and a host.
                NodeList elements = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);
                String defaultProfile = getDefaultProfileName();

                for (int i = 0; i < elements.getLength(); ++i) {
                    Node element = elements.item(i);

                    String type = xPath.evaluate("type", element, XPathConstants.STRING).toString();
                    String host = xPath.evaluate("host", element, XPathConstants.STRING).toString();

                    // A blank or missing host marks the router-wide default, which replaces the
                    // resource default. Example: with entries (P1, host X) and (P2, no host),
                    // asking for X posts P1 at once, and asking for Y posts P2 with Y. Host
                    // matching is exact string equality.
                    if (host.length() == 0)
                        defaultProfile = type;
                    else if (host.equals(macForDevice)) {
                        EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(type, host));
                        return;
                    }
                }
                // Runs only without a host match; the event carries the requested MAC, not a host
                // from the reply.
                EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(defaultProfile, macForDevice));
            }
        }).run();
    }

    @Override
    public String getName() {
        return RemoteApplication.getContext().getResources().getString(R.string.norton_dns_filtrator_name);
    }

    @Override
    public void setContentFilteringProfile(String displayName, final String mac, String profile) {
        NDMRequest request = new NDMRequest();
        if (displayName != null && mac != null)
            request
                    .addCommand(new NDMKnownHostCommand().mac(mac).name(displayName))
                    .addCommand(new NDMNortondnsAssignCommand().host(mac).type(profile));
        else
            request.addCommand(new NDMNortondnsAssignCommand().type(profile));

        // The save command is queued after the assignment commands in the same request.
        request.addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }

    @Override
    public void addBaseCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        request
                .addCommand(new NDMNortondnsEnableCommand() {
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
            .addCommand(new NDMNortondnsAssignCommand() {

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
            .addCommand(new NDMNortondnsCheckAvailabilityCommand() {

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
     * Disabling sends the enable command negated via no(); the local isEnabled field is not
     * touched.
     */
    public void setEnabled(boolean enabled) {
        final NDMNortondnsEnableCommand enableCommand = new NDMNortondnsEnableCommand();

        if(!enabled)
            enableCommand.no();

        new NDMRequest()
                .addCommand(enableCommand)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    protected String getDefaultProfileName() {
        // Needs at least two resource entries; index 1 is taken as the default.
        return getFiltrationProfiles()[1];
    }

    @Override
    public String getComponentName() {return "nortondns";}

    @Override
    public String toString() {
        // fromString matches this exact text, so it has to stay unique among filtrators.
        return "NortonDns";
    }

}

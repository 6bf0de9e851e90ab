/*
 * Drives the router's Yandex DNS filtering component through NDM requests, naming profiles by a
 * type string instead of a numeric token. One lazily created instance is shared, and profile
 * identifiers and their display labels come from two string-array resources whose positions are
 * meant to match. Reads run command handlers that set the enabled, installed, availability and
 * default-profile state or post a per-device event. Writes append a configuration-save command so
 * changes are stored.
 */
package com.beldebex.remote.managers.security.models;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.NDMYandexdnsAssignCommand;
import com.beldebex.api.commands.NDMYandexdnsCheckAvailabilityCommand;
import com.beldebex.api.commands.NDMYandexdnsEnableCommand;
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

public class YandexDnsContentFiltrator extends AbstractContentFiltrator {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static YandexDnsContentFiltrator instance;

    public static YandexDnsContentFiltrator getInstance() {
        if (instance == null)
            instance = new YandexDnsContentFiltrator();
        return instance;
    }

    private YandexDnsContentFiltrator() {
    }

    @Override
    public String[] getFiltrationProfiles() {
        // Read from resources on each call; these identifiers are the values sent as the type by
        // setContentFilteringProfile.
        return RemoteApplication.getContext().getResources().getStringArray(R.array.yandex_dns_filtration_profiles);
    }

    @Override
    public String[] getFiltrationProfilesForDisplay() {
        // Labels meant to line up by index with getFiltrationProfiles.
        return RemoteApplication.getContext().getResources().getStringArray(R.array.yandex_dns_filtration_profiles_for_display);
    }

    @Override
    protected String getDefaultProfileName() {
        // The third entry of the profile array, so the resource must hold at least three items or
        // this throws ArrayIndexOutOfBoundsException.
        return getFiltrationProfiles()[2];
    }

    /**
     * Posts one event: the type of the entry whose host equals mac, else the type of the last
     * empty-host entry, else the third resource profile. With entries (host "", type "t1") and
     * (host "aa:bb", type "t2"), mac "aa:bb" gets "t2" and mac "cc:dd" gets "t1".
     */
    @Override
    public void getContentFilteringProfile(final String mac) {
        NDMRequest request = new NDMRequest();
        request.addCommand(new NDMYandexdnsAssignCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList configList = (NodeList) xPath.evaluate("config", result, XPathConstants.NODESET);
                String defaultProfile = getDefaultProfileName();
                for (int i = 0; i < configList.getLength(); i++) {
                    Node configNode = configList.item(i);
                    String currentType = xPath.evaluate("type", configNode, XPathConstants.STRING).toString();
                    String currentHost = xPath.evaluate("host", configNode, XPathConstants.STRING).toString();
                    if (currentHost.length() == 0)
                        defaultProfile = currentType;
                    else if (currentHost.equals(mac)) {
                        EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(currentType, currentHost));
                        // Stops the scan so a matching device yields exactly one event.
                        return;
                    }
                }
                EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(defaultProfile, mac));
                return;
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        });
        request.run();
    }

    @Override
    public String getName() {
        return RemoteApplication.getContext().getResources().getString(R.string.yandex_dns_filtrator_name);
    }

    /**
     * With both displayName and macOfDevice, the device is first named as a known host and then
     * given the type; otherwise the type is assigned without a host and so becomes the default
     * entry. The type string is sent as is, with no check against the resource list.
     */
    @Override
    public void setContentFilteringProfile(String displayName, String macOfDevice, String profile) {
        NDMRequest request = new NDMRequest();

        if (displayName != null && macOfDevice != null) {
            request.addCommand(
                    new NDMKnownHostCommand()
                            .mac(macOfDevice)
                            .name(displayName))
                    .addCommand(new NDMYandexdnsAssignCommand()
                            .host(macOfDevice)
                            .type(profile));
        } else {
            request.addCommand(new NDMYandexdnsAssignCommand()
                    .type(profile));
        }

        // Appended after either branch so the assignment and the save run in one request.
        request
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    @Override
    public void addBaseCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        //получение информации о статусе сервиса и определении его установки
        request.addCommand(
                new NDMYandexdnsEnableCommand() {
                    @Override
                    public void onSuccess(Node result) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        // Any successful reply marks the component installed, while isEnabled
                        // follows the config/enabled value.
                        isEnabled = XmlHelper.ifEnabled(xPath, result, "config/enabled");
                        isModuleInstalled = true;
                    }

                    @Override
                    public void onError(Integer status, Node errorResponse) throws XPathExpressionException {
                        // An error of any status is read as the component being absent, and hence
                        // disabled.
                        isEnabled = false;
                        isModuleInstalled = false;
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }
        );
    }

    @Override
    public void addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        //получение информации об установленном профиле
        request.addCommand(new NDMYandexdnsAssignCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList configList = (NodeList) xPath.evaluate("config", result, XPathConstants.NODESET);

                // Only the default is recorded here: the type of the last empty-host entry, or the
                // third resource profile when none exists.
                defaultProfile = getDefaultProfileName();
                for (int i = 0; i < configList.getLength(); i++) {
                    Node configNode = configList.item(i);
                    String currentType = xPath.evaluate("type", configNode, XPathConstants.STRING).toString();
                    String currentHost = xPath.evaluate("host", configNode, XPathConstants.STRING).toString();
                    if (currentHost.length() == 0)
                        defaultProfile = currentType;
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        });
        //получение информации о доступности сервиса
        request.addCommand(new NDMYandexdnsCheckAvailabilityCommand() {
                    @Override
                    public void onSuccess(Node result) throws XPathExpressionException {
                        isNetworkAvailable = true;
                    }

                    @Override
                    public void onError(Integer status, Node errorResponse) throws XPathExpressionException {
                        // Any error status marks the service unreachable.
                        isNetworkAvailable = false;
                    }
                }
        );
    }

    /**
     * no() turns the enable command into its disabling form, and the following save stores the new
     * state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        NDMYandexdnsEnableCommand command = new NDMYandexdnsEnableCommand();

        if (!enabled) {
            command.no();
        }

        new NDMRequest()
                .addCommand(command)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    @Override
    public String getComponentName() {
        return "ydns";
    }

    @Override
    public String toString() {
        return "YandexDns";
    }
}

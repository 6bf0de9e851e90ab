/*
 * Drives a router's SkyDNS filtering component through NDM requests: it queues commands, runs
 * them, and records each reply in shared state or posts it on the EventBus. One lazily created
 * instance holds the login, tariff, auth flag and two parallel lists of profile names and tokens.
 * The profile-list reply refills those lists, and the getters hand them out as arrays whose
 * positions match. Profile assignment and enable/disable both append a configuration-save command
 * so the change is stored. Per-device lookups scan the assign reply, where an entry with an empty
 * host holds the default token.
 */
package com.beldebex.remote.managers.security.models;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMShowSkydnsProfilesCommand;
import com.beldebex.api.commands.NDMShowSkydnsUserinfoCommand;
import com.beldebex.api.commands.NDMSkydnsAssignCommand;
import com.beldebex.api.commands.NDMSkydnsCheckAvailabilityCommand;
import com.beldebex.api.commands.NDMSkydnsEnableCommand;
import com.beldebex.api.commands.NDMSkydnsLoginCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.managers.security.events.ContentFiltrationProfileForDeviceEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SkyDnsContentFiltrator extends AbstractContentFiltrator {
    /**
     * Created on the first getInstance call and returned by every later call, so all callers share
     * the profile lists and flags.
     */
    private static SkyDnsContentFiltrator instance;

    /**
     * Set from config/login of the login command reply; XPath string evaluation yields an empty
     * string when that element is absent.
     */
    public String login;
    public String password;
    /**
     * Set true when the profile list command succeeds and false when it fails.
     */
    public boolean isAuthCompleted;
    /**
     * Holds plan/name from the user-info reply, or an empty string if the reply lacks that
     * element.
     */
    public String currentTariff;

    /**
     * Parallel to profilesToken: entry i of each describes the same profile, which holds only
     * because clear and addProfile always change both lists together.
     */
    private final ArrayList<String> profilesName = new ArrayList<>();
    private final ArrayList<String> profilesToken = new ArrayList<>();

    private SkyDnsContentFiltrator() {
    }

    public static SkyDnsContentFiltrator getInstance() {
        if (instance == null) {
            instance = new SkyDnsContentFiltrator();
        }
        return instance;
    }

    @Override
    protected String getDefaultProfileName() {
        // Used as the fallback result when the assign reply has no empty-host entry.
        return "safe";
    }

    @Override
    public String[] getFiltrationProfiles() {
        // Tokens in the same order as the names from getFiltrationProfilesForDisplay, so an index
        // picked in the display list selects the matching token here; both are empty until a
        // profile list reply arrives.
        return profilesToken.toArray(new String[profilesToken.size()]);
    }

    @Override
    public String[] getFiltrationProfilesForDisplay() {
        return profilesName.toArray(new String[profilesName.size()]);
    }

    /**
     * Asks for the current assignments and posts one ContentFiltrationProfileForDeviceEvent: the
     * token of the entry whose host equals mac, else the token of the last empty-host entry, else
     * "safe". For example, entries (host "", token 3) and (host "aa:bb", token 5) give 5 for mac
     * "aa:bb" and 3 for mac "cc:dd".
     */
    @Override
    public void getContentFilteringProfile(final String mac) {
        NDMRequest request = new NDMRequest();
        request.addCommand(new NDMSkydnsAssignCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList configList = (NodeList) xPath.evaluate("config", result, XPathConstants.NODESET);
                String defaultProfile = getDefaultProfileName();
                for (int i = 0; i < configList.getLength(); i++) {
                    Node configNode = configList.item(i);
                    String currentToken = xPath.evaluate("token", configNode, XPathConstants.STRING).toString();
                    String currentHost = xPath.evaluate("host", configNode, XPathConstants.STRING).toString();
                    if (currentHost.length() == 0)
                        defaultProfile = currentToken;
                    else if (currentHost.equals(mac)) {
                        EventBus.getDefault().post(new ContentFiltrationProfileForDeviceEvent(currentToken, currentHost));
                        // Returning here stops the scan, so a matched device yields exactly one
                        // event.
                        return;
                    }
                }
                // Reached only when no entry matched; the event carries the caller's mac, not a
                // host from the reply.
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
        return RemoteApplication.getContext().getResources().getString(R.string.sky_dns_filtrator_name);
    }

    /**
     * Names the device as a known host and assigns the token to its MAC when both displayName and
     * macOfDevice are given; otherwise assigns the token with no host, which the readers in this
     * class treat as the default entry. profile must be a decimal integer string, since
     * Integer.valueOf throws NumberFormatException otherwise, before any command runs.
     */
    @Override
    public void setContentFilteringProfile(String displayName, String macOfDevice, String profile) {
        NDMRequest request = new NDMRequest();

        if (displayName != null && macOfDevice != null) {
            request.addCommand(
                    new NDMKnownHostCommand()
                            .mac(macOfDevice)
                            .name(displayName))
                    .addCommand(new NDMSkydnsAssignCommand()
                            .host(macOfDevice)
                            .token(Integer.valueOf(profile)));
        } else {
            request.addCommand(new NDMSkydnsAssignCommand()
                    .token(Integer.valueOf(profile)));
        }

        // The save command is appended after whichever branch ran, so the assignment and the save
        // go out in the same request.
        request
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    /**
     * Sends the enable command, turned into its disabling form by no() when enabled is false,
     * followed by a configuration save.
     */
    @Override
    public void setEnabled(boolean enabled) {
        NDMSkydnsEnableCommand command = new NDMSkydnsEnableCommand();

        if (!enabled) {
            command.no();
        }

        new NDMRequest()
                .addCommand(command)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    /**
     * Called before each refill from the profile list reply, so profiles never accumulate across
     * refreshes.
     */
    public void clear() {
        profilesName.clear();
        profilesToken.clear();
    }

    public void addProfile(String name, String token) {
        profilesName.add(name);
        profilesToken.add(token);

    }

    /**
     * Adds two commands whose handlers update shared state when the request runs: the enable
     * command sets isEnabled and isModuleInstalled, and the profile list command sets
     * isAuthCompleted and rebuilds the profile lists.
     */
    @Override
    public void addBaseCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        request.addCommand(new NDMSkydnsEnableCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                // isModuleInstalled becomes true on any successful reply, whatever the enabled
                // value is.
                isEnabled = XmlHelper.ifEnabled(xPath, result, "config/enabled");
                isModuleInstalled = true;
            }

            @Override
            public void onError(Integer status, Node errorResponse) throws XPathExpressionException {
                // An error of any status is taken to mean the component is missing, so it is also
                // reported as disabled.
                isEnabled = false;
                isModuleInstalled = false;
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        });
        request.addCommand(new NDMShowSkydnsProfilesCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                isAuthCompleted = true;
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList profileList = (NodeList) xPath.evaluate("profiles/profile", result, XPathConstants.NODESET);
                clear();
                for (int i = 0; i < profileList.getLength(); i++) {
                    Node profile = profileList.item(i);
                    String token = xPath.evaluate("token", profile, XPathConstants.STRING).toString();
                    String name = xPath.evaluate("name", profile, XPathConstants.STRING).toString();

                    addProfile(name, token);
                }

            }

            @Override
            public void onError(Integer status, Node errorResponse) throws XPathExpressionException {
                // On failure the previous profile lists are kept, since clear runs only on
                // success.
                isAuthCompleted = false;
            }
        });
    }

    /**
     * Adds the availability check, the default-profile lookup, the user-info read and the login
     * read; isNetworkAvailable is written both by the availability check and by the user-info
     * error handler.
     */
    @Override
    public void addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request) {
        request.addCommand(new NDMSkydnsCheckAvailabilityCommand() {
                    @Override
                    public void onSuccess(Node result) throws XPathExpressionException {
                        isNetworkAvailable = true;
                    }

                    @Override
                    public void onError(Integer status, Node errorResponse) throws XPathExpressionException {
                        isNetworkAvailable = false;
                    }
                }
        );
        request.addCommand(new NDMSkydnsAssignCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList configList = (NodeList) xPath.evaluate("config", result, XPathConstants.NODESET);

                // Unlike getContentFilteringProfile, this scan records only the default: the token
                // of the last empty-host entry, or "safe" if there is none.
                defaultProfile = getDefaultProfileName();
                for (int i = 0; i < configList.getLength(); i++) {
                    Node configNode = configList.item(i);
                    String currentToken = xPath.evaluate("token", configNode, XPathConstants.STRING).toString();
                    String currentHost = xPath.evaluate("host", configNode, XPathConstants.STRING).toString();
                    if (currentHost.length() == 0)
                        defaultProfile = currentToken;
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        })
                .addCommand(new NDMShowSkydnsUserinfoCommand() {
                    @Override
                    public void onSuccess(Node result) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        currentTariff = xPath.evaluate("plan/name", result, XPathConstants.STRING).toString();
                    }

                    @Override
                    public void onError(Integer status, Node errorResponse) throws XPathExpressionException {
                        // Only this one status clears isNetworkAvailable; other user-info errors
                        // leave that flag and currentTariff unchanged.
                        if (status == 0x18000F) {
                            isNetworkAvailable = false;
                        }
                    }
                })
                .addCommand(new NDMSkydnsLoginCommand() {
                    @Override
                    public void onSuccess(Node result) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        login = xPath.evaluate("config/login", result, XPathConstants.STRING).toString();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                });
    }

    @Override
    public String getComponentName() {
        return "skydns";
    }

    @Override
    public String toString() {
        return "SkyDns";
    }
}

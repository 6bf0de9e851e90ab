/*
 * Reads and writes the router's dynamic DNS profile named "_WEBADMIN" and reports results on the
 * default EventBus. getDyDnsState runs one batch of "config" reads whose callbacks fill a single
 * shared DyDnsInfo. A show-interface callback in that batch then chains a second batch, one
 * command per global interface, to learn which interfaces use the profile. GetDyDnsInfoEvent is
 * posted from those callbacks, not after run(). save turns a DyDnsInfo back into one batch of set
 * or "no" commands and ends with a configuration save, posting DyDnsInfoSavedEvent on success.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMDyndnsProfileDomainCommand;
import com.beldebex.api.commands.NDMDyndnsProfilePasswordCommand;
import com.beldebex.api.commands.NDMDyndnsProfileSendAddressCommand;
import com.beldebex.api.commands.NDMDyndnsProfileTypeCommand;
import com.beldebex.api.commands.NDMDyndnsProfileUrlCommand;
import com.beldebex.api.commands.NDMDyndnsProfileUsernameCommand;
import com.beldebex.api.commands.NDMInterfaceDyndnsProfileCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.network.events.DyDnsInfoSavedEvent;
import com.beldebex.remote.managers.network.events.GetDyDnsInfoEvent;
import com.beldebex.remote.managers.network.models.DyDnsInfo;
import com.beldebex.remote.managers.network.models.DyDnsOneProfileInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DyDnsManager {



    /**
     * Fire-and-forget: nothing is returned, and callers must subscribe to GetDyDnsInfoEvent to get
     * the filled DyDnsInfo.
     */
    public static void getDyDnsState() {
        // Shared by every callback below and by the chained request, so all reads land in this one
        // object before it is posted.
        final DyDnsInfo info = new DyDnsInfo();
        NDMRequest ndmRequest = new NDMRequest();
        // Overriding getCommandType to "config" makes each command a read of the stored setting,
        // answered under a "config" element that the XPath paths start from.
        ndmRequest.addCommand(new NDMDyndnsProfileTypeCommand() {
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                XPath xPath =  XPathFactory.newInstance().newXPath();
                // An empty or missing type element evaluates to "", and whatever
                // DyDnsInfo.Type.fromString returns for that becomes the type.
                info.type = DyDnsInfo.Type.fromString(
                        xPath.evaluate("config/type", node, XPathConstants.STRING).toString());
            }
        }.name("_WEBADMIN"));
        ndmRequest.addCommand(new NDMDyndnsProfileDomainCommand() {
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                XPath xPath =  XPathFactory.newInstance().newXPath();
                info.domainName = xPath.evaluate("config/domain", node, XPathConstants.STRING).toString();
            }
        }.name("_WEBADMIN"));
        ndmRequest.addCommand(new NDMDyndnsProfileUsernameCommand() {
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                XPath xPath =  XPathFactory.newInstance().newXPath();
                info.username = xPath.evaluate("config/username", node, XPathConstants.STRING).toString();
            }
        }.name("_WEBADMIN"));
        ndmRequest.addCommand(new NDMDyndnsProfileSendAddressCommand() {
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                XPath xPath =  XPathFactory.newInstance().newXPath();
                // isGuessIp comes from the profile's "no" element via XmlHelper.ifEnabled, and
                // save maps null or true back to the negated send-address command.
                info.isGuessIp = XmlHelper.ifEnabled(xPath, node, "config/no");
            }
        }.name("_WEBADMIN"));
        ndmRequest.addCommand(new NDMDyndnsProfileUrlCommand(){
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                final XPath xPath = XPathFactory.newInstance().newXPath();
                info.url = xPath.evaluate("config/url", node, XPathConstants.STRING).toString();
            }
        }.name("_WEBADMIN"));
        // Queued after the profile reads, and its callback is where the event gets posted.
        ndmRequest.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                List<InternetManagerProfile> interfaces = InternetManager.getSimpleSortedInterfacesList(node);
                final List<InternetManagerProfile> interfacesOnlyGlobal = new ArrayList<>();
                for (InternetManagerProfile in : interfaces) {
                    // isGlobal is a Boolean, so null counts as not global instead of throwing on
                    // unboxing.
                    if (in.isGlobal != null && in.isGlobal)
                        interfacesOnlyGlobal.add(in);
                }
                // With no global interfaces the event goes out at once, and info.interfaces is
                // left as DyDnsInfo created it.
                if(interfacesOnlyGlobal.size() == 0) {
                    EventBus.getDefault().post(new GetDyDnsInfoEvent(info));
                } else {
                    NDMRequest interfacesInfoRequest;

                    // Created only on this branch. Save skips the interface loop when it is null,
                    // so no per-interface commands are sent in the zero-interface case.
                    info.interfaces = new ArrayList<>();
                    // The event is posted from the batch-level success, after super.onSuccess has
                    // handled the packed replies, so each per-interface callback has had its
                    // chance to add an entry first.
                    interfacesInfoRequest = new NDMRequest() {
                        @Override
                        public void onSuccess(NodeList packNodes) {
                            super.onSuccess(packNodes);
                            EventBus.getDefault().post(new GetDyDnsInfoEvent(info));
                        }
                    };

                    // The command is named after the interface, which is what ties each reply back
                    // to the profile captured in the closure.
                    for (final InternetManagerProfile profile : interfacesOnlyGlobal) {
                        interfacesInfoRequest.addCommand(new NDMInterfaceDyndnsProfileCommand() {
                            @Override
                            public String getCommandType() {
                                return "config";
                            }
                            @Override
                            public void onSuccess(final Node node) throws XPathExpressionException {
                                final XPath xPath = XPathFactory.newInstance().newXPath();
                                // The interface counts as using dynamic DNS when its config holds
                                // at least one profile element: one profile node gives isUsed
                                // true, zero gives false.
                                info.interfaces.add(new DyDnsOneProfileInfo(
                                        profile,
                                        ((NodeList)xPath.evaluate("config/profile", node, XPathConstants.NODESET)).getLength() != 0)
                                );
                            }
                        }.name(profile.name));
                    }

                    // Runs from inside the first request's callback, so this batch starts only
                    // after the interface list has arrived.
                    interfacesInfoRequest.run();

                }
            }
        });

        ndmRequest.run();
    }

    /**
     * Every field maps to exactly one command, so the whole profile is rewritten on each call, and
     * DyDnsInfoSavedEvent is posted on batch success.
     */
    public static void save(final DyDnsInfo info) {
        NDMRequest save = new NDMRequest() {
            @Override
            public void onSuccess(NodeList packNodes) {
                super.onSuccess(packNodes);
                EventBus.getDefault().post(new DyDnsInfoSavedEvent());
            }
        };

        // A null type resets the type with the "no" form instead of leaving the old value.
        if(info.type != null) {
            save.addCommand(new NDMDyndnsProfileTypeCommand().type(info.type.getString()).name("_WEBADMIN"));
            // The URL is written only for the Custom type. For other types any stored URL is
            // neither sent nor cleared.
            if(info.type == DyDnsInfo.Type.Custom)
                save.addCommand(new NDMDyndnsProfileUrlCommand().url(info.url).name("_WEBADMIN"));
        }  else {
            // Domain and username follow the same pattern below: a value sets the field, null
            // sends the "no" form.
            save.addCommand(new NDMDyndnsProfileTypeCommand().no().name("_WEBADMIN"));
        }

        if(info.domainName != null) {
            save.addCommand(new NDMDyndnsProfileDomainCommand().domain(info.domainName).name("_WEBADMIN"));
        } else {
            save.addCommand(new NDMDyndnsProfileDomainCommand().no().name("_WEBADMIN"));
        }

        if(info.username != null) {
            save.addCommand(new NDMDyndnsProfileUsernameCommand().username(info.username).name("_WEBADMIN"));
        } else {
            save.addCommand(new NDMDyndnsProfileUsernameCommand().no().name("_WEBADMIN"));
        }

        // There is no "no" form for the password, so a null password adds no command at all.
        if(info.password != null)
            save.addCommand(new NDMDyndnsProfilePasswordCommand().password(info.password).name("_WEBADMIN"));

        // Inverted mapping: isGuessIp true or unknown sends the negated send-address command, and
        // false sends the plain one.
        if(info.isGuessIp == null || info.isGuessIp) {
            save.addCommand(new NDMDyndnsProfileSendAddressCommand().no().name("_WEBADMIN"));
        } else {
            save.addCommand(new NDMDyndnsProfileSendAddressCommand().name("_WEBADMIN"));
        }

        // Each entry read by getDyDnsState either attaches the "_WEBADMIN" profile to its
        // interface or detaches it via no().
        if (info.interfaces != null) {
            for (final DyDnsOneProfileInfo one : info.interfaces) {
                if (one.isUsed) {
                    save.addCommand(new NDMInterfaceDyndnsProfileCommand().name(one.profile.name).profile("_WEBADMIN"));
                } else {
                    save.addCommand(new NDMInterfaceDyndnsProfileCommand().name(one.profile.name).no().profile("_WEBADMIN"));
                }
            }
        }

        // Queued last, after all profile changes in the batch.
        save.addCommand(new NDMSystemConfigurationSaveCommand());
        save.run();
    }


}

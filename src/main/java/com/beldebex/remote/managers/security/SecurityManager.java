/*
 * Drives the device's DNS content filters through four filter singletons, always obtained from
 * their getInstance methods. For status reads, each filter appends its commands to one NDMRequest
 * and the batch is run. onSuccess then posts an event on the default EventBus carrying those same
 * filter objects, so subscribers get the results asynchronously rather than as return values.
 * Profile and enable calls pass straight through to the chosen filter. setSkyDnsAuthData stores an
 * account and then starts a new status read.
 */
package com.beldebex.remote.managers.security;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMSkydnsLoginCommand;
import com.beldebex.api.commands.NDMSkydnsPasswordCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.security.events.ContentFiltratorStatusesEvent;
import com.beldebex.remote.managers.security.events.CurrentlyEnabledContentFiltratorEvent;
import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;
import com.beldebex.remote.managers.security.models.AdguardDnsContentFiltrator;
import com.beldebex.remote.managers.security.models.NortonDnsContentFiltrator;
import com.beldebex.remote.managers.security.models.SkyDnsContentFiltrator;
import com.beldebex.remote.managers.security.models.YandexDnsContentFiltrator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.NodeList;

public class SecurityManager {
    /**
     * Returns a new list on every call, but its elements are the singletons themselves, so changes
     * to them are seen by every holder; the order matches the list in the status event.
     */
    public static ArrayList<AbstractContentFiltrator> getContentFilters() {
        AbstractContentFiltrator yandexDnsContentFiltrator = YandexDnsContentFiltrator.getInstance();
        AbstractContentFiltrator skyDnsContentFiltrator = SkyDnsContentFiltrator.getInstance();
        AbstractContentFiltrator nortonDnsContentFiltrator = NortonDnsContentFiltrator.getInstance();
        AbstractContentFiltrator adguardDnsContentFiltrator = AdguardDnsContentFiltrator.getInstance();
        return new ArrayList<AbstractContentFiltrator>(Arrays.asList(
                yandexDnsContentFiltrator,
                skyDnsContentFiltrator,
                nortonDnsContentFiltrator,
                adguardDnsContentFiltrator
        ));
    }

    /**
     * Returns nothing; subscribers get a ContentFiltratorStatusesEvent once the request succeeds.
     * Each filter adds both its base and additional commands to one shared batch, so all four are
     * read in a single run.
     */
    public static void getContentFiltersStatus() {
        final AbstractContentFiltrator yandexDnsContentFiltrator = YandexDnsContentFiltrator.getInstance();
        final AbstractContentFiltrator skyDnsContentFiltrator = SkyDnsContentFiltrator.getInstance();
        final AbstractContentFiltrator nortonDnsContentFiltrator = NortonDnsContentFiltrator.getInstance();
        final AbstractContentFiltrator adguardDnsContentFiltrator = AdguardDnsContentFiltrator.getInstance();

        NDMRequest request = new NDMRequest() {

            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                // Holds the same singleton instances whose commands are queued below, in the same
                // order as getContentFilters.
                ArrayList<AbstractContentFiltrator> contentFilters = new ArrayList<AbstractContentFiltrator>(Arrays.asList(
                        yandexDnsContentFiltrator,
                        skyDnsContentFiltrator,
                        nortonDnsContentFiltrator,
                        adguardDnsContentFiltrator
                ));
                EventBus.getDefault().post(new ContentFiltratorStatusesEvent(contentFilters));
            }
        };

        yandexDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        yandexDnsContentFiltrator.addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(request);
        skyDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        skyDnsContentFiltrator.addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(request);
        nortonDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        nortonDnsContentFiltrator.addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(request);
        adguardDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        adguardDnsContentFiltrator.addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(request);

        // setNotFailOnAnyCommandError is applied to the whole batch, so it covers every filter's
        // commands at once.
        request.setNotFailOnAnyCommandError().run();
    }

    /**
     * Queues only the base commands of each filter, unlike getContentFiltersStatus, and answers
     * through a CurrentlyEnabledContentFiltratorEvent.
     */
    public static void getCurrentlyEnabledContentFiltrator() {
        final YandexDnsContentFiltrator yandexDnsContentFiltrator = YandexDnsContentFiltrator.getInstance();
        final SkyDnsContentFiltrator skyDnsContentFiltrator = SkyDnsContentFiltrator.getInstance();
        final NortonDnsContentFiltrator nortonDnsContentFiltrator = NortonDnsContentFiltrator.getInstance();
        final AdguardDnsContentFiltrator adguardDnsContentFiltrator = AdguardDnsContentFiltrator.getInstance();

        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                super.onSuccess(responses);

                AbstractContentFiltrator currentlyEnabledContentFiltrator = null;

                // Checked in fixed order and the first match wins, so if two filters report
                // enabled, the earlier one is posted. The SkyDns filter also needs
                // isAuthCompleted. If none match, the event carries null.
                if (yandexDnsContentFiltrator.isModuleInstalled && yandexDnsContentFiltrator.isEnabled) {
                    currentlyEnabledContentFiltrator = yandexDnsContentFiltrator;
                } else if (skyDnsContentFiltrator.isModuleInstalled && skyDnsContentFiltrator.isEnabled && skyDnsContentFiltrator.isAuthCompleted) {
                    currentlyEnabledContentFiltrator = skyDnsContentFiltrator;
                } else if (nortonDnsContentFiltrator.isModuleInstalled && nortonDnsContentFiltrator.isEnabled) {
                    currentlyEnabledContentFiltrator = nortonDnsContentFiltrator;
                } else if (adguardDnsContentFiltrator.isModuleInstalled && adguardDnsContentFiltrator.isEnabled) {
                    currentlyEnabledContentFiltrator = adguardDnsContentFiltrator;
                }

                EventBus.getDefault().post(new CurrentlyEnabledContentFiltratorEvent(currentlyEnabledContentFiltrator));
            }
        };

        yandexDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        skyDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        nortonDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);
        adguardDnsContentFiltrator.addBaseCommandsForGetDataAboutCurrentProfileToRequest(request);

        request.setNotFailOnAnyCommandError().run();
    }

    /**
     * A null device passes a null MAC to the filter.
     */
    public static void getContentFilteringProfile(AbstractContentFiltrator filtrator, LocalNetworkDeviceModel localNetworkDeviceModel) {
        filtrator.getContentFilteringProfile(localNetworkDeviceModel != null ? localNetworkDeviceModel.mac : null);
    }

    /**
     * With a null device both the name and the MAC are passed as null; the profile id is passed
     * unchanged.
     */
    public static void setContentFilteringProfile(AbstractContentFiltrator filtrator, LocalNetworkDeviceModel localNetworkDeviceModel, String filteringProfileId) {
        filtrator.setContentFilteringProfile(localNetworkDeviceModel != null ? localNetworkDeviceModel.getName() : null, localNetworkDeviceModel != null ? localNetworkDeviceModel.mac : null, filteringProfileId);
    }

    public static void setEnabled(AbstractContentFiltrator filter, boolean enabled) {
        filter.setEnabled(enabled);
    }

    /**
     * The login command is always sent. The password command is added only for a non-empty
     * password, so null or "" sends none. The configuration save is added last, after the login
     * and password commands in the same request. The filters' statuses are read again after it.
     */
    public static void setSkyDnsAuthData(String login, String password) {
        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                super.onSuccess(responses);
                // read after the account is stored: a read sent beside it can reach the router first
                getContentFiltersStatus();
            }
        }.addCommand(new NDMSkydnsLoginCommand().login(login));
        if(password != null && password.length() > 0) {
            request.addCommand(new NDMSkydnsPasswordCommand().password(password));
        }
        request.addCommand(new NDMSystemConfigurationSaveCommand());
        // Unlike the status reads, this request does not call setNotFailOnAnyCommandError before
        // run().
        request.run();
    }
}

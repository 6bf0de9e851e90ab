/*
 * Builds one device request that writes a VDSL profile to the router and posts VdslSaveEvent when
 * the request succeeds. save sets the description and up state and removes the interface from
 * segments that list it. It then branches on the operating mode: INET configures IP status, DHCP
 * or a static address with a default route, MTU, TTL and DNS. The two bridge modes clear IP
 * addressing and include the interface in the segment at getUsedBy().get(0). Carrier, VDSL
 * profiles and, on devices reporting native DSL support, OLR options follow for every mode, and a
 * configuration save closes the request.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_06;

import android.util.Pair;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceIncludeCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceIpAdjustTtlCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceIpMtuCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMIpRouteCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.adsl.NDMInterfaceOlrCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceOperatingModeCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceVdslCarrierCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceVdslProfileCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceVdslPsdMaskCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.managers.internet.events.VdslSaveEvent;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.DefaultStrategy2_04;
import com.beldebex.remote.managers.internet.models.deviceControl.InterfacesList;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VDSLStrategy2_06 implements InterfaceStrategy {
    /**
     * Requires managerProfile to be a VdslManagerProfile; other subtypes fail the cast with
     * ClassCastException.
     */
    @Override
    public void save(final InternetManagerProfile managerProfile) {
        VdslManagerProfile vdslProfile = (VdslManagerProfile) managerProfile;
        String interfaceName = vdslProfile.name;
        // Anonymous subclass: after the base success handling runs, it posts VdslSaveEvent on the
        // default EventBus; only success is hooked here.
        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                EventBus.getDefault().post(new VdslSaveEvent());

            }
        };

        // интерфейс
        request.addCommand(new NDMInterfaceCommand().name(interfaceName));

        // описание
        if (vdslProfile.description != null) {
            request.addCommand(new NDMInterfaceDescriptionCommand()
                    .name(interfaceName)
                    .description(vdslProfile.description));
        }

        // включить/выключить интерфейс
        if (vdslProfile.isActive) {
            request.addCommand(new NDMInterfaceUpCommand().name(interfaceName));
        } else {
            request.addCommand(new NDMInterfaceUpCommand().name(interfaceName).no());
        }

        // удалим интерфейс из всех сегментов; вне режима OperatingMode.INET используемый сегмент не трогаем
        Iterator iterator = InterfacesList.segmentList.iterator();
        // Walks the static InterfacesList.segmentList and queues one negated include for each
        // segment whose interface names contain this profile's name. Outside INET mode the segment
        // named by getUsedBy().get(0) is skipped, so the bridge keeps that membership; getUsedBy()
        // must be non-empty in those modes.
        while (iterator.hasNext()) {
            OneSegment s = (OneSegment) iterator.next();
            if (vdslProfile.getOperatingMode() != OperatingMode.INET) {
                // Example: in BRIDGE_CLIENT with usedBy[0] named Home and the interface listed in
                // both Home and Guest, only Guest gets a removal; in INET both would.
                if (vdslProfile.getUsedBy().get(0).getName().equals(s.getName())) {
                    continue;
                }
            }
            for (String inter : s.getInterfacesNames()) {
                if (inter.equals(vdslProfile.name)) {
                    request.addCommand(new NDMInterfaceIncludeCommand()
                            .name(s.getName())
                            .Interface(interfaceName).no()
                    );
                }
            }
        }

        // режим работы
        if (vdslProfile.getOperatingMode() != null) {
            request.addCommand(new NDMInterfaceOperatingModeCommand().name(interfaceName)
                    .mode((vdslProfile.getOperatingMode()).getCode()));
        }


        // Global IP status is negated for every mode first; only INET with isUsedForInternet
        // re-enables it below with the profile priority.
        request.addCommand(new NDMInterfaceIpGlobalCommand().name(interfaceName).no());

        switch (vdslProfile.getOperatingMode()) {
            case INET:
                // статус
                if (vdslProfile.isUsedForInternet) {
                    request.addCommand(new NDMInterfaceIpGlobalCommand()
                            .name(interfaceName)
                            .priority(vdslProfile.getPriority()));
                } else {
                    request.addCommand(new NDMInterfaceIpGlobalCommand()
                            .name(interfaceName).no());
                }

                // тип назначения ip
                request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interfaceName).no());

                // ip адрес
                request.addCommand(new NDMInterfaceIpAddressCommand().name(interfaceName).no());
                // DHCP and the static address were both negated just above, so only the method
                // picked here remains; types other than AUTO and MANUAL set neither.
                switch (vdslProfile.getIpSettingsType()) {
                    case AUTO:
                        request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interfaceName));
                        break;
                    case MANUAL:
                        request.addCommand(new NDMInterfaceIpAddressCommand() {
                            @Override
                            public void onError(Integer code, Node node) {
                                EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.IpAddress, XmlHelper.getFirstErrorText(node)));
                                // A failed address command is reported against both the IP address
                                // and the mask fields, since both values travel in this one
                                // command.
                                EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Mask, XmlHelper.getFirstErrorText(node)));
                            }
                        }.name(interfaceName)
                                .address(vdslProfile.ip)
                                .mask(vdslProfile.mask));

                        // добавим шлюз
                        request.addCommand(new NDMIpRouteCommand() {
                            @Override
                            public void onError(Integer code, Node node) {
                                EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Gateway, XmlHelper.getFirstErrorText(node)));
                            }
                        }.Interface(interfaceName)
                                .gateway(vdslProfile.gateway)
                                .Default());
                        break;
                }


                // остальные настройки только для ручного и автоматического типа
                if (vdslProfile.getIpSettingsType() != IpSettingsType.MANUAL &&
                        vdslProfile.getIpSettingsType() != IpSettingsType.AUTO) {
                    // Leaving the case here skips MTU, TTL and DNS for any IP settings type
                    // besides MANUAL and AUTO.
                    break;
                }

                // MTU
                request.addCommand(new NDMInterfaceIpMtuCommand() {
                    @Override
                    public void onError(Integer code, Node node) {
                        EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetMtu, XmlHelper.getFirstErrorText(node)));
                    }
                }.name(interfaceName).mtu(vdslProfile.getMtu()));

                // TTL Adjust
                if (vdslProfile.isNoDecrementTtl()) {
                    // isNoDecrementTtl maps to a TTL increment of 1; when false, that same
                    // increment of 1 is negated.
                    request.addCommand(new NDMInterfaceIpAdjustTtlCommand().name(interfaceName).inc().value(1));
                } else {
                    request.addCommand(new NDMInterfaceIpAdjustTtlCommand().name(interfaceName).inc().no().value(1));
                }

                // DNS
                request.addCommand(new NDMIpNameServerCommand().Interface(interfaceName).no());
                // Name servers were negated just before, so up to three non-empty entries replace
                // them, each reporting errors under its own field.
                if (vdslProfile.dns1 != null && vdslProfile.dns1.length() > 0) {
                    request.addCommand(new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns1, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interfaceName).address(vdslProfile.dns1));
                }
                if (vdslProfile.dns2 != null && vdslProfile.dns2.length() > 0) {
                    request.addCommand(new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns2, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interfaceName).address(vdslProfile.dns2));
                }
                if (vdslProfile.dns3 != null && vdslProfile.dns3.length() > 0) {
                    request.addCommand(new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns3, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interfaceName).address(vdslProfile.dns3));
                }
                break;
            case BRIDGE_SERVER:
            case BRIDGE_CLIENT:
                // Both bridge modes clear DHCP and static addressing, leaving the interface with
                // no IP configuration.
                request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interfaceName).no());
                request.addCommand(new NDMInterfaceIpAddressCommand().name(interfaceName).no());

                // включим интерфейс в используемый сегмент, если его там ещё нет
                boolean found = false;
                // The scan stops at the first name equal to interfaceName, and a null names array
                // counts as not found, so the include is queued. Example: names [dsl0, eth1] with
                // interfaceName dsl0 sets found on the first pass, and no include is added.
                if (vdslProfile.getUsedBy().get(0).getInterfacesNames() != null) {
                    for (int i = 0; i < vdslProfile.getUsedBy().get(0).getInterfacesNames().length && !found; i++) {
                        found = vdslProfile.getUsedBy().get(0).getInterfacesNames()[i].equals(interfaceName);
                    }
                }
                if (!found) {
                    request.addCommand(new NDMInterfaceIncludeCommand()
                            .name(vdslProfile.getUsedBy().get(0).getName())
                            .Interface(interfaceName));
                }

                // The PSD mask is sent only for BRIDGE_SERVER; BRIDGE_CLIENT shares the rest of
                // this case without it.
                if (vdslProfile.getOperatingMode() == OperatingMode.BRIDGE_SERVER) {
                    request.addCommand(new NDMInterfaceVdslPsdMaskCommand()
                            .name(interfaceName)
                            .mask(vdslProfile.getPsdMask())
                    );
                }
                break;
            // Any other mode gets no addressing commands here but still receives the carrier,
            // profile and OLR settings below.
            default:
                break;
        }


        // частота и стандарты
        request.addCommand(new NDMInterfaceVdslCarrierCommand()
                .name(interfaceName)
                .carrier(vdslProfile.getFrequencyType().getCode()));

        // Each pair holds a profile name (first, cast to String) and an enable flag (second,
        // unboxed from Boolean); a false flag negates that profile, so every listed profile is
        // sent either on or off.
        for (Pair profilePair : vdslProfile.getProfilesList()) {
            NDMInterfaceVdslProfileCommand profileCMD = new NDMInterfaceVdslProfileCommand();
            profileCMD.name(interfaceName).profile((String) profilePair.first);
            if (!(Boolean) profilePair.second) {
                profileCMD.no();
            }
            request.addCommand(profileCMD);
        }

        // OLR options are sent only when the current device reports native DSL support. OLR is
        // negated first, then bitswap and SRA are each enabled on their own flag, so when both
        // flags are false OLR stays off.
        if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            // bitswap off
            request.addCommand(new NDMInterfaceOlrCommand().name(interfaceName).no());
            // bitswap on, если надо
            if (vdslProfile.isBitswap()) {
                request.addCommand(new NDMInterfaceOlrCommand().name(interfaceName).bitswap());
            }
            // sra on, если надо
            if (vdslProfile.isSra()) {
                request.addCommand(new NDMInterfaceOlrCommand().name(interfaceName).sra());
            }
        }

        // The configuration save comes after every change so it captures them all; run() then
        // executes the request.
        request.addCommand(new NDMSystemConfigurationSaveCommand());
        request.run();
    }

    /**
     * Deletion is delegated to a new DefaultStrategy2_04 instance.
     */
    @Override
    public void delete(InternetManagerProfile profile) {
        new DefaultStrategy2_04().delete(profile);
    }

    /**
     * Refresh queues and sends nothing.
     */
    @Override
    public void refresh(InternetManagerProfile profile) {
    }
}

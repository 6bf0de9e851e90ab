/*
 * Carries a segment's DHCP settings: start address, pool size, gateway, two DNS servers, lease,
 * status, and relay interface and server choices. It has plain getters and setters that do no
 * checks on the values they are given.
 */
package com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo;

import com.beldebex.remote.managers.internet.models.deviceControl.OneInterface;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;

import java.io.Serializable;
import java.util.List;

public class DhcpInfo implements Serializable {
    private String dhcpStartAddress;
    /**
     * Defaults are a pool of 40 and a lease of 25200; both fields are boxed, so a setter can store
     * null and a getter can return it.
     */
    private Integer dhcpPoolSize = 40;
    private String dhcpGateway;
    private String dns1;
    private String dns2;
    private Integer dhcpLease = 25200;
    /**
     * A new instance, such as the one each OneSegment creates, starts Enabled.
     */
    private OneSegment.DhcpStatus dhcpStatus = OneSegment.DhcpStatus.Enabled;
    /**
     * Stored by reference with no copy, and null until setDhcpRelayInterfaces is called, as are
     * the address, DNS and relay strings until they are set.
     */
    private List<OneInterface> dhcpRelayInterfaces;
    private String dhcpRelayInterface;
    private String dhcpRelayServer;

    public String getDhcpStartAddress() {
        return dhcpStartAddress;
    }

    public void setDhcpStartAddress(String dhcpStartAddress) {
        this.dhcpStartAddress = dhcpStartAddress;
    }

    public Integer getDhcpPoolSize() {
        return dhcpPoolSize;
    }

    public void setDhcpPoolSize(Integer dhcpPoolSize) {
        this.dhcpPoolSize = dhcpPoolSize;
    }

    public String getDhcpGateway() {
        return dhcpGateway;
    }

    public void setDhcpGateway(String dhcpGateway) {
        this.dhcpGateway = dhcpGateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public Integer getDhcpLease() {
        return dhcpLease;
    }

    public void setDhcpLease(Integer dhcpLease) {
        this.dhcpLease = dhcpLease;
    }

    public OneSegment.DhcpStatus getDhcpStatus() {
        return dhcpStatus;
    }

    public void setDhcpStatus(OneSegment.DhcpStatus dhcpStatus) {
        this.dhcpStatus = dhcpStatus;
    }

    public void setDhcpRelayInterfaces(List<OneInterface> dhcpRelayInterfaces) {
        this.dhcpRelayInterfaces = dhcpRelayInterfaces;
    }

    public List<OneInterface> getDhcpRelayInterfaces() {
        return dhcpRelayInterfaces;
    }

    public String getDhcpRelayInterface() {
        return dhcpRelayInterface;
    }

    public String getDhcpRelayServer() {
        return dhcpRelayServer;
    }

    public void setDhcpRelayServer(String dhcpRelayServer) {
        this.dhcpRelayServer = dhcpRelayServer;
    }

    public void setDhcpRelayInterface(String dhcpRelayInterface) {
        this.dhcpRelayInterface = dhcpRelayInterface;
    }
}

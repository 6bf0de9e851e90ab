/*
 * Plain holder for one network interface's properties. Every field is a reference type, so any
 * value that is never set stays null rather than zero.
 */
package com.beldebex.remote.managers.network.models;

public class NetworkInterfaceModel {

    public String id;
    public Integer index;
    public String description;
    public String link;
    public String state;
    public String global;
    public String security_level;
    public String auth_type;
    public Integer mtu;
    public Integer tx_queue;
    public String name;
    public String type;
    public Integer uptime;
    public String group;
    public String ssid;
    public String mac;
    public String connected;
    public String mask;
    public String address;
}

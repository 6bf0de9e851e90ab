/*
 * Holds a segment's IGMP choices: one interface name, a list of candidate interfaces and the
 * protocol version, which defaults to AUTO.
 */
package com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo;

import com.beldebex.remote.managers.internet.models.deviceControl.OneInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IgmpInfo implements Serializable {
    private String igmpInterfaceName;
    /**
     * Starts empty rather than null; addIgmpInterface appends without checking for duplicates, and
     * getIgmpInterfaces returns this same list, so callers can change it.
     */
    private List<OneInterface> igmpInterfaces = new ArrayList<>();
    private IgmpProtocol igmpProtocol = IgmpProtocol.AUTO;

    public IgmpInfo() {

    }

    public IgmpProtocol getIgmpProtocol() {
        return igmpProtocol;
    }

    public void setIgmpProtocol(IgmpProtocol igmpProtocol) {
        this.igmpProtocol = igmpProtocol;
    }

    public String getIgmpInterfaceName() {
        return igmpInterfaceName;
    }

    public void setIgmpInterfaceName(String igmpInterfaceName) {
        this.igmpInterfaceName = igmpInterfaceName;
    }

    public List<OneInterface> getIgmpInterfaces() {
        return igmpInterfaces;
    }

    public void addIgmpInterface(final OneInterface oneInterface) {
        igmpInterfaces.add(oneInterface);
    }

    public enum IgmpProtocol {
        AUTO,
        V1,
        V2;

        @Override
        public String toString() {
            // AUTO returns null, as does the default branch, so string concatenation shows "null"
            // and callers must handle null; V1 and V2 give "igmp-v1" and "igmp-v2".
            switch (this) {
                case AUTO:
                    return null;
                case V1:
                    return "igmp-v1";
                case V2:
                    return "igmp-v2";
                default:
                    return null;
            }
        }
    }
}

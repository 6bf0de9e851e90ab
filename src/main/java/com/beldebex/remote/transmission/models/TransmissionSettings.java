/*
 * Serializable holder for daemon settings: enable flag, ports, internet access, storage directory
 * and download directory. Its one helper turns the download directory into a storage-prefixed
 * relative form.
 */
package com.beldebex.remote.transmission.models;

import java.io.Serializable;

public class TransmissionSettings implements Serializable {
    public Boolean isEnable;
    public Integer incomingPort;
    public Integer webadminPort;
    public Boolean isAllowAccessFromInternet;
    public String directory;
    public String directoryToDownload;

    public String getDirectoryToDownloadCleared(){
        String subPath = "";
        // Strips the /tmp/mnt/ mount prefix. A null download directory leaves the empty string.
        if (directoryToDownload != null)
            subPath = directoryToDownload.replace("/tmp/mnt/","");
        // When directory contains a colon, the text before the first colon is the storage name,
        // and a colon is added after it in the sub path. For example, directory usb1:/ and
        // directoryToDownload /tmp/mnt/usb1/dl give usb1:/dl. directory must not be null.
        if (directory.contains(":")){
            final String storageName = directory.split(":")[0];
            subPath = subPath.replace(storageName, (storageName+":"));
        }
        return subPath;
    }

    @Override
    public String toString() {
        return "TransmissionSettings{" +
                "isEnable=" + isEnable +
                ", incomingPort=" + incomingPort +
                ", webadminPort=" + webadminPort +
                ", isAllowAccessFromInternet=" + isAllowAccessFromInternet +
                ", directory='" + directory + '\'' +
                ", directoryToDownload='" + directoryToDownload + '\'' +
                '}';
    }
}

/*
 * Describes one storage entry by name, kind and byte size; getFormattedFileSize hands the size to
 * ConvertHelper for a readable string.
 */
package com.beldebex.remote.transmission.models;

import com.beldebex.remote.helpers.ConvertHelper;

public class TransmissionStorageFile {
    public String fileName;
    public FileType fileType;
    public Long fileSize;

    public enum FileType{
        Directory,
        Device,
        File
    }

    public String getFormattedFileSize(){
        return ConvertHelper.getHumanReadableByteString(fileSize);
    }
}

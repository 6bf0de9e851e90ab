/*
 * Reports download and install progress as percentages. The fields are boxed Integer, so either
 * one can be null.
 */
package com.beldebex.remote.managers.system.events;

public class UpdateProgressEvent {
    public final Integer downloadProgressInPercent;
    public final Integer installProgressInPercent;

    public UpdateProgressEvent(Integer downloadProgressInPercent, Integer installProgressInPercent) {
        this.downloadProgressInPercent = downloadProgressInPercent;
        this.installProgressInPercent = installProgressInPercent;
    }
}

/*
 * Immutable record of one call history entry: direction, the other party's number and name, start
 * time, duration, handset, SIP line and release reason. It derives a display label and an OK or
 * ERROR status from these fields.
 */
package com.beldebex.remote.ui.newui.managers.calls;

import java.util.Date;

public class Call {

    private Type type;
    private String number;
    private String otherSideName;
    private Date dateAndTime;
    private int durationInSeconds;
    private String handset;
    private String sipLine;
    private String releaseReason;

    public enum Type {
        INCOMING,
        FORWARDED,
        MISSED,
        OUTGOING
    }

    public enum Status {
        OK,
        ERROR
    }

    public Call(Type type, String number, String otherSideName, Date dateAndTime,
                int durationInSeconds, String handset, String sipLine, String releaseReason) {
        this.type = type;
        this.number = number;
        this.otherSideName = otherSideName;
        this.dateAndTime = dateAndTime;
        this.durationInSeconds = durationInSeconds;
        this.handset = handset;
        this.sipLine = sipLine;
        this.releaseReason = releaseReason;
    }

    public String getReleaseReason() {
        return releaseReason;
    }

    /**
     * A null or empty name falls back to the number, so a call with name "" and number "123" shows
     * "123". The result can still be null if the number is null.
     */
    public String getNameOrNumberIfNameIsNotExists() {
        return otherSideName != null && !otherSideName.isEmpty() ? otherSideName : number;
    }

    public String getOtherSideName() {
        return otherSideName;
    }

    public Type getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public Date getDateAndTime() {
        return dateAndTime;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    // A call with a release reason or a missed call counts as failed
    public Status getStatus() {
        // A null release reason and an empty one both count as none, so an OUTGOING call with
        // reason "" is OK, while any non-empty reason makes even an INCOMING call ERROR.
        return (releaseReason != null && !releaseReason.isEmpty()) || getType() == Type.MISSED ? Status.ERROR : Status.OK;
    }

    public String getHandset() {
        return handset;
    }

    public String getSipLine() {
        return sipLine;
    }
}

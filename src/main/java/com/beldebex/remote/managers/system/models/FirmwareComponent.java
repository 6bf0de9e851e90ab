/*
 * Describes one firmware component with its metadata and its flags for queueing and conflicts.
 * Equality rests on the name alone, so a bare instance built from only a name can find a matching
 * component in a list. Install and delete decisions come from comparing the queued flag, masked by
 * the conflict flag, with whether an installed version string is present.
 */
package com.beldebex.remote.managers.system.models;

/**
 * Компонент прошивки.
 */

public class FirmwareComponent {
    /**
     * Comma-separated names of the components this one conflicts with; fillConflicts reads and
     * extends this string.
     */
    private String conflict;

    public String description, group, depend, version, installed, details;
    public final String name;
    public Boolean isUpdateAvailable, isQueued, isRequired;
    public Long size;
    private boolean isCommittedForSave = false;
    private boolean isConflicted = false;

    public FirmwareComponent(String name) {
        this.name = name;
    }

    public FirmwareComponent(String name, String description,
                             String group, Boolean isRequired, Boolean isUpdateAvailable) {
        this.name = name;
        this.description = description;
        this.group = group;
        this.isRequired = isRequired;
        this.isUpdateAvailable = isUpdateAvailable;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof FirmwareComponent) {
            if (this == o) return true;

            FirmwareComponent that = (FirmwareComponent) o;

            // Two components with the same name are equal, whatever their other fields hold.
            return (name.equals(that.name));
        }

        return this == o;
    }

    public String getName() {
        return name;
    }

    public String getConflict() {
        return conflict;
    }

    public Boolean getQueued() {
        // A conflicted component never reports as queued. isQueued is unboxed here, so it must be
        // non-null before this is called.
        return isQueued && !isConflicted();
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public boolean isConflicted() {
        return isConflicted;
    }

    public boolean isInstalled() {
        // Any non-empty installed string counts as installed.
        return installed != null && !installed.isEmpty();
    }

    /**
     * Example: installed "1.0" and not queued means delete; queued with an empty installed string
     * means install.
     */
    public boolean isForDelete() {return !getQueued() && isInstalled(); }

    public boolean isForInstall() { return getQueued() && !isInstalled(); }

    /**
     * True when the installed string differs from the version field, e.g. installed "1.0" and
     * version "1.1".
     */
    public boolean isUpdateAvailable() { return isInstalled() && !installed.equals(version); }


    public void setQueued(Boolean queued) {
        isQueued = queued;
    }

    public void setConflicted(boolean conflicted) {
        isConflicted = conflicted;
    }

    public void setConflict(String conflict) {
        this.conflict = conflict;
    }

    @Override
    public String toString() {
        return "FirmwareComponent{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", group='" + group + '\'' +
                ", isRequired=" + isRequired +
                ", depend='" + depend + '\'' +
                ", version='" + version + '\'' +
                ", installed='" + installed + '\'' +
                ", size=" + size +
                ", details='" + details + '\'' +
                ", isQueued=" + isQueued +
                ", conflict='" + conflict + '\'' +
                ", isCommittedForSave=" + isCommittedForSave +
                ", getQueued=" + getQueued() +
                ", isConflicted=" + isConflicted() +
                '}';
    }
}

/*
 * Parses device firmware version strings in four formats into a comparable value, prints them back
 * in a dotted canonical form or a parenthesised form, and compares them field by field.
 * parseVersionFromString tries the formats from most to least detailed and returns null when none
 * fits. versionLess and getCurrentVersion tie the comparison to the device of the current
 * connection, falling back to the release kept by ConnectionHelper. Fields are public and mutable,
 * and null marks a part the source string did not carry; compareTo and both formatters branch on
 * those nulls.
 */
package com.beldebex.api.helpers;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceVersion implements Comparable<DeviceVersion>{
    public Integer majorVersion;
    public Integer minorVersion;
    public String releaseTag;
    public Integer buildNumber;
    public Integer revision;
    public Integer patchNumber;

    /**
     * Static and shared by all instances. Each string parsed by the first format overwrites it.
     * toZyXELString uses the code kept on its own instance instead.
     */
    public static String deviceSpecificCode;

    /**
     * Code from inside the parentheses of the first format; set only by parseVersionFromString on
     * that path and read by toZyXELString.
     */
    private String specificCode;

    /**
     * Leaves release tag, build, revision and patch null, so against a version with the same major
     * and minor, compareTo returns 0 if that one has no release tag and -1 otherwise.
     */
    public DeviceVersion(Integer majorVersion, Integer minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public DeviceVersion(Integer majorVersion, Integer minorVersion, String releaseTag, Integer buildNumber,
                         Integer revision, Integer patchNumber) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.releaseTag = releaseTag;
        this.buildNumber = buildNumber;
        this.revision = revision;
        this.patchNumber = patchNumber;
        
    }

    /**
     * Leaves revision and patch null, which makes toCanonicalString print the short four-part
     * form.
     */
    public DeviceVersion(Integer majorVersion, Integer minorVersion, String releaseTag, Integer buildNumber) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.releaseTag = releaseTag;
        this.buildNumber = buildNumber;
    }

    /**
     * Returns null for null input or when no format is found; find() is used, so a version
     * embedded in longer text still matches. The order of checks matters: a string such as
     * 3.1.C.4.0-2 would also satisfy the third pattern, which would drop its revision and patch.
     */
    public static DeviceVersion parseVersionFromString(String deviceVersion){
        if(deviceVersion == null) return null;
        // First format, e.g. v2.07(ABC.5)C1 gives major 2, minor 7, code ABC, patch 5, release tag
        // C, build 1.
        final Pattern patternNew2 = Pattern.compile("v(\\d+)\\.(\\d+)\\(([^.]*)\\.([^)]*)\\)(.)(\\d+)");
        Matcher matcherNew2 = patternNew2.matcher(deviceVersion);
        if (matcherNew2.find()){
            Integer majorVersion = Integer.valueOf(matcherNew2.group(1));
            Integer minorVersion = Integer.valueOf(matcherNew2.group(2));
            deviceSpecificCode = matcherNew2.group(3);
            String releaseTag = matcherNew2.group(5);
            String buildNumber = matcherNew2.group(6);
            String patchVersion = matcherNew2.group(4);

            LogHelper.v("Version: "+majorVersion+"."+minorVersion+"."+releaseTag+"."+buildNumber+".0-"+patchVersion);
            // Revision is fixed at 0 so the version prints in the full canonical form,
            // 2.07.C.1.0-5 for the example, and compareTo goes on to the patch.
            DeviceVersion version = new DeviceVersion(majorVersion, minorVersion, releaseTag, Integer.valueOf(buildNumber), Integer.valueOf("0"), Integer.valueOf(patchVersion));
            version.specificCode = matcherNew2.group(3);
            return version;
        } else {
            // Second format, e.g. 3.1.C.4.0-2 gives major 3, minor 1, tag C, build 4, revision 0,
            // patch 2; revision is one character, and any text after the patch is ignored.
            final Pattern patternNew = Pattern.compile("(\\d+)\\.(\\d+)\\.(.)\\.(\\d+)\\.(.)-([^.-]+).*");
            Matcher matcherNew = patternNew.matcher(deviceVersion);
            if (matcherNew.find()){
                Integer majorVersion = Integer.valueOf(matcherNew.group(1));
                Integer minorVersion = Integer.valueOf(matcherNew.group(2));
                String releaseTag = matcherNew.group(3);
                String buildNumber = matcherNew.group(4);
                String revisionNumber = matcherNew.group(5);
                String patchVersion = matcherNew.group(6);

                LogHelper.v("Version: "+majorVersion+"."+minorVersion+"."+releaseTag+"."+buildNumber+"."+revisionNumber+"-"+patchVersion);
                return new DeviceVersion(majorVersion, minorVersion, releaseTag, Integer.valueOf(buildNumber), Integer.valueOf(revisionNumber), Integer.valueOf(patchVersion));
            } else {
                // Third format, e.g. 2.5.A.10 gives tag A and build 10, with revision and patch
                // left null.
                final Pattern patternOld = Pattern.compile("(\\d+)\\.(\\d+)\\.([^.]+)\\.([^.]+)");
                Matcher matcherOld = patternOld.matcher(deviceVersion);
                if (matcherOld.find()){
                    Integer majorVersion = Integer.valueOf(matcherOld.group(1));
                    Integer minorVersion = Integer.valueOf(matcherOld.group(2));
                    String releaseTag = matcherOld.group(3);
                    String buildNumber = matcherOld.group(4);

                    LogHelper.v("Version: "+majorVersion+"."+minorVersion+"."+releaseTag+"."+buildNumber);
                    return new DeviceVersion(majorVersion, minorVersion, releaseTag, Integer.valueOf(buildNumber));
                }
                else {
                    // Last resort, e.g. v1.2 or 1.2: only major and minor are kept.
                    final Pattern bootPattern = Pattern.compile("v?(\\d+)\\.(\\d+)");
                    Matcher bootMatcher = bootPattern.matcher(deviceVersion);
                    if(bootMatcher.find()){
                        final Integer majorVersion = Integer.valueOf(bootMatcher.group(1));
                        final Integer minorVersion = Integer.valueOf(bootMatcher.group(2));

                        return new DeviceVersion(majorVersion, minorVersion);
                    }
                    else {
                        LogHelper.e("Wrong Version: " + deviceVersion);
                    }
                }
            }
        }

        return null;
    }

    /********
     * Check device version is lesser then passed args
     * @param majorVersion
     * @param minorVersion
     * @return true: lesser or unknown; false: equals or greater.
     */
    public static boolean versionLess(int majorVersion, int minorVersion){
        // A missing current version returns true, treating the device as older than any requested
        // version.
        final DeviceVersion currentDeviceVersion = getCurrentVersion();
        if(currentDeviceVersion == null){
            LogHelper.w("Version is null, Can't check.");
            return true;
        }
        LogHelper.v("Current version: "+currentDeviceVersion.majorVersion+"."+currentDeviceVersion.minorVersion+" compare to "+majorVersion+"."+minorVersion);

        // The argument carries no release tag, so a current version with the same major and minor
        // and any release tag compares greater; e.g. current 2.07.C.1 against (2, 7) returns
        // false.
        return currentDeviceVersion.compareTo(
                new DeviceVersion(majorVersion, minorVersion)
        ) < 0;
    }

    @Override
    public String toString() {
        return toCanonicalString();
    }

    /********
     * producing version structure from Object: "[MajorVersion].[MinorVersion].[ReleaseTag].[BuildNumber].[RevisionNumber]-[patchNumber]"
     * @return formatted string.
     */
    public String toCanonicalString(){
        // Minor is zero-padded to two digits, so 7 prints as 07 and 12 as 12; the full form is
        // used only when both revision and patch are set.
        String minor;
        if (minorVersion >= 10){
            minor = String.valueOf(minorVersion);
        }
        else {
            minor = "0"+String.valueOf(minorVersion);
        }
        if (this.revision != null && this.patchNumber != null){
            return this.majorVersion+"."+minor+"."+this.releaseTag+"."+this.buildNumber+"."+this.revision+"-"+this.patchNumber;
        }
       else {
           return this.majorVersion+"."+minor+"."+this.releaseTag+"."+this.buildNumber;
        }

    }

    /********
     * producing version structure in form used by ZyXEL: "v[MajorVersion].[MinorVersion]([DeviceSpecificCode].[PatchNumber])[ReleaseTag][BuildNumber]"
     * @return formatted string.
     */
    public String toZyXELString(){
        String minor;
        if (minorVersion >= 10){
            minor = String.valueOf(minorVersion);
        }
        else {
            minor = "0"+String.valueOf(minorVersion);
        }

        // This falls back to the patch alone, or empty parentheses, when this version was not
        // parsed from the first format.
        if(specificCode == null){
            LogHelper.w("Device specific code is NULL");
            if(patchNumber != null){
                return "v"+majorVersion+"."+minor+"("+patchNumber+")"+releaseTag+buildNumber;
            }
            else {
                return "v"+majorVersion+"."+minor+"()"+releaseTag+buildNumber;
            }
        }
        else if(patchNumber != null){
            return "v"+majorVersion+"."+minor+"("+specificCode+"."+patchNumber+")"+releaseTag+buildNumber;
        }
        else {
            return "v"+majorVersion+"."+minor+"("+specificCode+")"+releaseTag+buildNumber;
        }
    }

    // return 0 -- equals ; positive -- more ; negative -- less
    @Override
    public int compareTo(DeviceVersion another) {
        // Fields are compared in the order major, minor, release tag ignoring case, build,
        // revision, patch, and the first difference decides. A null release tag or revision sorts
        // before a non-null one, and when both sides are null the remaining fields are not
        // compared.
        LogHelper.v("Compare "+toCanonicalString()+" with "+another.toCanonicalString());
        Integer res;
        res = this.majorVersion.compareTo(another.majorVersion);
        if(res != 0) return res;
        res = this.minorVersion.compareTo(another.minorVersion);
        if(res != 0) return res;
        if(releaseTag == null && another.releaseTag == null) return 0;
        if(releaseTag == null && another.releaseTag != null) return -1;
        if(releaseTag != null && another.releaseTag == null) return 1;
        res = this.releaseTag.toLowerCase().compareTo(another.releaseTag.toLowerCase());
        if(res != 0) return res;
        res = this.buildNumber.compareTo(another.buildNumber);
        if(res != 0) return res;
        if(revision == null && another.revision == null) return 0;
        if(revision == null && another.revision != null) return -1;
        if(revision != null && another.revision == null) return 1;
        res = this.revision.compareTo(another.revision);
        if(res != 0) return res;
        res = this.patchNumber.compareTo(another.patchNumber);
        if(res != 0) return res;

        return 0;

    }

    /**
     * Prefers the release known to the current connection, otherwise returns the one kept by
     * ConnectionHelper, which may itself be null.
     */
    public static DeviceVersion getCurrentVersion(){
        final Connection connection = ConnectAPI.getCurrent();
        if(connection != null && connection.deviceRelease != null){
            return connection.deviceRelease;
        }
        else{
            return ConnectionHelper.deviceRelease;
        }
    }
}

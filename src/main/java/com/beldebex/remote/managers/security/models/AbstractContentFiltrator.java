/*
 * Base type for DNS content filtrators whose subclasses send router NDM commands and record
 * replies in the public fields declared here. Callers append the base and additional query
 * commands to their own NDMRequest, run it, and only then read isEnabled, isModuleInstalled,
 * isNetworkAvailable and defaultProfile, which are null before that. compareTo orders filtrators
 * by those flags, and fromString maps a stored toString value back to its singleton.
 */
package com.beldebex.remote.managers.security.models;

import androidx.annotation.NonNull;

import com.beldebex.api.NDM.NDMRequest;

public abstract class AbstractContentFiltrator implements Comparable {

    public Boolean isEnabled;
    public Boolean isModuleInstalled;
    public Boolean moduleCanBeInstall;
    public Boolean isNetworkAvailable;
    public String defaultProfile;


    public abstract String[] getFiltrationProfiles();

    public abstract String[] getFiltrationProfilesForDisplay();

    public abstract void getContentFilteringProfile (String macForDevice);

    public abstract String getName();

    public abstract void setContentFilteringProfile (String displayName, String mac, String profile);

    public abstract void addBaseCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request);

    public abstract void addAdditionalCommandsForGetDataAboutCurrentProfileToRequest(NDMRequest request);

    public abstract void setEnabled(boolean enabled);

    protected abstract String getDefaultProfileName();

    public abstract String getComponentName();

    public abstract String toString();

    @Override
    public int compareTo(@NonNull Object another) {
        final AbstractContentFiltrator other = (AbstractContentFiltrator) another;

        if (other == null) return 1;
        if (other == this) return 0;
        // False sorts before true: not installed comes first, then installed but disabled, then
        // installed and enabled. The flags being compared must be non-null on both objects, or
        // Boolean.compareTo throws NullPointerException.
        int installedCompareResult = this.isModuleInstalled.compareTo(other.isModuleInstalled);
        if (installedCompareResult != 0)
            return installedCompareResult;
        return this.isEnabled.compareTo(other.isEnabled);
    }

    /**
     * Returns the singleton whose toString equals the name, e.g. "NortonDns" yields
     * NortonDnsContentFiltrator's instance; null or an unmatched name yields null.
     */
    public static AbstractContentFiltrator fromString(final String stringName){
        if(stringName==null) return null;

        if(stringName.equals(SkyDnsContentFiltrator.getInstance().toString()))
            return SkyDnsContentFiltrator.getInstance();

        if(stringName.equals(YandexDnsContentFiltrator.getInstance().toString()))
            return YandexDnsContentFiltrator.getInstance();

        if(stringName.equals(NortonDnsContentFiltrator.getInstance().toString()))
            return NortonDnsContentFiltrator.getInstance();

        if(stringName.equals(AdguardDnsContentFiltrator.getInstance().toString()))
            return AdguardDnsContentFiltrator.getInstance();

        return null;
    }

}

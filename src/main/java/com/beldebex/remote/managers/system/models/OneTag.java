/*
 * Pairs a user tag name with a mutable checked flag, and maps known tag names to localized display
 * strings from the app's resources.
 */
package com.beldebex.remote.managers.system.models;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

public class OneTag {
    public boolean isChecked;
    private final String tagName;

    public OneTag(String tagName, boolean isChecked){
        this.tagName = tagName;
        this.isChecked = isChecked;
    }

    public String getName(){
        return tagName;
    }

    /**
     * Known tags such as "cli" or "ftp" resolve to string resources through RemoteApplication's
     * context; any other name comes back unchanged. The application context must be ready when
     * this is called, and a null tag name throws in the switch.
     */
    public String getNameForShown(){
        switch (tagName){
            case "cli":
                return RemoteApplication.getContext().getString(R.string.user_tag_cli);
            case "readonly":
                return RemoteApplication.getContext().getString(R.string.user_tag_readonly);
            case "http":
                return RemoteApplication.getContext().getString(R.string.user_tag_http);
            case "printers":
                return RemoteApplication.getContext().getString(R.string.user_tag_printers);
            case "cifs":
                return RemoteApplication.getContext().getString(R.string.user_tag_cifs);
            case "ftp":
                return RemoteApplication.getContext().getString(R.string.user_tag_ftp);
            case "torrent":
                return RemoteApplication.getContext().getString(R.string.user_tag_torrent);
            case "opt":
                return RemoteApplication.getContext().getString(R.string.user_tag_opt);
            case "ipsec_xauth":
                return RemoteApplication.getContext().getString(R.string.user_tag_ipsec_xauth);
            default:
                return tagName;
        }
    }
}

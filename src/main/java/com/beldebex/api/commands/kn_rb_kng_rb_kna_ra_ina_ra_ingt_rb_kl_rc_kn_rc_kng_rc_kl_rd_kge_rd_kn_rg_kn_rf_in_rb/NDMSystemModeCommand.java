/*
 * Builds the "system mode" command with one "mode" parameter. Unlike the dns commands, it also
 * reports a condition string alongside its version pair of "2.05" and null.
 */
package com.beldebex.api.commands.kn_rb_kng_rb_kna_ra_ina_ra_ingt_rb_kl_rc_kn_rc_kng_rc_kl_rd_kge_rd_kn_rg_kn_rf_in_rb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemModeCommand extends NDMCommand {

    /**
     * Returns a new one-element array each call, holding a string identical to the enclosing
     * package name.
     */
    @Override
    public String[] getConditions() {
        return new String[]{"kn_rb_kng_rb_kna_ra_ina_ra_ingt_rb_kl_rc_kn_rc_kng_rc_kl_rd_kge_rd_kn_rg_kn_rf_in_rb"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05",null};
    }

    /**
     * Stores the caller's value under the key "mode" and returns this instance so calls can be
     * chained.
     */
    public NDMSystemModeCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }


    /**
     * @return system mode
     */
    @Override
    public String getCommandString() {
        return "system mode";
    }
}

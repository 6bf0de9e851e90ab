/*
 * Checked exception for a failed device call that can carry an optional numeric code, set
 * afterwards through addCode.
 */
package com.beldebex.api.exceptions;

public class CallForDeviceException extends Exception {
    private Integer code;

    public CallForDeviceException(String s) {
        super(s);
    }

    public CallForDeviceException(Throwable cause) {
        super(cause);
    }

    public CallForDeviceException addCode(Integer code) {
        this.code = code;
        return this;
    }

    /**
     * True only when a code was set and it equals 1250; with no code it is false.
     */
    public boolean isCritical(){
        return code != null && code == 1250;
    }
}

package com.beldebex.api.NDM.okhttpdigest.digest;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;

/**
 * Implemented by Authenticators that support maintaining state to perform faster authentications
 *
 */
public interface CachingAuthenticator extends Authenticator {

    /**
     * Calculates the header to be set depending on the current
     * response of the server.
     *
     * @param request request object with the current response
     *                in it
     * @return request object with the correct
     * <code>Authorization</code> header set
     */
    Request authenticateWithState(Request request) throws IOException;
}

/*
 * Requests implementing this get the response text instead of parsed nodes.
 */
package com.beldebex.api.NDM;

public interface NDMRequestWithRawDataInterface
{
    void onSuccess(String responses);
}

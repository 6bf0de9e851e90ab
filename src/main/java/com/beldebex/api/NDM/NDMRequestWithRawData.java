/*
 * Request subclass whose raw-reply callback does nothing unless overridden.
 */
package com.beldebex.api.NDM;

public class NDMRequestWithRawData extends NDMRequest implements NDMRequestWithRawDataInterface
{
	@Override
	public void onSuccess(String responses)
	{}
}

/*
 * Marker base for transport acknowledgements such as success and error replies, adding nothing to
 * AbstractCommand.
 */
package com.beldebex.api.MAG.commands.base;

public abstract class AbstractTransportCommand extends AbstractCommand {

}

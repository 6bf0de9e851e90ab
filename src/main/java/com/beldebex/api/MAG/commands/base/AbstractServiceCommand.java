/*
 * Marker base for commands exchanged as service messages, adding nothing to AbstractCommand.
 */
package com.beldebex.api.MAG.commands.base;

public abstract class AbstractServiceCommand extends AbstractCommand {

}

/*
 * Builds the "show eula document" command, whose version pair starts at "2.15". version, language
 * and format are chained setters that forward their Strings to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowEulaDocumentCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.15", null};
	}

        /**
	 * EULA document version
	 */
	public NDMShowEulaDocumentCommand version(String version) {
		// This sets a command parameter named "version" and is separate from the version pair
		// returned by getVersions.
		addParam("version", version);
		return this;
	}

        /**
	 * EULA document language
	 */
	public NDMShowEulaDocumentCommand language(String language) {
		addParam("language", language);
		return this;
	}

        /**
	 * EULA document format
	 */
	public NDMShowEulaDocumentCommand format(String format) {
		addParam("format", format);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show eula document";
	}
}

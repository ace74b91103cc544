// Stand-in for the AIR runtime's API (com.adobe.fre): the extension class that the runtime loads.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String type);

	void dispose();
}

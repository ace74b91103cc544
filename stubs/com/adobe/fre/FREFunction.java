// Stand-in for the AIR runtime's API (com.adobe.fre): a function that the runtime calls by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}

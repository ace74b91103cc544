/*
 * Entry point that gives the runtime one LefanucSdkContext. It is created on the first
 * createContext call and reused for every later call, whatever type is passed.
 */
package com.misaza.xz.lefanuc.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class LefanucSdkExtention implements FREExtension {
	private static final String EXT_NAME="LEFANUCSDK_EXTENTION";
	private LefanucSdkContext context;
	public void initialize() {
	}
	
	public FREContext createContext(String type) {
		if(context==null){
			context=new LefanucSdkContext(EXT_NAME);
		}
		return context;
	}
	
	public void dispose() {
		
	}

}

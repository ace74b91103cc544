// Stand-in for the AIR runtime's API (com.adobe.fre): an ActionScript value, here a boolean, a string
// or an object of named properties.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	/** A new ActionScript object of the given class; here only its named properties are kept. */
	public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException {
		// Class name and arguments are ignored; AIR constructs that ActionScript class with them.
		return new FREObject(new LinkedHashMap<String, FREObject>());
	}

	/**
	 * A non-string throws ClassCastException here; AIR throws FRETypeMismatchException.
	 */
	public String getAsString() throws FREWrongThreadException {
		return (String) value;
	}

	@SuppressWarnings("unchecked")
	public FREObject getProperty(String name) throws FREWrongThreadException {
		return ((Map<String, FREObject>) value).get(name);
	}

	@SuppressWarnings("unchecked")
	public void setProperty(String name, FREObject property) throws FREWrongThreadException {
		((Map<String, FREObject>) value).put(name, property);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}

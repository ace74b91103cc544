/*
 * Starts each context's function table as a new, empty HashMap, so every name in it is added by
 * the caller.
 */
package com.junyou.extention;

import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions common to every extension. Each call gives a new map that the caller may add to.
 */
public class JunyouExtHelp {
	public static Map<String, FREFunction> getJunyouFunctions() {
		return new HashMap<String, FREFunction>();
	}
}

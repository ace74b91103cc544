// Stand-in for the AIR runtime's API (com.adobe.fre): thrown when an FREObject is used off the runtime's thread.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}

/*
 * Runs as a plain program: main hands the class to JUnit so that Robolectric's runner supplies the
 * Android classes, and session then acts as an interactive host. It starts the id server, routes
 * HTTP through it, and creates and attaches one context. For each input line it calls the named
 * function, then waits about a second before reading the next line.
 */
package com.misaza.xz.lefanuc.extention.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.misaza.xz.lefanuc.extention.LefanucSdkExtention;
import com.sun.net.httpserver.HttpServer;

import idserver.IdServer;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AIR runtime's part: loads the extension, hands its context an activity, then calls the
 * functions named on standard input, one a line ("Pay {...}": a name and optionally its one string
 * argument), and prints what each returned and the status events that follow. Robolectric is the
 * Android host, and the id server stand-in answers the code's URL through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
	public static void main(String[] args) throws Exception {
		// Standard output is rewrapped as autoflushed UTF-8 so that non-ASCII text in results and
		// events prints whole and at once.
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		// A failure, such as an exception thrown out of a called function, prints its trace and
		// ends the program with status 1; a clean run just returns.
		for (Failure failure : JUnitCore.runClasses(Console.class).getFailures()) {
			System.out.println(failure.getTrace());
			System.exit(1);
		}
	}

	@Test
	public void session() throws Exception {
		HttpServer idServer = IdServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		// With the proxy set, the code's http URL is sent to this local server on its ephemeral
		// port.
		System.setProperty("http.proxyPort", String.valueOf(idServer.getAddress().getPort()));
		FREExtension extension = new LefanucSdkExtention();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.attach(Robolectric.buildActivity(Activity.class).setup().get(),
				(code, level) -> System.out.println("event " + code + " " + level));
		Map<String, FREFunction> functions = context.getFunctions();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			// Limit 2 keeps everything after the first space, spaces included, as the one
			// argument. An empty line leaves an empty name, which is reported as no function.
			String[] call = line.trim().split(" ", 2);
			if (!functions.containsKey(call[0])) {
				System.out.println("no function " + call[0]);
				continue;
			}
			FREObject[] arguments = call.length > 1 ? new FREObject[] { FREObject.newObject(call[1]) } : new FREObject[0];
			// The result goes through string concatenation, so a null result prints as null.
			System.out.println(call[0] + " returned " + functions.get(call[0]).call(context, arguments));
			// lets the main looper run what was posted, while the id request and the user centre's delay end
			for (int i = 0; i < 25; i++) {
				// 25 rounds of 40 ms give about one second; anything posted later runs during the
				// next line's wait, or never once input has ended.
				Thread.sleep(40);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Reached only when standard input ends; a delay of 0 closes the server without waiting
		// for open exchanges.
		idServer.stop(0);
	}
}

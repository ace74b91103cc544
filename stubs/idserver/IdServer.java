// Stand-in for the game's id server behind http://sdk.example/xzsdk/lefan_uc_getuid.do: a small HTTP
// server on 127.0.0.1 that answers the ucid of a tockenid that the UC SDK stand-in issued, and an empty
// body for any other. Callers point the code's URL at it with http.proxyHost and http.proxyPort.
package idserver;

import cn.uc.gamesdk.UCGameSDK;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class IdServer {
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/xzsdk/lefan_uc_getuid.do", exchange -> {
			String ucid = null;
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : (query == null ? "" : query).split("&")) {
				if (pair.startsWith("tockenid=")) {
					ucid = UCGameSDK.defaultSDK().getUcid(URLDecoder.decode(pair.substring(9), "UTF-8"));
				}
			}
			byte[] body = (ucid == null ? "" : ucid).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the BCC's login page, not the BCC itself:
 * run as java stubs/BccStub.java PORT login:password...
 */

public class BccStub {

	public static void main(String[] args) throws Exception{
		List<String> users = Arrays.asList(args).subList(1, args.length);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/atg/bcc", exchange -> {
			Map<String, String> form = new HashMap<>();
			for(String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")){
				String[] kv = pair.split("=", 2);
				if(kv.length == 2){
					form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
				}
			}
			String login = form.get("login");
			String page = users.contains(login + ":" + form.get("password")) ? "<div id='logoHeaderRight'>" + login + "</div>"
					: "<form method='post'><input name='login'><input type='password' id='loginPassword' name='password'>"
					+ "<input type='submit' name='/atg/userprofiling/InternalProfileFormHandler.login'></form>";
			byte[] body = page.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}

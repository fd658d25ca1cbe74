/*
 * Part of the server stand-in. Starts the JDK HttpServer that the client and the launcher talk to:
 * IUIService through Spring's HTTP invoker at /FlexWeb/FentaNia (UIServiceImpl over the in-memory
 * Store), and the client jars for the launcher at /FlexWeb/ListClientJARs and /FlexWeb/DownloadJAR
 * (ClientJarsHandler). It does not rebuild the application server, its container or its database.
 */
package ru.fentania.stub.server;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

import com.sun.net.httpserver.HttpServer;

import ru.fentania.flex.server.ejb.interfaces.IUIService;

/**
 * Server stand-in: arg 0 = port (8080 by default); system property {@code flex.client.dir} = folder
 * with the client's {@code lib/} and {@code deploy/} ("client" in the working dir by default).
 */
public class FlexServerStub {

	public static final int DEFAULT_PORT = 8080;
	public static final String CONTEXT_SERVICE = "/FlexWeb/FentaNia";
	public static final String CONTEXT_LIST_JARS = "/FlexWeb/ListClientJARs";
	public static final String CONTEXT_DOWNLOAD_JAR = "/FlexWeb/DownloadJAR";

	private FlexServerStub() {
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("Server stand-in listens on port " + port + CONTEXT_SERVICE
				+ "; client jars from " + clientDir().getAbsolutePath());
	}

	/**
	 * Starts the stand-in on every local address at the port (0 = any free port) with a freshly
	 * seeded store. Requests are served one at a time (the store takes no locks).
	 */
	@SuppressWarnings("deprecation")
	public static HttpServer start(int port) throws IOException {
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setService(new UIServiceImpl(new Store()));
		exporter.setServiceInterface(IUIService.class);
		exporter.afterPropertiesSet();

		ClientJarsHandler jars = new ClientJarsHandler(clientDir());

		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext(CONTEXT_SERVICE, exporter);
		server.createContext(CONTEXT_LIST_JARS, jars);
		server.createContext(CONTEXT_DOWNLOAD_JAR, jars);
		server.setExecutor(Executors.newSingleThreadExecutor());
		server.start();
		return server;
	}

	public static void stop(HttpServer server) {
		server.stop(0);
		((ExecutorService) server.getExecutor()).shutdown();
	}

	private static File clientDir() {
		return new File(System.getProperty("flex.client.dir", "client"));
	}
}

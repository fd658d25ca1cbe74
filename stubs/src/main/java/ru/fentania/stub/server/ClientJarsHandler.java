/*
 * Part of the server stand-in: serves the client jars of a folder (lib/ and deploy/) to the
 * launcher, as the application server does. It does not rebuild the server's deployment.
 */
package ru.fentania.stub.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Серверная сторона протокола стартера (fstart.jar)
 *
 * /FlexWeb/ListClientJARs - строки "location:name:size" по каждому *.jar
 * из каталогов clientDir/lib (location lib) и clientDir/deploy (location deploy);
 * /FlexWeb/DownloadJAR?loc=&name= - содержимое такого файла.
 */
public class ClientJarsHandler implements HttpHandler {
	private static final String[] LOCATIONS = {"lib", "deploy"};

	private final File clientDir;

	/**
	 * @param clientDir - каталог с подкаталогами lib и deploy
	 */
	public ClientJarsHandler(File clientDir) {
		this.clientDir = clientDir;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (FlexServerStub.CONTEXT_LIST_JARS.equals(path)) {
				sendList(ex);
			} else if (FlexServerStub.CONTEXT_DOWNLOAD_JAR.equals(path)) {
				sendJar(ex);
			} else {
				ex.sendResponseHeaders(404, -1);
			}
		} finally {
			ex.close();
		}
	}

	private void sendList(HttpExchange ex) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String loc : LOCATIONS) {
			File[] files = new File(clientDir, loc).listFiles();
			if (files == null) continue;
			Arrays.sort(files);
			for (File f : files) {
				if (f.isFile() && f.getName().toLowerCase().endsWith(".jar")) {
					sb.append(loc).append(':').append(f.getName()).append(':').append(f.length()).append('\n');
				}
			}
		}
		byte[] body = sb.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.getResponseHeaders().set("Cache-Control", "no-cache");
		ex.sendResponseHeaders(200, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	private void sendJar(HttpExchange ex) throws IOException {
		Map<String, String> par = parseQuery(ex.getRequestURI().getQuery());
		String loc = par.get("loc");
		String name = par.get("name");
		File file = null;
		if (Arrays.asList(LOCATIONS).contains(loc) && name != null) {
			file = new File(new File(clientDir, loc), name);
		}
		if (file == null || !file.isFile()) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/java-archive");
		ex.sendResponseHeaders(200, file.length());
		OutputStream os = ex.getResponseBody();
		InputStream is = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			int cnt;
			while ((cnt = is.read(buf)) != -1) {
				os.write(buf, 0, cnt);
			}
		} finally {
			is.close();
			os.close();
		}
	}

	/**
	 * Разбор строки параметров (стартер не кодирует значения)
	 */
	private static Map<String, String> parseQuery(String query) {
		Map<String, String> par = new HashMap<String, String>();
		if (query == null) return par;
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) par.put(pair.substring(0, i), pair.substring(i + 1));
		}
		return par;
	}
}

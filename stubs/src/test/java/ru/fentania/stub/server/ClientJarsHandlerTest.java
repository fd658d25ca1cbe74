package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class ClientJarsHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer server;

	@Before
	public void setUp() throws IOException {
		File client = tmp.newFolder("client");
		write(new File(tmp.getRoot(), "secret.jar"), 4);
		write(new File(client, "lib/a.jar"), 3);
		write(new File(client, "lib/readme.txt"), 2);
		write(new File(client, "deploy/fclCore.jar"), 5);
		write(new File(client, "deploy/sub/b.jar"), 1);
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/FlexWeb/", new ClientJarsHandler(client));
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void listHasLocationNameSizeOfJarsOnly() throws IOException {
		HttpURLConnection c = open("ListClientJARs");
		List<String> lines = new ArrayList<String>();
		try (BufferedReader rd = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
			for (String l = rd.readLine(); l != null; l = rd.readLine())
				lines.add(l);
		}
		Collections.sort(lines);
		assertEquals(Arrays.asList("deploy:fclCore.jar:5", "lib:a.jar:3"), lines);
	}

	@Test
	public void downloadRefusesPathsOutsideLocation() throws IOException {
		assertEquals(200, open("DownloadJAR?loc=lib&name=a.jar").getResponseCode());
		assertEquals(404, open("DownloadJAR?loc=..&name=secret.jar").getResponseCode());
		assertEquals(404, open("DownloadJAR?loc=lib&name=../../secret.jar").getResponseCode());
		assertEquals(404, open("DownloadJAR?loc=deploy&name=sub/b.jar").getResponseCode());
	}

	private HttpURLConnection open(String req) throws IOException {
		return (HttpURLConnection) new URL("http://localhost:" + server.getAddress().getPort() + "/FlexWeb/" + req)
				.openConnection();
	}

	private static void write(File f, int size) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[size]);
	}
}

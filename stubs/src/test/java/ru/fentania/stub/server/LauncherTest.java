package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * The launcher (fstart.jar) run as the README starts it, against the server stand-in, in a temp
 * install named Inst (bin/, deploy/ with only fstart.jar, lib/ with one stale jar). Needs a display (splash).
 */
public class LauncherTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Marks the launched JVMs (and a restarted one, which keeps the JVM options) for clean-up. */
	private final String mark = UUID.randomUUID().toString();
	private HttpServer server;
	private File client;
	private File inst;

	@Before
	public void setUp() throws IOException {
		client = new File(tmp.getRoot(), "client");
		copyJars("deploy");
		copyJars("lib");
		System.setProperty("flex.client.dir", client.getPath());
		server = FlexServerStub.start(0);

		inst = new File(tmp.getRoot(), "Inst");
		new File(inst, "bin").mkdirs();
		new File(inst, "lib").mkdirs();
		Files.write(new File(inst, "lib/stale.jar").toPath(), new byte[] {1, 2, 3});
		new File(inst, "deploy").mkdirs();
		Files.copy(new File(client, "deploy/fstart.jar").toPath(), new File(inst, "deploy/fstart.jar").toPath());
	}

	@After
	public void tearDown() throws Exception {
		marked().forEach(p -> {
			p.destroyForcibly();
			p.onExit().join();
		});
		System.clearProperty("flex.client.dir");
		if (server != null) FlexServerStub.stop(server);
	}

	@Test
	public void launcherUpdatesJarsAndStartsClientCore() throws Exception {
		writeFlexIni();
		Process p = launch();
		assertTrue(log(), waitFor(() -> log().contains("Attempt to start"), 120));
		for (String d : new String[] {"tmp", "dmp", "imp"})
			assertTrue(d, new File(inst, "bin/" + d).isDirectory());
		assertTrue(p.isAlive());
		// same names and sizes as the server's: everything downloaded, stale.jar deleted
		assertEquals(sizes(new File(client, "deploy")), sizes(new File(inst, "deploy")));
		assertEquals(sizes(new File(client, "lib")), sizes(new File(inst, "lib")));
	}

	@Test
	public void launcherWithoutIniDoesNotStartClient() throws Exception {
		Process p = launch();
		// shows "Ошибка запуска; код: S1-2" on the splash for 10 s, then ends
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertTrue(log(), log().contains("S1-2"));
		assertEquals(Collections.singleton("fstart.jar"), sizes(new File(inst, "deploy")).keySet());
		assertEquals(Collections.singleton("stale.jar"), sizes(new File(inst, "lib")).keySet());
		assertFalse(new File(inst, "bin/tmp").exists());
	}

	@Test
	public void changedLauncherIsDownloadedAndRestarted() throws Exception {
		writeFlexIni();
		// the installed launcher: the same classes, stored without compression (another size)
		try (ZipFile in = new ZipFile(new File(client, "deploy/fstart.jar"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(inst, "deploy/fstart.jar")))) {
			out.setLevel(Deflater.NO_COMPRESSION);
			for (ZipEntry e : Collections.list(in.entries())) {
				out.putNextEntry(new ZipEntry(e.getName()));
				in.getInputStream(e).transferTo(out);
			}
		}
		Process p = launch();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		assertTrue(log(), waitFor(() -> log().contains("Attempt to start"), 120));
		assertTrue(marked().anyMatch(h -> h.pid() != p.pid()));
		assertEquals(sizes(new File(client, "deploy")), sizes(new File(inst, "deploy")));
	}

	private void writeFlexIni() throws IOException {
		String ini = "host=localhost\nport=" + server.getAddress().getPort() + "\n";
		Files.write(new File(inst, "bin/flex.ini").toPath(), ini.getBytes(StandardCharsets.ISO_8859_1));
	}

	private Process launch() throws IOException {
		File jtmp = tmp.newFolder("jtmp"); // the launcher's download temp files
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder pb = new ProcessBuilder(java, "-Dlauncher.test=" + mark, "-Djava.io.tmpdir=" + jtmp,
				"-Djava.system.class.loader=ru.fentania.sui.starter.SysClassLoader",
				"--add-opens", "java.base/java.net=ALL-UNNAMED", "-jar", "../deploy/fstart.jar");
		pb.directory(new File(inst, "bin"));
		pb.redirectErrorStream(true);
		pb.redirectOutput(new File(tmp.getRoot(), "out.log"));
		return pb.start();
	}

	private String log() throws IOException {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), "out.log").toPath()), StandardCharsets.UTF_8);
	}

	private Stream<ProcessHandle> marked() {
		return ProcessHandle.allProcesses()
				.filter(h -> h.info().commandLine().map(c -> c.contains(mark)).orElse(false));
	}

	private static boolean waitFor(Callable<Boolean> cond, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!cond.call()) {
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(250);
		}
		return true;
	}

	/** Copies the built client's deploy/ or lib/ (target/client) into the server's client folder. */
	private void copyJars(String loc) throws IOException {
		File to = new File(client, loc);
		to.mkdirs();
		for (File f : new File("../target/client/" + loc).listFiles())
			Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	private static Map<String, Long> sizes(File dir) {
		Map<String, Long> m = new TreeMap<String, Long>();
		for (File f : dir.listFiles())
			m.put(f.getName(), f.length());
		return m;
	}
}

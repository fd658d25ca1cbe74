/*
 * Runs fstart.main with user.dir set to a temporary bin folder that holds a flex.ini for
 * localhost:8080, next to an empty lib folder. The test expects the no-jar message on standard
 * output and no frame on the Djf configurator.
 */
package ru.lanvitra.flex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.fentania.djf.Djf;

/** fstart from a start folder whose lib/ holds no jar. */
public class FstartTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void emptyLibFolderEndsWithoutStartingClient() throws Exception {
		File bin = tmp.newFolder("bin");
		tmp.newFolder("lib");
		assertEquals(bin.getPath().toLowerCase(), bin.getPath());
		Files.write(new File(bin, "flex.ini").toPath(), "host=localhost\nport=8080\n".getBytes());
		System.setProperty("user.dir", bin.getPath());
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The capture stream flushes on each write, and the finally block restores the real
		// System.out even if main throws.
		System.setOut(new PrintStream(buf, true));
		try {
			fstart.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString(), buf.toString().contains("There are not jar files. Application is closed."));
		// A null frame shows the client was never started.
		assertNull(Djf.getConfigurator().getFrame());
	}
}

package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeNoException;

import java.io.IOException;

import javax.swing.AbstractButton;

import org.junit.Test;

/** develop.ini: the client logs in by itself on port 8080 and opens Tasks. */
public class DevelopLoginTest extends ClientTestBase {

	@Test
	public void developIniLogsInAndOpensTasksWithWelcome() throws Exception {
		try {
			server = FlexServerStub.start(8080);
		} catch (IOException e) {
			assumeNoException("port 8080 is taken", e);
		}
		startClient("develop.ini", "host=localhost\nlogin=OPER\npassword=OPER\n");
		find(AbstractButton.class, "idRunOper");
		assertEquals(label("frm.task.welcome"), status());
	}
}

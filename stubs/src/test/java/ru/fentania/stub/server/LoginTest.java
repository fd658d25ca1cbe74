package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;

import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.flex.server.bean.FlexLoginMsgExt;

/** Login with flex.ini: its refusals, then a right login. */
public class LoginTest extends ClientTestBase {

	@Test
	public void loginRefusesEmptyWrongAndUnreachableThenOpensTasks() throws Exception {
		startFlex();
		int port = server.getAddress().getPort();
		click("idLoginButton");
		assertEquals(label("frm.login.non_filled"), status());

		login("oper", "wrong");
		assertEquals(service().loginIntoFlex("oper", "wrong", null, null).getMsgOper(), status());

		FlexServerStub.stop(server);
		login("oper", "oper");
		assertEquals(label("core.server.inavailable"), status());

		server = FlexServerStub.start(port);
		click("idLoginButton");
		find(AbstractButton.class, "idRunOper"); // Tasks
		assertEquals(serverPeriod("OPER"), text("labelCurrentPeriod"));
		FlexLoginMsgExt answer = (FlexLoginMsgExt) service().loginIntoFlex("OPER", "OPER", null, null);
		String title = Djf.getConfigurator().getFrame().getTitle();
		assertTrue(title, title.contains(answer.getVersion().toString()) && title.endsWith("/" + answer.getOwnerLicense()));
	}
}

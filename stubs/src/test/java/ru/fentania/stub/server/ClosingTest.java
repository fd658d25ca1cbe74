package ru.fentania.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.fentania.djf.Djf;
import ru.fentania.flex.client.CloseClientResources;
import ru.fentania.flex.common.bean.PeriodBean;

/** Closing the client (what the frame's closing client does before the program ends). */
public class ClosingTest extends ClientTestBase {

	@Test
	public void closingEndsServerSessionWithCurrentPeriod() throws Exception {
		startFlex();
		login("BUH", "BUH");
		PeriodBean period = (PeriodBean) Djf.getSession().getBean("perBean");
		period.moveCurrentPeriodPointer(-3); // a period the server has not been told yet
		String session = (String) Djf.getSession().getBean("sessId");
		new CloseClientResources().closeClientResources();
		assertTrue(service().isTimeSessionExpired(session).isFlagOper());
		assertEquals(period.getStrCurrentPeriod(), serverPeriod("BUH"));
	}
}

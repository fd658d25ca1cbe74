/*
 * Closes the server session on client shutdown, passing the session id and period bean from the
 * Djf session to the UI service with the local time.
 */
package ru.fentania.flex.client;

import ru.fentania.djf.Djf;
import ru.fentania.djf.IClosingClient;
import ru.fentania.flex.common.bean.PeriodBean;

/**
 * Close resources what cliented open.
 */
public class CloseClientResources implements IClosingClient {

    public void closeClientResources() {
    	// close the server session with the current period
    	String idSession = (String)Djf.getSession().getBean(IClientSFConstants.CLIENT_SERVER_SESSION_ID);
    	PeriodBean periodBean = (PeriodBean)Djf.getSession().getBean(IClientSFConstants.CLIENT_PERIOD_BEAN);
    	// Without a stored session id, the remote close is skipped.
    	if(idSession != null)
    	    UIServiceProvider.getIUIService().closeServerSession(idSession,
    	    		periodBean, ClientSFFormHelper.getLocalDateTimeString());
    }
}

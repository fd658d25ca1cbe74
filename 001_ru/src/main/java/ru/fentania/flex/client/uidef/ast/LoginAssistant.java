/*
 * Backs the login form: the step method checks the server connection before the form is built, and
 * login sends the entered credentials to the remote UI service. On success it sets up access
 * rights, the session, desktop settings, the period display and the frame title, then opens the
 * task form. A failed login or a lost connection is shown in the status line and the login form
 * stays open.
 */
package ru.fentania.flex.client.uidef.ast;

import org.springframework.remoting.RemoteConnectFailureException;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.server.bean.FlexLoginMsg;

public class LoginAssistant extends FormAssistant {

	public LoginAssistant() {
	}

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		FormStepResult result = null;
		// Only this step gets a result; every other step returns null.
		if (step == FormStepEnum.BEFORE_CREATE) {
			FrameViewConfigure.configure();
			result = new FormStepResult();
			if (!UIServiceProvider.checkConnection()) {
				result.setStepOk(false);
				// A failed step carries a message key instead of a literal text.
				result.setStepErrorMessageByLink("core.server.inavailable");
			} else {
				result.setStepOk(true);
			}
		}
		return result;
	}

	public void login() {
		LoginCredentialInfo lci = (LoginCredentialInfo) Djf.getCurrentObject();
		if (!lci.isFilled()) {
			Djf.showStatusErrorMessageByLink("frm.login.non_filled");
		} else {
			FlexLoginMsg loginAnswer = null;
			try {
				loginAnswer = UIServiceProvider.getIUIService().loginIntoFlex(lci.getLogin(), lci.getPassword(),
						ClientViewConfigure.getDBResourceName(), ClientSFFormHelper.getLocalDateTimeString());
				if (!loginAnswer.isFlagOper()) {
					Djf.showStatusErrorMessage(loginAnswer.getMsgOper());
				} else {
					FrameViewConfigure.configureAccesible(loginAnswer);
					// The session id must be stored before showPeriod, which reads sessId from the
					// session.
					Djf.getSession().addBean("sessId", loginAnswer.getSessionId());
					ClientViewConfigure.initDesktopSettings(loginAnswer);
					Djf.showStatusInfoMessageByLink("frm.login.ok");
					FrameViewConfigure.showPeriod();
					ClientSFFormHelper.logLoginInfo(loginAnswer);
					ClientSFFormHelper.setFrameTitle(loginAnswer);
					ClientViewConfigure.setLogin(lci.getLogin());
					// The task form opens last, after the session and frame are fully set up.
					Djf.runForm("Tasks.frm.xml");
				}
			} catch (RemoteConnectFailureException cn) {
				Djf.showStatusErrorMessageByLink("core.server.inavailable");
				ClientSFLogger.error("Error to server", cn);
			}
		}
	}
}

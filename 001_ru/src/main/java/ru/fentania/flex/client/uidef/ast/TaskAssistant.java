/*
 * Prepares the main task form and its menu actions. At BEFORE_CREATE it configures the frame view.
 * When the client configuration does not require an interactive login, it checks the server and
 * logs in automatically, storing the session id and applying access and desktop settings from the
 * answer. Each waypoint method reads the "loginBean" from the Djf session and lets a super admin
 * or the listed roles open the matching form. Any other user gets a status warning instead.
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
import ru.fentania.flex.server.bean.FlexLoginMsgExt;

public class TaskAssistant extends FormAssistant
{
	private static final String MSG_NO_RIGHT = "У Вас нет прав на запуск этой формы";
	
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess)
	{
		// The result starts as OK, so every other step passes unchanged, and so does BEFORE_CREATE
		// when login is required.
		FormStepResult result = new FormStepResult();
		result.setStepOk(true);
		if(step == FormStepEnum.BEFORE_CREATE)
		{
			// Frame configuration runs in both login modes, before the login-mode check.
			FrameViewConfigure.configure();
			if(!ClientViewConfigure.isLoginRequired())
			{
				// The connection is probed first, so an unreachable server fails the step with the
				// linked message before any remote login call is made.
				if(!UIServiceProvider.checkConnection())
				{
					result.setStepOk(false);
					result.setStepErrorMessageByLink("core.server.inavailable");
				}
				else
					login(result);
			}
		}
		return result;
	}
	/**
	 * Calls the remote loginIntoFlex with the configured login, password and DB resource name plus
	 * the local date-time string, then marks the result failed or OK from the answer's flagOper.
	 * Only RemoteConnectFailureException is caught here.
	 */
	private void login(FormStepResult result)
	{
		FlexLoginMsg loginAnswer = null;
		try
		{
			loginAnswer = UIServiceProvider.getIUIService().
				loginIntoFlex(ClientViewConfigure.getLogin(),
				ClientViewConfigure.getPassword(),
				ClientViewConfigure.getDBResourceName(), //спец. параметр
				ClientSFFormHelper.getLocalDateTimeString());
			// A false flagOper means the server refused the login. Its message is shown in the
			// status bar and also becomes the step error text.
			if(!loginAnswer.isFlagOper())
			{
				//вход в программу отклонен, причина в тексте
				Djf.showStatusErrorMessage(loginAnswer.getMsgOper());
				result.setStepOk(false);
				result.setStepErrorMessage(loginAnswer.getMsgOper());
				ClientSFLogger.info(TaskAssistant.class, "Enter to programm is refused");
			}
			else
			{
				//OK !!!
				FrameViewConfigure.configureAccesible(loginAnswer);
				// Other assistants read "sessId" as the session argument for every remote service
				// call, so it must be stored before they run.
				Djf.getSession().addBean("sessId", loginAnswer.getSessionId());//!!! сессия
				ClientViewConfigure.initDesktopSettings(loginAnswer);
				Djf.showStatusInfoMessageByLink("frm.task.welcome");
				FrameViewConfigure.showPeriod();
				result.setStepOk(true);
				ClientSFFormHelper.logLoginInfo(loginAnswer);
				ClientSFFormHelper.setFrameTitle(loginAnswer);
			}
		}
		catch(RemoteConnectFailureException cn)
		{
			// Unlike the check in step, this path sets no step error message, only a status
			// message and a log entry.
			Djf.showStatusErrorMessageByLink("core.server.inavailable");
			ClientSFLogger.error("Error to server", cn);
			result.setStepOk(false);
		}
	}
	//*********************** waypoints ***************************
	
	public void runWPPassport()
	{
		// Super admin always passes. Otherwise one role flag decides, and fok stays false when
		// neither holds.
		FlexLoginMsgExt login = (FlexLoginMsgExt)Djf.getSession().getBean("loginBean");
		boolean fok = false;
		if(login.isSuperAdmin())
			fok = true;
		else
		if(login.isRolePassportOfficer())
			fok = true;
		if(fok)
		{
			Djf.runForm("WPPassport.frm.xml");
		}
		else
			Djf.showStatusWarnMessage(MSG_NO_RIGHT);
	}
	public void runWPAccount()
	{
		FlexLoginMsgExt login = (FlexLoginMsgExt)Djf.getSession().getBean("loginBean");
		boolean fok = false;
		if(login.isSuperAdmin())
			fok = true;
		else
		if(login.isRoleAccountant())
			fok = true;
		if(fok)
		{
			Djf.runForm("WPAccount.frm.xml");
		}
		else
			Djf.showStatusWarnMessage(MSG_NO_RIGHT);
	}
	/**
	 * Imports use the same accountant rule as runWPAccount.
	 */
	public void runImports()
	{
		FlexLoginMsgExt login = (FlexLoginMsgExt)Djf.getSession().getBean("loginBean");
		boolean fok = false;
		if(login.isSuperAdmin())
			fok = true;
		else
		if(login.isRoleAccountant())
			fok = true;
		if(fok)
		{
			Djf.runForm("PaymentImport.frm.xml");
		}
		else
			Djf.showStatusWarnMessage(MSG_NO_RIGHT);
	}
	/**
	 * Reports open for any of the operator, accountant or passport-officer roles.
	 */
	public void runReports()
	{
		FlexLoginMsgExt login = (FlexLoginMsgExt)Djf.getSession().getBean("loginBean");
		boolean fok = false;
		if(login.isSuperAdmin())
			fok = true;
		else
		if(login.isRoleOperator() || login.isRoleAccountant() || login.isRolePassportOfficer())
			fok = true;
		if(fok)
		{
			Djf.runForm("Reports.frm.xml");
		}
		else
			Djf.showStatusWarnMessage(MSG_NO_RIGHT);
	}
	public void runWPOper()
	{
		FlexLoginMsgExt login = (FlexLoginMsgExt)Djf.getSession().getBean("loginBean");
		boolean fok = false;
		if(login.isSuperAdmin())
			fok = true;
		else
		if(login.isRoleOperator())
			fok = true;
		if(fok)
		{
			Djf.runForm("WPOper.frm.xml");
		}
		else
			Djf.showStatusWarnMessage(MSG_NO_RIGHT);
	}
	public void runWPAdmin()
	{
		// Only isSuperAdmin is needed, so the bean is read through the FlexLoginMsg type.
		FlexLoginMsg login = (FlexLoginMsg)Djf.getSession().getBean("loginBean");
		if(login.isSuperAdmin())
		{
			Djf.runForm("WPAdmin.frm.xml");
		}
		else
			Djf.showStatusWarnMessage(MSG_NO_RIGHT);
	}
}

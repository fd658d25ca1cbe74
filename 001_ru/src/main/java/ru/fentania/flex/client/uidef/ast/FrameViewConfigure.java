/*
 * Static helpers that set up the main frame after start and login. configure hides the period and
 * info labels in quiet mode; configureAccesible installs an access handler built from the balance
 * holder's organization type. showPeriod reloads the period bean from the server and then
 * refreshCurrentPeriod caches the current period and shows it. showPeriod reads the sessId session
 * bean, so it can only run after login has stored it.
 */
package ru.fentania.flex.client.uidef.ast;

import javax.swing.JLabel;

import ru.lanvitra.flex.blh;
import ru.fentania.djf.Djf;
import ru.fentania.djf.SimpleAccessible;
import ru.fentania.djf.controller.bean.FrameUIItemCache;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.server.bean.FlexLoginMsg;

public class FrameViewConfigure {

	/**
	 * Markers passed with the organization type to SimpleAccessible; they are public and not
	 * final.
	 */
	public static String DYN_ALLOWED_1 = "dyn_allow_1";
	public static String DYN_ALLOWED_2 = "dyn_allow_2";
	public static String OK_ALLOWED = "OK";

	/**
	 * Stays null until refreshCurrentPeriod has run once, and getCurrentPeriod returns it as is.
	 */
	private static Integer currentPeriod = null;

	private FrameViewConfigure() {
	}

	public static void configure() {
		if (ClientViewConfigure.isModeProgrammQuiet()) {
			JLabel labelPeriod = (JLabel) FrameUIItemCache.getFrameItem("labelPeriod");
			JLabel labelInfoForm = (JLabel) FrameUIItemCache.getFrameItem("_NAME_LABEL_INFO_FORM"); 
			JLabel labelInfoFormAdd = (JLabel) FrameUIItemCache.getFrameItem("_NAME_LABEL_INFO_FORM_ADD");
			labelPeriod.setVisible(false);
			labelInfoForm.setVisible(false);
			labelInfoFormAdd.setVisible(false);
		}
	}

	public static void configureAccesible(FlexLoginMsg loginAnswer) {
		// Loads the balance holder with id 1 through the generic object query.
		blh balanceHolder = (blh) UIServiceProvider.getIUIService().getHibernateObject(loginAnswer.getSessionId(),
				QueryEnum.BLH_CLASS, (short) 1);
		String type = balanceHolder.getTypeOrgBalanceHolder();
		SimpleAccessible saMarker = new SimpleAccessible(type, DYN_ALLOWED_1, DYN_ALLOWED_2, OK_ALLOWED);
		Djf.getConfigurator().setAccessibleHandler(saMarker);
	}

	public static void showPeriod() {
		String sessionId = (String) Djf.getSession().getBean("sessId");
		PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
		// The server's answer is written back under perBean so refreshCurrentPeriod, which reads
		// that bean, sees the new values.
		periodBean = UIServiceProvider.getIUIService().getPeriodBeanByUser(sessionId, periodBean);
		Djf.getSession().addBean("perBean", periodBean);
		refreshCurrentPeriod();
	}

	public static void refreshCurrentPeriod() {
		PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
		currentPeriod = periodBean.getIntCurrentPeriod();
		JLabel labelCurrentPeriod = (JLabel) FrameUIItemCache.getFrameItem("labelCurrentPeriod");
		labelCurrentPeriod.setText(periodBean.getStrCurrentPeriod());
	}

	public static Integer getCurrentPeriod() {
		return currentPeriod;
	}
}

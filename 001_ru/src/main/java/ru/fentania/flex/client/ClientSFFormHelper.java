/*
 * Gives form events ready-made helpers: fresh request beans, period and date conversion, loading
 * server entities into form parameters, showing report descriptions and producing report files.
 * Most server calls read the session id from the sessId session bean and pass it to the service
 * from UIServiceProvider.getIUIService(). The prepare methods share one shape: take an id from a
 * parameter map in the form parameters, load the entity, store it back under a fixed key, and
 * report success or the caught exception in a FormStepResult. A report run adds the period bean,
 * has the server build the report, writes the bytes under the report folder and may open the file.
 */
package ru.fentania.flex.client;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.address.district;
import ru.lanvitra.flex.admin.flex_rep;
import ru.fentania.djf.Djf;
import ru.fentania.djf.SFLogger;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.exception.IExceptionHumanFriendly;
import ru.fentania.djf.widget.ISFDialog;
import ru.fentania.djf.widget.ISFDialogHTML;
import ru.fentania.flex.client.uidef.ast.DeletePaymentBean;
import ru.fentania.flex.client.uidef.ast.LoginCredentialInfo;
import ru.fentania.flex.client.uidef.ast.PojoReport;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.FlexReportObject;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.common.bean.WPAccountBuildingSearchBean;
import ru.fentania.flex.model.misc.Period;
import ru.fentania.flex.server.bean.FlexLoginMsg;
import ru.fentania.flex.server.bean.FlexLoginMsgExt;
import ru.fentania.flex.server.bean.MeterageToRegister;
import ru.fentania.flex.server.bean.PaymentToRegister;

/**
 * Помощник formXML форм (учим работать строго на основе API и со спрятанной реализацией!).
 * Значит, обеспечиваем механизмов выполнения сервисных задач событий по форме.
 */
public class ClientSFFormHelper {

	/**
	 * SimpleDateFormat is not thread-safe, so each shared formatter is used only while holding its
	 * own lock; this one guards sdfddyyyyMMFirst.
	 */
	private static Lock lockFirstDay = new ReentrantLock(false);
	private static SimpleDateFormat sdfddyyyyMMFirst = new SimpleDateFormat("ddyyyyMM");
	/**
	 * Guards sdfyyyyMM in getPeriodFromDate.
	 */
	private static Lock lockPeriodMonth = new ReentrantLock(false);
	private static SimpleDateFormat sdfyyyyMM = new SimpleDateFormat("yyyyMM");
	/**
	 * Used by amountDays as a one-hour rounding margin.
	 */
	private static final long ONE_HOUR = 3600000L; // 60*60*1000;
	private static SimpleDateFormat ldtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Guards ldtFormat in getLocalDateTimeString.
	 */
	private static Lock lockLdtFormat = new ReentrantLock(false);
	
	// ==================================================================
	//   					Стандартные работы
	// ==================================================================

	public LoginCredentialInfo getLoginCredentialInfo() {
		// Each call returns a new, empty bean; these factories are instance methods, callable on
		// the helper that ClientStarter registers as session bean appSF.
		return new LoginCredentialInfo();
	}
	
	public PaymentToRegister getPaymentToRegister() {
		return new PaymentToRegister();
	}

	public MeterageToRegister getMeterageToRegister() {
		return new MeterageToRegister();
	}
	
	public Object transferObject(Object obj) {
		return obj;
	}
	
	/**
	 * Builds the first day of a yyyyMM period by prefixing day 01: 202403 becomes 01202403, parsed
	 * as ddyyyyMM to 1 March 2024. A null period or an unparseable value gives null, since parse
	 * errors are swallowed.
	 */
	public static Date getPeriodFirstDay(Integer per) {
		if (per == null)
			return null;
		Date dt = null;
		lockFirstDay.lock();
		try {
			String str = "01" + per.toString();
			dt = sdfddyyyyMMFirst.parse(str);
		}
		catch(Exception e) {}
		finally {
			lockFirstDay.unlock();
		}
		return dt;
		
	}

	/**
	 * Inverse of getPeriodFirstDay: formats the date as yyyyMM and parses it to an int, so any day
	 * in March 2024 gives 202403; a null date gives 0.
	 */
	public static int getPeriodFromDate(Date dt) {
		int per = 0;
		if (dt != null) {
			lockPeriodMonth.lock();
			try {
				per = Integer.parseInt(sdfyyyyMM.format(dt));
			}
			finally {
				lockPeriodMonth.unlock();
			}
		}
		return per;
	}

	/**
	 * Loads the account by id through the UI service with the session id from the sessId bean; the
	 * result is cast, so a different returned type fails with ClassCastException.
	 */
	public static account getAccount(Integer id) {
		String idSession = (String) Djf.getSession().getBean("sessId");
		return (account) UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.ACCOUNT, id);
	}

	/**
	 * Expects the form parameters to hold a par_map map with an Integer idAccount; the loaded
	 * account is stored back as account. Any failure, such as a missing map or a wrong id type, is
	 * caught and returned in the result with stepOk false rather than thrown.
	 */
	public static FormStepResult prepareAccount(IFormSession formSess) {
		FormStepResult res = new FormStepResult();
		try {
			@SuppressWarnings("unchecked")
			Map<String,Object> mapQuery = (Map<String,Object>) formSess.getFormParameters().get("par_map");
			Integer id = (Integer) mapQuery.get("idAccount");
			account acc = ClientSFFormHelper.getAccount(id);
			formSess.getFormParameters().put("account", acc);
			res.setStepOk(true);
		}
		catch (Exception e) {
			res.setStepOk(false);
			res.setException(e);
		} 
		return res;
	}

	public static building getBuilding(Integer id) {
		String idSession = (String) Djf.getSession().getBean("sessId");
		return (building) UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.BUILDING, id);
	}
	
	/**
	 * Same pattern as prepareAccount, reading idBuilding from par_map and storing the result as
	 * building.
	 */
	public static FormStepResult prepareBuilding(IFormSession formSess) {
		FormStepResult res = new FormStepResult();
		try {
			@SuppressWarnings("unchecked")
			Map<String,Object> mapQuery = (Map<String,Object>) formSess.getFormParameters().get("par_map");
			Integer id = (Integer) mapQuery.get("idBuilding");
			building bld = ClientSFFormHelper.getBuilding(id);
			formSess.getFormParameters().put("building", bld);
			res.setStepOk(true);
		}
		catch (Exception e) {
			res.setStepOk(false);
			res.setException(e);
		} 
		return res;
	}

	/**
	 * Unlike the other prepare steps, reads par_act_map, and idPeriod must be a Short; the loaded
	 * period is stored as period.
	 */
	public static FormStepResult preparePeriod(IFormSession formSess) {
		FormStepResult res = new FormStepResult();
		try {
			@SuppressWarnings("unchecked")
			Map<String,Object> mapQuery = (Map<String,Object>) formSess.getFormParameters().get("par_act_map");
			Short id = (Short) mapQuery.get("idPeriod");
			String idSession = (String) Djf.getSession().getBean("sessId");
			Period per = (Period) UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.PERIOD, id);
			formSess.getFormParameters().put("period", per);
			res.setStepOk(true);
		}
		catch (Exception e) {
			res.setStepOk(false);
			res.setException(e);
		} 
		return res;
	}
	
	// ==================================================================
	//   					Работа по отчетам
	// ==================================================================

	public static void showReportInfo(flex_rep frp) {
		// Both overloads refuse a missing report with a status warning before any server call;
		// this one also requires the report's flex_rep_s value.
		if (frp == null || frp.getFlex_rep_s() == null) {
			Djf.showStatusWarnMessage("Выберите отчет");
			return;
		}
		showReportInfoInt(frp);
	}
	
	public static void showReportInfo(PojoReport pr) {
		if (pr == null || pr.getFlexReport() == null) {
			Djf.showStatusWarnMessage("Выберите отчет");
			return;
		}
		showReportInfoInt(pr.getFlexReport());
	}
	
	/**
	 * Asks the server for the description and shows one of three outcomes: an error status plus a
	 * log entry on failure, a warning when there is no value, or a dialog. Value types other than
	 * TXT and HTML select no dialog.
	 */
	private static void showReportInfoInt(flex_rep frp) {
		FlexMsg msg = UIServiceProvider.getIUIService().getReportDescription(frp);
		if (! msg.isFlagOper()) {
			Djf.showStatusErrorMessage("Ошибка при попытке просмотра описания отчета. Подробности в логе.");
			ClientSFLogger.error("Report descr crash", msg.getException());
		}
		else if (msg.getVal() == null) {
			Djf.showStatusWarnMessage("Нет описания отчета");
		}
		else {
			String title = "Просмотр описания отчета.. (ESC - выход из окна)";
			switch (msg.getFlexMsgValTypeEnum()) {
				case TXT : {
					ISFDialog dialShowTxt = Djf.createSFDialog(title);
					dialShowTxt.show((String) msg.getVal());					
				}				
				break;
				case HTML : {
					ISFDialogHTML dialShowHtml = Djf.createSFDialogHTML(title);
					dialShowHtml.show((String) msg.getVal());
				}
				break;
			}
		}
	}
	
	/**
	 * The returned table ends up empty, because the ShowFlexLabel entry is added and then removed;
	 * reportPostWork later adds PERIOD_BEAN to the table it is given.
	 */
	public static Hashtable getReportParameter() {
		Hashtable hta = new Hashtable();
		hta.put("ShowFlexLabel", Boolean.TRUE);
		// по умолчанию просто удаляем
		hta.remove("ShowFlexLabel");
		return hta;
	}
	
	/**
	 * Requires the perBean session bean, which ClientStarter registers; it is put into the
	 * caller's table as PERIOD_BEAN, so the table passed in is changed. On success the content is
	 * written under the report folder, named by the packed file name when packed and by the report
	 * name otherwise, and the status message appends any warning. Any exception after the server
	 * call, including a rejected file name, becomes a status error plus a log entry.
	 */
	public static void reportPostWork(flex_rep fr, Hashtable hta) {
		String idSession = (String) Djf.getSession().getBean("sessId");
		PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
		hta.put("PERIOD_BEAN", periodBean);
		ClientSFLogger.info(ClientSFFormHelper.class, "Start reporting... period (id, val): [", periodBean.getIdCurrentPeriod(),",",periodBean.getStrCurrentPeriod(),"] ; report name: ",fr.getName_obj());
		FlexReportObject fro = UIServiceProvider.getIUIService().makeReport(idSession, fr, hta);
		try {
			if (fro.isReportCreatedOk()) {
				byte[] fCt = fro.getFileContent();
				FileOutputStream fos = null;
				if (fro.isPacked())
					fos = new FileOutputStream(reportFile(fro.getPackedFileName()));
				else
					fos = new FileOutputStream(reportFile(fro.getNameReport()));
				// Closing in finally keeps a failed write from leaving the file stream open.
				try {
					fos.write(fCt);
				} finally {
					fos.close();
				}
				String warnPart = "; Но есть ПРЕДУПРЕЖДЕНИЕ: ";
				String infoComplete = "Отчет сформирован успешно: "+fro.getNameReport();
				if (fro.getWarningInfo() == null) 
					Djf.showStatusInfoMessage(infoComplete);
				else {
					infoComplete += warnPart + fro.getWarningInfo();
					Djf.showStatusWarnMessage(infoComplete);
				}
				// rep_view is a Boolean that may be null; only an explicit true opens the written
				// file.
				if (fr.getRep_view() != null && fr.getRep_view()) {
					String infoViewReport = "Выполняется просмотр отчета";
					if (fro.getWarningInfo() == null)
						Djf.showStatusInfoMessage(infoViewReport);
					else {
						infoViewReport += warnPart + fro.getWarningInfo();
						Djf.showStatusWarnMessage(infoViewReport);
					}
					// открываем записанный файл отчета (упакованный - под его именем) через оболочку ОС
					File outFile = reportFile(fro.isPacked() ? fro.getPackedFileName() : fro.getNameReport());
					Desktop.getDesktop().open(outFile);
				}
			}
			else {
				Djf.showStatusErrorMessage(fro.getStatusReportMsg());
			}
		} 
		catch(Exception e) {
			Djf.showStatusErrorMessage("при попытке запуска отчета возникла ошибка. Подробности в логе.");
			SFLogger.error("Report....", e);
		}
	}

	/**
	 * Resolves a name inside the configured report folder and throws IOException when its
	 * canonical path leaves that folder. The separator is appended to the prefix so a sibling
	 * folder with the same leading name does not match: with folder /rep, the name ../x.pdf
	 * resolves to /x.pdf and ../rep2/a resolves to /rep2/a, and neither starts with /rep/, so both
	 * throw.
	 */
	private static File reportFile(String name) throws IOException {
		String basePath = new File(ClientViewConfigure.getPathReport(), "").getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		File file = new File(ClientViewConfigure.getPathReport(), name);
		if (name == null || !file.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Report file name is outside the report folder: " + name);
		}
		return file;
	}

	/**
	 * Looks the report up on the server by group and index, then runs the same path as the
	 * flex_rep overload.
	 */
	public static void reportPostWork(String group, Short index, Hashtable hta) {
		String idSession = (String) Djf.getSession().getBean("sessId");
		flex_rep frp = UIServiceProvider.getIUIService().getFlexReport(idSession, group, index);
		reportPostWork(frp, hta);
	}

	public static district getDistrict(Integer id) {
		String idSession = (String) Djf.getSession().getBean("sessId");
		// The id is narrowed with shortValue, so values outside the short range wrap: 70000
		// becomes 4464. A null id throws NullPointerException.
		return (district)UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.DISTRICT_CLASS, id.shortValue());
	}
	
	// ==================================================================
	//   					Работа по удалению платежек
	// ==================================================================
	
	public DeletePaymentBean getDeletePaymentBean() {
		return new DeletePaymentBean();
	}

	// ==================================================================
	//   					Поиск услуг/домов
	// ==================================================================
	
	public WPAccountBuildingSearchBean getBuildingSearchBean() {
		// Reads the par_blds session map and returns the entry keyed by the BUILDINGS_DS name; a
		// missing map throws NullPointerException.
		@SuppressWarnings("unchecked")
		Map<String,Object> par = (Map<String,Object>)Djf.getSession().getBean("par_blds");
		return (WPAccountBuildingSearchBean) par.get(QueryEnum.BUILDINGS_DS.toString());
	}
	
	// ==================================================================
	// 								Прочее
	// ==================================================================

	public static void logLoginInfo(FlexLoginMsg loginAnswer) {
		ClientSFLogger.info(ClientSFFormHelper.class, "Login is ok: ", loginAnswer.getUserName());
	}

	/**
	 * При логине выставляем значение для заголовка главной формы
	 */
	public static void setFrameTitle(FlexLoginMsg loginAnswer) {
		if (ClientViewConfigure.isTitleShow()) {
			// The cast requires the login answer to be the extended type carrying version and
			// license owner; it runs only when the title is shown.
			FlexLoginMsgExt logExt = (FlexLoginMsgExt) loginAnswer;
			String title = "РКЦ-флекс "+logExt.getVersion().toString()+"    /"+logExt.getOwnerLicense();
			Djf.getConfigurator().getFrame().setTitle(title);
		}
	}

	/**
	  * По идее первый (dtLast) больше второго (dtPrev)
	  */
	public static int amountDays(long dtLast, long dtPrev) {
		// Adds one hour before integer division by a day, so a span an hour short of whole days
		// still counts in full: 23 hours gives (23+1)/24 = 1 day, and 47 hours gives 2.
		return (int) ((dtLast - dtPrev + ONE_HOUR) / (ONE_HOUR*24));
	}
	
	/**
	 * Shows the exception's human message when it implements IExceptionHumanFriendly, otherwise
	 * the message text; any exception is also logged under logErrorSummary.
	 */
	public static void showFlexMsgError(FlexMsg msg, String logErrorSummary) {
		String infoError = msg.getMsgOper();
		if (msg.getException() != null && msg.getException() instanceof IExceptionHumanFriendly) {
			infoError = ((IExceptionHumanFriendly) msg.getException()).getHumanErrorMessage();
		}
		Djf.showStatusErrorMessage(infoError);
		if (msg.getException() != null) ClientSFLogger.error(logErrorSummary, msg.getException());		
	}
	
	/**
	 * Current local time as yyyy-MM-dd HH:mm:ss, formatted under lockLdtFormat; null if formatting
	 * throws.
	 */
	public static String getLocalDateTimeString() {
		String ldt = null;
		lockLdtFormat.lock();
		try {
			ldt = ldtFormat.format(new Date());
		}
		catch(Exception e) {}
		finally {
			lockLdtFormat.unlock();
		}	
		return ldt;
	}
	
}

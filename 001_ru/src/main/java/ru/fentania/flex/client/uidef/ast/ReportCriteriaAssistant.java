/*
 * Backs the report criteria form opened by ReportsAssistant.showCriteria: on read it takes the
 * flexRep and form_add_info parameters and restores the exchange-file directory, and on removal it
 * saves that directory if a file was chosen. makeReport checks the selected criterion, asks for
 * confirmation when its issue date falls in another period, then runs makeReportlong as a long
 * assistant method. That method gathers the debt type, the debt date and the optional exchange
 * file and hands them to report generation, relying on dfr set by makeReport.
 */
package ru.fentania.flex.client.uidef.ast;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.misc.df_rep;
import ru.lanvitra.flex.server.helper.DatePeriodHelper;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.sui.DesktopSettings;
import ru.fentania.sui.FileBody;

public class ReportCriteriaAssistant extends FormAssistant {

	private File lastDir = null;
	private DesktopSettings sett = null;
	private flex_rep frp = null;
	
	/**
	 * Criterion chosen in makeReport; makeReportlong reads it afterwards, so the two must run in
	 * that order.
	 */
	private df_rep dfr = null;
	
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		switch (step) {
		case BEFORE_READ_DATA:
			String addMsg = (String) formSess.getFormParameters().get("form_add_info");
			setAdditionalFormMessage(addMsg);
			sett = (DesktopSettings) Djf.getSession().getBean("Desktop_Settings"); //$NON-NLS-1$
			lastDir = sett.getExchangeReportDir();
			SFFileChooser file = (SFFileChooser)Djf.getWidget("idFileCrit");
			file.setPreviousDir(lastDir);
			frp = (flex_rep) formSess.getFormParameters().get("flexRep");
			break;
		case BEFORE_REMOVE:
			SFFileChooser fileChooser = (SFFileChooser) Djf.getWidget("idFileCrit");
			if (fileChooser.isFileWasSelected()) {
				File dirNew = fileChooser.getLastDir();
				sett.setExchangeReportDir(dirNew);
				try {
					sett.saveSettings();
				} catch (Exception e) {
					ClientSFLogger.error("Error saving desktop settings", e); //$NON-NLS-1$
				}
			}
			break;
		case AFTER_DATA_INIT_LOADING:
			// Defaults the debt date to the current moment once data has loaded.
			Djf.setValueToWidget("idCurrDate", new Date());
			break;
		}	
		
		return null;
	}
	
	public void showReportInfo() {
		ClientSFFormHelper.showReportInfo(frp);
	}
	
	public void makeReport() {
		dfr = (df_rep) Djf.getCurrentObject("crt");
		if (dfr == null || dfr.getDf_rep_s()==null){
			Djf.showStatusWarnMessage("Выберите критерий");
			return;
		}
		
		boolean toGenerate = true;
		if(dfr.getDateIssue()!=null){
			// issue date outside the current period: ask the user to confirm
			Integer per =  FrameViewConfigure.getCurrentPeriod();
			int perFromDay = DatePeriodHelper.getPeriodFromDate(dfr.getDateIssue());
			// The dialog gets flag preset to FALSE, and the report proceeds only if the dialog
			// writes back TRUE.
			if(perFromDay!=per){
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("flag",Boolean.FALSE);
				Djf.runForm("DialReportDateForm.frm.xml", map);
				toGenerate  = (Boolean) map.get("flag");
			}
		}
		
		if(toGenerate){
			// The method is found by its name string, so renaming makeReportlong breaks this call.
			Djf.doLongAssistantMethod("makeReportlong", "Ждите... Формируется отчет...");
		}
	}
	public void makeReportlong() {
		String typeCalcDebt = (String) Djf.getValueFromWidget("idCalcDebt"); //$NON-NLS-1$
		Date dateDebt = (Date) Djf.getValueFromWidget("idCurrDate"); //$NON-NLS-1$
		Hashtable hta = new Hashtable();
		hta.put("Df_rep",dfr);
		hta.put("typeCalcDebt",typeCalcDebt );
		hta.put("dateDebt",dateDebt );
		SFFileChooser fileChr = (SFFileChooser) Djf.getWidget("idFileCrit");
		if (!fileChr.isFileWasSelected()) {
			hta.remove("fileExchange");
		} else {
			// The chosen file's bytes and its File travel together as a FileBody under
			// fileExchange.
			byte[] br = fileChr.getFileBody();
			FileBody fb = new FileBody();
			fb.setFile(fileChr.getLastSelectedFile());
			fb.setBody(br);
			hta.put("fileExchange", fb);
		}
		ClientSFFormHelper.reportPostWork(dfr.getFlexrep(), hta);
	}
}

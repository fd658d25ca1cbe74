/*
 * Drives a payment-import form in two stages: analyzeData reads the chosen file (or a fallback
 * rps.dbf in the import directory), sends its bytes to the UI service for analysis, reports the
 * row counts and shows or generates a report, and enables the load button only when rows were
 * accepted. importData then passes the stored analysis result, the selected setting and the file
 * to a load dialog. The step hook restores the last import directory into the file chooser on read
 * and saves it on removal, so sett must be filled in BEFORE_READ_DATA before saveSettings can run.
 * The analysis result in tpa is shared between the two stages.
 */
package ru.fentania.flex.client.uidef.ast;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.dict.sub_code;
import ru.lanvitra.flex.dict.sub_kpay;
import ru.lanvitra.flex.misc.pay_imp;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.server.bean.ITripPayAnl;
import ru.fentania.sui.DesktopSettings;

public class PaymentImportAssistant extends FormAssistant {

	/**
	 * Loaded from the session in BEFORE_READ_DATA; saveSettings relies on it having been set by
	 * then.
	 */
	private DesktopSettings sett = null;
	/**
	 * Result of the last analyzeData call, passed unchanged to the load dialog by importData; null
	 * until an analysis has reached the service call.
	 */
	private ITripPayAnl tpa = null;
	/**
	 * Set by importData after the load dialog runs; when present, BEFORE_REMOVE saves this file
	 * instead of the chooser's last directory.
	 */
	private File lastUploadedFile = null;
	
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		switch (step) {
		case BEFORE_READ_DATA:
			sett = (DesktopSettings) Djf.getSession().getBean("Desktop_Settings"); //$NON-NLS-1$
			File lastDir = sett.getImportPaymentDir();
			SFFileChooser file = (SFFileChooser)Djf.getWidget("idFileImp");
			file.setPreviousDir(lastDir);
			break;
		case BEFORE_REMOVE:
			// A completed upload takes priority: the break skips the chooser check below.
			if(lastUploadedFile!=null){
				saveSettings(lastUploadedFile);
				break;
			}
			SFFileChooser fileChooser = (SFFileChooser) Djf.getWidget("idFileImp");
			// The directory is stored only if the user actually picked a file in this form.
			if (fileChooser.isFileWasSelected()) {
				File dirNew = fileChooser.getLastDir();
				saveSettings(dirNew);
			}
			break;
		}
		return null;
	}

	/**
	 * A failing save is logged rather than thrown, so closing the form goes on regardless.
	 */
	private void saveSettings(File dirNew) {
		sett.setImportPaymentDir(dirNew);
		try {
			sett.saveSettings();
		} catch (Exception e) {
			ClientSFLogger.error("Error saving desktop settings", e); //$NON-NLS-1$
		}
	}
	
	
	public void analyzeData(){
		
		// The load button stays disabled unless this analysis ends with at least one accepted row,
		// checked at the end of the method; every early return leaves it off.
		Djf.disableWidget("idBtnLoadDada");
		
		File fileImport = null;
		
		SFFileChooser fileImp = (SFFileChooser) Djf.getWidget("idFileImp");
		boolean doCheckDuplicate = true;
		
		if(!fileImp.isFileWasSelected()){
			// no file chosen: fall back to the trip file in the import directory, without duplicate check
			File fileTrip = new File(ClientViewConfigure.getPathImport(),"rps.dbf");
			if(fileTrip.exists()){
			   fileImport = fileTrip;
			   // doCheckDuplicate reaches the server through analyzeDocument as the
			   // TRIP_PAYMENT_CHECK_DUPLICATE parameter.
			   doCheckDuplicate = false;
			}
		}else{
			fileImport = fileImp.getLastSelectedFile();	
		}
		
		// Reached when nothing was picked and rps.dbf is absent from the import directory.
		if(fileImport==null){
			Djf.showStatusWarnMessage("Не выбран файл импорта. Операция отменяется."); //$NON-NLS-1$
			return;
		}
		
		
		
		// wpi holds the selected import setting; its payment kind and code are passed into the
		// analysis.
		Object selo = Djf.getCurrentObject("wpi");
		if(selo==null){
			Djf.showStatusInfoMessage("Настройка не выбрана, операция недоступна."); //$NON-NLS-1$
			return;
		}
		try{
			pay_imp selImp = (pay_imp) selo;
			sub_kpay skp = selImp.getSubkpay();
			sub_code codeSpecific = selImp.getSubcode();
			// The whole file is read into memory and uploaded along with its name.
			tpa = analyzeDocument(fileImport,Files.readAllBytes(fileImport.toPath()), doCheckDuplicate,skp,codeSpecific);
			// Checks run in order: an already-imported trip is reported before an analysis error,
			// and both stop before any report is produced.
			if(tpa.isWasImportedAlready()){
				Djf.showStatusWarnMessage("Данный рейс был уже загружен. Операция отменяется."); //$NON-NLS-1$
				return;	
			}
			if(!tpa.isAnalyzeProcessFlag()){
				Djf.showStatusErrorMessage(tpa.getAnalyzeProcessError());
				ClientSFLogger.error("Analyze import fatal error",tpa.getException());
				return; 
			}
			// For example, 120 total rows and 115 accepted give "Всего документов: 120, будут
			// загружены: 115", with a pointer to the report appended when one may be generated.
			String inf = "Всего документов: "+tpa.getAllRows()+", будут загружены: "+tpa.getAcceptedRows();
			if(tpa.isReportGenerateAllowed()){
				inf = inf +". См. отчет";
			}
			Djf.showStatusInfoMessage(inf);
			ClientSFLogger.info(PaymentImportAssistant.class, inf);
			// A report returned by the service is written to the report directory, replacing any
			// file of the same name, and opened; otherwise, if allowed, the DIAG_IMPPAY report is
			// built from the analysis object.
			if(tpa.getReport()!=null){
				try {
					File fo = new File(ClientViewConfigure.getPathReport(), reportFileName(tpa.getReport().getNameReport()));
					if (fo.exists()) {
						fo.delete();
					}
					try (FileOutputStream fos = new FileOutputStream(fo)) {
						fos.write(tpa.getReport().getFileContent());
						fos.flush();
					}
					Djf.showStatusInfoMessage("Выполняется просмотр отчета"); //$NON-NLS-1$
					// open the saved report with its associated application
					Desktop.getDesktop().open(fo);

				} catch (Exception ee) {
					ClientSFLogger
							.error("При формировании отчета произошла фатальнвя ошибка. Смотрите лог."); //$NON-NLS-1$
					ClientSFLogger.error("Report crash...", ee); //$NON-NLS-1$
				}
			}else{
				if(tpa.isReportGenerateAllowed()){
					Hashtable hta = new Hashtable();
					hta.put("TripPayAnl", tpa);
					
					ClientSFFormHelper.reportPostWork("DIAG_IMPPAY",(short) 1, hta);
				}
			}
			if(tpa.getAcceptedRows()>0){
				Djf  .enableWidget("idBtnLoadDada");
			}
		}catch(Exception e){
			Djf.showStatusErrorMessage("при выполнении анализа. См.лог.");
			ClientSFLogger.error("Import payments",e);
		}
		
	}
	/**
	 * Accepts only a bare file name: "a/b.xls" gives getName "b.xls", which differs, so it throws,
	 * and "." and ".." are rejected too. The IOException is caught by the report block in
	 * analyzeData and only logged.
	 */
	private static String reportFileName(String name) throws IOException {
		if (!name.equals(new File(name).getName()) || ".".equals(name) || "..".equals(name)) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new IOException("Invalid report file name: " + name); //$NON-NLS-1$
		}
		return name;
	}

	/**
	 * Optional setting values go into the parameters only when non-null; the session id is sent
	 * both as an argument and as SESSION_ID.
	 */
	private ITripPayAnl analyzeDocument(File fileImport,byte[] ba, boolean doCheckDuplicate,sub_kpay skp,sub_code codeSpecific){
		String sessionId = (String) Djf.getSession().getBean("sessId");
		
		Hashtable pars = new Hashtable();
		if(codeSpecific!=null){
			pars.put("pay_file_import_specific_code" ,codeSpecific);
		}
		pars.put("SESSION_ID", sessionId);
		pars.put("TRIP_PAYMENT_CHECK_DUPLICATE",doCheckDuplicate);
		if(skp!=null){
			pars.put("KIND_PAYMENT_OBJECT",skp);
		}
		return UIServiceProvider.getIUIService().transferAndAnalyzeTrip(sessionId,ba,fileImport.getName(),pars);
	}
	
	/**
	 * Needs a prior analyzeData, since tpa is sent as par_tpa as is; unlike analyzeData it takes
	 * the file only from the chooser, with no rps.dbf fallback.
	 */
	public void importData(){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("par_tpa",tpa);
		Object selo = Djf.getCurrentObject("wpi");
		if(selo==null){
			Djf.showStatusInfoMessage("Настройка не выбрана, операция недоступна."); //$NON-NLS-1$
			return;
		}
		map.put("par_selo",selo);
		
		SFFileChooser fileImp = (SFFileChooser) Djf.getWidget("idFileImp");
		
		File fileImport =  fileImp.getLastSelectedFile();
		if(fileImport==null){
			Djf.showStatusWarnMessage("Не выбран файл импорта. Операция отменяется."); //$NON-NLS-1$
			return;
		}
		
		map.put("par_file",fileImport);
		
		// After the dialog the load button is disabled again, the file is marked as selected once
		// more and remembered so that BEFORE_REMOVE saves it.
		Djf.runForm("DialImportPaymentLoad.frm.xml", map);
		Djf.disableWidget("idBtnLoadDada");
		fileImp.setNewSelectedFile(fileImport);
		lastUploadedFile = fileImport;
	}
	
}

/*
 * Drives a dialog that imports a payment file into a trip payment object through the remote UI
 * service. The step method copies the trip object, the selected import entry and the file from the
 * form parameters into fields, so those must be set before importData runs. importData delegates
 * to importDataInt, which builds the request in importDocument, replaces the held trip object with
 * the service's answer and reports the outcome in the status line; the form closes only on
 * success.
 */
package ru.fentania.flex.client.uidef.ast;

import java.io.File;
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
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.server.bean.ITripPayAnl;

public class DialImportPaymentLoadAssistant extends FormAssistant {

	private ITripPayAnl tpa = null;

	private Object selo = null;

	private File fileImport = null;

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		Map<String, Object> map = formSess.getFormParameters();
		tpa = (ITripPayAnl) map.get("par_tpa");
		selo = map.get("par_selo");
		fileImport = (File) map.get("par_file");
		return null;
	}

	public void importData() {
		if (importDataInt()) {
			Djf.closeForm();
		}
	}

	public void cancelOperation() {
		Djf.exitForm();
	}

	private boolean importDataInt() {
		boolean fok = false;
		try {
			pay_imp selImp = (pay_imp) selo;
			sub_kpay skp = selImp.getSubkpay();
			sub_code codeSpecific = selImp.getSubcode();
			// Clears any report left from an earlier run so the returned object carries only this
			// import's report.
			tpa.setReport(null);
			// The service's answer replaces tpa, so later reads of the flag, error and exception
			// come from the returned object.
			tpa = importDocument(fileImport, skp, codeSpecific, tpa);
			if (tpa.isImportProcessFlag()) {
				Djf.showStatusInfoMessage("Рейс успешно загружен.");
				fok = true;
			} else {
				Djf.showStatusErrorMessage(tpa.getImportProcessError());
				ClientSFLogger.error("Import payments", tpa.getException());
			}
		} catch (Exception e) {
			Djf.showStatusErrorMessage("при выполнении импорта. См.лог.");
			ClientSFLogger.error("Import payments", e);
		}
		return fok;
	}

	@SuppressWarnings("unchecked")
	private ITripPayAnl importDocument(File fim, sub_kpay skp, sub_code codeSpecific, ITripPayAnl tpa) {
		String sessionId = (String) Djf.getSession().getBean("sessId");
		Hashtable pars = new Hashtable();
		// Hashtable rejects null values, so the specific code is added only when one was chosen.
		if (codeSpecific != null) {
			pars.put("pay_file_import_specific_code", codeSpecific);
		}
		pars.put("SESSION_ID", sessionId);
		pars.put("TRIP_PAYMENT_OBJECT", tpa);
		// Only the file name, not its path, is sent to the service.
		return UIServiceProvider.getIUIService().importDocumentsFromTrip(sessionId, fim.getName(), skp, pars);
	}
}

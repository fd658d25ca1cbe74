/*
 * Backs an account act-review form and prints its report. DATA_INIT_LOADING_PROCESS prepares the
 * account through the helper and keeps the "account" form parameter. showReportActReview later
 * passes that account to the "ActInventoryByAccount" report, so it needs that step to have run
 * first.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Hashtable;
import java.util.List;

import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.admin.flex_rep;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;

public class WPOperActReviewAssistant extends FormAssistant{

	private account acc=null;

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		FormStepResult fsr=null;
		String addMsg=null;

		switch(step){
			case BEFORE_READ_DATA:
				addMsg=(String)formSess.getFormParameters().get("form_add_info");
				setAdditionalFormMessage(addMsg);
			break;

			case DATA_INIT_LOADING_PROCESS:
				fsr=ClientSFFormHelper.prepareAccount(formSess);
				// The account is read after prepareAccount runs, and the report call depends on
				// this field.
				acc=(account)formSess.getFormParameters().get("account");
			break;
			
		}

		return fsr;
	}

	public void showReportActReview(){
		Hashtable reportParams = ClientSFFormHelper.getReportParameter();
		
		reportParams.put("Account", acc);

		String idSession=(String)Djf.getSession().getBean("sessId");

		List<Object> repList=UIServiceProvider.getIUIService().getReportList(idSession, "ACCOUNT", "ActInventoryByAccount");

		// Only the first report the service returns is used; an empty list only shows a status
		// warning.
		if(repList.size()>0) {
			flex_rep fRep=(flex_rep)repList.get(0);
			reportParams.put("Flexrep", fRep);
			ClientSFFormHelper.reportPostWork(fRep, reportParams);
		}else
			Djf.showStatusWarnMessage("Отчет отсутствует в системе");

	}
}

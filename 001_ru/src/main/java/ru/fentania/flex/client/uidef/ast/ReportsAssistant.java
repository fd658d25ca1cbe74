/*
 * Backs the report list: both actions read the selected flex_rep from rc, one showing its info and
 * the other opening ReportCriteria.frm.xml with parameters that ReportCriteriaAssistant reads as
 * flexRep and form_add_info. The step hook does nothing.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.admin.flex_rep;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;

public class ReportsAssistant extends FormAssistant {

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		return null;
	}

	public void showReportInfo() {
		flex_rep frp = (flex_rep) Djf.getCurrentObject("rc");
		ClientSFFormHelper.showReportInfo(frp);
	}

	public void showCriteria() {
		flex_rep frp = (flex_rep) Djf.getCurrentObject("rc");
		if (frp == null || frp.getFlex_rep_s()==null){
			Djf.showStatusWarnMessage("Выберите отчет");
			return;
		}
		// The login and the report id in par_map go to the criteria form along with the report
		// itself.
		String login = (String) Djf.getSession().getBean("loginName"); //$NON-NLS-1$
		Map<String, Object> mapQuery = new HashMap<String, Object>();
		mapQuery.put("idReport", frp.getFlex_rep_s());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("par_map", mapQuery);
		map.put("flexRep", frp);
		map.put("flexUser", login);
		// Each of the six Boolean flags counts only when non-null and true and adds its own check
		// key; for example, only getDf_str true yields checkStreet plus checkDicts, while none
		// true yields checkNoDicts alone.
		boolean checkDicts = false;
		if (frp.getDf_ds() != null && frp.getDf_ds()) {
			map.put("checkDs", FrameViewConfigure.OK_ALLOWED);
			checkDicts = true;
		}
		if (frp.getDf_str() != null && frp.getDf_str()) {
			map.put("checkStreet", FrameViewConfigure.OK_ALLOWED);
			checkDicts = true;
		}
		if (frp.getDf_bld() != null && frp.getDf_bld()) {
			map.put("checkBld", FrameViewConfigure.OK_ALLOWED);
			checkDicts = true;
		}
		if (frp.getDf_eq() != null && frp.getDf_eq()) {
			map.put("checkEq", FrameViewConfigure.OK_ALLOWED);
			checkDicts = true;
		}
		if (frp.getDf_cd() != null && frp.getDf_cd()) {
			map.put("checkCd", FrameViewConfigure.OK_ALLOWED);
			checkDicts = true;
		}
		
		if (frp.getDf_cdmtr() != null && frp.getDf_cdmtr()) {
			map.put("checkCdMtr", FrameViewConfigure.OK_ALLOWED);
			checkDicts = true;
		}
		if (checkDicts) {
			map.put("checkDicts", FrameViewConfigure.OK_ALLOWED);
		} else {
			map.put("checkNoDicts", FrameViewConfigure.OK_ALLOWED);
		}
		String addInfo = frp.getDescr_obj();
		map.put("form_add_info",addInfo);
		Djf.runForm("ReportCriteria.frm.xml", map);
	}

}

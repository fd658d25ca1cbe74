/*
 * Runs a dialog that asks the remote UI service to split the balance for one district. The step
 * method takes the district period from the form parameters and shows its name; splitBalance then
 * resolves that district and calls the service.
 */
package ru.fentania.flex.client.uidef.ast;

import javax.swing.JTextField;

import ru.lanvitra.flex.address.district;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.model.misc.DistrictPeriod;

public class DialSpliBalanceAssistant extends FormAssistant {

	private DistrictPeriod dp = null;

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		if (step == FormStepEnum.BEFORE_READ_DATA) {
			Object co = formSess.getFormParameters().get("par_co");
			// dp is set only when par_co holds a DistrictPeriod, and splitBalance reads it without
			// a null check.
			if (co instanceof DistrictPeriod) {
				dp = (DistrictPeriod) co;
				JTextField fld = (JTextField) Djf.getWidget("text_info_sp");
				fld.setText(dp.getDistrictName());
			}
		}
		return null;
	}

	public void splitBalance() {
		String idSession = (String) Djf.getSession().getBean("sessId");
		district ds = ClientSFFormHelper.getDistrict(dp.getIdDistrict());
		FlexMsg flexMsg = UIServiceProvider.getIUIService().makeSplitBalanceForNonSplitted(idSession, ds);
		// On success the service's message closes the form; otherwise the error is shown and the
		// form stays open.
		if (flexMsg.isFlagOper()) {
			Djf.closeForm(flexMsg.getMsgOper());
		} else {
			ClientSFFormHelper.showFlexMsgError(flexMsg, "Error by balance splitting");
		}
	}

	public void cancelOperation() {
		Djf.exitForm();
	}
}

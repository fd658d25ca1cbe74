/*
 * Runs a dialog that synchronizes one district's accounts with the tenant service through the
 * remote UI service. The step method takes the district period from the form parameters and shows
 * its name; tenantSync resolves the district, calls the service and reports how many records were
 * handled.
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
import ru.fentania.flex.model.misc.DistrictPeriod;
import ru.fentania.tenant.ws.controller.bean.TenantSyncInfo;

public class DialSyncTenantAssistant extends FormAssistant {

	private DistrictPeriod dp = null;

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		if (step == FormStepEnum.BEFORE_READ_DATA) {
			Object co = formSess.getFormParameters().get("par_co");
			// dp is set only when par_co holds a DistrictPeriod, and tenantSync reads it without a
			// null check.
			if (co instanceof DistrictPeriod) {
				dp = (DistrictPeriod) co;
				JTextField fld = (JTextField) Djf.getWidget("text_info_sn");
				fld.setText(dp.getDistrictName());
			}
		}
		return null;
	}

	public void tenantSync() {
		String idSession = (String) Djf.getSession().getBean("sessId");
		district ds = ClientSFFormHelper.getDistrict(dp.getIdDistrict());
		TenantSyncInfo tsi = UIServiceProvider.getIUIService().synchronizeWithTenantService(idSession, ds);
		// The handled count is read before the flag so both the success and the error message can
		// report it, for example a partial count after a failure.
		int amount = tsi.getAmountRecordHandled();
		if (tsi.isFlagOper()) {
			String msg = "С личным кабинетом синхронизировано л-счетов: " + String.valueOf(amount);
			Djf.closeForm(msg);
		} else {
			Djf.showStatusErrorMessage("Во время работы произошла ошибка. Cинхронизировано л-счетов: "
					+ String.valueOf(amount));
		}
	}

	public void cancelOperation() {
		Djf.exitForm();
	}
}

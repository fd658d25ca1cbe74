/*
 * Backs a form that assigns a payment to a debt. At AFTER_DATA_INIT_LOADING it keeps the first
 * PaymentRegisterToDebt from the "ap" bean list. addPaymentToDebt checks that a ruling is chosen,
 * sends the record with the session id, and closes with the server message on success.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.List;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.server.bean.PaymentRegisterToDebt;

public class WPOperAddPaymentToDebtAssistant extends FormAssistant
{
	private PaymentRegisterToDebt pr=null;
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		if(step==FormStepEnum.AFTER_DATA_INIT_LOADING){
			List<PaymentRegisterToDebt> list=(List<PaymentRegisterToDebt>)formSess.getBean("ap");
			// Only the first element of the list is edited and sent; the list must not be empty
			// when this step runs.
			pr=list.get(0);
		}
		return null;
	}
	
	public void addPaymentToDebt() {
		// A ruling must be chosen in "cmbSuit" before anything is sent to the service.
		if(pr.getAccDebt()==null){
			Djf.showStatusWarnMessage("Надо выбрать постановление");
			Djf.requestFocusOnWidget("cmbSuit");
			return;
		}

		String idSession=(String)Djf.getSession().getBean("sessId");

		FlexMsg msg=UIServiceProvider.getIUIService().registerPaymentToDebt(idSession, pr);

		if(msg.isFlagOper()) {
			// On failure the form stays open with the error shown.
			Djf.closeForm(msg.getMsgOper());
		}else
			ClientSFFormHelper.showFlexMsgError(msg, "Error by debt payment saving");
	}
	
	public void cancelAddPaymentToDebt() {
		Djf.exitForm();
	}

}

/*
 * Assistant for deleting the payments of one trip. Before data is read it keeps the DocTripInfo
 * from the form parameters. After the initial data load it disables the delete button when the
 * loaded PayTripDeleteInfo bean forbids deletion. deleteTrip sends the kept trip to the server and
 * closes the form with the server's message on success, or shows the error otherwise.
 */
package ru.fentania.flex.client.uidef.ast;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.server.card.bean.DocTripInfo;
import ru.fentania.flex.server.card.bean.PayTripDeleteInfo;

/**
 * Ассистент для формы удаления платежей по пачке
 *
 */
public class DialDeleteTripAssistant extends FormAssistant {

	private DocTripInfo pti = null;
	
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		switch (step) {
		case BEFORE_READ_DATA:
			pti =(DocTripInfo) formSess.getFormParameters().get("par_pti");
			break;
		case AFTER_DATA_INIT_LOADING:
			// The "ptdi" bean is read from the form session only after the initial load, when the
			// form's data is in place.
			PayTripDeleteInfo ptdi = (PayTripDeleteInfo) formSess.getBean("ptdi");
			if (!ptdi.isAllowedToDelete()){
				Djf.disableWidget("btnDeleteTrip");
			}
			break;
		default:
			break;
		}
		if (step == FormStepEnum.BEFORE_READ_DATA){
			pti =(DocTripInfo)formSess.getFormParameters().get("par_pti");
		}				
 		return null;
	}
	
    public void deleteTrip(){
        String idSession = (String) Djf.getSession().getBean("sessId");
        // Uses the trip kept in BEFORE_READ_DATA, so that step must have run first.
        FlexMsg deletePayments = UIServiceProvider.getIUIService().deletePayments(idSession,pti);
        if (deletePayments.isFlagOper()){
            String msg = deletePayments.getMsgOper();
            Djf.closeForm(msg,true);
        }
        else
            ClientSFFormHelper.showFlexMsgError(deletePayments,"Delete trip of payments");
    }
    public void cancelOperation() {
        Djf.exitForm();
    }
}

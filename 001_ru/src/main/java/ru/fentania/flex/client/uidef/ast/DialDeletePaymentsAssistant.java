/*
 * Assistant for deleting payments of one kind over a date range. Before data is read it keeps the
 * DeletePaymentBean and district id from the form parameters and shows the prepared info text.
 * deletePaymentByDate sends the kind id, start and end dates and district id to the server.
 * Success closes the form with the server message; failure shows the error.
 */
package ru.fentania.flex.client.uidef.ast;

import javax.swing.JTextField;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;

/**
 * Ассистент для формы удаления платежей за период
 *
 */
public class DialDeletePaymentsAssistant   extends FormAssistant {

    private DeletePaymentBean dpb = null;
    private Integer idDs = null;
    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA){
            dpb = (DeletePaymentBean) formSess.getFormParameters().get("par_dpb");
            idDs = (Integer) formSess.getFormParameters().get("par_idDs");
            String info = (String) formSess.getFormParameters().get("par_info");
            JTextField fld = (JTextField) Djf.getWidget("text_info_dlp");
            fld.setText(info);

        }
        return null;
    }

    public void deletePaymentByDate(){
        String idSession = (String) Djf.getSession().getBean("sessId");
        // The kind id is unboxed with intValue, so the bean must carry a kind payment with a
        // non-null id.
        FlexMsg deletePayments = UIServiceProvider.getIUIService().deletePayments(idSession,
            dpb.getKindPayment().getId_kpay().intValue(),dpb.getDateStart(),dpb.getDateEnd(),idDs);
        if (deletePayments.isFlagOper()){
            String msg = deletePayments.getMsgOper();
            Djf.closeForm(msg);
        }
        else
            ClientSFFormHelper.showFlexMsgError(deletePayments,"Error by delete payments");
    }
    public void cancelOperation() {
        Djf.exitForm();
    }
}

/*
 * Assistant for the district conversion form. Before data is read it shows the district name and
 * keeps the parameter map stored under "par_cnv_ht". conversionIntoDistrict passes that map
 * unchanged to the server with the session id. A failed result is shown as an error and the form
 * stays open; a successful one closes the form with the server's message.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Map;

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
 * Ассистент для формы конверсии по району
 *
 */
public class DialConversionByDistrictAssistant extends FormAssistant {

    private Map<String,Object> par = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA){
            String dsName = (String) formSess.getFormParameters().get("par_ds_name");
            JTextField fld = (JTextField) Djf.getWidget("text_cnv_ds");
            fld.setText(dsName);
            // Unchecked cast: the form must be opened with a Map<String,Object> under this key.
            par = (Map<String, Object>) formSess.getFormParameters().get("par_cnv_ht");
        }
        return null;
    }

    public void cancelOperation() {
        Djf.exitForm();
    }

    public void conversionIntoDistrict(){
        String idSession = (String) Djf.getSession().getBean("sessId");
        FlexMsg msg  = UIServiceProvider.getIUIService().makeConversion(idSession,par);
        if (!msg.isFlagOper())
            ClientSFFormHelper.showFlexMsgError(msg, "Error by conversion");
        else
            Djf.closeForm(msg.getMsgOper());
    }

}

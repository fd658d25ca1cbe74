/*
 * Form assistant for calculating one district. Before data is read it stores the district id from
 * the form parameters and shows the district name. calcDistrict sends that id with the session's
 * period bean to the server. On failure the error is shown and the form stays open; on success the
 * form closes with the server's message.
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
import ru.fentania.flex.common.bean.PeriodBean;

/**
 * Ассистент для формы расчета по району
 *
 */
public class DialCalcByDistrictAssistant  extends FormAssistant {

    private Integer idDs = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA){
            idDs = (Integer) formSess.getFormParameters().get("par_ds_id");
            String dsName = (String) formSess.getFormParameters().get("par_ds_name");
            JTextField fld = (JTextField) Djf.getWidget("text_calc_ds");
            fld.setText(dsName);
        }
        // No step result is produced for any step.
        return null;
    }

    public void cancelOperation() {
        Djf.exitForm();
    }

    public void calcDistrict(){
        calcDistrictInt();
    }

    /**
     * Relies on idDs having been set in the BEFORE_READ_DATA step.
     */
    private void calcDistrictInt(){
        String idSession = (String) Djf.getSession().getBean("sessId");
        final PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
        FlexMsg msg  = UIServiceProvider.getIUIService().makeCalcForDistrict(idSession,idDs,periodBean);
        if (!msg.isFlagOper())
            ClientSFFormHelper.showFlexMsgError(msg, "Error by calc");
        else
            Djf.closeForm("Расчет по району выполнен. " + msg.getMsgOper());

    }

}

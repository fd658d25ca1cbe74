/*
 * Assistant for generating inventory acts for one district. Before data is read it keeps the
 * "par_co" parameter when it is a DistrictPeriod and shows its district name. generateActs asks
 * the server to generate the acts for that district id. Success closes the form with the server
 * message; failure shows the error and leaves the form open.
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
import ru.fentania.flex.model.misc.DistrictPeriod;

/**
 * Ассистент для формы генерации актов инвентаризации по району
 *
 */
public class DialGenActsByDistrictAssistant  extends FormAssistant {

    private DistrictPeriod  dp = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA) {
            Object co = formSess.getFormParameters().get("par_co");
            // Any other value leaves dp unset and the name field unchanged.
            if (co instanceof DistrictPeriod) {
               dp = (DistrictPeriod) co;
               JTextField fld = (JTextField) Djf.getWidget("text_info_gn");
               fld.setText(dp.getDistrictName());
            }
        }
        return null;
    }

    public void generateActs(){
        String idSession = (String) Djf.getSession().getBean("sessId");
        // Only the district id is sent; no period from dp or the session is passed.
        FlexMsg flexMsg = UIServiceProvider.getIUIService().generateTripInventory(idSession, dp.getIdDistrict());
        if (flexMsg.isFlagOper()) {
            Djf.closeForm(flexMsg.getMsgOper());
        } else
            ClientSFFormHelper.showFlexMsgError(flexMsg,"Error by generating inventory acts");
    }

    public void cancelOperation() {
        Djf.exitForm();
    }
}

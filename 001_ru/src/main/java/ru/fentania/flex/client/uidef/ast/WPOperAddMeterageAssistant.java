/*
 * Backs a form that registers one meter reading. At AFTER_DATA_INIT_LOADING it takes the "mr" bean
 * and stamps it with the "idCounter" form parameter. addMeterage then checks the bean and sends it
 * to the service with the session id. cancelMeterage leaves without saving.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Map;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.server.bean.MeterageToRegister;

public class WPOperAddMeterageAssistant extends FormAssistant {
    private MeterageToRegister mtr = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        // mtr is assigned only at this step, and addMeterage uses it, so the buttons depend on
        // data loading having finished.
        if (step == FormStepEnum.AFTER_DATA_INIT_LOADING) {
            mtr = (MeterageToRegister)formSess.getBean("mr");
            Map<String, Object> formParameters = formSess.getFormParameters();
            Integer id = (Integer)formParameters.get("idCounter");

            mtr.setIdCounter(id);
        }
        return null;
    }

    public void cancelMeterage() {
        Djf.exitForm();
    }

    /**
     * The date is checked before the value; the first empty field gets the warning and the focus,
     * and nothing is sent.
     */
    public void addMeterage() {
        if (mtr.getDateMeterage() == null) {
            Djf.showStatusWarnMessage("Надо заполнить дату показания");
            Djf.requestFocusOnWidget("idDateMtr");
            return;
        }
        if (mtr.getValueMeterage() == null) {
            Djf.showStatusWarnMessage("Надо заполнить показание");
            Djf.requestFocusOnWidget("idValMtr");
            return;
        }

        String idSession = (String)Djf.getSession().getBean("sessId");
        FlexMsg msg = UIServiceProvider.getIUIService().registerMeterage(idSession, mtr);
        // On failure the form stays open with the error shown, so the user can correct the entry
        // and retry.
        if (!msg.isFlagOper()) {
            ClientSFFormHelper.showFlexMsgError(msg, "Error by meterage saving");
            return;
        }
        // Unlike cancelMeterage, closing passes the server's message back to the caller.
        Djf.closeForm(msg.getMsgOper());
    }
}

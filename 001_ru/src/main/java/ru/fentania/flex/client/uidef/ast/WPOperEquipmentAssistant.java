/*
 * Supports an equipment form for an account and ties each changed acc_equip row to the period
 * currently shown in FrameViewConfigure.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Date;

import ru.lanvitra.flex.account.acc_equip;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;

public class WPOperEquipmentAssistant extends FormAssistant {

    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_READ_DATA:
                String addMsg = (String)formSess.getFormParameters().get("form_add_info");
                setAdditionalFormMessage(addMsg);
                break;
            case DATA_INIT_LOADING_PROCESS:
                return ClientSFFormHelper.prepareAccount(formSess);
            default:
                break;
        }
        return null;
    }

    /**
     * Sets actual_per to the current period. It then moves actual_date to the first day of that
     * period when the date is missing or lies in another period; a date inside the period is kept.
     * If the current period is null, actual_per becomes null and the date is left unchanged.
     */
    public void beanWasChanged(IBeanWrapper bw) {
        Integer per = FrameViewConfigure.getCurrentPeriod();
        acc_equip acq = (acc_equip)bw.getData();
        acq.setActual_per(per);
        if (acq.getActual_date() != null && per != null) {
            int perAct = ClientSFFormHelper.getPeriodFromDate(acq.getActual_date());
            if (perAct != per.intValue()) {
                Date actDate = ClientSFFormHelper.getPeriodFirstDay(per);
                acq.setActual_date(actDate);
            }
        } else if (acq.getActual_date() == null && per != null) {
            Date actDate = ClientSFFormHelper.getPeriodFirstDay(per);
            acq.setActual_date(actDate);
        }
    }
}

/*
 * Hands the trip selected under the "trp" binding to the DialDeleteTrip dialog as "par_pti", or
 * warns in the status bar when no row is selected; the step hook does nothing.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.server.card.bean.DocTripInfo;

/**
 * Помощник для формы удаления рейса
 */
public class WPAccountDeleteTripsAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        return null;
    }    
    
    /**
     * Удалить рейс
     */
    public void deleteTrip() {
        DocTripInfo pti = (DocTripInfo) Djf.getCurrentObject("trp");
        // Only null is checked here; unlike the other assistants, no id field of the selected
        // object is required.
        if (pti == null) {
            Djf.showStatusWarnMessage("Выберите рейс для удаления");
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("par_pti", pti);
            Djf.runForm("DialDeleteTrip.frm.xml", map);
        }
    }    
}

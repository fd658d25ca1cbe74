/*
 * Opens the WPAccountCodesEq form for the code selected under the "cd" binding. The code's id is
 * passed inside a "par_map" query map and the code object itself as "par_code". If nothing usable
 * is selected, or the code has no group, a status-bar warning is shown instead; the step hook does
 * nothing.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.dict.sub_code;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

public class WPAccountCodesAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        return null;
    }

    /**
     * Показать ОДУУ
     */
    public void showEq() {
        sub_code sc = (sub_code) Djf.getCurrentObject("cd");
        // A selected row without an id counts as no selection and gets the same "choose a code"
        // warning.
        if (sc != null && sc.getId_code() != null) {
            // код должеи иметь соответствующую услугу
            if (sc.getGrpsubset() == null) {
                // WPAccountCodesEqAssistant calls equals on this group in BEFORE_CREATE, so the
                // form is launched only when the group is non-null.
                Djf.showStatusWarnMessage("Не установлен тип услуги (поле \"Группа\"). Операция недоступна !");
            } else {
                // параметры кода
                Map<String, Object> mapQuery = new HashMap<String, Object>();
                mapQuery.put("idCode", sc.getId_code());

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("par_map", mapQuery);
                map.put("par_code", sc);
                Djf.runForm("WPAccountCodesEq.frm.xml", map);
            }
        } else {
            Djf.showStatusWarnMessage("Выберите шифр");
        }
    }
}

package ru.fentania.flex.client.uidef.ast;

import ru.lanvitra.flex.dict.sub_code;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

/**
 * Помощник для ввода формы расчета на основную услугу
 * AST - AccountCodesEq
 */
public class WPAccountCodesEqAssistant extends FormAssistant {

    private static final String CMB_NORMA = "cmb_norma";
    private static final String CMB_TARIFF = "cmb_tariff";
    // включить активность групп
    private boolean enableGroup = true;
    
    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_CREATE:
                // проверить на группу для комбо
                sub_code sc = (sub_code) formSess.getFormParameters().get("par_code");
                // если услуга группы GR02, то не заполнять группы
                if (sc.getGrpsubset().equals("GR02")) {
                    enableGroup = false;
                }
                break;
        }
        return null;
    }
    
    

    @Override
    public boolean enabled(String bind, String idWidget) {
        boolean fok = true;
        if (idWidget != null) {
            // не заполняется - для группы GR02
            if (idWidget.equals(CMB_NORMA)) {
                fok = enableGroup;
            }
            // не заполняется - для группы GR02
            if (idWidget.equals(CMB_TARIFF)) {
                fok = enableGroup;
            }
        }
            
        return fok;
    }
}

/*
 * Publishes the id of the correction act, taken from idRecalc inside the par_act_map form
 * parameter, as the session bean idActRecalc.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Map;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

/**
 * Помощник для обоев предназначенных для формирования корректировочного акта
 *
 */
public class WPOperActRecalcAccsAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        // The step value is not checked, so the bean is written on every step call; a missing
        // par_act_map fails here.
        Map<String, Object> mapQuery = (Map<String, Object>) formSess.getFormParameters().get("par_act_map");
        Integer idActRecalc = (Integer) mapQuery.get("idRecalc");
        Djf.getSession().addBean("idActRecalc", idActRecalc);
        return null;
    }

}

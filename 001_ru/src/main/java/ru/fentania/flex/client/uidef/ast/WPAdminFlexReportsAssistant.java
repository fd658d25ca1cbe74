/*
 * Form assistant for the report settings screen: on BEFORE_READ_DATA it shows the text passed in
 * the form_add_info parameter, and showFlexReportClientSettings opens the client settings form for
 * the report currently selected as "fr".
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.admin.flex_rep;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

/**
 * Помощник для обоев предназначенных для настройки отчетов с оболочки FleX
 *
 */
public class WPAdminFlexReportsAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_READ_DATA:
                String addMsg = (String) formSess.getFormParameters().get("form_add_info");
                setAdditionalFormMessage(addMsg);
                break;
            default:
        }
        return null;
    }

    /**
     * Метод, открывающий форму настроек клиентского отчета
     */
    public void showFlexReportClientSettings() {
        flex_rep fr = (flex_rep) Djf.getCurrentObject("fr");
        // A missing selection and a report without an id both stop here with a warning, since the
        // id is the only value passed on.
        if (fr == null || fr.getFlex_rep_s() == null) {
            Djf.showStatusWarnMessage("Выберите отчет для редактирования настроек");
        } else {
            // The id is nested: the settings form receives it as idReport inside the map stored
            // under par_map.
            Map<String, Object> mapQuery = new HashMap<>();
            mapQuery.put("idReport", fr.getFlex_rep_s());
            Map<String, Object> map = new HashMap<>();
            map.put("par_map", mapQuery);
            Djf.runForm("WPAdminFlexReportSettings.frm.xml", map);
        }
    }

}

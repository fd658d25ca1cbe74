/*
 * Opens the buildings form filtered to the district selected under "ds". The filter is not passed
 * as a form parameter. It is stored in the session map "par_blds" under the BUILDINGS_DS key, and
 * WPAccountBuildingsAssistant reads it back in BEFORE_READ_DATA. Only the district name travels as
 * "form_add_info" for the form's extra message.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.address.district;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.WPAccountBuildingSearchBean;

/**
 * Помощник для формы районов
 */
public class WPAccountDistrictsAssistant extends FormAssistant {
    
    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        return null;
    }
 
        
    
    
    
    /**
     * Показать дома
     */
    public void showBuildings() {
        district ds = (district) Djf.getCurrentObject("ds");
        if (ds != null && ds.getDistrict_s() != null) {
            // запаковка
            Map<String, Object> par = (Map<String, Object>) Djf.getSession().getBean("par_blds");
            // если параметров нет, то надо их создать
            if (par == null) {
                // The map is created once and registered in the session, so later calls here and
                // in the streets form reuse it.
                par = new HashMap<String, Object>();
                Djf.getSession().addBean("par_blds", par);
            }
            // A new bean is stored on each call, replacing any earlier street or district filter
            // held under the same key.
            WPAccountBuildingSearchBean search = new WPAccountBuildingSearchBean();
            search.setIdDistrict(ds.getDistrict_s());
            par.put(QueryEnum.BUILDINGS_DS.toString(), search);
            // доп. месадж в фме
            Map<String, Object> map = new HashMap<String, Object>();
            String addInfo = ds.getDistrict_name();
            map.put("form_add_info", addInfo);
            // теперь выполним вызов формы
            Djf.runForm("WPAccountBuildings.frm.xml", map);
        } else {
            Djf.showStatusWarnMessage("Выберите район");
        }
    }   
}

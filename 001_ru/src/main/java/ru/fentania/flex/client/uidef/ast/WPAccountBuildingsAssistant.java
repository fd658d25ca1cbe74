package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.admin.flex_rep;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.common.bean.WPAccountBuildingSearchBean;

public class WPAccountBuildingsAssistant extends FormAssistant {

    private WPAccountBuildingSearchBean search = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_READ_DATA:
                String addMsg = (String) formSess.getFormParameters().get("form_add_info");
                setAdditionalFormMessage(addMsg);
                Map<String, Object> par = (Map<String, Object>) Djf.getSession().getBean("par_blds");
                search = (WPAccountBuildingSearchBean) par.get(QueryEnum.BUILDINGS_DS.toString());
                break;
        }
        return null;
    }

    /**
     * Получить активность формы
     * @param bind
     * @param idWidget
     * @return 
     */
    @Override
    public boolean enabled(String bind, String idWidget) { 
        boolean fok = true;
        if (search.getTypeQuery() == WPAccountBuildingSearchBean.TypeQuery.STREET && idWidget != null) {
            // от улицы нет комбо и кнопки
            if (idWidget.equals("cmbStreetFlt") || idWidget.equals("btnStreetFlt")) {
                fok = false;
            }
        }
        return fok;
    }
    
    /**
     * Добавить фильтр по улицам
     */
    public void addStreetFilter() {
        Djf.refreshFormForce();
    }
    
    
    public void showActRecalcBld() {
        building bld = (building) Djf.getCurrentObject("bld");
        if (bld != null && bld.getBuilding_s() != null) {
            PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
            // сначала сформируем универсальные параметры
            Map<String, Object> mapQuery = new HashMap<String, Object>();
            mapQuery.put("idBuilding", bld.getBuilding_s());
            mapQuery.put("idPeriod", (short) periodBean.getIdCurrentPeriod());
            // теперь сформируем параметры с расширением
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("par_act_type", QueryEnum.ACT_RECALC_BLD);
            map.put("par_act_map", mapQuery);
            // доп. месадж в фме
            String addInfo = formInfoByBld(bld);
            map.put("form_add_info", addInfo);
            // теперь выполним вызов формы
            Djf.runForm("WPOperActRecalc.frm.xml", map);
        } else {
            Djf.showStatusWarnMessage("Выберите дом");
        }
    }
    
    
    
    private static String formInfoByBld(building bld) {
        String msg = " по дому: ";
        if (bld.getDistrict() != null) {
            msg = msg + bld.getDistrict().getDistrict_name() + " ";
        }
        if (bld.getStreetBld() != null) {
            msg = msg + bld.getStreetBld();
        }
        return msg;
    }

    public void showCodesBld() {
        building bld = (building) Djf.getCurrentObject("bld");
        if (bld != null && bld.getBuilding_s() != null) {
            // сначала сформируем универсальные параметры
            Map<String, Object> mapQuery = new HashMap<String, Object>();
            mapQuery.put("idBuilding", bld.getBuilding_s());
            // теперь сформируем параметры с расширением
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("par_map", mapQuery);
            // доп. месадж в фме
            String addInfo = formInfoByBld(bld);
            map.put("form_add_info", addInfo);
            // теперь выполним вызов формы
            Djf.runForm("WPOperCodeBld.frm.xml", map);
        } else {
            Djf.showStatusWarnMessage("Выберите дом");
        }
    }
    
    public void showCounterBld() {
        building bld = (building) Djf.getCurrentObject("bld");
        if (bld != null && bld.getBuilding_s() != null) {
            // сначала сформируем универсальные параметры
            Map<String, Object> mapQuery = new HashMap<String, Object>();
            mapQuery.put(QueryEnum.COUNTER_BLD.name(), bld.getBuilding_s());
            // теперь сформируем параметры с расширением
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("par_type", QueryEnum.COUNTER_BLD);
            map.put("par_map", mapQuery);
            // доп. месадж в фме
            String addInfo = formInfoByBld(bld);
            map.put("form_add_info", addInfo);
            // теперь выполним вызов формы
            Djf.runForm("WPOperCounter.frm.xml", map);
        } else {
            Djf.showStatusWarnMessage("Выберите дом");
        }
    }
   
    /**
     * Расчет по дому
     */
    public void calcForBuilding() {
        building bld = (building) Djf.getCurrentObject("bld");
        if (bld != null && bld.getBuilding_s() != null) {
            String idSession = (String) Djf.getSession().getBean("sessId");
            PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
            FlexMsg msg = UIServiceProvider.getIUIService().makeCalcForBuilding(idSession, bld.getBuilding_s(), periodBean);
            if (!msg.isFlagOper()) {
                ClientSFFormHelper.showFlexMsgError(msg, "Error by building calc");
            } else {
                Djf.showStatusInfoMessage("Расчет по дому выполнен. " + msg.getMsgOper());
            }
        } else {
            Djf.showStatusWarnMessage("Выберите дом");
        }

    }
   
    public void showReportCompare() {
        building bld = (building) Djf.getCurrentObject("bld");
        if (bld != null && bld.getBuilding_s() != null) {
            // после проверки отчет можно запускать - если все хорошо
            Hashtable hta = ClientSFFormHelper.getReportParameter(); // - вот это неизвестно зачем - общие
            // а здесь добавим индивидуальные от formdata
            hta.put("Building", bld);
            // еще раз all в часть с данными будет отправлен
            String idSession = (String) Djf.getSession().getBean("sessId");
            // по-идее, здесь сразу готов - да мы тоже пока сами его найдем - пока так - но тут еще непонятно
            // что-то вернул - какой-то был
            flex_rep fr = UIServiceProvider.getIUIService().getFlexReport(idSession, "DIAG_ETL_BLD");
            ClientSFFormHelper.reportPostWork(fr, hta);
        } else {
            Djf.showStatusWarnMessage("Выберите дом");
        }
    }

    public void showReportCheckPeriod() {
        building bld = (building) Djf.getCurrentObject("bld");
        if (bld != null && bld.getBuilding_s() != null) {
            // после проверки отчет можно запускать - если все хорошо
            Hashtable hta = ClientSFFormHelper.getReportParameter(); // - вот это неизвестно зачем - общие
            // а здесь добавим индивидуальные от formdata
            hta.put("Building", bld);
            // еще раз all в часть с данными будет отправлен
            String idSession = (String) Djf.getSession().getBean("sessId");
            // по-идее, здесь сразу готов - да мы тоже пока сами его найдем - пока так - но тут еще непонятно
            // что-то вернул - какой-то был
            flex_rep fr = UIServiceProvider.getIUIService().getFlexReport(idSession, "DIAG_CHECKBLN");
            ClientSFFormHelper.reportPostWork(fr, hta);
        } else {
            Djf.showStatusWarnMessage("Выберите дом");
        }
    }
    


}

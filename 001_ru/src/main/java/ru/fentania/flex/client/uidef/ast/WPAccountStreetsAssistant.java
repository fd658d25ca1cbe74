package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.address.street;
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

/**
 * Помощник формы улиц
 */
public class WPAccountStreetsAssistant extends FormAssistant {
    
    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        return null;
    }
    
    /**
     * Выбрать улицу ио таблицы
     * @return 
     */
    private street selectStreet() {
        street str = (street) Djf.getCurrentObject("str");
        if (str == null || str.getStreet_s() == null) {
            Djf.showStatusWarnMessage("Выберите улицу");
            return null;
        }
        return str;
    }
    
    /**
     * Показать дома
     */
    public void showBuildings() {
        // выбрать улицу
        street str = selectStreet();
        if (str == null) {
            return;
        }
        // запаковка
        Map<String, Object> par = (Map<String, Object>) Djf.getSession().getBean("par_blds");
        // если параметров нет, то надо их создать
        if (par == null) {
            par = new HashMap<String, Object>();
            Djf.getSession().addBean("par_blds", par);
        }
        WPAccountBuildingSearchBean search = new WPAccountBuildingSearchBean();
        search.setIdStreet(str.getStreet_s());
        par.put(QueryEnum.BUILDINGS_DS.toString(), search);
        // доп. месадж в фме
        Map<String, Object> map = new HashMap<String, Object>();
        String addInfo = str.getName_street();
        map.put("form_add_info", addInfo);
        // теперь выполним вызов формы
        Djf.runForm("WPAccountBuildings.frm.xml", map);
    }
    
    /**
     * Сделать расчет по улице
     */
    public void calcForStreet() {
        // выбрать улицу 
        street str = selectStreet();
        if (str == null) {
            return;
        }
        String idSession = (String) Djf.getSession().getBean("sessId");
        PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
        FlexMsg msg = UIServiceProvider.getIUIService().makeCalcForStreet(idSession, str.getStreet_s().intValue(), periodBean);
        if (!msg.isFlagOper()) {
            ClientSFFormHelper.showFlexMsgError(msg, "Error by calc for street");
        } else {
            Djf.showStatusInfoMessage("Расчет по улице выполнен. " + msg.getMsgOper());
        }

    }
    
    /**
     * Сделать расчет по улице с этолоным сравнением
     */
    public void calcForStreetWithEtalonComparison() {
        // выбрать улицу 
        street str = selectStreet();
        if (str == null) {
            return;
        }
        String idSession = (String) Djf.getSession().getBean("sessId");
        PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
        FlexMsg msg = UIServiceProvider.getIUIService().makeCalcForStreetWithEtalonComparison(idSession, str.getStreet_s().intValue(), periodBean);
        if (!msg.isFlagOper()) {
            ClientSFFormHelper.showFlexMsgError(msg, "Error by calc for street with etalon");
        } else {
            Djf.showStatusInfoMessage("Расчет по улице выполнен. " + msg.getMsgOper());
        }

    }
    
    public void showReportCheckPeriod() {
        street str = selectStreet();
        if (str == null) {
            return;
        }
        // после проверки отчет можно запускать - если все хорошо
        Hashtable hta = ClientSFFormHelper.getReportParameter(); // - вот это неизвестно зачем - общие
        // а здесь добавим индивидуальные от formdata
        hta.put("Street", str);
        // еще раз all в часть с данными будет отправлен
        String idSession = (String) Djf.getSession().getBean("sessId");
        // по-идее, здесь сразу готов - да мы тоже пока сами его найдем - пока так - но тут еще непонятно
        // что-то вернул - какой-то был
        flex_rep fr = UIServiceProvider.getIUIService().getFlexReport(idSession, "DIAG_CHECKBLN");
        ClientSFFormHelper.reportPostWork(fr, hta);
    }    
}

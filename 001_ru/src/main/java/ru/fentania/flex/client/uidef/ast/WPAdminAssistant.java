/*
 * Adjusts flex_user beans as they are edited in the admin panel and opens the report list form for
 * two report groups. beanWasChanged uppercases the login name and password, and fills a missing
 * bholder or nstart with the record of key 1 loaded through the UI service. The two show methods
 * differ only in the GROUP_REP value, the message text and which permission key they set.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.admin.flex_start;
import ru.lanvitra.flex.admin.flex_user;
import ru.lanvitra.flex.blh;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.QueryEnum;

/**
 * Помощник WPAdminPanel
 */
public class WPAdminAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        return null;
    }
    
    // Только для изменения пользователей
    @Override
    public void beanWasChanged(IBeanWrapper bw) {
        // Beans of any other type pass through this hook unchanged.
        Object obj = bw.getData();
        if (obj instanceof flex_user) {
            flex_user fu = (flex_user) obj;
            if (fu.getLogin_name() != null) {
                // Each field is rewritten only when non-null; running this again on every change
                // leaves an already uppercase value the same.
                String ln = fu.getLogin_name().toUpperCase();
                fu.setLogin_name(ln);
            }
            if (fu.getPassword() != null) {
                String pwd = fu.getPassword().toUpperCase();
                fu.setPassword(pwd);
            }

            if (fu.getBholder() == null) {
                // The session id and the service lookup happen only on this branch, so a user that
                // already has both references makes no service call.
                String idSession = (String) Djf.getSession().getBean("sessId");
                // заглушка понять здесь нельзя
                blh blh1 = (blh) UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.BLH_CLASS, (short) 1);
                fu.setBholder(blh1);
            }
            if (fu.getNstart() == null) {
                String idSession = (String) Djf.getSession().getBean("sessId");
                flex_start start = (flex_start) UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.FSTART_CLASS, (short) 1);
                // заглушка понять здесь нельзя
                fu.setNstart(start);
            }
        }
    }

    /**
     * Открыть запросы для отчетов по лицевому счету
     */
    public void showReportsAccount() {

        // The query map goes to the form as "par_map"; this method uses the ACCOUNT group,
        // showReportsCard uses CARD_REP.
        Map<String, Object> mapQuery = new HashMap<String, Object>();
        mapQuery.put("GROUP_REP", "ACCOUNT");

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("par_map", mapQuery);
        String addInfo = "по л-счету";
        map.put("form_add_info", addInfo);
        // Each opener sets the permission key for its own group; showReportsCard sets "repCard"
        // instead of "repAccount".
        map.put("repAccount", FrameViewConfigure.OK_ALLOWED);
        Djf.runForm("WPAdminFlexReports.frm.xml", map);
    }
    
    public void showReportsCard() {
        Map<String, Object> mapQuery = new HashMap<String, Object>();
        mapQuery.put("GROUP_REP", "CARD_REP");

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("par_map", mapQuery);
        String addInfo = "по картотеке";
        map.put("form_add_info", addInfo);
        map.put("repCard", FrameViewConfigure.OK_ALLOWED);
        Djf.runForm("WPAdminFlexReports.frm.xml", map);
    }
}

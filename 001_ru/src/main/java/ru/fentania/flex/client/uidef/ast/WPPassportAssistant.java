/*
 * Backs the passport part of the account form. Before the form is removed it hands the current
 * search bean "sb" to the service. When an acc_detail bean changes and has no account, the account
 * is loaded by the id of the current "wpo" row. Search is delegated to WPOperAssistant, and the
 * ACCOUNT_PASP report is run for the selected account. Each service call passes the session id
 * read from the session bean "sessId".
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Hashtable;

import ru.lanvitra.flex.account.acc_detail;
import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.admin.flex_rep;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.WPOperSearchBean;
import ru.fentania.flex.model.account.ViewAccountPersons;

/**
 * <p>
 * Интерфейс паспортной части Ассистент
 * </p>
 */
public class WPPassportAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        // Read on every step, although only BEFORE_REMOVE uses it.
        String idSession = (String) Djf.getSession().getBean("sessId");

        switch (step) {
            case BEFORE_REMOVE: {
                WPOperSearchBean search = (WPOperSearchBean) Djf.getCurrentObject("sb");
                UIServiceProvider.getIUIService().saveSearchCriteria(idSession, search);
            }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public void beanWasChanged(IBeanWrapper bw) {
        Object obj = bw.getData();
        if (obj instanceof acc_detail) {
            acc_detail acd = (acc_detail) obj;
            // Only details without an account are filled; a detail that already has one keeps it.
            // The id comes from the current "wpo" row, not from the detail.
            if (acd.getAccount() == null) {
                String idSession = (String) Djf.getSession().getBean("sessId");
                ViewAccountPersons vp = (ViewAccountPersons) Djf.getCurrentObject("wpo");
                account acc = (account) UIServiceProvider.getIUIService()
                        .getHibernateObject(idSession, QueryEnum.ACCOUNT, vp.getIdAccountInt());
                acd.setAccount(acc);
            }
        }

    }

    /**
     * Поиск
     */
    public void search() {
        // Static call, so this form runs the same search logic as WPOperAssistant.
        WPOperAssistant.search();
    }

    /**
     * Отчет из паспорта
     */
    public void showPaspReport() {
        ViewAccountPersons va = (ViewAccountPersons) Djf.getCurrentObject("wpo");
        // Both a selected row and its integer id are needed; otherwise a status warning asks the
        // user to choose an account.
        if (va != null && va.getIdAccountInt() != null) {

            // Starts from the common report parameters and adds "idAccount" before the report is
            // run.
            Hashtable hta = ClientSFFormHelper.getReportParameter();
            hta.put("idAccount", va.getIdAccountInt());
            String idSession = (String) Djf.getSession().getBean("sessId");
            flex_rep fr = UIServiceProvider.getIUIService().getFlexReport(idSession, "ACCOUNT_PASP");
            ClientSFFormHelper.reportPostWork(fr, hta);

        } else {
            Djf.showStatusWarnMessage("Выберите л-счет");
        }
    }
}

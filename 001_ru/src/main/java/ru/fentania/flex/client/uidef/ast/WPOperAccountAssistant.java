/*
 * Form assistant for account operations tied to the tenant account service. When data is read it
 * shows the form_add_info text. tenantDataSync forces a sync of the selected account with that
 * service, and tenantPwdChange opens the password form that both registers the account and changes
 * its password.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.account.account;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.tenant.ws.controller.bean.TenantSyncInfo;

/**
 * Помощник для операционных обоев по ЛС
 * <br>
 * Заточен вокруг действий по регистрации в личном кабинете и его поддержке
 *
 */
public class WPOperAccountAssistant extends FormAssistant {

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
     * Метод, обеспечивающий принудительную синхронизаци данных по ЛС с личным кабинетом
     */
    public void tenantDataSync() {
        account acc = (account) Djf.getCurrentObject("acc");
        if (acc != null) {
            // Sync is refused until an initial password is set on the account, which the form
            // opened by tenantPwdChange provides.
            if (acc.getTenantPassword() != null) {
                String sessId = (String) Djf.getSession().getBean("sessId");
                TenantSyncInfo tsi = UIServiceProvider.getIUIService().synchronizeWithTenantService(sessId, acc);
                // The handled count is shown in both outcomes; on failure the same count appears
                // with a "possibly synchronized" wording.
                int amount = tsi.getAmountRecordHandled();
                if (tsi.isFlagOper()) {
                    Djf.showStatusInfoMessage("С личным кабинетом синхронизировано л-счетов: " + String.valueOf(amount));
                } else {
                    Djf.showStatusErrorMessage("Во время работы произошла ошибка. Возможно синхронизировано л-счетов: " + String.valueOf(amount));
                }                
            } else {
                Djf.showStatusWarnMessage("Не установлен первоначальный пароль. В синхронизации отказано");
            }
        } else {
            // The checks go from selection to password, so an unselected account gets this warning
            // before any password check.
            Djf.showStatusWarnMessage("Л-счет не выбран, операция недоступна.");
        }
    }

    /**
     * Установка (смена) пароля для связи с личным кабинетом
     * <br>Одновременно и регистрация
     */
    public void tenantPwdChange() {
        account acc = (account) Djf.getCurrentObject("acc");
        if (acc != null) {
            Map<String, Object> map = new HashMap<>();
            // The account is passed as par_account, which WPOperAccountTenantPwdAssistant reads in
            // BEFORE_READ_DATA.
            map.put("par_account", acc);
            Djf.runForm("WPOperAccountTenantPwd.frm.xml", map);
        } else {
            Djf.showStatusWarnMessage("Л-счет не выбран, операция недоступна.");
        }
    }

}

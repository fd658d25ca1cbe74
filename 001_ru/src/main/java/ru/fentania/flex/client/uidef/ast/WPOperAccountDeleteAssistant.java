/*
 * Handles the delete-account form. BEFORE_READ_DATA takes the account from the par_acc parameter
 * and shows its number, deleteAccount asks the UI service to delete it by its integer id, and
 * cancelOperation leaves the form.
 */
package ru.fentania.flex.client.uidef.ast;

import javax.swing.JTextField;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.model.account.ViewAccount;

/**
 * Помощник для формы удаления ЛС
 *
 */
public class WPOperAccountDeleteAssistant extends FormAssistant {

    /**
     * л-счет для удаления
     */
    private ViewAccount va = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA) {
            // va is set only here, so deleteAccount depends on this step having run with par_acc
            // present; a null parameter fails at getIdAccount.
            va = (ViewAccount) formSess.getFormParameters().get("par_acc");
            // ставим в текстовое поле номер л-счета, подлежащего удалению
            JTextField fld = (JTextField) Djf.getWidget("text_info_acc");
            fld.setText(va.getIdAccount());
        }
        return null;
    }

    /**
     * Непосредственно удаление ЛС
     */
    public void deleteAccount() {
        String idSession = (String) Djf.getSession().getBean("sessId");
        FlexMsg msg = UIServiceProvider.getIUIService().deleteAccount(idSession, va.getIdAccountInt());
        // On success the form closes with a message naming the account; on failure it stays open
        // so the user can retry or cancel, and the service exception is logged.
        if (msg.isFlagOper()) {
            Djf.closeForm("Успешно удален л-счет: " + va.getIdAccount());
        } else {
            Djf.showStatusErrorMessage("Ошибка при попытке удаления л-счета. Подробности в логе.");
            ClientSFLogger.error("Delete account error", msg.getException());
        }        
    }
    
    /**
     * Leaves the form without calling the service.
     */
    public void cancelOperation() {
        Djf.exitForm();
    }

}

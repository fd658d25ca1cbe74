package ru.fentania.flex.client.uidef.ast;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JLabel;

import ru.lanvitra.flex.account.account;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;

/**
 * Помощник обоев предназначенных для аутентификации пользователя в рамках
 * связи с личным кабинетом
 * <br>
 * Это и регистрация, и смена пароля
 *
 */
public class WPOperAccountTenantPwdAssistant extends FormAssistant {

    /**
     * л-счет, подлежащий статусу в личном кабинете
     */
    private account acc = null;
    
    /**
     * Прежний пароль для л-счета, пригодится при попытке отмены операции
     */
    private String prevPwd = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA) {
            acc = (account) formSess.getFormParameters().get("par_account");
            // The password is remembered before the form can change it, so cancelChangePwd can put
            // it back on the same account object.
            prevPwd = acc.getTenantPassword();
            // правим текст в надписи (в зависимости от того, синхронизирован ли уже л-счет)
            JLabel label = (JLabel) Djf.getWidget("tenant_lbl_info");
            JButton reg = (JButton) Djf.getWidget("tenant_reg_act");
            // A sync date means the account already exists in the personal cabinet. The label and
            // button turn red because the existing password will be replaced.
            if (acc.getTenantSyncDate() != null) {
                label.setText("Л-счет уже заведен в личном кабинете. Сменить пароль?");
                label.setForeground(Color.RED);
                reg.setBackground(Color.RED);
            } else {
                label.setText("Л-счет будет создан в личном кабинете. Установить пароль?");                
            }
        }
        return null;
    }

    /**
     * Регистрация (или смена пароля л-счета в ЛК) - это одно и то же
     */
    public void regPassword() {
        // An empty or whitespace-only password is rejected and the form stays open.
        if ((acc.getTenantPassword() == null) || (acc.getTenantPassword().trim().length() == 0)) {
            Djf.showStatusWarnMessage("Пароль д.б. заполнен. В регистрации отказано.");
        } else {
            // Registration and password change share this path. The flag marks the account for
            // synchronization when it is saved.
            Boolean prevSync = acc.getTenantHasToBeSync();
            acc.setTenantHasToBeSync(Boolean.TRUE);
            String idSession = (String) Djf.getSession().getBean("sessId");
            FlexMsg msg = UIServiceProvider.getIUIService().saveHibernateObject(idSession, acc, false);
            if (msg.isFlagOper()) {
                Djf.showStatusInfoMessage(msg.getMsgOper());
            } else {
                // Not saved: the account gets back its previous password and sync flag
                acc.setTenantPassword(prevPwd);
                acc.setTenantHasToBeSync(prevSync);
                ClientSFFormHelper.showFlexMsgError(msg, "Error by tenant password saving");
            }
            // The form closes after every save attempt, and the outcome shows only in the status
            // message.
            Djf.closeForm();
        }
    }
    
    /** 
     * Отмена выполнения операции, восстанавливается прежний пароль
     */
    public void cancelChangePwd() {        
        // Cancelling restores the password captured when the form opened.
        acc.setTenantPassword(prevPwd);
        Djf.exitForm();
    }

}

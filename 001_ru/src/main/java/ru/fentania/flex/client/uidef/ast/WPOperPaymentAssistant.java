/*
 * Supports a payment form for an account. The form steps set the header text and prepare the
 * account, and payments that are already saved and dated before the account's current period are
 * locked. Three actions are offered: print a chosen report for the selected payment, open a form
 * that registers the payment against a debt, and leave the form.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.account.payreg;
import ru.lanvitra.flex.server.helper.DatePeriodHelper;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.BeanStatusEnum;
import ru.fentania.djf.controller.bean.tree.BeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;

public class WPOperPaymentAssistant extends FormAssistant {

    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_READ_DATA:
                String addMsg = (String)formSess.getFormParameters().get("form_add_info");
                setAdditionalFormMessage(addMsg);
                break;
            case DATA_INIT_LOADING_PROCESS:
                return ClientSFFormHelper.prepareAccount(formSess);
            default:
                break;
        }
        return null;
    }

    @Override
    public IBeanWrapper createBeanWrappper(Object data, BeanStatusEnum status) {
        IBeanWrapper bw = new BeanWrapper(data, status);
        // For example, with current period p, a saved payment dated in an earlier period is
        // locked. New rows stay editable, and so do rows with no date or no current period.
        // getAccount() is dereferenced without a null check.
        if (status == BeanStatusEnum.PERSISTENT) {
            if (data instanceof payreg) {
                payreg prg = (payreg) data;
                Date dPay = prg.getDate_payment();
                Integer currPeriod = prg.getAccount().getCurr_period();
                if (currPeriod != null && dPay != null) {
                    int payPer = DatePeriodHelper.getPeriodFromDate(dPay);
                    if (payPer < currPeriod.intValue()) {
                        bw.setupBeanLocked();
                    }
                }
            }
        }
        return bw;
    }

    public void showReportAccountPayment() {
        PojoReport pr = (PojoReport)Djf.getCurrentObject("rap");
        // Both a report with a FlexReport and a selected payment are needed. The payment's account
        // and the payment itself go into the report parameters as Account and Payreg.
        if (pr != null && pr.getFlexReport() != null) {
            payreg prg = (payreg)Djf.getCurrentObject("prg");
            if (prg == null) {
                Djf.showStatusWarnMessage("Выберите платеж");
                return;
            }
            account acc = prg.getAccount();
            Hashtable hta = ClientSFFormHelper.getReportParameter();
            hta.put("Account", acc);
            hta.put("Payreg", prg);
            ClientSFFormHelper.reportPostWork(pr.getFlexReport(), hta);
        } else {
            Djf.showStatusWarnMessage("Выберите отчет");
        }
    }

    public void addPaymentToDebt() {
        payreg prg = (payreg)Djf.getCurrentObject("prg");
        // A payment without a key is rejected. The child form gets the account key and the payment
        // key in par_map.
        if (prg == null || prg.getPayreg_s() == null) {
            Djf.showStatusWarnMessage("Выберите платеж для регистрации в задолженности");
            return;
        }
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("idAccount", prg.getAccount().getAccount_s());
        mapQuery.put("idPayment", prg.getPayreg_s());

        Map<String, Object> map = new HashMap<>();
        map.put("par_map", mapQuery);
        Djf.runForm("WPOperAddPaymentToDebt.frm.xml", map);
    }

    public void cancelAddPaymentToDebt() {
        Djf.exitForm();
    }
}

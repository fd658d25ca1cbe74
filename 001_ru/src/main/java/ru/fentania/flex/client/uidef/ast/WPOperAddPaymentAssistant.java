/*
 * Backs the add-payment form. On data load it prefills the "ap" PaymentToRegister bean. It takes
 * the pay code from the code list's total-flagged entry, and takes the payment kind, period and
 * date remembered in the desktop settings. Widget handlers toggle the penalty field and recompute
 * the total. addPayment validates the bean, registers it for the account taken from "par_map",
 * then writes the entered values back into the settings for the next payment.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.lanvitra.flex.dict.sub_code;
import ru.lanvitra.flex.dict.sub_kpay;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.server.bean.PaymentToRegister;
import ru.fentania.sui.DesktopSettings;

public class WPOperAddPaymentAssistant extends FormAssistant {
    private PaymentToRegister payReg = null;
    private Integer idAccount = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        Map<String, Object> formParameters = formSess.getFormParameters();
        // Read on every step, so the "par_map" parameter with "idAccount" must be present whenever
        // step is called.
        Map<String, Object> parameters = (Map<String, Object>)formParameters.get("par_map");
        this.idAccount = (Integer)parameters.get("idAccount");

        if (step == FormStepEnum.AFTER_DATA_INIT_LOADING) {
            this.payReg = (PaymentToRegister)formSess.getBean("ap");
            List<sub_code> listSc = (List<sub_code>)formSess.getBean("cd");
            // The loop does not stop at the first match, so when several codes have ftot true the
            // last one wins; it is set as both the pay code and the total code.
            for (sub_code sc : listSc) {
                if ((sc.getFtot() != null) && (sc.getFtot().booleanValue())) {
                    this.payReg.setPayCode(sc);
                    this.payReg.setPayCodeTotal(sc);
                }
            }


            DesktopSettings sett = (DesktopSettings)Djf.getSession().getBean("Desktop_Settings");
            int paymentKind = sett.getPaymentKind();
            // A stored kind of 0 or less means none is remembered; otherwise the list entry whose
            // id equals it is chosen, and none is chosen if no id matches.
            if (paymentKind > 0) {
                List<sub_kpay> listSkp = (List<sub_kpay>)formSess.getBean("pk");
                for (sub_kpay sk : listSkp) {
                    if (sk.getId_kpay().intValue() == paymentKind) this.payReg.setKindPay(sk);
                }
            }
            // Periods are stored as strings. If one fails to parse, the exception is only logged
            // and the fields after it are skipped; for example, a bad period begin leaves period
            // end and date unset.
            try
            {
                if (sett.getPeriodBegin() != null)
                    this.payReg.setPeriodBegin(Integer.parseInt(sett.getPeriodBegin()));
                if (sett.getPeriodEnd() != null)
                    this.payReg.setPeriodEnd(Integer.parseInt(sett.getPeriodEnd()));
                if (sett.getDate() != null) {
                    // The stored date string is turned into a value through the "apt_dt_1" widget
                    // and cast to Date.
                    Date date = (Date)Djf.getValueBasedOnWidget("apt_dt_1", sett.getDate());
                    this.payReg.setDatePayment(date);
                }
            } catch (Exception e) {
                ClientSFLogger.error("Error reading desktop settings", e);
            }
        }
        return null;
    }

    /**
     * The penalty amount field is editable only while the checkbox is ticked, and it gets focus
     * when enabled.
     */
    public void enablePayPenalty() {
        boolean fok = Djf.getCheckBoxStatus("apt_cbox_1");
        if (fok) {
            Djf.enableWidget("apt_num_1");
            Djf.requestFocusOnWidget("apt_num_1");
        }
        else Djf.disableWidget("apt_num_1");
    }

    public void mdClickAction()
    {
        Djf.enableWidget("apt_cmb_1");
    }

    public void cancelPayment() {
        Djf.exitForm();
    }

    /**
     * payReg.calc recomputes the amounts, and only the total widget is refreshed to show the
     * result.
     */
    public void calcTotal() {
        this.payReg.calc();
        Djf.refreshWidget("apt_tot_1");
    }

    public void addPayment() {
        // Checks run in the order date, amount, kind and code; the first missing one gets the
        // warning and the focus, and nothing is sent.
        if (this.payReg.getDatePayment() == null) {
            Djf.showStatusWarnMessage("Надо заполнить дату платежа");
            Djf.requestFocusOnWidget("apt_dt_1");
            return;
        }
        if (this.payReg.getPayBasic() == null) {
            Djf.showStatusWarnMessage("Надо заполнить сумму платежа");
            Djf.requestFocusOnWidget("apt_smp_1");
            return;
        }
        if (this.payReg.getKindPay() == null) {
            Djf.showStatusWarnMessage("Надо заполнить вид платежа");
            Djf.requestFocusOnWidget("apt_cmb_2");
            return;
        }
        if (this.payReg.getPayCode() == null) {
            Djf.showStatusWarnMessage("Надо заполнить шифр платежа");
            Djf.requestFocusOnWidget("apt_cmb_1");
            return;
        }

        String idSession = (String)Djf.getSession().getBean("sessId");
        // The account id is attached only now, just before registration.
        this.payReg.setIdAccount(this.idAccount);
        FlexMsg msg = UIServiceProvider.getIUIService().registerPayment(idSession, this.payReg);
        if (msg.isFlagOper()) {
            Djf.showStatusInfoMessage(msg.getMsgOper());
            // After a successful save, the date, periods and kind are written back so the next
            // form prefills them. Null periods clear the setting, and a missing kind is stored as
            // 0, which the prefill treats as none.
            DesktopSettings sett = (DesktopSettings)Djf.getSession().getBean("Desktop_Settings");
            String date = Djf.getFormattedDataBasedOnWidget("apt_dt_1", this.payReg.getDatePayment());
            sett.setDate(date);
            if (this.payReg.getPeriodBegin() != null) sett.setPeriodBegin(this.payReg.getPeriodBegin().toString()); else {
                sett.setPeriodBegin(null);
            }
            if (this.payReg.getPeriodEnd() != null) sett.setPeriodEnd(this.payReg.getPeriodEnd().toString()); else {
                sett.setPeriodEnd(null);
            }
            if (this.payReg.getKindPay() != null) sett.setPaymentKind(this.payReg.getKindPay().getId_kpay().intValue()); else {
                sett.setPaymentKind(0);
            }
            try
            {
                // A failure to save the settings is only logged; the payment stays registered and
                // the form still closes.
                sett.saveSettings(); } catch (Exception e) {
                ClientSFLogger.error("Error saving desktop settings", e);
            }
            Djf.closeForm();
        } else {
            ClientSFFormHelper.showFlexMsgError(msg, "Error by payment saving");
        }
    }
}

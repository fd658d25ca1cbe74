/*
 * Confirms and runs closing of the period for either one account or one district, chosen by the
 * type of the object passed as par_co. BEFORE_READ_DATA stores that object in va or dp and fills
 * the info label and text field, and closePeriod later picks its branch by whichever field is set.
 * Each branch first asks the server whether the period can be closed and then moves balances into
 * the next period. The FlexMsg that comes back decides how the form closes.
 */
package ru.fentania.flex.client.uidef.ast;

import javax.swing.JLabel;
import javax.swing.JTextField;

import ru.lanvitra.flex.address.district;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.model.account.ViewAccount;
import ru.fentania.flex.model.misc.DistrictPeriod;

public class WPOperPeriodCloseAssistant extends FormAssistant {

    /**
     * At most one of va and dp is set. If par_co is of neither type, both stay null and
     * closePeriod does nothing.
     */
    private ViewAccount va = null;

    private DistrictPeriod dp = null;

    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_READ_DATA) {
            Object co = formSess.getFormParameters().get("par_co");
            if (co instanceof ViewAccount) {
                va = (ViewAccount) co;
                JLabel label = (JLabel) Djf.getWidget("lab_info_cp");
                label.setText("Будет выполнено закрытие периода по л-счету");
                JTextField fld = (JTextField) Djf.getWidget("text_info_cp");
                fld.setText(va.getIdAccount());
            } else if (co instanceof DistrictPeriod) {
                dp = (DistrictPeriod) co;
                JLabel label = (JLabel) Djf.getWidget("lab_info_cp");
                label.setText("Будет выполнено закрытие периода по району");
                JTextField fld = (JTextField) Djf.getWidget("text_info_cp");
                fld.setText(dp.getDistrictName());
            }
        }
        return null;
    }

    public void closePeriod() {
        FlexMsg flexMsg = null;
        if (va != null) {
            flexMsg = closePeriodAccount();
        } else if (dp != null) {
            flexMsg = closePeriodDistrict();
        }
        // A success carrying a warning closes the form with that warning, and any other success
        // closes it with the main message; a failure closes it with an error. A null result, which
        // happens when no target was set, leaves the form open.
        if (flexMsg != null) {
            if (flexMsg.isFlagOper()) {
                if (flexMsg.getMsgOperWarning() != null) {
                    Djf.closeFormWarning(flexMsg.getMsgOperWarning());
                } else {
                    Djf.closeForm(flexMsg.getMsgOper());
                }
            } else {
                Djf.closeFormError(flexMsg.getMsgOper());
            }
        }
    }

    /**
     * If the closeable check fails, its message is returned as it is. If the balance transfer
     * fails, the error is shown here and also returned, so closePeriod then closes the form with
     * an error as well. A success without a warning gets a fixed success text.
     */
    private FlexMsg closePeriodDistrict() {
        String idSession = (String)Djf.getSession().getBean("sessId");
        district ds = ClientSFFormHelper.getDistrict(dp.getIdDistrict());
        FlexMsg flexMsgCheck = UIServiceProvider.getIUIService().isPeriodCloseable(idSession, ds);
        if (flexMsgCheck.isFlagOper()) {
            FlexMsg flexMsg = UIServiceProvider.getIUIService().makeBalanceToNextPeriodDistrict(idSession, ds);
            if (flexMsg.isFlagOper()) {
                if (flexMsg.getMsgOperWarning() == null) {
                    flexMsg.setMsgOperSuccess("Период по району закрыт");
                }
                return flexMsg;
            } else {
                ClientSFFormHelper.showFlexMsgError(flexMsg, "Error by period closing");
                return flexMsg;
            }
        } else {
            return  flexMsgCheck;
        }
    }

    /**
     * Follows the same sequence as closePeriodDistrict, but uses the account's integer id instead
     * of a loaded district.
     */
    private FlexMsg closePeriodAccount() {
        String idSession = (String)Djf.getSession().getBean("sessId");
        FlexMsg flexMsgCheck = UIServiceProvider.getIUIService().isPeriodCloseable(idSession, va.getIdAccountInt());
        if (flexMsgCheck.isFlagOper()) {
            FlexMsg flexMsg = UIServiceProvider.getIUIService().makeBalanceToNextPeriodAccount(idSession, va.getIdAccountInt());
            if (flexMsg.isFlagOper()) {
                if (flexMsg.getMsgOperWarning() == null) {
                    flexMsg.setMsgOperSuccess("Период по л-счету закрыт");
                }
                return flexMsg;
            } else {
                ClientSFFormHelper.showFlexMsgError(flexMsg, "Error by period closing");
                return flexMsg;
            }
        } else {
            return  flexMsgCheck;
        }
    }

    public void cancelOperation() {
        Djf.exitForm();
    }

}

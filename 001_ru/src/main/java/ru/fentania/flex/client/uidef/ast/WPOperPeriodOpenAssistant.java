/*
 * Opens an accounting period either for one account or for a district, chosen by the type of the
 * object passed in the form parameter "par_co". step fills the info label and text field before
 * data is read and stores that object in va or dp. openPeriod later takes the account path when va
 * is set, or else the district path, calls the UI service and closes the form with a warning,
 * plain or error message. openPeriod does nothing unless step has first stored one of the two
 * objects.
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

/**
 * <p>
 * Форма ручного открытия периода
 * </p>
 */
public class WPOperPeriodOpenAssistant extends FormAssistant {

    /**
     * Set only when "par_co" is a ViewAccount; openPeriod checks it before dp, so the account path
     * wins if both are set.
     */
    private ViewAccount va = null;
    private DistrictPeriod dp = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
	// Only BEFORE_READ_DATA is handled, and every step returns null.
	if (step == FormStepEnum.BEFORE_READ_DATA) {
	    Object co = formSess.getFormParameters().get("par_co");
	    // A null or any other type of parameter leaves both fields null, so openPeriod will later
	    // do nothing.
	    if (co instanceof ViewAccount) {
		va = (ViewAccount) co;
		JLabel label = (JLabel) Djf.getWidget("lab_info_cp");
		label.setText("Будет выполнено открытие периода по л-счету");
		JTextField fld = (JTextField) Djf.getWidget("text_info_cp");
		fld.setText(va.getIdAccount());
	    } else if (co instanceof DistrictPeriod) {
		dp = (DistrictPeriod) co;
		JLabel label = (JLabel) Djf.getWidget("lab_info_cp");
		label.setText("Будет выполнено открытие периода по району");
		JTextField fld = (JTextField) Djf.getWidget("text_info_cp");
		fld.setText(dp.getDistrictName());
	    }
	}
	return null;
    }

    /**
     * Открытие периода
     */
    public void openPeriod() {
	FlexMsg msg = null;
	if (va != null) {
	    msg = openPeriodAccount();
	} else if (dp != null) {
	    msg = openPeriodDistrict();
	}
	// msg stays null when neither field is set, and then the form is left open.
	if (msg != null) {
	    if (msg.isFlagOper()) {
		// A successful result that carries a warning closes the form with the warning text instead
		// of getMsgOper.
		if (msg.getMsgOperWarning() != null) {
		    Djf.closeFormWarning(msg.getMsgOperWarning());
		} else {
		    Djf.closeForm(msg.getMsgOper());
		}
	    } else {
		Djf.closeFormError(msg.getMsgOper());
	    }
	}
    }

    /**
     * Непосредственное открытие периода по району
     */
    private FlexMsg openPeriodDistrict() {
	String idSession = (String) Djf.getSession().getBean("sessId");
	// The district service call needs the district entity, so it is loaded by id first, while the
	// account path passes only the integer id.
	district ds = ClientSFFormHelper.getDistrict(dp.getIdDistrict());
	FlexMsg flexMsg = UIServiceProvider.getIUIService().makePeriodToOpenForDistrict(idSession, ds);
	if (flexMsg.isFlagOper()) {
	    if (flexMsg.getMsgOperWarning() == null) {
		flexMsg.setMsgOperSuccess("Период по району открыт");
		return flexMsg;
	    } else {
		return flexMsg;
	    }
	} else {
	    // On failure the error is shown here, and openPeriod then also closes the form with
	    // getMsgOper as an error.
	    ClientSFFormHelper.showFlexMsgError(flexMsg, "Error by period open");
	    return flexMsg;
	}
    }

    /**
     * Непосредственное открытие периода по л-счету
     */
    private FlexMsg openPeriodAccount() {
	String idSession = (String) Djf.getSession().getBean("sessId");
	FlexMsg flexMsg = UIServiceProvider.getIUIService().makePeriodToOpen(idSession, va.getIdAccountInt());
	if (flexMsg.isFlagOper()) {
	    if (flexMsg.getMsgOperWarning() == null) {
		// The success text is set only when the service gave no warning.
		flexMsg.setMsgOperSuccess("Период по л-счету открыт");
		return flexMsg;
	    } else {
		return flexMsg;
	    }
	} else {
	    ClientSFFormHelper.showFlexMsgError(flexMsg, "Error by period open");
	    return flexMsg;
	}
    }

    /**
     * Отмена операции открытия периода
     */
    public void cancelOperation() {
	Djf.exitForm();
    }

}

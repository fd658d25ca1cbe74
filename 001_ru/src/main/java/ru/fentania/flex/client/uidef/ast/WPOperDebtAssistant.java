/*
 * Supports a debt form for one account. BEFORE_READ_DATA sets the header text and keeps par_map,
 * and DATA_INIT_LOADING_PROCESS hands off to ClientSFFormHelper.prepareAccount. Each changed
 * AccountDebt that has no account id takes idAccount from par_map. recalcPaymentForDebt asks the
 * server to recompute payments for the selected debt and refreshes the form when that succeeds.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Map;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.model.account.AccountDebt;

public class WPOperDebtAssistant extends FormAssistant {

    // параметры формы (par_map): idAccount - л-счет, к которому относится новая задолженность
    private Map<String, Object> parMap;

    @SuppressWarnings("unchecked")
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_READ_DATA:
                String addMsg = (String)formSess.getFormParameters().get("form_add_info");
                setAdditionalFormMessage(addMsg);
                parMap = (Map<String, Object>)formSess.getFormParameters().get("par_map");
                break;
            case DATA_INIT_LOADING_PROCESS:
                return ClientSFFormHelper.prepareAccount(formSess);
            default:
                break;
        }
        return null;
    }

    /**
     * A new debt gets the account of the form before it is saved.
     */
    @Override
    public void beanWasChanged(IBeanWrapper bw) {
        // The cast is unconditional, so any other bean type would throw ClassCastException. parMap
        // must already be set by BEFORE_READ_DATA, and an existing account id is never
        // overwritten.
        AccountDebt ad = (AccountDebt)bw.getData();
        if (ad.getIdAccountInt() == null)
            ad.setIdAccountInt((Integer)parMap.get("idAccount"));
    }

    public void recalcPaymentForDebt() {
        AccountDebt ad = (AccountDebt)Djf.getCurrentObject("aci");
        // Rejects an empty selection or a row without an id, and then a row without a lawsuit sum,
        // before any server call.
        if (ad == null || ad.getIdAccountDebt() == null) {
            Djf.showStatusWarnMessage("Выберите запись для перерасчета задолженности");
            return;
        }
        if (ad.getSumLawSuit() == null) {
            Djf.showStatusWarnMessage("Нет суммы иска. Перерасчет задолженности невозможен");
            return;
        }
        String idSession = (String)Djf.getSession().getBean("sessId");
        FlexMsg msg = UIServiceProvider.getIUIService().recalcPaymentForDebt(idSession, ad.getIdAccountDebt());
        // On failure the server message is shown and the form is not refreshed.
        if (msg.isFlagOper()) {
            Djf.refreshFormForce();
        } else {
            ClientSFFormHelper.showFlexMsgError(msg, "Error by payment recalc");
        }
    }

}

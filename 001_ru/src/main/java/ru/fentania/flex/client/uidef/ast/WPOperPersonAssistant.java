/*
 * Handles form steps for the simple search of accounts by owner: before data is read it shows the
 * "form_add_info" parameter as an extra form message, and during initial data loading it returns
 * the result of ClientSFFormHelper.prepareAccount.
 */
package ru.fentania.flex.client.uidef.ast;

import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;

/**
 * Ассистент интерфейса простого поиска ЛС по владельцу
 */
public class WPOperPersonAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
	switch (step) {
	case BEFORE_READ_DATA: {
	    String addMsg = (String) formSess.getFormParameters().get("form_add_info");
	    setAdditionalFormMessage(addMsg);
	}
	    break;
	case DATA_INIT_LOADING_PROCESS:
	    return ClientSFFormHelper.prepareAccount(formSess);
	default:
	    break;
	}
	// All other steps, and BEFORE_READ_DATA, return null.
	return null;
    }
}

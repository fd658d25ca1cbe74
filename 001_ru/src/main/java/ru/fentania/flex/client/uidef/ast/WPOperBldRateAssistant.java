/*
 * Backs a building-rate form: it shows the "form_add_info" parameter as an extra message before
 * reading. It returns the helper's building preparation result on data loading.
 */
package ru.fentania.flex.client.uidef.ast;

import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;

public class WPOperBldRateAssistant extends FormAssistant {

	
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess){

		switch(step){
			case BEFORE_READ_DATA:

				String addMsg=(String)formSess.getFormParameters().get("form_add_info");

				setAdditionalFormMessage(addMsg);
			break;
			
			
			case DATA_INIT_LOADING_PROCESS:
				// The helper's result becomes this step's result; other steps return null.
				return ClientSFFormHelper.prepareBuilding(formSess);
		}
		return null;
	}

}

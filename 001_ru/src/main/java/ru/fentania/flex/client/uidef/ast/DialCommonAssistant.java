/*
 * Generic confirm dialog assistant: generate puts Boolean.TRUE under "flag" into the form
 * parameter map and closes the form, while cancel exits without setting it.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Map;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

public class DialCommonAssistant extends FormAssistant {
	public static final String FLAG = "flag";
	private Map<String,Object> map = null;
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		// Refreshed on every step, so generate writes into the map taken at the latest step.
		map = formSess.getFormParameters();
		return null;
	}
	public void generate(){
		map.put(FLAG, Boolean.TRUE);
		Djf.closeForm();
	}
	public void cancelOperation(){
		Djf.exitForm();
	}

}

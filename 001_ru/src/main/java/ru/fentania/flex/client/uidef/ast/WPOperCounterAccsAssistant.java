/*
 * Backs a counter-accounts form: it shows the "form_add_info" message before reading. On every
 * step it publishes the counter id from "par_map" as the "idCounter" session bean.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Map;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

public class WPOperCounterAccsAssistant extends FormAssistant {
  @Override
  public FormStepResult step(FormStepEnum step, IFormSession formSess)
  {
    if (step == FormStepEnum.BEFORE_READ_DATA)
    {
      String addMsg = (String)formSess.getFormParameters().get("form_add_info");
      setAdditionalFormMessage(addMsg);
    }

    // Runs on every step, not only BEFORE_READ_DATA, so "par_map" must be present whenever step is
    // called; the session bean is overwritten each time.
    Map<String,Object> mapQuery = (Map<String,Object>)formSess.getFormParameters().get("par_map");
    Integer idCounter = (Integer)mapQuery.get("idCounter");

    Djf.getSession().addBean("idCounter", idCounter);

    return null;
  }
}

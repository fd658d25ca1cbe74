/*
 * Backs a building-code form in the same way the account-code form works. It shows the
 * "form_add_info" message, prepares the building on data loading, and on each build_code change
 * sets actual_per to the current period. It also keeps actual_date inside that period.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Date;

import ru.lanvitra.flex.address.build_code;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;

public class WPOperCodeBldAssistant extends FormAssistant {

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess){
		switch(step){

			case BEFORE_READ_DATA:
				String addMsg=(String)formSess.getFormParameters().get("form_add_info");
				setAdditionalFormMessage(addMsg);
			break;

			case DATA_INIT_LOADING_PROCESS:
				return ClientSFFormHelper.prepareBuilding(formSess);
		}
		return null;
	}

	@Override
	public void beanWasChanged(IBeanWrapper beanWrapper){

		// With a null period, actual_per becomes null and actual_date is left untouched, because
		// neither branch below applies.
		Integer per=FrameViewConfigure.getCurrentPeriod();

        build_code bcd=(build_code)beanWrapper.getData();

        bcd.setActual_per(per);

        // A date from a different period is reset to the current period's first day; a date
        // already in the current period is kept.
        if(bcd.getActual_date()!=null && per!=null){

            int perAct=ClientSFFormHelper.getPeriodFromDate(bcd.getActual_date());
            // perAct is an int, so per is unboxed and the check compares period numbers, not
            // object identity.
            if(perAct!=per){
                Date actDate=ClientSFFormHelper.getPeriodFirstDay(per);
                bcd.setActual_date(actDate);
            }
        }else if(bcd.getActual_date()==null && per!=null){
            Date actDate=ClientSFFormHelper.getPeriodFirstDay(per);
            bcd.setActual_date(actDate);
        }


	}

}

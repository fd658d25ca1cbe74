/*
 * Before the periods form is created, loads the flex_user whose key is the session's "loginName".
 * Unless that user's delete-period flag is true, it marks the "pr" binding as not deletable in the
 * form session.
 */
package ru.fentania.flex.client.uidef.ast;

import ru.lanvitra.flex.admin.flex_user;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.QueryEnum;

/**
 * Помощник для операций с периодами
 */
public class WPAccountPeriodsAssistant extends FormAssistant {

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        if (step == FormStepEnum.BEFORE_CREATE) {
            String idSession = (String) Djf.getSession().getBean("sessId");
            // имя пользователя
            String ln = (String) Djf.getSession().getBean("loginName");
            // теперь поищем данного пользователя и рассмотрим его вне однородности
            flex_user fur = (flex_user) UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.FLEX_USER_CLASS, ln);
            // A null flag counts as no permission, so only an explicit true leaves deletion of
            // periods enabled.
            if (fur.getSignCanDeletePeriod() == null || !fur.getSignCanDeletePeriod()) {
                formSess.setNoDelete("pr"); // для редактора
            }
        }
        return null;
    }
}

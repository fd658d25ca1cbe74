package ru.fentania.djf;

import javax.swing.JLabel;

import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.FrameUIItemCache;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.BeanStatusEnum;
import ru.fentania.djf.controller.bean.tree.BeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapperFactory;
import ru.fentania.djf.widget.template.FrameUI;

/**
 * Помощник формы: шаги жизненного цикла и действия, вызываемые из XML-описания по имени.
 */
public abstract class FormAssistant implements IBeanWrapperFactory {

	public FormAssistant() {
	}

	/**
	 * Шаг жизненного цикла формы.
	 * @param step стадия
	 * @param formSess сеанс формы
	 * @return результат (null - успешно)
	 */
	public abstract FormStepResult step(FormStepEnum step, IFormSession formSess);

	/**
	 * Доступность элемента с атрибутом enabled="ask".
	 * @param bind полная привязка элемента
	 * @param id идентификатор элемента
	 * @return доступен
	 */
	public boolean enabled(String bind, String id) {
		return true;
	}

	/**
	 * Объект изменен пользователем или создан.
	 * @param bw обертка объекта
	 */
	public void beanWasChanged(IBeanWrapper bw) {
		// по умолчанию реакции нет: переопределяется помощниками, которым она нужна
	}

	@Override
	public IBeanWrapper createBeanWrappper(Object o, BeanStatusEnum status) {
		return new BeanWrapper(o, status);
	}

	/**
	 * Дополнительное сообщение формы в заголовке окна.
	 * @param msg текст
	 */
	protected void setAdditionalFormMessage(String msg) {
		Object label = FrameUIItemCache.getFrameItem(FrameUI.NAME_LABEL_INFO_FORM_ADD);
		if (label instanceof JLabel)
			((JLabel) label).setText(msg == null ? "" : msg);
	}
}

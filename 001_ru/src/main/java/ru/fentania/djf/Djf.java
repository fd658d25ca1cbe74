package ru.fentania.djf;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import ru.fentania.djf.controller.FormController;
import ru.fentania.djf.controller.FormManager;
import ru.fentania.djf.controller.bean.FormSession;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.exception.MissingException;
import ru.fentania.djf.widget.ISFDialog;
import ru.fentania.djf.widget.ISFDialogHTML;
import ru.fentania.djf.widget.SFDialog;
import ru.fentania.djf.widget.SFDialogHTML;
import ru.fentania.djf.widget.TaskStatusLevelEnum;

/**
 * Фасад движка форм: запуск и закрытие форм, доступ к виджетам, данным и строке состояния.
 */
public class Djf {

	private static final DjfConfigurator configurator = new DjfConfigurator();
	private static final IFormSession session = new FormSession("application", new HashMap<String, Object>());

	private Djf() {}

	// ============================ настройки и сеанс ============================

	public static DjfConfigurator getConfigurator() {
		return configurator;
	}

	/**
	 * Сеанс приложения (бины appSF, uis, sessId ...).
	 * @return сеанс
	 */
	public static IFormSession getSession() {
		return session;
	}

	/**
	 * Выполнить в потоке событий Swing и дождаться окончания.
	 * @param r действие
	 */
	public static void onEdt(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new IllegalStateException(c);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static FormController current() {
		FormController c = FormManager.current();
		if (c == null)
			throw new MissingException("No running form");
		return c;
	}

	// ============================ окно ============================

	public static void setFrameMinimumSize(final int width, final int height) {
		onEdt(() -> configurator.getFrame().setMinimumSize(new java.awt.Dimension(width, height)));
	}

	/**
	 * Расположить окно по центру главного окна.
	 * @param w окно
	 */
	public static void centerOnFrame(Window w) {
		w.setLocationRelativeTo(configurator.getFrame());
	}

	public static ISFDialog createSFDialog(String title) {
		return new SFDialog(configurator.getFrame(), title);
	}

	public static ISFDialogHTML createSFDialogHTML(String title) {
		return new SFDialogHTML(configurator.getFrame(), title);
	}

	// ============================ запуск и закрытие форм ============================

	public static void runForm(String name) {
		runForm(name, new HashMap<String, Object>());
	}

	/**
	 * Запустить форму; модальная форма возвращает управление после закрытия.
	 * @param name имя ресурса формы (Name.frm.xml)
	 * @param params параметры формы (та же карта доступна форме)
	 */
	public static void runForm(String name, Map<String, Object> params) {
		FormManager.runForm(name, params, null);
	}

	public static void runForm(String name, SizeFrameEnum size) {
		FormManager.runForm(name, new HashMap<String, Object>(), size);
	}

	public static void exitForm() {
		FormManager.closeForm(null, TaskStatusLevelEnum.OK, false);
	}

	public static void closeForm() {
		exitForm();
	}

	public static void closeForm(String msg) {
		FormManager.closeForm(msg, TaskStatusLevelEnum.OK, false);
	}

	/**
	 * Закрыть форму, показать сообщение и обновить форму под ней.
	 * @param msg сообщение
	 * @param refresh обновить нижнюю форму
	 */
	public static void closeForm(String msg, boolean refresh) {
		FormManager.closeForm(msg, TaskStatusLevelEnum.OK, refresh);
	}

	public static void closeFormWarning(String msg) {
		FormManager.closeForm(msg, TaskStatusLevelEnum.WARNING, false);
	}

	public static void closeFormError(String msg) {
		FormManager.closeForm(msg, TaskStatusLevelEnum.ERROR, false);
	}

	/**
	 * Перечитать данные текущей формы.
	 */
	public static void refreshFormForce() {
		final FormController c = current();
		onEdt(() -> c.refreshForce());
	}

	public static boolean isCurrentFormWasChanged() {
		FormController c = FormManager.current();
		return c != null && c.isChanged();
	}

	/**
	 * Выполнить открытый метод помощника без аргументов в фоне с сообщением ожидания.
	 * @param methodName имя метода
	 * @param waitMsg сообщение
	 */
	public static void doLongAssistantMethod(String methodName, String waitMsg) {
		FormManager.doLong(current(), methodName, waitMsg);
	}

	// ============================ данные и виджеты ============================

	/**
	 * Текущий объект модели "m" (выбранная строка или единственный объект); "m.child" - строка
	 * дочернего списка.
	 * @param id идентификатор модели
	 * @return объект или null
	 */
	public static Object getCurrentObject(String id) {
		return current().getCurrentObject(id);
	}

	/**
	 * Текущий объект единственной модели формы.
	 * @return объект
	 */
	public static Object getCurrentObject() {
		return current().getCurrentObject(null);
	}

	public static Object getWidget(String id) {
		return current().getWidget(id);
	}

	public static void enableWidget(final String id) {
		final FormController c = current();
		onEdt(() -> c.setWidgetEnabled(id, true));
	}

	public static void disableWidget(final String id) {
		final FormController c = current();
		onEdt(() -> c.setWidgetEnabled(id, false));
	}

	public static void requestFocusOnWidget(String id) {
		current().requestFocus(id);
	}

	public static void refreshWidget(final String id) {
		final FormController c = current();
		onEdt(() -> c.refreshWidget(id));
	}

	public static Object getValueFromWidget(String id) {
		return current().getValue(id);
	}

	public static void setValueToWidget(final String id, final Object value) {
		final FormController c = current();
		onEdt(() -> c.setValue(id, value));
	}

	public static boolean getCheckBoxStatus(String id) {
		return Boolean.TRUE.equals(current().getValue(id));
	}

	/**
	 * Разобрать текст по формату виджета (дата по маске и т.п.).
	 * @param id идентификатор виджета
	 * @param text текст
	 * @return значение
	 */
	public static Object getValueBasedOnWidget(String id, String text) {
		return current().parseByWidget(id, text);
	}

	/**
	 * Представить значение в формате виджета.
	 * @param id идентификатор виджета
	 * @param value значение
	 * @return текст
	 */
	public static String getFormattedDataBasedOnWidget(String id, Object value) {
		return current().formatByWidget(id, value);
	}

	// ============================ строка состояния ============================

	public static void showStatusInfoMessage(String msg) {
		FormManager.showStatus(msg, TaskStatusLevelEnum.OK);
	}

	public static void showStatusWarnMessage(String msg) {
		FormManager.showStatus(msg, TaskStatusLevelEnum.WARNING);
	}

	public static void showStatusErrorMessage(String msg) {
		FormManager.showStatus(msg, TaskStatusLevelEnum.ERROR);
	}

	public static void showStatusInfoMessageByLink(String key) {
		showStatusInfoMessage(configurator.getLabel(key));
	}

	public static void showStatusErrorMessageByLink(String key) {
		showStatusErrorMessage(configurator.getLabel(key));
	}
}

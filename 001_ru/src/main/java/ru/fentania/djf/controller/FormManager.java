/*
 * Keeps a stack of running form controllers, shared by all callers and guarded by the class lock;
 * the top entry is the current form. run loads the form description and creates a controller,
 * pushing it before create(). It then either opens the form in a modal dialog or swaps it into the
 * centre of the main frame. closeForm pops the top form and restores the nearest frame-hosted form
 * below it, optionally refreshing it. showStatus and doLong send messages to the frame's status
 * line and run helper methods on a background thread.
 */
package ru.fentania.djf.controller;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.SFLogger;
import ru.fentania.djf.SizeFrameEnum;
import ru.fentania.djf.model.gen.FormType;
import ru.fentania.djf.widget.TaskStatusLevelEnum;
import ru.fentania.djf.widget.template.FrameUI;

/**
 * Стек работающих форм: запуск, закрытие, строка состояния, долгие действия.
 */
public class FormManager {

	/**
	 * Entries are kept in launch order, so the last element is the top form; all access goes
	 * through synchronized static methods or the synchronized block in remove.
	 */
	private static final List<FormController> stack = new ArrayList<FormController>();

	private FormManager() {}

	/**
	 * Текущая (верхняя) форма.
	 * @return форма или null
	 */
	public static synchronized FormController current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private static synchronized void push(FormController c) {
		stack.add(c);
	}

	private static synchronized void pop(FormController c) {
		stack.remove(c);
	}

	private static FrameUI frame() {
		return Djf.getConfigurator().getFrameUI();
	}

	/**
	 * Запустить форму. Немодальная форма заменяет текущую в центре окна (та скрывается до
	 * возврата), модальная показывается диалогом, и метод возвращается после ее закрытия.
	 * @param name имя формы
	 * @param params параметры
	 * @param size размер окна или null
	 */
	public static void runForm(final String name, final Map<String, Object> params, final SizeFrameEnum size) {
		Djf.onEdt(() -> run(name, params, size));
	}

	private static void run(String name, Map<String, Object> params, SizeFrameEnum size) {
		FrameUI frame = frame();
		// A given size resizes and centres the frame; with no size, ALMOST_WHOLE is applied only
		// when the frame is not yet visible, so a visible frame keeps its size.
		if (size != null) {
			Dimension d = size.getSize();
			frame.setSize(d);
			frame.setLocationRelativeTo(null);
		}
		if (!frame.isVisible()) {
			if (size == null)
				frame.setSize(SizeFrameEnum.ALMOST_WHOLE.getSize());
			frame.setVisible(true);
		}
		FormType def;
		// When loading fails, the error is reported and the method returns before anything is
		// pushed, so the stack and the frame header stay unchanged.
		try {
			def = FormLoader.loadForm(name);
		} catch (RuntimeException e) {
			SFLogger.error("Form " + name + " is not loaded", e);
			showStatus("Форма " + name + " не загружена: " + e.getMessage(), TaskStatusLevelEnum.ERROR);
			return;
		}
		FormController prev = current();
		FormController c = new FormController(name, def, params);
		// The frame's additional info is captured before it changes and is stored on the previous
		// form, so remove can restore it later through getSavedInfoAdd.
		String prevAdd = frame.getFormInfoAdd();
		boolean modal = c.isModal();
		if (prev != null)
			prev.setSavedInfoAdd(prevAdd);
		// Only a non-modal form takes over the frame header, with its additional info cleared; a
		// modal form leaves the header alone.
		if (!modal)
			frame.setFormInfo(c.getTitle(), null);
		// The controller is pushed before create(), so it is already the top of the stack while it
		// is being created.
		push(c);
		boolean ok;
		try {
			ok = c.create();
		} catch (RuntimeException e) {
			SFLogger.error("Form " + name + " is not created", e);
			showStatus("Форма " + name + " не создана: " + e.getMessage(), TaskStatusLevelEnum.ERROR);
			ok = false;
		}
		// On failure the controller is popped, and for a non-modal form the previous title and
		// additional info are put back.
		if (!ok) {
			pop(c);
			if (!modal && prev != null)
				frame.setFormInfo(prev.getTitle(), prevAdd);
			return;
		}
		if (modal) {
			// The dialog's owner is the previous form's dialog when that form is modal, and the
			// main frame otherwise, so nested modal forms stack on top of each other.
			Window owner = prev != null && prev.getDialog() != null ? prev.getDialog() : frame;
			final JDialog d = new JDialog(owner, c.getTitle(), JDialog.ModalityType.APPLICATION_MODAL);
			// Closing through the window decoration does not hide the dialog. windowClosing calls
			// closeForm only while this form is on top, and remove then disposes the dialog.
			d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			d.setContentPane(c.getComponent());
			d.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					if (current() == c)
						closeForm(null, null, false);
				}

				@Override
				public void windowOpened(WindowEvent e) {
					c.focusFirst();
				}
			});
			c.setDialog(d);
			d.pack();
			d.setLocationRelativeTo(owner);
			// On an APPLICATION_MODAL dialog, setVisible(true) blocks until the dialog is hidden
			// or disposed, so run returns only after the form is closed.
			d.setVisible(true);
		} else {
			// The additional info is read again after create(), so whatever value is present at
			// that point is kept next to the title.
			String add = frame.getFormInfoAdd();
			frame.setFormComponent(c.getComponent());
			frame.setFormInfo(c.getTitle(), add);
			c.focusFirst();
		}
	}

	/**
	 * Закрыть текущую форму и вернуться к нижней.
	 * @param msg сообщение или null
	 * @param level уровень сообщения
	 * @param refresh обновить нижнюю форму (и всегда, если у формы parRefresh="true")
	 */
	public static void closeForm(final String msg, final TaskStatusLevelEnum level, final boolean refresh) {
		Djf.onEdt(() -> {
			FormController c = current();
			if (c == null)
				return;
			remove(c);
			FormController below = current();
			// A form is refreshed when the caller asks for it or when the description's parRefresh
			// is true; a null parRefresh counts as false.
			if ((refresh || Boolean.TRUE.equals(c.getDef().isParRefresh())) && below != null)
				below.refreshForce();
			if (msg != null)
				showStatus(msg, level == null ? TaskStatusLevelEnum.OK : level);
		});
	}

	private static void remove(FormController c) {
		// BEFORE_REMOVE runs while the form is still on the stack; after that the form is marked
		// closed, popped, and its dialog, if any, is disposed.
		c.step(FormStepEnum.BEFORE_REMOVE);
		c.setClosed();
		pop(c);
		if (c.getDialog() != null)
			c.getDialog().dispose();
		// below ends up as the topmost remaining form without a dialog, that is, the form shown in
		// the frame's centre. For example, with stack [A frame, B dialog, C dialog], closing C
		// gives below = A.
		FormController below = null;
		synchronized (FormManager.class) {
			for (FormController f : stack)
				if (f.getDialog() == null)
					below = f;
		}
		FrameUI frame = frame();
		// Only a non-modal form owns the frame's centre, so closing a dialog leaves the centre as
		// it is; the header is always reset to below's title and saved info.
		if (c.getDialog() == null)
			frame.setFormComponent(below == null ? null : below.getComponent());
		frame.setFormInfo(below == null ? null : below.getTitle(), below == null ? null : below.getSavedInfoAdd());
	}

	/**
	 * Сообщение в строке состояния главного окна.
	 * @param msg текст
	 * @param level уровень
	 */
	public static void showStatus(final String msg, final TaskStatusLevelEnum level) {
		SFLogger.activityInfo("Status ", level, ": ", msg);
		// Before the frame exists, the message is only logged.
		if (frame() == null)
			return;
		Djf.onEdt(() -> frame().showStatus(msg, level));
	}

	/**
	 * Выполнить открытый метод помощника без аргументов в фоне: сообщение ожидания и курсор
	 * ожидания до окончания.
	 * @param c форма
	 * @param methodName имя метода
	 * @param waitMsg сообщение
	 */
	public static void doLong(final FormController c, final String methodName, final String waitMsg) {
		// The method is resolved on the calling thread, before the status message and the wait
		// cursor are shown.
		final Method m = c.actionMethod(methodName);
		showStatus(waitMsg, TaskStatusLevelEnum.OK);
		Djf.onEdt(() -> frame().setWaitCursor(true));
		Thread t = new Thread(() -> {
			try {
				// A static method is invoked with a null target; any other method is invoked on
				// the form's assistant.
				m.invoke(Modifier.isStatic(m.getModifiers()) ? null : c.getAssistant());
			} catch (InvocationTargetException e) {
				// The helper's own exception is unwrapped; when it has no message, its toString()
				// is shown instead.
				SFLogger.error("Long action " + methodName, e.getCause());
				String text = e.getCause().getMessage();
				showStatus(text != null ? text : e.getCause().toString(), TaskStatusLevelEnum.ERROR);
			} catch (IllegalAccessException e) {
				SFLogger.error("Long action " + methodName, e);
			} finally {
				// The wait cursor is reset on the EDT through invokeLater whatever the outcome,
				// including unexpected runtime exceptions.
				SwingUtilities.invokeLater(() -> frame().setWaitCursor(false));
			}
		}, "djf-long-" + methodName);
		// As a daemon thread, a running action does not keep the JVM alive; the thread name
		// includes the method name.
		t.setDaemon(true);
		t.start();
	}
}

/*
 * Runs one declarative form: it creates the optional assistant by reflection, derives models from
 * the form definition, has FormBuilder build the widgets, loads data through reflective calls on
 * session beans, and keeps widgets and bean rows in step. FormBuilder registers widgets, grids and
 * list buttons back into this controller, and grids report selection and cell edits through the
 * IGridHost callbacks. Data goes from a model's current row into the bound widgets. User edits go
 * back through commit, writeValue and changed, which mark the row CHANGED. The shared `filling`
 * counter marks programmatic updates, so the commit and tab handlers ignore the change events
 * those updates fire.
 */
package ru.fentania.djf.controller;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.IAccessible;
import ru.fentania.djf.SFLogger;
import ru.fentania.djf.builder.FormBuilder;
import ru.fentania.djf.controller.bean.FormSession;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.tree.BeanStatusEnum;
import ru.fentania.djf.controller.bean.tree.BeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapperFactory;
import ru.fentania.djf.controller.bean.tree.ITreeConstants;
import ru.fentania.djf.controller.exception.MissingException;
import ru.fentania.djf.model.gen.BeanType;
import ru.fentania.djf.model.gen.FormType;
import ru.fentania.djf.model.gen.ItemGridType;
import ru.fentania.djf.model.gen.MethParamType;
import ru.fentania.djf.model.gen.ModelType;
import ru.fentania.djf.model.gen.ParameterType;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.djf.widget.TextAreaKeyHandler;
import ru.fentania.djf.widget.WidgetKeyHandlers;
import ru.fentania.djf.widget.grid.IGridHost;
import ru.fentania.djf.widget.grid.SFTableWrapper;

/**
 * Работающая форма: помощник, модели, виджеты, привязки и списковые операции.
 */
public class FormController implements IGridHost {

	/** Списковые операции кнопок с атрибутом belong. */
	public static final List<String> LIST_ACTIONS = Arrays.asList("append", "delete", "save", "refresh");

	/**
	 * Form name; it is used in log and error texts and as the session id when the definition has
	 * no idForm.
	 */
	private final String name;
	private final FormType def;
	private final FormSession sess;
	private FormAssistant assistant;
	/**
	 * Insertion order follows the definition, and each parent model is put just before its set
	 * models; getCurrentObject(null) depends on this order to pick the first top-level model.
	 */
	private final Map<String, Model> models = new LinkedHashMap<String, Model>();
	private final Map<String, FormWidget> byId = new HashMap<String, FormWidget>();
	/**
	 * Ids of elements that were not built because of their accessible attribute; the id-based
	 * accessors check this set before the lookup that would throw.
	 */
	private final Set<String> hiddenIds = new HashSet<String>();
	private final List<FormWidget> widgets = new ArrayList<FormWidget>();
	/**
	 * Keyed by grid id, which is also the key of the model the grid shows.
	 */
	private final Map<String, SFTableWrapper> grids = new LinkedHashMap<String, SFTableWrapper>();
	private final Map<SFTableWrapper, ItemGridType> gridDefs = new HashMap<SFTableWrapper, ItemGridType>();
	private final Map<SFTableWrapper, String> gridDefaultAction = new HashMap<SFTableWrapper, String>();
	/**
	 * Each entry is {JButton, model key, action name}, read back by index in updateListButtons and
	 * isListButton.
	 */
	private final List<Object[]> listButtons = new ArrayList<Object[]>();
	private final Map<Component, FormWidget> byComponent = new HashMap<Component, FormWidget>();
	private final WidgetManager wm = new WidgetManager();
	private JComponent root;
	private JDialog dialog;
	private String savedInfoAdd;
	/**
	 * Set through setClosed; create() returns !closed, so a form that is closed while it is still
	 * being created reports failure.
	 */
	private boolean closed;
	/** Идет заполнение виджетов: события изменения не обрабатываются. */
	private int filling;

	public FormController(String name, FormType def, Map<String, Object> params) {
		this.name = name;
		this.def = def;
		// The session id is the definition's idForm, or the form name when idForm is absent.
		this.sess = new FormSession(def.getIdForm() != null ? def.getIdForm() : name, params);
	}

	// ============================ жизненный цикл ============================

	/**
	 * Создать форму: шаги помощника, виджеты, загрузка данных.
	 * @return форма создана (BEFORE_CREATE успешен)
	 */
	boolean create() {
		// The order below is required: the assistant must exist before the first step, models
		// before the builder binds widgets to them, widgets before loading, and data before
		// fillAll; each step hook lets the assistant act at that point. Only a failed
		// BEFORE_CREATE aborts; the results of the later steps are ignored.
		if (def.getAssist() != null && def.getAssist().getClazz() != null) {
			try {
				assistant = (FormAssistant) Class.forName(def.getAssist().getClazz(), true,
						FormController.class.getClassLoader()).getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new MissingException("Assistant is not created: " + def.getAssist().getClazz(), e);
			}
		}
		if (!step(FormStepEnum.BEFORE_CREATE))
			return false;
		createModels();
		root = new FormBuilder(this).buildForm(def);
		step(FormStepEnum.BEFORE_READ_DATA);
		askEnabled();
		step(FormStepEnum.DATA_INIT_LOADING_PROCESS);
		for (Model m : models.values())
			if (m.parent == null)
				loadModel(m);
		step(FormStepEnum.AFTER_DATA_INIT_LOADING);
		fillAll();
		return !closed;
	}

	/**
	 * Шаг помощника; неуспешный результат показывается в строке состояния.
	 * @param s стадия
	 * @return шаг успешен
	 */
	boolean step(FormStepEnum s) {
		// Without an assistant every step succeeds, and a null result also counts as success. On
		// failure the message is chosen in this order: the explicit message, then the label found
		// by the link, then the exception text. If none of these is available nothing is shown,
		// but false is still returned.
		if (assistant == null)
			return true;
		FormStepResult r;
		try {
			r = assistant.step(s, sess);
		} catch (RuntimeException e) {
			SFLogger.error("Step " + s + " of " + name, e);
			Djf.showStatusErrorMessage(text(e));
			return false;
		}
		if (r == null || r.isStepOk())
			return true;
		String msg = r.getStepErrorMessage();
		if (msg == null && r.getStepErrorMessageByLink() != null)
			msg = Djf.getConfigurator().getLabel(r.getStepErrorMessageByLink());
		if (r.getException() != null) {
			SFLogger.error("Step " + s + " of " + name, r.getException());
			if (msg == null)
				msg = text(r.getException());
		}
		if (msg != null)
			Djf.showStatusErrorMessage(msg);
		return false;
	}

	/**
	 * Uses the message when there is one, otherwise toString, so a status line never shows "null".
	 */
	private static String text(Throwable e) {
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	/**
	 * Each definition model becomes a top-level Model, and each set of its bean becomes a child
	 * Model keyed as the parent key, then PARENT_CHILD_DELIMITER, then the set name. Only the sets
	 * of the top bean become models, so there is a single level of children.
	 */
	private void createModels() {
		if (def.getModels() == null)
			return;
		for (ModelType mt : def.getModels().getModel()) {
			BeanType bean = mt.getBean();
			Model m = new Model(mt.getId(), mt, bean, null, null);
			models.put(m.key, m);
			if (bean != null)
				for (BeanType set : bean.getSet()) {
					String key = m.key + ITreeConstants.PARENT_CHILD_DELIMITER + set.getName();
					models.put(key, new Model(key, mt, set, m, set.getName()));
				}
		}
	}

	/**
	 * When present, the assistant also serves as the wrapper factory, so it can supply its own
	 * IBeanWrapper types; otherwise plain BeanWrapper instances are made.
	 */
	private IBeanWrapperFactory factory() {
		if (assistant != null)
			return assistant;
		return (o, status) -> new BeanWrapper(o, status);
	}

	/**
	 * Загрузить модель (load или selfCreated) и ее дочерние модели.
	 * @param m модель
	 */
	private void loadModel(Model m) {
		// A load method takes priority over selfCreated. If either one throws, data stays null and
		// the model is still set to empty below, so a failed load clears old rows instead of
		// keeping them.
		Object data = null;
		try {
			ModelType.Load load = m.def.getLoad();
			if (load != null && load.getMethod() != null)
				data = callMethod(load.getMethod(), load.getParam(), null, false);
			else if (m.bean != null && Boolean.TRUE.equals(m.bean.isSelfCreated()))
				// a self-created single object (e.g. search criteria) keeps its instance on refresh
				data = m.current != null && !m.list ? m.current.getData() : newBean(m.bean.getClazz());
		} catch (Exception e) {
			Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
			SFLogger.error("Model " + m.key + " of " + name + " is not loaded", c);
			Djf.showStatusErrorMessage("Ошибка загрузки данных (" + m.key + "): " + text(c));
		}
		// Loaded rows start as PERSISTENT. The data is also published in the session under the
		// model key, and then every child model is rebuilt from the new parent rows after its
		// cache is dropped.
		m.setData(data, factory(), BeanStatusEnum.PERSISTENT);
		sess.addBean(m.key, data);
		for (Model c : models.values())
			if (c.parent == m) {
				c.clearChildCache();
				c.loadFromParent(factory());
			}
	}

	/**
	 * Requires a public no-argument constructor; the class is resolved through this class's
	 * loader.
	 */
	private static Object newBean(String clazz) throws ReflectiveOperationException {
		return Class.forName(clazz, true, FormController.class.getClassLoader()).getConstructor().newInstance();
	}

	/**
	 * Перечитать все модели и заполнить виджеты.
	 */
	public void refreshForce() {
		// Any active cell editor is ended before the rows it edits are replaced.
		stopGridEditing();
		for (Model m : models.values())
			if (m.parent == null)
				loadModel(m);
		fillAll();
	}

	/** Заполнить все виджеты и таблицы из моделей. */
	private void fillAll() {
		// Combo items are refilled before values are shown, so a bound value can match an item of
		// the new list. Only top-level models are shown here; their children are shown through
		// currentChanged. Enabled state is recomputed after the counter drops back.
		filling++;
		try {
			for (FormWidget w : widgets)
				if (w.fill != null)
					refillCombo(w);
			for (Model m : models.values())
				if (m.parent == null)
					showModel(m);
		} finally {
			filling--;
		}
		askEnabled();
		updateListButtons();
	}

	/**
	 * Показать строки модели: в таблице (она сообщит о выбранной строке) или в виджетах.
	 * @param m модель
	 */
	private void showModel(Model m) {
		// With a grid, only the rows are handed over; any row selection the grid then reports
		// arrives through gridRowSelected. Without a grid, the widgets are refreshed at once.
		SFTableWrapper g = grids.get(m.key);
		if (g != null)
			g.setRows(m.rows);
		else
			currentChanged(m);
	}

	/**
	 * Текущая строка модели сменилась: виджеты, дочерние модели, доступность.
	 * @param m модель
	 */
	private void currentChanged(Model m) {
		// Child models are rebuilt from the new current parent row and shown; through showModel
		// this cascades down the whole model tree.
		fillWidgets(m);
		for (Model c : models.values())
			if (c.parent == m) {
				c.loadFromParent(factory());
				showModel(c);
			}
		askEnabled();
		updateListButtons();
	}

	private void fillWidgets(Model m) {
		fillWidgets(m, false);
	}

	/**
	 * Показать значения текущей строки модели в привязанных виджетах.
	 * @param m модель
	 * @param keepPending не трогать текстовые виджеты с незаписанной правкой
	 */
	private void fillWidgets(Model m, boolean keepPending) {
		// When keepPending is true, a text widget is skipped if its text differs from shownText,
		// which is the text last shown or committed. This keeps the user's uncommitted typing
		// while the other fields of the row are refreshed.
		filling++;
		try {
			for (FormWidget w : widgets)
				if (w.bind != null && modelOf(w.bind) == m
						&& !(keepPending && w.isText() && !((JTextComponent) w.comp).getText().equals(w.shownText)))
					fillWidget(w, m);
		} finally {
			filling--;
		}
	}

	/**
	 * When there is no current row, or the path read fails (the error is logged), the widget shows
	 * null, so it is cleared rather than left with a stale value.
	 */
	private void fillWidget(FormWidget w, Model m) {
		Object v = null;
		if (m.current != null) {
			try {
				v = BeanPathUtil.get(m.current.getData(), pathOf(w.bind, m));
			} catch (RuntimeException e) {
				SFLogger.error("Widget " + w.bind + " of " + name + " is not filled", e);
			}
		}
		w.showValue(v);
	}

	@SuppressWarnings("unchecked")
	private void refillCombo(FormWidget w) {
		// The previous selection is kept and offered again to the new item model after the items
		// are replaced.
		JComboBox<Object> cb = (JComboBox<Object>) w.comp;
		Object sel = cb.getSelectedItem();
		List<?> items = getFillItems(w.fill);
		cb.setModel(new DefaultComboBoxModel<Object>(items.toArray()));
		cb.setSelectedItem(sel);
	}

	/** Ответ помощника для элементов с enabled="ask". */
	private void askEnabled() {
		// List buttons are skipped here because updateListButtons combines the assistant's answer
		// with its own rules. Without an assistant, "ask" widgets are enabled.
		for (FormWidget w : widgets)
			if ("ask".equals(w.enabledAttr) && !isListButton(w.comp))
				setEnabled(w, assistant == null || assistant.enabled(w.bind, w.id));
	}

	private boolean isListButton(Component c) {
		for (Object[] lb : listButtons)
			if (lb[0] == c)
				return true;
		return false;
	}

	// ============================ модели и привязки ============================

	/**
	 * Модель по привязке: самый длинный префикс, совпадающий с ключом модели.
	 * @param bind полная привязка
	 * @return модель
	 */
	private Model modelOf(String bind) {
		// Strips one trailing ".segment" at a time until a model key matches. For example,
		// "orders.customer.name" tries "orders.customer.name", then "orders.customer", then
		// "orders". When no dot is left and nothing matched, it throws.
		String key = bind;
		while (true) {
			Model m = models.get(key);
			if (m != null)
				return m;
			int i = key.lastIndexOf('.');
			if (i < 0)
				throw new MissingException("No model for bind '" + bind + "' in " + name);
			key = key.substring(0, i);
		}
	}

	/**
	 * Removes the model key and the one separator after it: bind "orders.customer.name" with key
	 * "orders" gives "customer.name".
	 */
	private static String pathOf(String bind, Model m) {
		return bind.substring(m.key.length() + 1);
	}

	/**
	 * A child model is read-only when its parent's definition is read-only, or when the session
	 * marks either the child key or the parent key as read-only.
	 */
	private boolean readOnly(Model m) {
		Model r = m.parent != null ? m.parent : m;
		return Boolean.TRUE.equals(r.def.isReadOnly()) || sess.isReadOnly(m.key) || sess.isReadOnly(r.key);
	}

	/**
	 * Правка виджета: записать значение в бин текущей строки.
	 * @param w виджет
	 * @return значение изменилось
	 */
	public boolean commit(FormWidget w) {
		// Programmatic fills never write back. For text widgets, unchanged text means there is
		// nothing to parse. On a parse error the user's text stays and only a warning is shown.
		if (filling > 0 || w.bind == null)
			return false;
		if (w.isText()) {
			String t = ((JTextComponent) w.comp).getText();
			if (t.equals(w.shownText))
				return false;
		}
		Object v;
		try {
			v = w.readValue();
		} catch (ParseException e) {
			Djf.showStatusWarnMessage("Неверное значение: " + ((JTextComponent) w.comp).getText());
			return false;
		}
		return writeValue(w, v);
	}

	/**
	 * Returns false without writing when there is no current row. For a locked or read-only row,
	 * the widgets are refilled so the rejected input is replaced by the bean's value.
	 */
	private boolean writeValue(FormWidget w, Object v) {
		Model m = modelOf(w.bind);
		IBeanWrapper row = m.current;
		if (row == null)
			return false;
		if (row.isLocked() || readOnly(m)) {
			fillWidgets(m);
			return false;
		}
		String path = pathOf(w.bind, m);
		Object old = BeanPathUtil.get(row.getData(), path);
		// When the value equals the bean value, shownText is still updated, so later commits of
		// the same text stop early.
		if (old == null ? v == null : old.equals(v)) {
			if (w.isText())
				w.shownText = ((JTextComponent) w.comp).getText();
			return false;
		}
		try {
			BeanPathUtil.set(row.getData(), path, v);
		} catch (RuntimeException e) {
			Djf.showStatusWarnMessage("Неверное значение: " + v);
			fillWidgets(m);
			return false;
		}
		if (w.isText())
			w.shownText = ((JTextComponent) w.comp).getText();
		changed(m, row);
		return true;
	}

	/**
	 * Строка изменена: статус, помощник, перерисовка.
	 * @param m модель
	 * @param row строка
	 */
	private void changed(Model m, IBeanWrapper row) {
		// Only PERSISTENT and SELECTED rows become CHANGED; NEW and DELETED keep their status, so
		// save still passes the deleted flag and the assistant still sees a new row. Widgets are
		// refilled in keepPending mode, so other text fields being edited keep their input.
		if (row.getStatus() == BeanStatusEnum.PERSISTENT || row.getStatus() == BeanStatusEnum.SELECTED)
			row.setStatus(BeanStatusEnum.CHANGED);
		if (assistant != null)
			assistant.beanWasChanged(row);
		fillWidgets(m, true);
		SFTableWrapper g = grids.get(m.key);
		if (g != null)
			g.getTable().repaint();
		updateListButtons();
	}

	/** Записать правки всех текстовых виджетов. */
	private void commitAll() {
		// Iterates over a snapshot, so the loop is not disturbed if the widget list changes during
		// a commit.
		for (FormWidget w : new ArrayList<FormWidget>(widgets))
			if (w.isText())
				commit(w);
	}

	private void stopGridEditing() {
		for (SFTableWrapper g : grids.values())
			g.stopEditing();
	}

	/**
	 * Есть несохраненные изменения в моделях с сохранением.
	 * @return признак
	 */
	public boolean isChanged() {
		// Counts only unsaved rows in models whose top-level model defines a save; changes in
		// models with no save do not count.
		for (Model m : models.values()) {
			Model r = m.parent != null ? m.parent : m;
			if (r.hasSave() && !m.changedRows().isEmpty())
				return true;
		}
		return false;
	}

	// ============================ вызовы методов ============================

	/**
	 * Вызвать метод "bean.method" сеансового бина с параметрами из описания.
	 * @param beanMethod имя бина и метода
	 * @param params параметры
	 * @param row сохраняемая строка (save)
	 * @param deleted строка удаляется (save)
	 * @return результат метода
	 */
	private Object callMethod(String beanMethod, List<MethParamType> params, IBeanWrapper row, boolean deleted)
			throws Exception {
		// The name is split at the last dot: "orderService.load" gives bean "orderService" and
		// method "load". An argument with a declared class must match that class exactly; the
		// other arguments are matched by their runtime values in fits.
		int dot = beanMethod.lastIndexOf('.');
		String beanName = beanMethod.substring(0, dot);
		Object target = Djf.getSession().getBean(beanName);
		if (target == null)
			throw new MissingException("No session bean " + beanName);
		Object[] args = new Object[params.size()];
		Class<?>[] types = new Class<?>[params.size()];
		for (int i = 0; i < args.length; i++) {
			MethParamType p = params.get(i);
			args[i] = paramValue(p, row, deleted);
			if (p.getClazz() != null)
				types[i] = classOf(p.getClazz());
		}
		Method m = findMethod(target.getClass(), beanMethod.substring(dot + 1), args, types);
		return m.invoke(target, args);
	}

	private static Class<?> classOf(String name) throws ClassNotFoundException {
		return Class.forName(name, true, FormController.class.getClassLoader());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Object paramValue(MethParamType p, IBeanWrapper row, boolean deleted) throws ClassNotFoundException {
		// The type defaults to STRING, which passes the raw value text. Any null result, including
		// the NULL type, is replaced by the parameter's default. DELETED gives a boxed Boolean and
		// so never falls back to the default.
		String v = p.getValue();
		ParameterType t = p.getType() == null ? ParameterType.STRING : p.getType();
		Object res;
		switch (t) {
		case SESSION:
			res = Djf.getSession().getBean(v);
			break;
		case FORM:
			res = sess.getFormParameters().get(v);
			break;
		case ENUM:
			res = Enum.valueOf((Class<Enum>) classOf(p.getClazz()), v);
			break;
		case OBJECT:
			res = row == null ? null : row.getData();
			break;
		case DELETED:
			res = deleted;
			break;
		case NULL:
			res = null;
			break;
		default:
			res = v;
		}
		return res == null ? p.getDefault() : res;
	}

	/**
	 * Открытый метод по имени и аргументам (для прокси - метод интерфейса).
	 */
	static Method findMethod(Class<?> clazz, String name, Object[] args, Class<?>[] types) {
		// For a dynamic proxy, the proxy's interfaces are searched instead of the proxy class. The
		// first method in getMethods order whose name and parameters fit is returned.
		List<Class<?>> where = new ArrayList<Class<?>>();
		if (Proxy.isProxyClass(clazz))
			where.addAll(Arrays.asList(clazz.getInterfaces()));
		else
			where.add(clazz);
		for (Class<?> c : where)
			for (Method m : c.getMethods())
				if (m.getName().equals(name) && fits(m.getParameterTypes(), args, types))
					return m;
		throw new MissingException("No method " + name + " with " + args.length + " args in " + clazz.getName());
	}

	/**
	 * The parameter count must equal the argument count. A declared class must equal the parameter
	 * type. A null argument fits any non-primitive parameter. Any other value must be an instance
	 * of the wrapped type, so an Integer 5 fits an int parameter through wrap(int) = Integer.
	 */
	private static boolean fits(Class<?>[] pt, Object[] args, Class<?>[] types) {
		if (pt.length != args.length)
			return false;
		for (int i = 0; i < pt.length; i++) {
			if (types != null && types[i] != null) {
				if (!pt[i].equals(types[i]))
					return false;
			} else if (args[i] == null) {
				if (pt[i].isPrimitive())
					return false;
			} else if (!wrap(pt[i]).isInstance(args[i]))
				return false;
		}
		return true;
	}

	/**
	 * Maps each primitive to its wrapper class; char is the only primitive parameter type left
	 * when the last line is reached.
	 */
	private static Class<?> wrap(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		if (c == int.class) return Integer.class;
		if (c == short.class) return Short.class;
		if (c == long.class) return Long.class;
		if (c == boolean.class) return Boolean.class;
		if (c == byte.class) return Byte.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		return Character.class;
	}

	/**
	 * Выполнить действие: открытый метод помощника без аргументов, иначе открытый статический
	 * метод Djf без аргументов с тем же именем (exitForm...).
	 * @param method имя метода
	 */
	public void runAction(String method) {
		// Text edits and grid edits are committed first, so the action reads current bean values.
		// Static methods (those from Djf) are invoked with a null target. An exception thrown
		// inside the action goes to the log and the status line, while a missing action propagates
		// as MissingException.
		commitAll();
		stopGridEditing();
		try {
			Method m = actionMethod(method);
			m.invoke(Modifier.isStatic(m.getModifiers()) ? null : assistant);
		} catch (InvocationTargetException e) {
			SFLogger.error("Action " + method + " of " + name, e.getCause());
			Djf.showStatusErrorMessage(text(e.getCause()));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Метод действия по имени.
	 * @param method имя
	 * @return метод помощника или Djf
	 */
	Method actionMethod(String method) {
		// A public no-argument method of the assistant, including inherited ones, is preferred.
		// Next a public static no-argument method of Djf is used; a Djf method that is not static
		// is rejected.
		if (assistant != null)
			try {
				return assistant.getClass().getMethod(method);
			} catch (NoSuchMethodException e) {
				SFLogger.activityInfo("No assistant method ", method, ", Djf is tried");
			}
		try {
			Method m = Djf.class.getMethod(method);
			if (Modifier.isStatic(m.getModifiers()))
				return m;
		} catch (NoSuchMethodException e) {
			SFLogger.activityInfo("No Djf method ", method);
		}
		throw new MissingException("No action " + method + " in form " + name);
	}

	/**
	 * Вызвать метод помощника с номером выбранной вкладки.
	 * @param method имя метода (int)
	 * @param index номер вкладки
	 */
	public void tabSelected(String method, int index) {
		// Ignored while filling, so tab switches made during programmatic updates do not call the
		// handler. The first public method with this name and one int or Integer parameter is
		// invoked.
		if (assistant == null || filling > 0)
			return;
		for (Method m : assistant.getClass().getMethods())
			if (m.getName().equals(method) && m.getParameterTypes().length == 1
					&& wrap(m.getParameterTypes()[0]) == Integer.class) {
				try {
					m.invoke(assistant, index);
				} catch (InvocationTargetException e) {
					SFLogger.error("Tab action " + method, e.getCause());
					Djf.showStatusErrorMessage(text(e.getCause()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				return;
			}
		throw new MissingException("No method " + method + "(int) in " + assistant.getClass().getName());
	}

	/**
	 * Открыть форму с новой пустой картой параметров.
	 * @param form имя формы
	 */
	public void openForm(String form) {
		// Pending text edits are written to the beans before the other form starts.
		commitAll();
		Djf.runForm(form);
	}

	FormAssistant getAssistant() {
		return assistant;
	}

	// ============================ списковые операции ============================

	/**
	 * Списковая операция над моделью.
	 * @param key ключ модели (belong)
	 * @param action append, delete, save, refresh
	 */
	public void listAction(String key, String action) {
		// Any action other than append, delete and save is treated as refresh, and a refresh on a
		// child model reloads its top-level model. Exceptions, including those thrown by invoked
		// methods, are unwrapped and shown in the status line.
		commitAll();
		stopGridEditing();
		Model m = models.get(key);
		if (m == null)
			throw new MissingException("No model " + key + " in " + name);
		try {
			if ("append".equals(action))
				append(m);
			else if ("delete".equals(action))
				delete(m);
			else if ("save".equals(action))
				save(m);
			else
				reload(m.parent != null ? m.parent : m);
		} catch (Exception e) {
			Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
			SFLogger.error("List action " + action + " of " + key, c);
			Djf.showStatusErrorMessage(text(c));
		}
	}

	/**
	 * A child row needs a current parent row. The new bean may get its parent property from the
	 * form parameter with the same name, and its selfSet property pointing to the parent's object.
	 * The model is switched to list mode, the row is appended, and it becomes current.
	 */
	private void append(Model m) throws ReflectiveOperationException {
		if (m.parent != null && m.parent.current == null)
			return;
		Object o = newBean(m.bean.getClazz());
		if (m.bean.getParent() != null)
			BeanPathUtil.set(o, m.bean.getParent(), sess.getFormParameters().get(m.bean.getParent()));
		if (m.bean.getSelfSet() != null && m.parent != null)
			BeanPathUtil.set(o, m.bean.getSelfSet(), m.parent.current.getData());
		IBeanWrapper w = factory().createBeanWrappper(o, BeanStatusEnum.NEW);
		w.setStatus(BeanStatusEnum.NEW);
		m.list = true;
		m.rows.add(w);
		m.current = w;
		if (assistant != null)
			assistant.beanWasChanged(w);
		showRows(m, w);
	}

	/**
	 * A NEW row has never been stored, so it is removed outright; any other row is marked DELETED
	 * and kept for save. The next current row is the nearest non-deleted row at or before the old
	 * index. For rows [A, B, C], deleting persistent B checks B (deleted) and then selects A. If
	 * nothing is found, firstVisible is used.
	 */
	private void delete(Model m) {
		IBeanWrapper w = m.current;
		if (w == null || w.isLocked())
			return;
		int i = m.rows.indexOf(w);
		if (w.getStatus() == BeanStatusEnum.NEW)
			m.rows.remove(w);
		else
			w.setStatus(BeanStatusEnum.DELETED);
		IBeanWrapper next = null;
		for (int k = Math.min(i, m.rows.size() - 1); k >= 0 && next == null; k--)
			if (m.rows.get(k).getStatus() != BeanStatusEnum.DELETED)
				next = m.rows.get(k);
		m.current = next != null ? next : m.firstVisible();
		showRows(m, m.current);
	}

	/** Показать строки модели и выбрать строку. */
	private void showRows(Model m, IBeanWrapper select) {
		// idx counts only rows not marked DELETED, so it is the table row of select. For rows
		// [A(deleted), B, C] with C selected, idx ends at 1. The selection is set only when idx
		// lies inside the table's row count.
		SFTableWrapper g = grids.get(m.key);
		if (g == null) {
			currentChanged(m);
			return;
		}
		g.setRows(m.rows);
		int idx = -1;
		for (IBeanWrapper r : m.rows) {
			if (r.getStatus() != BeanStatusEnum.DELETED)
				idx++;
			if (r == select)
				break;
		}
		JTable t = g.getTable();
		if (select != null && idx >= 0 && idx < t.getRowCount()) {
			t.getSelectionModel().setSelectionInterval(idx, idx);
			t.scrollRectToVisible(t.getCellRect(idx, 0, true));
		}
		updateListButtons();
	}

	/**
	 * The save definition always comes from the top-level model. A single-object model saves its
	 * current row. A list model saves its changed rows, and for a top-level model also the changed
	 * rows of its child models. Each row is one method call with its deleted flag. The first
	 * failure stops the loop; rows saved before it stay PERSISTENT and no reload happens.
	 * Otherwise the message from the last call, or a default text, is shown, and then the form
	 * either closes or reloads.
	 */
	private void save(Model m) throws Exception {
		Model r = m.parent != null ? m.parent : m;
		ModelType.Save s = r.def.getSave();
		if (s == null || s.getMethod() == null) {
			Djf.showStatusWarnMessage("Сохранение не предусмотрено");
			return;
		}
		List<IBeanWrapper> rows = new ArrayList<IBeanWrapper>();
		if (!m.list) {
			if (m.current != null)
				rows.add(m.current);
		} else {
			rows.addAll(m.changedRows());
			if (m.parent == null)
				for (Model c : models.values())
					if (c.parent == m)
						rows.addAll(c.changedRows());
		}
		String msg = null;
		for (IBeanWrapper row : rows) {
			Object res = callMethod(s.getMethod(), s.getParam(), row, row.getStatus() == BeanStatusEnum.DELETED);
			String err = failure(res);
			if (err != null) {
				Djf.showStatusErrorMessage(err);
				return;
			}
			msg = message(res);
			row.setStatus(BeanStatusEnum.PERSISTENT);
		}
		Djf.showStatusInfoMessage(msg != null && !msg.isEmpty() ? msg : "Данные сохранены");
		if (Boolean.TRUE.equals(def.isCloseOnSave())) {
			FormManager.closeForm(null, null, false);
			return;
		}
		reload(r);
	}

	/** Перечитать модель верхнего уровня и показать ее строки. */
	private void reload(Model r) {
		// The reloaded rows are shown while filling, so change events from the refreshed widgets
		// are not committed back.
		loadModel(r);
		filling++;
		try {
			showModel(r);
		} finally {
			filling--;
		}
		updateListButtons();
	}

	/** Текст отказа из результата сохранения (Boolean.FALSE или isFlagOper()==false). */
	private static String failure(Object res) {
		// A save fails when it returns Boolean.FALSE, or an object whose isFlagOper accessor reads
		// as "false"; the failure text is that object's getMsgOper, or a default text when that is
		// empty.
		if (Boolean.FALSE.equals(res))
			return "Данные не сохранены";
		if (res != null && "false".equals(FormLoader.attr(res, "isFlagOper"))) {
			String msg = message(res);
			return msg != null && !msg.isEmpty() ? msg : "Данные не сохранены";
		}
		return null;
	}

	private static String message(Object res) {
		return res == null ? null : FormLoader.attr(res, "getMsgOper");
	}

	/** Доступность списковых кнопок. */
	private void updateListButtons() {
		// append needs the model writable, appending allowed by both the definition and the
		// session, and, for a child model, a current parent row. delete needs list mode and an
		// unlocked current row. save needs a save method on the top-level model. Refresh is always
		// enabled. For "ask" buttons, the assistant can then only disable a button that these
		// rules enabled.
		for (Object[] lb : listButtons) {
			JButton b = (JButton) lb[0];
			Model m = models.get(lb[1]);
			String action = (String) lb[2];
			if (m == null)
				continue;
			Model r = m.parent != null ? m.parent : m;
			ModelType d = r.def;
			boolean ro = readOnly(m);
			boolean on;
			if ("append".equals(action))
				on = !ro && !Boolean.TRUE.equals(d.isNoAppend()) && !sess.isNoAppend(m.key)
						&& (m.parent == null || m.parent.current != null);
			else if ("delete".equals(action))
				on = !ro && !Boolean.TRUE.equals(d.isNoDelete()) && !sess.isNoDelete(m.key) && m.list
						&& m.current != null && !m.current.isLocked();
			else if ("save".equals(action))
				on = !ro && !Boolean.TRUE.equals(d.isNoSave()) && !sess.isNoSave(m.key) && r.hasSave();
			else
				on = true;
			FormWidget w = byComponent.get(b);
			if (on && w != null && "ask".equals(w.enabledAttr) && assistant != null)
				on = assistant.enabled(w.bind, w.id);
			b.setEnabled(on);
		}
	}

	// ============================ регистрация виджетов (построитель) ============================

	/**
	 * Зарегистрировать виджет: идентификатор, привязка, порядок обхода, обработчики клавиш.
	 * @param w виджет
	 */
	public void addWidget(FormWidget w) {
		// A component without a name is named by its id, or by "w" plus the widget count, so the
		// third widget registered without an id becomes "w3". Labels and grids return before
		// wm.add and so are never registered with it. The radio buttons of a group take the
		// group's name.
		widgets.add(w);
		byComponent.put(w.comp, w);
		if (w.id != null)
			byId.put(w.id, w);
		Component c = w.comp;
		if (c.getName() == null)
			c.setName(w.id != null ? w.id : "w" + widgets.size());
		if ("false".equals(w.enabledAttr))
			setEnabled(w, false);
		switch (w.kind) {
		case LABEL:
		case GRID:
			return;
		case TEXTAREA:
			new TextAreaKeyHandler((JTextComponent) c, wm, c.getName());
			break;
		case BUTTON:
			WidgetKeyHandlers.attach((JButton) c, wm);
			break;
		case FILE:
			WidgetKeyHandlers.attach((SFFileChooser) c, wm);
			break;
		case GROUP:
			for (AbstractButton b : w.radios)
				b.setName(c.getName());
			break;
		default:
			if (c instanceof javax.swing.JTextField)
				WidgetKeyHandlers.attach((javax.swing.JTextField) c, wm);
		}
		wm.add(c);
	}

	/**
	 * Элемент недоступен по accessible и не построен.
	 * @param id идентификатор элемента
	 */
	public void addHidden(String id) {
		// Null ids are ignored.
		if (id != null)
			hiddenIds.add(id);
	}

	/**
	 * Кнопка списковой операции.
	 * @param b кнопка
	 * @param key модель
	 * @param action операция
	 */
	public void addListButton(JButton b, String key, String action) {
		// Enabled state is set later by updateListButtons, which runs after every fill and row
		// change.
		listButtons.add(new Object[] { b, key, action });
	}

	/**
	 * Создать таблицу для модели (id таблицы = ключ модели).
	 * @param g описание
	 * @param defaultAction действие двойного щелчка (panel@default) или null
	 * @return таблица
	 */
	public SFTableWrapper addGrid(ItemGridType g, String defaultAction) {
		// The grid's id doubles as its model key; its byId entry has no bind, so fillWidgets skips
		// it and getWidget returns the wrapper through the grids map.
		SFTableWrapper t = new SFTableWrapper(g, g.getId(), this);
		grids.put(g.getId(), t);
		gridDefs.put(t, g);
		if (defaultAction != null)
			gridDefaultAction.put(t, defaultAction);
		if (g.getId() != null)
			byId.put(g.getId(), new FormWidget(FormWidget.Kind.GRID, g.getId(), null, g.getEnabled(), t.getComponent()));
		return t;
	}

	/**
	 * Элемент доступен: токен - имя параметра формы (его значение) или сам маркер.
	 * @param accessible атрибут accessible
	 * @return доступен
	 */
	public boolean isAccessible(String accessible) {
		// With no handler, or an empty attribute, the element is accessible. Tokens are split on
		// commas and whitespace, and each is replaced by the form parameter of the same name when
		// one exists: "admin, mode" with mode="edit" gives ["admin", "edit"].
		IAccessible h = Djf.getConfigurator().getAccessibleHandler();
		if (accessible == null || accessible.trim().isEmpty() || h == null)
			return true;
		List<String> tokens = new ArrayList<String>();
		for (String t : accessible.trim().split("[,\\s]+")) {
			Object v = sess.getFormParameters().get(t);
			tokens.add(v != null ? v.toString() : t);
		}
		return h.isAccessible(tokens.toArray(new String[0]));
	}

	/**
	 * Полная привязка элемента.
	 * @param pref префикс (bindPref)
	 * @param bind привязка элемента
	 * @return полная привязка или null
	 */
	public static String fullBind(String pref, String bind) {
		// For example, prefix "order" and bind "date" give "order.date"; an empty or null bind
		// yields null, so the element gets no binding.
		if (bind == null || bind.isEmpty())
			return null;
		return pref == null || pref.isEmpty() ? bind : pref + "." + bind;
	}

	public boolean isFilling() {
		return filling > 0;
	}

	// ============================ IGridHost ============================

	@Override
	public void gridRowSelected(SFTableWrapper grid, IBeanWrapper row) {
		// Grid selections for unknown model keys are ignored; otherwise the selected row becomes
		// current and drives the widgets and child models.
		Model m = models.get(grid.getGridKey());
		if (m == null)
			return;
		m.current = row;
		currentChanged(m);
	}

	@Override
	public void gridCellEdited(SFTableWrapper grid, IBeanWrapper row, String bind) {
		Model m = models.get(grid.getGridKey());
		if (m != null)
			changed(m, row);
	}

	@Override
	public List<?> getFillItems(String fill) {
		// When fill names a model, its data is used: a list as is, a single object as a one-item
		// list. Otherwise fill is treated as literal items separated by ';', so "A;B;C" gives
		// three strings.
		if (fill == null)
			return Collections.emptyList();
		Model m = models.get(fill);
		if (m == null)
			return Arrays.asList(fill.split(";"));
		Object d = m.getData();
		if (d instanceof List)
			return (List<?>) d;
		return d == null ? Collections.emptyList() : Collections.singletonList(d);
	}

	@Override
	public boolean isCellEditable(SFTableWrapper grid, IBeanWrapper row, String bind) {
		// Cells are read-only for read-only models, locked rows, deleted rows and grids with
		// enabled="false". An "ask" grid consults the assistant with the grid id; an "ask" column
		// consults it with a null id, and the first column matching the bind decides.
		Model m = models.get(grid.getGridKey());
		ItemGridType g = gridDefs.get(grid);
		if (m == null || row == null || readOnly(m) || row.isLocked() || row.getStatus() == BeanStatusEnum.DELETED
				|| "false".equals(g.getEnabled()))
			return false;
		String full = m.key + "." + bind;
		if ("ask".equals(g.getEnabled()) && assistant != null && !assistant.enabled(full, g.getId()))
			return false;
		for (Object col : g.getCols().getTextOrCheckboxOrDate())
			if (bind.equals(FormLoader.attr(col, "getBind")) && "ask".equals(FormLoader.attr(col, "getEnabled")))
				return assistant == null || assistant.enabled(full, null);
		return true;
	}

	@Override
	public void gridDoubleClicked(SFTableWrapper grid, IBeanWrapper row) {
		// A double click runs the default action only on an actual row.
		String action = gridDefaultAction.get(grid);
		if (action != null && row != null)
			runAction(action);
	}

	// ============================ доступ из Djf ============================

	/**
	 * Текущий объект модели; без идентификатора - единственной (первой) модели формы.
	 * @param id ключ модели или null
	 * @return объект или null
	 */
	public Object getCurrentObject(String id) {
		// With a null id, the first top-level model in definition order is used.
		Model m = null;
		if (id == null) {
			for (Model x : models.values())
				if (x.parent == null && m == null)
					m = x;
		} else
			m = models.get(id);
		if (m == null)
			throw new MissingException("No model " + id + " in form " + name);
		return m.current == null ? null : m.current.getData();
	}

	private FormWidget widget(String id) {
		// Throws for an unknown id; callers check hiddenIds first, so a hidden element never
		// reaches this point.
		FormWidget w = byId.get(id);
		if (w == null)
			throw new MissingException("No widget " + id + " in form " + name);
		return w;
	}

	/**
	 * Компонент виджета (таблица - обертка SFTableWrapper); недоступный по accessible - null.
	 * @param id идентификатор
	 * @return компонент
	 */
	public Object getWidget(String id) {
		// For grids, the SFTableWrapper is returned, not the Swing component held in the byId
		// entry.
		if (hiddenIds.contains(id))
			return null;
		FormWidget w = widget(id);
		if (w.kind == FormWidget.Kind.GRID)
			return grids.get(id);
		return w.comp;
	}

	/**
	 * Has no effect for hidden ids; for a group, the radio buttons are switched together with the
	 * group component.
	 */
	public void setWidgetEnabled(String id, boolean enabled) {
		if (!hiddenIds.contains(id))
			setEnabled(widget(id), enabled);
	}

	private static void setEnabled(FormWidget w, boolean enabled) {
		w.comp.setEnabled(enabled);
		if (w.radios != null)
			for (AbstractButton b : w.radios)
				b.setEnabled(enabled);
	}

	/**
	 * Focus is requested later on the event thread, after the events already queued, which include
	 * any pending layout.
	 */
	public void requestFocus(String id) {
		if (hiddenIds.contains(id))
			return;
		final Component c = widget(id).comp;
		SwingUtilities.invokeLater(() -> WidgetManager.focus(c));
	}

	/** Фокус на первый доступный виджет. */
	void focusFirst() {
		wm.focusFirst();
	}

	/**
	 * Перечитать значение виджета из бина (и элементы списка).
	 * @param id идентификатор
	 */
	public void refreshWidget(String id) {
		// The refill runs while filling, so the widget's change events do not write its value
		// back.
		if (hiddenIds.contains(id))
			return;
		FormWidget w = widget(id);
		filling++;
		try {
			if (w.fill != null)
				refillCombo(w);
			if (w.bind != null)
				fillWidget(w, modelOf(w.bind));
		} finally {
			filling--;
		}
	}

	/**
	 * Значение виджета (файл - выбранный файл, таблица - текущий объект).
	 * @param id идентификатор
	 * @return значение
	 */
	public Object getValue(String id) {
		// For file widgets this is the last chosen file; for grids it is the object of the
		// selected row.
		if (hiddenIds.contains(id))
			return null;
		FormWidget w = widget(id);
		if (w.kind == FormWidget.Kind.FILE)
			return ((SFFileChooser) w.comp).getLastSelectedFile();
		if (w.kind == FormWidget.Kind.GRID) {
			IBeanWrapper r = grids.get(id).getSelectedRow();
			return r == null ? null : r.getData();
		}
		return w.getValue();
	}

	/**
	 * Показать значение в виджете и записать его в привязанный бин.
	 * @param id идентификатор
	 * @param value значение
	 */
	public void setValue(String id, Object value) {
		// The value is shown while filling so the widget's listeners do not commit it, and is then
		// written explicitly. With no current row, writeValue writes nothing and only the display
		// changes.
		if (hiddenIds.contains(id))
			return;
		FormWidget w = widget(id);
		filling++;
		try {
			w.showValue(value);
		} finally {
			filling--;
		}
		if (w.bind != null)
			writeValue(w, value);
	}

	/**
	 * A ParseException is rethrown as IllegalArgumentException that names the text and the widget
	 * id.
	 */
	public Object parseByWidget(String id, String text) {
		try {
			return widget(id).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Value '" + text + "' does not fit widget " + id, e);
		}
	}

	/**
	 * Formatting is delegated to the widget's own format; an unknown id throws MissingException.
	 */
	public String formatByWidget(String id, Object value) {
		return widget(id).format(value);
	}

	// ============================ для FormManager ============================

	JComponent getComponent() {
		return root;
	}

	String getName() {
		return name;
	}

	FormType getDef() {
		return def;
	}

	/** Заголовок формы: welcome или description. */
	String getTitle() {
		// The welcome text takes priority, and the description is used when welcome is absent.
		return def.getWelcome() != null ? def.getWelcome() : def.getDescription();
	}

	boolean isModal() {
		return Boolean.TRUE.equals(def.isModal());
	}

	JDialog getDialog() {
		return dialog;
	}

	void setDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	String getSavedInfoAdd() {
		return savedInfoAdd;
	}

	void setSavedInfoAdd(String savedInfoAdd) {
		this.savedInfoAdd = savedInfoAdd;
	}

	/**
	 * After this, create() reports failure even if the form's other creation steps succeed.
	 */
	void setClosed() {
		closed = true;
	}
}

/*
 * Turns a parsed form description into a Swing component tree and registers each widget with the
 * given FormController. buildForm creates the root panel, then recursively builds panels, their
 * item lists, nested panels and tab panes. Any of these is dropped when the controller denies its
 * accessible marker. Bind prefixes pass down the recursion and are joined with each item's bind
 * through FormController.fullBind. Listeners call back into the controller: commit for value
 * changes, runAction or openForm for buttons. The isFilling check keeps programmatic filling from
 * committing values or firing actions.
 */
package ru.fentania.djf.builder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.LayoutManager;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import net.miginfocom.swing.MigLayout;
import ru.fentania.djf.controller.FormController;
import ru.fentania.djf.controller.FormLoader;
import ru.fentania.djf.controller.FormWidget;
import ru.fentania.djf.controller.FormWidget.Kind;
import ru.fentania.djf.controller.exception.MissingException;
import ru.fentania.djf.model.gen.AttrBorderType;
import ru.fentania.djf.model.gen.FormType;
import ru.fentania.djf.model.gen.ItemButtonRunType;
import ru.fentania.djf.model.gen.ItemButtonType;
import ru.fentania.djf.model.gen.ItemCheckboxType;
import ru.fentania.djf.model.gen.ItemComboboxType;
import ru.fentania.djf.model.gen.ItemDateType;
import ru.fentania.djf.model.gen.ItemFileType;
import ru.fentania.djf.model.gen.ItemGridType;
import ru.fentania.djf.model.gen.ItemGroupType;
import ru.fentania.djf.model.gen.ItemIntType;
import ru.fentania.djf.model.gen.ItemLabelType;
import ru.fentania.djf.model.gen.ItemNumType;
import ru.fentania.djf.model.gen.ItemPasswordType;
import ru.fentania.djf.model.gen.ItemPeriodType;
import ru.fentania.djf.model.gen.ItemRadioType;
import ru.fentania.djf.model.gen.ItemShortType;
import ru.fentania.djf.model.gen.ItemStepperPercentType;
import ru.fentania.djf.model.gen.ItemTextAreaType;
import ru.fentania.djf.model.gen.ItemTextType;
import ru.fentania.djf.model.gen.LayoutType;
import ru.fentania.djf.model.gen.MethParamType;
import ru.fentania.djf.model.gen.PanelType;
import ru.fentania.djf.model.gen.TabPanelType;
import ru.fentania.djf.model.gen.TabType;
import ru.fentania.djf.tool.LocalStorage;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.djf.widget.grid.SFTableWrapper;

/**
 * Построение виджетов формы по XML-описанию (раскладка MigLayout).
 */
public class FormBuilder {

	private final FormController ctl;

	public FormBuilder(FormController ctl) {
		this.ctl = ctl;
	}

	/**
	 * Построить форму.
	 * @param def описание формы
	 * @return корневая панель
	 */
	public JComponent buildForm(FormType def) {
		// Top-level panels are added in description order, each with its own constraint string,
		// and start with no bind prefix.
		JPanel root = new JPanel(layout(def.getLayout()));
		for (PanelType p : def.getPanel())
			addPanel(root, p, null);
		return root;
	}

	private void addPanel(JPanel parent, PanelType p, String pref) {
		JComponent c = buildPanel(p, pref);
		// An inaccessible panel yields null and is left out entirely, with no placeholder in the
		// layout.
		if (c != null)
			parent.add(c, p.getConstraint());
	}

	/**
	 * Панель: элементы, вложенные панели, вкладки.
	 * @param p описание
	 * @param pref префикс привязки родителя
	 * @return компонент или null, если панель недоступна
	 */
	private JComponent buildPanel(PanelType p, String pref) {
		if (!ctl.isAccessible(p.getAccessible()))
			return null;
		JPanel panel = new JPanel(layout(p.getLayout()));
		Border b = null;
		// LINE gives a gray line border; a label then wraps it in a titled border, and without
		// LINE the label alone gives a default titled border.
		if (p.getBorder() == AttrBorderType.LINE)
			b = BorderFactory.createLineBorder(Color.GRAY);
		if (p.getLabel() != null)
			b = b == null ? BorderFactory.createTitledBorder(p.getLabel())
					: BorderFactory.createTitledBorder(b, p.getLabel(), TitledBorder.LEADING, TitledBorder.TOP);
		if (b != null)
			panel.setBorder(b);
		// The panel's default action is passed to every item but is used only when a grid is
		// built.
		String defaultAction = p.getDefault();
		PanelType.Items items = p.getItems();
		if (items != null && ctl.isAccessible(items.getAccessible())) {
			// A bindPref on the item list extends the parent prefix for these items only; nested
			// panels and tabs below still receive the parent's pref.
			String itemsPref = items.getBindPref() != null ? FormController.fullBind(pref, items.getBindPref()) : pref;
			for (Object item : items.getGridOrDateOrButton())
				addItem(panel, item, itemsPref, defaultAction);
		}
		for (PanelType sp : p.getPanel())
			addPanel(panel, sp, pref);
		for (TabPanelType tp : p.getTabpanel()) {
			JComponent t = buildTabs(tp, pref);
			if (t != null)
				panel.add(t, tp.getConstraint());
		}
		return panel;
	}

	private JComponent buildTabs(final TabPanelType tp, String pref) {
		if (!ctl.isAccessible(tp.getAccessible()))
			return null;
		final JTabbedPane tabs = new JTabbedPane();
		// Each tab is filtered on its own marker and on its panel's marker, so hidden tabs shift
		// the indexes of later tabs.
		for (TabType t : tp.getTabs().getTab()) {
			if (!ctl.isAccessible(t.getAccessible()))
				continue;
			JComponent c = buildPanel(t.getPanel(), pref);
			if (c != null)
				tabs.addTab(t.getTitle(), null, c, t.getTips());
		}
		if (tp.getSelAction() != null)
			tabs.addChangeListener(e -> ctl.tabSelected(tp.getSelAction(), tabs.getSelectedIndex()));
		return tabs;
	}

	/**
	 * Раскладка: класс layout@clazz, параметры - аргументы конструктора (для MigLayout -
	 * ограничения раскладки, колонок, строк). Без описания - MigLayout.
	 */
	private static LayoutManager layout(LayoutType l) {
		// Without a layout description the panel gets a MigLayout with no constraints.
		if (l == null)
			return new MigLayout();
		List<String> args = new ArrayList<String>();
		for (MethParamType p : l.getParam())
			args.add(p.getValue());
		try {
			// Every param is passed as a String, so the class needs a public constructor with
			// exactly that many String parameters. For example, three params call
			// MigLayout(String, String, String). Any reflective failure becomes a
			// MissingException.
			Class<?> c = Class.forName(l.getClazz(), true, FormBuilder.class.getClassLoader());
			Class<?>[] types = new Class<?>[args.size()];
			java.util.Arrays.fill(types, String.class);
			return (LayoutManager) c.getConstructor(types).newInstance(args.toArray());
		} catch (ReflectiveOperationException e) {
			throw new MissingException("Layout is not created: " + l.getClazz() + " " + args, e);
		}
	}

	// ============================ элементы ============================

	private static String attr(Object def, String getter) {
		return FormLoader.attr(def, getter);
	}

	private static int cols(Object def, int dflt) {
		String c = attr(def, "getCols");
		// The cols attribute is parsed as a BigInteger and narrowed to int; if it is absent, the
		// per-widget default is used.
		return c == null ? dflt : new BigInteger(c).intValue();
	}

	private void addItem(JPanel panel, Object item, String pref, String defaultAction) {
		String id = attr(item, "getId");
		// An inaccessible item is still reported to the controller by id through addHidden, and
		// then nothing is built for it.
		if (!ctl.isAccessible(attr(item, "getAccessible"))) {
			ctl.addHidden(id);
			return;
		}
		// The full bind is computed for every item, but labels, buttons, files and groups do not
		// use it.
		String bind = FormController.fullBind(pref, attr(item, "getBind"));
		String enabled = attr(item, "getEnabled");
		FormWidget w;
		if (item instanceof ItemGridType) {
			// Grids are built and registered by the controller itself, so the tooltip and
			// addWidget steps below do not apply to them.
			SFTableWrapper t = ctl.addGrid((ItemGridType) item, defaultAction);
			panel.add(t.getComponent(), ((ItemGridType) item).getConstraint());
			return;
		} else if (item instanceof ItemLabelType) {
			w = label((ItemLabelType) item);
		} else if (item instanceof ItemButtonType) {
			w = button((ItemButtonType) item);
		} else if (item instanceof ItemButtonRunType) {
			// The button's caption is its tips attribute. An action takes precedence over a form,
			// and with neither set a click does nothing.
			ItemButtonRunType r = (ItemButtonRunType) item;
			JButton b = new JButton(r.getTips());
			b.addActionListener(e -> {
				if (r.getAction() != null)
					ctl.runAction(r.getAction());
				else if (r.getForm() != null)
					ctl.openForm(r.getForm());
			});
			w = new FormWidget(Kind.BUTTON, id, null, null, b);
		} else if (item instanceof ItemCheckboxType) {
			JCheckBox cb = new JCheckBox(((ItemCheckboxType) item).getText());
			w = new FormWidget(Kind.CHECKBOX, id, bind, enabled, cb);
			w.setAction(((ItemCheckboxType) item).getAction());
			final FormWidget fw = w;
			// A checkbox click goes through changedBy, which skips clicks that come from filling
			// and otherwise commits and runs the item's action.
			cb.addActionListener(e -> changedBy(fw));
		} else if (item instanceof ItemComboboxType) {
			JComboBox<Object> cb = new JComboBox<Object>();
			w = new FormWidget(Kind.COMBOBOX, id, bind, enabled, cb);
			// The fill attribute is only stored on the widget; filling the combo box is left to
			// the controller.
			w.setFill(((ItemComboboxType) item).getFill());
			final FormWidget fw = w;
			cb.addActionListener(e -> changedBy(fw));
		} else if (item instanceof ItemTextAreaType) {
			w = textArea((ItemTextAreaType) item, id, bind, enabled);
		} else if (item instanceof ItemFileType) {
			w = new FormWidget(Kind.FILE, id, null, enabled, new SFFileChooser(cols(item, 30)));
		} else if (item instanceof ItemGroupType) {
			w = group((ItemGroupType) item, id);
		} else if (item instanceof ItemStepperPercentType) {
			w = stepper((ItemStepperPercentType) item, id, bind);
		} else {
			w = field(item, id, bind, enabled);
		}
		// Tooltips go on the inner component; for a text area that is the text component, not the
		// scroll pane that wraps it.
		String tips = attr(item, "getTips");
		if (tips != null)
			w.getComponent().setToolTipText(tips);
		ctl.addWidget(w);
		// The view is what gets added to the panel: the scroll pane for text areas, and the
		// component itself otherwise.
		panel.add(w.getView(), attr(item, "getConstraint"));
	}

	/** Виджет изменен пользователем (не текстовый): запись и действие. */
	private void changedBy(FormWidget w) {
		// While the controller fills widgets, Swing still fires listeners; returning here keeps
		// those programmatic changes from being committed back or triggering actions.
		if (ctl.isFilling())
			return;
		// The action runs after commit whatever commit returns, unlike text fields, which also
		// check for a change.
		ctl.commit(w);
		if (w.getAction() != null)
			ctl.runAction(w.getAction());
	}

	private FormWidget label(final ItemLabelType l) {
		JLabel lb = new JLabel(l.getText());
		if (l.getMdClickAction() != null)
			lb.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Only double (or more) clicks run the action; single clicks are ignored.
					if (e.getClickCount() >= 2)
						ctl.runAction(l.getMdClickAction());
				}
			});
		return new FormWidget(Kind.LABEL, l.getId(), null, null, lb);
	}

	private FormWidget button(final ItemButtonType bt) {
		JButton b = new JButton(bt.getText());
		final String action = bt.getAction();
		// A button with belong and a list action is registered as a list button and dispatched
		// through listAction. Other buttons run their action, or open their form when they have no
		// action.
		if (bt.getBelong() != null && action != null && FormController.LIST_ACTIONS.contains(action)) {
			ctl.addListButton(b, bt.getBelong(), action);
			b.addActionListener(e -> ctl.listAction(bt.getBelong(), action));
		} else {
			b.addActionListener((ActionEvent e) -> {
				if (action != null)
					ctl.runAction(action);
				else if (bt.getForm() != null)
					ctl.openForm(bt.getForm());
			});
		}
		return new FormWidget(Kind.BUTTON, bt.getId(), null, bt.getEnabled(), b);
	}

	/** Поле ввода текста, даты, числа, периода. */
	private FormWidget field(Object item, String id, String bind, String enabled) {
		// Default widths are 15 columns for text and password, 10 for date and int, 6 for short,
		// 12 for num and 7 for period. The cols attribute overrides any of them.
		Kind kind;
		int cols = 15;
		JTextField f = null;
		if (item instanceof ItemPasswordType) {
			kind = Kind.PASSWORD;
			f = new JPasswordField();
		} else if (item instanceof ItemDateType) {
			kind = Kind.DATE;
			cols = 10;
		} else if (item instanceof ItemShortType) {
			kind = Kind.SHORT;
			cols = 6;
		} else if (item instanceof ItemIntType) {
			kind = Kind.INT;
			cols = 10;
		} else if (item instanceof ItemNumType) {
			kind = Kind.NUM;
			cols = 12;
		} else if (item instanceof ItemPeriodType) {
			kind = Kind.PERIOD;
			cols = 7;
		} else if (item instanceof ItemTextType) {
			kind = Kind.TEXT;
		} else {
			// Any item type not matched here or in addItem stops the build with a
			// MissingException.
			throw new MissingException("Unknown form item " + item.getClass().getName());
		}
		if (f == null)
			f = new JTextField();
		f.setColumns(cols(item, cols));
		final FormWidget w = new FormWidget(kind, id, bind, enabled, f);
		if (kind == Kind.DATE) {
			String mask = ((ItemDateType) item).getMask();
			// A null or empty mask leaves the date field without a mask.
			if (mask != null && !mask.isEmpty())
				w.setMask(mask);
		}
		if (w.isNumber())
			f.setHorizontalAlignment(SwingConstants.RIGHT);
		w.setAction(attr(item, "getAction"));
		textCommit(w, f);
		// Enter commits, then runs the action if the value changed, or on every press when the
		// field has no bind.
		f.addActionListener(e -> {
			boolean changed = ctl.commit(w);
			if (w.getAction() != null && (changed || w.getBind() == null))
				ctl.runAction(w.getAction());
		});
		return w;
	}

	/** Запись текста при потере фокуса; после изменения - действие элемента. */
	private void textCommit(final FormWidget w, JTextComponent t) {
		t.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// On focus loss the action runs only when commit reports a change, so leaving an
				// unchanged field does nothing more.
				if (ctl.commit(w) && w.getAction() != null)
					ctl.runAction(w.getAction());
			}
		});
	}

	private FormWidget textArea(ItemTextAreaType ta, String id, String bind, String enabled) {
		// A syntax of "text/html" gives an HTML editor pane. Any other syntax gives a monospaced
		// text area at the current font size, and no syntax gives a plain text area.
		String style = ta.getSyntax() == null ? null : TextAreaSyntaxTransformer.getRSyntaxStyleType(ta.getSyntax());
		JTextComponent t;
		if ("text/html".equals(style)) {
			t = new JEditorPane("text/html", "");
		} else {
			JTextArea a = new JTextArea();
			// Rows default to 5 and columns to 40 when not given.
			a.setRows(ta.getRows() == null ? 5 : ta.getRows().intValue());
			a.setColumns(cols(ta, 40));
			if (style != null)
				a.setFont(new Font(Font.MONOSPACED, Font.PLAIN, a.getFont().getSize()));
			t = a;
		}
		FormWidget w = new FormWidget(Kind.TEXTAREA, id, bind, enabled, t);
		// Listeners attach to the text component, while the scroll pane becomes the view added to
		// the panel.
		w.setView(new JScrollPane(t));
		textCommit(w, t);
		return w;
	}

	private FormWidget group(ItemGroupType g, String id) {
		// The ButtonGroup allows one selected radio. Each radio's action command is its command
		// attribute, falling back to its text. No bind or listener is set here; the radios are
		// handed to the widget.
		JPanel p = new JPanel(new MigLayout("insets 0"));
		ButtonGroup bg = new ButtonGroup();
		List<AbstractButton> radios = new ArrayList<AbstractButton>();
		FormWidget w = new FormWidget(Kind.GROUP, id, null, null, p);
		for (ItemRadioType r : g.getRadio()) {
			JRadioButton rb = new JRadioButton(r.getText(), Boolean.TRUE.equals(r.isSelected()));
			rb.setActionCommand(r.getCommand() != null ? r.getCommand() : r.getText());
			bg.add(rb);
			radios.add(rb);
			p.add(rb);
		}
		w.setRadios(radios);
		return w;
	}

	private FormWidget stepper(final ItemStepperPercentType s, final String id, String bind) {
		// Bounds default to 0..100 and the step to 5. The starting value is low, unless a
		// persisted value is restored.
		int low = s.getLow() == null ? 0 : s.getLow();
		int high = s.getHigh() == null ? 100 : s.getHigh();
		int value = low;
		if (Boolean.TRUE.equals(s.isPersist()) && id != null) {
			String v = LocalStorage.getValue(id);
			// The stored text is used only if it is an integer, and it is clamped to the range.
			// With range 0..100, "150" becomes 100 and "abc" leaves the value at low.
			if (v != null && v.trim().matches("-?\\d+"))
				value = Math.max(low, Math.min(high, Integer.parseInt(v.trim())));
		}
		final JSpinner sp = new JSpinner(
				new SpinnerNumberModel(value, low, high, s.getDelta() == null ? 5 : s.getDelta().intValue()));
		final FormWidget w = new FormWidget(Kind.STEP, id, bind, null, sp);
		sp.addChangeListener(e -> {
			// Changes made while filling are neither persisted nor committed; otherwise the new
			// value is saved under the widget id and then committed.
			if (ctl.isFilling())
				return;
			if (Boolean.TRUE.equals(s.isPersist()) && id != null)
				LocalStorage.setValue(id, sp.getValue().toString());
			ctl.commit(w);
		});
		return w;
	}
}

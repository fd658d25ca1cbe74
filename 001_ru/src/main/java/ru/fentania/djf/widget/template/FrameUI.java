package ru.fentania.djf.widget.template;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import ru.fentania.djf.Djf;
import ru.fentania.djf.controller.bean.FrameUIItemCache;
import ru.fentania.djf.widget.IForm;
import ru.fentania.djf.widget.TaskStatusLevelEnum;

/**
 * Главное окно: меню, северная полоса (заголовок формы, доп. сообщение, восточная часть),
 * текущая форма в центре и строка состояния внизу.
 */
public class FrameUI extends JFrame implements IForm {

	private static final long serialVersionUID = 6212780512343366451L;

	/** Имя метки заголовка формы. */
	public static final String NAME_LABEL_INFO_FORM = "_NAME_LABEL_INFO_FORM";
	/** Имя метки дополнительного сообщения формы. */
	public static final String NAME_LABEL_INFO_FORM_ADD = "_NAME_LABEL_INFO_FORM_ADD";
	/** Имена элементов восточной части, которые регистрируются в кэше окна. */
	private static final String[] EAST_ITEM_NAMES = { "labelPeriod", "labelCurrentPeriod" };

	private static final Color COLOR_OK = new Color(0, 90, 0);
	private static final Color COLOR_WARNING = new Color(170, 100, 0);
	private static final Color COLOR_ERROR = new Color(190, 0, 0);

	private final JLabel labelInfoForm = new JLabel();
	private final JLabel labelInfoFormAdd = new JLabel();
	private final JPanel panelNorthEast = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	private final JPanel panelCenter = new JPanel(new BorderLayout());
	private final JLabel labelStatus = new JLabel(" ");

	public FrameUI() {
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		JPanel north = new JPanel(new BorderLayout(10, 0));
		north.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 2));
		JPanel info = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		labelInfoForm.setName(NAME_LABEL_INFO_FORM);
		labelInfoForm.setFont(labelInfoForm.getFont().deriveFont(java.awt.Font.BOLD));
		labelInfoFormAdd.setName(NAME_LABEL_INFO_FORM_ADD);
		info.add(labelInfoForm);
		info.add(labelInfoFormAdd);
		north.add(info, BorderLayout.CENTER);
		north.add(panelNorthEast, BorderLayout.EAST);
		FrameUIItemCache.putFrameItem(NAME_LABEL_INFO_FORM, labelInfoForm);
		FrameUIItemCache.putFrameItem(NAME_LABEL_INFO_FORM_ADD, labelInfoFormAdd);

		labelStatus.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
				BorderFactory.createEmptyBorder(2, 6, 2, 6)));

		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(north, BorderLayout.NORTH);
		c.add(panelCenter, BorderLayout.CENTER);
		c.add(labelStatus, BorderLayout.SOUTH);

		addComponentListener(new FrameComponentListener(this));
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				Djf.getConfigurator().closeClient();
			}
		});
	}

	/**
	 * Установить меню окна.
	 * @param menu меню
	 */
	public void setMenu(JMenuBar menu) {
		setJMenuBar(menu);
	}

	/**
	 * Добавить панель в восточную часть северной полосы; метки периода регистрируются в кэше окна.
	 * @param panel панель
	 */
	public void addToPanelNorthSideEast(JPanel panel) {
		panelNorthEast.add(panel);
		registerNamed(panel);
	}

	private void registerNamed(Component comp) {
		for (String name : EAST_ITEM_NAMES)
			if (name.equals(comp.getName()))
				FrameUIItemCache.putFrameItem(name, comp);
		if (comp instanceof Container)
			for (Component child : ((Container) comp).getComponents())
				registerNamed(child);
	}

	/**
	 * Подогнать содержимое под размер окна.
	 */
	public void resizeToFit() {
		getContentPane().validate();
		getContentPane().repaint();
	}

	/**
	 * Показать форму в центре окна (null - убрать).
	 * @param form компонент формы
	 */
	public void setFormComponent(JComponent form) {
		panelCenter.removeAll();
		if (form != null)
			panelCenter.add(form, BorderLayout.CENTER);
		resizeToFit();
	}

	/**
	 * Заголовок формы и дополнительное сообщение.
	 * @param info заголовок
	 * @param add дополнительное сообщение
	 */
	public void setFormInfo(String info, String add) {
		labelInfoForm.setText(info == null ? "" : info);
		labelInfoFormAdd.setText(add == null ? "" : add);
	}

	public String getFormInfoAdd() {
		return labelInfoFormAdd.getText();
	}

	/**
	 * Сообщение в строке состояния.
	 * @param msg текст
	 * @param level уровень
	 */
	public void showStatus(String msg, TaskStatusLevelEnum level) {
		labelStatus.setText(msg == null || msg.isEmpty() ? " " : msg);
		switch (level) {
		case ERROR:
			labelStatus.setForeground(COLOR_ERROR);
			break;
		case WARNING:
			labelStatus.setForeground(COLOR_WARNING);
			break;
		default:
			labelStatus.setForeground(COLOR_OK);
		}
	}

	/**
	 * Курсор ожидания.
	 * @param wait включить
	 */
	public void setWaitCursor(boolean wait) {
		Cursor c = wait ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor();
		getRootPane().getGlassPane().setCursor(c);
		getRootPane().getGlassPane().setVisible(wait);
	}
}

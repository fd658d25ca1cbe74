/*
 * Holds the form engine's settings and its main window. configure must run first: it stores the
 * properties, reads the font increase, loads the label bundle, optionally resizes every default
 * Swing font, and then builds the frame by reflection on the Swing event thread. Until then
 * getFrame returns null and getLabel returns keys unchanged. The path getters read the stored
 * properties on each call and default to an empty string. closeClient runs the registered closing
 * hook and then ends the JVM.
 */
package ru.fentania.djf;

import java.awt.Font;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import ru.fentania.djf.controller.exception.MissingException;
import ru.fentania.djf.widget.template.FrameUI;

/**
 * Настройки движка форм: окно, пути к ресурсам, набор меток, шрифт, обработчики.
 */
public class DjfConfigurator {

	private Properties props = new Properties();
	private FrameUI frame;
	private IClosingClient closingClient;
	private IAccessible accessibleHandler;
	private ResourceBundle labels;
	private double fontIncrease;

	DjfConfigurator() {
	}

	/**
	 * Настроить движок и создать главное окно (класс frame_class_name).
	 * @param p свойства
	 */
	public void configure(Properties p) {
		this.props = p;
		// A non-numeric font_incr makes parseDouble throw NumberFormatException; the default "0"
		// means no increase.
		fontIncrease = Double.parseDouble(p.getProperty("font_incr", "0"));
		// Slashes in the path become dots before the name is appended, so path "i18n/labels" and
		// name "msg" give bundle "i18n.labels.msg".
		String bundle = p.getProperty("label_resource_bundle_path", "").replace('/', '.') + "."
				+ p.getProperty("label_resource_bundle_name", "");
		try {
			labels = ResourceBundle.getBundle(bundle);
		} catch (MissingResourceException e) {
			SFLogger.error("No label bundle " + bundle, e);
		}
		String size = p.getProperty("font_size");
		if (size != null)
			setDefaultFontSize(ru.fentania.djf.tool.FontUtil.getIncreasedFontSize(Integer.parseInt(size.trim())));
		final String frameClass = p.getProperty("frame_class_name", FrameUI.class.getName());
		// The frame is created on the event thread and the caller waits for it. A MissingException
		// thrown inside reaches the caller of configure through onEdt. The named class needs a
		// public no-argument constructor and must be a FrameUI.
		Djf.onEdt(() -> {
			try {
				frame = (FrameUI) Class.forName(frameClass).getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new MissingException("Frame class is not created: " + frameClass, e);
			}
		});
	}

	/**
	 * Only FontUIResource defaults are replaced, and each keeps its name and style. This runs
	 * before the frame is built, so the frame's components pick up the new size.
	 */
	private static void setDefaultFontSize(int size) {
		Enumeration<Object> keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object v = UIManager.get(key);
			if (v instanceof FontUIResource) {
				Font f = (Font) v;
				UIManager.put(key, new FontUIResource(f.getName(), f.getStyle(), size));
			}
		}
	}

	/**
	 * Задать действие при закрытии клиента.
	 * @param closingClient закрыватель ресурсов
	 */
	public void setClosingClient(IClosingClient closingClient) {
		this.closingClient = closingClient;
	}

	/**
	 * Закрыть клиент: освободить ресурсы и завершить программу.
	 */
	public void closeClient() {
		// A RuntimeException from the hook is logged, so System.exit(0) still runs and the exit
		// status stays 0.
		try {
			if (closingClient != null)
				closingClient.closeClientResources();
		} catch (RuntimeException e) {
			SFLogger.error("Client resources are not closed", e);
		}
		System.exit(0);
	}

	public void setAccessibleHandler(IAccessible handler) {
		this.accessibleHandler = handler;
	}

	public IAccessible getAccessibleHandler() {
		return accessibleHandler;
	}

	/**
	 * Главное окно.
	 * @return окно
	 */
	public JFrame getFrame() {
		return frame;
	}

	public FrameUI getFrameUI() {
		return frame;
	}

	/**
	 * Коэффициент увеличения шрифта (font_incr).
	 * @return коэффициент, 0 - без увеличения
	 */
	public double getFontIncrease() {
		return fontIncrease;
	}

	public String getPathToForm() {
		return props.getProperty("property_path_to_form", "");
	}

	public String getPathToIcon() {
		return props.getProperty("property_path_to_icon", "");
	}

	/**
	 * Текст метки по ключу; ключ, если метки нет.
	 * @param key ключ
	 * @return текст
	 */
	public String getLabel(String key) {
		// A null key returns null, and a key missing from the bundle is returned as its own text.
		if (labels != null && key != null && labels.containsKey(key))
			return labels.getString(key);
		return key;
	}
}

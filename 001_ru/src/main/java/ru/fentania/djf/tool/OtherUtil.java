package ru.fentania.djf.tool;

import java.net.URL;

import javax.swing.ImageIcon;

import ru.fentania.djf.Djf;
import ru.fentania.djf.controller.exception.MissingException;

/**
 * Прочие вспомогательные функции.
 */
public class OtherUtil {

	private OtherUtil() {}

	/**
	 * Загрузить картинку из пути иконок (property_path_to_icon, classpath).
	 * @param name имя файла
	 * @return картинка
	 */
	public static ImageIcon loadSFImages(String name) {
		String path = Djf.getConfigurator().getPathToIcon() + "/" + name;
		URL url = OtherUtil.class.getClassLoader().getResource(path);
		if (url == null)
			throw new MissingException("No image " + path);
		return new ImageIcon(url);
	}
}

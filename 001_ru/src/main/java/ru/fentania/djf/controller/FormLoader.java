package ru.fentania.djf.controller;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import ru.fentania.djf.Djf;
import ru.fentania.djf.controller.exception.MissingException;
import ru.fentania.djf.model.gen.FormType;
import ru.fentania.djf.model.gen.ObjectFactory;

/**
 * Чтение XML-описаний форм из classpath.
 */
public class FormLoader {

	private static JAXBContext context;

	private FormLoader() {}

	private static synchronized JAXBContext context() throws JAXBException {
		if (context == null)
			context = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName(),
					ObjectFactory.class.getClassLoader());
		return context;
	}

	/**
	 * Описание формы из property_path_to_form.
	 * @param name имя файла (Name.frm.xml)
	 * @return описание
	 */
	public static FormType loadForm(String name) {
		return load(Djf.getConfigurator().getPathToForm() + "/" + name, FormType.class);
	}

	/**
	 * Строковый атрибут элемента описания по имени геттера (у элементов имена одинаковы).
	 * @param def элемент
	 * @param getter имя геттера
	 * @return значение или null (нет значения или нет такого атрибута)
	 */
	public static String attr(Object def, String getter) {
		try {
			Object v = def.getClass().getMethod(getter).invoke(def);
			return v == null ? null : v.toString();
		} catch (NoSuchMethodException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static <T> T load(String path, Class<T> type) {
		InputStream in = FormLoader.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new MissingException("No resource " + path);
		try {
			return context().createUnmarshaller().unmarshal(new StreamSource(in), type).getValue();
		} catch (JAXBException e) {
			throw new MissingException("Resource is not read: " + path, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				ru.fentania.djf.SFLogger.warn("Resource is not closed: " + path);
			}
		}
	}
}

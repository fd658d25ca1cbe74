package ru.fentania.djf.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import ru.fentania.djf.SFLogger;

/**
 * Локальное хранилище значений: файл local_storage.properties в стартовой папке (user.dir).
 */
public class LocalStorage {

	/** Имя файла хранилища. */
	public static final String FILE_NAME = "local_storage.properties";

	private LocalStorage() {}

	private static File file() {
		return new File(System.getProperty("user.dir"), FILE_NAME);
	}

	private static Properties load() {
		Properties p = new Properties();
		File f = file();
		if (f.isFile()) {
			try (InputStream in = new FileInputStream(f)) {
				p.load(in);
			} catch (IOException e) {
				SFLogger.error("Local storage is not read: " + f, e);
			}
		}
		return p;
	}

	/**
	 * Получить значение.
	 * @param key ключ
	 * @return значение или null
	 */
	public static synchronized String getValue(String key) {
		return load().getProperty(key);
	}

	/**
	 * Сохранить значение (null удаляет ключ).
	 * @param key ключ
	 * @param value значение
	 */
	public static synchronized void setValue(String key, String value) {
		Properties p = load();
		if (value == null)
			p.remove(key);
		else
			p.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(file())) {
			p.store(out, null);
		} catch (IOException e) {
			SFLogger.error("Local storage is not written: " + file(), e);
		}
	}
}

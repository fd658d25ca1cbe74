package ru.fentania.flex.client.uidef;

import java.io.File;
import java.io.FileOutputStream;

import ru.fentania.flex.client.ClientSFLogger;

/**
 * Help file`s operations
 */
public class FileUtil {
	// private constructor for prevent instantiate
	private FileUtil() {
	}
	/**
	 * Save file into the given path in Cp1251 encoding
	 * @param path - catalog for saved file in client`s file system
	 * @param name - file name
	 * @param body - file contents
	 */
	public static void saveFileEnc1251(File path, String name, String body) {
	    File file = new File(path, name);
	    // The old file is removed first, so a null body leaves no file at all.
	    if (file.exists())
	        file.delete();
	    if(body == null)
	    	return;
	    FileOutputStream fo = null;
	    try {
	    	fo = new FileOutputStream(file);
	    	// Characters not in Cp1251 are written as replacement bytes by String.getBytes.
	    	byte[] bytes = body.getBytes("Cp1251");
	    	fo.write(bytes);
	    	fo.flush();
	    } catch(Exception e) {
	    	ClientSFLogger.error("Error by saving file", e);
	    } finally {
	    	// Errors on close are ignored so they cannot mask the write outcome.
	    	try { if(fo != null) { fo.close(); } } catch(Exception e) {}
	    }
	}
}

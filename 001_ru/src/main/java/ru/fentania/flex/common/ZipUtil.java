package ru.fentania.flex.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip archive helper.
 */
public class ZipUtil {

	private ZipUtil() {
	}

	/**
	 * Writes the files into a new zip archive, each one under its own name (no folders).
	 * An existing archive of that name is replaced.
	 * @param zip - archive to write
	 * @param files - files to put into the archive
	 * @param deleteSource - if true, the files are deleted once the archive is written
	 */
	public static void makeZip(File zip, Vector<File> files, boolean deleteSource) throws IOException {
		byte[] buf = new byte[8192];
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		try {
			for (File f : files) {
				zos.putNextEntry(new ZipEntry(f.getName()));
				InputStream in = new FileInputStream(f);
				try {
					int n;
					while ((n = in.read(buf)) > 0)
						zos.write(buf, 0, n);
				} finally {
					in.close();
				}
				zos.closeEntry();
			}
		} finally {
			zos.close();
		}
		if (deleteSource) {
			for (File f : files)
				f.delete();
		}
	}
}

package ru.fentania.flex.server;

/**
 * Operating system of the application server.
 */
public enum OsTypeEnum {
	WINDOWS,
	LINUX,
	OTHER;

	/**
	 * Type of the system named by the "os.name" system property, e.g. "Windows 10" gives WINDOWS.
	 */
	public static OsTypeEnum fromOsName(String osName) {
		String name = osName == null ? "" : osName.toLowerCase();
		if (name.startsWith("windows"))
			return WINDOWS;
		if (name.startsWith("linux"))
			return LINUX;
		return OTHER;
	}
}

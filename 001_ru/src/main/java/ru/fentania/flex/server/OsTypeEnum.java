package ru.fentania.flex.server;

/**
 * Operating system of the application server.
 */
public enum OsTypeEnum {
	WINDOWS,
	OTHER;

	/**
	 * Type of the system named by the "os.name" system property, e.g. "Windows 10" gives WINDOWS.
	 */
	public static OsTypeEnum fromOsName(String osName) {
		return osName != null && osName.toLowerCase().startsWith("windows") ? WINDOWS : OTHER;
	}
}

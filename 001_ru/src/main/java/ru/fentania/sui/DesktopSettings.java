package ru.fentania.sui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Properties;

import ru.fentania.flex.client.ClientSFLogger;

/**
 * Desktop settings of a user on this client: last folders of the file choosers and the
 * defaults of the payment form. Kept in the start folder in "desktop_<id user>.properties";
 * read by the constructor, written by saveSettings().
 */
public class DesktopSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String KEY_CONVERSION_DIR = "conversionDir";
	private static final String KEY_EXCHANGE_REPORT_DIR = "exchangeReportDir";
	private static final String KEY_IMPORT_PAYMENT_DIR = "importPaymentDir";
	private static final String KEY_DATE = "date";
	private static final String KEY_PAYMENT_KIND = "paymentKind";
	private static final String KEY_PERIOD_BEGIN = "periodBegin";
	private static final String KEY_PERIOD_END = "periodEnd";

	private File file = null;	// the settings file of the user

	private File conversionDir = null;	// last folder of the conversion file
	private File exchangeReportDir = null;	// last folder of the report exchange file
	private File importPaymentDir = null;	// last folder (or file) of the payment import
	private String date = null;	// last payment date, as the date widget shows it
	private int paymentKind = 0;	// id of the last kind of payment, 0 if none
	private String periodBegin = null;	// last first period paid, yyyyMM
	private String periodEnd = null;	// last last period paid, yyyyMM

	/**
	 * Reads the settings of the user; a missing or unreadable file gives empty settings.
	 */
	public DesktopSettings(short idUser) {
		file = new File(System.getProperty("user.dir"), "desktop_" + idUser + ".properties");
		if (!file.exists())
			return;
		Properties p = new Properties();
		try {
			InputStream in = new FileInputStream(file);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			ClientSFLogger.error("Error reading desktop settings " + file, e);
			return;
		}
		conversionDir = toFile(p.getProperty(KEY_CONVERSION_DIR));
		exchangeReportDir = toFile(p.getProperty(KEY_EXCHANGE_REPORT_DIR));
		importPaymentDir = toFile(p.getProperty(KEY_IMPORT_PAYMENT_DIR));
		date = p.getProperty(KEY_DATE);
		periodBegin = p.getProperty(KEY_PERIOD_BEGIN);
		periodEnd = p.getProperty(KEY_PERIOD_END);
		String kind = p.getProperty(KEY_PAYMENT_KIND);
		if (kind != null) {
			try {
				paymentKind = Integer.parseInt(kind.trim());
			} catch (NumberFormatException e) {
				paymentKind = 0;
			}
		}
	}

	/**
	 * Writes the settings into the settings file of the user.
	 */
	public void saveSettings() throws IOException {
		Properties p = new Properties();
		put(p, KEY_CONVERSION_DIR, conversionDir == null ? null : conversionDir.getPath());
		put(p, KEY_EXCHANGE_REPORT_DIR, exchangeReportDir == null ? null : exchangeReportDir.getPath());
		put(p, KEY_IMPORT_PAYMENT_DIR, importPaymentDir == null ? null : importPaymentDir.getPath());
		put(p, KEY_DATE, date);
		put(p, KEY_PAYMENT_KIND, String.valueOf(paymentKind));
		put(p, KEY_PERIOD_BEGIN, periodBegin);
		put(p, KEY_PERIOD_END, periodEnd);
		OutputStream out = new FileOutputStream(file);
		try {
			p.store(out, "Desktop settings");
		} finally {
			out.close();
		}
	}

	private static void put(Properties p, String key, String value) {
		if (value != null)
			p.setProperty(key, value);
	}

	private static File toFile(String path) {
		return path == null ? null : new File(path);
	}

	public File getConversionDir() {
		return conversionDir;
	}

	public void setConversionDir(File conversionDir) {
		this.conversionDir = conversionDir;
	}

	public File getExchangeReportDir() {
		return exchangeReportDir;
	}

	public void setExchangeReportDir(File exchangeReportDir) {
		this.exchangeReportDir = exchangeReportDir;
	}

	public File getImportPaymentDir() {
		return importPaymentDir;
	}

	public void setImportPaymentDir(File importPaymentDir) {
		this.importPaymentDir = importPaymentDir;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getPaymentKind() {
		return paymentKind;
	}

	public void setPaymentKind(int paymentKind) {
		this.paymentKind = paymentKind;
	}

	public String getPeriodBegin() {
		return periodBegin;
	}

	public void setPeriodBegin(String periodBegin) {
		this.periodBegin = periodBegin;
	}

	public String getPeriodEnd() {
		return periodEnd;
	}

	public void setPeriodEnd(String periodEnd) {
		this.periodEnd = periodEnd;
	}
}

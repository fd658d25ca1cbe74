package ru.fentania.flex.common;

import java.io.Serializable;

/**
 * Report built by the server: the file body with its name (or the name of its packed file),
 * the result state and messages.
 */
public class FlexReportObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean reportCreatedOk = false;	// true if the report was built
	private String nameReport = null;	// file name of the report
	private boolean packed = false;	// true if fileContent is a packed (zip) file
	private String packedFileName = null;	// file name of the packed report
	private byte[] fileContent = null;	// body of the report file
	private String statusReportMsg = null;	// text of the result (error text if not built)
	private String warningInfo = null;	// warning of a built report, null if none
	private Exception exception = null;	// cause of a failure, null if none

	public FlexReportObject() {
	}

	public boolean isReportCreatedOk() {
		return reportCreatedOk;
	}

	public void setReportCreatedOk(boolean reportCreatedOk) {
		this.reportCreatedOk = reportCreatedOk;
	}

	public String getNameReport() {
		return nameReport;
	}

	public void setNameReport(String nameReport) {
		this.nameReport = nameReport;
	}

	public boolean isPacked() {
		return packed;
	}

	public String getPackedFileName() {
		return packedFileName;
	}

	public byte[] getFileContent() {
		return fileContent;
	}

	public void setFileContent(byte[] fileContent) {
		this.fileContent = fileContent;
	}

	public String getStatusReportMsg() {
		return statusReportMsg;
	}

	public void setStatusReportMsg(String statusReportMsg) {
		this.statusReportMsg = statusReportMsg;
	}

	public String getWarningInfo() {
		return warningInfo;
	}

	public Exception getException() {
		return exception;
	}
}

/*
 * Holds what the server found when it analysed a trip of payment documents, and later what the
 * import did. The client gets it from transferAndAnalyzeTrip and sends the same object back under
 * TRIP_PAYMENT_OBJECT to importDocumentsFromTrip, which reports the import through
 * importProcessFlag and importProcessError. All state goes through plain getters and setters; no
 * method checks or links the fields.
 */
package ru.fentania.flex.server.bean;

import java.util.ArrayList;
import java.util.List;

import ru.fentania.flex.common.FlexReportObject;

/**
 * Result of the analysis and import of a trip of payment documents; made by the server.
 */
public class TripPayAnl implements ITripPayAnl {

	private static final long serialVersionUID = 1L;

	/**
	 * Every flag starts false and both row counts start at 0, so a result whose analysis never ran
	 * reads as failed, with nothing accepted.
	 */
	private boolean wasImportedAlready = false;
	private boolean analyzeProcessFlag = false;
	private String analyzeProcessError = null;
	private boolean importProcessFlag = false;
	private String importProcessError = null;
	private Exception exception = null;
	/**
	 * For example, 120 documents with 5 rejected give allRows 120 and acceptedRows 115.
	 */
	private int allRows = 0;
	private int acceptedRows = 0;
	private boolean reportGenerateAllowed = false;
	private FlexReportObject report = null;
	// documents accepted by the analysis; the server loads them on import
	private List<Object> documents = new ArrayList<Object>();

	public TripPayAnl() {
	}

	public boolean isWasImportedAlready() {
		return wasImportedAlready;
	}

	public void setWasImportedAlready(boolean wasImportedAlready) {
		this.wasImportedAlready = wasImportedAlready;
	}

	public boolean isAnalyzeProcessFlag() {
		return analyzeProcessFlag;
	}

	public void setAnalyzeProcessFlag(boolean analyzeProcessFlag) {
		this.analyzeProcessFlag = analyzeProcessFlag;
	}

	public String getAnalyzeProcessError() {
		return analyzeProcessError;
	}

	public void setAnalyzeProcessError(String analyzeProcessError) {
		this.analyzeProcessError = analyzeProcessError;
	}

	public boolean isImportProcessFlag() {
		return importProcessFlag;
	}

	public void setImportProcessFlag(boolean importProcessFlag) {
		this.importProcessFlag = importProcessFlag;
	}

	public String getImportProcessError() {
		return importProcessError;
	}

	public void setImportProcessError(String importProcessError) {
		this.importProcessError = importProcessError;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public int getAllRows() {
		return allRows;
	}

	public void setAllRows(int allRows) {
		this.allRows = allRows;
	}

	public int getAcceptedRows() {
		return acceptedRows;
	}

	public void setAcceptedRows(int acceptedRows) {
		this.acceptedRows = acceptedRows;
	}

	public boolean isReportGenerateAllowed() {
		return reportGenerateAllowed;
	}

	public void setReportGenerateAllowed(boolean reportGenerateAllowed) {
		this.reportGenerateAllowed = reportGenerateAllowed;
	}

	public FlexReportObject getReport() {
		return report;
	}

	public void setReport(FlexReportObject report) {
		this.report = report;
	}

	/**
	 * Returns the held list itself, not a copy, so a caller who adds to it changes this result.
	 */
	public List<Object> getDocuments() {
		return documents;
	}

	/**
	 * Replaces the list outright; passing null makes getDocuments return null.
	 */
	public void setDocuments(List<Object> documents) {
		this.documents = documents;
	}
}

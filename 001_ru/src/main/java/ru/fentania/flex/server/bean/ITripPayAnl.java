package ru.fentania.flex.server.bean;

import java.io.Serializable;

import ru.fentania.flex.common.FlexReportObject;

/**
 * Result of the analysis of a trip (a file of payment documents) and of its import.
 * The analysis result is sent back to the server to import the trip.
 */
public interface ITripPayAnl extends Serializable {

	/**
	 * @return true if the trip was already imported once
	 */
	boolean isWasImportedAlready();

	/**
	 * @return true if the analysis went through
	 */
	boolean isAnalyzeProcessFlag();

	/**
	 * @return text of the analysis error
	 */
	String getAnalyzeProcessError();

	/**
	 * @return true if the import went through
	 */
	boolean isImportProcessFlag();

	/**
	 * @return text of the import error
	 */
	String getImportProcessError();

	/**
	 * @return cause of a failed analysis or import, null if none
	 */
	Exception getException();

	/**
	 * @return number of documents in the trip
	 */
	int getAllRows();

	/**
	 * @return number of documents that will be (or were) loaded
	 */
	int getAcceptedRows();

	/**
	 * @return true if a diagnostic report may be built from this result
	 */
	boolean isReportGenerateAllowed();

	/**
	 * @return report built by the server, null if none
	 */
	FlexReportObject getReport();

	void setReport(FlexReportObject report);
}

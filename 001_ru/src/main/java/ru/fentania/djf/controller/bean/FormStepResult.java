/*
 * Mutable result of one form step: a success flag, a direct error message, a message key and an
 * optional exception.
 */
package ru.fentania.djf.controller.bean;

/**
 * Результат шага формы.
 */
public class FormStepResult {

	/**
	 * A step counts as successful until setStepOk(false) is called; setting a message alone does
	 * not change the flag.
	 */
	private boolean stepOk = true;
	private String stepErrorMessage;
	private String stepErrorMessageByLink;
	private Exception exception;

	public FormStepResult() {
	}

	public boolean isStepOk() {
		return stepOk;
	}

	public void setStepOk(boolean stepOk) {
		this.stepOk = stepOk;
	}

	public String getStepErrorMessage() {
		return stepErrorMessage;
	}

	public void setStepErrorMessage(String msg) {
		this.stepErrorMessage = msg;
	}

	/**
	 * Ключ сообщения в наборе меток.
	 * @return ключ
	 */
	public String getStepErrorMessageByLink() {
		return stepErrorMessageByLink;
	}

	public void setStepErrorMessageByLink(String key) {
		this.stepErrorMessageByLink = key;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
}

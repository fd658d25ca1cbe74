package ru.fentania.djf.controller.exception;

/**
 * Не найден требуемый ресурс, объект или настройка (непроверяемое исключение).
 */
public class MissingException extends RuntimeException {

	private static final long serialVersionUID = 2841139307361922734L;

	public MissingException(String msg) {
		super(msg);
	}

	public MissingException(String msg, Throwable root) {
		super(msg, root);
	}
}

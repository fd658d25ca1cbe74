/*
 * Checked base exception of the form engine, with constructors for no detail, a message, or a
 * message with cause.
 */
package ru.fentania.djf;

/**
 * Базовое исключение движка форм.
 */
public class FentaNiaException extends Exception {

	private static final long serialVersionUID = -3467851627163298811L;

	public FentaNiaException() {
		super();
	}

	public FentaNiaException(String msg) {
		super(msg);
	}

	public FentaNiaException(String msg, Throwable root) {
		super(msg, root);
	}
}

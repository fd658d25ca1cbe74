package ru.fentania.djf.widget.mask;

import ru.fentania.djf.FentaNiaException;

/**
 * Mask-specific failure, so callers can catch mask errors apart from other FentaNiaException
 * cases.
 */
public class FentaNiaMaskException extends FentaNiaException {

	private static final long serialVersionUID = 8713430655453467486L;

	public FentaNiaMaskException() {
		super();
	}

	public FentaNiaMaskException(String msg) {
		super(msg);
	}
	
	public FentaNiaMaskException(String msg, Throwable root) {
		super(msg, root);
	}

}

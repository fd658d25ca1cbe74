package ru.fentania.flex.common;

import java.io.Serializable;

/**
 * Answer of a server operation: success flag, message text, optional warning, optional value
 * (with its type) and the exception of a failed operation.
 */
public class FlexMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean flagOper = false;	// true if the operation succeeded
	private String msgOper = null;	// text of the result (or of the error)
	private String msgOperWarning = null;	// warning of a successful operation, null if none
	private Object val = null;	// value returned by the operation
	private FlexMsgValTypeEnum flexMsgValTypeEnum = FlexMsgValTypeEnum.TXT;	// type of val
	private Exception exception = null;	// cause of a failure, null if none

	public FlexMsg() {
	}

	public FlexMsg(boolean flagOper, String msgOper) {
		this.flagOper = flagOper;
		this.msgOper = msgOper;
	}

	public boolean isFlagOper() {
		return flagOper;
	}

	public void setFlagOper(boolean flagOper) {
		this.flagOper = flagOper;
	}

	public String getMsgOper() {
		return msgOper;
	}

	public void setMsgOper(String msgOper) {
		this.msgOper = msgOper;
	}

	/**
	 * Marks the operation as successful and sets the text returned by getMsgOper().
	 */
	public void setMsgOperSuccess(String msgOper) {
		this.flagOper = true;
		this.msgOper = msgOper;
	}

	public String getMsgOperWarning() {
		return msgOperWarning;
	}

	public Object getVal() {
		return val;
	}

	public void setVal(Object val) {
		this.val = val;
	}

	public FlexMsgValTypeEnum getFlexMsgValTypeEnum() {
		return flexMsgValTypeEnum;
	}

	public void setFlexMsgValTypeEnum(FlexMsgValTypeEnum flexMsgValTypeEnum) {
		this.flexMsgValTypeEnum = flexMsgValTypeEnum;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
}

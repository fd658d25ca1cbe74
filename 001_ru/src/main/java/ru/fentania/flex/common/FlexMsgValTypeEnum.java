package ru.fentania.flex.common;

/**
 * Type of the value carried in FlexMsg.getVal(): plain text or HTML text.
 */
public enum FlexMsgValTypeEnum {
	// plain text
	TXT,
	// HTML text
	HTML
}

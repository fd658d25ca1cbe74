/*
 * Names five stages a form passes through, including creation, removal and data loading.
 */
package ru.fentania.djf;

/**
 * Стадии прохождения формы.
 */
public enum FormStepEnum {
	BEFORE_CREATE,
	BEFORE_REMOVE,
	AFTER_DATA_INIT_LOADING,
	BEFORE_READ_DATA,
	DATA_INIT_LOADING_PROCESS
}

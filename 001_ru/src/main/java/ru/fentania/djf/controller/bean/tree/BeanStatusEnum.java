package ru.fentania.djf.controller.bean.tree;

/**
 * Стейты для обработчиков области.
 */
public enum BeanStatusEnum {
	
	/**
	 * Statuses applied by IBeanWrapperFactory. Reordering changes ordinal() values.
	 */
	NEW,
	PERSISTENT,
	DELETED,
	CHANGED,
	LOCKED,
	SELECTED
}

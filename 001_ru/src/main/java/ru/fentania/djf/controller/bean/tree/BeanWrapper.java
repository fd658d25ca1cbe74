/*
 * Pairs a data object with a mutable status and a lock flag. toString delegates to the data, so a
 * wrapper displays as its object.
 */
package ru.fentania.djf.controller.bean.tree;

/**
 * Обертка объекта данных со статусом.
 */
public class BeanWrapper implements IBeanWrapper {

	private final Object data;
	private BeanStatusEnum status;
	private boolean locked;

	public BeanWrapper(Object data, BeanStatusEnum status) {
		this.data = data;
		this.status = status;
		// A wrapper created as LOCKED starts locked. The lock can be set later but never cleared,
		// and setStatus does not affect it.
		this.locked = status == BeanStatusEnum.LOCKED;
	}

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public BeanStatusEnum getStatus() {
		return status;
	}

	@Override
	public void setStatus(BeanStatusEnum status) {
		this.status = status;
	}

	@Override
	public void setupBeanLocked() {
		locked = true;
	}

	@Override
	public boolean isLocked() {
		return locked;
	}

	@Override
	public String toString() {
		// String.valueOf returns "null" when the data is null.
		return String.valueOf(data);
	}
}

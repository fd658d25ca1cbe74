package ru.fentania.djf.controller.bean.tree;

/**
 * Обертка объекта данных со статусом (новый, измененный, удаленный...).
 */
public interface IBeanWrapper {

	/**
	 * Объект данных.
	 * @return объект
	 */
	public Object getData();

	public BeanStatusEnum getStatus();

	public void setStatus(BeanStatusEnum status);

	/**
	 * Запретить редактирование объекта.
	 */
	public void setupBeanLocked();

	/**
	 * Объект закрыт для редактирования.
	 * @return признак
	 */
	public boolean isLocked();
}

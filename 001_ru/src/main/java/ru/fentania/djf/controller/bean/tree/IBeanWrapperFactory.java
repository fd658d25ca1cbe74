package ru.fentania.djf.controller.bean.tree;

/**
 * Фабрика для маркировки по статусу одиночной сущности.
 */
public interface IBeanWrapperFactory {

	/**
	 * Сгенерировать сущность с указанным статусом.
	 * @param o исходный объект для маркировки
	 * @param status статус
	 * @return сущность с указанным статусом
	 */
	public IBeanWrapper createBeanWrappper( Object o, BeanStatusEnum status );
}

package ru.fentania.djf.controller.bean.tree;

/**
 * Вспомогательные функции для управления узлом.
 */
public interface INodeOperation {

	/**
	 * Удалить из родительской компоненты свой узел.
	 * @param node узел дерева
	 */
	public void removeFromParentSelfNode( final TreeListNode node );

	/**
	 * Получить уровень узла относительно корневого узла.
	 * @return уровень узла
	 */
	public int getLevel();

	/**
	 * Получить объект псевдодерева.
	 * @return объект псевдодерева
	 */
	public Object getObject();
}

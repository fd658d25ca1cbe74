package ru.fentania.djf.controller.bean.tree;

/**
 * Операция, выполняемая при обходе дерева.
 */
public interface ITreeWalkOperation {
	
	/**
	 * Действие для узла дерева, выполняемое перед циклом обхода.
	 * @param node узел дерева 
	 * @param isMainRoot признак главного корневого узла
	 */
	public void beforeCycle( final TreeListNode node, final boolean isMainRoot );
	
	/**
	 * Действие для узла, выполняемое внутри цикла обхода дерева.
	 * @param node узел дерева
	 */
	public void insideCycle( final TreeListNode node );
}

package ru.fentania.djf.controller.bean.tree;

/**
 * Набор констант для работы с псевдо-деревом.
 */
public interface ITreeConstants {

	/** 
	 * Требуется отображение корневых узлов в структуре дерева или нет.
	 */
	boolean SHOW_ROOT_NODE = true;
	
	/**
	 * Разделитель между идентификаторами корневого узла и дочернего внутри него.
	 */
	String PARENT_CHILD_DELIMITER = "."; 
}

package ru.fentania.djf.controller.bean.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * Узел псевдодерева: объект, родитель и дочерние узлы.
 */
public class TreeListNode implements INodeOperation {

	private final Object object;
	private TreeListNode parent;
	private final List<TreeListNode> children = new ArrayList<TreeListNode>();

	public TreeListNode(Object object) {
		this.object = object;
	}

	/**
	 * Добавить дочерний узел.
	 * @param child дочерний узел
	 */
	public void add(TreeListNode child) {
		child.parent = this;
		children.add(child);
	}

	@Override
	public void removeFromParentSelfNode(TreeListNode node) {
		if (node.parent != null) {
			node.parent.children.remove(node);
			node.parent = null;
		}
	}

	@Override
	public int getLevel() {
		int level = 0;
		for (TreeListNode p = parent; p != null; p = p.parent)
			level++;
		return level;
	}

	@Override
	public Object getObject() {
		return object;
	}
}

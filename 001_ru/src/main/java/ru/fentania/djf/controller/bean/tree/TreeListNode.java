package ru.fentania.djf.controller.bean.tree;

/**
 * Узел псевдодерева (тип параметра INodeOperation и ITreeWalkOperation).
 */
public class TreeListNode {
}

package ru.fentania.djf.controller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import ru.fentania.djf.controller.bean.tree.BeanStatusEnum;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapperFactory;
import ru.fentania.djf.model.gen.BeanType;
import ru.fentania.djf.model.gen.ModelType;

/**
 * Данные модели формы: список строк или единственный объект, текущая строка.
 * Дочерняя модель ("m.set") берет строки из коллекции текущей строки родителя.
 */
class Model {

	final String key;
	/** Описание модели (у дочерней - описание родителя). */
	final ModelType def;
	/** Описание бина строк. */
	final BeanType bean;
	final Model parent;
	final String setName;

	boolean list;
	List<IBeanWrapper> rows = new ArrayList<IBeanWrapper>();
	IBeanWrapper current;
	/** Строки дочерней модели по объекту родителя. */
	private final Map<Object, List<IBeanWrapper>> childRows = new IdentityHashMap<Object, List<IBeanWrapper>>();

	Model(String key, ModelType def, BeanType bean, Model parent, String setName) {
		this.key = key;
		this.def = def;
		this.bean = bean;
		this.parent = parent;
		this.setName = setName;
		this.list = parent != null;
	}

	/**
	 * Установить загруженные данные.
	 * @param data список или объект
	 * @param factory фабрика оберток
	 */
	void setData(Object data, IBeanWrapperFactory factory, BeanStatusEnum status) {
		rows = new ArrayList<IBeanWrapper>();
		current = null;
		childRows.clear();
		list = data instanceof Collection;
		if (list) {
			for (Object o : (Collection<?>) data)
				rows.add(factory.createBeanWrappper(o, status));
			current = rows.isEmpty() ? null : rows.get(0);
		} else if (data != null) {
			current = factory.createBeanWrappper(data, status);
			rows.add(current);
		}
	}

	/**
	 * Строки дочерней модели для текущей строки родителя.
	 * @param factory фабрика оберток
	 */
	void loadFromParent(IBeanWrapperFactory factory) {
		IBeanWrapper p = parent.current;
		if (p == null) {
			rows = new ArrayList<IBeanWrapper>();
		} else {
			List<IBeanWrapper> r = childRows.get(p.getData());
			if (r == null) {
				r = new ArrayList<IBeanWrapper>();
				Object c = BeanPathUtil.get(p.getData(), setName);
				if (c instanceof Collection)
					for (Object o : (Collection<?>) c)
						r.add(factory.createBeanWrappper(o, BeanStatusEnum.PERSISTENT));
				childRows.put(p.getData(), r);
			}
			rows = r;
		}
		if (current == null || !rows.contains(current))
			current = firstVisible();
	}

	/** Забыть строки дочерней модели (после перезагрузки родителя). */
	void clearChildCache() {
		childRows.clear();
		current = null;
	}

	IBeanWrapper firstVisible() {
		for (IBeanWrapper w : rows)
			if (w.getStatus() != BeanStatusEnum.DELETED)
				return w;
		return null;
	}

	/** Объект данных модели: список или единственный объект. */
	Object getData() {
		if (!list)
			return current == null ? null : current.getData();
		List<Object> data = new ArrayList<Object>();
		for (IBeanWrapper w : rows)
			if (w.getStatus() != BeanStatusEnum.DELETED)
				data.add(w.getData());
		return data;
	}

	/** Все строки с изменениями (с учетом всех дочерних наборов). */
	List<IBeanWrapper> changedRows() {
		List<IBeanWrapper> res = new ArrayList<IBeanWrapper>();
		List<List<IBeanWrapper>> all = new ArrayList<List<IBeanWrapper>>();
		if (parent == null)
			all.add(rows);
		else
			all.addAll(childRows.values());
		for (List<IBeanWrapper> r : all)
			for (IBeanWrapper w : r)
				if (w.getStatus() == BeanStatusEnum.NEW || w.getStatus() == BeanStatusEnum.CHANGED
						|| w.getStatus() == BeanStatusEnum.DELETED)
					res.add(w);
		return res;
	}

	/** Модель сохраняется (есть save у модели или у родителя). */
	boolean hasSave() {
		return def.getSave() != null && def.getSave().getMethod() != null;
	}
}

/*
 * Holds per-form state: beans by id, the launch parameters, and four sets of keys flagged
 * read-only, no-append, no-delete or no-save. Flags can only be added and are never cleared.
 * Mutators and queries synchronize on the instance; idForm is final and the parameter map
 * reference never changes.
 */
package ru.fentania.djf.controller.bean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Сеанс формы (или приложения): бины по идентификатору, параметры и отметки запретов.
 */
public class FormSession implements IFormSession {

	private final String idForm;
	private final Map<String, Object> parameters;
	private final Map<String, Object> beans = new HashMap<String, Object>();
	private final Set<String> readOnly = new HashSet<String>();
	private final Set<String> noAppend = new HashSet<String>();
	private final Set<String> noDelete = new HashSet<String>();
	private final Set<String> noSave = new HashSet<String>();

	/**
	 * @param idForm идентификатор формы
	 * @param parameters параметры формы (та же карта, что передана при запуске)
	 */
	public FormSession(String idForm, Map<String, Object> parameters) {
		this.idForm = idForm;
		// A null map becomes an empty HashMap, so getFormParameters never returns null. Otherwise
		// the caller's own map is kept, and changes made on either side are visible to both.
		this.parameters = parameters != null ? parameters : new HashMap<String, Object>();
	}

	@Override
	public String getIdForm() {
		return idForm;
	}

	@Override
	public synchronized void setReadOnly(String key) {
		readOnly.add(key);
	}

	@Override
	public synchronized Boolean isReadOnly(String key) {
		// The result is autoboxed and never null; an unknown key gives false.
		return readOnly.contains(key);
	}

	@Override
	public synchronized void setNoAppend(String key) {
		noAppend.add(key);
	}

	@Override
	public synchronized void setNoDelete(String key) {
		noDelete.add(key);
	}

	@Override
	public synchronized Boolean isNoAppend(String key) {
		return noAppend.contains(key);
	}

	@Override
	public synchronized void setNoSave(String key) {
		noSave.add(key);
	}

	@Override
	public synchronized Boolean isNoSave(String key) {
		return noSave.contains(key);
	}

	@Override
	public synchronized Boolean isNoDelete(String key) {
		return noDelete.contains(key);
	}

	@Override
	public Map<String, Object> getFormParameters() {
		return parameters;
	}

	@Override
	public synchronized void addBean(String id, Object bean) {
		// Adding a second bean with the same id replaces the first one.
		beans.put(id, bean);
	}

	@Override
	public synchronized Object getBean(String id) {
		return beans.get(id);
	}
}

package ru.fentania.flex.common.bean;

import java.io.Serializable;

import ru.lanvitra.flex.address.street;

/**
 * Критерии поиска домов: по району (с необязательным фильтром по улице) или по улице.
 * Вид поиска задает последний вызванный setIdDistrict / setIdStreet.
 */
public class WPAccountBuildingSearchBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Вид поиска домов.
	 */
	public enum TypeQuery {
		DISTRICT, STREET
	}

	// вид поиска
	private TypeQuery typeQuery;
	// id района
	private Short idDistrict;
	// id улицы
	private Integer idStreet;
	// фильтр по улице при поиске по району (cmbStreetFlt)
	private street streetFilter;

	public TypeQuery getTypeQuery() {
		return typeQuery;
	}

	public Short getIdDistrict() {
		return idDistrict;
	}

	/**
	 * Поиск домов района.
	 */
	public void setIdDistrict(Short idDistrict) {
		this.idDistrict = idDistrict;
		this.typeQuery = TypeQuery.DISTRICT;
	}

	public Integer getIdStreet() {
		return idStreet;
	}

	/**
	 * Поиск домов улицы.
	 */
	public void setIdStreet(Integer idStreet) {
		this.idStreet = idStreet;
		this.typeQuery = TypeQuery.STREET;
	}

	public street getStreetFilter() {
		return streetFilter;
	}

	public void setStreetFilter(street streetFilter) {
		this.streetFilter = streetFilter;
	}
}

package ru.fentania.flex.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.fentania.flex.model.misc.Period;

/**
 * Периоды, доступные пользователю (по возрастанию месяца), и указатель на текущий период.
 * Заполняет сервер (getPeriodBeanByUser); клиент двигает указатель и отдает бин обратно
 * (savePeriodByUser). Текущий период виден в трех видах: id периода на сервере
 * (getIdCurrentPeriod), месяц yyyyMM (getIntCurrentPeriod) и название (getStrCurrentPeriod).
 */
public class PeriodBean implements Serializable {

	private static final long serialVersionUID = 1L;

	// периоды по возрастанию месяца
	private List<Period> periods = new ArrayList<Period>();
	// индекс текущего периода в periods; -1 - период не выбран
	private int currentIndex = -1;

	public List<Period> getPeriods() {
		return periods;
	}

	public void setPeriods(List<Period> periods) {
		this.periods = periods != null ? periods : new ArrayList<Period>();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public int size() {
		return periods.size();
	}

	/**
	 * Название периода с индексом index, как его показывает getStrCurrentPeriod.
	 */
	public String getPeriodAt(int index) {
		return periods.get(index).toString();
	}

	/**
	 * Текущим становится период с этим названием; неизвестное название указатель не меняет.
	 */
	public void setCurrentPeriod(String name) {
		for (int i = 0; i < periods.size(); i++) {
			if (periods.get(i).toString().equals(name)) {
				currentIndex = i;
				return;
			}
		}
	}

	/**
	 * Сдвиг указателя на delta периодов (минус - назад), не дальше первого и последнего.
	 */
	public void moveCurrentPeriodPointer(int delta) {
		if (periods.isEmpty())
			return;
		int index = currentIndex + delta;
		if (index < 0)
			index = 0;
		if (index > periods.size() - 1)
			index = periods.size() - 1;
		currentIndex = index;
	}

	public boolean isFilled() {
		return currentIndex >= 0 && currentIndex < periods.size();
	}

	/**
	 * id текущего периода на сервере; -1, если период не выбран.
	 */
	public int getIdCurrentPeriod() {
		if (!isFilled() || periods.get(currentIndex).getIdPeriod() == null)
			return -1;
		return periods.get(currentIndex).getIdPeriod().intValue();
	}

	/**
	 * Текущий месяц yyyyMM; null, если период не выбран.
	 */
	public Integer getIntCurrentPeriod() {
		return isFilled() ? periods.get(currentIndex).getPeriod() : null;
	}

	/**
	 * Название текущего периода, например "Март-2024"; null, если период не выбран.
	 */
	public String getStrCurrentPeriod() {
		return isFilled() ? periods.get(currentIndex).toString() : null;
	}
}

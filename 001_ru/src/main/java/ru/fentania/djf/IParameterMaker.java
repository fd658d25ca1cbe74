package ru.fentania.djf;

import java.util.Map;

/**
 * Вспомогательный функционал создания параметров для форм.
 */
public interface IParameterMaker {

	/**
	 * Создание параметров для форм.
	 * @return Map параметров
	 */
	public Map<String, Object> makeParametersMap();
}

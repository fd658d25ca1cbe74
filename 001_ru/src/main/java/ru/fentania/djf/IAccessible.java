package ru.fentania.djf;

import java.util.Enumeration;

/**
 * Вспомогательный функционал доступности для процессов, объектов.
 */
public interface IAccessible {
	
	/**
	 * Проверка на доступность процесса или объекта для указанных ролей пользователя.
	 * @param roles роли пользователя
	 * @return доступность процесса или объекта
	 */
	public boolean isAccessible( String[] roles );
	
	/**
	 * Получить элементы доступности.
	 * @return итератор для доступа к элементам
	 */
	public Enumeration<String> elements();
}

package ru.fentania.djf.controller.exception;

/**
 * Изменение текста исключения для показа конечному пользователю.
 */
public interface IExceptionHumanFriendly {
	
	/**
	 * Получить сообщение об ошибке, оптимизированное для пользователя.
	 * @return сообщение об ошибке, оптимизированное для пользователя
	 */
	public String getHumanErrorMessage();

}

package ru.fentania.djf;

/**
 * Implemented by client objects that hold resources needing an explicit close.
 */
public interface IClosingClient {
	
	/**
	 * Закрытие программных объектов, требуемых закрытия.
	 */
	public void closeClientResources();

}

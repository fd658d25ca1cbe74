package ru.fentania.flex.client;

import ru.fentania.djf.Djf;
import ru.fentania.flex.common.FlexMsg;

/**
 * Поток "выгрузчик" по неактивности.
 * Проверяем, что сессия клиента в работоспособном состоянии на сервере (сервер не "ребуткался")
 * Также проверяем допустимый таймаут бездействия клиента
 */
public class CheckTimeSessionThread extends Thread {

	/**
	 * Starts itself on construction. As a daemon it never keeps the JVM alive once other threads
	 * end.
	 */
	public CheckTimeSessionThread() {
		setDaemon(true);
		start();
	}
	
	public void run() {
		while (true) {
			try {
				// проверка раз в 5 минут
				Thread.sleep(300000L);
				// The first check comes five minutes after start, so "sessId" must be stored by
				// then or the client exits.
				String idSession = (String) Djf.getSession().getBean("sessId");
				if (idSession != null) {
					FlexMsg msg = UIServiceProvider.getIUIService().isTimeSessionExpired(idSession);
					if (msg.isFlagOper()) {
						stopClient(msg.getMsgOper());
					}
				}
				else {
					stopClient("Session was lost (empty and == null). Client must be destroyed");
				}
			}
			catch(InterruptedException ie) {
				// ignore
			}
			
		}
		
	}
	
	/**
	 * Ends the whole JVM with status 0, whatever the reason.
	 */
	private void stopClient(String msg) {
		ClientSFLogger.warn(CheckTimeSessionThread.class, msg);
		System.exit(0);
	}
	
}

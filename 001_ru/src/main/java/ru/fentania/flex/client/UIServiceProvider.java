package ru.fentania.flex.client;

import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

import ru.fentania.djf.Djf;
import ru.fentania.flex.server.ejb.interfaces.IUIService;

/**
 * Provider for creation connection to IUIService.
 * Return spring bin IUIService by HttpInvokerProxyFactoryBean.
 */
public class UIServiceProvider {

	private static IUIService uiService = null;
	
	private UIServiceProvider() {
	}

	/**
	 * Null until checkConnection() has succeeded at least once.
	 */
	public static IUIService getIUIService () {
		return uiService;
	}

	/**
	 * Проверка соединения, ошибка доступа к серверу пишется в лог
	 * @return true, если прокси сервиса создан
	 */
	public static boolean checkConnection () {
		boolean fok = false;
		
        try {
        	HttpInvokerProxyFactoryBean factoryBean = new HttpInvokerProxyFactoryBean();
            factoryBean.setServiceUrl("http://" + ClientViewConfigure.getHost() +
            			":" + String.valueOf(ClientViewConfigure.getPort()) +
            			"/FlexWeb/FentaNia");
            factoryBean.setServiceInterface(IUIService.class);

            // Spring builds the proxy here, so the URL and interface must be set before this call.
            factoryBean.afterPropertiesSet();

            uiService = (IUIService)factoryBean.getObject();
            // уведомим систему о появлении проxи сервиса
            setProviderIntoApp();
            
            fok = true;
		} catch(Exception e) {
			ClientSFLogger.error("Server access error", e);
        }

		return fok;
	}
	/**
	 * Only the first proxy is registered in the session. Later successful checks replace uiService
	 * but leave the existing session bean.
	 */
	private static void setProviderIntoApp() {
		/*
		 *  Set UI proxing provider into locator
		*/
		if (Djf.getSession().getBean(IClientSFConstants.CLIENT_GUI_SERVICE) == null)
			Djf.getSession().addBean(IClientSFConstants.CLIENT_GUI_SERVICE, uiService);
	}
}

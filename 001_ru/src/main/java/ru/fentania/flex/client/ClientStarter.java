/*
 * Starts the desktop client: main calls start, which runs the first form and then creates
 * CheckTimeSessionThread, whose constructor starts it as a daemon. run sets UTC as the default
 * time zone, configures the Djf framework from properties naming the frame class, resource, form,
 * panel, bean and icon paths and font settings, registers the appSF helper and perBean session
 * beans, installs the menu and minimum size, then opens the form. The first form is the login form
 * when login is required, otherwise the tasks form.
 */
package ru.fentania.flex.client;

import java.math.BigDecimal;
import java.util.Properties;
import java.util.TimeZone;

import javax.swing.ImageIcon;

import ru.fentania.djf.Djf;
import ru.fentania.djf.tool.LocalStorage;
import ru.fentania.djf.tool.OtherUtil;
import ru.fentania.flex.client.uidef.ClientFrame;
import ru.fentania.flex.client.uidef.ClientMenu;
import ru.fentania.flex.common.bean.PeriodBean;

/**
 * Клиент. Стартер.
 */
public class ClientStarter {

	/**
	 * Minimum frame width and height passed to Djf.setFrameMinimumSize once the frame is
	 * initialised.
	 */
	private static final int MIN_WIDTH  = 1277;
	private static final int MIN_HEIGHT = 759;
	
	public void start() {
		ClientSFLogger.info(ClientStarter.class, "*** Attempt to start smart-flex ***");
		ClientSFLogger.info(ClientStarter.class, "\r\n",ClientViewConfigure.getDelayedMessage());
		if (ClientViewConfigure.isLoginRequired()) {
			run("Login.frm.xml");
		}
		else {
			run("Tasks.frm.xml");
		}
		new CheckTimeSessionThread();
	}
	
	// ============================================================================
	//                     Запуск
	// ============================================================================
	
	private static void run(String frm) {
		// ПРИК: наши данные по умолчанию в зоне Гринвича!
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Properties props = new Properties();
		// сам фрейм
		props.put("frame_class_name","ru.fentania.flex.client.uidef.ClientFrame");
		// ресурсы
		props.put("label_resource_bundle_path","ru/fentania/flex/client/uidef");
		props.put("label_resource_bundle_name","client_sf_label");
		// форма
		props.put("property_path_to_form","ru/fentania/flex/client/uidef/frm");
		// панели
		props.put("property_path_to_panel","ru/fentania/flex/client/uidef/pnl");
		// beans
		props.put("property_path_to_bean","ru/fentania/flex/client/uidef/bean");
		// icons images path
		props.put("property_path_to_icon","ru/fentania/flex/client/uidef/ico");
		// font size
		props.put("font_size", "14");
		BigDecimal rateIncreasing = new BigDecimal("0.00");
		String val = LocalStorage.getValue("idFontPercent");
		if (val != null) {
			try {
				// A stored percent becomes a fraction rounded up to four places: 15 gives 0.1500;
				// a value that fails to parse leaves 0.00.
				rateIncreasing = new BigDecimal(val).divide(new BigDecimal("100.00")).setScale(4, BigDecimal.ROUND_CEILING);
			}
			catch(Exception e) {}
		}
		props.put("font_incr",rateIncreasing.toString());
		// установки
		Djf.getConfigurator().setClosingClient(new CloseClientResources());
		// The closing handler is set before this call, and the frame used below is fetched only
		// after it.
		Djf.getConfigurator().configure(props);
		// ClientSFFormHelper relies on these beans; reportPostWork reads perBean.
		Djf.getSession().addBean("appSF",new ClientSFFormHelper());
		Djf.getSession().addBean("perBean",new PeriodBean());
		// закидываем меню
		ClientMenu menu = new ClientMenu();
		if (ClientViewConfigure.isTitleShow()) {
			ImageIcon logo = OtherUtil.loadSFImages("logo.png");
			Djf.getConfigurator().getFrame().setIconImage(logo.getImage());
		}
		// The cast requires the frame_class_name property above to have made the configurator
		// build a ClientFrame.
		ClientFrame frame = (ClientFrame)Djf.getConfigurator().getFrame();
		frame.setMenu(menu.getMenu());
		frame.initFrame();
		Djf.setFrameMinimumSize(MIN_WIDTH,MIN_HEIGHT);
		// запуск стартовой формы
		Djf.runForm(frm,ClientViewConfigure.getSize());
	}

	
	public static void main (String[] args) {
		new ClientStarter().start();
	}

}

package ru.fentania.flex.client;

/**
 * Identifiers of some elements of Client UI
 */
public interface IClientSFConstants {
	// client side helper
	String CLIENT_APP_HELPER = "appSF";
	// session key of the client GUI service
	String CLIENT_GUI_SERVICE = "uis";
	// session key of the server UI session identifier
	String CLIENT_SERVER_SESSION_ID = "sessId";
	// session key of the period bean
	String CLIENT_PERIOD_BEAN = "perBean";
	// session key of the desktop settings bean
	String CLIENT_DESKTOP_SETT = "Desktop_Settings";
	// key of the counter identifier
	String CLIENT_ID_COUNTER = "idCounter";
	// key of the recalculation act identifier
	String CLIENT_ID_ACT_RECALC = "idActRecalc";
	// session name of login user
	String CLIENT_LOGIN_NAME = "loginName";
	// session login bean
    String CLIENT_LOGIN_BEAN = "loginBean";
    // name of the period caption label in the frame
	String FRAME_NAME_LABEL_PERIOD = "labelPeriod";
	// name of the current period label in the frame
	String FRAME_NAME_LABEL_CURENT_PERIOD = "labelCurrentPeriod";
	// form name for validating login user
	String FORM_NAME_LOGIN = "Login.frm.xml";
	// form name for view tasks
	String FORM_NAME_TASKS = "Tasks.frm.xml";
	// form name of the work place account
	String FORM_NAME_WP_ACCOUNT = "WPAccount.frm.xml";
	// form query parameter name for value of work places operation 
	String FORM_QUERY_PARAM_WPOPER = "par_wpoper";
	// key of additional form info
	String FORM_ADD_INFO = "form_add_info";
	// form query parameter name "par_blds"
	String FORM_QUERY_PARAM_BLDS = "par_blds";
}

package ru.fentania.flex.client;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import ru.fentania.djf.Djf;
import ru.fentania.djf.SizeFrameEnum;
import ru.fentania.djf.controller.exception.MissingException;
import ru.fentania.flex.server.bean.FlexLoginMsg;
import ru.fentania.sui.DesktopSettings;

/**
 * Конфигурирование клиентского приложения. <br>
 * Чтение системных настроечных файлов <br>
 * Настроечный файл flex.ini находится в старт. каталоге и позволяет конфигурировать основные параметры клиентского приложения: <br>
 * host=<>             		- это IP адрес сервера или его DNS <br>
 * port=<>             		- это порт на сервере <br>
 * login=<>             	- логин пользователя <br>
 * password=<>             	- пароль для входа в систему <br>
 * flex_tmp_dir=<>          - это путь к локальному каталогу, где будут строиться отчеты <br>
 * flex_dmp_dir=<>          - это путь к локальному каталогу, где будуть храниться дампы БД <br>
 * flex_eimp_dir=<>         - это путь к локальному каталогу, где будуть храниться Excel файлы для импорта счетов и ТС <br>
 * flex_lib_dir=<>          - это путь к локальному каталогу, где будут храниться jar файлы поддержки отчетов <br>
 * если найден flex.ini или не указан login/password, то включается режим безопасного входа <br>
 * Настроечный файл develop.ini предназначен для режима разработки и читается, если flex.ini отсутствует. 
 * В этом режиме порт сервера 8080 <br>
 * host=<>             		- это IP адрес сервера или его DNS <br>
 * width=<> height=<> 	 	- границы экрана <br>
 * title=<OFF|ON> <br> 	 
 * flex_tmp_dir=<>          - это путь к локальному каталогу, где будут строиться отчеты <br>
 * flex_dmp_dir=<>          - это путь к локальному каталогу, где будуть храниться дампы БД <br>
 * flex_eimp_dir=<>         - это путь к локальному каталогу, где будуть храниться Excel файлы для импорта счетов и ТС <br>
 * flex_lib_dir=<>          - это путь к локальному каталогу, где будут храниться jar файлы поддержки отчетов <br>
 * Оба файла могут содержать jndi_name=<> - это имя JNDI коннектора к БД.
 */
public class ClientViewConfigure {

	public static final String CRLF = "\r\n";	// constant by setting string bolder by new message

	private static boolean modeProgrammQuiet = false;
	
	private static boolean loginRequired = false;	// if user name or password not set in ini file

	private static String typeConnection = "inet";		// defaulf type connection to the server

	private static String host = null;
	
	private static String dbResourceName = "Flex_002";	// default JNDI resource name in application server
	
	private static String login = null;
	
	private static String password = null;

	// local catalogs
	private static File pathReport = null;      // path for save temporary report`s file
	
	private static File pathDump = null;        // path for database dumps

	private static File pathImport = null;      // path for importing or excel files
	
	private static File pathLibrary = null;     // path into the catalog with libraries

	// initial settings
	private static boolean toInit = true;	// true until init() has run

	private static SizeFrameEnum size = SizeFrameEnum.ALMOST_WHOLE;
	
	private static int port = 80;
	
	private static StringBuffer delayedMsg = new StringBuffer();	// delayed message

	private static boolean titleShow = true;	// show title if true

	// default path for temporary files
	private static String defaultPathReport = "tmp";
	
	private static String defaultPathDump = "dmp";

	private static String defaultPathImport = "imp";
	
	private static String defaultPathLibrary = "lib";

	private ClientViewConfigure() {
	}

	/**
	 * Does not call init(), so it returns 80 until some other getter has run init().
	 * UIServiceProvider reads getHost() before getPort(), and that ordering makes the ini port
	 * apply.
	 */
	public static int getPort() {
		return port;
	}

	/**
	 * Also skips init(), so the text is empty until a configuration getter has run once.
	 */
	public static String getDelayedMessage() {
		return delayedMsg.toString();
	}

	public static SizeFrameEnum getSize() {
		init();
		return size;
	}

	public static File getPathImport() {
		init();
		return pathImport;
	}
	
	public static File getPathReport() {
		init();
		return pathReport;
	}
	
	public static File getPathLibrary() {
		init();
		return pathLibrary;
	}
	
	public static File getPathDump() {
		init();
		return pathDump;
	}
	
	public static boolean isModeProgrammQuiet() {
		init();
		return modeProgrammQuiet;
	}
	
	public static String getLogin() {
		init();
		return login;
	}

	/**
	 * Sets login without init(). If init() has not run yet, the first getter will overwrite this
	 * value with the ini login.
	 */
	public static void setLogin(String _login) {
	    login = _login;
    }
	
	public static String getPassword() {
		init();
		return password;
	}

	public static String getDBResourceName() {
		init();
		return dbResourceName;
	}

	public static String getHost() {
		init();
		return host;
	}

	public static String getTypeConnection() {
		init();
		return typeConnection;
	}

	public static boolean isLoginRequired() {
		init();
		return loginRequired;
	}

	public static boolean isTitleShow() {
		init();
		return titleShow;
	}

	/**
	 * Puts the desktop settings, user name and login bean into the session under the
	 * IClientSFConstants keys that other client code reads.
	 */
	public static void initDesktopSettings(FlexLoginMsg login) {
	    DesktopSettings sett = new DesktopSettings(login.getIdFlexUser().shortValue());
        Djf.getSession().addBean(IClientSFConstants.CLIENT_DESKTOP_SETT, sett);
	    Djf.getSession().addBean(IClientSFConstants.CLIENT_LOGIN_NAME, login.getUserName());
	    Djf.getSession().addBean(IClientSFConstants.CLIENT_LOGIN_BEAN, login);
    }

	/**
	 * One-time lazy setup guarded by toInit, which is cleared only at the end. flex.ini in the
	 * start catalog wins; develop.ini is read only when flex.ini is absent.
	 */
	private static void init() {
		if (toInit) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			delayedMsg.append(CRLF);
			delayedMsg.append("Display resolution: " + screenSize.toString());
			delayedMsg.append(CRLF);
			String dir = System.getProperty("user.dir");
			File startCat = new File(dir);
			delayedMsg.append("Start catalog: " + startCat.getPath());
			delayedMsg.append(CRLF);
			File flexIni = new File(startCat, "flex.ini");
			File developIni = new File(startCat, "develop.ini");

			boolean fok = true;	// false if reading the ini file fails
			Properties p = new Properties();
			
			if (flexIni.exists()) {
				// The presence of flex.ini alone forces the login prompt, even when login and
				// password are set.
				loginRequired = true;
			    try (FileInputStream inf = new FileInputStream(flexIni)) {
					p.load(inf);
	                delayedMsg.append("Standalone mode");
	                delayedMsg.append(CRLF);
			    } catch(Exception e) {
			        delayedMsg.append("Error reading flex.ini");
			        delayedMsg.append(CRLF);
			        fok = false;
			    }
		    } else {
				try (FileInputStream inf = new FileInputStream(developIni)) {
					p.load(inf);
	                delayedMsg.append("Develop mode");
	                delayedMsg.append(CRLF);
					// Set only after develop.ini loads. If that fails, the port stays 80.
					port = 8080;	// override default port for developer
				} catch(MissingException ee) {
			          fok = false;
				} catch(Exception e) {
			        delayedMsg.append("Error reading develop.ini");
			        delayedMsg.append(CRLF);
			        fok = false;
			    }
	        }
			// finish common init
	        if (fok) {
				// Reached only after a successful load. Otherwise host, login, password and all
				// paths stay null.
				host = p.getProperty("host");
				if (flexIni.exists()) {
					// The port key is honoured only in flex.ini mode. A non-numeric value keeps
					// the current port and logs an error.
					String wanPort = p.getProperty("port");	// port parameter is override for flex.ini 
					if (wanPort != null) {
						try { 
							port = Integer.parseInt(wanPort);
						} catch(Exception e) {
					        delayedMsg.append("Error reading port");
					        delayedMsg.append(CRLF);
						}
					}
				}
				dbResourceName = p.getProperty("jndi_name", dbResourceName);
		        delayedMsg.append("port: " + String.valueOf(port) + ", host: " + host);
		        delayedMsg.append(CRLF);

	            String libDir = p.getProperty("flex_lib_dir");
		        // The library catalog defaults to a sibling of the start catalog, e.g. start
		        // /opt/flex/bin gives /opt/flex/lib. The report, dump and import defaults sit
		        // inside it, e.g. /opt/flex/bin/tmp.
		        if(libDir != null)
		        	pathLibrary = new File(libDir);
		        else
		        	// by default library catalog in the parent catalog of start catalog
		        	pathLibrary = new File(startCat.getParent(), defaultPathLibrary);
		        // mkdir creates only the last path element, and its result is not checked.
		        if(!pathLibrary.exists())
		        	pathLibrary.mkdir();
		        
		        login = p.getProperty("login");
		        password = p.getProperty("password");
		        // Missing either credential forces the login prompt.
		        if (login == null || password == null)
		        	loginRequired = true;

	            String pRep = p.getProperty("flex_tmp_dir");
		        if(pRep != null)
		        	pathReport = new File(pRep);
		        else
		        	pathReport = new File(startCat, defaultPathReport);
		        if(!pathReport.exists())
		        	pathReport.mkdir();
		        
	            String pDmp = p.getProperty("flex_dmp_dir");
		        if(pDmp != null)
		        	pathDump = new File(pDmp);
		        else
		        	pathDump = new File(startCat, defaultPathDump);
		        if(!pathDump.exists())
		        	pathDump.mkdir();
		        
	            String pImp = p.getProperty("flex_eimp_dir");
		        if(pImp != null)
		        	pathImport = new File(pImp);
		        else
		        	pathImport = new File(startCat, defaultPathImport);
		        if(!pathImport.exists())
		        	pathImport.mkdir();
		        
                String widthStr = p.getProperty("width");
                String heightStr = p.getProperty("height");
                int width = 0;
                int height = 0;
                // Both keys are needed. A parse error can leave one value at 0, which keeps the
                // default size. Example: width=1280, height=800 gives CUSTOM 1280x800.
                if(widthStr != null && heightStr != null) {
                    try {
                    	height = Integer.parseInt(heightStr);
                    	width = Integer.parseInt(widthStr);
					} catch (Exception e) {
				        delayedMsg.append("Error parsing width,height in develop.ini");
				        delayedMsg.append(CRLF);
					}
		        }
                if(width > 0 && height > 0) {
                    size = SizeFrameEnum.CUSTOM;
                    size.setHeight(height);
                    size.setWidth(width);
                }
                String pTitle = p.getProperty("title");
                // Only "off", in any letter case, hides the title. Any other value leaves it
                // shown.
                if(pTitle != null && pTitle.toLowerCase().equals("off"))
                    titleShow = false;
			}
	        
	        // erase temporary files of the Report
	        eraseTempFiles();
	        // Runs even when no ini file was read. eraseTempFiles then returns early because
	        // pathReport is null.
	        toInit = false;
		}
	}
    /**
     * Erase files in the report directory which are older than one day
     */
    private static void eraseTempFiles() {
    	// Only plain files whose age by ClientSFFormHelper.amountDays exceeds 1 are deleted.
    	// Subdirectories are kept.
    	long currDay = System.currentTimeMillis();
    	// report path is not set when no ini file could be read
    	if (pathReport == null)
    		return;
        File[] tmpfs = pathReport.listFiles();
        // listFiles returns null when the catalog does not exist or cannot be read, e.g. if mkdir
        // failed.
        if (tmpfs == null)
        	return;
        for(int i=0; i<tmpfs.length; i++) {
        	if(tmpfs[i].isFile() && ClientSFFormHelper.amountDays(currDay, tmpfs[i].lastModified()) > 1)
        		tmpfs[i].delete();
        }
    }
}

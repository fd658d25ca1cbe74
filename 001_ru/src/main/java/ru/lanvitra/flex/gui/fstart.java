/*
 * Starts the client. main sets the default time zone to UTC, then adds every jar from the library
 * directory to the system class loader through reflection. Only if that succeeds does it construct
 * fstart, whose constructor starts ClientStarter. Loading stops at the first jar that fails, and
 * the client is then not started.
 */
package ru.lanvitra.flex.gui;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.TimeZone;

import ru.fentania.flex.client.ClientStarter;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.JarFilter;

/**
 * Точка запуска клиентского приложения.
 */
public class fstart {

	/**
	 * Конструктор.
	 */
	public fstart( boolean restart ) {
		new ClientStarter().start();
	}

	/**
	 * Загрузить в classpath jar модули с проектными классами бизнес-логики.
	 * @return успех
	 */
	private static boolean loadStartupJars() {
		boolean fok = true;

		// Взять путь к центральному каталогу библиотек
		File pathLib = ClientViewConfigure.getPathLibrary();

		// Взять список всех jar файлов из каталога библиотек
		File[] listJar = pathLib.listFiles( new JarFilter() );
		// listFiles returns null when the path is not a readable directory, so a missing library
		// directory and an empty one both end here.
		if( listJar == null || listJar.length == 0 ) {
			System.out.println( "There are not jar files. Application is closed." );
			fok = false;
		}
		if( fok ) {
			// Подключить в classpath все найденные jar-файлы
			Class[] parameters = new Class[] {URL.class};
			// addURL is protected on URLClassLoader, so it is reached by reflection after
			// setAccessible, on the system loader cast to URLClassLoader.
			URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
			Class sysclass = URLClassLoader.class;
			for( int i = 0; i < listJar.length; i++ ) {
				try {
					Method method = sysclass.getDeclaredMethod( "addURL", parameters );
					method.setAccessible( true );
					method.invoke( sysloader, new Object[] { listJar[i].toURI().toURL() } );
				}				
				catch( MalformedURLException e ) {
					fok = false;
					e.printStackTrace();
				}
				catch( IOException ie ) {
					fok = false;
					ie.printStackTrace();
				}
				catch( NoSuchMethodException ne ) {
					fok = false;
					ne.printStackTrace();
				}
				catch( IllegalAccessException ia ) {
					fok = false;
					ia.printStackTrace();
				}
				catch( InvocationTargetException it ) {
					fok = false;
					it.printStackTrace();
				}
				if( !fok ) break;
			}
		}
		return fok;
	}

	/**
	 * Главный метод.
	 * @param args параметры командной строки
	 */
	public static void main( String args[] ) {
		// The default is set before any jar is loaded or client code runs, so later date handling
		// in this JVM that relies on the default time zone uses UTC.
		TimeZone.setDefault( TimeZone.getTimeZone( "UTC" ));
		
		if( loadStartupJars() ) {
			if( args.length > 0 ) {
				// Only "restart" as the first argument passes true; any other argument, or none,
				// passes false.
				if( "restart".equals( args[0] )) new fstart( true );
				else new fstart( false );
			}
			else new fstart( false );
		}
	}
}

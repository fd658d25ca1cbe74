/*
 * Builds a menu bar with one Operations menu of three items: start a hot database backup form,
 * open the local report directory, and run the font-size form. Each item's action is an anonymous
 * listener wired in menuInit, which the constructor calls; callers get the finished bar with
 * getMenu.
 */
package ru.fentania.flex.client.uidef;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import ru.fentania.djf.Djf;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.server.OsTypeEnum;

/**
 * Help operations
 */
public class ClientMenu {

    private JMenuBar menu = new JMenuBar();
    
    private JMenu menuOperations = new JMenu();
    private JMenuItem menuExit = new JMenuItem();
    private JMenuItem menuSave = new JMenuItem();
    private JMenuItem menuMakeDump = new JMenuItem();
    private JMenuItem menuClientDirReport = new JMenuItem();
    private JMenuItem menuFontSizeIncrease = new JMenuItem();

    public ClientMenu() {
    	menuInit();
    }

    private void menuInit() {
    	menuOperations.setText("Операции");
    	
    	menuMakeDump.setText("Сделать горячую копию БД");
    	ActionListener menuMakeDumpListener = new ActionListener(){
    		public void actionPerformed (ActionEvent e) {
    			
    			// The backup form runs only when the server reports a Windows OS; for any other
    			// OS, a status warning says archiving must go through a scheduler.
    			OsTypeEnum os = UIServiceProvider.getIUIService().getServerOSType();
    			if(os != OsTypeEnum.WINDOWS) {
    				Djf.showStatusWarnMessage("Процесс архивирования д.б. реализован через планировщик");
    				return;
    				}
    			Djf.runForm("MakeBackup.frm.xml");
    		   }
    	};
    	menuMakeDump.addActionListener(menuMakeDumpListener);
    	menuClientDirReport.setText("Открыть каталог с отчетами");
    	ActionListener menuClientDirReportListener = new ActionListener(){
    		public void actionPerformed (ActionEvent e) {
    			Desktop desktop = Desktop.getDesktop ();
    			try { 
    				// getPathReport runs ClientViewConfigure's one-time init before returning the
    				// report directory.
    				desktop.open (ClientViewConfigure.getPathReport ());
    				Djf.showStatusInfoMessage("Каталог открыт: " +
    					ClientViewConfigure.getPathReport ().getPath ());
    			} catch(IOException e1){
    				// A failure to open is logged with its cause, and the user gets a short status
    				// error pointing to the log.
    				ClientSFLogger.error("Error by open report dir", e1);
    				Djf.showStatusErrorMessage("Ошибка при открытии каталога отчетов. См.лог.");
    			}
    		  }
    		};
    	menuClientDirReport.addActionListener(menuClientDirReportListener);
    	menuFontSizeIncrease.setText("Увеличить размер шрифта");
    	ActionListener menuFontSizeIncreaseListener = new ActionListener(){
    		public void actionPerformed (ActionEvent e) {
    			Djf.runForm("FontSizeChange.frm.xml");
    		}
    	};
    	menuFontSizeIncrease.addActionListener(menuFontSizeIncreaseListener);

    	// Separators divide the three items, in the order backup, report directory, font size.
    	menuOperations.add(menuMakeDump);
    	menuOperations.addSeparator();
    	menuOperations.add(menuClientDirReport);
    	menuOperations.addSeparator();
    	menuOperations.add(menuFontSizeIncrease);
    	menu.add(menuOperations);
    }

    public JMenuBar getMenu() {
    	return menu;
    }
}

package ru.fentania.sui.starter;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SplashScreen;
import java.awt.Toolkit;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.concurrent.FutureTask;

/**
 * Класс-обертка для полноэкранной заставки
 * 
 * Хранит признак готовности заставки,
 * который используется в дальнейшем при запуске
 */
public class StartSplash {
    private boolean splashReady = false;
    private boolean splashCreated = true;
    private Graphics2D graph = null;
    private SplashScreen splash = null;  
    private static int deltaWindow = 20;
    
    private final static int MIN_WIDTH  = 1280;
    private final static int MIN_HEIGHT = 768;
    
    public StartSplash() {
        // Защита от множественного запуска
        boolean lockAcquired = lockInstance("FentaNiaClient.lock");
        
        // Получаю обертку механизма SplashScreen
        splash = SplashScreen.getSplashScreen();
        if (splash == null) {
            splashCreated = false;
            System.err.println("SplashScreen.getSplashScreen() returned null");
        }

        // Получаю графический интерфейс на работу с полноэкранной заставкой
        if (splashCreated) {
            graph = splash.createGraphics();
            if (graph == null) { 
                splashCreated = false;
                System.err.println("Graphics2D is null");              
            }            
        }        
        
        // Если все ОК, то начинаем процесс запуска
        if (splashCreated) {        
            if (!lockAcquired) {
                // Программа уже запущена
                drawText("Программа уже запущена");
                sleep(3000);
                splash.close();
            } else { // Программа еще не запущена
                if (!checkResolution()) {
                    // Малый размер экрана
                    drawText("Разрешение меньше чем: " + MIN_WIDTH + "x" + MIN_HEIGHT);
                    sleep(3000);
                    splashReady = true;
                } else {
                    // Ошибок пока нет
                    splashReady = true;
                }
            }
        }
    }
    
    /**
     * Процедура проверки разрешения экрана
     * @return true - если размер экран допустимый, иначе false
     */
    private boolean checkResolution() {
        // Определяю размеры экрана
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension ds = tk.getScreenSize();
        int dx = ds.width;
        int dy = ds.height; 
        
        // Сравниваю с минимально допустимым
        if (MIN_HEIGHT <= dy && MIN_WIDTH <= dx) return true;
        
        // Экран слишком мал
        return false;
    }
    
    /**
     * Процедура засыпания на заданное время
     */
    private void sleep(long sleepTimeMsec) {
        try {
            Thread.sleep(sleepTimeMsec);
        } catch (InterruptedException ex) {
            // Просто проглатываем
        }
    }
    
    /**
     * Тестовая процедура
     */
    public void sleepTest() {
        sleep(10000L);                
    }
    
    /**
     * Процедура закрытия
     */
    public void close() {
        splash.close();        
    }

    /**
     * Процедура возвращает ИСТИНА если заставка готова к работе
     * @return boolean
     */
    public boolean isSplashReady() {
        return splashReady;
    }
    
    /**
     * Процедура рисует текст на полно-экранной заставке 
     * @param text String
     */
    public void drawText(String text) {
        graph.setFont(new Font("Arial", Font.PLAIN, 16));
        graph.setComposite(AlphaComposite.Clear);
        graph.setPaintMode();
        graph.setColor(Color.WHITE);
        graph.drawString(text, 100, 250);
        splash.update();        
    }
    
    /**
     * Процедура блокировки файла для защиты от повторного запуска
     * @param lockFile - имя лок-файла
     * @return boolean - true, если блокировка получена
     */
    static private boolean lockInstance(final String lockFile) {
        try {
            final String dir       = System.getProperty("user.dir");
            final File   file      = new File(dir, lockFile);
            final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            final FileLock         fileLock         = randomAccessFile.getChannel().tryLock();
            
            if (fileLock != null) {
                Runtime.getRuntime().addShutdownHook(new Thread() {
                    public void run() {
                        try {
                            fileLock.release();
                            randomAccessFile.close();
                            file.delete();
                        } catch (Exception e) {
                            System.err.println("Unable to remove lock file: " + lockFile);
                            e.printStackTrace();
                        }
                    }
                });
                return true;
            }
            randomAccessFile.close();
        } catch (Exception e) {
            System.err.println("Unable to create and/or lock file: " + lockFile);
            e.printStackTrace();
        }
        return false;
    }     
    
    /**
     * Точка входа для тестирования заставки
     * @param args String[]
     */
    public static void main(String[] args) {        
        // полноэкранная заставка 
        FutureTask<StartSplash> futureTask = new FutureTask<StartSplash>(new StartSplashFuture());

        Thread splashThread = new Thread(futureTask);
        splashThread.start();

        try {
            StartSplash splash = futureTask.get();
            if (splash.isSplashReady()) {
                splash.sleepTest();
                splash.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Error by starting");
        }
    }    
}

package ru.fentania.sui.starter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.concurrent.FutureTask;

import ru.fentania.sui.starter.bean.ClientJar;

/**
 * Основной класс стартер
 */
public class Starter {
    /**
     * Размер буфера для записи и чтения файла
     */
    private static int BUFFER_SIZE = 2048; 

    /**
     * Порт по умолчанию
     */
    private final static String WAN_PORT = "80";
    
    /**
     * Типы расположения (в доменной модели)
     */
    private final static String LOCATION_DEPLOY = "deploy"; 
    private final static String LOCATION_LIB = "lib";
    
    /**
     * Перечень ключей настроечного файла flex.ini
     */
    private final static String PROPERTY_DEPLOY = "flex_jar_dir"; // полный путь на каталог deploy
    private final static String PROPERTY_LIB = "flex_lib_dir"; // полный путь на каталог lib 
    private final static String PROPERTY_CLIENT_LIST = "client.url.list"; // полный путь на сервис получения списка файлов 
    private final static String PROPERTY_CLIENT_DOWNLOAD = "client.url.download"; // полный путь на сервис скачивания файлов 
    private final static String PROPERTY_HOST = "host";
    private final static String PROPERTY_PORT = "port";
    /**
     * Адреса для получения списка файлов и для скачивания
     */
    private String urlFileList = null;
    private String urlDownload = null;
    
    /**
     * Из конфигурационного файла flex.ini
     */
    private Properties propFlexIni = new Properties(); 
    
    /**
     * Перечень файлов подлежащих удалению
     * Заполняется в процедуре сравнения локальных файлов и списка из домейна
     */
    private List<File> toDeleteList = new ArrayList<File>();
    
    /**
     * Перечень объектов для хранения списка lib и deploy из домейна
     */
    private List<ClientJar> listLib = new ArrayList<ClientJar>();
    private List<ClientJar> listDeploy = new ArrayList<ClientJar>();
    
    /**
     * Перечень объектов для хранения списка файлов подлежащих скачиванию
     */
    private List<ClientJar> toDownloadList = new ArrayList<ClientJar>();
    
    /**
     * Полные пути к каталогам lib, deploy 
     */
    private String pathLib = null;
    private String pathDeploy = null;
    
    /**
     * Процедура формирования ссылок для получения списка файлов и скачивания
     */
    private void setupURLs() {
        // Первый адрес (для получения списка компонентов)
        String urlList = propFlexIni.getProperty(PROPERTY_CLIENT_LIST);
        if (urlList == null) {
            setupURLFromHostList(); 
        } else {
            urlFileList = urlList;
        }

        // Второй адрес (для скачивания)
        String urlDown = propFlexIni.getProperty(PROPERTY_CLIENT_DOWNLOAD);
        if (urlDown == null) {
            setupURLFromHostDownload(); 
        } else {
            urlDownload = urlDown;
        }
        
    }
    
    /**
     * Получение порта в настроечном файле
     * 
     * Если порт не определен, то берется порт по умолчанию
     * 
     * @return String
     */
    private String getPort() {
        String port = propFlexIni.getProperty(PROPERTY_PORT);
        if (port == null) port = WAN_PORT;
        return port;
    }    
    
    /**
     * Получение адреса для получения списка файлов для обновления
     */
    private void setupURLFromHostList() {
        String host = propFlexIni.getProperty(PROPERTY_HOST);
        urlFileList = "http://" + host + ":" + getPort() + "/FlexWeb/ListClientJARs";
    }
    
    /**
     * Получение адреса для скачивания файлов
     */
    private void setupURLFromHostDownload() {
        String host = propFlexIni.getProperty(PROPERTY_HOST);
        urlDownload = "http://" + host + ":" + getPort() + "/FlexWeb/DownloadJAR";
    }    
    
    /**
     * Получение списка компонентов из сервера (домейна)
     */
    private void getListClientLibsByHTTP() {
        URL url = null;
        // Адрес на получение списка клиентских ресурсов
        try {
            url = new URL(urlFileList + "?no_cache=" + System.currentTimeMillis());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new StarterException(StartErrorEnum.S3_1); 
        }
        
        if (url != null) {
            BufferedReader rd = null;
            try {
                // Подключаюсь к серверу, запрашиваю список 
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setDoOutput(false);
                conn.setUseCaches(false);
                conn.setDefaultUseCaches(false);
                conn.connect();
                
                // Вычитываю поток. Прийти он должен в виде строк разделителем который ":" 
                String line = null;
                rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                do {
                    line = rd.readLine(); // Строка с параметрами
                    // Если дошли до конца - остановка
                    if (line == null) continue;

                    // Разбираю строку, и собираю
                    StringTokenizer st = new StringTokenizer(line, ":"); 
                    st.hasMoreElements();
                    String location = st.nextToken();
                    st.hasMoreElements();
                    String name = st.nextToken();
                    st.hasMoreElements();
                    String len = st.nextToken();
                    
                    // Сборка
                    ClientJar cj = new ClientJar(name, location, Integer.parseInt(len));
                    
                    // Добавление в соответствующий перечень (lib, deploy)
                    if (location.equals(LOCATION_LIB)) {
                        listLib.add(cj);
                    } else 
                    if (location.equals(LOCATION_DEPLOY)) {
                        listDeploy.add(cj);                        
                    }
                    
                } while (line != null);
                rd.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw new StarterException(StartErrorEnum.S3_2);                 
            } catch (Exception e) {
                e.printStackTrace();
                throw new StarterException(StartErrorEnum.S3_3);                 
            } finally {
                try { if (rd != null) rd.close(); } catch (IOException e) {}
            }
        }
    }
    
    /**
     * Сравнение перечня компонентов (файлов)
     * из домейна и текущего
     */
    private void compareJARs() {
        compareJAR(getPathDeploy(), listDeploy);
        compareJAR(getPathLib(), listLib);
    }
    
    /**
     * Сравнение каталогов
     * @param dir
     * @param listJar
     */
    private void compareJAR(String dir, List<ClientJar> listJar) {
        /**
         * Определяю файлы, которые подлежат удалению
         */
        
        // Список локальных файлов и папок
        File jdir = new File(dir);
        File[] files = jdir.listFiles();
        
        if (files != null && files.length > 0) {
            // По всем локальным файлам
            for (File file : files) {
                // По умолчанию файл удаляется
                boolean toDelete = true;
                
                // Поиск в перечне из домейна
                for(ClientJar cj : listJar) {
                    if (cj.getName().equals(file.getName())) {
                        // Если нашли файл, значит удалять не нужно
                        toDelete = false;
                        break;
                    }
                }

                // Добавление в перечень удаления
                if (toDelete) { 
                    toDeleteList.add(file);
                }
            }
        }
        
        /**
         * Определяю файлы, которые нужно закачать
         * (отсутствующие локально или отличающиеся по размеру)
         */
        for(ClientJar cj : listJar) {
            boolean toDownload = true;
            
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (cj.getName().equals(file.getName()) && cj.getSize() == file.length()) {
                        toDownload = false;
                    }
                }
            }

            if (toDownload) 
                toDownloadList.add(cj);
        }
    }
    
    /**
     * Загрузка настроечного файла клиента
     */
    private void loadFlexIni() {
        // До flex.ini можно добраться через "System.getProperty("user.dir") + flex.ini"
        String ud = System.getProperty("user.dir");
        File fp = new File(ud, "flex.ini");
        if (!fp.exists()) fp = new File(ud, "develop.ini");
        
        if (fp.exists()) {
            // Чтение настроечного файла
            try (FileInputStream inf = new FileInputStream(fp)) {
                propFlexIni.load(inf);
            } catch (Exception e) {
                // Невозможно прочитать настроечный файл
                throw new StarterException(StartErrorEnum.S1_1);
            }
            
            // Путь к папке deploy
            String deployDir = propFlexIni.getProperty(PROPERTY_DEPLOY);
            if (deployDir != null) {
                pathDeploy = deployDir;
            } else {
                // На каталог deploy можно добраться относительно flex.ini
                File fd = new File(ud);
                pathDeploy = new File(fd.getParent(), "deploy").getPath();
            }
            
            // Путь к папке lib
            String libDir = propFlexIni.getProperty(PROPERTY_LIB);
            if (libDir != null) {
                pathLib = libDir;
            } else {
                // На каталог lib можно добраться относительно flex.ini
                File fd = new File(ud);
                pathLib = new File(fd.getParent(), "lib").getPath();
            }
        } else {
            throw new StarterException(StartErrorEnum.S1_2);
        }
    }

    /**
     * Процедура возвращает путь на каталог lib
     * @return - путь на каталог lib
     */
    String getPathLib() {
        return pathLib;
    }
    
    /**
     * Процедура возвращает путь на каталог deploy
     * @return - путь на каталог deploy
     */
    String getPathDeploy() {
        return pathDeploy;
    }

    /**
     * Процедура качает файлы, которые нужно скачать
     */
    private void downloadNecessaryJARs() {
        for (ClientJar cj : toDownloadList) {
            downloadJAR(cj);
        }
    }
    
    /**
     * Процедура скачивания файла
     * @param cj
     */
    private void downloadJAR(ClientJar cj) {
        // Параметры
        String parString = "?loc=" + cj.getLocation() + "&name=" + cj.getName();
        
        // Формирую адрес
        URL url = null;
        try {
            url = new URL(urlDownload + parString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new StarterException(StartErrorEnum.S5_1);                 
        }
       
        // Скачиваю
        if (url != null) {
            try {
                 HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                 conn.setRequestMethod("GET");
                 conn.setDoInput(true);
                 conn.setDoOutput(false);
                 conn.setUseCaches(false);
                 conn.setDefaultUseCaches(false);
                 conn.connect();                 
                 
                 // Файл в который будет скачиваться
                 if (!isPlainFileName(cj.getName())) {
                     throw new IOException("Invalid file name: " + cj.getName());
                 }
                 File fileJar = File.createTempFile(cj.getLocation(), cj.getName());
                 cj.setDownloadedJarFile(fileJar);
    
                 try (FileOutputStream fos = new FileOutputStream(fileJar, false);
                      InputStream is = conn.getInputStream()) {
                     byte[] inb = new byte[BUFFER_SIZE]; 
                     int cnt;
                     do {
                         cnt = is.read(inb, 0, BUFFER_SIZE);
                         if (cnt != -1) fos.write(inb, 0, cnt);
                     } while (cnt != -1); 

                     fos.flush();
                 }
            } catch (IOException e) {
                e.printStackTrace();
                throw new StarterException(StartErrorEnum.S5_2);                 
            } catch (Exception e) {
                e.printStackTrace();
                throw new StarterException(StartErrorEnum.S5_3);                 
            }
        }
    }
    
    /**
     * Обновление компонентов: копирование скачанных и удаление лишних
     */
    private void commitDownload() {
        /**
         * Копирование скачанных файлов
         */
        for(ClientJar cj : toDownloadList) {
            String path = null;
            if (cj.getLocation().equals(LOCATION_DEPLOY)) {
                path = getPathDeploy();
            } else
            if (cj.getLocation().equals(LOCATION_LIB)) {
                path = getPathLib();
            }
            
            try {
                copyFile(cj.getDownloadedJarFile(), path, cj.getName());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new StarterException(StartErrorEnum.S6_1);                 
            } catch (IOException e) {
                e.printStackTrace();
                throw new StarterException(StartErrorEnum.S6_2);                 
            } finally {
                // Скачанный временный файл больше не нужен
                cj.getDownloadedJarFile().delete();
            }
        } 
        
        // Удаляю файлы
        for (File file : toDeleteList) {
            file.delete();
        }
    }
    
    /**
     * Процедура копирования файла
     * @param src
     * @param pathDest
     * @param fName
     * @throws FileNotFoundException
     * @throws IOException
     */
    private static void copyFile(File src, String pathDest, String fName) 
    throws FileNotFoundException, IOException {
        byte[] bfr = new byte[BUFFER_SIZE];
        
        // Файл приемник
        if (!isPlainFileName(fName)) {
            throw new IOException("Invalid file name: " + fName);
        }
        File dstFile = new File(pathDest, fName);
        // Копирование в файл рядом: прежний файл заменяется, только когда копия готова
        File partFile = new File(pathDest, fName + ".part");
        int cntRead = -1;
        try (FileInputStream  fis = new FileInputStream(src);
             FileOutputStream fos = new FileOutputStream(partFile)) {
            do {
                cntRead = fis.read(bfr);
                if (cntRead != -1) {
                   fos.write(bfr, 0, cntRead);
                }
            } while (cntRead != -1);
        }
        Files.move(partFile.toPath(), dstFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Проверка, что имя файла состоит из одного элемента пути
     * @param name
     * @return true/false
     */
    private static boolean isPlainFileName(String name) {
        return name != null && name.length() > 0
                && !name.equals(".") && !name.equals("..")
                && name.equals(new File(name).getName());
    }

    /**
     * Повторное получение списка компонентов (3 раза)
     */
    private void getListClientLibsByHTTPAttempt() {
        boolean fok = true;
        // 3 попытки с паузой; если не сработало - последний вызов пробрасывает ошибку
        for (int i = 0; i < 3; i++) {
            try {
                getListClientLibsByHTTP();
                fok = true;
            } catch (Exception e) {
                try { Thread.sleep(1000); } catch (InterruptedException e1) {}
                fok = false;
            }            
            if (fok) break;
        }
        if (!fok) getListClientLibsByHTTP();
    }
    
    /**
     * Запуск ядра клиента
     */
    private void startCore(StartSplash splash) {
        File flexCoreClient = new File(getPathDeploy(), "fclCore.jar");

        // Добавляю динамически ядро
        Class[] parameters = new Class[]{URL.class};
        URLClassLoader sysloader = (URLClassLoader)ClassLoader.getSystemClassLoader();
        Class sysclass = URLClassLoader.class;

        try {
            Method method = sysclass.getDeclaredMethod("addURL", parameters);
            method.setAccessible(true);
            method.invoke(sysloader, new Object[]{flexCoreClient.toURI().toURL()});

            // Теперь classloader имеет необходимый доступ, поэтому можно искать.
            Class c = Class.forName("ru.lanvitra.flex.gui.fstart");
            Class argTypes[] = new Class[] { String[].class };
            Method main = c.getDeclaredMethod("main", argTypes);
            String[] mainArgs= new String[] {};                
           
            // Закрываю заставку, иначе она будет висеть поверх
            splash.close();
            main.invoke(null, new Object[]{mainArgs});         
        } catch (Exception e) {
            e.printStackTrace();
            throw new StarterException(StartErrorEnum.S8_1);
        }
        
    }
    
    /**
     * Определяет нужно ли рестартовать Смартфлекс
     * (если fstart.jar был в списке на скачивание)
     * @return - true/false
     */
    private boolean isNeedRestartFlex() {
        // Ищу fstart.jar в списке на скачивание
        boolean fok = false;
        for (ClientJar cj : toDownloadList) {
            if (cj.getName().equals("fstart.jar")) {
                // Нашел
                fok = true;
            }
        }
        return fok;
    }
    
    /**
     * Основная процедура запуска и обновления
     */
    private void start() {
        // Для принудительной загрузки классов
        new ClientJar();
        new ReStarter();
        new StarterException(StartErrorEnum.S1_1);
        
        // полноэкранная заставка 
        FutureTask<StartSplash> futureTask = new FutureTask<StartSplash>(new StartSplashFuture());

        // выполняем его асинхронно - в потоке...
        Thread splashThread = new Thread(futureTask);
        splashThread.start();

        // и ждем результата
        StartSplash splash = null;
        try {
            splash = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Error by starting");
            if (splash != null) splash.close();
        }
        
        // ОК
        if (splash != null && splash.isSplashReady()) {
            try {
                // Загрузка flex.ini
                loadFlexIni();
                
                // Формирование URL для доступа к домейну на получение списка файлов для обновления
                setupURLs();    
                
                // Чтение списка файлов
                getListClientLibsByHTTPAttempt();
                
                // Сравнение файлов
                compareJARs();
                
                // Скачиваю файлы
                downloadNecessaryJARs();
                
                // Обновление компонентов
                commitDownload();

                // Проверка, был ли обновлен fstart.jar
                boolean needToRestart = isNeedRestartFlex(); 
                
                if (needToRestart) {
                    // Сам себя перезапускаю
                    ReStarter.restartApplication(splash, null);
                } else {
                    // Запускаю fclCore
                    startCore(splash);
                }
            } catch (StarterException e) {
                System.err.println("Error by running!");
                e.printStackTrace();
                splash.drawText("Ошибка запуска; код: " + e.getErrorCode());
                splash.sleepTest();
                splash.close();
            }
        }
    }    
    
    /**
     * Точка входа в клиент
     * @param args
     */
    public static void main(String[] args) {
        // Старт self-обновления
        Starter starter = new Starter();
        starter.start();
    }
}

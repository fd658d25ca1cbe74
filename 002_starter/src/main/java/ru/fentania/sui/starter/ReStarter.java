package ru.fentania.sui.starter;

import java.awt.SplashScreen;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Перезапуск стартера (после обновления fstart.jar)
 *
 * Запускает ту же программу той же java с теми же параметрами JVM,
 * тем же classpath (или -jar) в том же рабочем каталоге, и завершает текущую.
 */
public class ReStarter {

    /**
     * Процедура перезапуска приложения
     * @param splash - заставка (закрывается после запуска нового процесса)
     * @param args - аргументы программы для нового запуска (null - без аргументов)
     */
    public static void restartApplication(StartSplash splash, String[] args) {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String classPath = System.getProperty("java.class.path");
        // Строка запуска: главный класс или jar, далее аргументы
        String command = System.getProperty("sun.java.command", "");

        try {
            List<String> cmd = new ArrayList<String>();
            cmd.add(java);
            cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
            // Заставка, заданная параметром -splash (его нет среди параметров JVM);
            // адрес файла заставки JVM строит без кодирования, путь берется как есть
            SplashScreen ss = SplashScreen.getSplashScreen();
            if (ss != null && "file".equals(ss.getImageURL().getProtocol())) {
                cmd.add("-splash:" + ss.getImageURL().getPath());
            }
            if (command.startsWith(classPath) && classPath.toLowerCase().endsWith(".jar")) {
                // Запуск был через -jar
                cmd.add("-jar");
                cmd.add(classPath);
            } else {
                cmd.add("-cp");
                cmd.add(classPath);
                cmd.add(Starter.class.getName());
            }
            if (args != null) {
                for (String arg : args) {
                    cmd.add(arg);
                }
            }

            ProcessBuilder pb = new ProcessBuilder(cmd);
            pb.directory(new File(System.getProperty("user.dir")));
            pb.inheritIO();
            pb.start();
        } catch (Exception e) {
            e.printStackTrace();
            throw new StarterException(StartErrorEnum.S7_1);
        }
        // Новый процесс покажет свою заставку
        splash.close();
        System.exit(0);
    }
}

package ru.fentania.sui.starter;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Перезапуск стартера (после обновления fstart.jar)
 *
 * Запускает ту же программу той же java с теми же параметрами JVM,
 * тем же jar (-jar) в том же рабочем каталоге, и завершает текущую.
 */
public class ReStarter {

    /**
     * Процедура перезапуска приложения
     * @param splash - заставка (закрывается после запуска нового процесса)
     * @param args - не используется (стартер передает null)
     */
    public static void restartApplication(StartSplash splash, String[] args) {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String classPath = System.getProperty("java.class.path");

        try {
            List<String> cmd = new ArrayList<String>();
            cmd.add(java);
            cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
            // Запуск был через -jar
            cmd.add("-jar");
            cmd.add(classPath);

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

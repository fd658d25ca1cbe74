package ru.fentania.sui.starter;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Системный загрузчик классов для JDK 9+
 *
 * Starter и fstart приводят системный загрузчик к URLClassLoader и добавляют в него jar
 * через addURL. Встроенный загрузчик JDK 9+ не URLClassLoader, поэтому клиент запускается с
 * -Djava.system.class.loader=ru.fentania.sui.starter.SysClassLoader
 * (и --add-opens java.base/java.net=ALL-UNNAMED для вызова addURL).
 * Загрузчик сам читает java.class.path; родитель - загрузчик платформы.
 */
public class SysClassLoader extends URLClassLoader {
    static {
        ClassLoader.registerAsParallelCapable();
    }

    /**
     * Конструктор, вызываемый JVM
     * @param parent - встроенный загрузчик приложения (его родитель - загрузчик платформы)
     */
    public SysClassLoader(ClassLoader parent) {
        super(classPathURLs(), parent.getParent());
    }

    /**
     * Элементы java.class.path в виде URL
     * @return URL[]
     */
    private static URL[] classPathURLs() {
        List<URL> urls = new ArrayList<URL>();
        String cp = System.getProperty("java.class.path", "");
        StringTokenizer st = new StringTokenizer(cp, File.pathSeparator);
        while (st.hasMoreTokens()) {
            try {
                urls.add(new File(st.nextToken()).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
        return urls.toArray(new URL[urls.size()]);
    }
}

package ru.fentania.sui.starter.bean;

import java.io.File;

/**
 * Описание клиентского компонента (jar) из перечня домейна
 */
public class ClientJar {
    /**
     * Имя файла
     */
    private String name = null;

    /**
     * Расположение: lib или deploy
     */
    private String location = null;

    /**
     * Размер файла в байтах
     */
    private int size = 0;

    /**
     * Скачанный временный файл
     */
    private File downloadedJarFile = null;

    public ClientJar() {
    }

    public ClientJar(String name, String location, int size) {
        this.name = name;
        this.location = location;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public int getSize() {
        return size;
    }

    public File getDownloadedJarFile() {
        return downloadedJarFile;
    }

    public void setDownloadedJarFile(File downloadedJarFile) {
        this.downloadedJarFile = downloadedJarFile;
    }
}

package ru.fentania.flex.client;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter for getting only jar library files.
 */
public class JarFilter implements FileFilter {

	public JarFilter() {
    }

	public boolean accept(File pathname) {
	   boolean isJar = false;
	   if(pathname.isFile())
	   {
		   String fName = pathname.getName().toLowerCase();
           // Any name ending in ".jar" in any case is accepted, e.g. lib.JAR, but not a.jar.bak.
           if(fName.endsWith(".jar"))
        	   isJar = true;
	   }
	   return isJar;
	}
}

/*
 * Makes a full backup of the database. It checks that credentials, the database path and
 * pg_dump.exe are available, then runs pg_dump into a fixed dump file in the client's dump folder.
 * On exit code 0 it zips that dump together with a small text file holding the server version.
 * Each failed check shows a status warning, logs it and returns false; any exception while dumping
 * or zipping shows an error and also returns false.
 */
package ru.fentania.flex.client.uidef.ast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import ru.fentania.djf.Djf;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.ZipUtil;
import ru.fentania.flex.server.bean.DbCredInfo;
import ru.fentania.flex.server.bean.DbNamePath;
import ru.fentania.flex.server.bean.FlexVersion;

public class BackupHelper {
	
	/**
	 * Returns true only when pg_dump exited with 0 and the zip call returned without throwing.
	 */
	public static boolean makeBackup(){
		boolean fok = false;
		DbCredInfo cred = UIServiceProvider.getIUIService().getDbProperties(ClientViewConfigure.getDBResourceName());
		if (cred==null){
			Djf.showStatusWarnMessage("Нет данных по БД кредам. Архивация не возможна");
			ClientSFLogger.warn(BackupHelper.class, "DbCredInfo is empty");
			return fok;
		}
		String idSession = (String) Djf.getSession().getBean("sessId");		
		DbNamePath db = UIServiceProvider.getIUIService().getDbNamePath(idSession);
		if (db==null){
			Djf.showStatusWarnMessage("Нет данных по БД. Архивация не возможна");
			ClientSFLogger.warn(BackupHelper.class, "DbNamePath is empty");
			return fok;
		}
		File pgDump = new File(db.getDbPath(),"pg_dump.exe");
		if (!pgDump.exists()){
			Djf.showStatusWarnMessage("Не найдена утилита pg_dump. Архивация не возможна");
			ClientSFLogger.warn(BackupHelper.class, "pg_dump.exe is not found: ", pgDump);
			return fok;
		}
		File dumpCat =  ClientViewConfigure.getPathDump();
		if (!dumpCat.exists()){
			// mkdir creates just the last folder level, so the parent of the dump path must
			// already exist.
			dumpCat.mkdir();
		}
		FlexVersion fv = UIServiceProvider.getIUIService().getFlexVersion(idSession);		
		// Archive name is the resource name, "_full_", major, minor and sub version, then the
		// minute-precision timestamp, e.g. "<resource>_full_3_2_1_<yyyy_MM_dd_HH_mm>.zip" for
		// version 3.2.1.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm");
		String fDump = ClientViewConfigure.getDBResourceName();
		fDump += "_full_";
		fDump += String.valueOf(fv.getMajorVersion()) + "_";
		fDump += String.valueOf(fv.getMinorVersion()) + "_";
		fDump += String.valueOf(fv.getSubVersion()) + "_";
		fDump += sdf.format(new Date()) + ".zip";				
		Runtime rt = Runtime.getRuntime();
		String pgDumpCommand = "\"" + db.getDbPath() + "\\pg_dump.exe\"  --username "
				+ cred.getUserName() + " -h 127.0.0.1 -f " + dumpCat.getPath() + "\\full_db.dmp -F c "
				+ db.getDbName();
		try {
			ClientSFLogger.info(BackupHelper.class, pgDumpCommand);
			Process pr = rt.exec(pgDumpCommand);			
			// pg_dump's output is read off, so that a full pipe cannot stop it
			InputStream err = pr.getErrorStream();
			new Thread(() -> {
				try { while (err.read() != -1); } catch (IOException e) {}
			}).start();
			InputStream out = pr.getInputStream();
			while (out.read() != -1);
			// Reached only after stdout is drained; stderr is drained concurrently by the helper
			// thread.
			int exitVal = pr.waitFor();						
			if (exitVal==0){
				File dmpsZip = new File(dumpCat,fDump);
				Vector<File> zipFiles = new Vector<File>();
				File addInfo = formAdditionalInfo(dumpCat,fv);
				zipFiles.add(addInfo);
				File   full_db = new File(dumpCat,"full_db.dmp");
				zipFiles.add(full_db);
				// The version text file goes into the zip first, then the dump.
				ZipUtil.makeZip(dmpsZip, zipFiles, true);
				fok = true;
			}
		} catch (Exception e) {
			Djf.showStatusErrorMessage("При архивации возникла ошибка. См.лог");
			ClientSFLogger.error("Error by running pg_dump", e);			
		}
		return fok;
	}
	/**
	 * Writes the version text into a file named after that text, replacing any older copy. Write
	 * errors are ignored, so the returned file may be empty or absent. getBytes uses the platform
	 * default charset.
	 */
	private static File formAdditionalInfo(File dir, FlexVersion fv){
		File addInfo = new File(dir,fv.toString()+".txt");
		if (addInfo.exists())
			addInfo.delete();
		try (FileOutputStream fos = new FileOutputStream(addInfo)) {
			fos.write(fv.toString().getBytes());
			fos.flush();
		} catch (Exception e) {}				
		return addInfo;		
	}

}

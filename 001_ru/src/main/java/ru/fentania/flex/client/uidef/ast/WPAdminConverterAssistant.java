/*
 * Drives a form that prepares a data conversion from a chosen spreadsheet file for the currently
 * selected district. preConversion checks that a district and a file are chosen, then hands
 * preConversionLong to the framework as a long job. That job sends the file and parameters to the
 * UI service, saves the returned report in the local report directory, opens it and enables the
 * make-conversion action. makeConversion repeats the checks, builds the same parameter map, opens
 * the conversion dialog for the district and then disables that action again. The form steps
 * restore and save the last used directory through the desktop settings bean.
 */
package ru.fentania.flex.client.uidef.ast;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.address.district;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.widget.SFFileChooser;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexReportObject;
import ru.fentania.sui.DesktopSettings;
import ru.fentania.tools.excel.XlsFileEnum;

/**
 * Помощник для обоев предназначенных для настройки конвертации
 *
 */
public class WPAdminConverterAssistant extends FormAssistant {

    /**
     * Widget id of the file chooser that holds the source file.
     */
    private static final String ID_FILE_CNV = "idFileCnv";
    /**
     * Widget id of the action that starts the conversion; it is enabled after a successful
     * analysis and disabled after each makeConversion call.
     */
    private static final String ID_MAKE_CNV = "idMakeConversion";
    /**
     * Assigned only in BEFORE_READ_DATA, so saveSettings relies on that step having run before
     * BEFORE_REMOVE.
     */
    private DesktopSettings sett = null;
    private File lastUploadedFile = null;

    @Override
    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_READ_DATA:
                sett = (DesktopSettings) Djf.getSession().getBean("Desktop_Settings");
                File lastDir = sett.getConversionDir();
                SFFileChooser file = (SFFileChooser) Djf.getWidget(ID_FILE_CNV);
                file.setPreviousDir(lastDir);
                break;
            // On form removal a file held in lastUploadedFile takes priority; otherwise the
            // chooser's last directory is saved, and only if the user actually picked a file.
            case BEFORE_REMOVE:
                if (lastUploadedFile != null) {
                    saveSettings(lastUploadedFile);
                } else {
                    SFFileChooser fileChooser = (SFFileChooser) Djf.getWidget(ID_FILE_CNV);
                    if (fileChooser.isFileWasSelected()) {
                        File dirNew = fileChooser.getLastDir();
                        saveSettings(dirNew);
                    }
                }
                break;
            default:
        }
        return null;
    }

    /**
     * Сохраняем директорию с файлом-источником для следующего раза
     */
    private void saveSettings(File dirNew) {
        sett.setConversionDir(dirNew);
        // A failed save is logged and not rethrown, so closing the form goes on.
        try {
            sett.saveSettings();
        } catch (Exception e) {
            ClientSFLogger.error("Error saving desktop settings", e);
        }
    }

    /**
     * Проверка перед конвертацией формальных данных, выбранны ли район и файл
     */
    private boolean checkConversionFile() {
        boolean fok = true;
        district ds = (district) Djf.getCurrentObject("ds");
        if (ds == null) {
            Djf.showStatusWarnMessage("Не выбран район. Операция отменяется.");
            fok = false;
        }
        // The file check runs only when the district check passed, so at most one warning is
        // shown.
        if (fok) {
            SFFileChooser fileCnv = (SFFileChooser) Djf.getWidget(ID_FILE_CNV);
            if (fileCnv.getLastSelectedFile() == null) {
                Djf.showStatusWarnMessage("Не указан файл, операция недоступна.");
                fok = false;
            }
        }
        return fok;
    }

    /**
     * The checks run on the UI side, and the analysis starts only if both pass.
     */
    public void preConversion() {
        if (!checkConversionFile()) {
            return;
        }
        // The name string matches preConversionLong below; keep both in step when renaming.
        Djf.doLongAssistantMethod("preConversionLong",
                "Ждите... Выполняется анализ файла конверсии...");
    }

    /**
     * Метод, непосредственно выполняющий генерацию отчета-предвыборки;
     * запускается отдельным потоком
     *
     */
    public void preConversionLong() {
        String idSession = (String) Djf.getSession().getBean("sessId");
        try {
            Map<String, Object> par = prepareParam();
            FlexReportObject fro = UIServiceProvider.getIUIService().preConversion(idSession, par);
            if (fro.isReportCreatedOk()) {
                // записываем файл отчета
                String nameRep = new File(fro.getNameReport()).getName();
                // nameRep keeps only the last element of the report path sent by the service, so
                // the file lands directly in the client report directory, e.g.
                // "/srv/rep/pre_1.xls" becomes "pre_1.xls".
                File fOut = new File(ClientViewConfigure.getPathReport(), nameRep);
                byte[] bodyRep = fro.getFileContent();
                try (FileOutputStream fos = new FileOutputStream(fOut)) {
                    fos.write(bodyRep);
                }
                // The make-conversion action is enabled only after the report has been written and
                // handed to the desktop to open; an exception in these steps leaves it disabled.
                Djf.showStatusInfoMessage("Выполняется просмотр отчета");
                // открываем его связанным с файлом приложением
                Desktop.getDesktop().open(fOut);
                // включаем последующее действие по выбору пользователя необходимых действий
                Djf.enableWidget(ID_MAKE_CNV);
            } else {
                Djf.showStatusErrorMessage("Произошла ошибка: " + fro.getStatusReportMsg());
                // The report object may carry no exception, in which case only the status message
                // is shown.
                if (fro.getException() != null) {
                    ClientSFLogger.error("Error by conversion", fro.getException());
                }
            }
        } catch (Exception e) {
            // Any exception from preparing parameters, the service call, writing or opening the
            // file ends here with a generic status message and a log entry.
            Djf.showStatusErrorMessage("Произошла ошибка, смотрите лог.");
            ClientSFLogger.error("Error by conversion", e);
        }
    }

    /**
     * Builds the request map shared by preConversionLong and makeConversion; callers run
     * checkConversionFile first, since with no selected file the call to getPath would fail.
     */
    private Map<String, Object> prepareParam() throws Exception {
        Map<String, Object> par = new HashMap<>();
        district ds = (district) Djf.getCurrentObject("ds");
        SFFileChooser fileCnv = (SFFileChooser) Djf.getWidget(ID_FILE_CNV);
        String idSession = (String) Djf.getSession().getBean("sessId");

        par.put("CURRENTS_DS", ds);
        par.put("SESSION_ID", idSession);
        par.put("importFileName", fileCnv.getLastSelectedFile().getPath());
        String extension = null;
        int i = fileCnv.getLastSelectedFile().getPath().lastIndexOf('.');
        // i > 0 skips names with no dot or with a dot only in the first position; the extension is
        // lower-cased, so "Data.XLSX" gives "xlsx". A dot in a directory name can yield something
        // like "b/report", which matches neither type.
        if (i > 0) {
            extension = fileCnv.getLastSelectedFile().getPath().substring(i + 1).toLowerCase();
        }
        // Only xlsx and xls add IMPORT_FILE_EXCEL_TYPE; with any other extension that key is
        // absent from the map.
        if ("xlsx".equals(extension)) {
            par.put("IMPORT_FILE_EXCEL_TYPE", XlsFileEnum.XLSX);
        } else if ("xls".equals(extension)) {
            par.put("IMPORT_FILE_EXCEL_TYPE", XlsFileEnum.XLS);
        }
        // The array is sized from the file length cast to int, and the whole file body goes to the
        // server inside the map.
        byte[] body = new byte[(int) fileCnv.getLastSelectedFile().length()];
        // читаем файл в массив байтов для дальнейшего отсыла на сервер
        try (FileInputStream fis = new FileInputStream(fileCnv.getLastSelectedFile())) {
            fis.read(body);
        }
        par.put("IMPORT_FILE_BODY_ARRAY", body);

        return par;
    }

    /**
     * Opens the conversion dialog with the district name and the parameter map. After the try
     * block the make-conversion action is disabled whether the dialog opened or failed, so another
     * preConversion run is needed to enable it again.
     */
    public void makeConversion() {
        if (!checkConversionFile()) {
            return;
        }
        // checkConversionFile has just confirmed that ds is not null.
        district ds = (district) Djf.getCurrentObject("ds");
        try {
            Map<String, Object> par = prepareParam();
            // запускаем форму выполнения конвертации по району, предварительно подготовив необходимые параметры
            Map<String, Object> map = new HashMap<>();
            map.put("par_ds_name", ds.getDistrict_name());
            map.put("par_cnv_ht", par);
            Djf.runForm("DialConversionByDistrict.frm.xml", map);
        } catch (Exception e) {
            Djf.showStatusErrorMessage("Произошла ошибка, смотрите лог.");
            ClientSFLogger.error("Error by conversion", e);
        }
        // выключаем последующее действие по выбору пользователя необходимых действий
        Djf.disableWidget(ID_MAKE_CNV);
    }

}

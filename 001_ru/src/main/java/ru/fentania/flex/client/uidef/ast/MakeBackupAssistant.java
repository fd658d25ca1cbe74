/*
 * Dialog that makes a database backup through BackupHelper; the form closes with a success message
 * only when the backup reports success, and cancelOperation leaves it.
 */
package ru.fentania.flex.client.uidef.ast;

import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;

public class MakeBackupAssistant extends FormAssistant {

	
	public MakeBackupAssistant() {
	}

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		// No step needs handling, so every step returns null.
		return null;
	}
	
	public void makeBackup() {
		// When the helper returns false the form stays open.
		if (BackupHelper.makeBackup()) {
			Djf.closeForm("Копия БД создана успешно");
		}		
	}
	
	public void cancelOperation() {
		Djf.exitForm();
	}
	
}

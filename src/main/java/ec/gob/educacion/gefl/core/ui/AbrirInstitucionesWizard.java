/*
 * Opens a fresh InstitucionWizard in a WizardDialog parented on the Shell that e4 injects when it
 * calls the @Execute method.
 */
package ec.gob.educacion.gefl.core.ui;

import ec.gob.educacion.gefl.core.ui.wizard.InstitucionWizard;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class AbrirInstitucionesWizard {
	@Execute
	public void execute(Shell shell) {
		WizardDialog wizardDialog = new WizardDialog(shell, new InstitucionWizard());
		wizardDialog.open();
	}
}

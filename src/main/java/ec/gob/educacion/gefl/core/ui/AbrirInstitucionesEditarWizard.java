/*
 * Opens a new InstitucionEdicionWizard in a WizardDialog parented on the Shell that e4 injects
 * into the @Execute method.
 */
package ec.gob.educacion.gefl.core.ui;

import ec.gob.educacion.gefl.core.ui.wizard.edicion.InstitucionEdicionWizard;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class AbrirInstitucionesEditarWizard {
	@Execute
	public void execute(Shell shell) {
		WizardDialog wizardDialog = new WizardDialog(shell, new InstitucionEdicionWizard());
		wizardDialog.open();
	}
}

/*
 * Sustituto sencillo del workbench de Eclipse, el programa anfitrión que llama a los handlers con
 * el Shell activo. Crea el Display y un Shell, llama al execute(Shell) del handler elegido
 * ("nuevo" o "editar") y libera el Display cuando se cierra el asistente.
 */
package ec.gob.educacion.gefl.core.ui;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Arranque {

	public static void main(String[] args) {
		String handler = args.length > 0 ? args[0] : "";
		if (!handler.equals("nuevo") && !handler.equals("editar")) {
			System.err.println("Uso: Arranque nuevo|editar");
			System.exit(2);
		}
		Display display = new Display();
		Shell shell = new Shell(display);
		if (handler.equals("nuevo")) {
			new AbrirInstitucionesWizard().execute(shell);
		} else {
			new AbrirInstitucionesEditarWizard().execute(shell);
		}
		display.dispose();
	}
}

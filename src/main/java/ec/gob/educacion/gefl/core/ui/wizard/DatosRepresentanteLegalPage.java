/*
 * Collects a legal representative's name, cédula, post, telephone and email on a wizard page and
 * reports when the wizard may advance. The layout, key filters and checks follow the authority
 * page: name and post are upper-cased and alphabetical, cédula and telephone are numeric, and
 * email is free-form. Each key release recomputes completion as validarCampos() AND the flags
 * verificadorCed and verificadorCorreo. Only the cédula and email listeners set those flags and
 * write the error message. Callers read the entered values through the getters once createControl
 * has run.
 */
package ec.gob.educacion.gefl.core.ui.wizard;

import ec.gob.educacion.gefl.core.ui.utils.GeflCoreUtils;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Clase encargada de mostrar la interfaz para el ingreso de los datos del Representante 
 * 
 */
public class DatosRepresentanteLegalPage extends WizardPage {
	/**
	 * These fields stay null until createControl runs, so a getter called before it throws
	 * NullPointerException.
	 */
	private Text textNombre;
	private Text textCedula;
	private Text textCargo;
	private Text textTelf;
	private Text textCorreo;

	/**
	 * The flags hold the latest email and cédula check results and are ANDed into every completion
	 * update, so a failing one blocks the page even when all fields are filled.
	 */
	private boolean verificadorCorreo;
	private boolean verificadorCed;

	public DatosRepresentanteLegalPage() {
		super("Información Representante Legal");
		setTitle("Información Representante Legal");
		setDescription("Información Representante Legal");
	}

	public void createControl(Composite parent) {
		// The flags start true so that an empty, untouched field is judged only by validarCampos.
		// The modify listeners are added after setText(""), so creating the fields does not reset
		// the flags.
		verificadorCorreo = true;
		verificadorCed = true;
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// A label goes in the left column and its field in the right, so adding a widget out of
		// order shifts every later pair.
		layout.numColumns = 2;
		container.setLayout(layout);

		Label labelNombre = new Label(container, SWT.LEFT);
		labelNombre.setText("Nombre del Representante Legal (*): ");
		textNombre = new Text(container, SWT.BORDER | SWT.SINGLE);
		textNombre.setText("");
		// Upper-cases inserted text, pasted text included, before the widget stores it.
		textNombre.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});
		textNombre.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// Keys accepted by isFunctionKey always pass. Other keys are cancelled through
				// doit unless the character is alphabetical.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				// For example, with every field filled but verificadorCorreo false after a bad
				// email, the result is false and the page stays incomplete.
				setPageComplete(valido && verificadorCorreo && verificadorCed);				
			}
		});

		Label labelCedula = new Label(container, SWT.LEFT);
		labelCedula.setText("Cédula del Representante Legal (*): ");
		textCedula = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCedula.setText("");

		// A ten-character cap, which the numeric filter below narrows to ten digits.
		textCedula.setTextLimit(10);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCedula.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Updates only the flag. Completion is recomputed on the next key release.
				verificadorCed = GeflCoreUtils.validacionIdentificacion(getTextCedula(), "CED");
			}
		});
		textCedula.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {

				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				// A passing cédula clears the message and then restores the email message if that
				// flag is still false. A failing cédula forces the page incomplete without calling
				// validarCampos.
				if (GeflCoreUtils.validacionIdentificacion(getTextCedula(),
						"CED")) {
					verificadorCed = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorCed);
					setErrorMessage(null);
					if (!verificadorCorreo) {
						setErrorMessage("Email inválido");
					}
				} else {
					setErrorMessage("Cédula inválido");
					setPageComplete(false);
					verificadorCed = false;
				}
			}

		});
		Label labelCargo = new Label(container, SWT.LEFT);
		labelCargo.setText("Cargo del Representante Legal (*): ");
		textCargo = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCargo.setText("");
		textCargo.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});
		// The post is capped at 150 characters.
		textCargo.setTextLimit(150);
		textCargo.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);
			}
		});
		Label labelTelefono = new Label(container, SWT.LEFT);
		labelTelefono.setText("Teléfono del Representante Legal (*): ");

		textTelf = new Text(container, SWT.BORDER | SWT.SINGLE);
		textTelf.setText("");
		// The telephone takes ten characters, digits only, and is checked only for being
		// non-blank.
		textTelf.setTextLimit(10);

		textTelf.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}
		});

		Label labelCorreo = new Label(container, SWT.LEFT);
		labelCorreo.setText("Correo (*): ");
		textCorreo = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCorreo.setText("");
		textCorreo.setTextLimit(50);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCorreo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorCorreo = GeflCoreUtils.isValidEmailAddress(textCorreo.getText());
			}
		});
		textCorreo.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					// Any key goes through, and isValidEmailAddress alone judges the text.
					e.doit = true;
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				// On success the cédula message is restored if that check still fails. On failure
				// the page is forced incomplete and the flag is cleared.
				if (GeflCoreUtils.isValidEmailAddress(textCorreo.getText())) {
					verificadorCorreo = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorCed);
					setErrorMessage(null);

					if (!verificadorCed) {
						setErrorMessage("Cédula inválido");
					}
				} else {
					setErrorMessage("Email inválido");
					setPageComplete(false);
					verificadorCorreo = false;
				}
			}
		});

		// Two blank labels take up a whole row, so the note lands in the left cell of the
		// following row.
		Label labelMsn = new Label(container, SWT.LEFT);
		labelMsn.setText("");
		Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");
		Label labelMsn2 = new Label(container, SWT.LEFT);
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		textNombre.setLayoutData(gd);
		textCedula.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCargo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textTelf.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCorreo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The page starts incomplete and needs a key release that finds every field valid.
		// setControl hands the container to JFace as the page's control.
		setPageComplete(false);
		setControl(container);
	}

	

	/**
	 * Returns true only if each of the five fields is non-blank after trim. For example, the name
	 * "ANA" with a telephone of "   " gives false. Content formats are checked through the flags
	 * instead.
	 */
	private boolean validarCampos() {
		boolean nom = false;
		boolean ced = false;
		boolean cargo = false;
		boolean telf = false;
		boolean correo = false;

		if ("".equals(textNombre.getText().trim())) {
			nom = true;
		} else {
			nom = false;
		}

		if ("".equals(textCedula.getText().trim())) {
			ced = true;
		} else {
			ced = false;
		}

		if ("".equals(textCargo.getText().trim())) {
			cargo = true;
		} else {
			cargo = false;
		}

		if ("".equals(textTelf.getText().trim())) {
			telf = true;
		} else {
			telf = false;
		}

		if ("".equals(textCorreo.getText().trim())) {
			correo = true;
		} else {
			correo = false;
		}

		if (nom == false && ced == false && cargo == false && telf == false
				&& correo == false) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * These getters return the live widget text, so they must run on the UI thread and before the
	 * widgets are disposed.
	 */
	public String getTextNombre() {
		return textNombre.getText();
	}

	public String getTextCedula() {
		return textCedula.getText();
	}

	public String getTextCargo() {
		return textCargo.getText();
	}

	public String getTextTelf() {
		return textTelf.getText();
	}

	public String getTextCorreo() {
		return textCorreo.getText();
	}

}

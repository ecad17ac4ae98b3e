/*
 * Builds a wizard page with five labelled text fields for an authority's name, cédula, post,
 * telephone and email, and tells the enclosing wizard when the page is complete. Each field
 * filters keys in keyPressed. On keyReleased, each field recomputes completion as validarCampos()
 * && verificadorCorreo && verificadorCed, so the two flags are state shared between the cédula and
 * email listeners and every other field. Only the cédula and email listeners write the error
 * message, and each puts back the other field's message when its own check passes. The getters
 * read the live widgets, so they work only between createControl and disposal.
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
 * Clase encargada de mostrar la interfaz para las introducciones de datos de la Máxima Autoridad de la Institucion
 * 
 */
public class DatosMaximaAutoridadInstitucionPage extends WizardPage {

	/**
	 * These widgets are created in createControl and stay null until then, so any getter called
	 * earlier throws NullPointerException.
	 */
	private Text nombreMaxAutoridad;
	private Text cedulaMaximaAutoridad;
	private Text cargoMaxAutoridad;
	private Text telefonoMaxAutoridad;
	private Text correoMaxAutortidad;
	/**
	 * Holds the result of the last email check, and completion requires it to be true. It is reset
	 * to true in createControl, so an untouched email field is blocked only by the emptiness test
	 * in validarCampos.
	 */
	private boolean verificadorCorreo;
	/**
	 * Holds the result of the last cédula check and is ANDed into every completion update the same
	 * way as the email flag.
	 */
	private boolean verificadorCed;
	private Composite container;

	public DatosMaximaAutoridadInstitucionPage() {
		super("Datos Máxima Autoridad de la Institución");
		setTitle("Datos Máxima Autoridad de la Institución");
		setDescription("Datos Máxima Autoridad de la Institución");
		setControl(nombreMaxAutoridad);
	}

	public void createControl(Composite parent) {
		// Both flags start true because the fields start empty. The setText("") calls below run
		// before the modify listeners are attached, so they do not recompute the flags.
		verificadorCed = true;
		verificadorCorreo = true;
		container = new Composite(parent, SWT.NULL);		
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		// The layout has two columns: each label takes the left cell and its text field the right,
		// so every widget added below must keep the label-then-field order.
		layout.numColumns = 2;
		Label labelNombre = new Label(container, SWT.NONE);
		labelNombre.setText("Nombre de la Autoridad (*): ");
		nombreMaxAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		nombreMaxAutoridad.setText("");
		// Replaces inserted text with its upper-case form before the widget stores it, so typed or
		// pasted names end up in upper case.
		nombreMaxAutoridad.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});
		nombreMaxAutoridad.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// Keys that isFunctionKey accepts always pass. Any other key is cancelled through
				// doit unless its character is alphabetical.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				// Completion needs every field non-blank and both flags true. For example, a typed
				// name with a cédula that failed its check still leaves the page incomplete.
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}
		});

		Label labelCedula = new Label(container, SWT.NONE);
		labelCedula.setText("Cédula de la Autoridad (*): ");
		cedulaMaximaAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		cedulaMaximaAutoridad.setText("");
		// The ten-character limit combined with the numeric key filter below lets the field hold
		// at most ten digits.
		cedulaMaximaAutoridad.setTextLimit(10);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		cedulaMaximaAutoridad.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Only the flag changes here. setPageComplete runs again on the next key release
				// in any field.
				verificadorCed = GeflCoreUtils.validacionIdentificacion(getCedulaMaximaAutoridad(), "CED");
			}
		});
		cedulaMaximaAutoridad.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				// A passing cédula clears the error line and then sets the email message back if
				// that flag is false, so the remaining problem stays visible. A failing cédula
				// marks the page incomplete without consulting the other fields.
				if (GeflCoreUtils.validacionIdentificacion(
						getCedulaMaximaAutoridad(), "CED")) {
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

		Label labelCargo = new Label(container, SWT.NONE);
		labelCargo.setText("Cargo de la Autoridad (*): ");
		cargoMaxAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		cargoMaxAutoridad.setText("");
		// The post is capped at 150 characters and, like the name, is upper-cased and limited to
		// alphabetical keys.
		cargoMaxAutoridad.setTextLimit(150);
		cargoMaxAutoridad.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});
		cargoMaxAutoridad.addKeyListener(new KeyListener() {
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
		Label labelTelefono = new Label(container, SWT.NONE);
		labelTelefono.setText("Teléfono de la Autoridad (*): ");
		telefonoMaxAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		telefonoMaxAutoridad.setText("");
		// The telephone is checked only for digits and for being non-blank; no format check feeds
		// the flags.
		telefonoMaxAutoridad.setTextLimit(10);
		telefonoMaxAutoridad.addKeyListener(new KeyListener() {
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

		Label labelCorreo = new Label(container, SWT.NONE);
		labelCorreo.setText("Correo de la Autoridad (*): ");
		correoMaxAutortidad = new Text(container, SWT.BORDER | SWT.SINGLE);
		correoMaxAutortidad.setText("");
		correoMaxAutortidad.setTextLimit(50);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		correoMaxAutortidad.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorCorreo = GeflCoreUtils.isValidEmailAddress(correoMaxAutortidad.getText());
			}
		});
		correoMaxAutortidad.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					// Every key is accepted in the email field, and its content is judged only by
					// isValidEmailAddress.
					e.doit = true;
				} else
					e.doit = true;
			}

			// This works like the cédula listener: the result is kept in verificadorCorreo, and on
			// success the cédula error is restored if that check still fails.
			public void keyReleased(KeyEvent e) {
				if (GeflCoreUtils.isValidEmailAddress(correoMaxAutortidad
						.getText())) {
					// This mirrors the cédula listener with the roles swapped.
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

		// Two empty labels fill the next grid row, which pushes the mandatory-fields note into the
		// left cell of the row after it.
		Label labelMsn = new Label(container, SWT.LEFT);
		labelMsn.setText("");
		Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");
		Label labelMsn2 = new Label(container, SWT.LEFT);
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		
		nombreMaxAutoridad.setLayoutData(gd);
		// Each field gets its own FILL_HORIZONTAL GridData so that it stretches across the right
		// column.
		cedulaMaximaAutoridad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		cargoMaxAutoridad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		telefonoMaxAutoridad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		correoMaxAutortidad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// JFace shows the control given to setControl as the page. setPageComplete(false) keeps
		// the wizard from advancing until a key release finds every field valid.
		setControl(container);
		setPageComplete(false);
	}
	
	
	/**
	 * Returns true only when all five fields contain something other than whitespace. For example,
	 * a cédula of three spaces trims to the empty string and makes the result false. Format checks
	 * are left to the two flags.
	 */
	private boolean validarCampos() {
		boolean nombreMaxAutoridadb = false;
		boolean cedulaMaximaAutoridadb = false;
		boolean cargoMaxAutoridadb = false;
		boolean telefonoMaxAutoridadb = false;
		boolean correoMaxAutortidadb = false;

		if ("".equals(nombreMaxAutoridad.getText().trim())) {
			nombreMaxAutoridadb = true;
		} else {
			nombreMaxAutoridadb = false;
		}

		if ("".equals(cedulaMaximaAutoridad.getText().trim())) {
			cedulaMaximaAutoridadb = true;
		} else {
			cedulaMaximaAutoridadb = false;
		}

		if ("".equals(cargoMaxAutoridad.getText().trim())) {
			cargoMaxAutoridadb = true;
		} else {
			cargoMaxAutoridadb = false;
		}

		if ("".equals(telefonoMaxAutoridad.getText().trim())) {
			telefonoMaxAutoridadb = true;
		} else {
			telefonoMaxAutoridadb = false;
		}

		if ("".equals(correoMaxAutortidad.getText().trim())) {
			correoMaxAutortidadb = true;
		} else {
			correoMaxAutortidadb = false;
		}

		if (nombreMaxAutoridadb == false && cedulaMaximaAutoridadb == false
				&& cargoMaxAutoridadb == false
				&& telefonoMaxAutoridadb == false
				&& correoMaxAutortidadb == false) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns the same live name text as getNombreMaxAutoridad.
	 */
	public String getText1() {
		return nombreMaxAutoridad.getText();
	}

	public String getNombreMaxAutoridad() {
		return nombreMaxAutoridad.getText();
	}

	public String getCedulaMaximaAutoridad() {
		return cedulaMaximaAutoridad.getText();
	}

	public String getCargoMaxAutoridad() {
		return cargoMaxAutoridad.getText();
	}

	public String getTelefonoMaxAutoridad() {
		return telefonoMaxAutoridad.getText();
	}

	public String getCorreoMaxAutortidad() {
		return correoMaxAutortidad.getText();
	}

	/**
	 * Replaces the widget held in this field, which getCorreoMaxAutortidad, validarCampos and the
	 * email listeners all read through the field.
	 */
	public void setCorreoMaxAutortidad(Text correoMaxAutortidad) {
		this.correoMaxAutortidad = correoMaxAutortidad;
	}

}

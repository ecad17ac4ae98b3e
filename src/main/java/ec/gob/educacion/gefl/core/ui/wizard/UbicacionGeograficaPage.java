/*
 * Builds the wizard page for the institution's location: six single-line fields for coordination
 * zone number, district, circuit, province, canton and city. Key listeners cancel characters that
 * GeflCoreUtils.isNumeric or isAlphabetical rejects, and verify listeners upper-case text before
 * it is inserted in the five text fields. On each key release the page's completion is set to
 * validarCampos (no field blank) AND two shared flags, verificadorD and verificadorC, which hold
 * the latest district and circuit pattern checks. Modify, key and focus listeners all write those
 * flags, and InstitucionWizard reads the raw field text through the getters.
 */
package ec.gob.educacion.gefl.core.ui.wizard;

import ec.gob.educacion.gefl.core.ui.utils.GeflCoreUtils;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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

public class UbicacionGeograficaPage extends WizardPage {

	private Text numCoordidacionZonal;
	private Text textDistrito;
	private Text textCircuito;
	private Text textProvincia;
	private Text textCanton;
	private Text textCiudad;

	/**
	 * Both flags start true in createControl, so an untouched district or circuit does not block
	 * completion by itself; blank fields are still caught by validarCampos.
	 */
	private boolean verificadorC;
	private boolean verificadorD;

	public UbicacionGeograficaPage() {
		super("Ubicación Geográfica");
		setTitle("Ubicación Geográfica");
		setDescription("Ubicación Geográfica");
	}

	public void createControl(Composite parent) {
		verificadorC = true;
		verificadorD = true;
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);

		Label labelCoordinacion = new Label(container, SWT.LEFT);
		labelCoordinacion.setText("Coordinación zonal Nro (*): ");

		numCoordidacionZonal = new Text(container, SWT.BORDER | SWT.SINGLE);
		numCoordidacionZonal.setText("");
		// The one-character limit means the coordination number holds a single digit.
		numCoordidacionZonal.setTextLimit(1);

		numCoordidacionZonal.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				// Setting doit to false cancels the key; keys that isFunctionKey reports are
				// always let through, and any other key only when isNumeric accepts its character.
				if (GeflCoreUtils.isFunctionKey(e.keyCode) == false) {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				} else
					e.doit = true;

			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorC && verificadorD);
			}

		});

		Label labelDistrito = new Label(container, SWT.LEFT);
		labelDistrito.setText("Distrito (*): ");

		textDistrito = new Text(container, SWT.BORDER | SWT.SINGLE);
		textDistrito.setText("");
		// Five characters is the length of the sample pattern 01D01 shown in the district error
		// message.
		textDistrito.setTextLimit(5);

		textDistrito.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Replacing e.text changes what is inserted, so typing d stores D before any
				// listener reads the field.
				e.text = e.text.toUpperCase();
			}
		});

		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textDistrito.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The text changes before the key is released, so keyReleased sees this flag
				// already updated. An empty circuit is counted as valid here so that filling the
				// district first does not mark the circuit bad; validarCampos still rejects a
				// blank circuit.
				verificadorD = GeflCoreUtils.isValidDistrito(textDistrito.getText());
				// A circuit already typed is checked again against the new district.
				verificadorC = "".equals(textCircuito.getText())
						|| GeflCoreUtils.isValidCircuito(textCircuito.getText(), textDistrito.getText());
			}
		});
		textDistrito.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode) == false) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;

			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorC && verificadorD);
			}

		});

		textDistrito.addFocusListener(new FocusListener() {

			// The district's message is shown only when focus leaves the field. A valid result sets
			// the flag but does not re-enable the page; that waits for the next key release in any
			// field.
			public void focusLost(FocusEvent e) {
				// Clears any earlier message first, so only the messages set below remain after
				// focus leaves.
				setErrorMessage(null);
				if (GeflCoreUtils.isValidDistrito(textDistrito.getText())) {
					setMessage("Patrón Distrito Válido");
					verificadorD = true;
					// The clearing above also removed a circuit error, so it is shown again while
					// the circuit flag is false.
					if (!verificadorC) {
						setErrorMessage("Patrón Circuito no Válido Ej:01D01..");
					}
				} else {
					setErrorMessage("Patrón Distrito no Válido Ej:01D01");
					// An invalid district disables the page at once, without waiting for a key
					// release.
					setPageComplete(false);
					verificadorD = false;
				}
			}

			public void focusGained(FocusEvent e) {
			}
		});

		Label labelCircuito = new Label(container, SWT.LEFT);
		labelCircuito.setText("Circuito (*): ");

		textCircuito = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCircuito.setText("");
		textCircuito.setTextLimit(20);

		textCircuito.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});

		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCircuito.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The check takes both circuit and district text, which is why the district's
				// modify listener recomputes this same flag.
				verificadorC = GeflCoreUtils.isValidCircuito(textCircuito.getText(), textDistrito.getText());
			}
		});
		textCircuito.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode) == false) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;

			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				// The message is rebuilt from scratch on every release in this field.
				setErrorMessage(null);
				// The circuit is checked against the current district text. A later edit to the
				// district rechecks the flag, but not this message.
				if (GeflCoreUtils
						.isValidCircuito(textCircuito.getText(), textDistrito.getText())) {
					setMessage("Patrón Circuito Válido");
					verificadorC = true;
					// Restores the district error removed by the clearing above while that flag is
					// still false.
					if (!verificadorD) {
						setErrorMessage("Patrón Distrito no Válido Ej: 01D01");
					}
				} else {
					setErrorMessage("Patrón Circuito no Válido Ej: 01D01...");
					setPageComplete(false);
					verificadorC = false;
				}
				// Recomputes completion from all inputs; when the circuit is invalid this is
				// false, the same value set in the else branch.
				setPageComplete(valido && verificadorC && verificadorD);
			}

		});

		Label labelProvincia = new Label(container, SWT.LEFT);
		labelProvincia.setText("Provincia (*): ");

		textProvincia = new Text(container, SWT.BORDER | SWT.SINGLE);
		textProvincia.setText("");
		// Province, canton and city have no length limit and no pattern check; they count toward
		// completion only through validarCampos.
		textProvincia.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});

		textProvincia.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode) == false) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;

			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorC && verificadorD);
			}

		});

		Label labelCanton = new Label(container, SWT.LEFT);
		labelCanton.setText("Cantón (*): ");

		textCanton = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCanton.setText("");
		textCanton.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});

		textCanton.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode) == false) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorC && verificadorD);
			}

		});

		Label labelCiudad = new Label(container, SWT.LEFT);
		labelCiudad.setText("Ciudad (*): ");

		textCiudad = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCiudad.setText("");
		textCiudad.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});

		textCiudad.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorC && verificadorD);
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode) == false) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				} else
					e.doit = true;
			}

		});

		// With two grid columns these two blank labels fill a whole empty row after the city row,
		// so the note below starts in the first column of the next row.
		Label labelMsn = new Label(container, SWT.LEFT);
		labelMsn.setText("");

		Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");

		Label labelMsn2 = new Label(container, SWT.LEFT);
		// The font comes from SWTResourceManager, the WindowBuilder helper that caches font
		// resources by name, size and style.
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// BEGINNING alignment with a 221-pixel width hint keeps the coordination field at a fixed
		// width, while the other fields stretch across the column.
		gd.widthHint = 221;
		gd.horizontalAlignment = GridData.BEGINNING;
		numCoordidacionZonal.setLayoutData(gd);
		textDistrito.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCircuito.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textProvincia.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCanton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCiudad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(container);
		// The page starts incomplete, so the wizard cannot advance or finish until a key release
		// finds every field filled and both flags true.
		setPageComplete(false);

	}

	/**
	 * Returns true only when every one of the six fields has non-whitespace text; a city of three
	 * spaces trims to empty and counts as blank. Pattern checks are left to the two flags.
	 */
	private boolean validarCampos() {
		boolean numCoo = false;
		boolean distr = false;
		boolean circ = false;
		boolean prov = false;
		boolean canton = false;
		boolean ciudad = false;

		if ("".equals(numCoordidacionZonal.getText().trim())) {
			numCoo = true;
		} else
			numCoo = false;

		if ("".equals(textDistrito.getText().trim())) {
			distr = true;
		} else
			distr = false;

		if ("".equals(textCircuito.getText().trim())) {
			circ = true;
		} else
			circ = false;

		if ("".equals(textProvincia.getText().trim())) {
			prov = true;
		} else
			prov = false;

		if ("".equals(textCanton.getText().trim())) {
			canton = true;
		} else
			canton = false;

		if ("".equals(textCiudad.getText().trim())) {
			ciudad = true;
		} else
			ciudad = false;

		if (numCoo || distr || circ || prov || canton || ciudad) {
			return false;
		}
		return true;
	}

	/**
	 * Getters return the field text untrimmed, as InstitucionWizard.performFinish copies it into
	 * the DTO.
	 */
	public String getNumCoordidacionZonal() {
		return numCoordidacionZonal.getText();
	}

	public String getTextDistrito() {
		return textDistrito.getText();
	}

	public String getTextCircuito() {
		return textCircuito.getText();
	}

	public String getTextProvincia() {
		return textProvincia.getText();
	}

	public String getTextCanton() {
		return textCanton.getText();
	}

	public String getTextCiudad() {
		return textCiudad.getText();
	}
}

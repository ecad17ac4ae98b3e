/*
 * Collects and edits the legal representative's name, cédula, position, phone and email on one
 * wizard page. cargaDatos takes the institution id from the previous page, fetches the stored
 * record through ServicioInstitucion and fills the five text fields. Key filters limit what each
 * field accepts, while modify and key-release listeners keep the verificadorCed and
 * verificadorCorreo flags current. On each key release the page is marked complete only when
 * validarCampos finds every field non-empty and both flags hold. The getters expose the current
 * field text.
 */
package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.InformacionAutoridadLegalDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;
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
 * Wizard page for the legal representative's data. It uses the same validation scheme as
 * DatosMaximaAutoridadInstitucionEdicionPage and loads the record for the id held by that page.
 */
public class DatosRepresentanteLegalEdicionPage extends WizardPage {

	/**
	 * One single-line field per value. All five are created in createControl and are null before
	 * it runs, so the getters and cargaDatos need it to have run first.
	 */
	private Text textNombre;
	private Text textCedula;
	private Text textCargo;
	private Text textTelf;
	private Text textCorreo;
	/**
	 * verificadorCorreo is the email check and verificadorCed the cédula check. Both gate
	 * setPageComplete together with validarCampos.
	 */
	private boolean verificadorCorreo;
	private boolean verificadorCed;
	/**
	 * Set only in cargaDatos, from the wizard's previous page, and used there to read the
	 * institution id.
	 */
	private DatosMaximaAutoridadInstitucionEdicionPage datosMaximaAutoridadInstitucionEdicionPage;
	/**
	 * Copied from the previous page in cargaDatos. It is 0 until then or until setIdInstitucion is
	 * called.
	 */
	private int idInstitucion;
	/**
	 * Empty until cargaDatos replaces it with the service result, whose fields go straight into
	 * setText.
	 */
	private InformacionAutoridadLegalDTO informacionAutoridadLegalDTO;
	private ServicioInstitucion servicioInstitucion = new ServicioInstitucion();
	
	/**
	 * Create the wizard page.
	 */
	public DatosRepresentanteLegalEdicionPage() {
		// The page name passed to WizardPage identifies the page inside its wizard, while the
		// title and description are what the header shows.
		super("Información Representante Legal");
		setTitle("Información Representante Legal");
		setDescription("Información Representante Legal");
		informacionAutoridadLegalDTO = new InformacionAutoridadLegalDTO();
	}

	/**
	 * Create contents of the page.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		// Both flags start true so that an untouched email or cédula does not block completion on
		// the first key release in another field.
		verificadorCorreo = true;
		verificadorCed = true;

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns pair each label with its text field, giving one row per value.
		layout.numColumns = 2;
		container.setLayout(layout);

		Label labelNombre = new Label(container, SWT.LEFT);
		labelNombre.setText("Nombre del Representante Legal (*): ");
		textNombre = new Text(container, SWT.BORDER | SWT.SINGLE);
		// Uppercases every inserted text, whether typed, pasted or set by cargaDatos, before it
		// reaches the field.
		textNombre.addVerifyListener (new VerifyListener() 
		{
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
				
			}
		});
		textNombre.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Function keys pass so editing and navigation still work. Any other key is kept
				// only if its character is alphabetical.
				if (GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = GeflCoreUtils.isAlphabetical(e.character);

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Completion needs all fields filled and both flags true. For example, a valid
				// name with an empty phone gives false.
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}
		});

		Label labelCedula = new Label(container, SWT.LEFT);
		labelCedula.setText("Cédula del Representante Legal (*): ");
		textCedula = new Text(container, SWT.BORDER | SWT.SINGLE);
		// Caps typed and pasted cédulas at 10 characters.
		textCedula.setTextLimit(10);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCedula.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorCed = GeflCoreUtils.validacionIdentificacion(getTextCedula(), "CED");
			}
		});
		textCedula.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Same filter as the name field, but only numeric characters are kept.
				if (GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = GeflCoreUtils.isNumeric(e.character);

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Rechecks on release so the error message follows the text. A valid cédula clears
				// the message, then shows the email one if verificadorCorreo is false, so at most
				// one message appears.
				if (GeflCoreUtils.validacionIdentificacion(getTextCedula(), "CED")) {
					// The flag is set before the completion check so that the check sees the new
					// result.
					verificadorCed = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorCed);
					setErrorMessage(null);

					if (!verificadorCorreo)
						setErrorMessage("Email inválido");

				} else {
					// An invalid cédula forces the page incomplete, whatever the other fields
					// hold.
					setErrorMessage("Cédula inválido");
					setPageComplete(false);
					verificadorCed = false;
				}

				
			}
			
		});

		Label labelCargo = new Label(container, SWT.LEFT);
		labelCargo.setText("Cargo del Representante Legal (*): ");
		textCargo = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCargo.setTextLimit(150);
		textCargo.addVerifyListener (new VerifyListener() 
		{
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
				
			}
		});
		textCargo.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = GeflCoreUtils.isAlphabetical(e.character);

			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}
		});

		Label labelTelefono = new Label(container, SWT.LEFT);
		labelTelefono.setText("Teléfono del Representante Legal (*): ");
		textTelf = new Text(container, SWT.BORDER | SWT.SINGLE);
		// The phone has no length limit, and only numeric characters pass the key filter.
		textTelf.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = GeflCoreUtils.isNumeric(e.character);

			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}

		});

		Label labelCorreo = new Label(container, SWT.LEFT);
		labelCorreo.setText("Correo (*): ");
		textCorreo = new Text(container, SWT.BORDER | SWT.SINGLE);
		textCorreo.setTextLimit(50);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCorreo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorCorreo = GeflCoreUtils.isValidEmailAddress(textCorreo.getText());
			}
		});
		textCorreo.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Both branches let every key through. The email is judged on release, not
				// filtered on entry.
				if (GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = true;

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Mirrors the cédula branch. With a valid email but verificadorCed false, the page
				// stays incomplete and shows the cédula message.
				if (GeflCoreUtils.isValidEmailAddress(textCorreo.getText())) {
					verificadorCorreo = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorCed);
					setErrorMessage(null);

					if (!verificadorCed)
						setErrorMessage("Cédula inválido");

				} else {
					setErrorMessage("Email inválido");
					setPageComplete(false);
					verificadorCorreo = false;
				}

			}
		});
		
		// These two empty labels fill one whole two-column row as a spacer, so the note below
		// starts a new row in the first column.
		Label labelMsn = new Label(container, SWT.LEFT);
		labelMsn.setText("");

		Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");

		Label labelMsn2 = new Label(container, SWT.LEFT);
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");

		// Each field gets its own GridData, since SWT layout data must not be shared between
		// controls. FILL_HORIZONTAL stretches the fields across the second column.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		textNombre.setLayoutData(gd);
		textCedula.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCargo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textTelf.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCorreo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The page starts complete, and completion is recomputed only on key release, so the
		// wizard can advance before any input.
		setPageComplete(true);

		// The container becomes the page's control, which WizardPage expects createControl to set.
		setControl(container);
	}
	/**
	 * Reads the previous page's id, asks the service for that institution's legal representative
	 * and writes the five values into the fields.
	 */
	public void cargaDatos() {
		
		// The previous page must be a DatosMaximaAutoridadInstitucionEdicionPage. Its id is 0
		// unless that page's cargaDatos or setIdInstitucion has already run.
		datosMaximaAutoridadInstitucionEdicionPage = (DatosMaximaAutoridadInstitucionEdicionPage) getWizard().
				getPreviousPage(this);
		idInstitucion = datosMaximaAutoridadInstitucionEdicionPage.getIdInstitucion();
		// The id is read again from the previous page rather than from idInstitucion, which holds
		// the same value at this point.
		informacionAutoridadLegalDTO = servicioInstitucion.buscarInformacionAutoridadLegal(
				datosMaximaAutoridadInstitucionEdicionPage.getIdInstitucion());
		
		// Call this only after createControl. SWT setText rejects null, so a null DTO field
		// throws. Loaded values pass through the uppercase verify listeners and refresh the check
		// flags, but not page completion.
		textNombre.setText(informacionAutoridadLegalDTO.getAutoridadLegal());
		textCedula .setText(informacionAutoridadLegalDTO.getCedulaAutoridadLegal());
		textCargo.setText(informacionAutoridadLegalDTO.getCargoAutoridadLegal());
		textTelf.setText(informacionAutoridadLegalDTO.getTelefonoAutoridadLegal());
		textCorreo.setText(informacionAutoridadLegalDTO.getCorreoAutoridadLegal());

	}

	/**
	 * Checks presence only. A field counts as empty when its trimmed text is "", so "  " fails,
	 * and format rests on the two flags.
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
		// True only when none of the five fields is empty.
		if (nom || ced || cargo || telf || correo) {
			return false;
		} else {
			return true;
		}

	}
	

	/**
	 * Each getter reads the widget live, so it returns the current text, uppercased for name and
	 * position, and it needs createControl to have run.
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

	/**
	 * Holds 0 until cargaDatos or setIdInstitucion runs. A later cargaDatos overwrites a value set
	 * here.
	 */
	public int getIdInstitucion() {
		return idInstitucion;
	}

	public void setIdInstitucion(int idInstitucion) {
		this.idInstitucion = idInstitucion;
	}
}

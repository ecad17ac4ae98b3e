package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.InformacionMaximaAutoridadDTO;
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
 * Ventana encargada de recolectar los datos de la máxima autoridad de una
 * institución
 */
public class DatosMaximaAutoridadInstitucionEdicionPage extends WizardPage {
	/**
	 * The class Javadoc says this page collects data; in practice, cargaDatos first fills the
	 * fields with the stored values, and these getters then read the edited text.
	 */
	private Text nombreMaxAutoridad;
	private Text cedulaMaximaAutoridad;
	private Text cargoMaxAutoridad;
	private Text telefonoMaxAutoridad;
	private Text correoMaxAutortidad;
	/**
	 * Result of the email check. It stays true until isValidEmailAddress rejects the address, and
	 * it gates page completion together with verificadorCed and validarCampos.
	 */
	private boolean verificadorCorreo;
	/**
	 * Result of validacionIdentificacion with type "CED". It plays the same role as
	 * verificadorCorreo.
	 */
	private boolean verificadorCed;
	/**
	 * Copied from the previous page in cargaDatos. It stays 0 until that runs or
	 * setIdInstitucion is called, and the next page reads it through getIdInstitucion.
	 */
	private int idInstitucion;
	private ServicioInstitucion servicioInstitucion = new ServicioInstitucion();
	
	/**Pagina que contiene los datos institucionales*/
	private DatosInstitucionEdicionPage datosInstitucionEdicionPage;
	private InformacionMaximaAutoridadDTO informacionMaximaAutoridadDTO;

	/**
	 * Contenedor de los controles de la página.
	 */
	private Composite container;

	/**
	 * Constructor de la clase DatosMaximaAutoridadInstitucionEdicionPage.
	 */
	public DatosMaximaAutoridadInstitucionEdicionPage() {
		super("Datos de la  Máxima Autoridad de la Institución");
		setTitle("Datos de la  Máxima Autoridad de la Institución");
		setDescription("Datos Máxima de la Máxima Autoridad de la Institución");
		datosInstitucionEdicionPage = new DatosInstitucionEdicionPage();
		informacionMaximaAutoridadDTO = new InformacionMaximaAutoridadDTO();
	}

	/**
	 * Crea el formulario.
	 * 
	 * @param parent
	 *            padre.
	 */
	@Override
	public void createControl(final Composite parent) {
		// Both checks start as passed so the page is not blocked before the cédula or email field
		// is edited. They are reset every time the controls are built.
		verificadorCed = true;
		verificadorCorreo = true;
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		// The layout reads this when it lays out the controls, so setting it after setLayout still
		// applies. Two columns put each label beside its field.
		layout.numColumns = 2;

		
		Label labelNombre = new Label(container, SWT.NONE);
		labelNombre.setText("Nombre de la Autoridad (*): ");
		nombreMaxAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		nombreMaxAutoridad.addVerifyListener (new VerifyListener() 
		{
			
			@Override
			public void verifyText(VerifyEvent e) {
				// This runs for typed and pasted text, and in SWT also for setText, so loaded
				// values end up uppercase too.
				e.text = e.text.toUpperCase();
				
			}
		});
		nombreMaxAutoridad.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Setting doit to false on key down drops the keystroke. Keys that GeflCoreUtils
				// treats as function keys always pass; any other key passes only if its character
				// is alphabetical.
				if (GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = true;
				} else {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				}

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Completion is recomputed from all three conditions on every release. A valid
				// keystroke here cannot enable the page while the email or cédula flag is false.
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);
			}
		});

		Label labelCedula = new Label(container, SWT.NONE);
		labelCedula.setText("Cédula de la Autoridad (*): ");
		cedulaMaximaAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		// Input is capped at 10 characters, and keyPressed lets through only digits.
		cedulaMaximaAutoridad.setTextLimit(10);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		cedulaMaximaAutoridad.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorCed = GeflCoreUtils.validacionIdentificacion(getCedulaMaximaAutoridad(), "CED");
			}
		});
		cedulaMaximaAutoridad.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = true;
				} else {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				}

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// This is checked on every release, so the cédula error shows while the number is
				// still incomplete. On success the message is cleared first, then the email error
				// is restored if that check still fails.
				if (GeflCoreUtils.validacionIdentificacion(getCedulaMaximaAutoridad(), "CED")) {
					verificadorCed = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorCed);
					setErrorMessage(null);

					if (!verificadorCorreo)
						setErrorMessage("Email inválido");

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
		cargoMaxAutoridad.setTextLimit(150);
		cargoMaxAutoridad.addVerifyListener (new VerifyListener() 
		{
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
				
			}
		});
		cargoMaxAutoridad.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = true;
				} else {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				}

			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}
		});

		Label labelTelefono = new Label(container, SWT.NONE);
		labelTelefono.setText("Teléfono de la Autoridad (*): ");
		telefonoMaxAutoridad = new Text(container, SWT.BORDER | SWT.SINGLE);
		telefonoMaxAutoridad.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = true;
				} else {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				}

			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorCed);

			}
		});

		Label labelCorreo = new Label(container, SWT.NONE);
		labelCorreo.setText("Correo de la Autoridad (*): ");
		correoMaxAutortidad = new Text(container, SWT.BORDER | SWT.SINGLE);
		correoMaxAutortidad.setTextLimit(50);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		correoMaxAutortidad.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorCorreo = GeflCoreUtils.isValidEmailAddress(correoMaxAutortidad.getText());
			}
		});
		correoMaxAutortidad.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = true;

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// This mirrors the cédula handler: it clears the message, then puts the cédula
				// error back if that check is still failing.
				if (GeflCoreUtils.isValidEmailAddress(correoMaxAutortidad.getText())) {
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
		// Two empty labels fill one grid row, so the required-fields note starts a new row in the
		// first column.
		Label labelMsn = new Label(container, SWT.LEFT);
		labelMsn.setText("");

		Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");

		Label labelMsn2 = new Label(container, SWT.LEFT);
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		nombreMaxAutoridad.setLayoutData(gd);
		cedulaMaximaAutoridad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		cargoMaxAutoridad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		telefonoMaxAutoridad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		correoMaxAutortidad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(container);

		// The page starts complete, so the wizard can advance before any key is typed. Completion
		// is recomputed only on key release.
		setPageComplete(true);

	}

	/**
	 * Método que verifica si todos los campos se encuentran llenados
	 * 
	 * @return verdadero en caso de que todos los campos se encuentran llenos
	 */
	private boolean validarCampos() {
		boolean nombreMaxAutoridadb = false;
		boolean cedulaMaximaAutoridadb = false;
		boolean cargoMaxAutoridadb = false;
		boolean telefonoMaxAutoridadb = false;
		boolean correoMaxAutortidadb = false;
		// Because of trim, whitespace-only text counts as empty: "  " fails just like "". Only
		// presence is checked here, not format.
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
		if (nombreMaxAutoridadb || cedulaMaximaAutoridadb || cargoMaxAutoridadb || telefonoMaxAutoridadb
				|| correoMaxAutortidadb) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Carga los datos de la máxima autoridad de la institución seleccionada
	 * en la página anterior para editarlos
	 */
	public void cargaDatos() {
		// Call this only after createControl, since it fills the Text widgets. The previous wizard
		// page must be a DatosInstitucionEdicionPage, or the cast throws ClassCastException.
		datosInstitucionEdicionPage = (DatosInstitucionEdicionPage) getWizard().getPreviousPage(this);
		idInstitucion = datosInstitucionEdicionPage.getIdInstitucion();
		informacionMaximaAutoridadDTO = servicioInstitucion.buscarMaxAutoridadInstitucion(datosInstitucionEdicionPage.getIdInstitucion());
		// SWT setText rejects null, so a null field in the returned DTO throws here. setText fires
		// no key events, so page completion is not recomputed for loaded values; the flags are.
		nombreMaxAutoridad.setText(informacionMaximaAutoridadDTO.getAutoridadMaxima());
		cedulaMaximaAutoridad.setText(informacionMaximaAutoridadDTO.getCedulaAutoridadMaxima());
		cargoMaxAutoridad.setText(informacionMaximaAutoridadDTO.getCargoAutoridadMaxima());
		telefonoMaxAutoridad.setText(informacionMaximaAutoridadDTO.getTelefonoAutoridadMaxima());
		correoMaxAutortidad.setText(informacionMaximaAutoridadDTO.getCorreoAutoridadMaxima());

	}
	// ========== M E T O D O S D E A C C E S O =========//

	/**
	 * Método de acceso nombre de la autoridad máxima de la institución
	 * 
	 * @return text1
	 */
	public String getText1() {
		return nombreMaxAutoridad.getText();
	}

	/**
	 * Método de acceso al nombre de la autoridad máxima de la institución
	 * 
	 * @return valor del nombre de la autoridad máxima de la institución
	 */
	public String getNombreMaxAutoridad() {
		return nombreMaxAutoridad.getText();
	}

	/**
	 * Método de acceso a la cédula de la autoridad máxima de la institución
	 * 
	 * @return valor de la cédula de la autoridad máxima de la institución
	 */
	public String getCedulaMaximaAutoridad() {
		return cedulaMaximaAutoridad.getText();
	}

	/**
	 * Método de acceso al cargo de la autoridad máxima de la institución
	 * 
	 * @return valor del cargo de la autoridad máxima de la institución
	 */
	public String getCargoMaxAutoridad() {
		return cargoMaxAutoridad.getText();
	}

	/**
	 * Método de acceso al teléfono de la autoridad máxima de la institución
	 * 
	 * @return valor del teléfono de la autoridad máxima de la institución
	 */
	public String getTelefonoMaxAutoridad() {
		return telefonoMaxAutoridad.getText();
	}

	/**
	 * Método de acceso a al correo de la autoridad máxima de la institución
	 * 
	 * @return valor del correo de la autoridad máxima de la institución
	 */
	public String getCorreoMaxAutortidad() {
		return correoMaxAutortidad.getText();
	}
	
	/**
	 * Replaces the widget that the getter, validarCampos and the email check read. The listeners
	 * stay on the widget created in createControl.
	 */
	public void setCorreoMaxAutortidad (Text correomax){
		 this.correoMaxAutortidad = correomax;
	}

	public int getIdInstitucion() {
		return idInstitucion;
	}

	public void setIdInstitucion(int idInstitucion) {
		this.idInstitucion = idInstitucion;
	}
}

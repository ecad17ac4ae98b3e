/*
 * Builds the wizard page that collects an educational institution's name, AMIE code, business
 * name, RUC, address, phone and email, and decides when the wizard may move on. Each field filters
 * keystrokes in keyPressed. The name, AMIE, business name and address fields also upper-case
 * inserted text in a verify listener. On key release, most fields recompute page completion from
 * validarCampos (no field blank) and the three flags verificadorCorreo, verificadorRuc and
 * verificadorAmie. The RUC and email flags follow every edit, while the AMIE flag changes only
 * when that field loses focus, after a lookup through servicioInstitucion and a pattern check.
 */
package ec.gob.educacion.gefl.core.ui.wizard;

import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;
import ec.gob.educacion.gefl.core.ui.utils.GeflCoreUtils;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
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
 * 
 * Clase DatosInstitucionPage.java
 * Esta clase representa la Página de los Datos de la Institución.
 * 
 */

public class DatosInstitucionPage extends WizardPage {
	
	private Text textNombre;
	private Text textRs;
	private Text textRuc;
	private Text textDirec;
	private Text textTelf;
	private Text textCorreo;
	private Text textAmie;
	/**
	 * Two-column grid holding each label beside its field; it becomes the page control at the end
	 * of createControl.
	 */
	private Composite container;
	/**
	 * Each flag is only updated by its own field's handlers (email, RUC, AMIE). The other fields
	 * read them when deciding whether the page is complete.
	 */
	private boolean verificadorCorreo;
	private boolean verificadorRuc;
	private boolean verificadorAmie;
	
	//Servicios auxiliares 
	protected ServicioInstitucion servicioInstitucion = new ServicioInstitucion();

	/***
	 * Constructor Principal del Wizard
	 */
	public DatosInstitucionPage() {
		super("Datos de la Institución");
		setTitle("Datos de la Institución");
		setDescription("Datos principales de la Institución");
	}

	@Override
	public void createControl(Composite parent) {
		// The flags start true, so before the RUC, email or AMIE handlers run, completion depends
		// only on the blank-field check.
		verificadorCorreo = true;
		verificadorRuc = true;
		verificadorAmie = true;
		container = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);
		parent.setSize(400, 400);
		
		/*
		 * Nombre de la instución
		 */
		final Label labelNombre = new Label(container, SWT.LEFT);
		labelNombre.setText("Nombre del establecimiento educativo (*): ");

		textNombre = new Text(container, SWT.SINGLE | SWT.BORDER);
		textNombre.setText("");
		textNombre.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// Upper-cases inserted text, typed or pasted, before it reaches the field.
				e.text = e.text.toUpperCase();
			}
		});
		
		textNombre.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
				// Completion needs every field filled and all three flags true; this handler reads
				// the flags but never changes them.
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo &&verificadorRuc && verificadorAmie);
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Keys that isFunctionKey accepts always pass. Any other keystroke is cancelled
				// with doit=false unless isAlphabeticalMayusculas accepts its character.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = GeflCoreUtils
							.isAlphabeticalMayusculas(e.character);
				else
					e.doit = true;
			}
		});
		
		
		
		
		/*
		 * Amie de la instución
		 */
		final Label labelAmie = new Label(container, SWT.LEFT);
		labelAmie.setText("Codigo AMIE (*): ");

		textAmie = new Text(container, SWT.SINGLE | SWT.BORDER);
		//limitando la cantidad de caracteres
		textAmie.setTextLimit(8);
		
		
		//Validación al perder el enfoque 
		textAmie.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				
				// The lookup runs once per focus loss, not on every keystroke.
				boolean valido = validarCampos();
				boolean amieLibre = validarInstDup(textAmie.getText());
				// A true answer from the lookup is read as a free AMIE. Then the error is cleared
				// and replaced by the email error, or else the RUC error, if its flag is false.
				// Completion here reads verificadorAmie before the pattern check below updates it,
				// so a code fixed after a duplicate is only counted on a later key release.
				if(amieLibre){
					setPageComplete(valido && verificadorCorreo && verificadorRuc && verificadorAmie);
					setErrorMessage(null);
					if (verificadorCorreo == false) {

						setErrorMessage("Email inválido");
					} else if(verificadorRuc == false){
						
						setErrorMessage("Ruc inválido");
					}
					
				}else{
					// Duplicate: the page is blocked and the flag cleared. The pattern check below
					// can still replace this message.
					setErrorMessage("Amie Duplicado");
					setPageComplete(false);
					verificadorAmie = false;
					
				}

				// si el amie es válido
				if (GeflCoreUtils.isValidCodigoAmie(textAmie.getText()) == true) {
					// This pattern check runs after the duplicate check: a valid pattern sets
					// verificadorAmie only while the AMIE is not stored already.
					verificadorAmie = amieLibre;
					setMessage("Patrón AMIE Válido ");
				} else {
					
					// A bad pattern replaces any error set above and blocks the page, whatever the
					// lookup returned.
					setErrorMessage("Código AMIE inválido  Ej: 01H00000");
					verificadorAmie = false;
					setPageComplete(false);
				}	
				
				
			}
		});
		
		
		textAmie.setText("");
		textAmie.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});
		
		
		
		
		textAmie.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				// The stored AMIE flag is read here; the duplicate and pattern checks run when
				// the field loses focus.
				setPageComplete(valido && verificadorAmie && verificadorRuc && verificadorCorreo);
				
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Same keystroke filter as the name field.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode)){
					
					
						e.doit = GeflCoreUtils.isAlphabeticalMayusculas(e.character);
					}
					else{
						e.doit = true;}
				}
		});

		/*
		 * Razón Social
		 */
		final Label labelRs = new Label(container, SWT.LEFT);
		labelRs.setText("Razón Social (*): ");

		textRs = new Text(container, SWT.SINGLE | SWT.BORDER);
		textRs.setText("");
		textRs.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});

		textRs.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// This field filters with isAlphabetical rather than the upper-case variant. The
				// verify listener above still upper-cases whatever is accepted.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode))

					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				else
					e.doit = true;
			}

			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo &&  verificadorRuc && verificadorAmie);
			}
		});

		/*
		 * Ruc
		 */
		final Label labelRuc = new Label(container, SWT.LEFT);
		labelRuc.setText("Ruc (*): ");

		textRuc = new Text(container, SWT.SINGLE | SWT.BORDER);
		textRuc.setText("");
		// Capped at 13 characters, and the key filter below admits only characters isNumeric
		// accepts, besides function keys.
		textRuc.setTextLimit(13);
		
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textRuc.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// A false result from validacionIdentificacionn is taken as an acceptable RUC, so
				// the flag is its negation. Completion and messages are left to keyReleased.
				verificadorRuc = !GeflCoreUtils.validacionIdentificacionn(getTextRuc(), "RUC");
			}
		});
		textRuc.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode))

					e.doit = GeflCoreUtils.isNumeric(e.character);
				else
					e.doit = true;
			}

			
			
			

			@Override
			public void keyReleased(KeyEvent e) {

				// Repeats the modify listener's test because this handler also sets completion and
				// messages. On a pass, the error is cleared and then replaced by the email error
				// first, or by the duplicate text when verificadorAmie is false.
				if (GeflCoreUtils.validacionIdentificacionn(getTextRuc(),
						"RUC") == false) {
					verificadorRuc = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorRuc
							&& verificadorAmie);
					setErrorMessage(null);

					if (verificadorCorreo == false) {

						setErrorMessage("Email inválido");
					} else if(verificadorAmie == false){
						
						setErrorMessage("Amie Duplicado");
					}
				
				} else {
					// A failing RUC blocks the page whatever the other fields hold.
					setErrorMessage("Ruc inválido");
					setPageComplete(false);
					verificadorRuc = false;
				}
				
				
			}
		});

		/*
		 * Dirección
		 */
		final Label labelDirec = new Label(container, SWT.LEFT);
		labelDirec.setText("Dirección (*): ");

		textDirec = new Text(container, SWT.SINGLE | SWT.BORDER);
		textDirec.setText("");
		textDirec.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();
			}
		});

		textDirec.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Same filter as the business name field.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode))

					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				else
					e.doit = true;
			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorRuc && verificadorAmie);
			}
		});

		/*
		 * Teléfono
		 */
		final Label labelTef = new Label(container, SWT.LEFT);
		labelTef.setText("Teléfono de Contacto (*): ");

		textTelf = new Text(container, SWT.SINGLE | SWT.BORDER);
		textTelf.setText("");
		// Capped at 10 characters, with only isNumeric characters and function keys allowed. No
		// format check follows, so only blankness affects completion.
		textTelf.setTextLimit(10);
		textTelf.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (!GeflCoreUtils.isFunctionKey(e.keyCode))

					e.doit = GeflCoreUtils.isNumeric(e.character);
				else
					e.doit = true;
			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido = validarCampos();
				setPageComplete(valido && verificadorCorreo &&verificadorRuc && verificadorAmie);

			}
		});

		/*
		 * Correo
		 */
		final Label labelCorreo = new Label(container, SWT.LEFT);
		labelCorreo.setText("Correo (*): ");
		
		textCorreo = new Text(container, SWT.SINGLE | SWT.BORDER);
		textCorreo.setText("");
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCorreo.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Keeps the flag in step with the text even when it changes without a key release.
				verificadorCorreo = GeflCoreUtils.isValidEmailAddress(textCorreo.getText());
			}
		});
		textCorreo.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Both branches allow the key, so any keystroke reaches the field and only
				// isValidEmailAddress judges its content.
				if (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit = true;
				else
					e.doit = true;
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Mirrors the RUC handler. A valid email clears the error, then the RUC error
				// takes precedence over the duplicate-AMIE text.
				if (GeflCoreUtils.isValidEmailAddress(textCorreo.getText()) == true) {
					verificadorCorreo = true;
					boolean valido = validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorRuc
							&& verificadorAmie);
					setErrorMessage(null);

					if (verificadorRuc == false) {

						setErrorMessage("Ruc inválido");
					} else if(verificadorAmie == false){
						
						setErrorMessage("Amie Duplicado");
					}
				
			
				} else {
					// An invalid email blocks the page until a later key release or edit makes the
					// address valid.
					setErrorMessage("Email inválido");
					setPageComplete(false);
					verificadorCorreo = false;
				}

			}
		});

		/*
		 * Mensaje: Campos obligatorios
		 */
		Label labelMsn = new Label(container, SWT.LEFT);
		// The two empty labels fill one whole row of the two-column grid, so the note below starts
		// a new row in the first column.
		labelMsn.setText("");
		Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");
		Label labelMsn2 = new Label(container, SWT.LEFT);
		// 8-point italic Segoe UI for the required-fields note.
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2
				.setText("Los campos marcados con (*) son de carácter obligatorio");

		// Only the name field gets a width hint of 114; the others just fill horizontally.
		final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 114;
		textNombre.setLayoutData(gd);

		textRs.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textRuc.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textDirec.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textTelf.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCorreo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The page starts incomplete because every field is blank, even though all three flags
		// start true.
		this.setPageComplete(false);
		setControl(container);

		// Fills the second cell of the row that holds the required-fields note.
		new Label(container, SWT.NONE);
	}

	
	
	/**
	 * metodo que permite validar si el amie es duplicado
	 * @param amie código AMIE a consultar
	 * @return resultado de la búsqueda de la institución
	 */
	private boolean validarInstDup(final String amie) {
		// Returns the service's answer unchanged; focusLost treats true as meaning the AMIE may be
		// used.
		return servicioInstitucion.buscarInstitucion(amie);
	}

	/**
	 * Verifica que todos los campos obligatorios tengan contenido.
	 * 
	 * @return true si ningún campo obligatorio está vacío
	 */
	private boolean validarCampos() {
		// Each local becomes true when its field is blank, and the method returns true only when
		// all seven are false. Example: every field filled except a phone of three spaces gives
		// telf true, so the result is false.
		boolean nom = false;
		boolean rs = false;
		boolean ruc = false;
		boolean direc = false;
		boolean telf = false;
		boolean correo = false;
		boolean amie = false;

		// Text is trimmed, so a field holding only spaces counts as empty. The AMIE's pattern and
		// duplicate checks are covered by verificadorAmie.
		if ("".equals(textNombre.getText().trim())) {
			nom = true;
		} else {
			nom = false;
		}

		if ("".equals(textRs.getText().trim())) {
			rs = true;
		} else {
			rs = false;
		}

		if ("".equals(textRuc.getText().trim())) {
			ruc = true;
		} else {
			ruc = false;
		}

		if ("".equals(textDirec.getText().trim())) {
			direc = true;
		} else {
			direc = false;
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

		if ("".equals(textAmie.getText().trim())) {
			amie = true;
		} else {
			amie = false;
		}

		if (nom == false && rs == false && ruc == false && direc == false
				&& telf == false && correo == false && amie == false)
			return true;
		else
			return false;
	}

	/**
	 * The getters read the live widgets, so they work only after createControl has run. Before
	 * that the Text fields are null and the call throws NullPointerException.
	 */
	public String getTextNombre() {
		return textNombre.getText();
	}

	public String getTextRs() {
		return textRs.getText();
	}

	public String getTextRuc() {
		return textRuc.getText();
	}

	public String getTextDirec() {
		return textDirec.getText();
	}

	public String getTextTelf() {
		return textTelf.getText();
	}

	public String getTextCorreo() {
		return textCorreo.getText();
	}

	public String getTextAmie() {
		return textAmie.getText();
	}

}

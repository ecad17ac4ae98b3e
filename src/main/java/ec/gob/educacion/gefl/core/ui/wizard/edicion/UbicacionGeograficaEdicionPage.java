/*
 * Builds the last wizard page, which shows and edits an institution's zonal coordination number,
 * district, circuit, province, canton and city. cargaDatos takes the id from the previous page and
 * fills the fields from the service; performFinish later reads them through the getters. Key
 * filters and upper-casing shape what is typed, and two flags record whether the district and
 * circuit match their patterns. Key releases set completion, which enables Finish, to all six
 * fields being non-blank and both flags true.
 */
package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.InformacionUbicacionInstitucionDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;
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

/**
 * Contiene los datos con respecto a la página de Ubicación Geografica.
 * 
 *
 */
public class UbicacionGeograficaEdicionPage extends WizardPage {

	private Text numCoordidacionZonal;
	private Text textDistrito;
	private Text textCircuito;
	private Text textProvincia;
	private Text textCanton;
	private Text textCiudad;
	/**
	 * True while the circuit matches its pattern for the current district text; the circuit
	 * listeners keep it, and it is rechecked when the district changes.
	 */
	private boolean verificadorC;
	/**
	 * True while the district matches its pattern; the district modify and focus listeners keep
	 * it.
	 */
	private boolean verificadorD;
	/**
	 * Set by cargaDatos to the page shown before this one, whose id it copies.
	 */
	private DatosRepresentanteLegalEdicionPage datosRepresentanteLegalEdicionPage;
	/**
	 * Stays 0 until cargaDatos runs; the wizard compares it with the previous page's id to decide
	 * whether to reload.
	 */
	private int idInstitucion;
	private InformacionUbicacionInstitucionDTO informacionUbicacionInstitucionDTO;
	private ServicioInstitucion servicioInstitucion;
	
	public UbicacionGeograficaEdicionPage(){

		super("Ubicación Geográfica");
				
		servicioInstitucion = new ServicioInstitucion();
		informacionUbicacionInstitucionDTO = new InformacionUbicacionInstitucionDTO();
				
		setTitle("Ubicación Geográfica");
		setDescription("Ubicación Geográfica");
	}
	
	public void createControl(Composite parent) {
		
		//se añaden los verificadores para controlar el texto de los campos circuito y distrito
		verificadorC = true;
		verificadorD = true;
		
		final Composite container = new Composite(parent, SWT.NULL);
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);		
		
		final Label labelCoordinacion = new Label(container, SWT.LEFT);
		labelCoordinacion.setText("Coordinación zonal Nro (*): ");
		numCoordidacionZonal = new Text(container, SWT.SINGLE | SWT.BORDER);
		numCoordidacionZonal.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e) {
				// Function keys always pass; any other key is cancelled through e.doit unless
				// GeflCoreUtils.isNumeric accepts its character.
				if(!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isNumeric(e.character);
				}else {
					e.doit = true;
				}
			}
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();				
				// Completion is recomputed on every key release from the blank check and both
				// flags, so it follows the last key released in any field.
				setPageComplete(valido&&verificadorC&&verificadorD);
			}			
		});
		  
		final Label labelDistrito = new Label(container, SWT.LEFT);
		labelDistrito.setText("Distrito (*): ");
		textDistrito = new Text(container, SWT.SINGLE | SWT.BORDER);		
		// At most five characters can be typed into the district.
		textDistrito.setTextLimit(5);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textDistrito.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verificadorD = GeflCoreUtils.isValidDistrito(textDistrito.getText());
				// A circuit already typed is checked again against the new district.
				verificadorC = "".equals(textCircuito.getText())
						|| GeflCoreUtils.isValidCircuito(textCircuito.getText(), textDistrito.getText());
			}
		});
		textDistrito.addKeyListener(new KeyListener() {
					
			public void keyPressed(KeyEvent e) {
				if(!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					// Other keys pass only when isAlphabetical accepts the character; the verify
					// listener does the upper-casing separately.
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				}else {
					e.doit = true;
				}
			}
			
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setPageComplete(valido&&verificadorC&&verificadorD);
				
			}
			
		});
		
		textDistrito.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {				
				// Rewrites inserted text to upper case before it reaches the field, so the pattern
				// checks see upper-case letters.
				e.text=e.text.toUpperCase();				
			}
		});
		//cuando sale del texto envía un mensaje
		textDistrito.addFocusListener(new FocusListener()
		{			
			// Distrito's message is shown only when the field loses focus; verificadorD is also
			// kept by the modify listener. A valid result does not update completion by itself;
			// the next key release does that.
			public void focusLost(FocusEvent e)
			{
				// The old error is cleared first, so only the result of this check is shown.
				setErrorMessage(null);
				if(GeflCoreUtils.isValidDistrito(textDistrito.getText()))
				{
					setMessage("Patrón Distrito Válido");
					verificadorD = true;
					if(!verificadorC)
					{
						setErrorMessage("Patrón Circuito no Válido Ej:01D01..");
					}
				}
				else
				{
					setErrorMessage("Patrón Distrito no Válido Ej:01D01");
					// Completion drops at once here, without waiting for a key release.
					setPageComplete(false);	
					verificadorD = false;
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});
		
		
		final Label labelCircuito = new Label(container, SWT.LEFT);
		labelCircuito.setText("Circuito (*): ");
		textCircuito = new Text(container, SWT.SINGLE | SWT.BORDER);
		// Up to 20 characters can be typed, more than the district allows.
		textCircuito.setTextLimit(20);
		textCircuito.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text=e.text.toUpperCase();				
			}
		});
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCircuito.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Unlike the district listener, this does not accept an empty circuit by itself;
				// the result depends on isValidCircuito.
				verificadorC = GeflCoreUtils.isValidCircuito(textCircuito.getText(), textDistrito.getText());
			}
		});
		textCircuito.addKeyListener(new KeyListener() {
			
			public void keyPressed(KeyEvent e) {
				if(!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				}else {
					e.doit = true;
				}
			}
			
			// Circuito is checked against the current distrito text on every key release. Changing
			// distrito later rechecks the flag, but not this message.
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setErrorMessage(null);
				// Example: with a valid district and a circuit that isValidCircuito rejects, the
				// flag becomes false, the circuit error is shown and the page stays incomplete.
				if(GeflCoreUtils.isValidCircuito(textCircuito.getText(),textDistrito.getText()))
				{
					setMessage("Patrón Circuito Válido");
					verificadorC = true;	
					if(!verificadorD)
					{
						setErrorMessage("Patrón Distrito no Válido Ej: 01D01");
					}
				}
				else
				{
					setErrorMessage("Patrón Circuito no Válido Ej: 01D01...");
					setPageComplete(false);
					verificadorC = false;	
				}				
				// Sets the final completion; in the invalid branch it repeats the false set above,
				// since verificadorC is now false.
				setPageComplete(valido&&verificadorC&&verificadorD);				
			}			
		});
					
		// Province, canton and city share the same handling: upper-cased input, keys filtered by
		// isAlphabetical and the common completion check on release. None of the three has a
		// pattern flag.
		final Label labelProvincia = new Label(container, SWT.LEFT);
		labelProvincia.setText("Provincia (*): ");
		textProvincia = new Text(container, SWT.SINGLE | SWT.BORDER);
		textProvincia.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text=e.text.toUpperCase();
			}
		});
		textProvincia.addKeyListener(new KeyListener() {
			
			public void keyPressed(KeyEvent e) {
				if(!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				}else {
					e.doit = true;
				}
			}
			
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setPageComplete(valido&&verificadorC&&verificadorD);
				
			}
			
		});
		
		final Label labelCanton = new Label(container, SWT.LEFT);
		labelCanton.setText("Cantón (*): ");
		textCanton = new Text(container, SWT.SINGLE | SWT.BORDER);
		textCanton.addVerifyListener(new VerifyListener() {		
			@Override
			public void verifyText(VerifyEvent e) {
				e.text=e.text.toUpperCase();				
			}
		});
		textCanton.addKeyListener(new KeyListener() {
			
			public void keyPressed(KeyEvent e) {
				if(!GeflCoreUtils.isFunctionKey(e.keyCode)) {
					e.doit = GeflCoreUtils.isAlphabetical(e.character);
				}else {
					e.doit = true;
				}
			}
			
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setPageComplete(valido&&verificadorC&&verificadorD);
				
			}
			
		});		
		
		final Label labelCiudad = new Label(container, SWT.LEFT);
		labelCiudad.setText("Ciudad (*): ");
		textCiudad = new Text(container, SWT.SINGLE | SWT.BORDER);
		textCiudad.addVerifyListener(new VerifyListener() {
	
					@Override
					public void verifyText(VerifyEvent e) {
						e.text=e.text.toUpperCase();				
					}
				});
				textCiudad.addKeyListener(new KeyListener() {
					
					public void keyPressed(KeyEvent e) {
						if(!GeflCoreUtils.isFunctionKey(e.keyCode)) {
							e.doit = GeflCoreUtils.isAlphabetical(e.character);
						}else {
							e.doit = true;
						}
					}
					
					public void keyReleased(KeyEvent e) {
						boolean valido=validarCampos();
						setPageComplete(valido&&verificadorC&&verificadorD);
						
					}
					
				});
		
		// The two empty labels fill one blank row of the two-column grid after the six label and
		// field pairs, so the note sits alone in the first column of the following row.
		final Label labelMsn = new Label(container, SWT.LEFT);
		labelMsn.setText("");
		final Label labelMsn3 = new Label(container, SWT.LEFT);
		labelMsn3.setText("");
		final Label labelMsn2 = new Label(container, SWT.LEFT);
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The number field keeps a width hint of 221 pixels and is aligned left, while the other
		// fields stretch across the second column.
		gd.widthHint = 221;
		gd.horizontalAlignment=SWT.BEGINNING;
		numCoordidacionZonal.setLayoutData(gd);
		textDistrito.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCircuito.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textProvincia.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCanton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		textCiudad.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		setControl(container);
		// The page starts complete, so reaching it through Next enables Finish before any field is
		// checked; only a key release or a failed district focus check recomputes it.
		setPageComplete(true);
	}
	
	/**
	 * The previous page is found by the order in addPages, so it must stay
	 * DatosRepresentanteLegalEdicionPage or the cast fails. The controls must already exist. SWT
	 * setText rejects null, so the DTO getters must return non-null strings. Loading reruns
	 * the pattern checks through the modify listeners, but not completion.
	 */
	public void cargaDatos(){
		// The previous page is kept in the field, but only its id is used here.
		datosRepresentanteLegalEdicionPage=(DatosRepresentanteLegalEdicionPage)getWizard().getPreviousPage(this);
		idInstitucion=datosRepresentanteLegalEdicionPage.getIdInstitucion();
		// The DTO created in the constructor is replaced by the service result for this id.
		informacionUbicacionInstitucionDTO=servicioInstitucion.buscarUbicacionInstitucion(idInstitucion);
		numCoordidacionZonal.setText(informacionUbicacionInstitucionDTO.getNumeroCoordinacionZonal());
		// The district is set before the circuit, so the circuit's modify listener checks the
		// loaded circuit against the loaded district rather than the old one.
		textDistrito.setText(informacionUbicacionInstitucionDTO.getDistritoInstitucion());
		textCircuito.setText(informacionUbicacionInstitucionDTO.getCircuitoInstitucion());
		textProvincia.setText(informacionUbicacionInstitucionDTO.getProvinciaInstitucion());
		textCiudad.setText(informacionUbicacionInstitucionDTO.getCiudadInstitucion());
		textCanton.setText(informacionUbicacionInstitucionDTO.getCantonInstitucion());
		
		
	}
			
			
	/**
	 * Returns true only when all six fields hold something besides whitespace; trim makes a field
	 * of spaces count as blank. Example: a province of two spaces with the rest filled sets prov
	 * to true, so the method returns false.
	 */
	private boolean validarCampos(){		
		boolean numCoo=false, distr=false, circ=false, prov=false, canton=false, ciudad=false;
		
		if("".equals(numCoordidacionZonal.getText().trim())){
			numCoo=true;
		}
		else{
			numCoo=false;}
		
		if("".equals(textDistrito.getText().trim())){
			distr=true;
		}
		else{
			distr=false;
		} 
		
		if("".equals(textCircuito.getText().trim())){
			circ=true;
		}
		else{
			circ=false;
		}
		
		if("".equals(textProvincia.getText().trim())){
			prov=true;
		}
		else{
			prov=false;
		} 
		
		if("".equals(textCanton.getText().trim())){
			canton=true;
		}
		else{
			canton=false;
		} 
		
		if("".equals(textCiudad.getText().trim())){
			ciudad=true;
		}
		else{
			ciudad=false;
		} 
		
		
		
		if(numCoo==false && distr==false && circ==false && prov==false && canton==false && ciudad==false){
			return true;  			
		}else{
			return false;
		}
	}

	/**
	 * The getters return the live widget text, so they need the controls created and must run on
	 * the UI thread, as performFinish does.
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
	
	/**
	 * Holds the id from the last cargaDatos; the wizard passes it to the service update on finish.
	 */
	public int getIdInstitucion() {
		return idInstitucion;
	}

	/**
	 * An id set here is overwritten by the next cargaDatos.
	 */
	public void setIdInstitucion(int idInstitucion) {
		this.idInstitucion = idInstitucion;
	}
}

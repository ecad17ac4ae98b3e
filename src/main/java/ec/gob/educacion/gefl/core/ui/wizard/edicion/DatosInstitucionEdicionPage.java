/*
 * Builds a wizard page for editing an institution's record. createControl lays out seven labelled
 * text fields in a two-column grid, and cargaDatos fills them from ServicioInstitucion using the
 * id held by the previous page. Each field's key listener filters keystrokes in keyPressed, then
 * in keyReleased recomputes page completion as validarCampos() combined with the RUC and email
 * flags. Those two flags are written by the RUC and email handlers and read by all the others, so
 * a bad RUC or email keeps the page incomplete whichever field is typed in next. createControl
 * must run before cargaDatos or any getter, since they use the widgets it creates.
 */
package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.InformacionInstitucionDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;
import ec.gob.educacion.gefl.core.ui.utils.GeflCoreUtils;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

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

public class DatosInstitucionEdicionPage extends WizardPage {
	private Text textNombre;
	private Text textRs;
	private Text textRuc;
	private Text textDirec;
	private Text textTelf;
	private Text textCorreo;
	private Text textAmie;
	private Composite container;
	/**
	 * Email flag. It is set by the email field's modify and key handlers and read by every other
	 * field's handler.
	 */
	private boolean verificadorCorreo;
	/**
	 * RUC flag. It is set by the RUC field's modify and key handlers and read by every other
	 * field's handler.
	 */
	private boolean verificadorRuc;
	/**
	 * Set by cargaDatos from the wizard's previous page, which supplies the institution id.
	 */
	private ManejoInstitucionEditarPage manejoInstitucionEditarPage;
	private int idInstitucion;
	/**
	 * Created with the page; cargaDatos asks it for the institution's data by id.
	 */
	private ServicioInstitucion servicioInstitucion=new ServicioInstitucion();
	/**
	 * Starts as an empty DTO and is replaced by the lookup result in cargaDatos.
	 */
	private InformacionInstitucionDTO informacionInstitucionDTO;
	
	public DatosInstitucionEdicionPage() {
		super("Datos de la Institución");
		setTitle("Datos de la Institución");
		setDescription("Datos principales de la Institución");
		informacionInstitucionDTO=new InformacionInstitucionDTO();
	}
	
	public void createControl(Composite parent)
	{	
		// Both flags start true so that an untouched RUC or email field does not hold the page
		// incomplete on its own; only the RUC and email listeners change them.
		verificadorRuc=true;
		verificadorCorreo=true;
		container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		// With two columns, each label sits left of its text field, so the order in which widgets
		// are created sets the rows.
		layout.numColumns = 2;
		container.setLayout(layout);
		parent.setSize(400, 400);
		
		//PRIMERAS FILAS
		Label labelNombre= new Label(container, SWT.LEFT);
		labelNombre.setText("Nombre del establecimiento educativo (*): ");			
		textNombre = new Text(container, SWT.BORDER | SWT.SINGLE);
		textNombre.addVerifyListener(new VerifyListener() {
				
			@Override
			public void verifyText(VerifyEvent e) {
				// Uppercases text before it is inserted, whether typed or set through setText, so
				// the field holds only capitals.
				e.text=e.text.toUpperCase();						
				
			}
		});
		textNombre.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// Keys accepted by isFunctionKey always pass; any other key is cancelled through
				// doit unless isAlphabetical accepts its character.
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(GeflCoreUtils.isAlphabetical(e.character));
				else
					e.doit=true;
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Completion needs every required field non-blank and both flags true; for
				// example, a filled name with an invalid RUC still gives false.
				boolean valido=validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorRuc);					
			}
			
		});
		
		
		//SEGUNDAS FILAS
		Label labelAmie= new Label(container, SWT.LEFT);
		labelAmie.setText("Codigo AMIE (*): ");
		textAmie = new Text(container, SWT.BORDER | SWT.SINGLE);
		// The field is not editable, so its value comes from cargaDatos, and validarCampos does
		// not check it.
		textAmie.setEditable(false);
		textAmie.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text=e.text.toUpperCase();						
				
			}
		});
		textAmie.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(GeflCoreUtils.isAlphabeticalMayusculas(e.character));
				else
					e.doit=true;
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorRuc);					
			}
			
		});
		
		//TERCERAS FILAS
		Label labelRs= new Label(container, SWT.LEFT);
		labelRs.setText("Razón Social (*): ");		
		textRs = new Text(container, SWT.BORDER | SWT.SINGLE);
		textRs.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text=e.text.toUpperCase();						
				
			}
		});
		
		textRs.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(GeflCoreUtils.isAlphabetical(e.character));
				else
					e.doit=true;
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();				
				setPageComplete(valido && verificadorCorreo && verificadorRuc);					
			}
			
		});
		
		
		//CUARTAS FILAS
		Label labelRuc= new Label(container, SWT.LEFT);
		labelRuc.setText("Ruc (*): ");
		textRuc = new Text(container, SWT.BORDER | SWT.SINGLE);
		// Caps the RUC at 13 characters.
		textRuc.setTextLimit(13);
		
		
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textRuc.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				verificadorRuc = !GeflCoreUtils.validacionIdentificacionn(getTextRuc(), "RUC");
			}
		});
		textRuc.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				
				
				// Only characters accepted by isNumeric are let through, apart from keys accepted
				// by isFunctionKey.
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(GeflCoreUtils.isNumeric(e.character));
				else
					e.doit=true;
				
				
			}

			@Override
			public void keyReleased(KeyEvent e) {				
				// A false result from validacionIdentificacionn counts as a valid RUC, the same
				// reading as the negation in the modify listener.
				if(!GeflCoreUtils.validacionIdentificacionn(getTextRuc(),"RUC"))
				{
					verificadorRuc=true;					
					boolean valido=validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorRuc);
					// Clears any old message, then restores the email error if that flag is still
					// false, so fixing the RUC does not hide a bad email.
					setErrorMessage(null);
					if(verificadorCorreo==false)
					{
						setErrorMessage("Email inválido");
					}
				}				
				else
				{
					setErrorMessage("Ruc inválido");
					setPageComplete(false);
					// Once cleared, the flag keeps every other field's handler from completing the
					// page until the RUC becomes valid again.
					verificadorRuc=false;
				}
							
			}
			
		});
		
		//QUINTAS FILAS
		Label labelDirec= new Label(container, SWT.LEFT);
		labelDirec.setText("Dirección (*): ");
		textDirec = new Text(container, SWT.BORDER | SWT.SINGLE);
		textDirec.addVerifyListener(new VerifyListener() {
			
			@Override
			public void verifyText(VerifyEvent e) {
				e.text=e.text.toUpperCase();						
				
			}
		});
		textDirec.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(GeflCoreUtils.isAlphabetical(e.character));
				else
					e.doit=true;
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorRuc);					
			}
			
		});
		
		//SEXTAS FILAS
		Label labelTef= new Label(container, SWT.LEFT);
		labelTef.setText("Teléfono de Contacto (*): ");
		try {
		new MaskFormatter("###-###-####");
		} catch (ParseException e1) {
		
		}
		textTelf = new Text(container, SWT.BORDER | SWT.SINGLE);
		textTelf.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(GeflCoreUtils.isNumeric(e.character));
				else
					e.doit=true;				
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				boolean valido=validarCampos();
				setPageComplete(valido && verificadorCorreo && verificadorRuc);					
			}
			
		});
		
		
		//SEPTIMAS FILAS
		Label labelCorreo= new Label(container, SWT.LEFT);
		labelCorreo.setText("Correo (*): ");
		textCorreo = new Text(container, SWT.BORDER | SWT.SINGLE);
		// Text that arrives without a key, such as a paste, updates the flag here as well.
		textCorreo.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				verificadorCorreo = GeflCoreUtils.isValidEmailAddress(textCorreo.getText());
			}
		});
		textCorreo.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				
				// Both branches allow the key, so the email field accepts any character and is
				// judged only on release and on modify.
				if  (!GeflCoreUtils.isFunctionKey(e.keyCode))
					e.doit=(true);
				else
					e.doit=true;				
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Mirrors the RUC handler: a valid address sets the flag, recomputes completion
				// and clears the message, but re-shows the RUC error while that flag is false.
				if(GeflCoreUtils.isValidEmailAddress(textCorreo.getText()))
				{
					verificadorCorreo=true;					
					boolean valido=validarCampos();
					setPageComplete(valido && verificadorCorreo && verificadorRuc);
					setErrorMessage(null);
					if(verificadorRuc==false)
					{
						setErrorMessage("Ruc inválido");
					}
				}
				
				else
				{
					// The page is marked incomplete and the flag cleared, which holds the other
					// fields' handlers at incomplete until the address is valid.
					setErrorMessage("Email inválido");
					setPageComplete(false);
					verificadorCorreo=false;
				}
					
			}
			
		});
		
		//OCTAVAS FILAS
		Label labelMsn= new Label(container, SWT.LEFT);
		// Seven label and field pairs fill rows one to seven, so this empty label takes row eight,
		// column one, and labelMsn3 takes column two; labelMsn2 then starts row nine, and the
		// label created after setControl fills its second cell.
		labelMsn.setText("");
		
		//NONAS FILAS
		Label labelMsn3= new Label(container, SWT.LEFT);
		labelMsn3.setText("");
		Label labelMsn2= new Label(container, SWT.LEFT);
		labelMsn2.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.ITALIC));
		labelMsn2.setText("Los campos marcados con (*) son de carácter obligatorio");
		
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
      // Only the name field gets a width hint of 114; all six editable fields stretch across the
      // second column, while the AMIE field keeps default layout data.
      gd.widthHint=114;
      GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
      GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
      GridData gd4 = new GridData(GridData.FILL_HORIZONTAL);
      GridData gd5 = new GridData(GridData.FILL_HORIZONTAL);
      GridData gd6 = new GridData(GridData.FILL_HORIZONTAL);
      textNombre.setLayoutData(gd);
      textRs.setLayoutData(gd2);
      textRuc.setLayoutData(gd3);
      textDirec.setLayoutData(gd4);
      textTelf.setLayoutData(gd5);
      textCorreo.setLayoutData(gd6);
		
		// The page starts complete; completion is next recomputed only when a key is released in
		// one of the fields, since cargaDatos does not call setPageComplete.
		setPageComplete(true);
		setControl(container);		
		new Label(container, SWT.NONE);
		
	}	
	/**
	 * Requires the previous wizard page to be a ManejoInstitucionEditarPage, otherwise the cast
	 * throws. setText fires the verify and modify listeners, so loaded values are uppercased and
	 * the flags are recomputed, but no key event runs and completion is not. SWT's setText rejects null,
	 * so every DTO getter must return a non-null string.
	 */
	public void cargaDatos()
	{
		manejoInstitucionEditarPage=(ManejoInstitucionEditarPage)getWizard().getPreviousPage(this);		
		idInstitucion=manejoInstitucionEditarPage.getIdInstitucion();
		// Reads the id from the previous page again rather than using idInstitucion; both hold the
		// same value at this point.
		informacionInstitucionDTO=servicioInstitucion.buscarInformacionInstitucion(manejoInstitucionEditarPage.getIdInstitucion());
		textNombre.setText(informacionInstitucionDTO.getNombreInstitucion());
		textAmie.setText(informacionInstitucionDTO.getAmie());
		textRs.setText(informacionInstitucionDTO.getRazonSocial());
		textRuc.setText(informacionInstitucionDTO.getRuc());
		textDirec.setText(informacionInstitucionDTO.getDireccionInstitucion());
		textTelf.setText(informacionInstitucionDTO.getTelefonoInstitucion());
		textCorreo.setText(informacionInstitucionDTO.getCorreoInstitucion());
		
	}
	/**
	 * Returns true only when each of the six editable fields still has text after trimming; for
	 * example, a phone field holding three spaces trims to "" and makes the result false. The AMIE
	 * field is not checked, and RUC and email format are left to the two flags.
	 */
	private boolean validarCampos() {
		boolean nom=false;
		boolean rs=false;
		boolean ruc=false;
		boolean direc=false;
		boolean telf=false;
		boolean correo=false;
		if ("".equals(textNombre.getText().trim()))
		{
			nom=true;
		}
		else
		{
			nom= false;
		}
		if ("".equals(textRs.getText().trim()))
		{
			rs=true;
		}
		else
		{
			rs= false;
		}
		if ("".equals(textRuc.getText().trim()))
		{
			ruc=true;
		}	
		else
		{
			ruc= false;
		}
		if ("".equals(textDirec.getText().trim()))
		{
			direc=true;
		}
		else
		{
			direc= false;
		}
		if ("".equals(textTelf.getText().trim()))
		{
			telf=true;
		}
		else
		{
			telf= false;
		}
		if ("".equals(textCorreo.getText().trim()))
		{
			correo=true;
		}
		else
		{
			correo= false;
		}
		if(nom==true||rs==true||ruc==true||direc==true||telf==true||correo==true)
		{
			return false;
		}
		else 
		{
			return true;
		}
		
	}
	public String getTextNombre() {
		// Each getter reads the widget's current text, so createControl must have run; getTextRuc
		// is also what the RUC listeners validate.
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
	/**
	 * Returns the id copied from the previous page by cargaDatos.
	 */
	public int getIdInstitucion() {
		return idInstitucion;
	}
	public void setIdInstitucion(int idInstitucion) {
		// A later cargaDatos call overwrites this value with the id from the previous page.
		this.idInstitucion = idInstitucion;
	}
	
	
}

/*
 * Drives a JFace wizard that edits one stored institution. The first page picks a row and records
 * its id. getNextPage then passes that id down a chain of four data pages and loads each page from
 * the service just before showing it. Finish is offered only on the location page, once that page
 * is complete. performFinish copies the text of all four data pages into one shared DTO and passes
 * it, with the location page's id, to the service update. addPages must run before getNextPage or
 * performFinish, since both read the page fields it sets.
 */
package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.DatosInstitucionDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class InstitucionEdicionWizard extends Wizard{

	protected ManejoInstitucionEditarPage manejoInstitucionEditarPage;
	protected DatosInstitucionEdicionPage datosInstitucionEdicionPage;
	protected DatosMaximaAutoridadInstitucionEdicionPage datosMaximaAutoridadInstitucionEdicionPage;
	protected DatosRepresentanteLegalEdicionPage datosRepresentanteLegalEdicionPage;
	protected UbicacionGeograficaEdicionPage ubicacionGeograficaEdicionPage;
	/**
	 * One DTO is created with the wizard and refilled by each performFinish; only the fields
	 * performFinish sets are written, so any other DTO field keeps its value from construction.
	 */
	protected DatosInstitucionDTO datosInstitucion;
	protected ServicioInstitucion servicioInstitucion;
	
	public InstitucionEdicionWizard(){
		super();
		
		datosInstitucion = new DatosInstitucionDTO();
		servicioInstitucion = new ServicioInstitucion();
		
		setWindowTitle("Información de la Institución (Editar)");
		setNeedsProgressMonitor(true);						
	}
	   
	public void addPages() {
		manejoInstitucionEditarPage = new ManejoInstitucionEditarPage();		
		datosInstitucionEdicionPage = new DatosInstitucionEdicionPage();
		datosMaximaAutoridadInstitucionEdicionPage = new DatosMaximaAutoridadInstitucionEdicionPage();
		datosRepresentanteLegalEdicionPage=new DatosRepresentanteLegalEdicionPage();
		ubicacionGeograficaEdicionPage= new UbicacionGeograficaEdicionPage();
		
		// The order of the addPage calls is the Back order JFace uses in getPreviousPage.
		// UbicacionGeograficaEdicionPage.cargaDatos casts its previous page, so
		// DatosRepresentanteLegalEdicionPage must stay directly before it.
		addPage(manejoInstitucionEditarPage);	
		addPage(datosInstitucionEdicionPage);
		addPage(datosMaximaAutoridadInstitucionEdicionPage);
		addPage(datosRepresentanteLegalEdicionPage);
		addPage(ubicacionGeograficaEdicionPage);
		
	}
	
	/**
	 * Each branch loads the following page just before returning it, so every page is filled only
	 * after the page before it holds its value. JFace also calls this on every button refresh, so a
	 * page is loaded only while it holds another institution than the page before it; edits made
	 * there survive Back and Next.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		
		if(page == manejoInstitucionEditarPage){
			
			// Example: select id 7 and press Next, and the page loads 7. Go Back, select 9, and
			// Next reloads because 9 differs from 7. Selecting 7 again instead keeps the edits
			// already made.
			if(datosInstitucionEdicionPage.getIdInstitucion() != manejoInstitucionEditarPage.getIdInstitucion())
				datosInstitucionEdicionPage.cargaDatos();
		  	
		  	return this.datosInstitucionEdicionPage;
		  	
		}else if(page == datosInstitucionEdicionPage){
			if(datosMaximaAutoridadInstitucionEdicionPage.getIdInstitucion() != datosInstitucionEdicionPage.getIdInstitucion())
				datosMaximaAutoridadInstitucionEdicionPage.cargaDatos();
		return this.datosMaximaAutoridadInstitucionEdicionPage;
	}else if(page == datosMaximaAutoridadInstitucionEdicionPage){
		if(datosRepresentanteLegalEdicionPage.getIdInstitucion() != datosMaximaAutoridadInstitucionEdicionPage.getIdInstitucion())
			datosRepresentanteLegalEdicionPage.cargaDatos();
		return this.datosRepresentanteLegalEdicionPage;
	}else if (page == datosRepresentanteLegalEdicionPage){		
		if(ubicacionGeograficaEdicionPage.getIdInstitucion() != datosRepresentanteLegalEdicionPage.getIdInstitucion())
			ubicacionGeograficaEdicionPage.cargaDatos();
		return this.ubicacionGeograficaEdicionPage;
	}else{
		// The location page and any unknown page have no successor, which disables Next there.
		return null;
	}
	
	
}
		  
	  
	  /**
	   * Finish is enabled only while the location page is the one shown and reports itself
	   * complete; on any earlier page it stays disabled even if every page is filled.
	   */
	  public boolean canFinish(){
		  
		  
		  if (getContainer().getCurrentPage()==ubicacionGeograficaEdicionPage){
				  
				  if(ubicacionGeograficaEdicionPage.isPageComplete()){
				  return true;
			  }
		  else{			  
			  return false;}
		  }else{
			 return false;
		  }
		  
	  }	
	  
	/**
	 * Reads the current widget text of the four data pages, so their controls must exist, which
	 * holds once the location page was reached through Next. Returns true whenever it reaches the
	 * end; an exception from the service propagates out of this method instead.
	 */
	public boolean performFinish() {
		  
		
		// Datos de Institución		
		datosInstitucion.setNombreInstitucion(datosInstitucionEdicionPage.getTextNombre());
		datosInstitucion.setRazonSocial(datosInstitucionEdicionPage.getTextRs());
		datosInstitucion.setRuc(datosInstitucionEdicionPage.getTextRuc());
		datosInstitucion.setDireccionInstitucion(datosInstitucionEdicionPage.getTextDirec());
		datosInstitucion.setTelefonoInstitucion(datosInstitucionEdicionPage.getTextTelf());
		datosInstitucion.setCorreoInstitucion(datosInstitucionEdicionPage.getTextCorreo());
		datosInstitucion.setAmie(datosInstitucionEdicionPage.getTextAmie());
		
		// Datos AutoridadMaxima
		datosInstitucion.setAutoridadMaxima(datosMaximaAutoridadInstitucionEdicionPage.getNombreMaxAutoridad());
		datosInstitucion.setCedulaAutoridadMaxima(datosMaximaAutoridadInstitucionEdicionPage.getCedulaMaximaAutoridad());
		datosInstitucion.setCargoAutoridadMaxima(datosMaximaAutoridadInstitucionEdicionPage.getCargoMaxAutoridad());
		datosInstitucion.setTelefonoAutoridadMaxima(datosMaximaAutoridadInstitucionEdicionPage.getTelefonoMaxAutoridad());
		datosInstitucion.setCorreoAutoridadMaxima(datosMaximaAutoridadInstitucionEdicionPage.getCorreoMaxAutortidad());
		
		// Datos Autoridad Legal
		datosInstitucion.setAutoridadLegal(datosRepresentanteLegalEdicionPage.getTextNombre());
		datosInstitucion.setCedulaAutoridadLegal(datosRepresentanteLegalEdicionPage.getTextCedula());
		datosInstitucion.setCargoAutoridadLegal(datosRepresentanteLegalEdicionPage.getTextCargo());
		datosInstitucion.setTelefonoAutoridadLegal(datosRepresentanteLegalEdicionPage.getTextTelf());
		datosInstitucion.setCorreoAutoridadLegal(datosRepresentanteLegalEdicionPage.getTextCorreo());
		
		//Datos Unicacion Geográfica		
		datosInstitucion.setNumeroCoordinacionZonal(ubicacionGeograficaEdicionPage.getNumCoordidacionZonal());
		datosInstitucion.setDistritoInstitucion(ubicacionGeograficaEdicionPage.getTextDistrito());
		datosInstitucion.setCircuitoInstitucion(ubicacionGeograficaEdicionPage.getTextCircuito());
		datosInstitucion.setProvinciaInstitucion(ubicacionGeograficaEdicionPage.getTextProvincia());
		datosInstitucion.setCantonInstitucion(ubicacionGeograficaEdicionPage.getTextCanton());
		datosInstitucion.setCiudadInstitucion(ubicacionGeograficaEdicionPage.getTextCiudad());
	
		//guardar en BD
		servicioInstitucion.actualizarInstitucion(datosInstitucion,ubicacionGeograficaEdicionPage.getIdInstitucion());
		  return true;
		
		
	  
	  }


}

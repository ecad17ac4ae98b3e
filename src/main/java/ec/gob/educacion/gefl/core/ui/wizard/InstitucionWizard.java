/*
 * Collects an institution's data over four JFace wizard pages and saves it when the user finishes.
 * addPages creates the pages and adds them in display order: institution details, highest
 * authority, legal representative, then geographic location. performFinish copies each page's
 * getter values into one shared DatosInstitucionDTO and passes it to
 * ServicioInstitucion.guardarInstitucion. performFinish reads the page fields that addPages
 * assigns, so it depends on addPages having run first.
 */
package ec.gob.educacion.gefl.core.ui.wizard;

import ec.gob.educacion.gefl.core.dto.DatosInstitucionDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;

import org.eclipse.jface.wizard.Wizard;

public class InstitucionWizard extends Wizard {

	protected DatosInstitucionPage institucion;
	protected DatosMaximaAutoridadInstitucionPage maxAutoridad;
	protected DatosRepresentanteLegalPage representanteLegal;
	protected UbicacionGeograficaPage ubicacionGeografica;
	
	/**
	 * Created once with the wizard and filled only in performFinish, so the object handed to the
	 * service holds whatever the pages contain at that moment.
	 */
	protected DatosInstitucionDTO datosInstitucion = new DatosInstitucionDTO();
	
	protected ServicioInstitucion servicioInstitucion = new ServicioInstitucion();
	
	public InstitucionWizard() {
		setWindowTitle("Información de la Institución (Nuevo)");
		// Asks the hosting wizard dialog to reserve a progress monitor area.
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		institucion = new DatosInstitucionPage();
		maxAutoridad = new DatosMaximaAutoridadInstitucionPage();
		representanteLegal = new DatosRepresentanteLegalPage();
		ubicacionGeografica = new UbicacionGeograficaPage();
		
		addPage(institucion);
		addPage(maxAutoridad);
		addPage(representanteLegal);
		addPage(ubicacionGeografica);
	}

	/**
	 * Returns true after the save call, which lets the dialog close; if guardarInstitucion throws,
	 * the exception leaves the method before true is returned.
	 */
	public boolean performFinish() {
		datosInstitucion.setNombreInstitucion(institucion.getTextNombre());
		datosInstitucion.setRazonSocial(institucion.getTextRs());
		datosInstitucion.setRuc(institucion.getTextRuc());
		datosInstitucion.setDireccionInstitucion(institucion.getTextDirec());
		datosInstitucion.setTelefonoInstitucion(institucion.getTextTelf());
		datosInstitucion.setCorreoInstitucion(institucion.getTextCorreo());
		datosInstitucion.setAmie(institucion.getTextAmie());
		
		datosInstitucion.setAutoridadMaxima(maxAutoridad.getNombreMaxAutoridad());
		datosInstitucion.setCedulaAutoridadMaxima(maxAutoridad.getCedulaMaximaAutoridad());
		datosInstitucion.setCargoAutoridadMaxima(maxAutoridad.getCargoMaxAutoridad());
		datosInstitucion.setTelefonoAutoridadMaxima(maxAutoridad.getTelefonoMaxAutoridad());
		datosInstitucion.setCorreoAutoridadMaxima(maxAutoridad.getCorreoMaxAutortidad());
		
		datosInstitucion.setAutoridadLegal(representanteLegal.getTextNombre());
		datosInstitucion.setCedulaAutoridadLegal(representanteLegal.getTextCedula());
		datosInstitucion.setCargoAutoridadLegal(representanteLegal.getTextCargo());
		datosInstitucion.setTelefonoAutoridadLegal(representanteLegal.getTextTelf());
		datosInstitucion.setCorreoAutoridadLegal(representanteLegal.getTextCorreo());	
		
		datosInstitucion.setNumeroCoordinacionZonal(ubicacionGeografica.getNumCoordidacionZonal());
		datosInstitucion.setDistritoInstitucion(ubicacionGeografica.getTextDistrito());
		datosInstitucion.setCircuitoInstitucion(ubicacionGeografica.getTextCircuito());
		datosInstitucion.setProvinciaInstitucion(ubicacionGeografica.getTextProvincia());
		datosInstitucion.setCantonInstitucion(ubicacionGeografica.getTextCanton());
		datosInstitucion.setCiudadInstitucion(ubicacionGeografica.getTextCiudad());
		
		servicioInstitucion.guardarInstitucion(datosInstitucion);
		return true;
	}
}

/*
 * Holds the six location columns of one saved row, filled by
 * ServicioInstitucion.buscarUbicacionInstitucion from the row with the requested id. When no row
 * has that id, the service returns null instead. Every value, the zonal coordination number
 * included, is the stored string.
 */
package ec.gob.educacion.gefl.core.dto;

/**
 * Ubicación geográfica de una institución guardada.
 */
public class InformacionUbicacionInstitucionDTO {

	/**
	 * A String such as "9", not a number.
	 */
	private String numeroCoordinacionZonal;
	private String distritoInstitucion;
	/**
	 * In the tests the circuit extends the district code, as 01D01C03 under 01D01; this class does
	 * not check it.
	 */
	private String circuitoInstitucion;
	private String provinciaInstitucion;
	private String cantonInstitucion;
	private String ciudadInstitucion;

	public String getNumeroCoordinacionZonal() {
		return numeroCoordinacionZonal;
	}

	public void setNumeroCoordinacionZonal(String numeroCoordinacionZonal) {
		this.numeroCoordinacionZonal = numeroCoordinacionZonal;
	}

	public String getDistritoInstitucion() {
		return distritoInstitucion;
	}

	public void setDistritoInstitucion(String distritoInstitucion) {
		this.distritoInstitucion = distritoInstitucion;
	}

	public String getCircuitoInstitucion() {
		return circuitoInstitucion;
	}

	public void setCircuitoInstitucion(String circuitoInstitucion) {
		this.circuitoInstitucion = circuitoInstitucion;
	}

	public String getProvinciaInstitucion() {
		return provinciaInstitucion;
	}

	public void setProvinciaInstitucion(String provinciaInstitucion) {
		this.provinciaInstitucion = provinciaInstitucion;
	}

	public String getCantonInstitucion() {
		return cantonInstitucion;
	}

	public void setCantonInstitucion(String cantonInstitucion) {
		this.cantonInstitucion = cantonInstitucion;
	}

	public String getCiudadInstitucion() {
		return ciudadInstitucion;
	}

	public void setCiudadInstitucion(String ciudadInstitucion) {
		this.ciudadInstitucion = ciudadInstitucion;
	}
}

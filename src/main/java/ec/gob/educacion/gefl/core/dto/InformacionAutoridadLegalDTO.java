/*
 * Holds the five legal-representative columns of one saved row, as filled by
 * ServicioInstitucion.buscarInformacionAutoridadLegal from the row with the requested id. When no
 * row has that id, the service returns null rather than an empty instance.
 */
package ec.gob.educacion.gefl.core.dto;

/**
 * Datos del representante legal de una institución guardada.
 */
public class InformacionAutoridadLegalDTO {

	/**
	 * Stored as the wizard passed it; the tests expect names in upper case, such as MARIA LOPEZ.
	 */
	private String autoridadLegal;
	/**
	 * Ten-digit text in the tests, for example 0926687856.
	 */
	private String cedulaAutoridadLegal;
	private String cargoAutoridadLegal;
	private String telefonoAutoridadLegal;
	private String correoAutoridadLegal;

	public String getAutoridadLegal() {
		return autoridadLegal;
	}

	public void setAutoridadLegal(String autoridadLegal) {
		this.autoridadLegal = autoridadLegal;
	}

	public String getCedulaAutoridadLegal() {
		return cedulaAutoridadLegal;
	}

	public void setCedulaAutoridadLegal(String cedulaAutoridadLegal) {
		this.cedulaAutoridadLegal = cedulaAutoridadLegal;
	}

	public String getCargoAutoridadLegal() {
		return cargoAutoridadLegal;
	}

	public void setCargoAutoridadLegal(String cargoAutoridadLegal) {
		this.cargoAutoridadLegal = cargoAutoridadLegal;
	}

	public String getTelefonoAutoridadLegal() {
		return telefonoAutoridadLegal;
	}

	public void setTelefonoAutoridadLegal(String telefonoAutoridadLegal) {
		this.telefonoAutoridadLegal = telefonoAutoridadLegal;
	}

	public String getCorreoAutoridadLegal() {
		return correoAutoridadLegal;
	}

	public void setCorreoAutoridadLegal(String correoAutoridadLegal) {
		this.correoAutoridadLegal = correoAutoridadLegal;
	}
}

/*
 * Holds the five highest-authority columns of one saved row, filled by
 * ServicioInstitucion.buscarMaxAutoridadInstitucion from the row with the requested id. When no
 * row has that id, the service returns null instead. Values come back exactly as stored, with a
 * SQL NULL read as null.
 */
package ec.gob.educacion.gefl.core.dto;

/**
 * Datos de la máxima autoridad de una institución guardada.
 */
public class InformacionMaximaAutoridadDTO {

	private String autoridadMaxima;
	private String cedulaAutoridadMaxima;
	/**
	 * Free text; the tests expect it in upper case, for example RECTOR or DIRECTORA.
	 */
	private String cargoAutoridadMaxima;
	private String telefonoAutoridadMaxima;
	private String correoAutoridadMaxima;

	public String getAutoridadMaxima() {
		return autoridadMaxima;
	}

	public void setAutoridadMaxima(String autoridadMaxima) {
		this.autoridadMaxima = autoridadMaxima;
	}

	public String getCedulaAutoridadMaxima() {
		return cedulaAutoridadMaxima;
	}

	public void setCedulaAutoridadMaxima(String cedulaAutoridadMaxima) {
		this.cedulaAutoridadMaxima = cedulaAutoridadMaxima;
	}

	public String getCargoAutoridadMaxima() {
		return cargoAutoridadMaxima;
	}

	public void setCargoAutoridadMaxima(String cargoAutoridadMaxima) {
		this.cargoAutoridadMaxima = cargoAutoridadMaxima;
	}

	public String getTelefonoAutoridadMaxima() {
		return telefonoAutoridadMaxima;
	}

	public void setTelefonoAutoridadMaxima(String telefonoAutoridadMaxima) {
		this.telefonoAutoridadMaxima = telefonoAutoridadMaxima;
	}

	public String getCorreoAutoridadMaxima() {
		return correoAutoridadMaxima;
	}

	public void setCorreoAutoridadMaxima(String correoAutoridadMaxima) {
		this.correoAutoridadMaxima = correoAutoridadMaxima;
	}
}

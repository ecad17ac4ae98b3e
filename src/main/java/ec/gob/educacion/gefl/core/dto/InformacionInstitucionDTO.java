/*
 * Holds the seven institution columns of one saved row, filled by
 * ServicioInstitucion.buscarInformacionInstitucion from the row with the requested id, or null
 * when no such row exists. The id is not among its fields, so a caller must keep the id it asked
 * with.
 */
package ec.gob.educacion.gefl.core.dto;

/**
 * Datos principales de una institución guardada.
 */
public class InformacionInstitucionDTO {

	private String nombreInstitucion;
	private String razonSocial;
	/**
	 * Thirteen-digit text in the tests, for example 1790011674001.
	 */
	private String ruc;
	private String direccionInstitucion;
	private String telefonoInstitucion;
	private String correoInstitucion;
	/**
	 * The same stored value that buscarInstitucion compares against.
	 */
	private String amie;

	public String getNombreInstitucion() {
		return nombreInstitucion;
	}

	public void setNombreInstitucion(String nombreInstitucion) {
		this.nombreInstitucion = nombreInstitucion;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getDireccionInstitucion() {
		return direccionInstitucion;
	}

	public void setDireccionInstitucion(String direccionInstitucion) {
		this.direccionInstitucion = direccionInstitucion;
	}

	public String getTelefonoInstitucion() {
		return telefonoInstitucion;
	}

	public void setTelefonoInstitucion(String telefonoInstitucion) {
		this.telefonoInstitucion = telefonoInstitucion;
	}

	public String getCorreoInstitucion() {
		return correoInstitucion;
	}

	public void setCorreoInstitucion(String correoInstitucion) {
		this.correoInstitucion = correoInstitucion;
	}

	public String getAmie() {
		return amie;
	}

	public void setAmie(String amie) {
		this.amie = amie;
	}
}

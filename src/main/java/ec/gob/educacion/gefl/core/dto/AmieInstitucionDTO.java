package ec.gob.educacion.gefl.core.dto;

/**
 * Una fila de la lista de instituciones guardadas: su id, su código AMIE y su nombre.
 */
public class AmieInstitucionDTO {

	private int idInstitucion;
	private String amie;
	private String nombreInstitucion;

	public int getIdInstitucion() {
		return idInstitucion;
	}

	public void setIdInstitucion(int idInstitucion) {
		this.idInstitucion = idInstitucion;
	}

	public String getAmie() {
		return amie;
	}

	public void setAmie(String amie) {
		this.amie = amie;
	}

	public String getNombreInstitucion() {
		return nombreInstitucion;
	}

	public void setNombreInstitucion(String nombreInstitucion) {
		this.nombreInstitucion = nombreInstitucion;
	}
}

/*
 * Carries every field of one institution as plain strings in one mutable bean, so a whole record
 * travels as a single object to ServicioInstitucion. There, escribir reads all twenty-three
 * getters to bind the parameters of its INSERT or UPDATE. The fields form four groups that match
 * the four read-side DTOs: the institution itself, its highest authority, its legal representative
 * and its location. The bean neither validates nor converts anything: each setter stores exactly
 * what it receives, and each getter returns it, or null if it was never set.
 */
package ec.gob.educacion.gefl.core.dto;

/**
 * Todos los datos de una institución, tal como los recogen las páginas de los asistentes.
 */
public class DatosInstitucionDTO {

	/**
	 * Institution group. The declaration order follows COLUMNAS in ServicioInstitucion, which
	 * places amie seventh, while the first wizard page and the tests' value lists place it second.
	 * Code that copies values by position must map between the two orders.
	 */
	private String nombreInstitucion;
	private String razonSocial;
	private String ruc;
	private String direccionInstitucion;
	private String telefonoInstitucion;
	private String correoInstitucion;
	/**
	 * ServicioInstitucion.buscarInstitucion compares this against saved rows. In the tests, once a
	 * row with 17H00001 exists, the wizard reports that code as duplicated.
	 */
	private String amie;
	/**
	 * Highest-authority group, read back separately through InformacionMaximaAutoridadDTO.
	 */
	private String autoridadMaxima;
	/**
	 * Held as text, so a cédula such as 0926687856 keeps its leading zero when stored.
	 */
	private String cedulaAutoridadMaxima;
	private String cargoAutoridadMaxima;
	private String telefonoAutoridadMaxima;
	private String correoAutoridadMaxima;
	/**
	 * Legal-representative group, read back separately through InformacionAutoridadLegalDTO.
	 */
	private String autoridadLegal;
	private String cedulaAutoridadLegal;
	private String cargoAutoridadLegal;
	private String telefonoAutoridadLegal;
	private String correoAutoridadLegal;
	/**
	 * Location group, read back through InformacionUbicacionInstitucionDTO. The zonal coordination
	 * number is a String too, stored as text such as "9".
	 */
	private String numeroCoordinacionZonal;
	private String distritoInstitucion;
	/**
	 * The tests expect the saved circuit to begin with the saved district, as in 17D05 and
	 * 17D05C01. Nothing in this bean enforces that.
	 */
	private String circuitoInstitucion;
	private String provinciaInstitucion;
	private String cantonInstitucion;
	private String ciudadInstitucion;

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

	/**
	 * escribir binds this as the seventh parameter, the position of amie in COLUMNAS.
	 */
	public String getAmie() {
		return amie;
	}

	public void setAmie(String amie) {
		this.amie = amie;
	}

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

	/**
	 * This is the last value escribir binds, as parameter 23; an UPDATE then binds the id as
	 * parameter 24.
	 */
	public String getCiudadInstitucion() {
		return ciudadInstitucion;
	}

	public void setCiudadInstitucion(String ciudadInstitucion) {
		this.ciudadInstitucion = ciudadInstitucion;
	}
}

package ec.gob.educacion.gefl.core.ui.enumerator;

/**
 * Enumerates the five beca types, each with a numeric codigo from 1 to 5 and a display
 * descripcion, both set once by the private constructor and read through getters.
 */
public enum TipoBecaEnum {
	HEROES(1, "Héroes y heroínas nacionales"),
	ECONOMICA(2, "Situación económica del hogar"), 
	ENFERMEDAD(3, "Enfermedades catastróficas"), 
	FALLECIMIENTO(4, "Fallecimiento del representante legal"), 
	EXCELENCIA(5, "Excelencia académica o deportiva");
	
	private int codigo;
	private String descripcion;
	
	private TipoBecaEnum(int codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
}

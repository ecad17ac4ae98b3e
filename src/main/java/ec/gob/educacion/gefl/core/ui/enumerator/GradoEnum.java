/*
 * Lists grade levels in ascending order, each pairing a numeric codigo from 1 to 16 with a display
 * descripcion. Every codigo equals ordinal()+1, but only the constructor argument fixes it, so
 * callers should read getCodigo rather than rely on declaration order.
 */
package ec.gob.educacion.gefl.core.ui.enumerator;

public enum GradoEnum {
	NES(1, "Mayor a 36 meses"),
	INICIAL1(2, "Grupo 3 años"),
	INICIAL2(3, "Grupo 4 años"),
	P1RODEEGB(4, "1er año Básica"), 
	S2DODEEGB(5, "2do año Básica"), 
	T3RODEEGB(6, "3er año Básica"), 
	C4TODEEGB(7, "4to año Básica"), 
	Q5TODEEGB(8, "5to año Básica"), 
	S6TODEEGB(9, "6to año Básica"), 
	S7MODEEGB(10, "7mo año Básica"), 
	O8VODEEGB(11, "8vo año Básica"), 
	N9NODEEGB(12, "9no año Básica"), 
	D10MODEEGB(13, "10mo año Básica"),
	P1RODEBACHILLERATO(14, "1er Año Bachillerato"),
	S2DODEBACHILLERATO(15, "2do Año Bachillerato"),
	T3RODEBACHILLERATO(16, "3ro Año Bachillerato");
	
	private int codigo;
	private String descripcion;
	
	private GradoEnum(int codigo, String descripcion) {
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

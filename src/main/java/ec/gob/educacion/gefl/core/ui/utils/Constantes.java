/*
 * Holds the identification type codes and PATTERN_DECIMAL, which accepts e.g. "1,234,567.89":
 * comma groups of 1–3 digits, optional two decimals.
 */
package ec.gob.educacion.gefl.core.ui.utils;

public class Constantes {
	
	public static final String CEDULA = "CED";
	public static final String RUC = "RUC";

	public static final String PATTERN_DECIMAL = "\\d{1,3}(\\,\\d{1,3})?(\\,\\d{1,3})?(\\.\\d{1,2})?";

}

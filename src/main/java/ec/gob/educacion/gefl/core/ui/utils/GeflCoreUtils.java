/*
 * Static helpers for form input: single-character whitelist and SWT key-code tests, regex checks
 * for codes, emails and numbers, and check-digit routines for cédula and RUC identifiers.
 * validacionIdentificacion feeds validadorDeCedula; validacionIdentificacionn feeds validaRucInst,
 * which branches on the third digit and may fall back to validacionRuc. isDecimal(String) chains
 * contiene, contieneCuan, contieneMas and remplasa2 to normalise separators before matching
 * Constantes.PATTERN_DECIMAL.
 */
package ec.gob.educacion.gefl.core.ui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;

public class GeflCoreUtils {

	/**
	 * isFunctionKey scans this table linearly; any key code not listed counts as an ordinary
	 * character.
	 */
	public static int[] FUNCTION_KEYS = new int[] { SWT.CTRL, SWT.ESC, SWT.SHIFT, SWT.TAB, SWT.ARROW_DOWN, SWT.ARROW_UP,
			SWT.ARROW_LEFT, SWT.ARROW_RIGHT, SWT.END, SWT.HOME, SWT.DEL, SWT.ALT, SWT.INSERT, SWT.BS };
	/**
	 * ALPHABETICALS admits digits, letters including Ñ/ñ, and the symbols _ - . @ , and space.
	 */
	public static String ALPHABETICALS = "1234567890ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz_-.@, ";
	public static String NUMERICS = "01234567890.,";
	public static String PASAPORT = "0123456789ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefgjhijklmnñopqrstuvwxyz";
	public static String ALPHABETICALSMAYUSCULAS = "1234567890ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefgjhijklmnñopqrstuvwxyz ";
	public static String PATTERN_CODIGO = "([0-9][_A-Za-z]+[0-9]+[0-9])+[0-9]";
	/**
	 * Accepts e.g. "17H00123": digits ending in a letter, then exactly five digits;
	 * PATTERN_DISTRITO below is the same with two trailing digits, e.g. "17D04".
	 */
	public static String PATTERN_AMIE = "([0-9]+[0-9]+[a-zA-Z])+\\d{5}";
	public static String PATTERN_DISTRITO = "([0-9]+[0-9]+[a-zA-Z])+\\d{2}";
	public static String PATTERN_NUMERO = "\\d{1,3}(\\.\\d{1,3})?(\\.\\d{1,3})?(\\.\\d{1,2})?";

	private static final String PATTERN_EMAIL = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	private static final int num_provincias = 24;

	public static boolean isFunctionKey(int key) {
		boolean ok = false;

		for (int i = 0; i < FUNCTION_KEYS.length; i++) {
			if (key == FUNCTION_KEYS[i]) {
				ok = true;
				break;
			}
		}
		return ok;
	}

	public static boolean isNumeric(char chr) {
		return Character.isDigit(chr);
	}

	/**
	 * indexOf on the one-character string finds chr anywhere in ALPHABETICALS, so digits and the
	 * listed punctuation also pass.
	 */
	public static boolean isAlphabetical(char chr) {
		if (ALPHABETICALS.indexOf(String.valueOf(chr)) != -1) {
			return true;
		}
		return false;
	}

	public static boolean isAlphabeticalMayusculas(char chr) {
		if (ALPHABETICALSMAYUSCULAS.indexOf(String.valueOf(chr)) != -1)
			return true;
		return false;
	}

	public static boolean isPasaport(char chr) {
		if (PASAPORT.indexOf(String.valueOf(chr)) != -1)
			return true;
		return false;
	}

	public static boolean isDecimal(char chr) {
		if (NUMERICS.indexOf(String.valueOf(chr)) != -1)
			return true;
		return false;
	}

	public static boolean miles(char chr) {
		return false;
	}

	/**
	 * Each regex check compiles its pattern per call and uses matches(), so the whole string must
	 * fit; a null argument throws NullPointerException.
	 */
	public static boolean isValidCodigo(String distrito) {
		Pattern p = Pattern.compile(PATTERN_CODIGO);
		Matcher m = p.matcher(distrito);
		return m.matches();
	}

	public static boolean isValidCodigoAmie(String codigoAmie) {
		Pattern p = Pattern.compile(PATTERN_AMIE);
		Matcher m = p.matcher(codigoAmie);
		return m.matches();
	}

	public static boolean isValidDistrito(String distrito) {
		Pattern p = Pattern.compile(PATTERN_DISTRITO);
		Matcher m = p.matcher(distrito);
		return m.matches();
	}

	/**
	 * Requires more than five characters whose first five equal distrito: distrito "17D04" accepts
	 * "17D04C01", while a five-character circuito is rejected even when equal.
	 */
	public static boolean isValidCircuito(String circuito, String distrito) {
		// El circuito empieza con los 5 caracteres del codigo de distrito
		if (circuito.length() > 5) {
			String circuito1 = circuito.substring(0, 5);
			if (distrito.equals(circuito1)) {
				return true;
			}
			return false;
		}
		return false;
	}

	public static boolean isNum(String codigoAmie) {
		Pattern p = Pattern.compile(PATTERN_NUMERO);
		Matcher m = p.matcher(codigoAmie);
		return m.matches();
	}

	public static boolean isValidEmailAddress(String email) {
		Pattern p = Pattern.compile(PATTERN_EMAIL);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * Type CED with ten characters gets the check-digit test; CED with another length returns
	 * false; any other type code returns true unchecked.
	 */
	public static boolean validacionIdentificacion(String identificador, String identificacion) {
		if (identificador.length() == 10 && identificacion.equalsIgnoreCase(Constantes.CEDULA)) {
			return validadorDeCedula(identificador);
		} else if (identificador.length() <= 10 && identificador.length() >= 10
				|| !identificacion.equalsIgnoreCase(Constantes.CEDULA)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Never throws: a length other than ten, a third digit of 6 or more, or a non-digit gives
	 * false, and null reaches the generic catch.
	 */
	public static boolean validadorDeCedula(String cedula) {
		boolean cedulaCorrecta = false;
		try {
			if (cedula.length() == 10)
			{
				int tercerDigito = Integer.parseInt(cedula.substring(2, 3));
				if (tercerDigito < 6) {
					// Coeficientes de validación cedula
					// El decimo digito se lo considera dígito verificador
					int[] coefValCedula = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };
					int verificador = Integer.parseInt(cedula.substring(9, 10));
					int suma = 0;
					int digito = 0;
					for (int i = 0; i < (cedula.length() - 1); i++) {
						// Weights alternate 2,1 over the first nine digits; a two-digit product
						// has its digits added, e.g. 6*2 = 12 adds 1+2 = 3.
						digito = Integer.parseInt(cedula.substring(i, i + 1)) * coefValCedula[i];
						suma += ((digito % 10) + (digito / 10));
					}

					// A sum ending in 0 needs check digit 0; otherwise the check digit must be 10
					// minus the sum's last digit, e.g. sum 25 needs 5.
					if ((suma % 10 == 0) && (suma % 10 == verificador)) {
						cedulaCorrecta = true;
					} else if ((10 - (suma % 10)) == verificador) {
						cedulaCorrecta = true;
					} else {
						cedulaCorrecta = false;
					}
				} else {
					cedulaCorrecta = false;
				}
			} else {
				cedulaCorrecta = false;
			}
		} catch (NumberFormatException nfe) {
			cedulaCorrecta = false;
		} catch (Exception err) {
			cedulaCorrecta = false;
		}

		return cedulaCorrecta;
	}

	/**
	 * Type RUC with 13 characters defers to validaRucInst; RUC of another length returns true and
	 * any other type returns false.
	 */
	public static boolean validacionIdentificacionn(String identificador, String identificacion) {
		if (identificador.length() == 13 && identificacion.equalsIgnoreCase(Constantes.RUC)) {
			return validaRucInst(identificador);
		} else if (identificador.length() >= 13 && identificador.length() <= 13
				|| !identificacion.equalsIgnoreCase(Constantes.RUC)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns false only when the checks pass: the last three digits must be 001, then the third
	 * digit picks a modulo-11 scheme (6 or 9) or validacionRuc. Nothing is caught, so a non-digit
	 * throws NumberFormatException.
	 */
	public static boolean validaRucInst(String ruc) {
		String tercerDigito = ruc.substring(2, 3);
		int tercero = Integer.parseInt(tercerDigito);
		// The leading blank puts the first digit at index 1, as the indices below count.
		String[] digitos = (" " + ruc).split("");
		if (digitos[11].equalsIgnoreCase("0") && digitos[12].equalsIgnoreCase("0")
				&& digitos[13].equalsIgnoreCase("1")) {
			if (tercero == 6) {
				// Third digit 6: weights 3,2,7,6,5,4,3,2 on digits one to eight, ninth is the
				// check; total 57 leaves remainder 2, so it must be 9.
				int digito = Integer.parseInt(digitos[9]) * 1;
				int p1 = Integer.parseInt(digitos[1]) * 3;
				int p2 = Integer.parseInt(digitos[2]) * 2;
				int p3 = Integer.parseInt(digitos[3]) * 7;
				int p4 = Integer.parseInt(digitos[4]) * 6;
				int p5 = Integer.parseInt(digitos[5]) * 5;
				int p6 = Integer.parseInt(digitos[6]) * 4;
				int p7 = Integer.parseInt(digitos[7]) * 3;
				int p8 = Integer.parseInt(digitos[8]) * 2;
				int total = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8;
				int residuo = total % 11;
				int verificador;
				if (residuo == 0)
					verificador = 0;
				else
					verificador = 11 - residuo;
				if (verificador != digito)
					return true;
				else
					return false;
			} else if (tercero == 9) {
				// Third digit 9: weights 4,3,2,7,6,5,4,3,2 on digits one to nine, the tenth is the
				// check; remainder 0 requires 0.
				int digito = Integer.parseInt(digitos[10]) * 1;
				int p1 = Integer.parseInt(digitos[1]) * 4;
				int p2 = Integer.parseInt(digitos[2]) * 3;
				int p3 = Integer.parseInt(digitos[3]) * 2;
				int p4 = Integer.parseInt(digitos[4]) * 7;
				int p5 = Integer.parseInt(digitos[5]) * 6;
				int p6 = Integer.parseInt(digitos[6]) * 5;
				int p7 = Integer.parseInt(digitos[7]) * 4;
				int p8 = Integer.parseInt(digitos[8]) * 3;
				int p9 = Integer.parseInt(digitos[9]) * 2;
				int total = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9;
				int residuo = total % 11;
				int verificador;
				if (residuo == 0)
					verificador = 0;
				else
					verificador = 11 - residuo;
				if (verificador != digito)
					return true;
				else
					return false;
			} else {
				return validacionRuc(ruc);
			}
		} else {
			return true;
		}
	}

	/**
	 * Works on the first ten characters; returns false when the computed digit equals the tenth
	 * digit, true otherwise, including a prefix outside 1..num_provincias.
	 */
	public static boolean validacionRuc(String cedula) {
		cedula = cedula.substring(0, 10);
		int prov = Integer.parseInt(cedula.substring(0, 2));
		if (prov > 0 && prov <= num_provincias) {
			int[] d = new int[10];
			// Asignamos el string a un array
			for (int i = 0; i < d.length; i++) {
				d[i] = Integer.parseInt(cedula.charAt(i) + "");
			}
			int imp = 0;
			int par = 0;
			// Sumamos los pares
			for (int i = 0; i < d.length; i += 2) {
				// Indices 0,2,4,6,8 are doubled, minus 9 above 9 (7 gives 14-9 = 5), and summed
				// into imp; d[9] stays unchanged.
				d[i] = ((d[i] * 2) > 9) ? ((d[i] * 2) - 9) : (d[i] * 2);
				imp += d[i];
			}
			// Sumamos los impares
			for (int i = 1; i < (d.length - 1); i += 2) {
				par += d[i];
			}
			// Sumamos todo
			int suma = imp + par;
			// Restamos de la decena superior
			int d10 = Integer.parseInt(String.valueOf(suma + 10).substring(0, 1) + "0") - suma;
			d10 = (d10 == 10) ? 0 : d10;
			if (d10 == d[9]) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	public static boolean contiene(String cadena, String subCadena) {
		return cadena.contains(subCadena);
	}

	/**
	 * Counts the ',' characters in cadena, e.g. "1,234,5" gives 2.
	 */
	public static int contieneCuan(String cadena, String subCadena) {
		int aux = 0;
		for (int i = 0; i < cadena.length(); i++) {
			if (cadena.charAt(i) == ',') {
				aux++;
			}
		}
		return aux;
	}

	/**
	 * Keeps the first occurrence of subCadena and drops every later one: "1,234," becomes "1,234".
	 */
	public static String remplasa2(String cadena, char subCadena) {
		String salida = "";
		int aux = 0;
		boolean bandera = true;
		for (int i = 0; i < cadena.length(); i++) {
			if (cadena.charAt(i) == subCadena) {
				aux++;
				if (aux > 1)
					bandera = false;
			}
			if (bandera)
				salida = salida + cadena.charAt(i);
			bandera = true;
		}
		return salida;
	}

	/**
	 * Length of the third comma-separated part, else 0; String.split drops trailing empty parts,
	 * so "1,234," yields 0.
	 */
	public static int contieneMas(String cadena) {
		String[] numerosComoArray = cadena.split(",");
		if (numerosComoArray.length > 2) {
			String segundaParte = numerosComoArray[2];
			return segundaParte.length();
		}
		return 0;
	}

	/**
	 * Valid when the text without commas parses as a double and the normalised text matches
	 * PATTERN_DECIMAL; null throws before the try.
	 */
	public static boolean isDecimal(String cadena) {

		boolean valido = true;
		String aux = cadena.replace(",", "");

		try {
			Double.parseDouble(aux);

		} catch (NumberFormatException ex) {
			valido = false;
		} finally {

			if (valido) {
				// numero valido
				String cadenaFinal = "";
				String cadenaFinal1 = "";
				// A single trailing comma is dropped ("12," to "12"), two commas with an empty
				// third part lose the second comma, and text without separators gets ",000".
				if (contiene(cadena, ",")) {
					if (contieneCuan(cadena, ",") == 1) {
						if (cadena.substring(cadena.indexOf(",") + 1, cadena.length()).length() == 0)
							cadenaFinal = cadena.replace(",", "");
						else
							cadenaFinal = cadena;
					} else if (contieneCuan(cadena, ",") == 2) {
						if (contieneMas(cadena) == 0)
							cadenaFinal = remplasa2(cadena, ',');
						else
							cadenaFinal = cadena;
					} else {
						cadenaFinal = cadena;
					}
				} else {
					if (cadena.contains(".")) {
						cadenaFinal = cadena;
					} else {
						cadenaFinal = cadena + ",000";
					}
				}
				// A trailing dot is removed and text without a dot gets ".00", so "123" ends as
				// "123,000.00" and "1,234," as "1,234.00", both matching.
				if (contiene(cadenaFinal, ".")) {
					if (cadenaFinal.substring(cadenaFinal.indexOf(".") + 1, cadenaFinal.length()).length() == 0) {

						cadenaFinal1 = cadenaFinal.replace(".", "");

					} else {
						cadenaFinal1 = cadenaFinal;
					}
				} else {
					cadenaFinal1 = cadenaFinal + ".00";
				}

				Pattern p = Pattern.compile(Constantes.PATTERN_DECIMAL);
				Matcher m = p.matcher(cadenaFinal1);
				valido = m.matches();
			}
		}

		return valido;

	}
	
}

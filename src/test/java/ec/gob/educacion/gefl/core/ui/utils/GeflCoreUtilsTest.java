/*
 * Tests the static validators in GeflCoreUtils with fixed sample inputs. Each accepted value is
 * set beside near-misses that change a single digit, the length or a character. The test methods
 * share no state and can run in any order. SWT is used only for its key and modifier constants in
 * the key-filter test.
 */
package ec.gob.educacion.gefl.core.ui.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

class GeflCoreUtilsTest {

	@Test
	void cedulaPorDigitoVerificador() {
		assertTrue(GeflCoreUtils.validacionIdentificacion("1710034065", "CED"));
		assertTrue(GeflCoreUtils.validadorDeCedula("0926687856"));
		// This differs from the accepted 1710034065 only in the last digit, so the rejection comes
		// from the check digit alone.
		assertFalse(GeflCoreUtils.validadorDeCedula("1710034066"), "dígito verificador errado");
		// Only the third digit changes from the accepted value, from 1 to 6, and the last digit
		// stays the same.
		assertFalse(GeflCoreUtils.validadorDeCedula("1760034065"), "tercer dígito 6 o más");
		// The same accepted cédula with one digit dropped or one added must fail the CED path.
		assertFalse(GeflCoreUtils.validacionIdentificacion("171003406", "CED"), "nueve dígitos");
		assertFalse(GeflCoreUtils.validacionIdentificacion("17100340651", "CED"), "once dígitos");
	}

	@Test
	void rucDeSociedadEntidadPublicaYPersona() {
		// validacionIdentificacionn devuelve true cuando el RUC es inválido.
		assertFalse(GeflCoreUtils.validacionIdentificacionn("1790011674001", "RUC"));
		assertFalse(GeflCoreUtils.validacionIdentificacionn("1760001550001", "RUC"));
		assertFalse(GeflCoreUtils.validacionIdentificacionn("1710034065001", "RUC"));
		// Each true case below changes one part of a RUC accepted above: the tenth digit, the
		// three-digit suffix, the leading 17 becoming 25, or the length cut to twelve.
		assertTrue(GeflCoreUtils.validacionIdentificacionn("1790011675001", "RUC"), "sociedad, verificador");
		assertTrue(GeflCoreUtils.validacionIdentificacionn("1760001560001", "RUC"), "pública, verificador");
		assertTrue(GeflCoreUtils.validacionIdentificacionn("1710034066001", "RUC"), "persona, verificador");
		assertTrue(GeflCoreUtils.validacionIdentificacionn("1790011674002", "RUC"), "sufijo distinto de 001");
		assertTrue(GeflCoreUtils.validacionIdentificacionn("1790011674000", "RUC"), "sufijo 000");
		assertTrue(GeflCoreUtils.validacionIdentificacionn("2510034065001", "RUC"), "provincia 25");
		assertTrue(GeflCoreUtils.validacionIdentificacionn("179001167400", "RUC"), "doce dígitos");
	}

	/**
	 * The samples fix the shapes: an email needs an @ and a dotted domain, an AMIE code is two
	 * digits, a letter and five digits, a distrito has two digits after D, and a circuito must
	 * begin with the given distrito and go past it.
	 */
	@Test
	void patronesDeCorreoAmieDistritoYCircuito() {
		assertTrue(GeflCoreUtils.isValidEmailAddress("info@mejia.edu.ec"));
		assertFalse(GeflCoreUtils.isValidEmailAddress("info@mejia"));
		assertFalse(GeflCoreUtils.isValidEmailAddress("info.mejia.edu.ec"));
		assertTrue(GeflCoreUtils.isValidCodigoAmie("17H00001"));
		assertFalse(GeflCoreUtils.isValidCodigoAmie("17H0001"));
		assertFalse(GeflCoreUtils.isValidCodigoAmie("H1700001"));
		assertTrue(GeflCoreUtils.isValidDistrito("17D05"));
		assertFalse(GeflCoreUtils.isValidDistrito("17D5"));
		assertTrue(GeflCoreUtils.isValidCircuito("17D05C01", "17D05"));
		assertFalse(GeflCoreUtils.isValidCircuito("17D06C01", "17D05"));
		assertFalse(GeflCoreUtils.isValidCircuito("17D05", "17D05"));
	}

	/**
	 * Plain 1234 is rejected by both methods while 123, 1,234.5 and 1.234 pass, so four bare
	 * digits are not treated like three.
	 */
	@Test
	void montosDecimales() {
		assertTrue(GeflCoreUtils.isDecimal("123"));
		assertTrue(GeflCoreUtils.isDecimal("1,234.5"));
		assertFalse(GeflCoreUtils.isDecimal("1234"));
		assertFalse(GeflCoreUtils.isDecimal("abc"));
		assertTrue(GeflCoreUtils.isNum("1.234"));
		assertFalse(GeflCoreUtils.isNum("1234"));
	}

	@Test
	void filtrosPorTecla() {
		// With SHIFT added to BS the check fails, so the modifier bits count in the comparison,
		// and ñ is accepted as a letter.
		assertTrue(GeflCoreUtils.isFunctionKey(SWT.BS));
		assertFalse(GeflCoreUtils.isFunctionKey(SWT.BS | SWT.SHIFT));
		assertTrue(GeflCoreUtils.isNumeric('7'));
		assertFalse(GeflCoreUtils.isNumeric('a'));
		assertTrue(GeflCoreUtils.isAlphabetical('ñ'));
		assertFalse(GeflCoreUtils.isAlphabetical('#'));
		assertTrue(GeflCoreUtils.isAlphabeticalMayusculas('Z'));
		assertFalse(GeflCoreUtils.isAlphabeticalMayusculas('@'));
	}
}

/*
 * Checks that the grade and scholarship-type catalogs keep their sizes, 16 and 5, and that each
 * constant's code is its declaration position plus one.
 */
package ec.gob.educacion.gefl.core.ui.enumerator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CatalogosTest {

	@Test
	void codigosSeguidosEnOrdenDeDeclaracion() {
		assertEquals(16, GradoEnum.values().length);
		for (GradoEnum grado : GradoEnum.values())
			assertEquals(grado.ordinal() + 1, grado.getCodigo(), grado.name());
		assertEquals(5, TipoBecaEnum.values().length);
		for (TipoBecaEnum tipo : TipoBecaEnum.values())
			assertEquals(tipo.ordinal() + 1, tipo.getCodigo(), tipo.name());
	}
}

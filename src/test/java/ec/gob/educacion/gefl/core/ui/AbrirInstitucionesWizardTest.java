/*
 * Drives the registration wizard through its handler as a user would, checking which inputs keep
 * Next or Finish disabled. The cases are a duplicate or empty AMIE, an invalid e-mail, a pasted
 * cédula, a circuit from another district, a malformed district and an empty required field. The
 * first test also reads back the stored row and expects it to equal MEJIA, even though the input
 * was typed in mixed case.
 */
package ec.gob.educacion.gefl.core.ui;

import static org.eclipse.jface.dialogs.IDialogConstants.FINISH_ID;
import static org.eclipse.jface.dialogs.IDialogConstants.NEXT_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.gob.educacion.gefl.core.dto.AmieInstitucionDTO;

import java.util.List;

import org.eclipse.swt.widgets.Text;

import org.junit.jupiter.api.Test;

class AbrirInstitucionesWizardTest extends PruebaAsistente {

	private final Runnable handler = () -> new AbrirInstitucionesWizard().execute(shell);

	@Test
	void registraLaInstitucionConTodosSusDatos() throws Throwable {
		abrir(handler, () -> {
			llenar("Colegio Mejia", "17H00001", "Colegio Nacional Mejia", "1790011674001", "Av Vargas 123",
					"022222222", "info@mejia.edu.ec");
			pulsar(NEXT_ID);
			llenar("Juan Perez", "1710034065", "Rector", "0999999999", "rector@mejia.edu.ec");
			pulsar(NEXT_ID);
			llenar("Maria Lopez", "0926687856", "Representante", "0988888888", "legal@mejia.edu.ec");
			// Pasting inserts text without key events. The Shift release on the next field is what
			// gives the page a key event, and 1111111111 must then keep Next disabled.
			pegar(campos().get(1), "1111111111");
			soltarShift(campos().get(2));
			assertFalse(habilitado(NEXT_ID), "cédula pegada sin dígito verificador");
			pegar(campos().get(1), "0926687856");
			soltarShift(campos().get(2));
			pulsar(NEXT_ID);
			llenar("9", "17D05", "17D05C01", "Pichincha", "Quito", "Conocoto");
			reemplazar(campos().get(1), "17D06");
			soltarShift(campos().get(5));
			assertFalse(habilitado(FINISH_ID), "circuito de otro distrito");
			// The circuit is set to the 1XD06 pattern first, so the following assertion fails only
			// on the district's own format, checked while that field still has focus.
			reemplazar(campos().get(2), "1XD06C01");
			reemplazar(campos().get(1), "1XD06");
			assertFalse(habilitado(FINISH_ID), "distrito sin su patrón, sin dejar el campo");
			reemplazar(campos().get(1), "17D05");
			reemplazar(campos().get(2), "17D05C01");
			pulsar(FINISH_ID);
		});
		// Exactly one row must exist. Its id, whatever value the database generated, is used to
		// read it back.
		List<AmieInstitucionDTO> guardadas = servicio.buscarTodasAmieInstituciones();
		assertEquals(1, guardadas.size());
		assertEquals(MEJIA, guardado(guardadas.get(0).getIdInstitucion()));
	}

	@Test
	void unAmieGuardadoNoDejaPasarYUnoLibreSi() throws Throwable {
		guardar(MEJIA);
		abrir(handler, () -> {
			llenar("Otro Colegio", "17H00001", "Otra Razon", "1760001550001", "Calle 1", "022345678",
					"otro@colegio.ec");
			// MEJIA already holds 17H00001, so after the page is filled the error message must
			// read Amie Duplicado.
			assertEquals("Amie Duplicado", dialogo.getCurrentPage().getErrorMessage());
			assertFalse(habilitado(NEXT_ID));
			escribir(campos().get(0), "S");
			assertFalse(habilitado(NEXT_ID));
			// A free code enables Next only after focus leaves the AMIE field.
			reemplazar(campos().get(1), "17H00002");
			tabular(campos().get(1), campos().get(2));
			assertTrue(habilitado(NEXT_ID));
		});
	}

	@Test
	void unAmieSinRevisarOUnCorreoInvalidoNoDejanPasar() throws Throwable {
		abrir(handler, () -> {
			List<Text> c = campos();
			escribir(c.get(0), "Otro Colegio");
			escribir(c.get(2), "Otra Razon");
			escribir(c.get(3), "1710034065001");
			escribir(c.get(4), "Calle 1");
			escribir(c.get(5), "022345678");
			escribir(c.get(6), "otro@colegio.ec");
			assertFalse(habilitado(NEXT_ID), "AMIE vacío");
			// The e-mail is made invalid before the AMIE is typed, so both the key check and the
			// focus-out check on the AMIE run while the e-mail is still invalid.
			reemplazar(c.get(6), "otro@colegio");
			escribir(c.get(1), "17H00002");
			assertFalse(habilitado(NEXT_ID), "correo inválido, tecla en el AMIE");
			tabular(c.get(1), c.get(2));
			assertFalse(habilitado(NEXT_ID), "correo inválido, AMIE válido sin foco");
			reemplazar(c.get(6), "otro@colegio.ec");
			assertTrue(habilitado(NEXT_ID));
		});
	}

	@Test
	void unCampoObligatorioVacioDejaLaPaginaIncompleta() throws Throwable {
		abrir(handler, () -> {
			// An empty address, the fifth field, must leave the page incomplete even though every
			// other value is valid.
			llenar("Otro Colegio", "17H00002", "Otra Razon", "1710034065001", "", "022345678", "otro@colegio.ec");
			assertFalse(dialogo.getCurrentPage().isPageComplete());
			assertFalse(habilitado(NEXT_ID));
			escribir(campos().get(4), "Calle 1");
			assertTrue(habilitado(NEXT_ID));
		});
	}
}

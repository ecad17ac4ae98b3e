/*
 * Checks that when the database cannot be opened, buscarInstitucion throws IllegalStateException
 * instead of returning a result.
 */
package ec.gob.educacion.gefl.core.servicios;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServicioInstitucionTest {

	@Test
	void unErrorDeLaBaseSeLanzaSinTragarse(@TempDir Path carpeta) throws Exception {
		Path archivo = Files.createFile(carpeta.resolve("archivo"));
		// The path lies beneath a regular file, so no database file can be created there.
		System.setProperty(ServicioInstitucion.PROPIEDAD_BASE, archivo.resolve("gefl").toString());
		assertThrows(IllegalStateException.class, () -> new ServicioInstitucion().buscarInstitucion("17H00001"));
	}
}

package ec.gob.educacion.gefl.core.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.gob.educacion.gefl.core.dto.DatosInstitucionDTO;
import ec.gob.educacion.gefl.core.dto.InformacionAutoridadLegalDTO;
import ec.gob.educacion.gefl.core.dto.InformacionInstitucionDTO;
import ec.gob.educacion.gefl.core.dto.InformacionMaximaAutoridadDTO;
import ec.gob.educacion.gefl.core.dto.InformacionUbicacionInstitucionDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Abre un asistente por su handler, como lo hace el workbench, y lo maneja como un usuario: teclas
 * en los campos, Tab entre ellos y los botones del diálogo. Cada prueba usa su propia base.
 */
abstract class PruebaAsistente {

	interface Pasos {
		void correr() throws Exception;
	}

	/** Una institución completa, en el orden de los campos de las cuatro páginas de datos. */
	static final List<String> MEJIA = List.of("COLEGIO MEJIA", "17H00001", "COLEGIO NACIONAL MEJIA",
			"1790011674001", "AV VARGAS 123", "022222222", "info@mejia.edu.ec", "JUAN PEREZ", "1710034065", "RECTOR",
			"0999999999", "rector@mejia.edu.ec", "MARIA LOPEZ", "0926687856", "REPRESENTANTE", "0988888888",
			"legal@mejia.edu.ec", "9", "17D05", "17D05C01", "PICHINCHA", "QUITO", "CONOCOTO");

	@TempDir
	Path carpeta;
	ServicioInstitucion servicio = new ServicioInstitucion();
	Shell shell;
	WizardDialog dialogo;

	@BeforeEach
	void prepararBase() {
		System.setProperty(ServicioInstitucion.PROPIEDAD_BASE, carpeta.resolve("gefl").toString());
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void cerrarShell() {
		shell.dispose();
	}

	/** Llama al handler y, ya abierto su diálogo, corre los pasos; luego lo cierra si sigue abierto. */
	void abrir(Runnable handler, Pasos pasos) throws Throwable {
		Throwable[] fallo = new Throwable[1];
		Display.getDefault().asyncExec(() -> {
			dialogo = (WizardDialog) shell.getShells()[0].getData();
			try {
				pasos.correr();
			} catch (Throwable t) {
				fallo[0] = t;
			}
			if (dialogo.getShell() != null)
				dialogo.close();
		});
		handler.run();
		if (fallo[0] != null)
			throw fallo[0];
	}

	/** Los campos de texto de la página actual, en su orden en la página. */
	List<Text> campos() {
		List<Text> campos = new ArrayList<Text>();
		for (Control hijo : ((Composite) dialogo.getCurrentPage().getControl()).getChildren())
			if (hijo instanceof Text)
				campos.add((Text) hijo);
		return campos;
	}

	/** Llena los campos en orden, pasando de uno al siguiente con Tab. */
	void llenar(String... valores) {
		List<Text> campos = campos();
		for (int i = 0; i < valores.length; i++) {
			escribir(campos.get(i), valores[i]);
			if (i + 1 < campos.size())
				tabular(campos.get(i), campos.get(i + 1));
		}
	}

	/** Cada carácter baja su tecla, entra si el filtro de la tecla lo deja y la suelta. */
	static void escribir(Text campo, String texto) {
		for (char caracter : texto.toCharArray()) {
			Event tecla = new Event();
			tecla.character = caracter;
			tecla.keyCode = Character.toLowerCase(caracter);
			campo.notifyListeners(SWT.KeyDown, tecla);
			if (tecla.doit)
				campo.insert(String.valueOf(caracter));
			campo.notifyListeners(SWT.KeyUp, tecla);
		}
	}

	/** Selecciona todo el texto del campo y escribe encima. */
	static void reemplazar(Text campo, String texto) {
		campo.selectAll();
		escribir(campo, texto);
	}

	/** Pega con el menú del campo: el texto entra sin teclas, sobre lo seleccionado. */
	static void pegar(Text campo, String texto) {
		campo.selectAll();
		campo.insert(texto);
	}

	/** Suelta una tecla que no escribe nada (Shift) en el campo. */
	static void soltarShift(Text campo) {
		Event tecla = new Event();
		tecla.keyCode = SWT.SHIFT;
		campo.notifyListeners(SWT.KeyUp, tecla);
	}

	/** Tab: el campo pierde el foco y la tecla se suelta en el siguiente. */
	static void tabular(Text desde, Text hacia) {
		desde.notifyListeners(SWT.FocusOut, new Event());
		Event tab = new Event();
		tab.character = SWT.TAB;
		tab.keyCode = SWT.TAB;
		hacia.notifyListeners(SWT.KeyUp, tab);
	}

	boolean habilitado(int idBoton) {
		return boton(dialogo.getShell(), idBoton).isEnabled();
	}

	void pulsar(int idBoton) {
		assertTrue(habilitado(idBoton), "botón " + idBoton + " deshabilitado");
		boton(dialogo.getShell(), idBoton).notifyListeners(SWT.Selection, new Event());
	}

	private static Button boton(Composite padre, int idBoton) {
		for (Control hijo : padre.getChildren()) {
			if (hijo instanceof Button && Integer.valueOf(idBoton).equals(hijo.getData()))
				return (Button) hijo;
			if (hijo instanceof Composite) {
				Button encontrado = boton((Composite) hijo, idBoton);
				if (encontrado != null)
					return encontrado;
			}
		}
		return null;
	}

	/** Lo guardado para ese id, en el orden de los campos de las cuatro páginas de datos. */
	List<String> guardado(int idInstitucion) {
		InformacionInstitucionDTO institucion = servicio.buscarInformacionInstitucion(idInstitucion);
		InformacionMaximaAutoridadDTO maxima = servicio.buscarMaxAutoridadInstitucion(idInstitucion);
		InformacionAutoridadLegalDTO legal = servicio.buscarInformacionAutoridadLegal(idInstitucion);
		InformacionUbicacionInstitucionDTO ubicacion = servicio.buscarUbicacionInstitucion(idInstitucion);
		return List.of(institucion.getNombreInstitucion(), institucion.getAmie(), institucion.getRazonSocial(),
				institucion.getRuc(), institucion.getDireccionInstitucion(), institucion.getTelefonoInstitucion(),
				institucion.getCorreoInstitucion(), maxima.getAutoridadMaxima(), maxima.getCedulaAutoridadMaxima(),
				maxima.getCargoAutoridadMaxima(), maxima.getTelefonoAutoridadMaxima(),
				maxima.getCorreoAutoridadMaxima(), legal.getAutoridadLegal(), legal.getCedulaAutoridadLegal(),
				legal.getCargoAutoridadLegal(), legal.getTelefonoAutoridadLegal(), legal.getCorreoAutoridadLegal(),
				ubicacion.getNumeroCoordinacionZonal(), ubicacion.getDistritoInstitucion(),
				ubicacion.getCircuitoInstitucion(), ubicacion.getProvinciaInstitucion(),
				ubicacion.getCantonInstitucion(), ubicacion.getCiudadInstitucion());
	}

	/** Guarda por el servicio una institución dada en el orden de los campos, como MEJIA. */
	void guardar(List<String> v) {
		DatosInstitucionDTO datos = new DatosInstitucionDTO();
		datos.setNombreInstitucion(v.get(0));
		datos.setAmie(v.get(1));
		datos.setRazonSocial(v.get(2));
		datos.setRuc(v.get(3));
		datos.setDireccionInstitucion(v.get(4));
		datos.setTelefonoInstitucion(v.get(5));
		datos.setCorreoInstitucion(v.get(6));
		datos.setAutoridadMaxima(v.get(7));
		datos.setCedulaAutoridadMaxima(v.get(8));
		datos.setCargoAutoridadMaxima(v.get(9));
		datos.setTelefonoAutoridadMaxima(v.get(10));
		datos.setCorreoAutoridadMaxima(v.get(11));
		datos.setAutoridadLegal(v.get(12));
		datos.setCedulaAutoridadLegal(v.get(13));
		datos.setCargoAutoridadLegal(v.get(14));
		datos.setTelefonoAutoridadLegal(v.get(15));
		datos.setCorreoAutoridadLegal(v.get(16));
		datos.setNumeroCoordinacionZonal(v.get(17));
		datos.setDistritoInstitucion(v.get(18));
		datos.setCircuitoInstitucion(v.get(19));
		datos.setProvinciaInstitucion(v.get(20));
		datos.setCantonInstitucion(v.get(21));
		datos.setCiudadInstitucion(v.get(22));
		servicio.guardarInstitucion(datos);
	}
}

/*
 * Drives the edit wizard end to end. Two institutions are stored through the service, the second
 * is chosen from the table, one field on each data page is changed, and the test then checks that
 * only the second row changed. It also checks that typed text comes back upper-cased and that an
 * edit survives going back a page.
 */
package ec.gob.educacion.gefl.core.ui;

import static org.eclipse.jface.dialogs.IDialogConstants.BACK_ID;
import static org.eclipse.jface.dialogs.IDialogConstants.FINISH_ID;
import static org.eclipse.jface.dialogs.IDialogConstants.NEXT_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

class AbrirInstitucionesEditarWizardTest extends PruebaAsistente {

	/**
	 * Second institution, in page field order with amie second. Its codes differ from MEJIA, so an
	 * edit saved to the wrong row would show.
	 */
	private static final List<String> SEGUNDA = List.of("ESCUELA CUENCA", "01H00002", "ESCUELA FISCAL CUENCA",
			"1760001550001", "CALLE LARGA 5", "072888888", "info@cuenca.edu.ec", "ANA RUIZ", "0926687856", "DIRECTORA",
			"0911111111", "ana@cuenca.edu.ec", "LUIS MORA", "1710034065", "ABOGADO", "0922222222",
			"luis@cuenca.edu.ec", "6", "01D01", "01D01C02", "AZUAY", "CUENCA", "EL VECINO");

	@Test
	void editaSoloLaInstitucionElegida() throws Throwable {
		guardar(MEJIA);
		guardar(SEGUNDA);
		abrir(() -> new AbrirInstitucionesEditarWizard().execute(shell), () -> {
			Table tabla = (Table) ((Composite) dialogo.getCurrentPage().getControl()).getChildren()[0];
			assertEquals(2, tabla.getItemCount());
			assertEquals("COLEGIO MEJIA 17H00001", tabla.getItem(0).getText(0) + " " + tabla.getItem(0).getText(1));
			assertEquals("ESCUELA CUENCA 01H00002", tabla.getItem(1).getText(0) + " " + tabla.getItem(1).getText(1));
			// setSelection alone fires no event, so the Selection notification is sent by hand, as
			// a click would send it.
			tabla.setSelection(1);
			tabla.notifyListeners(SWT.Selection, new Event());
			pulsar(NEXT_ID);
			assertEquals(SEGUNDA.subList(0, 7), textos());
			reemplazar(campos().get(3), "1710034065001");
			pulsar(NEXT_ID);
			assertEquals(SEGUNDA.subList(7, 12), textos());
			reemplazar(campos().get(0), "Ana Ruiz Paz");
			// Going Back and then Next again must keep the typed name, now upper-cased.
			pulsar(BACK_ID);
			pulsar(NEXT_ID);
			assertEquals("ANA RUIZ PAZ", campos().get(0).getText());
			pulsar(NEXT_ID);
			assertEquals(SEGUNDA.subList(12, 17), textos());
			reemplazar(campos().get(2), "Procurador");
			pulsar(NEXT_ID);
			assertEquals(SEGUNDA.subList(17, 23), textos());
			// The district 01D02 no longer prefixes circuit 01D01C02, so Finish must stay
			// disabled. The Shift release on the last field gives the page a key event without
			// typing anything.
			reemplazar(campos().get(1), "01D02");
			soltarShift(campos().get(5));
			assertFalse(habilitado(FINISH_ID), "circuito de otro distrito");
			reemplazar(campos().get(1), "01D01");
			reemplazar(campos().get(2), "01D01C03");
			pulsar(FINISH_ID);
		});
		// Expected row after the edits: indices 3, 7, 14 and 19 are the RUC, the highest
		// authority's name, the legal representative's position and the circuit, each as
		// upper-cased by the wizard.
		List<String> editada = new ArrayList<String>(SEGUNDA);
		editada.set(3, "1710034065001");
		editada.set(7, "ANA RUIZ PAZ");
		editada.set(14, "PROCURADOR");
		editada.set(19, "01D01C03");
		assertEquals(MEJIA, guardado(1));
		assertEquals(editada, guardado(2));
	}

	private List<String> textos() {
		List<String> textos = new ArrayList<String>();
		for (Text campo : campos())
			textos.add(campo.getText());
		return textos;
	}
}

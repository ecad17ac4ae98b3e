/*
 * Reemplazo pequeño del ayudante SWTResourceManager de WindowBuilder, que ningún registro sirve.
 * Solo tiene getFont(String, int, int), el único miembro que llaman las páginas del asistente.
 */
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	private static Map<String, Font> fuentes = new HashMap<String, Font>();

	/**
	 * Devuelve una fuente del Display actual; los mismos argumentos devuelven la misma fuente.
	 */
	public static Font getFont(String name, int height, int style) {
		String clave = name + '|' + height + '|' + style;
		Font fuente = fuentes.get(clave);
		if (fuente == null || fuente.isDisposed()) {
			fuente = new Font(Display.getCurrent(), name, height, style);
			fuentes.put(clave, fuente);
		}
		return fuente;
	}
}

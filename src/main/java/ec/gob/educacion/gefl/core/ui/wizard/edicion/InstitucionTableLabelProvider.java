/*
 * Supplies the cell text for the institution selection table: column 0 shows the name and column 1
 * the AMIE code of each row, any other column is blank, and no column has an image.
 */
package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.AmieInstitucionDTO;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class InstitucionTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public String getColumnText(Object element, int columnIndex) {
		
        // Every input element must be an AmieInstitucionDTO, otherwise this cast throws
        // ClassCastException.
        AmieInstitucionDTO data = (AmieInstitucionDTO) element;
        
        switch (columnIndex){
            case 0: return data.getNombreInstitucion();
            case 1: return data.getAmie();            
            default: return "";
        }
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}

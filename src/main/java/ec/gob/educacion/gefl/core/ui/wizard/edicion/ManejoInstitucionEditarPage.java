/*
 * Builds the first wizard page, a two-column table of every institution the service returns.
 * Choosing a row stores its id and marks the page complete, which enables Next. The wizard's
 * getNextPage then compares this id with the next page's id to decide whether that page reloads.
 */
package ec.gob.educacion.gefl.core.ui.wizard.edicion;

import ec.gob.educacion.gefl.core.dto.AmieInstitucionDTO;
import ec.gob.educacion.gefl.core.servicios.ServicioInstitucion;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Página para seleccionar la institución que se va a editar.
 *
 */
public class ManejoInstitucionEditarPage extends WizardPage {

	
	private Composite container;
	/**
	 * Id of the selected row. The next page reads it through getIdInstitucion.
	 */
	public int idInstitucion;
	private ArrayList<AmieInstitucionDTO> listAmieInstitucionDTO = new ArrayList<AmieInstitucionDTO>();
	private ServicioInstitucion servicioInstitucion;

	public ManejoInstitucionEditarPage() {
		super("Seleccione la Institución");
		
		servicioInstitucion = new ServicioInstitucion();
		
		setTitle("Seleccione la Institución");
		setDescription("Seleccione la Institución");
	}

	public void createControl(Composite parent) {

		this.container = new Composite(parent, SWT.NONE);
		
		final TableLayout layout = new TableLayout();
		// Loaded once per control creation, so institutions added later appear only when the
		// wizard is opened again. The cast needs the service to return an ArrayList; any other
		// List type throws ClassCastException.
		listAmieInstitucionDTO = (ArrayList<AmieInstitucionDTO>) servicioInstitucion.buscarTodasAmieInstituciones();
		
        final TableViewer tableViewer = new TableViewer(this.container, SWT.BORDER | SWT.FULL_SELECTION);
        final Table table = tableViewer.getTable();
        table.setLinesVisible (true);
        table.setHeaderVisible (true);
        
        TableColumn column = new TableColumn(table, SWT.NONE);
        column.setWidth(295);
        column.setText("Nombre Institución");               
        
        column = new TableColumn(table, SWT.NONE);
        column.setWidth(114);
        column.setText("Código AMIE");                    
        
        tableViewer.setContentProvider(new ArrayContentProvider());
        tableViewer.setLabelProvider(new InstitucionTableLabelProvider());
        // ArrayContentProvider turns the array into one table row per DTO, and
        // InstitucionTableLabelProvider then labels each row.
        tableViewer.setInput(listAmieInstitucionDTO.toArray());
        
        tableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
        	   
        	public void selectionChanged(SelectionChangedEvent event) {
        		
        	  IStructuredSelection selection = (IStructuredSelection)tableViewer.getSelection();
        	  // The table is created without SWT.MULTI, so at most one row is selected and the
        	  // first element is that row.
        	  AmieInstitucionDTO elementoSeleccionado = (AmieInstitucionDTO)selection.getFirstElement();
        	  idInstitucion=elementoSeleccionado.getIdInstitucion();
        	  // Once a row has been chosen the page stays complete; later selections only change
        	  // the id.
        	  setPageComplete(true);
        	}
        	});
     
        table.setLayout(layout);
        // The container has no layout, so the table is placed at fixed pixel bounds; its width of
        // 413 is the two column widths 295 + 114 plus 4 pixels.
        table.setBounds(71, 34, 413, 221);
        
        
		// The page starts incomplete, so Next stays disabled until a row is selected.
		setPageComplete(false);
        setControl(container);        
	}
	
	
	public int getIdInstitucion() {
		return idInstitucion;
	}

	public void setIdInstitucion(int idInstitucion) {
		this.idInstitucion = idInstitucion;
	}
}

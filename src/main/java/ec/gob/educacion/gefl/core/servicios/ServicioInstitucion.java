/*
 * Stores and reads institution records through plain JDBC, opening a fresh connection for every
 * call and closing it before returning, so no connection or statement is shared between calls.
 * Writes go through escribir, which binds the twenty-three DTO values in COLUMNAS order. Reads go
 * through consultar, which hands the open ResultSet to a Lectura callback that builds the result
 * before the resources close. The four lookups by id share buscarPorId, and each copies a
 * different slice of the same row into its own DTO. Every SQLException is rethrown as
 * IllegalStateException.
 */
package ec.gob.educacion.gefl.core.servicios;

import ec.gob.educacion.gefl.core.dto.AmieInstitucionDTO;
import ec.gob.educacion.gefl.core.dto.DatosInstitucionDTO;
import ec.gob.educacion.gefl.core.dto.InformacionAutoridadLegalDTO;
import ec.gob.educacion.gefl.core.dto.InformacionInstitucionDTO;
import ec.gob.educacion.gefl.core.dto.InformacionMaximaAutoridadDTO;
import ec.gob.educacion.gefl.core.dto.InformacionUbicacionInstitucionDTO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Guarda y consulta las instituciones por JDBC en una base H2 de archivo. Al conectar se aplica
 * el esquema esquema-institucion.sql, que crea la tabla si aún no existe.
 */
public class ServicioInstitucion {

	/**
	 * Propiedad del sistema con la ruta del archivo de la base, sin la extensión .mv.db. Por
	 * omisión es gefl-instituciones en el directorio del usuario.
	 */
	public static final String PROPIEDAD_BASE = "gefl.db";

	/**
	 * Column names in the exact order escribir binds its values. A column added, removed or
	 * reordered here must change the valores array in escribir the same way, or values land in the
	 * wrong columns.
	 */
	private static final String[] COLUMNAS = { "nombreInstitucion", "razonSocial", "ruc",
			"direccionInstitucion", "telefonoInstitucion", "correoInstitucion", "amie", "autoridadMaxima",
			"cedulaAutoridadMaxima", "cargoAutoridadMaxima", "telefonoAutoridadMaxima",
			"correoAutoridadMaxima", "autoridadLegal", "cedulaAutoridadLegal", "cargoAutoridadLegal",
			"telefonoAutoridadLegal", "correoAutoridadLegal", "numeroCoordinacionZonal",
			"distritoInstitucion", "circuitoInstitucion", "provinciaInstitucion", "cantonInstitucion",
			"ciudadInstitucion" };

	/**
	 * Callback that turns the open ResultSet into a result. It runs inside consultar's try blocks,
	 * so it must finish reading before it returns, because the rows are closed right after.
	 */
	private interface Lectura<T> {
		T leer(ResultSet filas) throws SQLException;
	}

	/**
	 * Inserta la institución como una fila nueva, con un id entero generado por la base.
	 */
	public void guardarInstitucion(DatosInstitucionDTO datos) {
		// With 23 columns, this builds INSERT INTO institucion (nombreInstitucion, ...,
		// ciudadInstitucion) VALUES (?, ..., ?) with 23 placeholders. The null id tells escribir
		// to bind nothing more.
		escribir("INSERT INTO institucion (" + String.join(", ", COLUMNAS) + ") VALUES ("
				+ String.join(", ", Collections.nCopies(COLUMNAS.length, "?")) + ")", datos, null);
	}

	/**
	 * Reemplaza todos los datos de la institución con ese id.
	 */
	public void actualizarInstitucion(DatosInstitucionDTO datos, int idInstitucion) {
		// Joining with " = ?, " yields "nombreInstitucion = ?, ..., ciudadInstitucion", and the
		// suffix adds the 23rd " = ?", so the id becomes parameter 24. An id with no row changes
		// nothing and raises nothing, since the update count is not read.
		escribir("UPDATE institucion SET " + String.join(" = ?, ", COLUMNAS) + " = ? WHERE idInstitucion = ?",
				datos, idInstitucion);
	}

	/**
	 * @return true si ninguna institución guardada tiene ese código AMIE
	 */
	public boolean buscarInstitucion(String amie) {
		// ResultSet::next is true when at least one row matches, and the negation turns that into
		// "the code is free". A saved 17H00001 therefore yields false.
		return !consultar("SELECT idInstitucion FROM institucion WHERE amie = ?", amie, ResultSet::next);
	}

	public List<AmieInstitucionDTO> buscarTodasAmieInstituciones() {
		// Ordered by id; an empty table gives an empty list, not null.
		return consultar("SELECT idInstitucion, amie, nombreInstitucion FROM institucion ORDER BY idInstitucion",
				null, filas -> {
					ArrayList<AmieInstitucionDTO> lista = new ArrayList<AmieInstitucionDTO>();
					while (filas.next()) {
						AmieInstitucionDTO fila = new AmieInstitucionDTO();
						fila.setIdInstitucion(filas.getInt("idInstitucion"));
						fila.setAmie(filas.getString("amie"));
						fila.setNombreInstitucion(filas.getString("nombreInstitucion"));
						lista.add(fila);
					}
					return lista;
				});
	}

	public InformacionInstitucionDTO buscarInformacionInstitucion(int idInstitucion) {
		return buscarPorId(idInstitucion, filas -> {
			InformacionInstitucionDTO informacion = new InformacionInstitucionDTO();
			informacion.setNombreInstitucion(filas.getString("nombreInstitucion"));
			informacion.setRazonSocial(filas.getString("razonSocial"));
			informacion.setRuc(filas.getString("ruc"));
			informacion.setDireccionInstitucion(filas.getString("direccionInstitucion"));
			informacion.setTelefonoInstitucion(filas.getString("telefonoInstitucion"));
			informacion.setCorreoInstitucion(filas.getString("correoInstitucion"));
			informacion.setAmie(filas.getString("amie"));
			return informacion;
		});
	}

	public InformacionMaximaAutoridadDTO buscarMaxAutoridadInstitucion(int idInstitucion) {
		return buscarPorId(idInstitucion, filas -> {
			InformacionMaximaAutoridadDTO informacion = new InformacionMaximaAutoridadDTO();
			informacion.setAutoridadMaxima(filas.getString("autoridadMaxima"));
			informacion.setCedulaAutoridadMaxima(filas.getString("cedulaAutoridadMaxima"));
			informacion.setCargoAutoridadMaxima(filas.getString("cargoAutoridadMaxima"));
			informacion.setTelefonoAutoridadMaxima(filas.getString("telefonoAutoridadMaxima"));
			informacion.setCorreoAutoridadMaxima(filas.getString("correoAutoridadMaxima"));
			return informacion;
		});
	}

	public InformacionAutoridadLegalDTO buscarInformacionAutoridadLegal(int idInstitucion) {
		return buscarPorId(idInstitucion, filas -> {
			InformacionAutoridadLegalDTO informacion = new InformacionAutoridadLegalDTO();
			informacion.setAutoridadLegal(filas.getString("autoridadLegal"));
			informacion.setCedulaAutoridadLegal(filas.getString("cedulaAutoridadLegal"));
			informacion.setCargoAutoridadLegal(filas.getString("cargoAutoridadLegal"));
			informacion.setTelefonoAutoridadLegal(filas.getString("telefonoAutoridadLegal"));
			informacion.setCorreoAutoridadLegal(filas.getString("correoAutoridadLegal"));
			return informacion;
		});
	}

	public InformacionUbicacionInstitucionDTO buscarUbicacionInstitucion(int idInstitucion) {
		return buscarPorId(idInstitucion, filas -> {
			InformacionUbicacionInstitucionDTO informacion = new InformacionUbicacionInstitucionDTO();
			informacion.setNumeroCoordinacionZonal(filas.getString("numeroCoordinacionZonal"));
			informacion.setDistritoInstitucion(filas.getString("distritoInstitucion"));
			informacion.setCircuitoInstitucion(filas.getString("circuitoInstitucion"));
			informacion.setProvinciaInstitucion(filas.getString("provinciaInstitucion"));
			informacion.setCantonInstitucion(filas.getString("cantonInstitucion"));
			informacion.setCiudadInstitucion(filas.getString("ciudadInstitucion"));
			return informacion;
		});
	}

	private Connection conectar() throws SQLException {
		// The property is read on every call, so setting it between calls, as the tests do, points
		// later calls at another file.
		String archivo = System.getProperty(PROPIEDAD_BASE, System.getProperty("user.home") + "/gefl-instituciones");
		// The INIT clause runs the schema script each time a connection opens, not only the first
		// time.
		return DriverManager.getConnection(
				"jdbc:h2:file:" + archivo + ";INIT=RUNSCRIPT FROM 'classpath:/esquema-institucion.sql'");
	}

	/**
	 * Lee con la lectura la fila de ese id, ya posicionada; devuelve null si no hay tal fila.
	 */
	private <T> T buscarPorId(int idInstitucion, Lectura<T> lectura) {
		// next() moves to the matching row before lectura reads it. Without that step, getString
		// would be called on the cursor before the first row.
		return consultar("SELECT * FROM institucion WHERE idInstitucion = ?", idInstitucion,
				filas -> filas.next() ? lectura.leer(filas) : null);
	}

	private <T> T consultar(String sql, Object parametro, Lectura<T> lectura) {
		try (Connection conexion = conectar(); PreparedStatement sentencia = conexion.prepareStatement(sql)) {
			// A null parameter binds nothing, which is how buscarTodasAmieInstituciones runs its
			// query without placeholders. Ids arrive autoboxed and are never null.
			if (parametro != null)
				sentencia.setObject(1, parametro);
			try (ResultSet filas = sentencia.executeQuery()) {
				return lectura.leer(filas);
			}
		} catch (SQLException e) {
			// Wraps the checked exception and keeps it as the cause, so a failure such as an
			// unopenable database file reaches the caller unchecked.
			throw new IllegalStateException("No se pudo consultar las instituciones", e);
		}
	}

	/**
	 * Ejecuta el INSERT o UPDATE con los valores del DTO en el orden de COLUMNAS y, si se da, el
	 * id como último parámetro.
	 */
	private void escribir(String sql, DatosInstitucionDTO datos, Integer idInstitucion) {
		// datos must not be null, because its getters run before any connection opens. The order
		// of this array must match COLUMNAS position for position.
		String[] valores = { datos.getNombreInstitucion(), datos.getRazonSocial(), datos.getRuc(),
				datos.getDireccionInstitucion(), datos.getTelefonoInstitucion(), datos.getCorreoInstitucion(),
				datos.getAmie(), datos.getAutoridadMaxima(), datos.getCedulaAutoridadMaxima(),
				datos.getCargoAutoridadMaxima(), datos.getTelefonoAutoridadMaxima(),
				datos.getCorreoAutoridadMaxima(), datos.getAutoridadLegal(), datos.getCedulaAutoridadLegal(),
				datos.getCargoAutoridadLegal(), datos.getTelefonoAutoridadLegal(), datos.getCorreoAutoridadLegal(),
				datos.getNumeroCoordinacionZonal(), datos.getDistritoInstitucion(), datos.getCircuitoInstitucion(),
				datos.getProvinciaInstitucion(), datos.getCantonInstitucion(), datos.getCiudadInstitucion() };
		try (Connection conexion = conectar(); PreparedStatement sentencia = conexion.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++)
				sentencia.setString(i + 1, valores[i]);
			if (idInstitucion != null)
				sentencia.setInt(valores.length + 1, idInstitucion);
			// A new JDBC connection is in auto-commit mode by default, so this statement commits
			// on its own.
			sentencia.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException("No se pudo guardar la institución", e);
		}
	}
}

/*
 * Remote view of TemporalBean exposing branch and user lookup by id, payment methods, recording a
 * collection and the medida-based TarifaGP query.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.FormaPago;
import calmevex.dominio.Sucursal;
import calmevex.dominio.Usuario;

@Remote
public interface TemporalRemote {
	Sucursal findBySucursalId(BigDecimal sucursalId);
	Usuario findByUsuarioId(BigDecimal usuarioId);
	List<FormaPago> findFormasPago();
	void realizarRecoleccion(BigDecimal sucursalId, 
							 BigDecimal empleadoId, 
							 float monto);
	List prueba_TRM(int medidaId, int rango );
}

/*
 * Remote business interface clients use to reach the guide operations: listing and finding guides,
 * checking for active invoices, selling and cancelling operative guides, recording payments,
 * advancing counters and creating manual guide batches.
 */
package calmevex.servicios;

import java.util.List;
import java.util.Vector;

import javax.ejb.Remote;

import calmevex.dominio.Guia;
import calmevex.dominio.GuiaPrepagada;
import calmevex.dominio.RegistroFormaPago;

@Remote
public interface GuiaFacadeRemote {
   List<Guia> findAll();
   Guia venderGuia(Guia guia, Vector<RegistroFormaPago> registrosPagos, GuiaPrepagada guiaPrepagada) throws Exception;
   Object findByGuiaId(String guiaId) throws Exception;
   boolean existFactura(String guiaId) throws Exception;
   int cancelarGO(String numGuia, String motivo, String autoriza);
   int registrarPagos(String tabla, String pk, String pkValor, Vector<RegistroFormaPago> registrosPagos);
   int incrementarFolio(String sucursalId, String concepto, String cantidad);
   void crearGuiaManual(String empleadoId,String sucursalId, String cajaId,String EmpleadoAsignadoId, int num_guias);
}

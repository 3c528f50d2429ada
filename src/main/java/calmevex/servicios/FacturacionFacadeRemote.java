/*
 * Remote business interface for issuing invoices and managing folio ranges, implemented by
 * FacturacionFacadeBean.
 */
package calmevex.servicios;

import javax.ejb.Remote;

import calmevex.dominio.Factura;

@Remote
public interface FacturacionFacadeRemote {
    /**
     * Returns the folio text that became the new invoice's id.
     */
    public String crearFactura(Factura factura) throws Exception;
    public boolean rangoFoliosValidos(Factura factura);
    public boolean isFacturacionRequerida(String empleadoId);
    public void crearRefoliado(String sucursalId, String cajaId, String empleadoId, String folioInicial,
                               String folioFinal) throws Exception;
    public boolean validaRefoliado(String sucursalId, String empleadoId, String folioInicial, String folioFinal);
}

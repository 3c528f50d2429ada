/*
 * Remote business interface listing the Cliente operations that ClienteFacade implements for
 * callers in other tiers.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Remote;

import calmevex.dominio.Cliente;
import calmevex.dominio.DatosPersona;

@Remote
public interface ClienteFacadeRemote {
    public Cliente find(Object pk);

    public List findAll();

    public List<DatosPersona> findClientesBofosGuia(String campo, String valor, int op) throws Exception;
    public boolean autorizaCredito(BigDecimal clienteId, float montoRequerido);
    public Cliente findByNumCuenta(BigDecimal numCuenta);
    /**
     * nuevoSaldo is added to the current balance rather than stored as it is.
     */
    public int actualizarSaldoActual(String clienteId, String nuevoSaldo);
    /**
     * The returned list holds both Guia and GuiaPrepagada elements.
     */
    public List findGuiasPendientesFacturacion(String clienteId);
    public Cliente findByNumCuentaActivo(BigDecimal numCuenta);
    public int abonarCta(String empleadoId, String sucursalId, String cajaId, String clienteId, float monto);
    public List getDescuentosConsumo();
}

/*
 * Remote business interface for opening, finding and closing an employee's corte, implemented by
 * CorteFacadeBean.
 */
package calmevex.servicios;

import java.util.Vector;

import javax.ejb.Remote;

import calmevex.dominio.RegistroMontoEntregado;

@Remote
public interface CorteFacadeRemote {
    /**
     * The bean's version throws NoResultException or NonUniqueResultException when zero or several
     * open cortes exist.
     */
    public String getCortePendiente(String empleadoId);

    public int crearCortePendiente(String empleadoId, String sucursalId, String cajaId, float fondoInicial);
    boolean isCorteRequerido(String empleadoId);
    void crearCorte(String autorizaId,
                String sucursalId,
                String cajaId,
                String corteId,
                Vector<RegistroMontoEntregado> registros);
}

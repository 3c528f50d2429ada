/*
 * Stateless EJB that handles one corte per employee with native SQL. crearCortePendiente opens a
 * paq_cortes_tbl row with a sequence id and no fecha_corte. getCortePendiente finds that open row,
 * and crearCorte stores the delivered amounts and closes the row by setting fecha_corte. A corte
 * therefore goes through open, look up and close in that order.
 */
package calmevex.servicios;

import java.util.Vector;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.RegistroMontoEntregado;

@Stateless
public class CorteFacadeBean implements CorteFacadeRemote {
    @PersistenceContext
    private EntityManager em;

    /**
     * Writes one PAQ_CORTES_ENTREGADO_TBL row for each registro, then stamps the corte with the
     * current time, autorizaId, sucursalId and cajaId. A null registros skips the inserts but
     * still closes the corte.
     */
    public void crearCorte(String autorizaId, String sucursalId, String cajaId, String corteId,
                           Vector<RegistroMontoEntregado> registros) {

        String cmdIni = "insert into PAQ_CORTES_ENTREGADO_TBL values (";
        int numActualizados = 0;
        if (registros != null) {

            for (int i = 0; i < registros.size(); i++) {
                // The insert has no column list, so corteId, descripcion, cantidad and monto must
                // follow the table's column order.
                String cmd =
                    cmdIni + "?1,?2," +
                    registros.elementAt(i).getCantidad() + "," + registros.elementAt(i).getMonto() + ")";
                Query q = em.createNativeQuery(cmd);
                q.setParameter(1, corteId);
                q.setParameter(2, String.valueOf(registros.elementAt(i).getDescripcion()));
                numActualizados += q.executeUpdate();
            }
        }

        String cmdUpt =
            "update paq_cortes_tbl " + " set fecha_corte = sysdate, " + "autoriza_id = ?1, " +
            "sucursal_id = ?2, " + "caja_id = ?3 " + "where " + "corte_id = ?4";


        em.createNativeQuery(cmdUpt).setParameter(1, autorizaId).setParameter(2, sucursalId).setParameter(3, cajaId)
                .setParameter(4, corteId).executeUpdate();


    }

    /**
     * Returns corte_id as text. Throws NoResultException when the employee has no open corte and
     * NonUniqueResultException when several rows have a null fecha_corte.
     */
    public String getCortePendiente(String empleadoId) throws NoResultException, NonUniqueResultException {
        String qry =
            "select to_char(corte_id) from paq_cortes_tbl where fecha_corte is null and empleado_id = ?1";


        return (String)((Vector)em.createNativeQuery(qry).setParameter(1, empleadoId).getSingleResult()).get(0);
    }


    /**
     * fecha_corte is left unset, which lets getCortePendiente find this row later.
     */
    public int crearCortePendiente(String empleadoId, String sucursalId, String cajaId, float fondoInicial) {

        String cmd =
            "insert into paq_cortes_tbl (corte_id,fondo_inicial,empleado_id,sucursal_origen_id,caja_origen_id,fecha_ini_corte) "
            + " select paq_cortes_seq.nextval," + fondoInicial + ",?1,?2,?3" +
            ",sysdate from dual";
        return em.createNativeQuery(cmd).setParameter(1, empleadoId).setParameter(2, sucursalId).setParameter(3, cajaId)
                .executeUpdate();
    }

    public boolean isCorteRequerido(String empleadoId) {
        return true;
    }
}

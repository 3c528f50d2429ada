/*
 * Stateless EJB that serves Cliente lookups, searches and account changes to remote callers
 * through one container-injected EntityManager. Key lookups and full listings use JPA queries,
 * while the person search, credit check, balance change, payment insert and pending-invoice lookup
 * run native SQL over paq_clientes_tbl, PAQ_GUIAS_TBL and related tables. The methods share no
 * state beyond the EntityManager, so they can be called in any order.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.Cliente;
import calmevex.dominio.DatosPersona;
import calmevex.dominio.Direccion;
import calmevex.dominio.Guia;
import calmevex.dominio.GuiaPrepagada;

@Stateless
public class ClienteFacade implements ClienteFacadeRemote {
    @PersistenceContext
    private EntityManager em;

    /**
     * Returns null when no Cliente has the key, as EntityManager.find does.
     */
    public Cliente find(Object pk) {
        return em.find(Cliente.class, pk);
    }

    public List findAll() {
        return em.createQuery("select object(o) from Cliente as o").getResultList();
    }

    /**
     * Searches the sender and recipient data stored on PAQ_GUIAS_TBL, not paq_clientes_tbl, and
     * matches one column chosen by campo against valor. op 0 means contains, 1 starts with, 2 ends
     * with, and any other value an exact match. For example, valor "ana" with op 2 gives the
     * pattern "%ana" under like.
     */
    public List<DatosPersona> findClientesBofosGuia(String campo, String valor, int op) throws Exception {
        String cadBusq;
        String patron;
        if (op == 0) {
            cadBusq = " like ";
            patron = "%" + valor + "%";
        } else if (op == 1) { // busca por inicio
            cadBusq = " like ";
            patron = valor + "%";
        } else if (op == 2) { // busca por final
            cadBusq = " like ";
            patron = "%" + valor;
        } else {
            // busca exacta
            cadBusq = " = ";
            patron = "" + valor;
        }

        // Both halves of the union select the same eight columns in the same order, so indices 0
        // to 7 below read sender and recipient rows alike. The union also drops rows that repeat.
        StringBuffer sb = new StringBuffer();
        sb.append("select distinct remitente_nombre nombre, remitente_telefono telefono, remitente_rfc rfc,");
        sb.append(" remitente_domicilio domicilio, remitente_colonia colonia, remitente_codigopostal cp,");
        sb.append(" remitente_ciudad ciudad, remitente_estado estado from PAQ_GUIAS_TBL ");
        sb.append("where remitente_");
        // The column name is completed from campo through GuiaFacade.identificador and goes into
        // the SQL text, while the pattern is bound as a parameter.
        sb.append(GuiaFacade.identificador(campo));
        sb.append(cadBusq);
        sb.append("?1");
        sb.append(" union select distinct destinatario_nombre, destinatario_telefono, destinatario_rfc,");
        sb.append(" destinatario_domicilio, destinatario_colonia, destinatario_codigopostal,");
        sb.append(" destinatario_ciudad, destinatario_estado from PAQ_GUIAS_TBL ");
        sb.append("where destinatario_");
        sb.append(GuiaFacade.identificador(campo));
        sb.append(cadBusq);
        sb.append("?2");
        System.out.println(sb.toString());
        Query q = em.createNativeQuery(sb.toString());
        // The same pattern goes to both placeholders, so sender and recipient columns are tested
        // alike.
        q.setParameter(1, patron);
        q.setParameter(2, patron);
        q.setMaxResults(100);
        // The cast expects the provider to return each native row as a Vector of column values.
        Vector<Vector> lista = (Vector) q.getResultList();
        List<DatosPersona> clientes = new ArrayList<DatosPersona>(lista.size());
        for (int i = 0; i < lista.size(); i++) {
            System.out.println("lista.elementAt(i).toString(): " + lista.elementAt(i).toString());
            Vector registro = lista.elementAt(i);
            DatosPersona cliente = new DatosPersona();
            // Null columns become empty strings, so no field of DatosPersona is left null.
            cliente.setNombre((registro.elementAt(0) == null ? "" : registro.elementAt(0).toString()));
            cliente.setTelefono((registro.elementAt(1) == null ? "" : registro.elementAt(1).toString()));
            cliente.setRfc((registro.elementAt(2) == null ? "" : registro.elementAt(2).toString()));

            Direccion dir = new Direccion();
            dir.setDomicilio((registro.elementAt(3) == null ? "" : registro.elementAt(3).toString()));
            dir.setColonia((registro.elementAt(4) == null ? "" : registro.elementAt(4).toString()));
            dir.setCodigoPostal((registro.elementAt(5) == null ? "" : registro.elementAt(5).toString()));
            dir.setCiudad((registro.elementAt(6) == null ? "" : registro.elementAt(6).toString()));
            dir.setEstado((registro.elementAt(7) == null ? "" : registro.elementAt(7).toString()));
            cliente.setDireccion(dir);
            clientes.add(cliente);
        }
        return clientes;
    }

    /**
     * getSingleResult throws NoResultException when no row has this cliente_id.
     */
    public Cliente findByNumCuenta(BigDecimal numCuenta) {
        String qry = "select cte.* from paq_clientes_tbl cte where cte.cliente_id =" + numCuenta;
        Query q = em.createNativeQuery(qry, Cliente.class);
        return (Cliente) q.getSingleResult();
    }

    /**
     * Only a Cliente whose credito_estado is 'A' is returned; any other state raises
     * NoResultException, just like a missing account.
     */
    public Cliente findByNumCuentaActivo(BigDecimal numCuenta) {
        String qry = 
            "select cte.* from paq_clientes_tbl cte where cte.cliente_id =" + numCuenta + " and cte.credito_estado='A'";
        Query q = em.createNativeQuery(qry, Cliente.class);
        return (Cliente) q.getSingleResult();
    }

    /**
     * Asks the database function AUTORIZARCREDITO about the amount and returns true only when its
     * single column is "S"; any other reply means refused.
     */
    public boolean autorizaCredito(BigDecimal clienteId, float montoRequerido) {
        StringBuffer sb = new StringBuffer();
        sb.append("select AUTORIZARCREDITO(");
        sb.append(clienteId);
        sb.append(",");
        sb.append(montoRequerido);
        sb.append(") from dual");
        Query q = em.createNativeQuery(sb.toString());

        return ((String)((Vector)q.getSingleResult()).get(0)).equals("S");
    }

    /**
     * Adds nuevoSaldo to the stored saldo_actual instead of replacing it, so a balance of 500 with
     * nuevoSaldo "-120" becomes 380. Returns the number of rows changed, which is 0 when no row
     * matches clienteId.
     */
    public int actualizarSaldoActual(String clienteId, String nuevoSaldo) {
        System.out.println("clienteId: " + clienteId + ", nuevoSaldo: " + nuevoSaldo);
        String cmd =
            "update paq_clientes_tbl " + " set saldo_actual = saldo_actual + ?1" + " where cliente_id = ?2";
        return em.createNativeQuery(cmd).setParameter(1, nuevoSaldo).setParameter(2, clienteId).executeUpdate();
    }

    /**
     * Inserts one payment row stamped with the database time; monto goes into the SQL text while
     * the ids are bound.
     */
    public int abonarCta(String empleadoId, String sucursalId, String cajaId, String clienteId, float monto) {
        String cmd =
            "insert into PAQ_CTEABONOS_TBL (cliente_id,monto,fecha,sucursal_id,empleado_id,caja_id) " + " select " +
            "?1," + monto + ",sysdate,?2,?3,?4 from dual";
        Query q = em.createNativeQuery(cmd);
        q.setParameter(1, clienteId);
        q.setParameter(2, sucursalId);
        q.setParameter(3, empleadoId);
        q.setParameter(4, cajaId);
        return q.executeUpdate();
    }

    /**
     * Returns a list that mixes two types: the client's Guia rows with gedo 'VT' not yet in
     * paq_facturas_guias_tbl, followed by GuiaPrepagada rows not yet in paq_facturas_gp_tbl.
     * Callers must check the class of each element.
     */
    public List findGuiasPendientesFacturacion(String clienteId) {
        String qry =
            "select g.*  from paq_guias_tbl g " + " where " + "g.cliente_id = ?1" + " and g.gedo = 'VT' " +
            " and g.guia_id not in (select fg.guia_id from paq_facturas_guias_tbl fg) ";

        List guias = em.createNativeQuery(qry, Guia.class).setParameter(1, clienteId).getResultList();

        qry =
                "select gp.*  from paq_guias_prepagadas_tbl gp " + " where " +
                "gp.cliente_id = ?1" +
                " and gp.guiaprepagada_id not in (select fg.guiaprepagada_id from paq_facturas_gp_tbl fg) ";

        guias.addAll(em.createNativeQuery(qry, GuiaPrepagada.class).setParameter(1, clienteId).getResultList());
        return guias;
    }

    public List getDescuentosConsumo() {
        String qry = "select object(d) from CteDescuentos as d";
        return em.createQuery(qry).getResultList();
    }


}

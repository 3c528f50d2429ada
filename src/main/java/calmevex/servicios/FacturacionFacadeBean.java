/*
 * Stateless EJB that issues invoices from folio ranges kept in paq_folios_facturas_tbl, using
 * native SQL. crearRefoliado registers a range for a sucursal and employee once validaRefoliado
 * has checked it against other active users' ranges. crearFactura then takes today's newest range
 * for that pair, turns its current folio into the invoice id, persists the Factura, advances the
 * folio and fills in tax and total. rangoFoliosValidos reports whether that range still has room.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.Vector;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.Factura;

@Stateless
public class FacturacionFacadeBean implements FacturacionFacadeRemote {
    @PersistenceContext
    private EntityManager em;

    /**
     * Picks the newest range created today for this sucursal and employee; rownum = 1 applies
     * after the ordering. With no range today, getSingleResult throws NoResultException, which
     * stops crearFactura.
     */
    private String getFolioIdUltimoRefoliado(String sucursalId, String empleadoId) {
        StringBuffer sb = new StringBuffer();
        sb.append("select to_char(folio_factura_id) from ( ");
        sb.append(" select f.folio_factura_id ");
        sb.append(" from paq_folios_facturas_tbl f ");
        sb.append(" where f.sucursal_id = ");
        sb.append(sucursalId);
        sb.append(" and f.empleado_id = ");
        sb.append(empleadoId);
        sb.append(" and f.fecha >= to_date(to_char(sysdate,'dd-mm-yyyy'),'dd-mm-yyyy') order by f.fecha desc ) where rownum = 1 ");
        Query q = em.createNativeQuery(sb.toString());
        return (String)((Vector)q.getSingleResult()).elementAt(0);
    }

    private String getFolioFactura(String folioFacturaId) {
        StringBuffer sb = new StringBuffer();
        // Pads sucursal_id to three digits and appends folio_actual, so sucursal 7 with folio 152
        // gives "007152".
        sb.append("select to_char(lpad(f.sucursal_id,3,'0')||f.folio_actual) ");
        sb.append(" from paq_folios_facturas_tbl f ");
        sb.append(" where f.folio_factura_id = ");
        sb.append(folioFacturaId);
        Query q = em.createNativeQuery(sb.toString());
        return (String)((Vector)q.getSingleResult()).elementAt(0);
    }

    private int actualizarFolioFactura(String folioFacturaId) {
        StringBuffer sb = new StringBuffer();
        sb.append("update paq_folios_facturas_tbl ");
        sb.append(" set folio_actual = folio_actual+1");
        sb.append(" where folio_factura_id = ");
        sb.append(folioFacturaId);
        return em.createNativeQuery(sb.toString()).executeUpdate();
    }

    /**
     * Sets iva to the fixed 0.15, iva_retenido to 0, and total to A minus descuento times A plus
     * B. Here A sums the linked Guia totals and B the linked GuiaPrepagada totals, and NVL turns
     * an empty set into 0. For example, A 1000, descuento 0.1 and B 200 give 1100.
     */
    private int actualizarTotalesFactura(String folioFactura) {
        String iva = "0.15";
        String ivaRetenido = "0";

        String cmd =
            "UPDATE paq_facturas_tbl f "
            + " SET (iva, iva_retenido, total) =  "
            + "(SELECT " + iva + ", " + ivaRetenido + ", A.total-(f.descuento*A.total)+B.total " + " FROM "
            + " (SELECT NVL (SUM (g.total), 0) total " + " FROM paq_guias_tbl g, paq_facturas_guias_tbl fg "
            + " WHERE fg.factura_id = " + folioFactura + " AND g.guia_id = fg.guia_id) A,"
            + " (SELECT NVL (SUM (g.total), 0) total "
            + " FROM paq_guias_prepagadas_tbl g, paq_facturas_gp_tbl fg "
            + " WHERE fg.factura_id = " + folioFactura + " AND g.guiaprepagada_id = fg.guiaprepagada_id) B"
            + ")" + " where f.factura_id = " + folioFactura;

        return em.createNativeQuery(cmd).executeUpdate();
    }

    /**
     * The id is built from folio_actual before it is incremented, and the totals update runs after
     * persist under that same id. Returns the folio text.
     */
    public String crearFactura(Factura factura) throws Exception {
        String folioFacturaId =
            getFolioIdUltimoRefoliado(factura.getSucursal().getSucursalId().toString(), factura.getEmpleado().getUsuarioId().toString());

        String folioFactura = getFolioFactura(folioFacturaId);
        factura.setFacturaId(new BigDecimal(folioFactura));
        em.persist(factura);
        actualizarFolioFactura(folioFacturaId);
        actualizarTotalesFactura(folioFactura);
        return folioFactura;
    }

    /**
     * Returns true while the range has room. The inner query keeps a row only when folio_actual +
     * 1 exceeds folio_fin, so folio_fin 200 with folio_actual 200 counts 1 and returns false. With
     * no range today the count is 0 and the result is true.
     */
    public boolean rangoFoliosValidos(Factura factura) {
        StringBuffer sb = new StringBuffer();
        sb.append("select to_char(count(1)) from ( select * from ( ");
        sb.append(" select f.folio_fin ffin, f.folio_actual+1 factual");
        sb.append(" from paq_folios_facturas_tbl f ");
        sb.append(" where f.sucursal_id = ");
        sb.append(factura.getSucursal().getSucursalId());
        sb.append(" and f.empleado_id = ");
        sb.append(factura.getEmpleado().getUsuarioId());
        sb.append(" and f.fecha >= to_date(to_char(sysdate,'dd-mm-yyyy'),'dd-mm-yyyy') order by f.fecha desc ) where rownum = 1 ) where factual > ffin");
        Query q = em.createNativeQuery(sb.toString());
        // si regresa 1 no esta dentro del rango 0 esta dentro del rango

        return !((String)((Vector)q.getSingleResult()).elementAt(0)).equals("1");
    }

    public boolean isFacturacionRequerida(String empleadoId) {
        return true;
    }

    /**
     * Throws a plain Exception without inserting when validaRefoliado rejects the range. Otherwise
     * the new range starts with folio_actual equal to folio_ini, because ?1 is bound in both
     * places.
     */
    public void crearRefoliado(String sucursalId, String cajaId, String empleadoId, String folioInicial,
                               String folioFinal) throws Exception {

        if (!validaRefoliado(sucursalId, empleadoId, folioInicial, folioFinal))
            throw new Exception();


        String qry =
            "insert into paq_folios_facturas_tbl (fecha,folio_factura_id,folio_ini,folio_fin,folio_actual,sucursal_id,empleado_id,caja_id) "
            + " select sysdate,paq_folios_facturas_seq.nextval,?1,?2,?1,?3,?4,?5 from dual";
        System.out.println(qry);
        Query q = em.createNativeQuery(qry);
        q.setParameter(1, folioInicial);
        q.setParameter(2, folioFinal);
        q.setParameter(3, sucursalId);
        q.setParameter(4, empleadoId);
        q.setParameter(5, cajaId);
        q.executeUpdate();
    }


    /**
     * Counts ranges in the same sucursal held by other employees with an active session that
     * overlap the new one: its start falls in theirs, its end falls in theirs, or their start
     * falls in it. For example, an existing 100 to 200 against a new 150 to 250 matches, so the
     * result is false.
     */
    public boolean validaRefoliado(String sucursalId, String empleadoId, String folioInicial, String folioFinal) {
        // verifica que no haya RANGOS DE FACTURAS EN OTROS USUARIOS QUE COINCIDAN A MENOS QUE YA ESTE CERRADO
        try {
            String qry =
                "select to_char(count(1)) from paq_folios_facturas_tbl ff " +
                " where ff.sucursal_id =  ?1" +
                " and ff.empleado_id in (select usuario_id from paq_sesiones_tbl where activa = 'S') " +
                " and ff.empleado_id <> ?2" + " and (?3" +
                " between ff.folio_ini and ff.folio_fin " + " or ?4" +
                " between ff.folio_ini and ff.folio_fin " + " or ff.folio_ini between ?3 and ?4)";

            Query q = em.createNativeQuery(qry);
            q.setParameter(1, sucursalId);
            q.setParameter(2, empleadoId);
            q.setParameter(3, folioInicial);
            q.setParameter(4, folioFinal);

            return ((String)((Vector)q.getSingleResult()).elementAt(0)).equals("0");

        } catch (NoResultException nex) {
            return false;
        }

    }
}

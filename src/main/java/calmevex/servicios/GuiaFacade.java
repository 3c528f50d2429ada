/*
 * Stateless session bean that records operative guides and what follows from them in the database.
 * venderGuia runs a sale: it stamps the database date, takes a guide number from the branch
 * counter in paq_folios_tbl or marks a given prepaid number used through the prepaid facade,
 * persists the guide with its services, then updates the client balance, advances the counter,
 * inserts payments and writes the first location row. crearGuiaManual follows the same order for a
 * batch of manual guides: read the counters, insert, then advance the counters. Counter rows are
 * read with for update, so the row stays locked until the container transaction of the call
 * commits, which keeps each read and its increment together.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.Guia;
import calmevex.dominio.GuiaPrepagada;
import calmevex.dominio.GuiaServicio;
import calmevex.dominio.RegistroFormaPago;

@Stateless
public class GuiaFacade implements GuiaFacadeRemote {
    @PersistenceContext
    private EntityManager em;

    /**
     * Used only to mark a redeemed prepaid operative number as used.
     */
    @EJB
    private GuiaPrepagadaFacadeRemote guiaPrepagadaFacade;

    /**
     * Accepts a letter followed by letters, digits, _, $ or #, optionally followed by one dot and
     * a second such part, e.g. paq_gopagos_tbl or esquema.tabla; spaces, quotes, semicolons and
     * parentheses fail.
     */
    private static final Pattern IDENTIFICADOR =
            Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)?");

    /**
     * Table and column names cannot be bound as query parameters, so registrarPagos splices them
     * into the SQL text after passing them through here. A null or non-matching name throws
     * IllegalArgumentException; otherwise the same string comes back. It is package-private and
     * static so the prepaid bean can reuse it.
     */
    static String identificador(String nombre) {
        if (nombre == null || !IDENTIFICADOR.matcher(nombre).matches()) {
            throw new IllegalArgumentException("Identificador no valido: " + nombre);
        }
        return nombre;
    }

   /**
    * The text is trimmed and parsed as a BigDecimal to match the numeric id, so " 12 " works and a
    * non-numeric string throws NumberFormatException; getSingleResult throws NoResultException
    * when no guide has that id.
    */
   public Object findByGuiaId(String guiaId) throws Exception {
       String qry = "select object(g) from Guia as g where g.guiaId = :guiaId";
       return em.createQuery(qry).setParameter("guiaId", new BigDecimal(guiaId.trim())).getSingleResult();
   }

   public boolean existFactura(String guiaId) throws Exception
   {
      // True when the guide is on at least one invoice whose cancelada flag is 'N'. The exists
      // subquery makes the count 0 or 1, and dual always yields one row, so getSingleResult has a
      // row to return.
      String qry = "select count(1) from dual where exists"
              + " ( select f.rowid "
              + " from paq_facturas_tbl f, paq_facturas_guias_tbl fg "
              + " where fg.guia_id = ?1"
              + " and f.factura_id = fg.factura_id "
              + " and f.cancelada = 'N')";
      Query q = em.createNativeQuery(qry);
      q.setParameter(1, guiaId);
      // The cast expects the provider to return the native row as a Vector whose first element is
      // the count as a BigDecimal.
      if (((BigDecimal) ((Vector)q.getSingleResult()).get(0)).intValue() == 0)
      {
         return false;
      }else
         return true;

   }

   public List<Guia> findAll() {
      return em.createQuery("select object(o) from Guia as o").getResultList();
   }

   /**
    * Inserts one row per payment into the named table, with column pk set to pkValor and fecha set
    * to sysdate, and returns the summed row counts. A null or empty vector inserts nothing and
    * returns 0. Example: two payments for guide 42 into paq_gopagos_tbl give two rows with guia_id
    * 42 and a result of 2.
    */
   public int registrarPagos(String tabla, String pk, String pkValor, Vector<RegistroFormaPago> registrosPagos)
   {
      int numActualizados = 0;
      if (registrosPagos != null )
      {
         for (int i=0 ; i<registrosPagos.size() ; i++)
         {
            StringBuffer sb = new StringBuffer();
            // Only the two identifiers are spliced into the text, and only after identificador
            // accepts them; every value goes in as a bound parameter.
            sb.append("insert into "+identificador(tabla)+" ("+identificador(pk)+",descripcion,pago,noautorizacion,fecha) values (");
            sb.append("?1,?2,?3,?4,sysdate)");
            Query q = em.createNativeQuery(sb.toString());
            q.setParameter(1, pkValor);
            q.setParameter(2, String.valueOf(registrosPagos.elementAt(i).getDescripcion()));
            q.setParameter(3, registrosPagos.elementAt(i).getPago());
            q.setParameter(4, registrosPagos.elementAt(i).getNoAutorizacion());
            numActualizados += q.executeUpdate();
      }
    }
    return numActualizados;
  }

    private String getNextFolioGuiaOperativa(String sucursalId)
    {
       // Builds the next operative number without advancing the counter: the branch id padded to 3
       // digits, then folio+1 padded to 12. Example: branch 7 with folio 41 gives 007000000000042.
       // venderGuia later adds 1 through incrementarFolio while the row is still locked, so the
       // stored folio matches the number used. getSingleResult throws if the branch has no 'GO'
       // row.
       String qry = "select lpad(sucursal_id,3,'0')||lpad(folio+1,12,'0') "
               + "from paq_folios_tbl where concepto = 'GO' "
               + "and sucursal_id = ?1 for update";
       Query q = em.createNativeQuery(qry);
       q.setParameter(1, sucursalId);
       return (String) ((Vector)q.getSingleResult()).elementAt(0);
    }

   /* inserta la ubicacion inicial de la guia en paq_ubicacion_guias_tbl */
    private int actualizarUbicacion(String rutaId, String guiaId, String prioridad, String sucursalId) {

        System.out.println("sucursal: " + sucursalId);
        //insert primer renglon del segmento1
        String cmd = "insert into paq_ubicacion_guias_tbl (guia_id,estado_id,segmento,clasifica_id,ubicacion_guia) " +
                " select ?1,1," +
                "segmento_id,?2,?3" +
                " from paq_rutas_segmentos_tbl where ruta_id = ?4" +
                " and segmento_numero = 1";
        System.out.println("actualizarUbicacion: " + cmd);
        // Copies segmento_id from segment 1 of the route into a new row with estado_id 1, the
        // priority as clasifica_id and the branch as ubicacion_guia. The return is the number of
        // rows inserted: 0 when the route has no segment numbered 1.
        Query q = em.createNativeQuery(cmd);
        q.setParameter(1, guiaId);
        q.setParameter(2, prioridad);
        q.setParameter(3, sucursalId);
        q.setParameter(4, rutaId);
        return q.executeUpdate();

    }

    public Guia venderGuia(Guia guia, Vector<RegistroFormaPago> registrosPagos, GuiaPrepagada guiaPrepagada) throws Exception {
        int numCteSaldoUpt = 0;
        // The date comes from the database clock, so it agrees with the sysdate written by the
        // native inserts that follow.
        guia.setFecha(getFechaActual());
        if (guia.isPagoMostrador() || guia.isPagoCredito() || guia.isPagoGuiaPrepagada()) {
            guia.setFecha_pago(guia.getFecha());
        }
        // With no id, a fresh number is drawn from the locked 'GO' counter; with an id, that
        // number is taken as a prepaid operative guide and flagged used in paq_gpgo_tbl.
        if (guia.getGuiaId() == null) {
            guia.setGuiaId(new BigDecimal(getNextFolioGuiaOperativa(guia.getSucursal().getSucursalId().toString())));
        } else {
            guiaPrepagadaFacade.actualizarGPUsada(guia.getGuiaId().toString());
        }

        //setear la guiaid en los servicios
        List<GuiaServicio> gserv = guia.getServicios();
        Iterator<GuiaServicio> it = gserv.iterator();
        // Each service's composite key must carry the guide id before persist writes the guide and
        // its services.
        while (it.hasNext()) {
            it.next().getGuiaServicioPK().setGuiaId(guia.getGuiaId());
        }
        em.persist(guia);

        // Credit sales add the guide total to the client's running balance.
        if (guia.isPagoCredito()) {
            numCteSaldoUpt = actualizarSaldoActual(guia.getCliente().getClienteId().toString(), Float.toString(guia.getTotal()));
        }
        // Moves the 'GO' folio past the number read by getNextFolioGuiaOperativa, while that row
        // is still locked.
        int numFolioUpt = incrementarFolio(guia.getSucursal().getSucursalId().toString(), "GO", "1");
        int numPagos = registrarPagos("paq_gopagos_tbl", "guia_id", guia.getGuiaId().toString(), registrosPagos);
        int numGUbic = actualizarUbicacion(guia.getRuta().getRutaId().toString(), guia.getGuiaId().toString(), Integer.toString(guia.getClasificacion()), guia.getSucursal().getSucursalId().toString());
        System.out.println("Guia creada: " + guia.getGuiaId());
        System.out.println("num Saldo del Cliente Actualizado: " + numCteSaldoUpt);
        System.out.println("num Folios Actualizados: " + numFolioUpt);
        System.out.println("num pagos: " + numPagos);
        System.out.println("num Guia Ubicacion: " + numGUbic);

        return guia;
    }

    public int incrementarFolio(String sucursalId, String concepto, String cantidad)
    {
      // Adds cantidad to the folio of one concept and branch and returns the number of rows
      // updated, 0 when that pair has no counter row. cantidad is bound as text, leaving the
      // numeric conversion to the database; callers pass "1" or a batch size.
      String cmd = "update paq_folios_tbl "
              +" set folio = folio+?1"
              +" where concepto = ?2"
              +" and sucursal_id = ?3";
      Query q = em.createNativeQuery(cmd);
      q.setParameter(1, cantidad);
      q.setParameter(2, concepto);
      q.setParameter(3, sucursalId);
      return q.executeUpdate();
    }

  public int cancelarGO(String numGuia, String motivo, String autoriza)
  {
/*******************************************************
 * Primero se llama a una funcion para validar que
 * se pueda cancelar la guia.
 *******************************************************/
       StringBuffer sb = new StringBuffer();
       sb.append("select cancelarGO(?1) from dual");
       Query q = em.createNativeQuery(sb.toString());
       q.setParameter(1, numGuia);
       int res = ((BigDecimal)((Vector)q.getSingleResult()).get(0)).intValue();
       // The database function cancelarGO returns 0 when the guide may be cancelled; any other
       // value returns -1 here with nothing changed.
       if (res != 0)
           return -1;

       // Cancelling marks the row rather than deleting it, recording the time from sysdate, who
       // authorised it, the reason and gedo 'CA'.
       sb = new StringBuffer();
       sb.append("update PAQ_GUIAS_TBL ");
       sb.append("set cafecha = sysdate");
       sb.append(", caquien_id = ?1");
       sb.append(", camotivo = ?2");
       sb.append(", gedo = 'CA'");
       sb.append(" where guia_id = ?3");

       Query upd = em.createNativeQuery(sb.toString());
       upd.setParameter(1, autoriza);
       upd.setParameter(2, String.valueOf(motivo));
       upd.setParameter(3, numGuia);
       upd.executeUpdate();

       return 0;
  }

  private Date getFechaActual()
  {
    // Reads the date from the database rather than the JVM, so every timestamp written here uses
    // one clock.
    String qry = "select sysdate from dual";
    Query q = em.createNativeQuery(qry);
    return (Date) ((Vector)q.getSingleResult()).get(0);
  }

    /************************************
    * Actualizar saldo del cliente      *
    ************************************/
    public int actualizarSaldoActual(String clienteId, String nuevoSaldo) {
        // Adds nuevoSaldo to saldo_actual rather than overwriting it: a balance of 100 plus "25.5"
        // gives 125.5. Returns rows updated, 0 for an unknown client.
        String cmd = "update paq_clientes_tbl "
                + " set saldo_actual = saldo_actual + ?1"
                + " where cliente_id = ?2";
        Query q = em.createNativeQuery(cmd);
        q.setParameter(1, nuevoSaldo);
        q.setParameter(2, clienteId);
        return q.executeUpdate();
    }

    /**
     * Reads the next 'GM' batch id and the first 'GMGO' operative number while both counter rows
     * are locked, inserts the batch header, inserts num_guias consecutive operative numbers, then
     * advances 'GM' by 1 and 'GMGO' by num_guias. Example: branch 7 with 'GMGO' folio 41 and
     * num_guias 3 inserts 7800000000042, 7800000000043 and 7800000000044 and leaves the folio at
     * 44, so the next batch starts at 45.
     */
    public void crearGuiaManual(String empleadoId, String sucursalId, String cajaId, String EmpleadoAsignadoId, int num_guias) {
        int numFolioUptGM = 0;
        int numFolioUpt = 0;
        String folioGM = getNextFolioGuiaManual(sucursalId);
        BigDecimal folioIni = new BigDecimal (getFolioIniGuiaManual(sucursalId));

        String cmd = "insert into paq_guias_manuales_tbl " +
                "(guia_manual_id,num_guias,fecha,empleado_id,sucursal_id,caja_id,empleado_asignado_id) " +
                " select ?1,?2,sysdate,?3,?4,?5,?6" +
                " from dual";
        Query q = em.createNativeQuery(cmd);
        q.setParameter(1, folioGM);
        q.setParameter(2, num_guias);
        q.setParameter(3, empleadoId);
        q.setParameter(4, sucursalId);
        q.setParameter(5, cajaId);
        q.setParameter(6, EmpleadoAsignadoId);
        q.executeUpdate();
        int numGuiasInsertadas = insertarNuevasGMGO(folioGM, num_guias, folioIni);

        numFolioUptGM = incrementarFolio(sucursalId, "GM", "1");
        numFolioUpt = incrementarFolio(sucursalId, "GMGO", Integer.toString(num_guias));

        System.out.println("Guia Manual Id: " + folioGM);
        System.out.println("num Guias insertadas: " + numGuiasInsertadas);
        System.out.println("num Folios Guia Manual Actualizados: " + numFolioUptGM);
        System.out.println("num Folios Guias Manuales - Operativas Actualizados: " + numFolioUpt);

    }

  /**
   * Flags one operative number from a manual batch as used; returns rows updated, 0 when no batch
   * contains it.
   */
  public int actualizarGMUsada(String guiaOperativaId)
  {
    String cmd = "update paq_gmgo_tbl set usada = 'S' where guiaoperativa_id = ?1";
      Query q = em.createNativeQuery(cmd);
      q.setParameter(1, guiaOperativaId);
      return q.executeUpdate();
  }
 //guia manual
    private String getFolioIniGuiaManual(String sucursalId) {
        // Same shape as the operative number, but with a fixed 8 after the 3-digit branch and
        // folio+1 padded to 11, which keeps 15 digits: branch 7 and folio 41 give 007800000000042.
        // The leading zeros are lost when crearGuiaManual parses the result as a BigDecimal.
        String qry = "select lpad(sucursal_id,3,'0')||'8'||lpad(folio+1,11,'0') " +
                "from paq_folios_tbl " +
                " where concepto = 'GMGO' " +
                "and sucursal_id = ?1 for update";
        Query q = em.createNativeQuery(qry);
        q.setParameter(1, sucursalId);
        return (String) ((Vector) q.getSingleResult()).elementAt(0);
    }

    private String getNextFolioGuiaManual(String sucursalId) {
        // The batch id uses the 'GM' counter with the 3+12 layout, e.g. 007000000000005 for branch
        // 7 at folio 4, and is kept as a string for the header insert.
        String qry = "select lpad(sucursal_id,3,'0')||lpad(folio+1,12,'0') " +
                "from paq_folios_tbl " +
                " where concepto = 'GM' " +
                "and sucursal_id = ?1 for update";
        Query q = em.createNativeQuery(qry);
        q.setParameter(1, sucursalId);
        return (String) ((Vector) q.getSingleResult()).elementAt(0);
    }

    /**
     * Inserts one row per guide linking the batch to consecutive operative numbers starting at
     * guiaIni. A count of zero or less inserts nothing. Returns the summed row counts.
     */
    private int insertarNuevasGMGO(String guiaManualId, int numGuias, BigDecimal guiaIni) {
        BigDecimal valor = guiaIni;
        int numInsertados = 0;
        String cmd = "insert into paq_gmgo_tbl (GUIA_MANUAL_ID,GUIAOPERATIVA_ID) values (";
        for (int i = 0; i < numGuias; i++) {
            System.out.println("valor: " + valor);
            Query q = em.createNativeQuery(cmd + "?1,?2)");
            q.setParameter(1, guiaManualId);
            q.setParameter(2, valor);
            numInsertados += q.executeUpdate();
            valor = valor.add(BigDecimal.ONE);
        }
        return numInsertados;
    }
}

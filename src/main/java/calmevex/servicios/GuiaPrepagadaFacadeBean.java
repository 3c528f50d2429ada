/*
 * Stateless session bean that sells batches of prepaid guides and answers lookups about them.
 * venderGuiasPrepagadas reads the 'GP' batch id and the first 'GPGO' operative number from the
 * locked branch counters, persists the batch with its services and inserts one paq_gpgo_tbl row
 * per operative number. It then records credit, payments and the counter increments. Those link
 * rows are what isGPVendida and isGPUsada count, and GuiaFacade.venderGuia flags one of them
 * through actualizarGPUsada when a prepaid number is redeemed.
 */
package calmevex.servicios;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import calmevex.dominio.GuiaPServicio;
import calmevex.dominio.GuiaPrepagada;
import calmevex.dominio.RegistroFormaPago;
import calmevex.dominio.Servicio;

@Stateless
public class GuiaPrepagadaFacadeBean implements GuiaPrepagadaFacadeRemote {
  @PersistenceContext
  private EntityManager em;

  public void venderGuiasPrepagadas(GuiaPrepagada guiaPrepagada, Vector<RegistroFormaPago> registrosPagos) throws Exception
  {
    int numCteSaldoUpt = 0, numFolioUptGP = 0, numFolioUpt = 0;

    // Database date; only counter and credit payments set fecha_pago here.
    guiaPrepagada.setFecha(getFechaActual());
    if (guiaPrepagada.isPagoMostrador() || guiaPrepagada.isPagoCredito())
      guiaPrepagada.setFecha_pago(guiaPrepagada.getFecha());

    // Both counter reads lock their rows until the transaction ends and neither advances them; the
    // increments at the end do that.
    guiaPrepagada.setGuiaprepagadaId(new BigDecimal(getNextFolioGuiaPrepagada(guiaPrepagada.getSucursal().getSucursalId().toString())));
    // guiaIni keeps the first operative number of the batch.
    BigDecimal folioIni = new BigDecimal(getFolioIniGuiaPrepagada(guiaPrepagada.getSucursal().getSucursalId().toString()));
    guiaPrepagada.setGuiaIni(folioIni);

    //setear la guiaid en los servicios
    List<GuiaPServicio> gserv = guiaPrepagada.getServicios();
    Iterator<GuiaPServicio> it = gserv.iterator();
    // Each service key gets the batch id before persist writes the services.
    while (it.hasNext())
      it.next().getGuiaPServicioPK().setGuiaprepagadaId(guiaPrepagada.getGuiaprepagadaId());

    em.persist(guiaPrepagada);
    // Inserts one link row per guide, numbered consecutively from folioIni; getNumGuias must not
    // be null here.
    int numGuiasInsertadas = insertarNuevasGPGO(guiaPrepagada.getGuiaprepagadaId().toString(), guiaPrepagada.getNumGuias().intValue(), folioIni);

    if (guiaPrepagada.isPagoCredito())
      numCteSaldoUpt = actualizarSaldoActual(guiaPrepagada.getCliente().getClienteId().toString(),
                                                          Float.toString(guiaPrepagada.getTotal()));

    int numPagos = registrarPagos("paq_gppagos_tbl", "guiaprepagada_id",
                                                                  guiaPrepagada.getGuiaprepagadaId().toString(),
                                                                  registrosPagos);

    // 'GP' moves by one batch and 'GPGO' by the number of guides: with folio 41 and 5 guides,
    // numbers 42 to 46 are used and the next batch starts at 47.
    numFolioUptGP = incrementarFolio(guiaPrepagada.getSucursal().getSucursalId().toString(), "GP", "1");
    numFolioUpt = incrementarFolio( guiaPrepagada.getSucursal().getSucursalId().toString(),
                                                      "GPGO", guiaPrepagada.getNumGuias().toString());


    System.out.println("Guia Prepagada creada: " + guiaPrepagada.getGuiaprepagadaId());
    System.out.println("num Folios Guia Prepagada Actualizados: " + numFolioUptGP);
    System.out.println("num Folios Guias Prepagadas - Operativas Actualizados: " + numFolioUpt);
    System.out.println("num Saldo del Cliente Actualizado: " + numCteSaldoUpt);
    System.out.println("num pagos: " + numPagos);
    System.out.println("num Guias insertadas: " + numGuiasInsertadas);
  }

  /**
   * Sets usada to 'S' on the link row for one operative number; returns rows updated, 0 if the
   * number was never issued in a batch.
   */
  public int actualizarGPUsada(String guiaOperativaId)
  {
    String cmd = "update paq_gpgo_tbl set usada = 'S' where guiaoperativa_id = ?1";
    Query q = em.createNativeQuery(cmd);
    q.setParameter(1, guiaOperativaId);
    return q.executeUpdate();
  }

  /**
   * Regresa la lista de servicios de una guía prepagada
   * @param noGuia Numero de guia prepagada
   * @return servicios de la guía prepagada
   */
  public List<Servicio> getServiciosGP(BigDecimal noGuia)
  {
      System.out.println("servicios guia prepagada");
    StringBuffer sb = new StringBuffer();
    sb.append("select s.* from paq_gpservicios_tbl  gps, paq_servicios_tbl s");
    sb.append(" where gps.guiaprepagada_id = ?1");
    sb.append(" and s.servicio_id = gps.servicio_id");
    // The native result is mapped onto Servicio, so s.* must supply the columns that entity maps.
    // The join keeps only services linked to this batch, giving an empty list when there are none.
    Query q = em.createNativeQuery(sb.toString(),Servicio.class);
    q.setParameter(1, noGuia);
    return q.getResultList();
  }

  public GuiaPrepagada findByGuiaPrepagadaId(BigDecimal guiaPrepagadaId)
  {
     // getSingleResult throws NoResultException when no batch has the id.
     Query q = em.createNamedQuery("GuiaPrepagada.findByGuiaPrepagadaId");
     q.setParameter("GuiaPrepagadaId", guiaPrepagadaId);
     return (GuiaPrepagada) q.getSingleResult();
  }

  /**
   * Regresa un registro de la guía prepagada que le pertenece a
   * la guíaOperativa; para este caso ya debe existir al menos un registro para esta guia
   * de otro modo la ejecución lanzará una excepción
   * @param guiaOperativa numero de guia operativa
   * @return guía prepagada a la que pertenece
   */
  public GuiaPrepagada findByGuiaOperativa(String guiaOperativa)
  {
     StringBuffer sb = new StringBuffer();
     sb.append("select gp.* from paq_gpgo_tbl gpgo, paq_guias_prepagadas_tbl gp ");
     sb.append(" where gpgo.guiaoperativa_id = ?1");
     sb.append(" and gp.guiaprepagada_id = gpgo.guiaprepagada_id ");
     // rownum = 1 keeps at most one row, so getSingleResult never sees several.
     sb.append(" and rownum = 1 ");
     Query q = em.createNativeQuery(sb.toString(), GuiaPrepagada.class);
     q.setParameter(1, guiaOperativa);
     return (GuiaPrepagada) q.getSingleResult();
  }

  /**
   * Valida que una guía de tipo prepagada sea vigente
   * esto es, que haya sido vendida y no haya sido usada con anterioridad
   * @param guia numero de guia operativa
   * @return true si la guía es válida
   */
  public boolean isGuiaPrepagadaValida(String guia)
  {
    // isGPUsada runs first and short-circuits, so a used number skips the second query. A number
    // absent from paq_gpgo_tbl is not used but not sold either, which gives false.
    return !isGPUsada(guia) && isGPVendida(guia);
  }

  private boolean isGPUsada(String noGuia)
  {
    // Any link row already marked 'S' for the number means it is used.
    StringBuffer sb = new StringBuffer();
    sb.append("select count(rowid) from paq_gpgo_tbl");
    sb.append(" where guiaoperativa_id = ?1");
    sb.append(" and usada = 'S'");
    Query q = em.createNativeQuery(sb.toString());
    q.setParameter(1, noGuia);
    return ((BigDecimal)((Vector)q.getSingleResult()).get(0)).intValue() > 0;
  }

  private boolean isGPVendida(String noGuia)
  {
    // Any link row for the number means it was issued in a sold batch, whether used or not.
    StringBuffer sb = new StringBuffer();
    sb.append("select count(rowid) from paq_gpgo_tbl");
    sb.append(" where guiaoperativa_id = ?1");
    Query q = em.createNativeQuery(sb.toString());
    q.setParameter(1, noGuia);
    return ((BigDecimal)((Vector)q.getSingleResult()).get(0)).intValue() > 0;
  }

  private String getFolioIniGuiaPrepagada(String sucursalId)
  {
    // Prepaid operative numbers put a fixed 9 after the 3-digit branch and pad folio+1 to 11:
    // branch 7 and folio 41 give 007900000000042. The row stays locked and unchanged.
    String qry = "select lpad(sucursal_id,3,'0')||'9'||lpad(folio+1,11,'0') "
            + "from paq_folios_tbl " +" where concepto = 'GPGO' "
            + "and sucursal_id = ?1 for update";
    Query q = em.createNativeQuery(qry);
    q.setParameter(1, sucursalId);
    return (String) ((Vector)q.getSingleResult()).elementAt(0);
  }

  private String getNextFolioGuiaPrepagada(String sucursalId) {
    // Batch ids use the 3+12 layout of the 'GP' counter: branch 7 at folio 4 gives
    // 007000000000005.
    String qry = "select lpad(sucursal_id,3,'0')||lpad(folio+1,12,'0') "
            + "from paq_folios_tbl " +" where concepto = 'GP' "
            + "and sucursal_id = ?1 for update";
    Query q = em.createNativeQuery(qry);
    q.setParameter(1, sucursalId);
    return (String) ((Vector)q.getSingleResult()).elementAt(0);
  }

  private int insertarNuevasGPGO(String guiaPrepagadaId, int numGuias, BigDecimal guiaIni)
  {
    // Follows the same loop as GuiaFacade.insertarNuevasGMGO: numbers rise by one from guiaIni, a
    // count of 0 or less inserts nothing, and the summed row counts are returned.
    BigDecimal valor = guiaIni;
    int numInsertados = 0;
    String cmd = "insert into paq_gpgo_tbl (GUIAPREPAGADA_ID,GUIAOPERATIVA_ID) values (";
    for (int i = 0; i < numGuias; i++)
    {
      System.out.println("valor: "+valor);
      Query q = em.createNativeQuery(cmd + "?1,?2)");
      q.setParameter(1, guiaPrepagadaId);
      q.setParameter(2, valor);
      numInsertados += q.executeUpdate();
      valor = valor.add(BigDecimal.ONE);
    }
    return numInsertados;
  }
  private Date getFechaActual()
  {
    // Uses the database clock, matching the sysdate in the inserts.
    String qry = "select sysdate from dual";
    Query q = em.createNativeQuery(qry);
    return (Date) ((Vector)q.getSingleResult()).get(0);
  }
  public int incrementarFolio(String sucursalId, String concepto, String cantidad)
  {
    // Adds cantidad to one concept and branch counter; returns rows updated, 0 without a matching
    // row.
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

  public int registrarPagos(String tabla, String pk, String pkValor, Vector<RegistroFormaPago> registrosPagos)
   {
      int numActualizados = 0;
      if (registrosPagos != null )
      {
         for (int i=0 ; i<registrosPagos.size() ; i++)
         {
            StringBuffer sb = new StringBuffer();
            // Reuses the package-private static GuiaFacade.identificador to check the spliced
            // table and column names; values stay bound parameters, and a null vector returns 0.
            sb.append("insert into "+GuiaFacade.identificador(tabla)+" ("+GuiaFacade.identificador(pk)+",descripcion,pago,noautorizacion,fecha) values (");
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

   public int actualizarSaldoActual(String clienteId, String nuevoSaldo){
    // Adds the amount to saldo_actual instead of replacing it; returns rows updated.
    String cmd = "update paq_clientes_tbl "
                    +" set saldo_actual = saldo_actual + ?1"
                    +" where cliente_id = ?2";
    Query q = em.createNativeQuery(cmd);
    q.setParameter(1, nuevoSaldo);
    q.setParameter(2, clienteId);
    return q.executeUpdate();
   }
}

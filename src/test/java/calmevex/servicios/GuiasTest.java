/*
 * Tests guide sales: counter and credit guides, manual guides, packs of prepaid guides and the
 * operative numbers issued under them, plus lookup, invoice checks and cancellation. The static
 * builders guia, persona and pagos are shared with the other test classes. PRIMERA_GO is the first
 * number these sales receive after Contenedor reloads the data, so each test counts from it.
 * Results are read back through the beans and by direct SQL, including the per-concept counters in
 * paq_folios_tbl. The last test runs sales in parallel to show they never share a folio.
 */
package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.ejb.EJBException;

import org.junit.Test;

import calmevex.dominio.Cliente;
import calmevex.dominio.DatosPersona;
import calmevex.dominio.Direccion;
import calmevex.dominio.Guia;
import calmevex.dominio.GuiaPServicio;
import calmevex.dominio.GuiaPrepagada;
import calmevex.dominio.GuiaServicio;
import calmevex.dominio.RegistroFormaPago;
import calmevex.dominio.Ruta;
import calmevex.dominio.Servicio;
import calmevex.dominio.Sucursal;

public class GuiasTest extends Contenedor {
    private static final BigDecimal UNO = new BigDecimal(1);
    /**
     * First guide number issued on a fresh data load. The first prepaid pack gets the same value
     * as its id, which is how the prepaid tests query it.
     */
    static final BigDecimal PRIMERA_GO = new BigDecimal("001000000000001");
    /**
     * First operative number issued under a prepaid pack; the pack's later numbers follow it by
     * one each.
     */
    private static final BigDecimal PRIMERA_GPGO = new BigDecimal("001900000000001");

    /**
     * Person with only name and city set, the fields the searches and assertions read.
     */
    static DatosPersona persona(String nombre, String ciudad) {
        DatosPersona p = new DatosPersona();
        p.setNombre(nombre);
        Direccion d = new Direccion();
        d.setCiudad(ciudad);
        p.setDireccion(d);
        return p;
    }

    /**
     * Minimal guide for branch 1, route 1 and client 1 with classification 2 and one service line
     * for service 1. Callers pick the payment type and total. ClienteFacadeTest searches for the
     * sender and recipient fixed here.
     */
    static Guia guia(String tipoPago, float total) {
        Guia g = new Guia();
        g.setSucursal(new Sucursal(UNO));
        g.setRuta(new Ruta(UNO));
        g.setCliente(new Cliente());
        g.getCliente().setClienteId(UNO);
        g.setTipoPago(tipoPago);
        g.setTotal(total);
        g.setClasificacion(2);
        g.setRemitente(persona("JUAN PEREZ", "MONTERREY"));
        g.setDestinatario(persona("MARIA LOPEZ", "GUADALAJARA"));
        g.setServicios(new ArrayList<GuiaServicio>(Arrays.asList(new GuiaServicio(null, UNO))));
        return g;
    }

    /**
     * One cash line per amount, so pagos(100f, 50f) yields two lines that together cover a total
     * of 150.
     */
    static Vector<RegistroFormaPago> pagos(float... montos) {
        Vector<RegistroFormaPago> pagos = new Vector<RegistroFormaPago>();
        for (float monto : montos) {
            RegistroFormaPago p = new RegistroFormaPago();
            p.setDescripcion("EFECTIVO");
            p.setPago(monto);
            pagos.add(p);
        }
        return pagos;
    }

    /**
     * Returns client 1's balance as a boxed Float, so the two-argument assertEquals compares it
     * with a float literal by equality, with no tolerance.
     */
    private static Object saldo() throws Exception {
        return ((BigDecimal) valor("select saldo_actual from paq_clientes_tbl where cliente_id = 1")).floatValue();
    }

    /**
     * Sells a pack of three prepaid guides to client 1 on credit for 240, with service 2 on the
     * pack and two payment lines of 100 and 140. Several tests, including the parallel one, build
     * on this sale.
     */
    private static void venderTresPrepagadas() throws Exception {
        GuiaPrepagadaFacadeRemote prepagadas = bean("GuiaPrepagadaFacadeBeanRemote");
        GuiaPrepagada gp = new GuiaPrepagada();
        gp.setSucursal(new Sucursal(UNO));
        gp.setCliente(new Cliente());
        gp.getCliente().setClienteId(UNO);
        gp.setTipoPago(Guia.PAGO_CREDITO);
        gp.setNumGuias(3);
        gp.setTotal(240f);
        gp.setServicios(new ArrayList<GuiaPServicio>(Arrays.asList(new GuiaPServicio(null, new BigDecimal(2)))));
        prepagadas.venderGuiasPrepagadas(gp, pagos(100f, 140f));
    }

    @Test
    public void venderGuiaDeMostrador() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        Guia vendida = guias.venderGuia(guia(Guia.PAGO_MOSTRADOR, 150f), pagos(100f, 50f), null);

        // The first sale takes PRIMERA_GO and moves the GO counter to 1. It stores state VT, the
        // recipient name on the guide row, the service line and both payment lines under the guide
        // id.
        assertEquals(PRIMERA_GO, vendida.getGuiaId());
        assertNotNull(vendida.getFecha_pago());
        assertEquals("VT", valor("select gedo from paq_guias_tbl where guia_id = " + PRIMERA_GO));
        assertEquals("MARIA LOPEZ", valor("select destinatario_nombre from paq_guias_tbl where guia_id = " + PRIMERA_GO));
        assertEquals(PRIMERA_GO, valor("select guia_id from paq_goservicios_tbl where servicio_id = 1"));
        assertEquals(new BigDecimal(1), valor("select folio from paq_folios_tbl where concepto = 'GO'"));
        assertEquals(2L, valor("select count(*) from paq_gopagos_tbl where guia_id = " + PRIMERA_GO));
        // The sale also leaves a location row for classification 2, the value set by guia(), with
        // segment 100.
        assertEquals(new BigDecimal(100), valor("select segmento from paq_ubicacion_guias_tbl where clasifica_id = 2 and ubicacion_guia = 1"));
        // A counter sale leaves client 1's balance at 0, while a credit sale adds its total to the
        // balance.
        assertEquals("venta de mostrador sin cargo al cliente", 0f, saldo());

        assertEquals("la segunda toma el folio siguiente", PRIMERA_GO.add(UNO),
                guias.venderGuia(guia(Guia.PAGO_MOSTRADOR, 80f), null, null).getGuiaId());
    }

    @Test
    public void ventaACreditoCargaAlCliente() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        // The credit sale raises the balance from 0 to 200 even though payment lines are also
        // passed.
        guias.venderGuia(guia(Guia.PAGO_CREDITO, 200f), pagos(120f, 80f), null);
        assertEquals(200f, saldo());
    }

    @Test
    public void registrarPagosRechazaTablaQueNoEsIdentificador() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        try {
            // A table argument carrying a second statement must be rejected with
            // IllegalArgumentException, wrapped in EJBException, and both client rows must remain.
            // The plain table name then works and returns 1 for its single payment line.
            guias.registrarPagos("paq_gopagos_tbl; delete from paq_clientes_tbl", "guia_id", "1", pagos(10f));
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        assertEquals(2L, valor("select count(*) from paq_clientes_tbl"));
        assertEquals(1, guias.registrarPagos("paq_gopagos_tbl", "guia_id", "1", pagos(10f)));
    }

    @Test
    public void buscarGuias() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        guias.venderGuia(guia(Guia.PAGO_MOSTRADOR, 150f), null, null);
        // The spaces around the number show that findByGuiaId trims its input before the lookup.
        Guia g = (Guia) guias.findByGuiaId(" " + PRIMERA_GO + " ");
        assertEquals("JUAN PEREZ", g.getRemitente().getNombre());
        assertEquals("GUADALAJARA", g.getDestinatario().getDireccion().getCiudad());
        assertEquals(1, g.getServicios().size());
        assertEquals(1, guias.findAll().size());
    }

    @Test
    public void existFacturaYCancelacion() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        guias.venderGuia(guia(Guia.PAGO_MOSTRADOR, 150f), null, null);
        BigDecimal facturada = guias.venderGuia(guia(Guia.PAGO_MOSTRADOR, 90f), null, null).getGuiaId();
        // Invoice 7, not cancelled, is linked to the second guide only, so existFactura is true
        // for it and false for the first.
        ejecutar("insert into paq_facturas_tbl (factura_id, cancelada) values (7, 'N')");
        ejecutar("insert into paq_facturas_guias_tbl values (7, " + facturada + ")");

        assertTrue(guias.existFactura(facturada.toString()));
        assertFalse(guias.existFactura(PRIMERA_GO.toString()));
        // cancelarGO returns -1 for an invoiced guide or an unknown number and 0 on success.
        // Success sets state CA, the reason, who cancelled and the date, and a second cancellation
        // gives -1.
        assertEquals("guia facturada", -1, guias.cancelarGO(facturada.toString(), "ERROR", "10"));
        assertEquals("inexistente", -1, guias.cancelarGO("999", "ERROR", "10"));

        assertEquals(0, guias.cancelarGO(PRIMERA_GO.toString(), "DATOS ERRONEOS", "10"));
        assertEquals("CA", valor("select gedo from paq_guias_tbl where guia_id = " + PRIMERA_GO));
        assertEquals("DATOS ERRONEOS", valor("select camotivo from paq_guias_tbl where caquien_id = 10 and cafecha is not null"));
        assertEquals("ya cancelada", -1, guias.cancelarGO(PRIMERA_GO.toString(), "OTRA VEZ", "10"));

        // Once the invoice is marked cancelled, the guide no longer counts as invoiced and can
        // itself be cancelled.
        ejecutar("update paq_facturas_tbl set cancelada = 'S'");
        assertFalse("factura cancelada", guias.existFactura(facturada.toString()));
        assertEquals(0, guias.cancelarGO(facturada.toString(), "REFACTURAR", "10"));
    }

    @Test
    public void crearGuiaManual() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        // The call creates manual guide 1000000000001 for employee 11 with two guides. It issues
        // two operative numbers ending at 001800000000002 and moves the GM counter to 1 and the
        // GMGO counter to 2.
        guias.crearGuiaManual("10", "1", "1", "11", 2);
        assertEquals(new BigDecimal(2), valor("select num_guias from paq_guias_manuales_tbl where guia_manual_id = 1000000000001 and empleado_asignado_id = 11"));
        assertEquals(new BigDecimal("001800000000002"), valor("select max(guiaoperativa_id) from paq_gmgo_tbl where guia_manual_id = 1000000000001"));
        assertEquals(2L, valor("select count(*) from paq_gmgo_tbl"));
        assertEquals(new BigDecimal(1), valor("select folio from paq_folios_tbl where concepto = 'GM'"));
        assertEquals(new BigDecimal(2), valor("select folio from paq_folios_tbl where concepto = 'GMGO'"));
    }

    @Test
    public void venderGuiasPrepagadas() throws Exception {
        venderTresPrepagadas();
        // The pack gets id PRIMERA_GO and starts at PRIMERA_GPGO. Its three numbers end at
        // PRIMERA_GPGO plus 2, it keeps two payment lines, and it moves the GP counter to 1 and
        // GPGO to 3. Being on credit, it adds 240 to the balance.
        assertEquals(PRIMERA_GPGO, valor("select guia_ini from paq_guias_prepagadas_tbl where guiaprepagada_id = " + PRIMERA_GO));
        assertEquals(3L, valor("select count(*) from paq_gpgo_tbl where guiaprepagada_id = " + PRIMERA_GO));
        assertEquals(PRIMERA_GPGO.add(new BigDecimal(2)), valor("select max(guiaoperativa_id) from paq_gpgo_tbl"));
        assertEquals(2L, valor("select count(*) from paq_gppagos_tbl where guiaprepagada_id = " + PRIMERA_GO));
        assertEquals(new BigDecimal(1), valor("select folio from paq_folios_tbl where concepto = 'GP'"));
        assertEquals(new BigDecimal(3), valor("select folio from paq_folios_tbl where concepto = 'GPGO'"));
        assertEquals(240f, saldo());
    }

    @Test
    public void buscarGuiaPrepagadaYSusServicios() throws Exception {
        venderTresPrepagadas();
        GuiaPrepagadaFacadeRemote prepagadas = bean("GuiaPrepagadaFacadeBeanRemote");
        GuiaPrepagada gp = prepagadas.findByGuiaPrepagadaId(PRIMERA_GO);
        assertEquals(Integer.valueOf(3), gp.getNumGuias());
        assertEquals(1, gp.getServicios().size());
        // The pack's second operative number leads back to the same pack, and getServiciosGP lists
        // its service 2, expected as SEGURO as in CatalogosTest.
        assertEquals(gp, prepagadas.findByGuiaOperativa(PRIMERA_GPGO.add(UNO).toString()));
        List<Servicio> servicios = prepagadas.getServiciosGP(PRIMERA_GO);
        assertEquals("SEGURO", servicios.get(0).getDescripcion());
    }

    @Test
    public void venderGuiaConNumeroPrepagado() throws Exception {
        venderTresPrepagadas();
        GuiaPrepagadaFacadeRemote prepagadas = bean("GuiaPrepagadaFacadeBeanRemote");
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        String numero = PRIMERA_GPGO.toString();
        // A number is valid only if a sold pack issued it and it is unused. 001900000000009 lies
        // past the three issued numbers. Selling with PAGO_GUIA_PREPAGADA keeps the prepaid number
        // as the guide id and marks it used (S), so it turns invalid while the next one stays
        // valid.
        assertTrue(prepagadas.isGuiaPrepagadaValida(numero));
        assertFalse("no vendida", prepagadas.isGuiaPrepagadaValida("001900000000009"));

        Guia g = guia(Guia.PAGO_GUIA_PREPAGADA, 0f);
        g.setGuiaId(PRIMERA_GPGO);
        assertEquals(PRIMERA_GPGO, guias.venderGuia(g, null, null).getGuiaId());
        assertEquals("S", valor("select usada from paq_gpgo_tbl where guiaoperativa_id = " + numero));
        assertFalse("ya usada", prepagadas.isGuiaPrepagadaValida(numero));
        assertTrue(prepagadas.isGuiaPrepagadaValida(PRIMERA_GPGO.add(UNO).toString()));
    }

    @Test
    public void ventasSimultaneasTomanFoliosDistintos() throws Exception {
        final GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        // The latch holds all twelve tasks until each is submitted, so they start together and
        // contend for the same folio counters. Twelve threads mean no task waits for a pool slot.
        final CountDownLatch salida = new CountDownLatch(1);
        ExecutorService hilos = Executors.newFixedThreadPool(12);
        List<Future<Object>> ventas = new ArrayList<Future<Object>>();
        for (int i = 0; i < 4; i++) {
            ventas.add(hilos.submit(() -> { salida.await(); return guias.venderGuia(guia(Guia.PAGO_MOSTRADOR, 10f), null, null); }));
            ventas.add(hilos.submit(() -> { salida.await(); guias.crearGuiaManual("10", "1", "1", "11", 2); return null; }));
            ventas.add(hilos.submit(() -> { salida.await(); venderTresPrepagadas(); return null; }));
        }
        salida.countDown();
        // get rethrows a task's failure as ExecutionException, so any failed sale fails the test.
        for (Future<Object> venta : ventas) {
            venta.get();
        }
        hilos.shutdown();
        // Four counter sales give four guide ids, four manual guides of two give eight numbers,
        // and four packs of three give twelve. Any number issued twice would lower these distinct
        // counts.
        assertEquals(4L, valor("select count(distinct guia_id) from paq_guias_tbl"));
        assertEquals(8L, valor("select count(distinct guiaoperativa_id) from paq_gmgo_tbl"));
        assertEquals(12L, valor("select count(distinct guiaoperativa_id) from paq_gpgo_tbl"));
    }
}

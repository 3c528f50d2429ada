/*
 * Tests invoicing: registering folio ranges per employee with validaRefoliado and crearRefoliado,
 * and issuing an invoice over credit guides and a prepaid guide. Range checks show overlap tested
 * per branch and depending on sessions in paq_sesiones_tbl. The invoice test follows the folio
 * counter until the range runs out and a new one is registered.
 */
package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import calmevex.dominio.Factura;
import calmevex.dominio.Guia;
import calmevex.dominio.GuiaPrepagada;
import calmevex.dominio.Sucursal;
import calmevex.dominio.Usuario;

public class FacturacionTest extends Contenedor {

    /**
     * Invoice with only branch 1 and the given employee set; tests add the discount and guides as
     * needed.
     */
    private static Factura factura(String empleado) {
        Factura f = new Factura();
        f.setSucursal(new Sucursal(new BigDecimal(1)));
        f.setEmpleado(new Usuario(new BigDecimal(empleado)));
        return f;
    }

    @Test
    public void refoliado() throws Exception {
        FacturacionFacadeRemote facturacion = bean("FacturacionFacadeBeanRemote");
        // Employee 11 gets folios 1 to 100 on branch 1, and folio_actual reads 1, so a new range
        // starts at its first folio.
        assertTrue(facturacion.validaRefoliado("1", "11", "1", "100"));
        facturacion.crearRefoliado("1", "1", "11", "1", "100");
        assertEquals(new BigDecimal(1), valor("select folio_actual from paq_folios_facturas_tbl where empleado_id = 11 and folio_fin = 100"));

        // Employee 10's range 50 to 150 overlaps 11's 1 to 100, so validation fails,
        // crearRefoliado throws, and the table keeps its single row. A range of 200 to 300
        // overlaps nothing and passes.
        assertFalse("rango de otro usuario en sesion", facturacion.validaRefoliado("1", "10", "50", "150"));
        try {
            facturacion.crearRefoliado("1", "1", "10", "50", "150");
            fail();
        } catch (Exception e) {
            assertEquals(1L, valor("select count(*) from paq_folios_facturas_tbl"));
        }
        assertTrue(facturacion.validaRefoliado("1", "10", "200", "300"));

        // With a session row for employee 10, its range 200 to 300 is stored. For employee 12, 50
        // to 250 crosses both stored ranges and 150 to 350 encloses 10's, so both are refused,
        // while 50 to 60 on branch 2 passes.
        ejecutar("insert into paq_sesiones_tbl values (10, 'S')");
        facturacion.crearRefoliado("1", "1", "10", "200", "300");
        assertFalse("cruza los rangos de 11 y de 10", facturacion.validaRefoliado("1", "12", "50", "250"));
        assertFalse("contiene el rango de 10", facturacion.validaRefoliado("1", "12", "150", "350"));
        assertTrue("rangos de otra sucursal", facturacion.validaRefoliado("2", "12", "50", "60"));
    }

    @Test
    public void facturarGuiasPendientes() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        // Three credit guides of 100, 50 and 30 plus a prepaid guide of 40 inserted by SQL give
        // client 1 four pending items; the prepaid one sits at index 3.
        guias.venderGuia(GuiasTest.guia(Guia.PAGO_CREDITO, 100f), null, null);
        guias.venderGuia(GuiasTest.guia(Guia.PAGO_CREDITO, 50f), null, null);
        guias.venderGuia(GuiasTest.guia(Guia.PAGO_CREDITO, 30f), null, null);
        ejecutar("insert into paq_guias_prepagadas_tbl (guiaprepagada_id, cliente_id, total) values (5, 1, 40)");
        ClienteFacadeRemote clientes = bean("ClienteFacadeRemote");
        List<?> pendientes = clientes.findGuiasPendientesFacturacion("1");
        assertEquals(4, pendientes.size());

        FacturacionFacadeRemote facturacion = bean("FacturacionFacadeBeanRemote");
        // A range of only two folios, 100 and 101, so one invoice is enough to reach its end.
        facturacion.crearRefoliado("1", "1", "10", "100", "101");
        Factura factura = factura("10");
        assertTrue(facturacion.rangoFoliosValidos(factura));
        factura.setDescuento(0.1f);
        List<Guia> aFacturar = new ArrayList<Guia>();
        aFacturar.add((Guia) pendientes.get(0));
        aFacturar.add((Guia) pendientes.get(1));
        factura.setGuias(aFacturar);
        List<GuiaPrepagada> prepagadas = new ArrayList<GuiaPrepagada>();
        prepagadas.add((GuiaPrepagada) pendientes.get(3));
        factura.setGuiasPrepagadas(prepagadas);

        // The total of 175 is 100 plus 50 less the 10% discount (135), plus the prepaid 40 at full
        // value.
        assertEquals("001100", facturacion.crearFactura(factura));
        assertEquals(175f, ((BigDecimal) valor("select total from paq_facturas_tbl where factura_id = 1100 and cancelada = 'N'")).floatValue(), 0.001);
        // The invoice used folio 100, leaving folio_actual at 101, the range end. After it, only
        // the 30 guide stays pending, and the range is reported exhausted.
        assertEquals(new BigDecimal(101), valor("select folio_actual from paq_folios_facturas_tbl"));
        assertTrue(guias.existFactura(GuiasTest.PRIMERA_GO.toString()));
        pendientes = clientes.findGuiasPendientesFacturacion("1");
        assertEquals(1, pendientes.size());
        assertEquals(30f, ((Guia) pendientes.get(0)).getTotal(), 0.001);
        assertFalse("fin del rango", facturacion.rangoFoliosValidos(factura("10")));
        // Every range is dated today, and then 200 to 300 is registered, after which employee 10
        // is valid again. Employee 11, with no range for today, is also reported valid.
        ejecutar("update paq_folios_facturas_tbl set fecha = trunc(sysdate)");
        facturacion.crearRefoliado("1", "1", "10", "200", "300");
        assertTrue("rango nuevo tras el agotado", facturacion.rangoFoliosValidos(factura("10")));
        assertTrue("sin rango hoy", facturacion.rangoFoliosValidos(factura("11")));
    }
}

/*
 * Tests the cash-closing bean through one flow. Employee 10 opens a pending closing with an
 * opening fund of 500. Employee 11 then closes it with a list of delivered amounts, after which
 * employee 10 has no pending closing left.
 */
package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Vector;

import javax.ejb.EJBException;

import org.junit.Test;

import calmevex.dominio.RegistroMontoEntregado;

public class CorteFacadeTest extends Contenedor {

    /**
     * Builds one delivered-amount record from a description, a count and an amount; crearCorte
     * receives these in a Vector.
     */
    private static RegistroMontoEntregado entregado(String descripcion, int cantidad, float monto) {
        RegistroMontoEntregado r = new RegistroMontoEntregado();
        r.setDescripcion(descripcion);
        r.setCantidad(cantidad);
        r.setMonto(monto);
        return r;
    }

    @Test
    public void abrirYCerrarCorte() throws Exception {
        CorteFacadeRemote cortes = bean("CorteFacadeBeanRemote");
        assertEquals(1, cortes.crearCortePendiente("10", "1", "2", 500f));
        String corte = cortes.getCortePendiente("10");
        // setScale(0) is needed because BigDecimal.equals compares scale, and a column value of
        // 500.00 would not equal 500.
        assertEquals(new BigDecimal(500), ((BigDecimal) valor("select fondo_inicial from paq_cortes_tbl where corte_id = " + corte + " and fecha_ini_corte is not null")).setScale(0));

        Vector<RegistroMontoEntregado> registros = new Vector<RegistroMontoEntregado>();
        registros.add(entregado("EFECTIVO", 3, 1500f));
        registros.add(entregado("CHEQUES", 1, 200.5f));
        cortes.crearCorte("11", "1", "2", corte, registros);
        assertEquals(2L, valor("select count(*) from paq_cortes_entregado_tbl where corte_id = " + corte));
        assertEquals(new BigDecimal(3), valor("select cantidad from paq_cortes_entregado_tbl where descripcion = 'EFECTIVO'"));
        // The closing records employee 11, who passed the first argument to crearCorte, as
        // autoriza_id and sets fecha_corte.
        assertEquals(new BigDecimal(11), valor("select autoriza_id from paq_cortes_tbl where fecha_corte is not null"));
        // After closing, getCortePendiente throws NoResultException wrapped in EJBException
        // instead of returning null.
        try {
            cortes.getCortePendiente("10");
            fail("ya no hay corte pendiente");
        } catch (EJBException e) {
            assertTrue(e.getCause() instanceof javax.persistence.NoResultException);
        }
    }
}

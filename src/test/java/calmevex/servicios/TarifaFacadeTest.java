/*
 * Tests the tariff bean: freight by route and weight, the strapping charge, prepaid-guide tariffs,
 * the matrices that lay out tariffs by measure and distance, and saving new and changed tariffs.
 * Every expected value comes from the rows loaded before each test, and the last tests show saved
 * tariffs reaching both the matrix and the freight lookup.
 */
package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import calmevex.dominio.Distancia;
import calmevex.dominio.Medida;
import calmevex.dominio.Paquete;
import calmevex.dominio.Ruta;
import calmevex.dominio.Tarifa;
import calmevex.dominio.TarifaGP;

public class TarifaFacadeTest extends Contenedor {
    private static final BigDecimal RUTA = new BigDecimal(1);

    /**
     * Package with only its larger weight set, the single field these tests give it.
     */
    private static Paquete paquete(float peso) {
        Paquete p = new Paquete();
        p.setPesoMayor(peso);
        return p;
    }

    @Test
    public void fletePorPaquete() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        // On route 1, weight 1 costs 100, and 3.5 falls between two measures and takes the larger
        // one, priced 150. No measure fits 80, so the result is null rather than zero. On route 2,
        // weight 0.5 costs 200.
        assertEquals(100f, tarifas.getFlete(RUTA, 1f).floatValue(), 0.001);
        assertEquals("entre dos medidas toma la mayor", 150f, tarifas.getFlete(RUTA, 3.5f).floatValue(), 0.001);
        assertNull("sin medida para ese peso", tarifas.getFlete(RUTA, 80f));
        assertEquals(200f, tarifas.getFlete(new BigDecimal(2), 0.5f).floatValue(), 0.001);
        List<Paquete> paquetes = Arrays.asList(paquete(0.5f), paquete(3f));
        // getTotFlete adds the per-package freight: 0.5 and 3 on route 1 give 100 plus 150, which
        // is 250.
        assertEquals(250f, tarifas.getTotFlete(new Ruta(RUTA), paquetes).floatValue(), 0.001);
    }

    @Test
    public void flejePorPaquete() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        // A 3 weight gives a strapping charge of 8, and the total for weights 1 and 5 is the sum
        // of their two charges, 13.
        assertEquals(8f, tarifas.getFleje(3f).floatValue(), 0.001);
        assertEquals(13f, tarifas.getTotFleje(Arrays.asList(paquete(1f), paquete(5f))).floatValue(), 0.001);
    }

    @Test
    public void fleteDeGuiasPrepagadas() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        // On route 1 at 0.5, the third argument alone moves the prepaid tariff from 80 to 70. The
        // services variant gives 95 for 1, 2 and null for 1, 1, where no tariff matches.
        assertEquals(80f, tarifas.getTarifaFleteGP(RUTA, 0.5f, 1).floatValue(), 0.001);
        assertEquals(70f, tarifas.getTarifaFleteGP(RUTA, 0.5f, 2).floatValue(), 0.001);
        assertEquals(95f, tarifas.getTarifaFleteServiciosGP(RUTA, 0.5f, 1, 2).floatValue(), 0.001);
        assertNull(tarifas.getTarifaFleteServiciosGP(RUTA, 0.5f, 1, 1));
    }

    @Test
    public void matrizMostrador() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        // The matrix is an Object[] of two parts: [0] holds the column headers and [1] the rows.
        // Column 0 of each row holds its Medida, and a cell with no tariff is null. The counter
        // matrix has five columns, with Distancia 2 at index 4, and three rows.
        Object[] matriz = (Object[]) tarifas.getMatrizTarifasMostrador();
        Object[] columnas = (Object[]) matriz[0];
        Object[][] datos = (Object[][]) matriz[1];
        assertEquals(5, columnas.length);
        assertEquals(new Distancia(2L), columnas[4]);
        assertEquals(3, datos.length);
        assertEquals(new Medida(1L), datos[0][0]);
        assertEquals(100f, ((Tarifa) datos[0][3]).getTarifa(), 0.001);
        assertEquals(200f, ((Tarifa) datos[0][4]).getTarifa(), 0.001);
        assertNull("celda sin tarifa", datos[1][4]);
        assertNull(datos[2][3]);
    }

    @Test
    public void matrizGuiasPrepagadas() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        Object[] matriz = (Object[]) tarifas.getMatrizTarifasGP(1);
        Object[][] datos = (Object[][]) matriz[1];
        // The prepaid matrix has six columns and twelve rows. Column 0 of row 2 holds the Integer
        // 2, and empty cells are null as in the counter matrix.
        assertEquals(6, ((Object[]) matriz[0]).length);
        assertEquals(12, datos.length);
        assertEquals(80f, ((TarifaGP) datos[0][4]).getTarifa(), 0.001);
        assertNull(datos[1][4]);
        assertEquals(2, datos[2][0]);
        assertEquals(95f, ((TarifaGP) datos[2][4]).getTarifa(), 0.001);
        assertNull(datos[0][5]);
    }

    @Test
    public void guardarTarifasNuevasYModificadas() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        Tarifa nueva = new Tarifa();
        nueva.setTarifa(300f);
        nueva.setDistancia(new Distancia(2L));
        nueva.setMedida(new Medida(2L));
        Tarifa cambiada = (Tarifa) tarifas.findTarifasbyMedida(new Medida(1L)).get(0);
        cambiada.setTarifa(110f);
        TarifaGP nuevaGP = new TarifaGP();
        nuevaGP.setTarifa(60f);
        nuevaGP.setDistancia(new Distancia(2L));
        nuevaGP.setMedida(new Medida(1L));
        // guardarTarifas takes the new objects first and the changed ones second, mixing Tarifa
        // and TarifaGP in one Vector. Each new row gets tarifa_id 1 in its own table, the empty
        // cell [1][4] is filled with 300, and route 2 at weight 4 now costs 300.
        tarifas.guardarTarifas(new Vector<Object>(Arrays.asList(nueva, nuevaGP)), new Vector<Object>(Arrays.asList(cambiada)));

        assertEquals(new BigDecimal(1), valor("select tarifa_id from paq_tarifasmostrador_tbl where tarifa = 300"));
        assertEquals(new BigDecimal(1), valor("select tarifa_id from paq_tarifasgp_tbl where tarifa = 60"));
        Object[][] datos = (Object[][]) ((Object[]) tarifas.getMatrizTarifasMostrador())[1];
        assertEquals(300f, ((Tarifa) datos[1][4]).getTarifa(), 0.001);
        assertEquals(110f, ((Tarifa) datos[0][3]).getTarifa(), 0.001);
        assertEquals(300f, tarifas.getFlete(new BigDecimal(2), 4f).floatValue(), 0.001);
    }

    @Test
    public void listas() throws Exception {
        TarifaFacadeRemote tarifas = bean("TarifaFacadeBeanRemote");
        // Counts of counter tariffs, tariffs for measure 1, prepaid tariffs for measure 1 in range
        // 1 to 2, distances, measures and prepaid ranges, all taken from the loaded data.
        assertEquals(3, tarifas.getTarifasMostrador().size());
        assertEquals(2, tarifas.findTarifasbyMedida(new Medida(1L)).size());
        assertEquals(1, tarifas.findTarifasGPbyRangoMedida(new Medida(1L), 1, 2).size());
        assertEquals(2, tarifas.getDistancias().size());
        assertEquals(3, tarifas.getMedidas().size());
        assertEquals(2, tarifas.getRangosGP().size());
    }
}

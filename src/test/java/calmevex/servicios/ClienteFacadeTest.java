/*
 * Tests of the client bean: account lookup, searches over the senders and recipients stored on
 * sold guides, credit authorization against a limit and the current balance, balance updates,
 * payments and consumption discounts. Results are checked partly through the bean and partly by
 * reading tables directly with Contenedor.valor, against the two clients loaded before each test.
 */
package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.EJBException;

import org.junit.Test;

import calmevex.dominio.CteDescuentos;
import calmevex.dominio.DatosPersona;
import calmevex.dominio.Guia;

public class ClienteFacadeTest extends Contenedor {
    private static final BigDecimal UNO = new BigDecimal(1), DOS = new BigDecimal(2);

    @Test
    public void cuentas() throws Exception {
        ClienteFacadeRemote clientes = bean("ClienteFacadeRemote");
        assertEquals("ACEROS DEL NORTE", clientes.find(UNO).getPersona().getNombre());
        assertEquals(2, clientes.findAll().size());
        assertEquals("TEXTILES BAJIO", clientes.findByNumCuenta(DOS).getPersona().getNombre());
        assertEquals(UNO, clientes.findByNumCuentaActivo(UNO).getClienteId());
        // For inactive account 2, findByNumCuentaActivo does not return null. The query's
        // NoResultException reaches the remote caller wrapped in an EJBException, which the test
        // unwraps.
        try {
            clientes.findByNumCuentaActivo(DOS);
            fail("cuenta inactiva");
        } catch (EJBException e) {
            assertTrue(e.getCause() instanceof javax.persistence.NoResultException);
        }
    }

    @Test
    public void buscarRemitentesYDestinatarios() throws Exception {
        GuiaFacadeRemote guias = bean("GuiaFacadeRemote");
        // Sells one counter guide from GuiasTest.guia, whose sender is JUAN PEREZ in MONTERREY and
        // whose recipient is MARIA LOPEZ in GUADALAJARA, so the searches below have two people to
        // match.
        guias.venderGuia(GuiasTest.guia(Guia.PAGO_MOSTRADOR, 100f), null, null);
        ClienteFacadeRemote clientes = bean("ClienteFacadeRemote");

        // The last argument picks how the text matches, as the asserts trace. 0 matches anywhere
        // (PEREZ finds one). 1 needs a prefix (MARIA yes, PEREZ no). 2 needs a suffix (LOPEZ yes,
        // MARIA no). 3 needs the whole value (JUAN PEREZ yes, JUAN no). An unset phone comes back
        // as an empty string.
        List<DatosPersona> contiene = clientes.findClientesBofosGuia("nombre", "PEREZ", 0);
        assertEquals(1, contiene.size());
        assertEquals("MONTERREY", contiene.get(0).getDireccion().getCiudad());
        assertEquals("", contiene.get(0).getTelefono());
        assertEquals("MARIA LOPEZ", clientes.findClientesBofosGuia("nombre", "MARIA", 1).get(0).getNombre());
        assertTrue(clientes.findClientesBofosGuia("nombre", "PEREZ", 1).isEmpty());
        assertEquals(1, clientes.findClientesBofosGuia("nombre", "LOPEZ", 2).size());
        assertTrue(clientes.findClientesBofosGuia("nombre", "MARIA", 2).isEmpty());
        assertEquals(1, clientes.findClientesBofosGuia("nombre", "JUAN PEREZ", 3).size());
        assertTrue(clientes.findClientesBofosGuia("nombre", "JUAN", 3).isEmpty());
        // Searching the city field for R in mode 0 returns both people, since MONTERREY and
        // GUADALAJARA both contain R.
        assertEquals(2, clientes.findClientesBofosGuia("ciudad", "R", 0).size());
    }

    @Test
    public void autorizarCredito() throws Exception {
        ClienteFacadeRemote clientes = bean("ClienteFacadeRemote");
        // Client 1 is authorized for exactly 1000 and refused at 1000.5, so the limit is
        // inclusive. After 600 is added to the balance, 500 is refused, because 600 plus 500
        // passes the limit.
        assertTrue(clientes.autorizaCredito(UNO, 1000f));
        assertFalse("sobre el limite", clientes.autorizaCredito(UNO, 1000.5f));
        assertFalse("cuenta inactiva", clientes.autorizaCredito(DOS, 10f));
        clientes.actualizarSaldoActual("1", "600");
        assertFalse("el saldo cuenta", clientes.autorizaCredito(UNO, 500f));
    }

    @Test
    public void saldoYAbonos() throws Exception {
        ClienteFacadeRemote clientes = bean("ClienteFacadeRemote");
        // actualizarSaldoActual returns the count of updated rows and adds to the balance rather
        // than replacing it: 150.5 plus 49.5 reads back as 200.
        assertEquals(1, clientes.actualizarSaldoActual("1", "150.5"));
        clientes.actualizarSaldoActual("1", "49.5");
        assertEquals(200f, ((BigDecimal) valor("select saldo_actual from paq_clientes_tbl where cliente_id = 1")).floatValue(), 0.001);
        // The payment row read back carries client 1, employee 10 and cash box 3 with the 75 paid,
        // and abonarCta reports one inserted row.
        assertEquals(1, clientes.abonarCta("10", "1", "3", "1", 75f));
        assertEquals(75f, ((BigDecimal) valor("select monto from paq_cteabonos_tbl where cliente_id = 1 and empleado_id = 10 and caja_id = 3 and fecha is not null")).floatValue(), 0.001);
    }

    @Test
    public void descuentosPorConsumo() throws Exception {
        ClienteFacadeRemote clientes = bean("ClienteFacadeRemote");
        List<CteDescuentos> descuentos = clientes.getDescuentosConsumo();
        // The loaded data holds a single consumption discount of 5%.
        assertEquals(1, descuentos.size());
        assertEquals(0.05f, descuentos.get(0).getDescuento(), 0.0001);
    }
}

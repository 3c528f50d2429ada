/*
 * Tests for the catalog beans, each looked up by its remote name through Contenedor.bean:
 * contents, states and their municipalities, document types, branches, services, routes, settings,
 * and the bean registered as TemporalBeanRemote. Most tests make a round trip of create, find,
 * edit, findAll and delete. The counts in the assertions depend on the rows loaded from datos.sql.
 * Contenedor truncates every table and reloads that script before each test, so a row written or
 * deleted in one test never reaches another.
 */
package calmevex.servicios;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import calmevex.dominio.Contenido;
import calmevex.dominio.EntidadFederativa;
import calmevex.dominio.FormaPago;
import calmevex.dominio.Municipio;
import calmevex.dominio.Ruta;
import calmevex.dominio.Servicio;
import calmevex.dominio.Sucursal;
import calmevex.dominio.TipoDocumento;

public class CatalogosTest extends Contenedor {
    /**
     * Ids 1, 2 and 3 as BigDecimal, the key type taken by the branch, service and route finders
     * used below.
     */
    private static final BigDecimal UNO = new BigDecimal(1), DOS = new BigDecimal(2), TRES = new BigDecimal(3);

    @Test
    public void contenidos() throws Exception {
        ContenidoFacadeRemote contenidos = bean("ContenidoFacadeRemote");
        contenidos.create(new Contenido(7L, "ROPA"));
        Contenido c = contenidos.find(7L);
        c.setDescripcion("CALZADO");
        contenidos.edit(c);
        assertEquals("CALZADO", contenidos.find(7L).getDescripcion());
        // One row from findAll means the loaded data holds no Contenido besides the id 7 created
        // above.
        assertEquals(1, contenidos.findAll().size());
        contenidos.destroy(c);
        assertNull(contenidos.find(7L));
    }

    @Test
    public void entidadesYSusCiudades() throws Exception {
        EntidadFederativaFacadeRemote entidades = bean("EntidadFederativaFacadeRemote");
        entidades.create(new EntidadFederativa(new BigDecimal(5), "COAHUILA"));
        EntidadFederativa e = entidades.find(new BigDecimal(5));
        e.setDescripcion("COAHUILA DE ZARAGOZA");
        entidades.edit(e);
        // A total of three after a single create means the loaded data already holds two states.
        // The count is taken before destroy removes id 5.
        assertEquals(3, entidades.findAll().size());
        entidades.destroy(e);
        assertNull(entidades.find(new BigDecimal(5)));

        // getCiudades is called both with a numeric id (19, two municipalities) and with a state
        // name (JALISCO, only GUADALAJARA). An unknown name such as SONORA gives an empty list,
        // not null.
        assertEquals(2, entidades.getCiudades(19).size());
        List<Municipio> jalisco = entidades.getCiudades("JALISCO");
        assertEquals(1, jalisco.size());
        assertEquals("GUADALAJARA", jalisco.get(0).getDescripcion());
        assertTrue(entidades.getCiudades("SONORA").isEmpty());
    }

    @Test
    public void municipios() throws Exception {
        MunicipioFacadeRemote municipios = bean("MunicipioFacadeRemote");
        municipios.create(new Municipio(new BigDecimal(9), new BigDecimal(19), "ESCOBEDO"));
        Municipio m = municipios.find(new BigDecimal(9));
        m.setDescripcion("GENERAL ESCOBEDO");
        municipios.edit(m);
        assertEquals("GENERAL ESCOBEDO", municipios.find(new BigDecimal(9)).getDescripcion());
        // Four municipalities are the one created here plus three from the loaded data, matching
        // the two plus one counted by getCiudades in entidadesYSusCiudades.
        assertEquals(4, municipios.findAll().size());
        municipios.destroy(m);
        assertNull(municipios.find(new BigDecimal(9)));
    }

    @Test
    public void tiposDeDocumento() throws Exception {
        TipoDocumentoFacadeRemote tipos = bean("TipoDocumentoFacadeRemote");
        tipos.create(new TipoDocumento(1L, "FACTURA"));
        TipoDocumento t = tipos.find(1L);
        t.setDescripcion("NOTA DE CREDITO");
        tipos.edit(t);
        // get(0) holds the edited row only because no other document type exists, as the empty
        // list after remove confirms.
        assertEquals("NOTA DE CREDITO", tipos.findAll().get(0).getDescripcion());
        // Unlike the other facades, which delete with destroy, this facade deletes through remove,
        // which merges the detached t before removing it.
        tipos.remove(t);
        assertTrue(tipos.findAll().isEmpty());
    }

    @Test
    public void sucursales() throws Exception {
        SucursalFacadeRemote sucursales = bean("SucursalFacadeRemote");
        assertEquals(3, sucursales.findAll().size());
        assertEquals("MONTERREY", sucursales.find(UNO).getDir().getCiudad());
        // The branch code is read through the bean registered as TemporalBeanRemote, not through
        // the branch facade.
        TemporalRemote temporal = bean("TemporalBeanRemote");
        assertEquals("GDL", temporal.findBySucursalId(DOS).getCodigo());
    }

    @Test
    public void servicios() throws Exception {
        ServicioFacadeRemote servicios = bean("ServicioFacadeRemote");
        assertEquals("SEGURO", servicios.find(DOS).getDescripcion());
        assertEquals(5, servicios.findAll().size());
        List<Servicio> gp = servicios.getServiciosGP();
        assertEquals(3, gp.size());
        // A Servicio built only from id 1 is expected to be missing from the three entries that
        // getServiciosGP returns.
        assertFalse(gp.contains(new Servicio(UNO)));
    }

    @Test
    public void rutas() throws Exception {
        RutaFacadeRemote rutas = bean("RutaFacadeRemote");
        SucursalFacadeRemote sucursales = bean("SucursalFacadeRemote");
        Sucursal mty = sucursales.find(UNO), gdl = sucursales.find(DOS), slt = sucursales.find(TRES);
        // Route 3 is created from slt to gdl and then edited to point at mty. Both find and
        // findByOrigenDestino(slt, mty) must see the edited destination, so edit has to write the
        // changed relation.
        Ruta nueva = new Ruta(new BigDecimal(3));
        nueva.setOrigen(slt);
        nueva.setDestino(gdl);
        rutas.create(nueva);
        nueva.setDestino(mty);
        rutas.edit(nueva);
        assertEquals(mty, rutas.find(new BigDecimal(3)).getDestino());
        assertEquals(new BigDecimal(3), rutas.findByOrigenDestino(slt, mty).getRutaId());
        // With route 3 in place there are three routes and three distinct origins. Once it is
        // removed, branch 3 has no route left, and origins drop to two.
        assertEquals(3, rutas.findAll().size());
        assertTrue(rutas.isOrigenValido(TRES));
        assertEquals(3, rutas.getOrigenes().size());
        rutas.remove(nueva);
        assertNull(rutas.find(new BigDecimal(3)));

        assertFalse("sin rutas desde Saltillo", rutas.isOrigenValido(TRES));
        assertEquals(2, rutas.getOrigenes().size());
        assertEquals(UNO, rutas.findByOrigenDestino(mty, gdl).getRutaId());
        // Branch 1 has exactly one destination, gdl, the end of route 1 found by
        // findByOrigenDestino(mty, gdl).
        List<Sucursal> destinos = rutas.getDestinos(UNO);
        assertEquals(1, destinos.size());
        assertEquals(gdl, destinos.get(0));
    }

    @Test
    public void parametrosGlobalYDeSucursal() throws Exception {
        // The bean is looked up under SettingsFacadeBeanRemote, not its interface name. IVA gives
        // the same value for branches 1 and 2, while IMPRESORA differs per branch.
        SettingsFacadeRemote settings = bean("SettingsFacadeBeanRemote");
        assertEquals("0.15", settings.getParametro("1", "IVA"));
        assertEquals("0.15", settings.getParametro("2", "IVA"));
        assertEquals("LPT1", settings.getParametro("1", "IMPRESORA"));
        assertEquals("LPT2", settings.getParametro("2", "IMPRESORA"));
    }

    @Test
    public void usuariosFormasDePagoYRecoleccion() throws Exception {
        TemporalRemote temporal = bean("TemporalBeanRemote");
        assertEquals(new BigDecimal(10), temporal.findByUsuarioId(new BigDecimal(10)).getUsuarioId());
        List<FormaPago> formas = temporal.findFormasPago();
        assertEquals(2, formas.size());
        assertEquals(3, temporal.prueba_TRM(1, 1).size());

        // Arguments are branch 1, employee 10 and amount 2500.5. The row is found again by those
        // two ids and a non-null date, and the BigDecimal column is compared as a float within
        // 0.001.
        temporal.realizarRecoleccion(UNO, new BigDecimal(10), 2500.5f);
        assertEquals(2500.5f, ((BigDecimal) valor("select monto from paq_recolecciones_tbl where empleado_id = 10 and sucursal_id = 1 and fecha is not null")).floatValue(), 0.001);
    }
}
